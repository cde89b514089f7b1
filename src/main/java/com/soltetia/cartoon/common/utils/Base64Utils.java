/*
 * Wraps Android Base64: decode reads null as empty under DEFAULT flags, and encode writes one
 * unbroken line with NO_WRAP.
 */
package com.soltetia.cartoon.common.utils;

import android.util.Base64;

/**
 * Base64 编解码（无换行）。
 */
public class Base64Utils {

    public static byte[] decode(String base64) {
        return Base64.decode(StringUtils.toNonNullString(base64), Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
