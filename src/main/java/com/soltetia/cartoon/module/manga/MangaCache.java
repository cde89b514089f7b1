package com.soltetia.cartoon.module.manga;

import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.entity.GetSearchBookEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;

import java.util.HashMap;
import java.util.List;

/**
 * MangaCache - In-memory cache for manga data shared across the manga module.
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

    /**
     * Process-wide static state held in plain HashMaps with no locking.
     */
    public static String currentBasePath = null;

    public static HashMap<Integer, Integer> mangaCountMap = new HashMap<>();

    public static HashMap<Integer, GetSectionsBean> mangaSectionsMap = new HashMap<>();
}
