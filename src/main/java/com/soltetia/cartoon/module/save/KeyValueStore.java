/*
 * Stores and reads JSON strings through KeyValueStrDao, keyed by an integer type plus a string id,
 * with a time string saved alongside. The three save methods differ only in defaults: saveJson
 * fills both id and time with "0", and saveJsonWithId keeps the given id with time "0". clearType
 * deletes by type alone.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.KeyValueStrDao;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyValueStore {

    public static void saveJson(String jsonStr, int type) {
        // All saveJson calls for a type use the id "0", so getItem(type, "0") is how their value
        // is read back.
        KeyValueStrDao.saveStr(jsonStr, type, "0", String.valueOf(0));
    }

    public static void saveJsonWithId(String jsonStr, int type, String id) {
        KeyValueStrDao.saveStr(jsonStr, type, id, String.valueOf(0));
    }

    public static void saveJsonWithTime(String jsonStr, int type, String id, String time) {
        KeyValueStrDao.saveStr(jsonStr, type, id, time);
    }

    public static String getItem(int type, String id) {
        return KeyValueStrDao.getStr(type, id);
    }

    public static ArrayList<HashMap<String, String>> getItemList(int type) {
        return KeyValueStrDao.getStrList(type);
    }

    public static void deleteItem(int type, String id) {
        KeyValueStrDao.deleteStr(type, id);
    }

    public static void clearType(int type) {
        KeyValueStrDao.deleteStrByKey(type);
    }

    /** Same as getItemList. */
    public static ArrayList<HashMap<String, String>> queryByType(int type) {
        return getItemList(type);
    }
}
