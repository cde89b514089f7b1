/*
 * Adds list-row values to the ads and cursor of AdListDescriptor. The row's place comes from the
 * inherited position, read through getIndex, while setAdIndex moves the inherited ad cursor, so
 * the two indexes are separate.
 */
package com.soltetia.cartoon.common.view.adview;

/**
 * Data of MangaListAdView, an ad row in a comic list: the ads and cursor, the statistics tag, the
 * image size, the section label and whether it shows, and whether loading waits for the list to
 * stop scrolling.
 */
public class MangaListAdDescriptor extends AdListDescriptor implements AbstractAdView.AdSource {

    private String adTag;
    private int mangaId;
    private int imageWidth;
    private int imageHeight;
    private String label;
    private boolean showSection;
    private boolean scrolling;

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public int getMangaId() {
        return mangaId;
    }

    /**
     * The row's position in the list.
     */
    public int getIndex() {
        return getPosition();
    }

    public void setAdIndex(int adIndex) {
        // Sets the ad cursor, not the row position that getIndex reads.
        setCurrentIndex(adIndex);
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setWidth(int width) {
        this.imageWidth = width;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setHeight(int height) {
        this.imageHeight = height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isShowSection() {
        return showSection;
    }

    /**
     * Writes the flag that isShowSection reads; the two names differ but share one field.
     */
    public void setShowNewest(boolean showNewest) {
        this.showSection = showNewest;
    }

    /**
     * While the list scrolls, loading is left for later.
     */
    public boolean isLazyLoad() {
        // Returns exactly the last value passed to setScrolling, and false until it is first set.
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
}
