/*
 * Extends the comment-row ad list with display flags for the row. The ad list and cursor live in
 * the parent classes and are reached here under other names.
 */
package com.soltetia.cartoon.common.view.adview;

import com.soltetia.cartoon.entity.AdEntity;

import java.util.ArrayList;

/**
 * Comment-row ad data as the comment lists fill it: the ads and cursor, plus the row's display
 * flags (top line, trailing space, top view, close button) and style.
 */
public class AdDescriptor2 extends TopicDetailCommentAdDescriptor {

    private boolean showLine;
    private boolean showSpace;
    private boolean showTopView;
    private boolean closeable;
    private int style;

    /**
     * Returns the inherited list itself, so changes made through it also show in getAds.
     */
    public ArrayList<AdEntity.Ad.Ads> getAdInfos() {
        return getAds();
    }

    /**
     * Moves the inherited cursor; it is another name for setCurrentIndex.
     */
    public void setAdIndex(int adIndex) {
        setCurrentIndex(adIndex);
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setIsShowSpace(boolean showSpace) {
        this.showSpace = showSpace;
    }

    public void setIsShowTopView(boolean showTopView) {
        this.showTopView = showTopView;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
