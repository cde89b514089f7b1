/*
 * Holds one hot gift entry for the game home list, combining its gift category fields with the
 * gift's own id, name, intro and content. The bean constructor copies the text fields through
 * toNonNullString. It also flattens the gift content list into one comma-separated string.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HotGiftItemBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GameHotGiftItemEntity implements Serializable {
    private String id = ""; // id礼包分类id
    private String name = ""; // name 礼包分类名称
    private String icon = ""; // icon 礼包分类icon
    private String giftId = ""; // giftId 礼包id
    private String giftName = ""; // giftName 礼包名称
    /**
     * Starts empty like the other text fields; giftContent is the only one with no initial value.
     */
    private String giftIntro = "";
    /**
     * Stays null when the source content list counts as empty, because the builder is created only
     * inside that check.
     */
    private String giftContent; // giftContent 礼包内容

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftIntro() {
        return giftIntro;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GameHotGiftItemEntity() {
        super();
    }

    public GameHotGiftItemEntity(HotGiftItemBean hotGiftItemBean) {
        super();
        if (null != hotGiftItemBean) {
            this.id = StringUtils.toNonNullString(hotGiftItemBean.getId());
            this.name = StringUtils.toNonNullString(hotGiftItemBean.getName());
            this.icon = StringUtils.toNonNullString(hotGiftItemBean.getIcon());
            this.giftId = StringUtils.toNonNullString(hotGiftItemBean.getGiftId());
            this.giftIntro = StringUtils.toNonNullString(hotGiftItemBean.getGiftIntro());
            this.giftName = StringUtils.toNonNullString(hotGiftItemBean.getGiftName());
            // Joins items with commas and no trailing separator: ["a", "b", "c"] becomes "a,b,c"
            // and a one-item list gives just that item. A null element is appended as the text
            // null.
            if (!StringUtils.isListEmpty(hotGiftItemBean.getGiftContent())) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < hotGiftItemBean.getGiftContent().size(); i++) {
                    stringBuilder.append(hotGiftItemBean.getGiftContent().get(i));
                    if (i < hotGiftItemBean.getGiftContent().size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                this.giftContent = StringUtils.toNonNullString(stringBuilder.toString());
            }
        }
    }
}
