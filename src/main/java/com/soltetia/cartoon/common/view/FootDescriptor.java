/*
 * Holds four footer strings with defaults. Pull and loading have no setters, so they always keep
 * their defaults.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * Texts of the list footer (FootView) for its four states, worded by the way the callers use them:
 * pull shows while a page loads, loading is a failed load (a tap on it retries), error and no-more
 * are the end of the list. The end text is the one callers may replace.
 */
public class FootDescriptor implements ViewDescriptor {

    private String pullText = "正在加载...";
    private String loadingText = "加载失败，点击重试";
    private String errorText = "没有更多了";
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

    /**
     * Replaces the error and no-more texts together; they start out equal, and passing null makes
     * both null.
     */
    public void setEndText(String endText) {
        this.errorText = endText;
        this.noMoreText = endText;
    }
}
