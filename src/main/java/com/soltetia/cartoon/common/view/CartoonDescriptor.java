/*
 * Plain data holder with many alias accessors. Several getters and setters read or write one field
 * under different names, so setMangaName and setName overwrite each other, and getCartoonName
 * returns whichever of them was called last. getId is the only derived value; it picks mangaId or
 * promoteId by type. Every field starts at its Java default except gravity.
 */
package com.soltetia.cartoon.common.view;

import android.view.Gravity;
import com.soltetia.cartoon.base.ViewDescriptor;

/**
 * One comic (or promotion) card for CartoonView and HomeCartoonView. type 0 is a comic, anything else a promotion; getId gives the comic id or the promotion id accordingly. Several callers use other names for the same value (name/mangaName/cartoonName, newest content/section/content, ...).
 */
public class CartoonDescriptor implements ViewDescriptor {

    /**
     * 0 selects the comic branch of getId; every other value, negatives included, selects the
     * promotion id.
     */
    private int type;
    /**
     * Stored whatever the type is; only getId chooses between this and promoteId.
     */
    private int mangaId;
    private int promoteId;
    /**
     * Returned by getName, getMangaName and getCartoonName.
     */
    private String name;
    /**
     * Also returned by getMangaCover; setMangaCover writes it too.
     */
    private String coverUrl;
    /**
     * Also read and written as mangaAuthor.
     */
    private String author;
    /**
     * Returned by four getters: getNewestContent, getMangaNewestContent, getSection and
     * getContent.
     */
    private String newestContent;
    /**
     * Separate from newestContent, so the text can be set while it is marked hidden.
     */
    private boolean showNewestContent;
    /**
     * Also returned by getCartoonType.
     */
    private int style;
    /**
     * Also returned by getUpdatePoint.
     */
    private int newestFlag;
    /**
     * One flag is behind isShowTime, isShowUpdate and isShowUpdateText, so the time and the update
     * text cannot be switched separately.
     */
    private boolean showTime;
    /**
     * Also returned by getUpdateText.
     */
    private String timeText;
    private boolean showRank;
    private boolean showHot;
    private int hotCount;
    /**
     * An int flag, also returned by getOverState.
     */
    private int isOver;
    /**
     * An int, not a boolean, also returned by getAdMark; adSignUrl is returned by getAdMarkUrl.
     */
    private int isShowAdSign;
    private String adSignUrl;
    private String overIconUrl;
    /**
     * Also returned by getViewIndex.
     */
    private int position;
    private String themeTitle;
    /**
     * Promotion fields have alias getters: logo is getPromoteIconUrl, title is getPromoteName,
     * image is getPromoteCoverUrl and skip type is getPromoteType.
     */
    private String promoteLogo;
    private String promoteTitle;
    private String promoteImage;
    private int promoteSkipType;
    private String promoteRouteUrl;
    /**
     * Route url and params stay raw strings here and are parsed only where the route is opened.
     */
    private String promoteRouteParams;
    /**
     * Written only by setCoverMargin; read through hasCoverMargin or isShowCoverMargin.
     */
    private boolean coverMargin;
    /**
     * Defaults to start with vertical centring; getNameGravity returns the same field.
     */
    private int gravity = Gravity.START|Gravity.CENTER_VERTICAL;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(int promoteId) {
        this.promoteId = promoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMangaName() {
        return name;
    }

    /**
     * Shares the field behind setName, so the last of the two calls wins.
     */
    public void setMangaName(String mangaName) {
        this.name = mangaName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMangaCover() {
        return coverUrl;
    }

    /**
     * Shares the field behind setCoverUrl.
     */
    public void setMangaCover(String mangaCover) {
        this.coverUrl = mangaCover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMangaAuthor() {
        return author;
    }

    /**
     * Shares the field behind setAuthor.
     */
    public void setMangaAuthor(String mangaAuthor) {
        this.author = mangaAuthor;
    }

    public String getNewestContent() {
        return newestContent;
    }

    public void setNewestContent(String newestContent) {
        this.newestContent = newestContent;
    }

    public String getMangaNewestContent() {
        return newestContent;
    }

    /**
     * Shares the field behind setNewestContent, which also feeds getSection and getContent.
     */
    public void setMangaNewestContent(String mangaNewestContent) {
        this.newestContent = mangaNewestContent;
    }

    public boolean isShowNewestContent() {
        return showNewestContent;
    }

    public void setShowNewestContent(boolean showNewestContent) {
        this.showNewestContent = showNewestContent;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getNewestFlag() {
        return newestFlag;
    }

    public void setNewestFlag(int newestFlag) {
        this.newestFlag = newestFlag;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public int getHotCount() {
        return hotCount;
    }

    public void setHotCount(int hotCount) {
        this.hotCount = hotCount;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsShowAdSign() {
        return isShowAdSign;
    }

    public void setIsShowAdSign(int isShowAdSign) {
        this.isShowAdSign = isShowAdSign;
    }

    public String getAdSignUrl() {
        return adSignUrl;
    }

    public void setAdSignUrl(String adSignUrl) {
        this.adSignUrl = adSignUrl;
    }

    public String getOverIconUrl() {
        return overIconUrl;
    }

    public void setOverIconUrl(String overIconUrl) {
        this.overIconUrl = overIconUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public String getPromoteLogo() {
        return promoteLogo;
    }

    public void setPromoteLogo(String promoteLogo) {
        this.promoteLogo = promoteLogo;
    }

    public String getPromoteTitle() {
        return promoteTitle;
    }

    public void setPromoteTitle(String promoteTitle) {
        this.promoteTitle = promoteTitle;
    }

    public String getPromoteImage() {
        return promoteImage;
    }

    public void setPromoteImage(String promoteImage) {
        this.promoteImage = promoteImage;
    }

    public int getPromoteSkipType() {
        return promoteSkipType;
    }

    public void setPromoteSkipType(int promoteSkipType) {
        this.promoteSkipType = promoteSkipType;
    }

    public String getPromoteRouteUrl() {
        return promoteRouteUrl;
    }

    public void setPromoteRouteUrl(String promoteRouteUrl) {
        this.promoteRouteUrl = promoteRouteUrl;
    }

    public String getPromoteRouteParams() {
        return promoteRouteParams;
    }

    public void setPromoteRouteParams(String promoteRouteParams) {
        this.promoteRouteParams = promoteRouteParams;
    }

    public void setCoverMargin(boolean coverMargin) {
        this.coverMargin = coverMargin;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
    public int getId() {
        // For example, type 0 with mangaId 12 and promoteId 7 gives 12; type 1 gives 7.
        return type == 0 ? mangaId : promoteId;
    }

    public String getCartoonName() {
        return name;
    }

    public int getCartoonType() {
        return style;
    }

    public String getSection() {
        return newestContent;
    }

    public String getContent() {
        return newestContent;
    }

    public boolean isShowUpdate() {
        return showTime;
    }

    public boolean isShowUpdateText() {
        return showTime;
    }

    public String getUpdateText() {
        return timeText;
    }

    public int getOverState() {
        return isOver;
    }

    public int getUpdatePoint() {
        return newestFlag;
    }

    public int getAdMark() {
        return isShowAdSign;
    }

    public String getAdMarkUrl() {
        return adSignUrl;
    }

    public int getViewIndex() {
        return position;
    }

    public String getPromoteCoverUrl() {
        return promoteImage;
    }

    public String getPromoteIconUrl() {
        return promoteLogo;
    }

    public String getPromoteName() {
        return promoteTitle;
    }

    public int getPromoteType() {
        return promoteSkipType;
    }

    public int getNameGravity() {
        return gravity;
    }

    public boolean hasCoverMargin() {
        return coverMargin;
    }

    public boolean isShowCoverMargin() {
        return coverMargin;
    }
}
