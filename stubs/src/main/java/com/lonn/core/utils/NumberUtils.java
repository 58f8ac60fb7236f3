/* Stand-in for com.lonn.core (helper library): a small working replacement written from this app's calls, not the library's code. */
package com.lonn.core.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** The value with exactly this many decimals, rounded half up: format(10, 2) is "10.00". */
    public static String format(double value, int scale) {
        return DoubleUtil.formatToString(value, scale);
    }
}
