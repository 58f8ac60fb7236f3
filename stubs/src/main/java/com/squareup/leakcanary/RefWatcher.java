/* Plain stand-in for LeakCanary (debug tool, not rebuilt): it watches nothing. */
package com.squareup.leakcanary;

/** A watcher that holds no reference to what it is given. */
public final class RefWatcher {

    public static final RefWatcher DISABLED = new RefWatcher();

    private RefWatcher() {
    }

    public void watch(Object watchedReference) {
    }
}
