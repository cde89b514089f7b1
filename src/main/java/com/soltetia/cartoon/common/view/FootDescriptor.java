package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * Texts of the list footer (FootView) for its four states: before loading, loading, failed and
 * nothing more to load. The last one is the "end" text callers may replace.
 */
public class FootDescriptor implements ViewDescriptor {

    private String pullText = "上拉加载更多";
    private String loadingText = "正在加载...";
    private String errorText = "加载失败，点击重试";
    private String noMoreText = "没有更多了";

    public String getPullText() {
        return pullText;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getNoMoreText() {
        return noMoreText;
    }

    public void setEndText(String endText) {
        this.noMoreText = endText;
    }
}
