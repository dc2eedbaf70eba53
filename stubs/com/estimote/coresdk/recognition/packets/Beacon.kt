// Stand-in for the beacon SDK (not served): a ranged beacon's packet.
package com.estimote.coresdk.recognition.packets

/** measuredPower is the signal strength in dBm at one metre; rssi the one received. */
class Beacon(val major: Int, val measuredPower: Int, val rssi: Int)
