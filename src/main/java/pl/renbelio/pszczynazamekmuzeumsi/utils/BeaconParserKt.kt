@file:JvmName("BeaconParserKt")

package pl.renbelio.pszczynazamekmuzeumsi.utils

import android.util.Log
import pl.renbelio.pszczynazamekmuzeumsi.models.Track

/**
 * True when playsOnlyAfter is null or lists the current track's beaconId. For example, "3,7"
 * matches beaconId 7. The match is on exact strings, so " 7" does not match. currentPlayBeacon
 * must be non-null whenever a list is set.
 */
internal fun checkPlaysOnlyAfter(track: Track?, currentPlayBeacon: Track?): Boolean {

    Log.e("track", "playsOnlyAfter " + track!!.playsOnlyAfter + "")

    if (track.playsOnlyAfter == null) {
        return true
    } else {
        track.playsOnlyAfter!!.split(',').forEachIndexed { index, it ->
            Log.e("${currentPlayBeacon!!.beaconId} it:: ", it)
            if (currentPlayBeacon!!.beaconId.toString() == it) {
                return true
            }
        }

    }

    return false
}
