/*
 * Derives a device id by opening MediaDrm for the scheme given by WIDEVINE_UUID, reading its
 * device-unique-id bytes and returning their SHA-256 digest as 64 lowercase hex characters. Any
 * failure gives an empty string, and the MediaDrm instance is released on every path.
 */
package com.soltetia.cartoon.common.utils;

import android.media.MediaDrm;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 10 起无法读取 IMEI 时使用的设备 id：Widevine DRM 的 deviceUniqueId 的 SHA-256（十六进制）；取不到时为空串。
 */
public class DeviceIdUtils {

    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public static String getDrmDeviceId() {
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff keeps the byte unsigned, so %02x always prints exactly two
                // digits: byte -1 becomes ff and 5 becomes 05.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            if (mediaDrm != null) {
                try {
                    mediaDrm.release();
                } catch (Throwable ignore) {
                }
            }
        }
    }
}
