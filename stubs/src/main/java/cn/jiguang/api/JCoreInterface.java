/* Plain stand-in for the JCore SDK (host push core, not rebuilt): it lets the app's calls run and starts nothing. */
package cn.jiguang.api;

import android.content.Context;

/** Push core switches: accepted, nothing is started or kept alive. */
public final class JCoreInterface {

    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
