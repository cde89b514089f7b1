/*
 * Keeps per-user typed values through PreferenceFacade, which, unlike AppSettings, stores
 * booleans, ints, longs and strings in their own types. Getters take a default for absent keys,
 * and several keys carry an id or a caller's key as a suffix. The list of chosen subcategories is
 * kept as a JSON string that FastJsonTools builds and parses. A few methods reach into
 * AppSettings, either for a fallback value or for a flag kept there.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.SubCategorysBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.brinotor.http.util.FastJsonTools;

import java.util.ArrayList;

public class UserSettings {

    public static boolean isFlagSet(final String key) {
        // Unlike AppSettings.isFlagSet, an absent key reads false here.
        return UserSettings.getFlag(key, false);
    }

    public static boolean getFlag(String keyName, boolean def) {
        return PreferenceFacade.getBooleanOr(keyName, def);
    }

    public static int getInt(final String key) {
        return UserSettings.getIntOrDefault(key, 0);
    }

    public static int getIntOrDefault(String keyName, int def) {
        return PreferenceFacade.getIntOr(keyName, def);
    }

    public static long getLong(final String key) {
        return UserSettings.getLongOrDefault(key, 0);
    }

    public static long getLongOrDefault(String keyName, long def) {
        return PreferenceFacade.getLongOr(keyName, def);
    }

    public static String getString(final String key) {
        return UserSettings.getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String keyName, String def) {
        return PreferenceFacade.getStringOr(keyName, def);
    }

    public static long getSectionLastUpdateTime(final int mangaId) {
        return UserSettings.getLong("section_last_update_time" + mangaId);
    }

    public static int getPaymentInvolvement() {
        // The AppSettings value under the same key is read on every call but serves only as the
        // default, so a value saved by setInvolvedInPayment wins; when neither store has the key,
        // the result is 0.
        return UserSettings.getIntOrDefault("isinvolvedinpayment", AppSettings.getIntOrDefault("isinvolvedinpayment", 0));
    }

    public static ArrayList<SubCategorysBean> getMySubCategories(boolean isNovel) {
        String json = UserSettings.getStringOrDefault(isNovel ? "my_sub_category_book" : "my_sub_category_manga", "");
        // A blank string means no list was saved and gives null. saveMySubCategories never stores
        // a blank string: it writes "[]" for a null list, so after such a save this method parses
        // "[]" instead of returning null.
        if (StringUtils.isBlank(json)) {
            return null;
        } else {
            return FastJsonTools.parseList(json, SubCategorysBean.class);
        }
    }

    public static int getReceiveRewardStatus(String key) {
        // A blank key gives -1 without a lookup, the same value a key with no saved status
        // returns.
        if(StringUtils.isBlank(key)){
            return -1;
        }
        return UserSettings.getIntOrDefault("receiveReward_" + key, -1);
    }

    public static long getWelfareTimestamp() {
        // -1 stands for a timestamp that was never saved.
        return UserSettings.getLongOrDefault("key_welfare", -1);
    }

    public static void clearReceiveReward(String key) {
        if (StringUtils.isBlank(key)) return;
        // Removes the entry through the preferences editor directly; apply changes the in-memory
        // values at once and writes them to disk in the background.
        PreferenceFacade.getPreferences(ManhuarenApplication.getInstance())
                .edit()
                .remove("receiveReward_" + key)
                .apply();
    }

    public static void setInvolvedInPayment() {
        UserSettings.putInt("isinvolvedinpayment", 1);
    }

    public static void saveMySubCategories(boolean isNovel, ArrayList<SubCategorysBean> mySubCategorys) {
        if (mySubCategorys == null) {
            UserSettings.putString(isNovel ? "my_sub_category_book" : "my_sub_category_manga", "[]");
        } else {
            UserSettings.putString(isNovel ? "my_sub_category_book" : "my_sub_category_manga", FastJsonTools.toJson(mySubCategorys));
        }
    }

    public static void saveReceiveReward(String key, int value) {
        // Blank keys are ignored, matching the reader, which never looks them up.
        if (StringUtils.isBlank(key)) return;
        UserSettings.putInt("receiveReward_" + key, value);
    }

    public static void saveWelfareTimestamp(long timestamps) {
        UserSettings.putLong("key_welfare", timestamps);
    }

    public static void putFlag(String keyName, boolean flag) {
        PreferenceFacade.putBoolean(keyName, flag);
    }

    public static void putInt(String keyName, int number) {
        PreferenceFacade.putInt(keyName, number);
    }

    public static void putLong(String keyName, long number) {
        PreferenceFacade.putLong(keyName, number);
    }

    public static void putString(String keyName, String save) {
        PreferenceFacade.putString(keyName, save);
    }

    public static void saveSectionLastUpdateTime(final int mangaId, long timestamp) {
        // The key is the prefix plus the id, so mangaId 15 gives "section_last_update_time15", the
        // key getSectionLastUpdateTime reads.
        UserSettings.putLong("section_last_update_time" + mangaId, timestamp);
    }

    public static void saveTxtSectionLastUpdateTime(final int bookId, long timestamp) {
        // The separate "txt_" prefix keeps book timestamps apart from manga timestamps that share
        // the same number.
        UserSettings.putLong("txt_section_last_update_time" + bookId, timestamp);
    }

    /** Same as getFlag. */
    public static boolean getBoolean(String keyName, boolean def) {
        return getFlag(keyName, def);
    }

    /** Same as putFlag. */
    public static void putBoolean(String keyName, boolean flag) {
        putFlag(keyName, flag);
    }

    /**
     * Forgets that the new-user gift popup was shown (the "showGiftView" flag HomeActivity sets
     * when it is closed), so it can show again while the gift activity is not finished.
     */
    public static void resetGiftRecord() {
        // Writes through AppSettings, not this class's PreferenceFacade, so the flag must be read
        // back with AppSettings methods.
        AppSettings.putBoolean("showGiftView", false);
    }
}
