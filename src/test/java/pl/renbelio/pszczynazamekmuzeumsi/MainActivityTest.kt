/*
 * Starts MainActivity under Robolectric and checks its panels, language, contrast, details slide
 * and beacon rules. The beacon tests hand its beaconManager fake beacons and then idle the main
 * looper. The assertions imply that tracks 0 to 3 of assets/tracks.json belong to beacons 101 to
 * 104. Constants is one global object shared by every test, so HAVE_QUEST is reset after each.
 */
package pl.renbelio.pszczynazamekmuzeumsi

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import com.estimote.coresdk.recognition.packets.Beacon
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.renbelio.pszczynazamekmuzeumsi.Preferences.Preferences

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() runs create, start and resume and makes the activity visible, so onCreate has loaded
     * the tracks and started ranging before any test line runs.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.view(id: Int) = findViewById<View>(id)!!

    /**
     * Advances the main looper's clock by 500 ms, which the tests take as long enough for the
     * slide animations and any posted work to finish.
     */
    private fun idle500ms() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @After
    fun noQuest() {
        Constants.HAVE_QUEST = false
    }

    @Test
    fun startShowsPanelsWithDetailsHidden() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.view(R.id.view_bottom_panel).visibility)
        assertEquals("Repeat", (activity.view(R.id.tv_repeat) as Button).text)
        assertEquals(View.GONE, activity.view(R.id.details_wrap).visibility)
    }

    @Test
    fun languageFromPreferences() {
        // Saved before start, since attachBaseContext reads the language only when the activity is
        // created; "" then goes back to the default English.
        Preferences(RuntimeEnvironment.getApplication()).language = "pl"
        assertEquals("Powtórz", (start().view(R.id.tv_repeat) as Button).text)
        Preferences(RuntimeEnvironment.getApplication()).language = ""
        assertEquals("Repeat", (start().view(R.id.tv_repeat) as Button).text)
    }

    @Test
    fun contrastRecoloursPanelsAndRepeat() {
        val plain = start()
        val contrastBackground = plain.getColor(R.color.contrastBackgroundColorPrimaryDark)
        val contrastText = plain.getColor(R.color.contrastColorPrimaryDark)
        assertNotEquals(contrastBackground, (plain.view(R.id.view_last_played_panel).background as ColorDrawable).color)
        assertNotEquals(contrastText, (plain.view(R.id.tv_repeat) as Button).currentTextColor)

        // Written through the first activity but to the same preferences file, so the second start
        // applies contrast in its onCreate.
        Preferences(plain).contrast = true
        val contrast = start()
        assertEquals(R.drawable.button_contrast_primary_dark,
            shadowOf(contrast.view(R.id.view_bottom_panel).background).createdFromResId)
        assertEquals(contrastBackground, (contrast.view(R.id.view_last_played_panel).background as ColorDrawable).color)
        assertEquals(contrastText, (contrast.view(R.id.tv_repeat) as Button).currentTextColor)
    }

    @Test
    fun detailsOpenAndClose() {
        val activity = start()
        activity.onOpenDetails(2)
        assertEquals(View.VISIBLE, activity.view(R.id.details_wrap).visibility)
        assertSame(Constants.listOfTracks[2], activity.view(R.id.details).tag)
        activity.onCloseDetails(true)
        // Still visible straight after closing, because the wrap is hidden only when the
        // slide-down animation ends.
        assertEquals(View.VISIBLE, activity.view(R.id.details_wrap).visibility)
        idle500ms()
        assertEquals(View.GONE, activity.view(R.id.details_wrap).visibility)
    }

    /** measuredPower -59 at rssi -65 is about 2 m: NEAR. */
    private fun MainActivity.range(major: Int, rssi: Int = -65) {
        // beaconsRanged forwards beacons only while ranging, so this works only because onCreate
        // started it; 10^((−59 − (−65)) / 20) = 10^0.3 ≈ 2.0 m, which is under the 3 m bound for
        // NEAR in RegionUtils.
        beaconManager.beaconsRanged(listOf(Beacon(major, -59, rssi)))
        idle500ms()
    }

    @Test
    fun rangedBeaconOpensItsTrack() {
        val activity = start()
        activity.range(101)
        assertSame(Constants.listOfTracks[0], activity.currentPlayBeacon)
        assertEquals(View.VISIBLE, activity.view(R.id.details_wrap).visibility)
        assertSame(Constants.listOfTracks[0], activity.view(R.id.details).tag)
    }

    @Test
    fun beaconRules() {
        val activity = start()
        val tracks = Constants.listOfTracks
        activity.range(101, rssi = 0) // no signal: UNKNOWN
        assertNull(activity.currentPlayBeacon)
        activity.range(105) // haveBeacon 0
        assertNull(activity.currentPlayBeacon)
        activity.range(103) // plays only after 101 or 102, and nothing has played
        assertNull(activity.currentPlayBeacon)

        activity.range(102) // plays once
        assertSame(tracks[1], activity.currentPlayBeacon)
        activity.range(101)
        assertSame(tracks[0], activity.currentPlayBeacon)
        // 102 plays only once and has already played, so it no longer takes over from track 0.
        activity.range(102)
        assertSame(tracks[0], activity.currentPlayBeacon)
        activity.onCloseDetails(true)
        idle500ms()
        // Closing the panel leaves currentPlayBeacon on track 0, which is why 101 counts as
        // playing.
        activity.range(101) // already playing: not reopened
        assertEquals(View.GONE, activity.view(R.id.details_wrap).visibility)

        activity.range(103) // after 101
        assertSame(tracks[2], activity.currentPlayBeacon)
        // playsOnlyAfter is judged against the current track, not against what has played: 101
        // played earlier, yet with track 3 current, 103 is refused.
        activity.currentPlayBeacon = tracks[3]
        activity.range(103) // not after 104
        assertSame(tracks[3], activity.currentPlayBeacon)

        // Cleared so that only the quest flag differs between the two ranges of 104 below.
        activity.currentPlayBeacon = null
        Constants.HAVE_QUEST = true
        activity.range(104) // locked
        assertNull(activity.currentPlayBeacon)
        Constants.HAVE_QUEST = false
        activity.range(104)
        assertSame(tracks[3], activity.currentPlayBeacon)
    }
}
