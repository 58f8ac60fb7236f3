/* Plain stand-in for the Umeng common SDK (host analytics, not rebuilt): it lets the app's calls run and reports nothing. */
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics configuration: accepted, nothing is collected or sent. */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
