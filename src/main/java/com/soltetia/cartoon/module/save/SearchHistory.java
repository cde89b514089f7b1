package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.module.save.collect.SearchRecordDao;

import java.util.ArrayList;

/**
 * Thin static wrapper; all storage and ordering are left to SearchRecordDao.
 */
public class SearchHistory {

    public static void clearSearchHistory() {
        SearchRecordDao.deleteAll();
    }

    public static void addSearchHistory(String search) {
        SearchRecordDao.insert(search);
    }

    /**
     * The limit is passed unchanged to the query.
     */
    public static ArrayList<String> getSearchHistory(int limit) {
        return SearchRecordDao.query(limit);
    }

    public static void removeSearchHistory(String search) {
        SearchRecordDao.delete(search);
    }

}
