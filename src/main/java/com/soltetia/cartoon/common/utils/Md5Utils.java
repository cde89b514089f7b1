/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes them as lowercase hex; the 16-character
 * form is a slice of the 32-character one.
 */
package com.soltetia.cartoon.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）。
 */
public class Md5Utils {

    /**
     * 32 位 MD5。
     */
    public static String md5Text(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null input goes through toNonNullString first, so it is hashed like that helper's
            // result instead of throwing.
            byte[] bytes = digest.digest(StringUtils.toNonNullString(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JCA algorithm, so this path is not expected; it is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 16 位 MD5（32 位结果的第 9 到 24 位）。
     */
    public static String md5Hex16(String text) {
        // substring(8, 24) keeps 0-based characters 8 to 23, exactly 16 of the 32.
        return md5Text(text).substring(8, 24);
    }
}
