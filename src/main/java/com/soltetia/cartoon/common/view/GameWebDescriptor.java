/*
 * Plain holder in which getUrl and setUrl are a second name for gameUrl, so either pair reads what
 * the other wrote; every value is stored without checks.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * What GameWebView loads: the game page URL, the game and gift ids it passes on, an optional fixed size (0 for the layout's own) and whether links open in a new page.
 */
public class GameWebDescriptor implements ViewDescriptor {

    private String gameUrl;
    private String gameId;
    private String giftId;
    /**
     * Width and height default to 0, which the class comment takes to mean the layout's own size.
     */
    private int width;
    private int height;
    /**
     * False by default, so links stay in the same page unless this is set.
     */
    private boolean openInNewPage;

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getUrl() {
        return gameUrl;
    }

    public void setUrl(String url) {
        this.gameUrl = url;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOpenInNewPage() {
        return openInNewPage;
    }

    public void setOpenInNewPage(boolean openInNewPage) {
        this.openInNewPage = openInNewPage;
    }
}
