/*
 * Describes one gift entry: ids and names for the gift and its game, an icon, an intro, a content
 * list, expiry and surplus strings, a secretKey value and a getTime string. Every accessor stores
 * or returns its field unchanged, so the class keeps no link between fields and leaves unset ones
 * null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GameGiftItemBean implements Serializable {

    /**
     * Because the field is called getTime, JavaBeans naming makes its accessors getGetTime and
     * setGetTime, and the property name is getTime.
     */
    private String getTime;
    /**
     * Typed as List here, while the matching field in GameGiftDetailsBean is an ArrayList, so
     * moving values into that class needs a copy unless the list already is an ArrayList.
     */
    private List<String> giftContent;
    private String giftExpiryDate;
    private String giftId;
    private String giftIntro;
    private String giftName;
    private String giftSurplus;
    private String icon;
    private String id;
    private String name;
    private String secretKey;

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public List<String> getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(List<String> giftContent) {
        this.giftContent = giftContent;
    }

    public String getGiftExpiryDate() {
        return giftExpiryDate;
    }

    public void setGiftExpiryDate(String giftExpiryDate) {
        this.giftExpiryDate = giftExpiryDate;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftIntro() {
        return giftIntro;
    }

    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftSurplus() {
        return giftSurplus;
    }

    public void setGiftSurplus(String giftSurplus) {
        this.giftSurplus = giftSurplus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
