package com.melsavex.pay;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.melsavex.pay";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 13;
  public static final String versionName = "0.9.5";
}
