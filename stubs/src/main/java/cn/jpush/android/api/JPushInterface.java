/* Plain stand-in for the JPush SDK (host push service, not rebuilt): it lets the app's calls run and sends no push. */
package cn.jpush.android.api;

import android.content.Context;

/** Push entry point: nothing is registered with any push service. */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** "": there is no push registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
