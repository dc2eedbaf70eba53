// Stand-in for the beacon SDK (not served): proximity from a beacon's signal.
package com.estimote.coresdk.observation.region

import com.estimote.coresdk.observation.utils.Proximity
import com.estimote.coresdk.recognition.packets.Beacon
import kotlin.math.pow

object RegionUtils {

    /**
     * The distance in metres by free-space path loss from measuredPower (at 1 m) to rssi: under
     * 0.5 m IMMEDIATE, under 3 m NEAR, else FAR. No signal (rssi 0) is UNKNOWN.
     */
    @JvmStatic
    fun computeProximity(beacon: Beacon): Proximity {
        if (beacon.rssi == 0) return Proximity.UNKNOWN
        val metres = 10.0.pow((beacon.measuredPower - beacon.rssi) / 20.0)
        return when {
            metres < 0.5 -> Proximity.IMMEDIATE
            metres < 3.0 -> Proximity.NEAR
            else -> Proximity.FAR
        }
    }
}
