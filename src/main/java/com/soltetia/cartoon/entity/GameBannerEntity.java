/*
 * Holds one banner or gift-pack item, built by one of three constructors that fill separate field
 * groups. A HomeBannerBean fills the jump type, id, image, title, url and display duration; a
 * HotGiftItemBean or GameHotGiftItemEntity fills the id and the four pack fields. Fields outside
 * the group a constructor fills keep their defaults, so a gift item has type 0 and a null imgUrl.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.bean.HotGiftItemBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GameBannerEntity implements Serializable {

    private static final long serialVersionUID = 5784794945355806334L;
    /** 跳转类型 */
    private int    type;
    /** 跳转目的点id */
    private String id;
    /** 图片地址 */
    private String imgUrl;
    /** 显示标题 */
    private String title;
    /** 跳转地址 */
    private String url;
    /**
     * Copied from the banner bean's showDurationMillisecond; stays 0 for gift items.
     */
    private int    showDurationMillisecond;

    /**
     * The pack fields are filled only by the two gift constructors and stay null for banners.
     */
    private String packHeadIcon;
    private String packName;
    private String packContent;
    private String packIntroduction;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPackContent() {
        return packContent;
    }

    public String getPackHeadIcon() {
        return packHeadIcon;
    }

    public String getPackIntroduction() {
        return packIntroduction;
    }

    public String getPackName() {
        return packName;
    }

    public int getShowDurationMillisecond() {
        return showDurationMillisecond;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPackContent(String packContent) {
        this.packContent = packContent;
    }

    public void setPackHeadIcon(String packHeadIcon) {
        this.packHeadIcon = packHeadIcon;
    }

    public void setPackIntroduction(String packIntroduction) {
        this.packIntroduction = packIntroduction;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setShowDurationMillisecond(int showDurationMillisecond) {
        this.showDurationMillisecond = showDurationMillisecond;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves every field null or 0 for callers that fill it through setters.
     */
    public GameBannerEntity() {
        super();
    }

    /**
     * A null bean leaves all fields at defaults; otherwise the string fields go through
     * StringUtils.toNonNullString and type and duration are copied unchanged.
     */
    public GameBannerEntity(HomeBannerBean jsonModel) {
        if (jsonModel != null) {
            this.type = jsonModel.getType();
            this.id = StringUtils.toNonNullString(jsonModel.getId());
            this.imgUrl = StringUtils.toNonNullString(jsonModel.getImgUrl());
            this.title = StringUtils.toNonNullString(jsonModel.getTitle());
            this.url = StringUtils.toNonNullString(jsonModel.getUrl());
            this.showDurationMillisecond = jsonModel.getShowDurationMillisecond();
        }
    }

    public GameBannerEntity(HotGiftItemBean jsonModel) {
        if (jsonModel != null) {
            // The gift id becomes id, the icon becomes packHeadIcon, the name becomes packName and
            // the gift name becomes packContent.
            this.id = StringUtils.toNonNullString(jsonModel.getGiftId());
            this.packHeadIcon = StringUtils.toNonNullString(jsonModel.getIcon());
            this.packName = StringUtils.toNonNullString(jsonModel.getName());
            this.packContent = StringUtils.toNonNullString(jsonModel.getGiftName());
            // The gift content list is joined with commas and no spaces, with no comma after the
            // last entry: ["a", "b", "c"] gives "a,b,c" and ["a"] gives "a". When isListEmpty
            // reports the list empty, packIntroduction is left null.
            if (!StringUtils.isListEmpty(jsonModel.getGiftContent())) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < jsonModel.getGiftContent().size(); i++) {
                    sb.append(jsonModel.getGiftContent().get(i));
                    if (i < jsonModel.getGiftContent().size() - 1) {
                        sb.append(",");
                    }
                }
                this.packIntroduction = StringUtils.toNonNullString(sb.toString());
            }
        }
    }

    /**
     * Same field mapping as the HotGiftItemBean constructor, except that the gift content is taken
     * as a single value and passed straight to toNonNullString instead of being joined from a
     * list.
     */
    public GameBannerEntity(GameHotGiftItemEntity jsonModel) {
        if (jsonModel != null) {
            this.id = StringUtils.toNonNullString(jsonModel.getGiftId());
            this.packHeadIcon = StringUtils.toNonNullString(jsonModel.getIcon());
            this.packName = StringUtils.toNonNullString(jsonModel.getName());
            this.packContent = StringUtils.toNonNullString(jsonModel.getGiftName());
            this.packIntroduction = StringUtils.toNonNullString(jsonModel.getGiftContent());
        }
    }
}
