/*
 * Connection kinds reported by NetworkUtils. NETWORK_NO means not connected, and NETWORK_UNKNOWN
 * means the connection could not be classed.
 */
package com.pelnonor.networkdetector;

/**
 * 网络类型
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
