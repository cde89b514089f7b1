/*
 * Reads and writes the text reader's settings as flags and integers through UserSettings, with one
 * fixed key per setting, so a getter and its setter must use the same key string. Each getter
 * supplies its own default for a key that was never written, and the last three methods are
 * aliases of earlier getters.
 */
package com.soltetia.cartoon.module.txtread.utils;

import com.soltetia.cartoon.module.save.UserSettings;

/**
 * 文本阅读配置保存读取
 */
public class TxtReadSettings {

    /**
     * Reports true until false has been stored through setFirstHorizontalTip; the vertical and
     * left-right tip pairs follow the same pattern with their own keys.
     */
    public static boolean isFirstHorizontalTip() {
        return UserSettings.getFlag("txtread_tip_first_horizontal", true);
    }

    public static void setFirstHorizontalTip(boolean isFirst) {
        UserSettings.putFlag("txtread_tip_first_horizontal", isFirst);
    }

    public static boolean isFirstVerticalTip() {
        return UserSettings.getFlag("txtread_tip_first_vertical", true);
    }

    public static void setFirstVerticalTip(boolean isFirst) {
        UserSettings.putFlag("txtread_tip_first_vertical", isFirst);
    }

    public static boolean isFirstLeftRightTip() {
        return UserSettings.getFlag("txtread_tip_first_left_right", true);
    }

    public static void setFirstLeftRightTip(boolean isFirst) {
        UserSettings.putFlag("txtread_tip_first_left_right", isFirst);
    }

    // is show time and power
    public static boolean isBottomInfoShown() {
        // Defaults to true, while the status bar and volume-key flags below default to false.
        return UserSettings.getFlag("txtread_is_show_bottom_info", true);
    }

    // is show status bar
    public static boolean isStartBarConfigShown() {
        return UserSettings.getFlag("txtread_is_show_start_bar_config", false);
    }

    public static boolean isVolumePageConfig() {
        return UserSettings.getFlag("txtread_is_volume_page_config", false);
    }

    public static void setBottomInfoShown(boolean shown) {
        UserSettings.putFlag("txtread_is_show_bottom_info", shown);
    }

    // is show status bar
    public static void setStartBarConfigShown(boolean shown) {
        UserSettings.putFlag("txtread_is_show_start_bar_config", shown);
    }


    // read model
    public static int getReadModel() {
        // Falls back to model 0 when nothing has been stored.
        return UserSettings.getIntOrDefault("txt_read_read_model", 0);
    }

    public static void setReadModel(int model) {
        UserSettings.putInt("txt_read_read_model", model);
    }

    public static int getScreenShutTimeType() {
        // Falls back to type 2 when nothing has been stored; setScreenShutTimeType stores any int
        // it is given without a range check.
        return UserSettings.getIntOrDefault("txtread_screen_shut_timetype", 2);
    }

    public static void setScreenShutTimeType(int timeType) {
        UserSettings.putInt("txtread_screen_shut_timetype", timeType);
    }

    public static void setVolumePageConfig(boolean shown) {
        UserSettings.putFlag("txtread_is_volume_page_config", shown);
    }

    /** Same as isBottomInfoShown. */
    public static boolean isShowBottomInfo() {
        // Each alias reads the same key as the method it calls, so both names always report the
        // same stored value.
        return isBottomInfoShown();
    }

    /** Same as isStartBarConfigShown. */
    public static boolean isShowStateBar() {
        return isStartBarConfigShown();
    }

    /** Same as isVolumePageConfig. */
    public static boolean isVolumeKeyPage() {
        return isVolumePageConfig();
    }
}
