package com.soltetia.cartoon.lib.auth.util;

import com.soltetia.cartoon.common.utils.Md5Utils;

/**
 * 签名摘要：MD5，32 位小写十六进制。
 */
public class DigestUtil {

    public static String digest(String text) {
        return Md5Utils.md5Text(text);
    }
}
