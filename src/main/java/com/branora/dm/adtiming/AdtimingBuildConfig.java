/*
 * Holds compile-time constants for this library: its package name, its build type and a debug
 * flag.
 */
package com.branora.dm.adtiming;

/**
 * 构建配置
 */
public final class AdtimingBuildConfig {

    /**
     * 包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.branora.dm.adtiming";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
