/*
 * Reads and writes app-level settings as strings through ConfigFacade: every setter turns its
 * value into a string (booleans become "true" or "false", ints their decimal digits), and every
 * getter reads the string back and hands it, with a default, to a StringUtils parser. Named
 * getters and setters pair up by sharing one literal key, some with an id appended, so a reader
 * only sees what its partner wrote when both spell the key the same way.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.file.ConfigFacade;

public class AppSettings {
    public static boolean isFlagSet(final String key) {
        // A key that was never written reads as true here, because true is the default passed on.
        return AppSettings.getFlagOrDefault(key, true);
    }

    public static boolean getFlagOrDefault(String key, boolean value) {
        return StringUtils.toBooleanOr(ConfigFacade.getStringValue(key), value);
    }

    public static int getInt(final String key) {
        return AppSettings.getIntOrDefault(key, 0);
    }

    public static int getIntOrDefault(String key, int value) {
        return StringUtils.toIntOr(ConfigFacade.getStringValue(key), value);
    }

    public static boolean isFlagEnabled(final String key) {
        // Uses the same default of true and the same lookup as isFlagSet; getFlagValue repeats
        // getFlagOrDefault.
        return AppSettings.getFlagValue(key, true);
    }

    public static boolean getFlagValue(String key, boolean value) {
        return StringUtils.toBooleanOr(ConfigFacade.getStringValue(key), value);
    }

    public static String getString(final String key) {
        return AppSettings.getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String notValue) {
        String stringValue = ConfigFacade.getStringValue(key);
        // A stored value that StringUtils.isBlank rejects is treated like a missing one, so the
        // default comes back instead.
        return !StringUtils.isBlank(stringValue) ? stringValue : notValue;
    }

    public static boolean isFirstHomeFragment() {
        return AppSettings.getFlagOrDefault("is_first_homtfrg", true);
    }

    public static String getHomeCollectAlertVersion() {
        return AppSettings.getStringOrDefault("home_collect_alert_version", "");
    }

    public static String getPromotionNotShown(int activityId) {
        // The key is built per activity: activityId 7 reads "home_promotion_threedays_not_show_7",
        // the same key setPromotionNotShown writes for 7.
        return AppSettings.getString("home_promotion_threedays_not_show_" + activityId);
    }

    public static int getReserveDialogShown(final int mangaId) {
        // Gives -1 until setReserveDialogShown has run for this mangaId, after which the stored 1
        // comes back.
        return AppSettings.getIntOrDefault("IS_SHOW_RESERVE_DALOG_" + mangaId, -1);
    }

    public static int getCollectMomentShown() {
        return AppSettings.getIntOrDefault("is_show_collect_moment", 1);
    }

    public static int getReadHistoryMomentShown() {
        return AppSettings.getIntOrDefault("is_show_read_history_moment", 1);
    }

    public static void setFirstHomeFragment(boolean firstHomeFragment) {
        AppSettings.putBoolean("is_first_homtfrg", firstHomeFragment);
    }

    public static void setHomeCollectAlertVersion(String version) {
        AppSettings.putString("home_collect_alert_version", version);
    }

    public static void setPromotionNotShown(String data, int activityId) {
        AppSettings.putString("home_promotion_threedays_not_show_" + activityId, data);
    }

    public static void setReserveDialogShown(final int mangaId) {
        AppSettings.putInt("IS_SHOW_RESERVE_DALOG_" + mangaId, 1);
    }

    public static void setCollectMomentShown(int isShowMoment) {
        AppSettings.putInt("is_show_collect_moment", isShowMoment);
    }

    public static void setReadHistoryMomentShown(int isShowMoment) {
        AppSettings.putInt("is_show_read_history_moment", isShowMoment);
    }

    public static void putBoolean(String key, boolean value) {
        // The boolean is stored in its string form, so a later isFlagSet or getFlagOrDefault on
        // the same key parses "true" or "false".
        ConfigFacade.setValue(key, value+"");
    }

    public static void putInt(String key, int value) {
        ConfigFacade.setValue(key, value+"");
    }

    public static void putFlag(String key, boolean value) {
        ConfigFacade.setValue(key, value+"");
    }

    public static void putString(String key, String value) {
        ConfigFacade.setValue(key, value);
    }

    /** Same as getFlagOrDefault. */
    public static boolean getBoolean(String key, boolean defValue) {
        return getFlagOrDefault(key, defValue);
    }
}
