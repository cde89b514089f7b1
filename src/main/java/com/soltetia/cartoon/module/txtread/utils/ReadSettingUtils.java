/*
 * Static read-only views of the reader's page, screen and key settings. Each method forwards to
 * ReadSettings or TxtReadSettings, and the virtual-key rule is derived rather than stored.
 */
package com.soltetia.cartoon.module.txtread.utils;

import com.soltetia.cartoon.module.txtread.display.ReadSettings;

/**
 * 小说阅读页的翻页方式、全屏与按键设置（底层实现在 {@link ReadSettings}、{@link TxtReadSettings}）。
 */
public class ReadSettingUtils {

    /** 左右翻页（否则为上下滚动） */
    public static boolean isFlipPageMode() {
        return ReadSettings.isLeft();
    }

    /** 不显示状态栏即为全屏 */
    public static boolean isFullScreen() {
        return !TxtReadSettings.isStartBarConfigShown();
    }

    /** 全屏时同时隐藏虚拟按键 */
    public static boolean isHideVirtualKey() {
        // Has no setting of its own, so changing the status-bar config always flips this and
        // isFullScreen together.
        return isFullScreen();
    }

    /** 音量键翻页 */
    public static boolean isVolumeKeyPaging() {
        return TxtReadSettings.isVolumePageConfig();
    }
}
