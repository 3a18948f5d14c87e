/*
 * Part of the stand-in API server: decrypts the request bodies that the app sends through
 * AESUitls.encrypt (AES/CBC/PKCS5Padding over Base64 text; key and IV strings fitted to 16 bytes,
 * padded with zero bytes or cut, as the app does).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {
    public static String decrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fit(key), "AES"), new IvParameterSpec(fit(iv)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt body", e);
        }
    }

    private static byte[] fit(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }
}
