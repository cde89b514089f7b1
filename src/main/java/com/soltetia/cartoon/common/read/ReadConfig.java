/*
 * Static accessors for reader and download preferences, each reading or writing one key in
 * UserSettings with a fixed default. A few defaults come from elsewhere: two flags fall back to
 * AppSettings and the screen flag depends on the screen size. The two orientation getters migrate
 * an unset value from AppSettings and store the result. Each getter and its setter must use
 * identical key strings, since nothing else ties the pair together.
 */
package com.soltetia.cartoon.common.read;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.UserSettings;

public class ReadConfig {
    public static final int NONE_VALUE = -1;
    public static final int UNSET_VALUE = -2;

    public static int getAutoTime() {
        // Defaults to 1 when never stored.
        return UserSettings.getIntOrDefault("read_auto_time_config", 1);
    }

    public static int getHorizontalReadMode() {
        // FIRST works as the not-yet-chosen marker. The first read maps it to THIRD when the
        // app-wide read_hor_mode_config is 1 and to SECOND otherwise. It writes that value back so
        // later reads return it directly. Storing FIRST through the setter repeats the migration
        // on the next read.
        int mode = UserSettings.getIntOrDefault("horizontal_read_mode_config", ReadOrientation.FIRST);
        if (mode == ReadOrientation.FIRST) {
            if (AppSettings.getIntOrDefault("read_hor_mode_config", 0) == 1) {
                setHorizontalReadMode(ReadOrientation.THIRD);
                mode = ReadOrientation.THIRD;
            } else {
                setHorizontalReadMode(ReadOrientation.SECOND);
                mode = ReadOrientation.SECOND;
            }
        }
        return mode;
    }

    public static int getReadMode() {
        return UserSettings.getIntOrDefault("read_mode_config", ReadStyle.SECOND);
    }

    /**
     * get read light volume
     */
    public static int getLightVolume() {
        // Defaults to 40 when never stored.
        return UserSettings.getIntOrDefault("read_light_volume_config", 40);
    }

    public static int getVerticalReadMode() {
        // Same migration as getHorizontalReadMode, driven by the app-wide read_is_portrait_config
        // flag: set gives SECOND, unset gives THIRD.
        int mode = UserSettings.getIntOrDefault("vertical_read_mode_config", ReadOrientation.FIRST);
        if (mode == ReadOrientation.FIRST) {
            if (AppSettings.isFlagEnabled("read_is_portrait_config")) {
                setVerticalReadMode(ReadOrientation.SECOND);
                mode = ReadOrientation.SECOND;
            } else {
                setVerticalReadMode(ReadOrientation.THIRD);
                mode = ReadOrientation.THIRD;
            }
        }
        return mode;
    }

    public static boolean isChapterAlertEnabled() {
        // This getter and setChapterAlertEnabled share this exact key, spelling included.
        return UserSettings.getFlag("read_is_chpater_alert_config", false);
    }

    public static boolean isClipWhiteEnabled() {
        return UserSettings.getFlag("read_clip_white_config", false);
    }

    public static boolean isDownloadWifi() {
        // Falls back to the app-wide download_config flag when the user has never chosen.
        return UserSettings.getFlag("download_config", AppSettings.isFlagSet("download_config"));
    }

    public static boolean isFilterEpisodeEnabled() {
        return UserSettings.getFlag("read_is_filter_episode_config", false);
    }

    public static boolean isFirstEpisodeAlertEnabled() {
        return UserSettings.getFlag("read_is_first_episode_alert_config", true);
    }

    public static boolean isTipFirstHorizontal() {
        return UserSettings.getFlag("tip_first_horizontal_config", true);
    }

    public static boolean isTipFirstLeftRight() {
        return UserSettings.getFlag("tip_first_left_right_config", true);
    }

    public static boolean isTipFirstVertical() {
        return UserSettings.getFlag("tip_first_vertical_config", true);
    }

    public static boolean isHorizontalScreen() {
        // Without a stored choice, defaults to true on screens whose width or height is at most
        // 480 pixels.
        return UserSettings.getFlag("read_mode_screen_config",
                ManhuarenApplication.getScreenHeight() <= 480 || ManhuarenApplication.getScreenWidth() <= 480);
    }

    public static boolean isRemoveAnimations() {
        return UserSettings.getFlag("read_is_remove_animations_config", false);
    }

    public static boolean isNightModeVisible() {
        return UserSettings.getFlag("read_is_show_night_mode_config", false);
    }

    public static boolean isScrawlVisible() {
        return UserSettings.getFlag("read_is_show_scrawl_config", false);
    }

    public static boolean isSectionVisible() {
        return UserSettings.getFlag("read_is_show_section_config", true);
    }

    public static boolean isStatusBarVisible() {
        return UserSettings.getFlag("read_is_show_start_bar_config", false);
    }

    public static boolean isSteepModeEnabled() {
        return UserSettings.getFlag("read_is_steep_mode_config", false);
    }

    public static boolean isTimePowerVisible() {
        return UserSettings.getFlag("is_show_time_power", true);
    }

    public static boolean isUpdateAlertEnabled() {
        // Falls back to the app-wide update_alert_config flag.
        return UserSettings.getFlag("update_alert_config", AppSettings.isFlagSet("update_alert_config"));
    }

    public static boolean isVolumePageEnabled() {
        return UserSettings.getFlag("read_is_volume_page_config", true);
    }

    public static void resetFirstEpisodeAlert() {
        // Stores false, so isFirstEpisodeAlertEnabled stops returning its default of true.
        UserSettings.putFlag("read_is_first_episode_alert_config", false);
    }

    public static void setAutoTime(int autoTime) {
        UserSettings.putInt("read_auto_time_config", autoTime);
    }

    public static void setChapterAlertEnabled(boolean isChapterAlert) {
        UserSettings.putFlag("read_is_chpater_alert_config", isChapterAlert);
    }

    public static void setClipWhiteEnabled(boolean isClipWhite) {
        UserSettings.putFlag("read_clip_white_config", isClipWhite);
    }

    public static void setDownloadWifi(boolean isDownloadWifi) {
        // Also updates the in-memory AppConfig default, so the change takes effect there as well
        // as in the stored flag.
        AppConfig.ENABLED_DEFAULT = isDownloadWifi;
        UserSettings.putFlag("download_config", isDownloadWifi);
    }

    public static void setFilterEpisodeEnabled(boolean isFilterEpisode) {
        // Changing the filter setting, either way, also turns the first-episode alert off.
        resetFirstEpisodeAlert();
        UserSettings.putFlag("read_is_filter_episode_config", isFilterEpisode);
    }

    public static void setTipFirstHorizontal(boolean value) {
        UserSettings.putFlag("tip_first_horizontal_config", value);
    }

    public static void setTipFirstLeftRight(boolean value) {
        UserSettings.putFlag("tip_first_left_right_config", value);
    }

    public static void setTipFirstVertical(boolean value) {
        UserSettings.putFlag("tip_first_vertical_config", value);
    }

    public static void setHorizontalReadMode(int readMode) {
        UserSettings.putInt("horizontal_read_mode_config", readMode);
    }

    public static void setHorizontalScreen(boolean isHorizontalScreen) {
        UserSettings.putFlag("read_mode_screen_config", isHorizontalScreen);
    }

    public static void setNightModeVisible(boolean isShowNightMode) {
        UserSettings.putFlag("read_is_show_night_mode_config", isShowNightMode);
    }

    public static void setRemoveAnimations(boolean isRemoveAnimations) {
        UserSettings.putFlag("read_is_remove_animations_config", isRemoveAnimations);
    }

    public static void setScrawlVisible(boolean isShowScrawl) {
        UserSettings.putFlag("read_is_show_scrawl_config", isShowScrawl);
    }

    public static void setSectionVisible(boolean isShowSection) {
        UserSettings.putFlag("read_is_show_section_config", isShowSection);
    }

    public static void setStatusBarVisible(boolean showStateBar) {
        UserSettings.putFlag("read_is_show_start_bar_config", showStateBar);
    }

    public static void setSteepModeEnabled(boolean isShowSteepMode) {
        UserSettings.putFlag("read_is_steep_mode_config", isShowSteepMode);
    }

    public static void setTimePowerVisible(boolean showTimeAndPower) {
        UserSettings.putFlag("is_show_time_power", showTimeAndPower);
    }

    public static void setUpdateAlertEnabled(boolean updateRemind) {
        UserSettings.putFlag("update_alert_config", updateRemind);
    }

    public static void setVolumePageEnabled(boolean isVolumePage) {
        UserSettings.putFlag("read_is_volume_page_config", isVolumePage);
    }

    public static void setVerticalReadMode(int readMode) {
        UserSettings.putInt("vertical_read_mode_config", readMode);
    }

    public static void setReadMode(int gesture) {
        UserSettings.putInt("read_mode_config", gesture);
    }

    /**
     * set read light volume
     */
    public static void setLightVolume(int readLight) {
        UserSettings.putInt("read_light_volume_config", readLight);
    }

    /**
     * Values 0 to 2 stored by the orientation mode setters. The getters treat FIRST as unset.
     */
    public interface ReadOrientation {
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }

    /**
     * Values for getReadMode and setReadMode, with SECOND as the default.
     */
    public interface ReadStyle {
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }

    public interface ReadDirection {
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }
}
