/*
 * Callbacks for the reader's position. Implementers supply four methods, and each of the seven
 * default methods is an alias that forwards its arguments to one of them, so callers may use any
 * name.
 */
package com.soltetia.cartoon.common.impl;

import com.soltetia.cartoon.bean.InterstitialMangaBean;
import com.soltetia.cartoon.entity.ReadMangaEntity;

/**
 * 阅读页当前页变化：翻到某页、到达第一页/最后一页、显示插页。
 */
public interface MangaCurrentListener {

    void onCurrentItemChanged(ReadMangaEntity readMangaEntity);

    void onReachFirstItem(ReadMangaEntity readMangaEntity);

    void onReachLastItem(ReadMangaEntity readMangaEntity);

    void onInterstitialShown(InterstitialMangaBean currentInterstitial, boolean isUpDown);

    /**
     * onPageChanged and onCurrentEntity both end in onCurrentItemChanged, so an implementer sees
     * one call whichever name the reader uses.
     */
    default void onPageChanged(ReadMangaEntity readMangaEntity) {
        onCurrentItemChanged(readMangaEntity);
    }

    default void onCurrentEntity(ReadMangaEntity readMangaEntity) {
        onCurrentItemChanged(readMangaEntity);
    }

    /**
     * onFirstPage and onReachTop both map to onReachFirstItem; onLastPage and onReachBottom
     * likewise map to onReachLastItem.
     */
    default void onFirstPage(ReadMangaEntity readMangaEntity) {
        onReachFirstItem(readMangaEntity);
    }

    default void onReachTop(ReadMangaEntity readMangaEntity) {
        onReachFirstItem(readMangaEntity);
    }

    default void onLastPage(ReadMangaEntity readMangaEntity) {
        onReachLastItem(readMangaEntity);
    }

    default void onReachBottom(ReadMangaEntity readMangaEntity) {
        onReachLastItem(readMangaEntity);
    }

    default void showInterstitial(InterstitialMangaBean currentInterstitial, boolean isUpDown) {
        onInterstitialShown(currentInterstitial, isUpDown);
    }
}
