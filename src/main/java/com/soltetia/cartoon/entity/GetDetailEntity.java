/*
 * Holds everything the client shows for one manga's detail page: core metadata, share and frame
 * info, payment and promotion data, labels, roles and three chapter lists, each with its own
 * reverse flag. The GetDetailBean constructor fills the object first. Either setSectionsBean
 * overload can then overwrite the section-related subset from a GetSectionsEntity or a
 * GetSectionsBean, so the order of calls decides which source wins for the fields they share. A
 * chapter list and its flag are replaced only when the incoming list is non-empty; otherwise the
 * earlier list survives. The remaining members are plain accessors and a toString dump.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.AppDiversion;
import com.soltetia.cartoon.bean.GetDetailBean;
import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.MDMangaLabelBean;
import com.soltetia.cartoon.bean.MangaRoleBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.PayMangaSectionBean;
import com.soltetia.cartoon.bean.PromotionBean;
import com.soltetia.cartoon.bean.ReadMode;
import com.soltetia.cartoon.bean.UploadUsers;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Because the class implements Serializable, every non-transient field must itself be serializable
 * for an instance to be written out, including the bean-typed ones such as AppDiversion, ReadMode
 * and PromotionBean.
 */
public class GetDetailEntity implements Serializable {

    /**
     * A fixed version id; if it is changed, instances serialized earlier fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 7955298559932897142L;

    /**
     * Name, cover and id are written only by the constructor and their setters; neither merge
     * overload changes them.
     */
    private String mangaName;
    private String mangaCoverimageUrl;
    private int mangaId;
    private int mangaType;
    private String mangaAuthor;
    /**
     * The merges do not overwrite this field outright: they pass its current value to
     * StringUtils.defaultIfEmpty as the alternative argument.
     */
    private String mangaGrade;
    private String mangaTheme;
    private int mangaHot;
    private String mangaIntro;
    private int mangaIsNewest;
    private int mangaIsOver;
    /**
     * The constructor fills this from getMangaNewsectionName, but both merges fill it from
     * getMangaNewestContent, so after a merge it holds the content text.
     */
    private String mangaNewsectionName;
    /**
     * Only the constructor and setMangaNewsectionTitle write this; merges leave it as it was.
     */
    private String mangaNewsectionTitle;
    /**
     * Routed through toNonNullString by the constructor and by both merges, so the most recent
     * call wins.
     */
    private String mangaNewestTime;
    private int mangaIsVulgar;
    private int mangaSectionType;
    private String mangaHideReason;
    /**
     * Chapter list made of MangaSectionEntity items. It stays null until a non-empty source list
     * arrives, so readers must be ready for null.
     */
    private ArrayList<MangaSectionEntity> mangaWords;
    /**
     * Set to true each time mangaWords is replaced with a non-empty list; inside this class only
     * setMangaWordReverse sets it back to false.
     */
    private boolean mangaWordReverse = false;
    /**
     * Follows the same rule as mangaWords: it stays null until a non-empty source list is
     * installed.
     */
    private ArrayList<MangaSectionEntity> mangaRolls;
    /**
     * Turns true together with each non-empty replacement of mangaRolls.
     */
    private boolean mangaRollsReverse = false;
    /**
     * Follows the same rule as mangaWords: it stays null until a non-empty source list is
     * installed.
     */
    private ArrayList<MangaSectionEntity> mangaEpisode;
    /**
     * Turns true together with each non-empty replacement of mangaEpisode.
     */
    private boolean mangaEpisodeReverse = false;
    /**
     * Style, drama, whoset and connotation come only from the constructor and their setters; the
     * merges never refresh them.
     */
    private int mangaStyle;
    private int mangaDrama;
    private int mangaWhoset;
    private int mangaConnotation;
    private String shareUrl;
    private String shareContent;
    //detail版本号
    private String mangaDetailVersion;
    //是否展示相关圈子
    private int isShowRelateClub;
    /**
     * Routed through toNonNullString in the constructor; nothing else here writes it except its
     * setter.
     */
    private String relateClubId;
    /**
     * Filled through StringUtils.toIntOr with -1 as the fallback argument, unlike the other int
     * fields, which are copied straight from getters.
     */
    private int readSectionId;
    //漫画阅读的页码
    private int readSectionPage;
    //漫画阅读的图片位置
    private int readSectionApppage;
    /**
     * isFrame, isFrameApp and the three frame strings are refreshed together by the constructor
     * and by both setSectionsBean overloads.
     */
    private int isFrame;
    private int isFrameApp;
    private String frameAppUrl;
    private String frameSource;
    private String frameSourceLogo;
    //漫画主页的视频列表
    private HashMap<String, String> video;
    //漫画标签
    private ArrayList<MDMangaLabelBean> mangaLabel;
    //战力
    private String mangaFightingCapacity;
    //是否展示漫画战力
    private int IsShowFighting;
    //漫画热度
    private String mangaReads;
    //标记是否跳转到阅读页
    private boolean isGoToReadActivity = false;
    //是否必须付费才能观看
    private int isMustPay;
    /**
     * Written by the constructor and overwritten by each merge overload.
     */
    private int authority;
    /**
     * Holds whatever reference the source getter returns; no map is built here. If a merge's
     * source returns null, this becomes null again.
     */
    private HashMap<String, Integer> payedList;
    //审核不通过的描述
    private String mangaVulgarDescription;
    //审核不通过的图片
    private String mangaVulgarImage;
    //审核不通过的标题
    private String mangaVulgarTitle;
    //是否展示章节图片地址
    private int isShowSectionImageUrl;
    //漫画角色列表
    private ArrayList<MangaRoleBean> mangaRoles;
    //列表展示类型
    private int showListType;
    //漫画章节特惠卷相关信息
    private HashMap<Integer,PromotionBean> promotionList;
    //漫画是否为VIP
    private int mangaIsVip;
    //漫画的appdivesion广告存储
    private AppDiversion appDiversion;
    //付费章节信息
    private HashMap<Integer,PayMangaSectionBean> payMangaSections;
    /**
     * Stored without toNonNullString, so it may be null. Of the two merges, only the
     * GetSectionsBean overload refreshes it.
     */
    private String uploadUrl;
    //创作者信息
    private ArrayList<UploadUsers> uploadUsers;
    //阅读形式类型
    private int readModeType;
    //阅读形式
    private ReadMode readMode;
    //悬赏排名
    private int rewardRank;

    /**
     * Leaves every field at its Java default: null references, zero ints and false flags.
     */
    public GetDetailEntity() {
    }

    /**
     * Maps a GetDetailBean field by field; a null bean gives the same empty object as the no-arg
     * constructor. Most strings pass through toNonNullString. The vulgar texts, uploadUrl and all
     * collection and bean-typed fields are stored exactly as the getters return them.
     */
    public GetDetailEntity(GetDetailBean getDetailBean) {
        if (getDetailBean != null) {
            mangaName = StringUtils.toNonNullString(getDetailBean.getMangaName());
            mangaCoverimageUrl = StringUtils.toNonNullString(getDetailBean.getMangaCoverimageUrl());
            mangaId = getDetailBean.getMangaId();
            mangaType = getDetailBean.getMangaType();
            mangaAuthor = StringUtils.toNonNullString(getDetailBean.getMangaAuthor());
            mangaGrade = StringUtils.toNonNullString(getDetailBean.getMangaGrade());
            mangaTheme = StringUtils.toNonNullString(getDetailBean.getMangaTheme());
            mangaHot = getDetailBean.getMangaHot();
            mangaIntro = StringUtils.toNonNullString(getDetailBean.getMangaIntro());
            mangaIsNewest = getDetailBean.getMangaIsNewest();
            mangaIsOver = getDetailBean.getMangaIsOver();
            mangaNewestTime = StringUtils.toNonNullString(getDetailBean.getMangaNewestTime());
            mangaIsVulgar = getDetailBean.getMangaIsVulgar();
            mangaSectionType = getDetailBean.getMangaSectionType();
            mangaHideReason = StringUtils.toNonNullString(getDetailBean.getMangaHideReason());
            mangaStyle = getDetailBean.getMangaStyle();
            mangaDrama = getDetailBean.getMangaDrama();
            mangaWhoset = getDetailBean.getMangaWhoset();
            mangaConnotation = getDetailBean.getMangaConnotation();
            mangaWhoset = getDetailBean.getMangaWhoset();
            shareUrl = StringUtils.toNonNullString(getDetailBean.getShareUrl());
            shareContent = StringUtils.toNonNullString(getDetailBean.getShareContent());
            mangaNewsectionName = StringUtils.toNonNullString(getDetailBean.getMangaNewsectionName());
            mangaNewsectionTitle = StringUtils.toNonNullString(getDetailBean.getMangaNewsectionTitle());
            mangaDetailVersion = StringUtils.toNonNullString(getDetailBean.getMangaDetailVersion());
            isShowRelateClub = getDetailBean.getIsShowRelateClub();
            relateClubId = StringUtils.toNonNullString(getDetailBean.getRelateClubId());
            // -1 is handed to toIntOr as the fallback. This is the only numeric field converted
            // here instead of being copied directly.
            readSectionId = StringUtils.toIntOr(getDetailBean.getReadSectionId(), -1);
            readSectionPage = getDetailBean.getReadSectionPage();
            readSectionApppage = getDetailBean.getReadSectionApppage();
            isFrame = getDetailBean.getIsFrame();
            isFrameApp = getDetailBean.getIsFrameApp();
            frameAppUrl = StringUtils.toNonNullString(getDetailBean.getFrameAppUrl());
            frameSource = StringUtils.toNonNullString(getDetailBean.getFrameSource());
            frameSourceLogo = StringUtils.toNonNullString(getDetailBean.getFrameSourceLogo());
            // Each source chapter is wrapped in a new MangaSectionEntity, keeping the source
            // order. When isListEmpty reports the source empty, mangaWords stays null and the flag
            // stays false.
            if (!StringUtils.isListEmpty(getDetailBean.getMangaWords())) {
                mangaWords = new ArrayList<>();
                for (MangaSectionBean mangaSectionBean : getDetailBean.getMangaWords()) {
                    MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                    mangaWords.add(mangaSectionEntity);
                }
                mangaWordReverse = true;
            }
            // Builds the rolls list with the same wrap-and-flag pattern as mangaWords.
            if (!StringUtils.isListEmpty(getDetailBean.getMangaRolls())) {
                mangaRolls = new ArrayList<>();
                for (MangaSectionBean mangaSectionBean : getDetailBean.getMangaRolls()) {
                    MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                    mangaRolls.add(mangaSectionEntity);
                }
                mangaRollsReverse = true;
            }
            // Builds the episode list with the same wrap-and-flag pattern as mangaWords.
            if (!StringUtils.isListEmpty(getDetailBean.getMangaEpisode())) {
                mangaEpisode = new ArrayList<>();
                for (MangaSectionBean mangaSectionBean : getDetailBean.getMangaEpisode()) {
                    MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                    mangaEpisode.add(mangaSectionEntity);
                }
                mangaEpisodeReverse = true;
            }
            // From here on, collections and bean objects are assigned as the getters return them;
            // no new container is built in this class.
            video = getDetailBean.getVideo();
            mangaLabel = getDetailBean.getMangaLabel();
            mangaFightingCapacity = StringUtils.toNonNullString(getDetailBean.getMangaFightingCapacity());
            IsShowFighting = getDetailBean.getIsShowFighting();
            mangaReads = StringUtils.toNonNullString(getDetailBean.getMangaReads());
            isMustPay = getDetailBean.getIsMustPay();
            authority = getDetailBean.getAuthority();
            payedList = getDetailBean.getPayedList();
            // The three vulgar strings skip toNonNullString and keep whatever the bean holds,
            // including null.
            mangaVulgarDescription = getDetailBean.getMangaVulgarDescription();
            mangaVulgarImage = getDetailBean.getMangaVulgarImage();
            mangaVulgarTitle = getDetailBean.getMangaVulgarTitle();
            isShowSectionImageUrl = getDetailBean.getIsShowSectionImageUrl();
            mangaRoles = getDetailBean.getMangaRoles();
            showListType = getDetailBean.getShowListType();
            promotionList = getDetailBean.getPromotionList();
            mangaIsVip = getDetailBean.getMangaIsVip();
            appDiversion = getDetailBean.getAppDiversion();
            payMangaSections = getDetailBean.getPayMangaSections();
            uploadUrl = getDetailBean.getUploadUrl();
            uploadUsers = getDetailBean.getUploadUsers();
            readModeType = getDetailBean.getReadModeType();
            readMode = getDetailBean.getReadMode();
            rewardRank = getDetailBean.getRewardRank();
        }

    }


    /**
     * Merges a GetSectionsEntity into this detail and ignores a null argument. Unlike the
     * GetSectionsBean overload, it leaves mangaType, mangaIsVip, appDiversion, uploadUrl,
     * readModeType and readMode untouched, and it assigns the incoming chapter lists directly
     * instead of rebuilding them.
     */
    public void setSectionsBean(GetSectionsEntity getSectionsEntity) {
        if (getSectionsEntity == null) {
            return;
        }

        // Each string below goes through toNonNullString, while the collection and int fields are
        // assigned unconditionally. As a result, a merge replaces values set earlier by the
        // constructor even when the new value is zero or null.
        mangaNewestTime = StringUtils.toNonNullString(getSectionsEntity.getMangaNewestTime());
        //章节：content
        mangaNewsectionName = StringUtils.toNonNullString(getSectionsEntity.getMangaNewestContent());

        //是否完结
        mangaIsOver = getSectionsEntity.getMangaIsOver();

        // The frame flags and strings are overwritten together, so after a merge they all reflect
        // this source.
        isFrame = getSectionsEntity.getIsFrame();
        isFrameApp = getSectionsEntity.getIsFrameApp();
        frameAppUrl = StringUtils.toNonNullString(getSectionsEntity.getFrameAppUrl());
        frameSource = StringUtils.toNonNullString(getSectionsEntity.getFrameSource());
        frameSourceLogo = StringUtils.toNonNullString(getSectionsEntity.getFrameSourceLogo());

        //漫画标签
        mangaLabel = getSectionsEntity.getMangaLabel();
        //战力
        mangaFightingCapacity = StringUtils.toNonNullString(getSectionsEntity.getMangaFightingCapacity());
        //是否展示漫画战力
        IsShowFighting = getSectionsEntity.getIsShowFighting();
        //漫画热度
        mangaReads = StringUtils.toNonNullString(getSectionsEntity.getMangaReads());
        //是否必须付费才能观看
        isMustPay = getSectionsEntity.getIsMustPay();
        //阅读权限
        authority = getSectionsEntity.getAuthority();
        // payedList, promotionList, payMangaSections and uploadUsers are replaced outright.
        // mangaGrade, just below, instead passes its current value to defaultIfEmpty as the
        // alternative.
        payedList = getSectionsEntity.getPayedList();
        //评分可能为null
        mangaGrade = StringUtils.defaultIfEmpty(getSectionsEntity.getMangaGrade(), mangaGrade);

        //漫画章节特惠卷相关信息
        promotionList=getSectionsEntity.getPromotionList();

        //列表展示类型
        showListType=getSectionsEntity.getShowListType();

        //付费章节信息
        payMangaSections=getSectionsEntity.getPayMangaSections();

        //创作者信息
        uploadUsers=getSectionsEntity.getUploadUsers();

        // The list object returned by getSectionsEntity is assigned as is, not rebuilt. If the
        // incoming list is empty, the old list and its flag remain.
        if (!StringUtils.isListEmpty(getSectionsEntity.getMangaWords())) {
            mangaWords = getSectionsEntity.getMangaWords();
            mangaWordReverse = true;
        }
        // Replaces mangaRolls and its flag only when the incoming list is non-empty, as with
        // mangaWords.
        if (!StringUtils.isListEmpty(getSectionsEntity.getMangaRolls())) {
            mangaRolls = getSectionsEntity.getMangaRolls();
            mangaRollsReverse = true;
        }

        // Replaces mangaEpisode and its flag only when the incoming list is non-empty, as with
        // mangaWords.
        if (!StringUtils.isListEmpty(getSectionsEntity.getMangaEpisode())) {
            mangaEpisode = getSectionsEntity.getMangaEpisode();
            mangaEpisodeReverse = true;
        }

    }

    /**
     * Merges a GetSectionsBean and ignores a null argument. It overwrites the same fields as the
     * entity overload, plus mangaType, mangaIsVip, appDiversion, uploadUrl, readModeType and
     * readMode. Like the constructor, it converts the chapter lists into new MangaSectionEntity
     * lists.
     */
    public void setSectionsBean(GetSectionsBean getSectionsBean) {
        if (getSectionsBean == null) {
            return;
        }

        // mangaType is replaced only in this overload, so a detail merged from a GetSectionsEntity
        // keeps the type the constructor set.
        mangaType = getSectionsBean.getMangaType();
        mangaNewestTime = StringUtils.toNonNullString(getSectionsBean.getMangaNewestTime());
        //章节：content
        mangaNewsectionName = StringUtils.toNonNullString(getSectionsBean.getMangaNewestContent());
        //是否完结
        mangaIsOver = getSectionsBean.getMangaIsOver();

        isFrame = getSectionsBean.getIsFrame();
        isFrameApp = getSectionsBean.getIsFrameApp();
        frameAppUrl = StringUtils.toNonNullString(getSectionsBean.getFrameAppUrl());
        frameSource = StringUtils.toNonNullString(getSectionsBean.getFrameSource());
        frameSourceLogo = StringUtils.toNonNullString(getSectionsBean.getFrameSourceLogo());
        //漫画标签
        mangaLabel = getSectionsBean.getMangaLabel();
        //战力
        mangaFightingCapacity = StringUtils.toNonNullString(getSectionsBean.getMangaFightingCapacity());
        //是否展示漫画战力
        IsShowFighting = getSectionsBean.getIsShowFighting();
        //漫画热度
        mangaReads = StringUtils.toNonNullString(getSectionsBean.getMangaReads());
        //是否必须付费才能观看
        isMustPay = getSectionsBean.getIsMustPay();
        //阅读权限
        authority = getSectionsBean.getAuthority();
        // As in the other overload, payedList is replaced outright, while mangaGrade falls back to
        // its current value through defaultIfEmpty.
        payedList = getSectionsBean.getPayedList();
        //评分可能为null
        mangaGrade = StringUtils.defaultIfEmpty(getSectionsBean.getMangaGrade(), mangaGrade);
        //漫画章节特惠卷相关信息
        promotionList=getSectionsBean.getPromotionList();
        //列表展示类型
        showListType=getSectionsBean.getShowListType();
        //漫画是否为VIP
        mangaIsVip=getSectionsBean.getMangaIsVip();
        //广告条
        appDiversion=getSectionsBean.getAppDiversion();
        //付费章节信息
        payMangaSections=getSectionsBean.getPayMangaSections();
        // As in the constructor, uploadUrl has no toNonNullString guard here.
        uploadUrl=getSectionsBean.getUploadUrl();
        //创作者信息
        uploadUsers=getSectionsBean.getUploadUsers();
        //阅读形式类型
        readModeType=getSectionsBean.getReadModeType();
        //阅读形式
        readMode=getSectionsBean.getReadMode();

        // For example, a source list of 3 sections gives a new 3-element mangaWords and sets
        // mangaWordReverse to true. An empty source leaves both as they were.
        if (!StringUtils.isListEmpty(getSectionsBean.getMangaWords())) {
            mangaWords = new ArrayList<>();
            for (MangaSectionBean mangaSectionBean : getSectionsBean.getMangaWords()) {
                MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                mangaWords.add(mangaSectionEntity);
            }
            mangaWordReverse = true;
        }
        // Rebuilds mangaRolls in the same way when the source list is non-empty.
        if (!StringUtils.isListEmpty(getSectionsBean.getMangaRolls())) {
            mangaRolls = new ArrayList<>();
            for (MangaSectionBean mangaSectionBean : getSectionsBean.getMangaRolls()) {
                MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                mangaRolls.add(mangaSectionEntity);
            }
            mangaRollsReverse = true;
        }

        // Rebuilds mangaEpisode in the same way when the source list is non-empty.
        if (!StringUtils.isListEmpty(getSectionsBean.getMangaEpisode())) {
            mangaEpisode = new ArrayList<>();
            for (MangaSectionBean mangaSectionBean : getSectionsBean.getMangaEpisode()) {
                MangaSectionEntity mangaSectionEntity = new MangaSectionEntity(mangaSectionBean);
                mangaEpisode.add(mangaSectionEntity);
            }
            mangaEpisodeReverse = true;
        }

    }

    public int getMangaType() {
        return mangaType;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public int getMangaWhoset() {
        return mangaWhoset;
    }

    public void setMangaWhoset(int mangaWhoset) {
        this.mangaWhoset = mangaWhoset;
    }

    public int getMangaDrama() {
        return mangaDrama;
    }

    public void setMangaDrama(int mangaDrama) {
        this.mangaDrama = mangaDrama;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public int getMangaStyle() {
        return mangaStyle;
    }

    public void setMangaStyle(int mangaStyle) {
        this.mangaStyle = mangaStyle;
    }

    /**
     * Returns the field itself, which is null if no non-empty list was ever installed; changes
     * made to the returned list change this entity.
     */
    public ArrayList<MangaSectionEntity> getMangaWords() {
        return mangaWords;
    }

    /**
     * Returns the field itself, which may be null, as with getMangaWords.
     */
    public ArrayList<MangaSectionEntity> getMangaRolls() {
        return mangaRolls;
    }

    /**
     * Returns the field itself, which may be null, as with getMangaWords.
     */
    public ArrayList<MangaSectionEntity> getMangaEpisode() {
        return mangaEpisode;
    }

    public String getMangaName() {
        return mangaName;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }

    public String getMangaGrade() {
        return mangaGrade;
    }

    public void setMangaGrade(String mangaGrade) {
        this.mangaGrade = mangaGrade;
    }

    public String getMangaTheme() {
        return mangaTheme;
    }

    public void setMangaTheme(String mangaTheme) {
        this.mangaTheme = mangaTheme;
    }

    public int getMangaHot() {
        return mangaHot;
    }

    public void setMangaHot(int mangaHot) {
        this.mangaHot = mangaHot;
    }

    public String getMangaIntro() {
        return mangaIntro;
    }

    public void setMangaIntro(String mangaIntro) {
        this.mangaIntro = mangaIntro;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public String getMangaNewestTime() {
        return mangaNewestTime;
    }

    public void setMangaNewestTime(String mangaNewestTime) {
        this.mangaNewestTime = mangaNewestTime;
    }

    public int getMangaIsVulgar() {
        return mangaIsVulgar;
    }

    public void setMangaIsVulgar(int mangaIsVulgar) {
        this.mangaIsVulgar = mangaIsVulgar;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    /**
     * false means either that no non-empty mangaWords has been installed by the constructor or a
     * merge, or that setMangaWordReverse(false) was called since.
     */
    public boolean isMangaWordReverse() {
        return mangaWordReverse;
    }

    public void setMangaWordReverse(boolean mangaWordReverse) {
        this.mangaWordReverse = mangaWordReverse;
    }

    public boolean isMangaRollsReverse() {
        return mangaRollsReverse;
    }

    public void setMangaRollsReverse(boolean mangaRollsReverse) {
        this.mangaRollsReverse = mangaRollsReverse;
    }

    public boolean isMangaEpisodeReverse() {
        return mangaEpisodeReverse;
    }

    public void setMangaEpisodeReverse(boolean mangaEpisodeReverse) {
        this.mangaEpisodeReverse = mangaEpisodeReverse;
    }

    /**
     * Replaces the list without touching mangaWordReverse, whereas the constructor and the merges
     * always set the two together.
     */
    public void setMangaWords(ArrayList<MangaSectionEntity> mangaWords) {
        this.mangaWords = mangaWords;
    }

    /**
     * Does not update mangaRollsReverse.
     */
    public void setMangaRolls(ArrayList<MangaSectionEntity> mangaRolls) {
        this.mangaRolls = mangaRolls;
    }

    /**
     * Does not update mangaEpisodeReverse.
     */
    public void setMangaEpisode(ArrayList<MangaSectionEntity> mangaEpisode) {
        this.mangaEpisode = mangaEpisode;
    }

    public int getMangaConnotation() {
        return mangaConnotation;
    }

    public void setMangaConnotation(int mangaConnotation) {
        this.mangaConnotation = mangaConnotation;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * May return -1, the fallback that the constructor passes to toIntOr.
     */
    public int getReadSectionId() {
        return readSectionId;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public int getReadSectionPage() {
        return readSectionPage;
    }

    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public int getIsShowRelateClub() {
        return isShowRelateClub;
    }

    public void setIsShowRelateClub(int isShowRelateClub) {
        this.isShowRelateClub = isShowRelateClub;
    }

    public String getRelateClubId() {
        return relateClubId;
    }

    public void setRelateClubId(String relateClubId) {
        this.relateClubId = relateClubId;
    }

    public String getMangaDetailVersion() {
        return mangaDetailVersion;
    }

    public void setMangaDetailVersion(String mangaDetailVersion) {
        this.mangaDetailVersion = mangaDetailVersion;
    }

    public HashMap<String, String> getVideo() {
        return video;
    }

    public void setVideo(HashMap<String, String> video) {
        this.video = video;
    }

    public int getReadSectionApppage() {
        return readSectionApppage;
    }

    public void setReadSectionApppage(int readSectionApppage) {
        this.readSectionApppage = readSectionApppage;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public String getFrameSource() {
        return frameSource;
    }

    public void setFrameSource(String frameSource) {
        this.frameSource = frameSource;
    }

    public String getFrameSourceLogo() {
        return frameSourceLogo;
    }

    public void setFrameSourceLogo(String frameSourceLogo) {
        this.frameSourceLogo = frameSourceLogo;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public ArrayList<MDMangaLabelBean> getMangaLabel() {
        return mangaLabel;
    }

    public void setMangaLabel(ArrayList<MDMangaLabelBean> mangaLabel) {
        this.mangaLabel = mangaLabel;
    }

    public String getMangaFightingCapacity() {
        return mangaFightingCapacity;
    }

    public void setMangaFightingCapacity(String mangaFightingCapacity) {
        this.mangaFightingCapacity = mangaFightingCapacity;
    }

    public int getIsShowFighting() {
        return IsShowFighting;
    }

    /**
     * The field is IsShowFighting with a capital I, so the parameter does not shadow it and no
     * this. qualifier is needed.
     */
    public void setIsShowFighting(int isShowFighting) {
        IsShowFighting = isShowFighting;
    }

    public String getMangaReads() {
        return mangaReads;
    }

    public void setMangaReads(String mangaReads) {
        this.mangaReads = mangaReads;
    }

    /**
     * Neither the constructor nor either merge sets this flag; only setGoToReadActivity changes it
     * from false.
     */
    public boolean isGoToReadActivity() {
        return isGoToReadActivity;
    }

    public void setGoToReadActivity(boolean goToReadActivity) {
        isGoToReadActivity = goToReadActivity;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    /**
     * Returns the stored map itself, which may be null when the last source supplied none.
     */
    public HashMap<String, Integer> getPayedList() {
        return payedList;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    public String getMangaVulgarDescription() {
        return mangaVulgarDescription;
    }

    public void setMangaVulgarDescription(String mangaVulgarDescription) {
        this.mangaVulgarDescription = mangaVulgarDescription;
    }

    public String getMangaVulgarImage() {
        return mangaVulgarImage;
    }

    public void setMangaVulgarImage(String mangaVulgarImage) {
        this.mangaVulgarImage = mangaVulgarImage;
    }

    public String getMangaVulgarTitle() {
        return mangaVulgarTitle;
    }

    public void setMangaVulgarTitle(String mangaVulgarTitle) {
        this.mangaVulgarTitle = mangaVulgarTitle;
    }

    public int getIsShowSectionImageUrl() {
        return isShowSectionImageUrl;
    }

    public void setIsShowSectionImageUrl(int isShowSectionImageUrl) {
        this.isShowSectionImageUrl = isShowSectionImageUrl;
    }

    public ArrayList<MangaRoleBean> getMangaRoles() {
        return mangaRoles;
    }

    public void setMangaRoles(ArrayList<MangaRoleBean> mangaRoles) {
        this.mangaRoles = mangaRoles;
    }

    public int getShowListType() {
        return showListType;
    }

    public void setShowListType(int showListType) {
        this.showListType = showListType;
    }

    public HashMap<Integer, PromotionBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
        return payMangaSections;
    }

    public void setPayMangaSections(HashMap<Integer, PayMangaSectionBean> payMangaSections) {
        this.payMangaSections = payMangaSections;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public ArrayList<UploadUsers> getUploadUsers() {
        return uploadUsers;
    }

    public void setUploadUsers(ArrayList<UploadUsers> uploadUsers) {
        this.uploadUsers = uploadUsers;
    }

    public int getReadModeType() {
        return readModeType;
    }

    public void setReadModeType(int readModeType) {
        this.readModeType = readModeType;
    }

    public ReadMode getReadMode() {
        return readMode;
    }

    public void setReadMode(ReadMode readMode) {
        this.readMode = readMode;
    }

    /**
     * Filled only by the GetDetailBean constructor; neither merge overload touches it.
     */
    public int getRewardRank() {
        return rewardRank;
    }

    public void setRewardRank(int rewardRank) {
        this.rewardRank = rewardRank;
    }

    /**
     * Builds a single string for logging. Null fields print as null, string fields appear in
     * single quotes, and collections and beans use their own toString.
     */
    @Override
    public String toString() {
        return "GetDetailEntity{" +
                "mangaName='" + mangaName + '\'' +
                ", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
                ", mangaId=" + mangaId +
                ", mangaType=" + mangaType +
                ", mangaAuthor='" + mangaAuthor + '\'' +
                ", mangaGrade='" + mangaGrade + '\'' +
                ", mangaTheme='" + mangaTheme + '\'' +
                ", mangaHot=" + mangaHot +
                ", mangaIntro='" + mangaIntro + '\'' +
                ", mangaIsNewest=" + mangaIsNewest +
                ", mangaIsOver=" + mangaIsOver +
                ", mangaNewsectionName='" + mangaNewsectionName + '\'' +
                ", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
                ", mangaNewestTime='" + mangaNewestTime + '\'' +
                ", mangaIsVulgar=" + mangaIsVulgar +
                ", mangaSectionType=" + mangaSectionType +
                ", mangaHideReason='" + mangaHideReason + '\'' +
                ", mangaWords=" + mangaWords +
                ", mangaRolls=" + mangaRolls +
                ", mangaEpisode=" + mangaEpisode +
                ", mangaStyle=" + mangaStyle +
                ", mangaDrama=" + mangaDrama +
                ", mangaWhoset=" + mangaWhoset +
                ", mangaConnotation=" + mangaConnotation +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", mangaDetailVersion='" + mangaDetailVersion + '\'' +
                ", isShowRelateClub=" + isShowRelateClub +
                ", relateClubId='" + relateClubId + '\'' +
                ", readSectionId=" + readSectionId +
                ", readSectionPage=" + readSectionPage +
                ", readSectionApppage=" + readSectionApppage +
                ", isFrame=" + isFrame +
                ", isFrameApp=" + isFrameApp +
                ", frameAppUrl='" + frameAppUrl + '\'' +
                ", frameSource='" + frameSource + '\'' +
                ", frameSourceLogo='" + frameSourceLogo + '\'' +
                ", video=" + video +
                ", mangaLabel=" + mangaLabel +
                ", mangaFightingCapacity='" + mangaFightingCapacity + '\'' +
                ", IsShowFighting=" + IsShowFighting +
                ", mangaReads='" + mangaReads + '\'' +
                ", isGoToReadActivity=" + isGoToReadActivity +
                ", isMustPay=" + isMustPay +
                ", authority=" + authority +
                ", payedList=" + payedList +
                ", mangaVulgarDescription='" + mangaVulgarDescription + '\'' +
                ", mangaVulgarImage='" + mangaVulgarImage + '\'' +
                ", mangaVulgarTitle='" + mangaVulgarTitle + '\'' +
                ", isShowSectionImageUrl=" + isShowSectionImageUrl +
                ", mangaRoles=" + mangaRoles +
                ", showListType=" + showListType +
                ", promotionList=" + promotionList +
                ", mangaIsVip=" + mangaIsVip +
                ", appDiversion=" + appDiversion +
                ", payMangaSections=" + payMangaSections +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", uploadUsers=" + uploadUsers +
                ", readModeType=" + readModeType +
                ", readMode=" + readMode +
                '}';
    }
}
