/*
 * Provides static access to the reader's stored display settings, passing each call to
 * ReadSettings, or TxtReadSettings for the paging tip. No state is kept here; each call reads or
 * writes the underlying settings.
 */
package com.soltetia.cartoon.module.txtread.core;

import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

/**
 * 小说阅读页的显示设置：日/夜间、阅读主题、文字大小、亮度（底层实现在 {@link ReadSettings}）。
 */
public class ReadPrefs {

    public static boolean isNightMode() {
        return ReadSettings.isNightMode();
    }

    @SuppressWarnings("deprecation")
    public static void setNightMode(boolean nightMode) {
        ReadSettings.setNightMode(nightMode);
    }

    /** 阅读主题（背景） */
    public static int getReadMode() {
        return ReadSettings.getTheme();
    }

    public static void saveReadMode(int readMode) {
        ReadSettings.setTheme(readMode);
    }

    /** 文字大小，未设置时为默认大小 */
    public static int getTextSize() {
        // Returns ReadSettings.getDefaultFontSize directly.
        return ReadSettings.getDefaultFontSize();
    }

    /** 亮度百分比 */
    public static int getBrightness() {
        return ReadSettings.getReadLight();
    }

    /**
     * 按亮度设置遮罩并保存亮度。跟随系统亮度时不加遮罩。
     */
    public static void applyBrightness(BaseActivity activity, int lightPercent) {
        // When following system brightness the overlay call is skipped entirely, so lightPercent
        // has no effect in that mode.
        if (ReadSettings.isFollowSystemBrightness()) {
            return;
        }
        // Otherwise the percentage goes straight to ReadSettings to draw the dark overlay on the
        // given activity.
        ReadSettings.applyDarkModelBackground(activity, lightPercent);
    }

    /** 翻页提示是否已经关闭（横向翻页的提示看过后不再显示） */
    public static boolean isTipClosed() {
        // Inverts the first-tip flag: once the horizontal tip is no longer first, this reports the
        // tip as closed.
        return !TxtReadSettings.isFirstHorizontalTip();
    }
}
