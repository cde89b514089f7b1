package com.soltetia.cartoon.module.manga;

import com.soltetia.cartoon.bean.GetSectionsBean;

import java.util.HashMap;

/**
 * MangaCache2 - In-memory cache for manga data shared across the manga module.
 */
public class MangaCache2 {
    /**
     * Process-wide static state held in plain HashMaps with no locking.
     */
    public static String currentBasePath = null;

    public static HashMap<Integer, Integer> mangaCountMap = new HashMap<>();

    public static HashMap<Integer, GetSectionsBean> mangaSectionsMap = new HashMap<>();
}
