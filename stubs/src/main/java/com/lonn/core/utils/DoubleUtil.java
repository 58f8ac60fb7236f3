/* Stand-in for com.lonn.core (helper library): a small working replacement written from this app's calls, not the library's code. */
package com.lonn.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DoubleUtil {
    private DoubleUtil() {
    }

    /** The value with exactly this many decimals, rounded half up: formatToString(8.5, 2) is "8.50". */
    public static String formatToString(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(Math.max(0, scale), RoundingMode.HALF_UP).toPlainString();
    }
}
