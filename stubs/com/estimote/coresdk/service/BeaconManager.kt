// Stand-in for the beacon SDK's BeaconManager (not served). There is no Bluetooth radio here, so a
// caller hands it the beacons that the radio would range, through beaconsRanged.
package com.estimote.coresdk.service

import com.estimote.coresdk.recognition.packets.Beacon

/**
 * Unlike the SDK's, it takes no Context, and startRanging takes no region.
 */
class BeaconManager {
    private var rangingListener: ((List<Beacon>) -> Unit)? = null
    private var ranging = false

    fun setRangingListener(listener: (List<Beacon>) -> Unit) {
        rangingListener = listener
    }

    /** No service to bind to here: it is ready at once. */
    fun connect(onServiceReady: () -> Unit) = onServiceReady()

    fun startRanging() {
        ranging = true
    }

    /** Passes the beacons to the ranging listener, only while ranging. */
    fun beaconsRanged(beacons: List<Beacon>) {
        if (ranging) rangingListener?.invoke(beacons)
    }
}
