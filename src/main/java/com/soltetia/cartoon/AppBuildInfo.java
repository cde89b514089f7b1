/*
 * Holds compile-time build constants: a release-build flag, the package name, and the version code
 * and name.
 */
package com.soltetia.cartoon;

public final class AppBuildInfo {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.soltetia.cartoon";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 423;
    public static final String VERSION_NAME = "5.7.1.2";
}
