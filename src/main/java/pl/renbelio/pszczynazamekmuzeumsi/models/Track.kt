package pl.renbelio.pszczynazamekmuzeumsi.models

/** A track of the guide; 1 means yes in the Int flags, as in the tracks data file. */
class Track(
    var beaconId: Int? = null,
    var position: Int? = null,
    var haveBeacon: Int? = null,
    var isLock: Int? = null,
    var playsOnce: Int? = null,
    var playsOnlyAfter: String? = null,
    var isPlaysOnce: Boolean = false,
    var isPlays: Boolean = false
)
