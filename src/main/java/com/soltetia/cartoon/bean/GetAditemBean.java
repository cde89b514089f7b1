/*
 * Describes one ad entry: identifiers, an image and icon, a linked manga id, a skip type with
 * route URL and parameters, title and content texts, an integer ad type and an optional Background
 * of color and alpha. Getters and setters only store and return fields. toString prints every
 * field for logging.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetAditemBean implements Serializable{
    /**
     * The explicit serial version keeps earlier serialized instances readable. Background declares
     * its own.
     */
    private static final long serialVersionUID = 2453068849434377909L;
    private int adId;
    private String adImage;
    private String adMangaId;
    /**
     * adSkipType取值类型
     * 0 = 打开积分墙
     * 1 = 打开漫画
     * 2 = 打开网址
     * 3 = 打开小程序码图片
     */
    private String adSkipType;
    private String adRouteUrl;
    private String adRouteParams;
    private String adTitle;
    private String adContent;
    private int adType;
    private String icon;
    private Background background;

    public String getAdContent() {
        return adContent;
    }

    public int getAdId() {
        return adId;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdMangaId() {
        return adMangaId;
    }

    public String getAdRouteParams() {
        return adRouteParams;
    }

    public String getAdRouteUrl() {
        return adRouteUrl;
    }

    /**
     * Returns the skip code as a String, so the codes listed at the field compare as text, for
     * example "2" rather than the int 2.
     */
    public String getAdSkipType() {
        return adSkipType;
    }

    public String getAdTitle() {
        return adTitle;
    }
    public int getAdType() {
        return adType;
    }

    public Background getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdMangaId(String adMangaId) {
        this.adMangaId = adMangaId;
    }

    public void setAdRouteParams(String adRouteParams) {
        this.adRouteParams = adRouteParams;
    }

    public void setAdRouteUrl(String adRouteUrl) {
        this.adRouteUrl = adRouteUrl;
    }

    public void setAdSkipType(String adSkipType) {
        this.adSkipType = adSkipType;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }
    public void setAdType(int adType) {
        this.adType = adType;
    }
    public void setBackground(Background background) {
        this.background = background;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    /**
     * Background does not override toString, so background prints through the inherited
     * Object.toString. The log shows a class name and hash code rather than color and alpha.
     */
    @Override
    public String toString() {
        return "GetAditemBean{" +
                "adId=" + adId +
                ", adImage='" + adImage + '\'' +
                ", adMangaId='" + adMangaId + '\'' +
                ", adSkipType='" + adSkipType + '\'' +
                ", adRouteUrl='" + adRouteUrl + '\'' +
                ", adRouteParams='" + adRouteParams + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adContent='" + adContent + '\'' +
                ", adType=" + adType +
                ", icon='" + icon + '\'' +
                ", background=" + background +
                '}';
    }

    /**
     * This is an inner (non-static) class, so each instance holds a reference to its enclosing
     * GetAditemBean. Java serialization writes that enclosing instance too, which works because
     * GetAditemBean is Serializable.
     */
    public class Background implements Serializable {

        private static final long serialVersionUID = 5403031758332007069L;
        /**
         * A float opacity paired with the color string. The setter enforces no range.
         */
        private float alpha;
        private String color;

        public float getAlpha() {
            return alpha;
        }

        public String getColor() {
            return color;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
