/*
 * Carries a manga's chapter listing together with its reading, payment and external-source flags,
 * built from a GetSectionsBean. The constructor converts the announcement, volume and episode bean
 * lists into MangaSectionEntity lists, normalises most strings with toNonNullString, and stores
 * flags, maps and label and uploader lists as the bean returns them. Afterwards it is plain state
 * read and replaced through getters and setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.MDMangaLabelBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.bean.PayMangaSectionBean;
import com.soltetia.cartoon.bean.PromotionBean;
import com.soltetia.cartoon.bean.UploadUsers;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 漫画章节实体类
 */
public class GetSectionsEntity implements Serializable{

    private static final long serialVersionUID = 6409165174843183506L;
    private int isDownloadSelectAll;              //是否显示下载全选按钮
    /**
     * This field and mangaNewestTime are never null after the bean constructor, since both pass
     * through toNonNullString.
     */
    private String mangaNewestContent;
    private String mangaNewestTime;
    private String version;                       //更新时间
    private ArrayList<MangaSectionEntity> mangaWords;  //公告
    private ArrayList<MangaSectionEntity> mangaRolls;  //单行本
    private ArrayList<MangaSectionEntity> mangaEpisode;  //章节
    private int isFrame;                          //0表示是来自本站，1表示来自外站
    private int isFrameApp;                       //当isFrame = 1时，该值可用 0表示非app外站状态，1表示外站App状态
    private String frameAppUrl;                   //当isFrameApp = 1时，改url可用
    private String frameSource;                   //来源
    private String frameSourceLogo;               //来源logo
    private ArrayList<MDMangaLabelBean> mangaLabel;//漫画主题
    private String mangaFightingCapacity;         //漫画战力
    private int isShowFighting;                   //0:默认不显示战力，1：显示
    private String mangaReads;                    //最少近多少天阅读量
    private int mangaIsOver;                      //漫画是否完结
    private int isMustPay;
    private int authority;                        //0:正常作品；1:非正常阅读权限；2:非正常下载权限；3:非正常阅读和下载权限
    private int hasPayed;                         //0:未购买; 1:已购买
    private int hasUnlockDate;                    //解锁时间到了是否免费，0:表示未到免费时间，1：表示到了免费时间
    /**
     * Although it is a String, it is not passed through toNonNullString, so it may be null.
     */
    private String mangaGrade;                    //0 漫画分级(漫画种类)：0:为全年龄阅读；1为15岁以上阅读；2位：18岁以上阅读
    /**
     * 已付费列表
     */
    private HashMap<String, Integer> payedList;
    /**
     * 促销信息
     */
    private HashMap<Integer, PromotionBean> promotionList;

    /**
     * 漫画已购买过的列表
     */
    private HashMap<Integer,PayMangaSectionBean> payMangaSections;

    /**
     * 0使用老的接口逻辑，1使用新的
     */
    private int showListType;

    /**
     * 上传者信息
     */
    private ArrayList<UploadUsers> uploadUsers;

    /**
     * Leaves every list and map null and every int flag 0.
     */
    public GetSectionsEntity() {
    }

    public int getAuthority() {
        return authority;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public String getFrameSource() {
        return frameSource;
    }

    public String getFrameSourceLogo() {
        return frameSourceLogo;
    }

    public int getHasPayed() {
        return hasPayed;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public int getIsDownloadSelectAll() {
        return isDownloadSelectAll;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public int getIsShowFighting() {
        return isShowFighting;
    }

    public ArrayList<MangaSectionEntity> getMangaEpisode() {
        return mangaEpisode;
    }

    public String getMangaFightingCapacity() {
        return mangaFightingCapacity;
    }

    public String getMangaGrade() {
        return mangaGrade;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public ArrayList<MDMangaLabelBean> getMangaLabel() {
        return mangaLabel;
    }

    public String getMangaNewestContent() {
        return mangaNewestContent;
    }

    public String getMangaNewestTime() {
        return mangaNewestTime;
    }

    public String getMangaReads() {
        return mangaReads;
    }

    public ArrayList<MangaSectionEntity> getMangaRolls() {
        return mangaRolls;
    }

    public ArrayList<MangaSectionEntity> getMangaWords() {
        return mangaWords;
    }

    public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
        return payMangaSections;
    }

    /**
     * Returns the stored map itself, so a caller editing it changes this entity's state.
     */
    public HashMap<String, Integer> getPayedList() {
        return payedList;
    }

    public HashMap<Integer, PromotionBean> getPromotionList() {
        return promotionList;
    }

    public int getShowListType() {
        return showListType;
    }

    public ArrayList<UploadUsers> getUploadUsers() {
        return uploadUsers;
    }

    public String getVersion() {
        return version;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public void setFrameSource(String frameSource) {
        this.frameSource = frameSource;
    }

    public void setFrameSourceLogo(String frameSourceLogo) {
        this.frameSourceLogo = frameSourceLogo;
    }

    public void setHasPayed(int hasPayed) {
        this.hasPayed = hasPayed;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public void setIsDownloadSelectAll(int isDownloadSelectAll) {
        this.isDownloadSelectAll = isDownloadSelectAll;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setIsShowFighting(int isShowFighting) {
        this.isShowFighting = isShowFighting;
    }

    public void setMangaEpisode(ArrayList<MangaSectionEntity> mangaEpisode) {
        this.mangaEpisode = mangaEpisode;
    }

    public void setMangaFightingCapacity(String mangaFightingCapacity) {
        this.mangaFightingCapacity = mangaFightingCapacity;
    }

    public void setMangaGrade(String mangaGrade) {
        this.mangaGrade = mangaGrade;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public void setMangaLabel(ArrayList<MDMangaLabelBean> mangaLabel) {
        this.mangaLabel = mangaLabel;
    }

    public void setMangaNewestContent(String mangaNewestContent) {
        this.mangaNewestContent = mangaNewestContent;
    }

    public void setMangaNewestTime(String mangaNewestTime) {
        this.mangaNewestTime = mangaNewestTime;
    }

    public void setMangaReads(String mangaReads) {
        this.mangaReads = mangaReads;
    }

    public void setMangaRolls(ArrayList<MangaSectionEntity> mangaRolls) {
        this.mangaRolls = mangaRolls;
    }

    public void setMangaWords(ArrayList<MangaSectionEntity> mangaWords) {
        this.mangaWords = mangaWords;
    }

    public void setPayMangaSections(HashMap<Integer, PayMangaSectionBean> payMangaSections) {
        this.payMangaSections = payMangaSections;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    public void setShowListType(int showListType) {
        this.showListType = showListType;
    }

    public void setUploadUsers(ArrayList<UploadUsers> uploadUsers) {
        this.uploadUsers = uploadUsers;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints only the three section lists, so entities that differ only in flags or payment
        // data print the same.
        return "GetSectionsEntity{" +
                "mangaWords=" + mangaWords +
                ", mangaRolls=" + mangaRolls +
                ", mangaEpisode=" + mangaEpisode +
                '}';
    }

    /**
     * A null bean returns early, leaving the same defaults as the no-arg constructor.
     */
    public GetSectionsEntity(GetSectionsBean data){
        if (data ==null)
            return;

        // Each step reads only the bean and writes its own field, so the order of the assignments
        // has no effect.
        this.isDownloadSelectAll = data.getIsDownloadSelectAll();
        this.mangaNewestContent = StringUtils.toNonNullString(data.getMangaNewestContent());
        this.mangaNewestTime =StringUtils.toNonNullString(data.getMangaNewestTime());
        // version comes from the bean's manga detail version getter.
        this.version = StringUtils.toNonNullString(data.getMangaDetailVersion());
        {//公告
            // Each of the three blocks builds a fresh list and assigns it only if the source list
            // is non-empty. An empty source therefore leaves the field null instead of an empty
            // list, and item order follows the bean.
            if (!StringUtils.isListEmpty(data.getMangaWords())){
                ArrayList<MangaSectionEntity> list =new ArrayList<MangaSectionEntity>();
                for (MangaSectionBean mangaWord:data.getMangaWords()){
                    MangaSectionEntity item = new MangaSectionEntity(mangaWord);
                    list.add(item);
                }
                // The field is assigned only after the loop finishes, so a constructor failure
                // mid-loop leaves the field null rather than partly filled.
                mangaWords = list;
            }
        }
        {//单行本
            if (!StringUtils.isListEmpty(data.getMangaRolls())){
                ArrayList<MangaSectionEntity> list =new ArrayList<>();
                for (MangaSectionBean mangaRoll:data.getMangaRolls()){
                    MangaSectionEntity item = new MangaSectionEntity(mangaRoll);
                    list.add(item);
                }
                mangaRolls = list;
            }
        }
        {//章节
            // Episodes use the same conversion. All three lists hold MangaSectionEntity, so
            // callers tell them apart only by which field they come from.
            if (!StringUtils.isListEmpty(data.getMangaEpisode())){
                ArrayList<MangaSectionEntity> list =new ArrayList<>();
                for (MangaSectionBean mangaEpisodes:data.getMangaEpisode()){
                    MangaSectionEntity item = new MangaSectionEntity(mangaEpisodes);
                    list.add(item);
                }
                mangaEpisode = list;
            }
        }
        // Per the field notes, frameAppUrl applies only when isFrameApp is 1, which itself applies
        // only when isFrame is 1. The frame strings are normalised regardless of these flags.
        this.isFrame = data.getIsFrame();
        this.isFrameApp = data.getIsFrameApp();
        this.frameAppUrl = StringUtils.toNonNullString(data.getFrameAppUrl());
        this.frameSource = StringUtils.toNonNullString(data.getFrameSource());
        this.frameSourceLogo = StringUtils.toNonNullString(data.getFrameSourceLogo());
        // mangaLabel is stored without conversion or null replacement, so it may be null.
        this.mangaLabel = data.getMangaLabel();
        this.mangaFightingCapacity = StringUtils.toNonNullString(data.getMangaFightingCapacity());
        this.isShowFighting= data.getIsShowFighting();
        this.mangaReads =StringUtils.toNonNullString( data.getMangaReads());
        this.mangaIsOver = data.getMangaIsOver();
        // The payment and permission ints are copied verbatim. authority ranges 0 to 3 and
        // hasPayed 0 or 1 only according to the field notes, with no check here.
        this.isMustPay = data.getIsMustPay();
        this.authority = data.getAuthority();
        this.hasPayed = data.getHasPayed();
        this.hasUnlockDate = data.getHasUnlockDate();
        // payedList, promotionList, payMangaSections and uploadUsers are stored as the bean
        // returns them, with no null replacement.
        this.payedList = data.getPayedList();
        this.mangaGrade = data.getMangaGrade();
        this.promotionList = data.getPromotionList();
        // Per the field note, 0 selects the old list logic and 1 the new one. The value is copied
        // without a range check.
        this.showListType = data.getShowListType();
        this.payMangaSections = data.getPayMangaSections();
        this.uploadUsers = data.getUploadUsers();

    }

}
