/*
 * Reports clicks in the recommendation area by ClickType and manga id; onClick simply forwards to
 * onRecommendClick.
 */
package com.soltetia.cartoon.common.impl;

/**
 * 阅读末页推荐区的点击。
 */
public interface IReadRecommendListener {

    enum ClickType {
        BACK, COMMENT, MANGA, RESET, SHARE
    }

    void onRecommendClick(ClickType clickType, int mangaId);

    default void onClick(ClickType clickType, int mangaId) {
        onRecommendClick(clickType, mangaId);
    }
}
