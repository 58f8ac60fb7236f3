/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration.cache;

/** Key helper for the app component's extras: keys built here are meant to be kept for the app's life. */
public final class IntelligentCache {
    public static final String KEY_KEEP = "Keep=";

    private IntelligentCache() {
    }

    public static String getKeyOfKeep(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return key.startsWith(KEY_KEEP) ? key : KEY_KEEP + key;
    }
}
