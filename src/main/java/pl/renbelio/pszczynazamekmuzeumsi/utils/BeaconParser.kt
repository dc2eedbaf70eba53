/*
 * Decides which track to open when a beacon is seen. parseBeacon finds the tracks in
 * Constants.listOfTracks whose beaconId equals the beacon's major value and checks each with
 * parseTrack. For an eligible track that is not already current, it records the track as
 * mainActivity.currentPlayBeacon, closes the details view and reopens it for that track.
 * parseTrack reads currentPlayBeacon through checkPlaysOnlyAfter, so each track chosen here
 * decides which tracks may follow it.
 */
package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.os.Handler
import android.util.Log
import com.estimote.coresdk.observation.region.RegionUtils
import com.estimote.coresdk.observation.utils.Proximity
import com.estimote.coresdk.recognition.packets.Beacon
import pl.renbelio.pszczynazamekmuzeumsi.Constants
import pl.renbelio.pszczynazamekmuzeumsi.MainActivity
import pl.renbelio.pszczynazamekmuzeumsi.models.Track

object BeaconParser {

    fun parseBeacon(beacon: Beacon, mainActivity: MainActivity) {
        // Only IMMEDIATE, NEAR and FAR lead to any action; every other proximity value is ignored.
        val proximity = RegionUtils.computeProximity(beacon)

        when (proximity) {
            Proximity.IMMEDIATE, Proximity.NEAR, Proximity.FAR  -> {
                // Every track with a matching beaconId is checked, so tracks sharing a major value
                // are all evaluated in one pass.
                Constants.listOfTracks.forEach { track ->
                    if (track.beaconId != null && track.beaconId == beacon.major) {
                        Log.e("beaconMajor: ${beacon.major}", "is: " + parseTrack(track, mainActivity))
                        if (parseTrack(track, mainActivity)) {
                            // Without this comparison, each new sighting of the same beacon would
                            // close and reopen the same details.
                            if (track != mainActivity.currentPlayBeacon) {
                                mainActivity.currentPlayBeacon = track
                                mainActivity.onCloseDetails(true)
                                // The 500 ms delay gives the close a head start before the new
                                // details open; track.position must be non-null or the !! throws.
                                Handler().postDelayed({
                                    mainActivity.onOpenDetails(track.position!!)
                                }, 500)

                                // Setting isPlaysOnce makes later parseTrack calls reject this
                                // track, because a play-once track needs isPlaysOnce false.
                                if (track.playsOnce != null && track.playsOnce!!.equals(1)) {
                                    track.isPlaysOnce = true
                                }
                            }
                        }
                    }
                }
            }

        }
    }



    private fun parseTrack(track: Track?,
                           mainActivity: MainActivity): Boolean {
        // With HAVE_QUEST the track must also be unlocked (isLock == 0), and otherwise both
        // branches apply the same rules. If playsOnce is not 1, only isPlays must be false; if it
        // is 1, isPlaysOnce must be false as well.
        return if (Constants.HAVE_QUEST) {
            track!!.isLock == 0 &&
                    track.haveBeacon == 1 &&
                    if (track.playsOnce == null || track.playsOnce != 1) {
                         false == track.isPlays
                    } else {
                         false == track.isPlaysOnce &&
                                false == track.isPlays
                    } &&
                    if (mainActivity.currentPlayBeacon == null) {
                        track.playsOnlyAfter == null
                    } else {
                        checkPlaysOnlyAfter(track,
                            mainActivity.currentPlayBeacon)
                    }


        } else {
             (track!!.haveBeacon == 1) &&
                    if (track.playsOnce == null || track.playsOnce != 1) {
                        false == track.isPlays
                    } else {
                        false == track.isPlaysOnce && false == track.isPlays
                    } &&
                    if (mainActivity.currentPlayBeacon == null) {
                        track.playsOnlyAfter == null
                    } else {
                        checkPlaysOnlyAfter(track,
                            mainActivity.currentPlayBeacon)
                    }
        }
    }
}

/**
 * playsOnlyAfter is a comma-separated list of beacon ids. For example, "3,7" with a current
 * beaconId of 7 matches the second item and returns true, while 5 returns false. Items are
 * compared as exact strings, so "3, 7" does not match 7 because of the space.
 */
internal fun checkPlaysOnlyAfter(track: Track?, currentPlayBeacon: Track?): Boolean {

    Log.e("track", "playsOnlyAfter " + track!!.playsOnlyAfter)

    if (track.playsOnlyAfter == null) {
        return true
    } else {
        track.playsOnlyAfter!!.split(',').forEach {
            Log.e("${currentPlayBeacon!!.beaconId} it:: ", it)
            if (currentPlayBeacon.beaconId.toString() == it) {
                return true
            }
        }

    }

    return false
}
