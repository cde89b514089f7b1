/*
 * Holds two private constants, an app id and a display name.
 */
package com.melsavex.ad.comm;

public class AppConfig2 {
	private static final String appId = "YOUR_APP_ID";
	private      static final String appName = "示例应用";
}
