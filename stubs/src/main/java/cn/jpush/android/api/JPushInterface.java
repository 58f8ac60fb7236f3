/* Plain stand-in for the JPush SDK (host push service, not rebuilt): it lets the app's calls run and sends no push. */
package cn.jpush.android.api;

import android.content.Context;

/** Push entry point: nothing is registered with any push service. */
public final class JPushInterface {

    /** The registration id a run gives this device; "" means none. */
    private static volatile String registrationId = "";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** The id set by {@link #setRegistrationID(String)}, else "" (no push registration). */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** For a run or test: the registration id this device reports (null = none). */
    public static void setRegistrationID(String id) {
        registrationId = id == null ? "" : id;
    }
}
