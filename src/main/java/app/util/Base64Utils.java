package app.util;

import android.util.Base64;

/**
 * Base64 编解码（标准字母表，不换行）。
 */
public class Base64Utils {

    /**
     * NO_WRAP keeps the whole output on one line, with no trailing newline.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts text with or without line breaks (a PEM body, for example).
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
