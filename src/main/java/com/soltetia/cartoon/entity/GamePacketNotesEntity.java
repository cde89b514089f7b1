/*
 * Holds one record of a gift the user has received, built from a GameGiftItemBean, including its
 * activation code, receive time and expiry. The converting constructor copies every text field
 * through toNonNullString. It joins the content list with commas the same way GamePacketEntity
 * does. The no-argument constructor leaves most fields null; only giftId, giftName and giftIntro
 * start as empty strings.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameGiftItemBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class GamePacketNotesEntity implements Serializable {
    private static final long serialVersionUID = 5394936640305661290L;
    /**
     * Record id taken from the bean's id, kept separate from giftId.
     */
    private String id; // id
    private String giftId = ""; // 礼包id
    private String giftName = ""; // 礼包名称
    private String giftIntro = ""; // 礼包简介
    private String icon; // 游戏Icon
    /**
     * Because the field is named getTime, its accessors are getGetTime and setGetTime.
     */
    private String getTime; // 礼包日期
    private String secretKey; // 礼包激活码
    private String name; // 领取日期title
    private String giftContent; // 礼包内容
    private String giftExpiryDate; // 礼包有效期

    public String getGetTime() {
        return getTime;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftExpiryDate() {
        return giftExpiryDate;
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

    public String getSecretKey() {
        return secretKey;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftExpiryDate(String giftExpiryDate) {
        this.giftExpiryDate = giftExpiryDate;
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

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public GamePacketNotesEntity() {
        super();
    }

    /**
     * A null bean leaves id, icon, getTime, secretKey, name, giftContent and giftExpiryDate null,
     * and the three gift text fields empty.
     */
    public GamePacketNotesEntity(GameGiftItemBean gameGiftItemBean) {
        super();
        if (null != gameGiftItemBean) {
            this.id = StringUtils.toNonNullString(gameGiftItemBean.getId());
            this.giftId = StringUtils.toNonNullString(gameGiftItemBean.getGiftId());
            this.giftName = StringUtils.toNonNullString(gameGiftItemBean.getGiftName());
            this.giftIntro = StringUtils.toNonNullString(gameGiftItemBean.getGiftIntro());
            this.icon = StringUtils.toNonNullString(gameGiftItemBean.getIcon());
            this.getTime = StringUtils.toNonNullString(gameGiftItemBean.getGetTime());
            this.secretKey = StringUtils.toNonNullString(gameGiftItemBean.getSecretKey());
            this.name = StringUtils.toNonNullString(gameGiftItemBean.getName());
            // As in GamePacketEntity, the builder exists before the emptiness check, so
            // giftContent is assigned even for an empty list; ["a", "b"] gives "a,b".
            StringBuilder stringBuilder = new StringBuilder();
            if (!StringUtils.isListEmpty(gameGiftItemBean.getGiftContent())) {
                for (int i = 0; i < gameGiftItemBean.getGiftContent().size(); i++) {
                    stringBuilder.append(gameGiftItemBean.getGiftContent().get(i));
                    if (i < gameGiftItemBean.getGiftContent().size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
            this.giftContent = StringUtils.toNonNullString(stringBuilder.toString());
            this.giftExpiryDate = StringUtils.toNonNullString(gameGiftItemBean.getGiftExpiryDate());
        }
    }
}
