/*
 * Runs the guide's single screen. attachBaseContext wraps the context in the language saved in
 * Preferences, so every string the activity loads comes in that language. onCreate then applies
 * the contrast colours and fills Constants.listOfTracks from assets/tracks.json. Only after that
 * does it start beacon ranging, and each ranged beacon goes to BeaconParser with this activity.
 * onOpenDetails and onCloseDetails slide the details panel in and out through Functions.
 */
package pl.renbelio.pszczynazamekmuzeumsi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.estimote.coresdk.service.BeaconManager
import com.google.gson.Gson
import pl.renbelio.pszczynazamekmuzeumsi.Preferences.Preferences
import pl.renbelio.pszczynazamekmuzeumsi.models.Track
import pl.renbelio.pszczynazamekmuzeumsi.utils.ApplicationLanguageHelper
import pl.renbelio.pszczynazamekmuzeumsi.utils.BeaconParser
import pl.renbelio.pszczynazamekmuzeumsi.utils.ContrastTheme
import pl.renbelio.pszczynazamekmuzeumsi.utils.Functions

class MainActivity : Activity() {

    /**
     * Public and written from outside. The tests show that ranging a beacon sets it to that
     * beacon's track, and that it stays null until one does.
     */
    var currentPlayBeacon: Track? = null
    val beaconManager = BeaconManager()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ApplicationLanguageHelper.wrap(base, Preferences(base).language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val preferences = Preferences(this)
        ContrastTheme.enableContrast(findViewById(R.id.view_bottom_panel),
            findViewById<LinearLayout>(R.id.view_last_played_panel), this, preferences)
        ContrastTheme.setTextContrast(findViewById<Button>(R.id.tv_repeat), this, preferences)

        // Filled before ranging starts below, so beacons ranged from then on find the list ready;
        // use closes the reader even if parsing throws.
        Constants.listOfTracks = assets.open("tracks.json").reader().use {
            Gson().fromJson(it, Array<Track>::class.java).toList()
        }

        beaconManager.setRangingListener { beacons ->
            beacons.forEach { BeaconParser.parseBeacon(it, this) }
        }
        beaconManager.connect { beaconManager.startRanging() }
    }

    /** Slides up the details panel of Constants.listOfTracks[position], kept as its tag. */
    fun onOpenDetails(position: Int) {
        // A position outside listOfTracks throws here, before anything slides.
        view(R.id.details).tag = Constants.listOfTracks[position]
        Functions.slideUp(view(R.id.details), view(R.id.details_wrap),
            view(R.id.details_body), view(R.id.details_background))
    }

    fun onCloseDetails(flag: Boolean) {
        Functions.slideDown(view(R.id.details), view(R.id.details_wrap),
            view(R.id.details_body), view(R.id.details_background))
    }

    private fun view(id: Int) = findViewById<View>(id)!!
}
