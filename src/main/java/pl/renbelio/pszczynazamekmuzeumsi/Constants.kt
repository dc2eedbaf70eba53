/*
 * Holds app-wide mutable state: MainActivity refills the track list on every onCreate, and tests
 * toggle the quest flag.
 */
package pl.renbelio.pszczynazamekmuzeumsi

import pl.renbelio.pszczynazamekmuzeumsi.models.Track

object Constants {
    /** The tracks of the guide, loaded from assets/tracks.json when MainActivity starts. */
    var listOfTracks: List<Track> = emptyList()

    /** With a quest, a locked track (isLock != 0) does not start from its beacon. */
    var HAVE_QUEST = false
}
