/*
 * Collects the details of one game gift together with the game it belongs to. It holds gift id,
 * name, dates, surplus, instructions and content lines; the game's icon, name, intro, package,
 * download path, tags and join count; and a list of hot gift items. Accessors store and return
 * fields unchanged, so nothing is derived from the dates or the surplus string, and unset fields
 * stay null or 0. Serializing requires each HotGiftItemBean in the list to be serializable.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameGiftDetailsBean implements Serializable {

    private String downPath;
    /**
     * Declared as ArrayList rather than List, unlike the other lists here, so the setter accepts
     * only an ArrayList, and a List of another kind has to be copied into one first.
     */
    private ArrayList<String> giftContent;
    private String giftExpiryDate;
    private String giftId;
    private String giftInstructions;
    private String giftName;
    /**
     * Both dates are plain strings, and this class never parses them, so ordering or comparing
     * them is left to whatever reads them.
     */
    private String giftStartDate;
    /**
     * The remaining count is a String, not a number, so arithmetic on it needs parsing and can
     * fail on non-numeric text.
     */
    private String giftSurplus;
    private List<HotGiftItemBean> hotGiftItems;
    private String icon;
    private String id;
    private String intro;
    private int joinNum;
    private String name;
    private String packageName;
    private List<String> tag;

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public ArrayList<String> getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(ArrayList<String> giftContent) {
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

    public String getGiftInstructions() {
        return giftInstructions;
    }

    public void setGiftInstructions(String giftInstructions) {
        this.giftInstructions = giftInstructions;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftStartDate() {
        return giftStartDate;
    }

    public void setGiftStartDate(String giftStartDate) {
        this.giftStartDate = giftStartDate;
    }

    public String getGiftSurplus() {
        return giftSurplus;
    }

    public void setGiftSurplus(String giftSurplus) {
        this.giftSurplus = giftSurplus;
    }

    public List<HotGiftItemBean> getHotGiftItems() {
        return hotGiftItems;
    }

    public void setHotGiftItems(List<HotGiftItemBean> hotGiftItems) {
        this.hotGiftItems = hotGiftItems;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
