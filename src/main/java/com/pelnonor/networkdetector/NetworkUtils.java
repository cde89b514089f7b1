/*
 * Classifies the active connection using ConnectivityManager's NetworkInfo: not connected, Wi-Fi
 * (with Ethernet counted as Wi-Fi), or a mobile generation chosen from the telephony subtype.
 * Every lookup failure, whether a null context, a missing service or a missing permission, falls
 * back to NETWORK_UNKNOWN instead of throwing. Each call reads the current state afresh and keeps
 * nothing.
 */
package com.pelnonor.networkdetector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 取得当前的网络类型
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * NetworkInfo and its type constants are deprecated platform APIs, so the warning is muted for
     * this method.
     */
    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        if (context == null) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        NetworkInfo info;
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission; without it a
        // SecurityException is thrown, which maps to unknown.
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // A network that exists but is not connected, for example one still connecting, counts as
        // no network.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        // Ethernet is folded into NETWORK_WIFI, so callers treat any fixed link like Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.NETWORK_WIFI;
        }
        // Other types, such as VPN or Bluetooth, are reported as unknown rather than mobile.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Example: subtype HSPAP returns NETWORK_3G, and a subtype not listed here returns
        // NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR (5G) also maps to NETWORK_4G, because the enum has no higher value.
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
