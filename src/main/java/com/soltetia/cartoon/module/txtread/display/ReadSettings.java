/*
 * Reads and writes the text reader's preferences through UserSettings, each under a fixed key,
 * with a default returned when nothing is stored. It also turns a brightness level into the alpha
 * of the activity's black overlay view. Night mode is read and written through ReadConfig instead
 * of UserSettings. The last four methods are aliases that delegate to the methods above.
 */
package com.soltetia.cartoon.module.txtread.display;

import android.graphics.Color;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.module.save.UserSettings;

public class ReadSettings {

    /**
     * Base overlay alpha in night mode; the level is subtracted from it, so level 40 gives alpha
     * 180.
     */
    public static final int DEFAULT_DARK_ALPHA = 220;

    /**
     * Defaults when nothing is stored: speed 1, brightness 40, theme 1, simple style on, and left
     * mode and follow-system brightness off.
     */
    public static int getAutoSpeed() {
        return UserSettings.getIntOrDefault("txtread_auto_speed", 1);
    }

    /**
     * Font size is stored per id; getDefaultFontSize and setDefaultFontSize use the key built from
     * an empty id.
     */
    private static String fontSizeKey(String cartoonId) {
        return cartoonId + "-readFontSize";
    }

    public static int getDefaultFontSize() {
        return getFontSize("");
    }

    public static int getFontSize(String cartoonId) {
        // The default is the text_size_24 dimension in pixels, truncated to int.
        return UserSettings.getIntOrDefault(fontSizeKey(cartoonId),
                (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_24));
    }

    public static int getReadLight() {
        return UserSettings.getIntOrDefault("txtread_read_light", 40);
    }

    public static int getTheme() {
        return UserSettings.getIntOrDefault("txtread_theme", 1);
    }

    public static boolean isFollowSystemBrightness() {
        return UserSettings.getFlag("txt_read_follow_system_brightness", false);
    }

    public static boolean isLeft() {
        return UserSettings.getFlag("txtread_isLeft", false);
    }

    public static boolean isNightMode() {
        return ReadConfig.isNightModeVisible();
    }

    public static boolean isSimpleStyle() {
        return UserSettings.getFlag("txtread_isSimpleStyle", true);
    }

    public static void setDefaultFontSize(int size) {
        setFontSize("", size);
    }

    public static void setFontSize(String cartoonId, int size) {
        UserSettings.putInt(fontSizeKey(cartoonId), size);
    }

    public static void setLeft(boolean isLeft) {
        UserSettings.putFlag("txtread_isLeft", isLeft);
    }

    @Deprecated
    public static void setNightMode(boolean nightMode) {
        ReadConfig.setNightModeVisible(nightMode);
    }

    public static void setTheme(int themeCode) {
        UserSettings.putInt("txtread_theme", themeCode);
    }

    public static void setSimpleStyle(boolean isSimpleStyle) {
        UserSettings.putFlag("txtread_isSimpleStyle", isSimpleStyle);
    }

    /**
     * In day mode the overlay fades out fast: alpha is 120 - 3 × level, floored at 0, so level 10
     * gives 90 and level 40 or more gives 0. Unlike applyDarkModelAlpha, this also saves the level
     * as the read light.
     */
    public static void applyDarkModelBackground(BaseActivity activity, int lightPercent) {
        if (activity == null) return;
        View darkView = activity.getDarkModelView();
        if (darkView == null) return;
        if (ReadConfig.isNightModeVisible()) {
            darkView.setBackgroundColor(Color.argb(DEFAULT_DARK_ALPHA - lightPercent, 0, 0, 0));
        } else {
            darkView.setBackgroundColor(Color.argb(Math.max(0, 120 - 3 * lightPercent), 0, 0, 0));
        }
        ReadSettings.setReadLight(lightPercent);
    }

    /**
     * Uses the same night formula as applyDarkModelBackground, but day mode uses 305 - level
     * capped at 255, so level 40 gives 255 and level 100 gives 205. Nothing is saved.
     */
    public static void applyDarkModelAlpha(BaseActivity activity, int lightPercent) {
        if (activity == null) return;
        View darkView = activity.getDarkModelView();
        if (darkView == null) return;
        if (ReadConfig.isNightModeVisible()) {
            darkView.setBackgroundColor(Color.argb(DEFAULT_DARK_ALPHA - lightPercent, 0, 0, 0));
        } else {
            darkView.setBackgroundColor(Color.argb(Math.min(255, 255 - lightPercent + 50), 0, 0, 0));
        }
    }

    public static void setAutoSpeed(int autoSpeed) {
        UserSettings.putInt("txtread_auto_speed", autoSpeed);
    }

    public static void setFollowSystemBrightness(boolean isFollow) {
        UserSettings.putFlag("txt_read_follow_system_brightness", isFollow);
    }

    public static void setReadLight(int lightPercent) {
        UserSettings.putInt("txtread_read_light", lightPercent);
    }

    /** The reading text size; same as getDefaultFontSize. */
    public static int getTextSize() {
        return getDefaultFontSize();
    }

    /** Left-hand mode; same as isLeft. */
    public static boolean isLeftRightModel() {
        return isLeft();
    }

    /** The saved brightness level; same as getReadLight. */
    public static int getDisplaySetting() {
        return getReadLight();
    }

    /** Applies the brightness overlay for the level; same as applyDarkModelBackground. */
    public static void applyDisplaySetting(BaseActivity activity, int lightPercent) {
        applyDarkModelBackground(activity, lightPercent);
    }
}
