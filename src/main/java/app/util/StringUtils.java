package app.util;

import java.util.Collection;

/**
 * 字符串 / 集合判空工具。
 */
public class StringUtils {

    /**
     * True for null or "" (a string of spaces is not empty; see isBlank).
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True for null, "" or text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace counts tabs and newlines, but not the no-break space U+00A0,
            // so text of those is not blank.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
