/* Plain stand-in for LeakCanary (debug tool, not rebuilt): it watches nothing. */
package com.squareup.leakcanary;

import android.content.Context;

/** Leak detection entry point: there is no separate analyzer process here. */
public final class LeakCanary {

    private LeakCanary() {
    }

    public static boolean isInAnalyzerProcess(Context context) {
        // Always false here, unlike LeakCanary, which answers true inside its analyzer process.
        return false;
    }
}
