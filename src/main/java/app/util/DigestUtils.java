package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名摘要：对拼接好的（密钥 + 时间戳 [+ token]）字符串取 MD5，输出 32 位小写十六进制。
 */
public class DigestUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * A null input is digested as the empty string. The text is read as UTF-8.
     */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java and Android runtime.
            throw new IllegalStateException(e);
        }
    }
}
