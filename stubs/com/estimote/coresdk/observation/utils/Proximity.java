// Stand-in for the beacon SDK (not served): how near a beacon is.
package com.estimote.coresdk.observation.utils;

public final class Proximity {
    public static final Proximity IMMEDIATE = new Proximity();
    public static final Proximity NEAR = new Proximity();
    public static final Proximity FAR = new Proximity();
    public static final Proximity UNKNOWN = new Proximity();

    private Proximity() {
    }
}
