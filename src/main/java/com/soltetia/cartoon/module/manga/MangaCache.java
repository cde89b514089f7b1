package com.soltetia.cartoon.module.manga;

import com.soltetia.cartoon.entity.GetSearchBookEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Shared static manga list caches and flags.
 */
public class MangaCache {
    /**
     * Static maps live as long as the process; entries stay until a caller removes them.
     */
    public static HashMap<String, List<HomeMangaMoreResultEntity>> homeMoreCache = new HashMap<>();
    public static HashMap<String, List<GetSearchBookEntity>> searchBookCache = new HashMap<>();
    public static int pageCount;
    public static boolean isSearchLoading;
    public static boolean isHomeLoading;
}
