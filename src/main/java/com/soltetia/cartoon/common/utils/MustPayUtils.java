/*
 * Looks up a title's must-pay flag from cached detail objects, with separate cache keys for comic
 * and text details; a missing entry returns 0.
 */
package com.soltetia.cartoon.common.utils;

import com.soltetia.cartoon.bean.GetDetailBean;
import com.soltetia.cartoon.bean.GetTxtDetailBean;
import com.soltetia.cartoon.module.save.ChapterCacheStore;

/**
 * @Package com.soltetia.cartoon.common.utils
 */
public class MustPayUtils {

    public static int getMangaMustPay(int mangaId) {
        // The key is the prefix plus the id, so id 12 reads "detailactivity_mangadetail12".
        Object obj = ChapterCacheStore.readCacheObject("detailactivity_mangadetail"
                + mangaId);
        GetDetailBean mangaDetail = (GetDetailBean) obj;
        if (mangaDetail == null) {
            return 0;
        }
        return mangaDetail.getIsMustPay();
    }

    public static int getTxtMustPay(int mangaId) {
        Object obj = ChapterCacheStore.readCacheObject("txtdetailactivity_mangadetail"
                + mangaId);
        // Casting null is allowed, so the null check covers a missing entry.
        GetTxtDetailBean mangaDetail = (GetTxtDetailBean) obj;
        if (mangaDetail == null) {
            return 0;
        }
        return mangaDetail.getIsMustPay();
    }
}
