/*
 * Lists the ad formats, tagging each with a fixed integer code from 1 to 7.
 */
package com.fenrimex.adtype;

public enum AdType2 {

    BANNER(1),
    INTERSTITIAL(2),
    VIDEO(3),
    VIDEO_REWARD(4),
    NATIVE(5),
    WEBVIEW(6),
    INTERSTITIAL_VIDEO(7);

    private int code;

    AdType2(int code) {
        this.code = code;
    }
}
