/*
 * String constants that name the ad placement kinds: banner, splash screen, text button, floating,
 * text link and wallpaper.
 */
package com.soltetia.cartoon.module.xfad;

public interface AdSpaceType {
    public static final String bannerType = "Banner";//Banner
    public static final String splashScreenType = "SplashScreen";//开屏
    public static final String buttonType = "Button";//文字按钮
    public static final String floatingType = "Floating";//悬浮
    public static final String textLinkType = "TextLink";//文字链
    public static final String wallpaperType = "Wallpaper";//壁纸
}
