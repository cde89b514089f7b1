/*
 * Gathers what one game page needs in a single serializable object. It holds the game's identity
 * and text, category, icon, cover, download path and package, and two contact strings. It also
 * holds the linked club's id, name, member count and posts, plus lists of recommended entries,
 * related gifts, screenshots, tags and watchers. Setters store the given objects and getters
 * return them, so every list is shared rather than copied and is null until set. Serializing
 * succeeds only when every non-null element in those lists is itself serializable.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GameHomeBean implements Serializable {

    private String category;
    private String clubId;
    private String clubName;
    /**
     * Club posts are untyped maps from String to String with no fixed keys, so readers look up
     * entries by name and get null for an absent key.
     */
    private List<HashMap<String, String>> clubPosts;
    /**
     * clubTotalMembers is set separately from clubPosts, so it is not the size of that list.
     */
    private int clubTotalMembers;
    private String cover;
    /**
     * Both contact fields are kept as strings, so their text is stored exactly as given, with no
     * numeric conversion.
     */
    private String customerServiceQQ;
    private String downPath;
    private String groupQQ;
    private String icon;
    private String id;
    private String intro;
    private int joinNum;
    private String name;
    private String packageName;
    /**
     * The elements of this list are RecommendedGiftBean objects, so anything filling or reading
     * recommendedGame must use that type.
     */
    private List<RecommendedGiftBean> recommendedGame;
    /**
     * Related gifts reuse GameGiftItemBean, the same type that describes a single gift entry in
     * this package.
     */
    private List<GameGiftItemBean> relatedGifts;
    private List<ScreenshotBean> screenshots;
    private List<String> tag;
    private List<WatcherBean> watchers;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * Returns the stored list, so additions made through it are visible to every holder of this
     * bean.
     */
    public List<HashMap<String, String>> getClubPosts() {
        return clubPosts;
    }

    public void setClubPosts(List<HashMap<String, String>> clubPosts) {
        this.clubPosts = clubPosts;
    }

    public int getClubTotalMembers() {
        return clubTotalMembers;
    }

    public void setClubTotalMembers(int clubTotalMembers) {
        this.clubTotalMembers = clubTotalMembers;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getGroupQQ() {
        return groupQQ;
    }

    public void setGroupQQ(String groupQQ) {
        this.groupQQ = groupQQ;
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

    public List<RecommendedGiftBean> getRecommendedGame() {
        return recommendedGame;
    }

    public void setRecommendedGame(List<RecommendedGiftBean> recommendedGame) {
        this.recommendedGame = recommendedGame;
    }

    public List<GameGiftItemBean> getRelatedGifts() {
        return relatedGifts;
    }

    public void setRelatedGifts(List<GameGiftItemBean> relatedGifts) {
        this.relatedGifts = relatedGifts;
    }

    public List<ScreenshotBean> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(List<ScreenshotBean> screenshots) {
        this.screenshots = screenshots;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<WatcherBean> getWatchers() {
        return watchers;
    }

    public void setWatchers(List<WatcherBean> watchers) {
        this.watchers = watchers;
    }
}
