/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi;

import android.content.Context;

/** Map SDK set-up: only checks the privacy agreement; there is no map service to start. */
public final class SDKInitializer {

    private static volatile boolean agreePrivacy;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Starts the map SDK; like the real one it refuses before the privacy agreement. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("map SDK initialised before the privacy agreement");
        }
    }

    /** The stand-in has no coordinates to convert. */
    public static void setCoordType(CoordType type) {
    }
}
