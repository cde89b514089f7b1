/*
 * Adds card layout values to the shared ad list and cursor of AdListDescriptor; the size setters
 * fill the cover getters.
 */
package com.soltetia.cartoon.common.view.adview;

/**
 * Data of VerticalMangaAdView, an ad card in a comic column: the ads and cursor, the card's
 * column, its cover size, and whether the chapter-style label shows.
 */
public class MangaAdDescriptor extends AdListDescriptor implements AbstractAdView.AdSource {

    private int column;
    private int coverWidth;
    private int coverHeight;
    private boolean fixedSize;
    /**
     * No method here writes it, so isShowLabel returns true.
     */
    private boolean showLabel = true;

    public int getColumn() {
        return column;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    /**
     * Stores the cover width that getCoverWidth reads; setHeight does the same for the height.
     */
    public void setWidth(int width) {
        this.coverWidth = width;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setHeight(int height) {
        this.coverHeight = height;
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    /**
     * Moves the inherited cursor to index.
     */
    public void setIndex(int index) {
        setCurrentIndex(index);
    }
}
