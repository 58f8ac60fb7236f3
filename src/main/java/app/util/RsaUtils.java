/*
 * Encrypts a string with an RSA public key, given as X.509 data decoded by Base64Utils, and
 * returns the ciphertext encoded by Base64Utils. The input is split into blocks of at most 117
 * bytes, each block is encrypted separately, and the outputs are concatenated.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * Encrypts the text with the encoded public key, block by block.
     */
    public static String encrypt(String str, String publicKey) throws Exception {
        byte[] decoded = Base64Utils.decode(publicKey);
        PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        byte[] resultBytes = null;
        // getBytes without arguments uses the platform default charset.
        byte[] indata = str.getBytes();
        int inputLen = indata.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 117 is the PKCS#1 v1.5 limit for a 1024-bit key: 128 bytes minus 11 bytes of padding.
        int MAX_ENCRYPT_BLOCK = 117;
        // PKCS1 padding limits each block, so the input is encrypted in chunks
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(indata, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(indata, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Offsets advance in whole blocks: 300 bytes become chunks at 0, 117 and 234, the last
            // one 66 bytes long.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        resultBytes = out.toByteArray();

        out.close();
        return Base64Utils.encode(resultBytes);
    }
}
