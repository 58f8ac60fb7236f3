package app.util;

import okio.ByteString;

/**
 * 请求签名摘要：对拼接好的（密钥 + 时间戳 [+ token]）字符串取 MD5，输出 32 位小写十六进制。
 */
public class DigestUtils {

    /**
     * The text is read as UTF-8.
     */
    public static String digest(String text) {
        // UTF-8 is fixed, so non-ASCII text gives the same digest on every device.
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
