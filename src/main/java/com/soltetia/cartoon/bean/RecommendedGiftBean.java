/*
 * Describes one recommended entry by a name, icon, intro, id, classify string, downPath,
 * packageName, jumpUrl, two ints joinNum and jumpType, and two lists, gameGiftItems and tag. Each
 * list getter returns the stored reference itself, so changes a caller makes to a fetched list are
 * seen through the bean. Setters accept null and store it as given.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedGiftBean implements Serializable {

    private String classify;
    private String downPath;
    /**
     * gameGiftItems holds GameGiftItemBean elements and is null until setGameGiftItems is called,
     * so code that iterates it must check for null first.
     */
    private List<GameGiftItemBean> gameGiftItems;
    private String icon;
    private String id;
    private String intro;
    private int joinNum;
    /**
     * jumpType and joinNum are ints defaulting to 0; no values for jumpType are defined in this
     * class.
     */
    private int jumpType;
    private String jumpUrl;
    private String name;
    private String packageName;
    /**
     * tag is a list of plain strings and, like gameGiftItems, is null until set.
     */
    private List<String> tag;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public List<GameGiftItemBean> getGameGiftItems() {
        return gameGiftItems;
    }

    public void setGameGiftItems(List<GameGiftItemBean> gameGiftItems) {
        this.gameGiftItems = gameGiftItems;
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

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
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
