/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Android Base64 text. The public encryptToBase64 and decryptBase64 delegate to private
 * byte-level helpers, which build the key from the UTF-8 bytes of the key string and wrap any JCE
 * failure in a plain Exception. The public methods swallow that exception and return an empty
 * string. Both directions build the IV the same way, so text encrypted here decrypts here only
 * with the same key string.
 */
package com.soltetia.cartoon.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * @Description des的base64
 */
public class DesBase64Cipher {
    public static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    public DesBase64Cipher() {
    }

    /**
     * DESKeySpec reads the first 8 bytes of the key and throws for shorter keys. A wrong key or
     * corrupted input usually fails at doFinal with a padding error.
     */
    private static byte[] decryptBytes(String key, byte[] source) throws Exception {
        try {
            DESKeySpec desKeySpec = new DESKeySpec (key.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec IvParameters = new IvParameterSpec (new byte[8]); // DES/CBC needs an 8-byte IV
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameters);
            byte[] prp = cipher.doFinal(source);
            return prp;
        } catch (Exception e) {
            throw new Exception (e);
        }
    }
    /**
     * Whichever os.name branch runs, the input is Base64-decoded with DEFAULT flags and then
     * decrypted. Any failure, including a bad key or malformed Base64, yields "" rather than an
     * exception.
     */
    public static String decryptBase64(String key, String encrypted){
        String srcStr = "";
        try {
            byte[] result = null;
            if (System.getProperty("os.name") != null && (System.getProperty("os.name").equalsIgnoreCase("sunos") || System.getProperty("os.name").equalsIgnoreCase("linux"))) {
                result = decryptBytes(key, Base64.decode(encrypted, Base64.DEFAULT));
            } else {
                result = decryptBytes(key, Base64.decode(encrypted, Base64.DEFAULT));
            }

            srcStr = new String (result, "utf-8");
        } catch (Exception e) {
        }
        return srcStr;
    }
    public static String encryptToBase64(String key, String src) {
        try {
            // encryptBytes already returns Base64 text, and the round trip through UTF-8 bytes
            // leaves it unchanged. trim removes the line terminator that Base64.DEFAULT appends.
            byte[] result = encryptBytes(key, src.getBytes("UTF-8")).getBytes("utf-8");
            return new String(result, "utf-8").trim();
        } catch (Exception e) {
            return "";
        }
    }
    private static String encryptBytes(String key, byte[] src) throws Exception {
        try {
            DESKeySpec desKeySpec = new DESKeySpec (key.getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec IvParameters = new IvParameterSpec (new byte[8]); // DES/CBC needs an 8-byte IV
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameters);
            byte[] bytes = cipher.doFinal(src);

            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            throw new Exception (e);
        }
    }
}
