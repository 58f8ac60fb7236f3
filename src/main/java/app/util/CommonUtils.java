/*
 * Static helpers for screen-unit conversion, zero padding and string checks; apart from reading
 * display metrics, each depends only on its arguments.
 */
package app.util;

import android.content.Context;

import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 把dp转换为px
     */
    public static int dipToPx(Context context, float dipValue) {
        // Non-positive input returns 0; otherwise adding 0.5 before the int cast rounds to
        // nearest, e.g. 10 dp at density 2.75 gives 28 px.
        if (dipValue <= 0) {
            return 0;
        }
        // 获取屏幕密度
        float density = context.getResources().getDisplayMetrics().density;
        // 把dp转换为px
        int px = (int) (dipValue * density + 0.5f);
        return px;
    }

    /**
     * 把字体的sp转换为px
     */
    public static float spToPx(Context context, float spValue) {
        if (spValue <= 0) {
            return 0;
        }
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scaledDensity;
    }

    public static String formatTwoDigits(int data) {
        String str;
        // Values up to 9 get a leading zero and 10 to 99 pass through, but 100 and above are
        // divided by 10, so 123 becomes "12".
        if (data <= 9) {
            str = "0" + data;
        } else if (data <= 99) {
            str = "" + data;
        } else {
            str = (data / 10) + "";
        }

        return str;
    }

    public static String padTwoDigits(int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return String.valueOf(data);
        }
    }

    public static boolean isEmptyOrNull(String param) {
        // The literal text "null" also counts as empty.
        if (param == null || param.length() == 0 || "null".equals(param)) {
            return true;
        }
        return false;
    }

    public static boolean matchesPattern(String pattern, String input) {
        return Pattern.matches(pattern, input);
    }

}
