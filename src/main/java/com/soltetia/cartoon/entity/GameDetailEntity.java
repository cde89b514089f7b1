/*
 * Builds the game detail view model from a GameHomeBean. The bean constructor copies each scalar
 * field through StringUtils helpers and turns each nested bean list into a list of entity objects:
 * watchers, gift packets, screenshot covers, club posts and recommended games. The rest of the
 * class is getters and setters over the same fields. Callers either use the converting constructor
 * or fill an empty instance through the setters. The class is Serializable, and like any Java list
 * field, serializing it also needs every element stored in its lists to be serializable.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameGiftItemBean;
import com.soltetia.cartoon.bean.GameHomeBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.bean.ScreenshotBean;
import com.soltetia.cartoon.bean.WatcherBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDetailEntity implements Serializable {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 4814447172130769088L;
    private String gameId; // id
    private String gameHead; // 图标icon
    private String gameName; // 名称name
    /**
     * Read and written through getGameConver and setGameConver rather than a getGameCover pair.
     */
    private String gameCover; // 封面cover
    private String gameIntroduction; // 特点category
    /**
     * Holds the text that StringUtils.formatCount produces from the bean's joinNum, not the raw
     * count.
     */
    private String gameJoinNum; // joinNum
    private String downPath; // 下载地址down_path
    private String packageName; // 包名 packageName
    private String customerServiceQQ; // 专属客服 customerServiceQQ
    private String groupQQ; // 粉丝团 groupQQ
    private List<WatcherEntity> watcherList; // watchers，包含头像和昵称
    private List<GamePacketEntity> gamePacketList; // relatedGifts
    /**
     * Despite the element type, each entry comes from a screenshot: mangaCoverimageUrl gets the
     * small picture and pic gets the full one.
     */
    private List<MangaRecommendEntity> mangaRecommendList; // screenshots 截图
    private List<String> gameTypeList; // tag 游戏tag
    private String gameIntro; // intro 介绍
    private String clubId; // clubId 游戏圈ID
    private String gameCircleName; // clubName 游戏圈名字
    /**
     * Copied as a plain int from clubTotalMembers with no formatting, unlike gameJoinNum.
     */
    private int gameCircleAddedPeople; // clubTotalMembers 游戏圈加入人数
    /**
     * Each post entity carries only an id and content, taken from the postId and postName map
     * keys.
     */
    private List<PostBeanEntity> gameCirclePost; // clubPosts 游戏圈热门帖子
    private List<GameRecommendEntity> gameRecommendList; // recommendedGame 大家都在玩

    public String getClubId() {
        return clubId;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public String getDownPath() {
        return downPath;
    }

    public int getGameCircleAddedPeople() {
        return gameCircleAddedPeople;
    }

    public String getGameCircleName() {
        return gameCircleName;
    }

    public List<PostBeanEntity> getGameCirclePost() {
        return gameCirclePost;
    }

    public String getGameConver() {
        return gameCover;
    }

    public String getGameHead() {
        return gameHead;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameIntro() {
        return gameIntro;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public String getGameJoinNum() {
        return gameJoinNum;
    }

    public String getGameName() {
        return gameName;
    }

    public List<GamePacketEntity> getGamePacketList() {
        return gamePacketList;
    }

    public List<GameRecommendEntity> getGameRecommendList() {
        return gameRecommendList;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public String getGroupQQ() {
        return groupQQ;
    }

    public List<MangaRecommendEntity> getMangaRecommendList() {
        return mangaRecommendList;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<WatcherEntity> getWatcherList() {
        return watcherList;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public void setGameCircleAddedPeople(int gameCircleAddedPeople) {
        this.gameCircleAddedPeople = gameCircleAddedPeople;
    }

    public void setGameCircleName(String gameCircleName) {
        this.gameCircleName = gameCircleName;
    }

    public void setGameCirclePost(List<PostBeanEntity> gameCirclePost) {
        this.gameCirclePost = gameCirclePost;
    }

    public void setGameConver(String gameConver) {
        this.gameCover = gameConver;
    }

    public void setGameHead(String gameHead) {
        this.gameHead = gameHead;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameIntro(String gameIntro) {
        this.gameIntro = gameIntro;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public void setGameJoinNum(String gameJoinNum) {
        this.gameJoinNum = gameJoinNum;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGamePacketList(List<GamePacketEntity> gamePacketList) {
        this.gamePacketList = gamePacketList;
    }

    public void setGameRecommendList(List<GameRecommendEntity> gameRecommendList) {
        this.gameRecommendList = gameRecommendList;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public void setGroupQQ(String groupQQ) {
        this.groupQQ = groupQQ;
    }

    public void setMangaRecommendList(List<MangaRecommendEntity> mangaRecommendList) {
        this.mangaRecommendList = mangaRecommendList;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setWatcherList(List<WatcherEntity> watcherList) {
        this.watcherList = watcherList;
    }

    /**
     * Leaves every reference field null and the member count 0, for callers that fill the object
     * through setters.
     */
    public GameDetailEntity() {
        super();
    }

    /**
     * With a null bean nothing is assigned, so the object matches the no-argument one. Otherwise
     * each list field is created before its source is checked, so after this constructor the lists
     * are possibly empty but never null.
     */
    public GameDetailEntity(GameHomeBean gameHomeBean) {
        if (null != gameHomeBean) {
            this.gameId = StringUtils.toNonNullString(gameHomeBean.getId());
            this.gameHead = StringUtils.toNonNullString(gameHomeBean.getIcon());
            this.gameName = StringUtils.toNonNullString(gameHomeBean.getName());
            this.gameCover = StringUtils.toNonNullString(gameHomeBean.getCover());
            this.gameIntroduction = StringUtils.toNonNullString(gameHomeBean.getCategory());
            // joinNum goes through formatCount rather than toNonNullString, so that helper decides
            // its text form.
            this.gameJoinNum = StringUtils.formatCount(gameHomeBean.getJoinNum());
            this.downPath = StringUtils.toNonNullString(gameHomeBean.getDownPath());
            this.packageName = StringUtils.toNonNullString(gameHomeBean.getPackageName());
            this.customerServiceQQ = StringUtils.toNonNullString(gameHomeBean.getCustomerServiceQQ());
            this.groupQQ = StringUtils.toNonNullString(gameHomeBean.getGroupQQ());

            // Tags are copied one by one so that each entry also passes through toNonNullString;
            // for example, a source holding two tags gives a two-entry list in the same order.
            this.gameTypeList = new ArrayList<String>();
            if (!StringUtils.isListEmpty(gameHomeBean.getTag())) {
                for (String tag : gameHomeBean.getTag()) {
                    this.gameTypeList.add(StringUtils.toNonNullString(tag));
                }
            }
            // Each WatcherBean is wrapped by the WatcherEntity constructor, keeping the source
            // order.
            this.watcherList = new ArrayList<WatcherEntity>();
            if (!StringUtils.isListEmpty(gameHomeBean.getWatchers())) {
                for (WatcherBean watcher : gameHomeBean.getWatchers()) {
                    WatcherEntity watcherEntity = new WatcherEntity(watcher);
                    this.watcherList.add(watcherEntity);
                }
            }
            // Each related gift becomes a GamePacketEntity, whose constructor joins the gift's
            // content list into one comma-separated string.
            this.gamePacketList = new ArrayList<GamePacketEntity>();
            if (!StringUtils.isListEmpty(gameHomeBean.getRelatedGifts())) {
                for (GameGiftItemBean gift : gameHomeBean.getRelatedGifts()) {
                    GamePacketEntity gamePacket = new GamePacketEntity(gift);
                    this.gamePacketList.add(gamePacket);
                }
            }
            this.mangaRecommendList = new ArrayList<MangaRecommendEntity>();
            if (!StringUtils.isListEmpty(gameHomeBean.getScreenshots())) {
                for (ScreenshotBean screenshot : gameHomeBean.getScreenshots()) {
                    // Screenshots reuse the manga recommendation entity: the small picture goes
                    // through toNonNullString into the cover URL, while the full picture is stored
                    // unchanged.
                    MangaRecommendEntity mangaRecommendEntity = new MangaRecommendEntity();
                    mangaRecommendEntity.setMangaCoverimageUrl(StringUtils.toNonNullString(screenshot.getSmallPic()));
                    mangaRecommendEntity.setPic(screenshot.getPic());
                    this.mangaRecommendList.add(mangaRecommendEntity);
                }
            }
            this.gameIntro = StringUtils.toNonNullString(gameHomeBean.getIntro());
            this.clubId = StringUtils.toNonNullString(gameHomeBean.getClubId());
            this.gameCircleName = StringUtils.toNonNullString(gameHomeBean.getClubName());
            this.gameCircleAddedPeople = gameHomeBean.getClubTotalMembers();
            this.gameCirclePost = new ArrayList<PostBeanEntity>();
            if (!StringUtils.isListEmpty(gameHomeBean.getClubPosts())) {
                // Each post arrives as a string map. A missing postId or postName key makes get
                // return null, and that null is stored as it is, because these values skip
                // toNonNullString.
                for (HashMap<String, String> map : gameHomeBean.getClubPosts()) {
                    PostBeanEntity postBeanEntity = new PostBeanEntity();
                    postBeanEntity.setId(map.get("postId"));
                    postBeanEntity.setContent(map.get("postName"));
                    this.gameCirclePost.add(postBeanEntity);
                }
            }
            this.gameRecommendList = new ArrayList<GameRecommendEntity>();
            if (!StringUtils.isListEmpty(gameHomeBean.getRecommendedGame())) {
                // Recommended games arrive as RecommendedGiftBean items and are converted
                // one-to-one by the GameRecommendEntity constructor.
                for (RecommendedGiftBean recommendedGiftBean : gameHomeBean.getRecommendedGame()) {
                    GameRecommendEntity gameRecommendEntity = new GameRecommendEntity(recommendedGiftBean);
                    this.gameRecommendList.add(gameRecommendEntity);
                }
            }
        }
    }
}
