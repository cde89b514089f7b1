/*
 * Finds the network interface named wlan0 and formats its hardware address as colon-separated
 * uppercase hex. It falls back to DEFAULT_MAC when that interface is missing, reports no address,
 * or the lookup throws.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * WiFi 网卡的 MAC 地址；读不到时为 6.0 起系统给出的 02:00:00:00:00:00。
 */
public class MacUtils {

    /**
     * Returned on every failure path, including when no interface is named wlan0.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    public static String getMacAddress(Context context) {
        try {
            // Any exception while listing or reading interfaces is caught below and turned into
            // DEFAULT_MAC.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return DEFAULT_MAC;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff stops sign extension, so byte -1 prints as "FF" rather
                    // than a negative value; six bytes give 17 characters with five colons.
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignore) {
        }
        return DEFAULT_MAC;
    }
}
