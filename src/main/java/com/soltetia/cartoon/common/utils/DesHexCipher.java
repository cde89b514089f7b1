/*
 * Encrypts strings with DES/CBC/PKCS5Padding and encodes the ciphertext as lowercase hex, and
 * reverses both steps for decryption. Both directions build the key from the UTF-8 bytes of the
 * key string and share the static iv array, so a value encrypted here decrypts only with the same
 * key string. Failures reach the caller as exceptions, except for blank input to encrypt.
 */
package com.soltetia.cartoon.common.utils;

import android.annotation.SuppressLint;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DesHex加解密
 *
 */
public class DesHexCipher {
    /**
     * Shared by encrypt and decrypt; changing it makes earlier ciphertext undecryptable.
     */
    private static byte[] iv = new byte[8]; // DES/CBC needs an 8-byte IV; the original bytes are not in the source

    /**
     * Hex input of length 2n gives n cipher bytes. The padding check in doFinal throws when the
     * key is wrong or the data is corrupted.
     */
    public static String decrypt(String cipherText, String stringKey) throws Exception {
        byte[] encrypted1 = hexToBytes(cipherText);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(stringKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(keySpec);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        byte[] plainTextPwdBytes = cipher.doFinal(encrypted1);
        return new String(plainTextPwdBytes, "utf-8");
    }

    @SuppressLint("TrulyRandom")
    public static String encrypt(String plaintText, String stringKey) throws Exception {
        // Blank plaintext returns "" without touching the cipher. Padding adds 1 to 8 bytes, so 5
        // UTF-8 bytes encrypt to 8 bytes, which is 16 hex characters.
        if (StringUtils.isBlank(plaintText)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(stringKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(keySpec);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
        byte[] encrypted = cipher.doFinal((plaintText).getBytes("UTF-8"));

        return bytesToHex(encrypted);
    }

    /**
     * Reads two characters per byte. An odd trailing character is ignored, and a non-hex pair
     * throws NumberFormatException. Values above 0x7F, such as "ff" (255), wrap to negative bytes
     * (-1) through the cast.
     */
    private static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return buffer;
    }

    private static String bytesToHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        String hex = "";
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps negative bytes to 0 to 255, so -1 becomes "ff" instead of
            // "ffffffff". Single-digit results such as "a" are padded to "0a".
            hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
