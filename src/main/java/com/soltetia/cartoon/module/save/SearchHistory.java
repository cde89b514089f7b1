package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.SearchRecordDao;

import java.util.ArrayList;

/**
 * Thin static wrapper; all storage and ordering are left to SearchRecordDao.
 * The callers' roles: removeSearchHistory runs before every search and takes the keyword out of its
 * old place, recording it again as the newest; addSearchHistory is the delete icon of a history row.
 */
public class SearchHistory {

    public static void clearSearchHistory() {
        SearchRecordDao.clearSearchRecords();
    }

    public static void addSearchHistory(String search) {
        SearchRecordDao.deleteSearchRecord(search);
    }

    /**
     * The limit is passed unchanged to the query.
     */
    public static ArrayList<String> getSearchHistory(int limit) {
        return SearchRecordDao.getSearchRecords(limit);
    }

    public static void removeSearchHistory(String search) {
        SearchRecordDao.saveSearchRecord(search);
    }

    /** Records the keyword as the newest, like removeSearchHistory. */
    public static void saveKeyword(String search) {
        removeSearchHistory(search);
    }

    /** Same as getSearchHistory. */
    public static ArrayList<String> getRecentKeywords(int limit) {
        return getSearchHistory(limit);
    }

    /** Same as clearSearchHistory. */
    public static void clearAll() {
        clearSearchHistory();
    }
}
