/*
 * Mutable bean describing one home-feed entry for a ViewDescriptor-based list: it holds an
 * optional TTFeedAd next to manga fields (id, title, image URL, novel flag, staId) and a loading
 * flag, all stored by plain setters without checks.
 */
package com.soltetia.cartoon.fragments.home;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soltetia.cartoon.base.ViewDescriptor;

public class HomeFeedItem implements ViewDescriptor {
    private int itemId;
    //    ad
    private TTFeedAd feedAd;

    private int mangaId;
    private String title;
    private String imageUrl;

    private boolean isNovel;
    private String staId;

    /**
     * Starts true, so a freshly built item reports loading until setShowLoading(false) is called.
     */
    private boolean showLoading = true;

    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    public int getItemId() {
        return itemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getStaId() {
        return staId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNovel() {
        return isNovel;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setFeedAd(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setNovel(boolean novel) {
        isNovel = novel;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setStaId(String staId) {
        this.staId = staId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
