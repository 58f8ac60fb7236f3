/* Plain stand-in for the Umeng analytics SDK (host analytics, not rebuilt): it lets the app's calls run and reports nothing. */
package com.umeng.analytics;

/** Page statistics: calls are accepted and dropped, nothing is recorded or sent. */
public final class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
