/*
 * Holds the SDK version name and code as constants behind static getters. The private constructor
 * prevents instances.
 */
package com.fenrimex;

/**
 * SDK version information.
 */
public final class Fenrimex {

    private static final String SDK_VERSION_NAME = "1.0.0";

    private static final int SDK_VERSION_CODE = 1;

    private Fenrimex() {
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    public static int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }
}
