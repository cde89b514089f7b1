/*
 * Carries the reader's data for a single chapter as one serializable object: ids and names,
 * neighbouring-chapter links, image hosts and image lists with slice and incise details, layout
 * flags, access and payment state, sharing text, and attached VipBean and AppDiversion objects.
 * Apart from toString, each instance field is read and written only by its own getter and setter.
 * None of them check, convert or link fields, so any rule tying two fields together lives in the
 * calling code. Getters of list and object fields return the very objects the bean holds, and
 * setters keep the reference they are given.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadChapterBean implements Serializable {
    /**
     * Fixed stream version id: Java serialization accepts previously written instances only while
     * this value is unchanged, and a mismatch makes reading them fail with InvalidClassException.
     * Adding or removing fields while keeping it lets old data load, with absent fields left at
     * their defaults.
     */
    private static final long serialVersionUID = 914741104795646373L;
    private int mangaId;
    /**
     * 下一章是否有权限
     */
    private boolean readNextIsWai;
    /**
     * 上一章是否有权限
     */
    private boolean readPreIsWai;
    /**
     * realPreChapter and realNextChapter are stored apart from previousId and nextId; nothing in
     * the bean copies or compares one pair with the other, so each pair holds only what was last
     * set on it.
     */
    private int realPreChapter;//真正的上一章
    private int realNextChapter;//真正的下一章
    /**
     * Like every int field here, these start at 0, so an unset link reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int previousId;
    private int nextId;
    private int mangaSectionId;
    private String mangaName;
    private String mangaSectionName;
    private String mangaSectionTitle;
    private String query;
    /**
     * hostKey and hostList are stored side by side but never combined in this class; any use of
     * one with the other happens in callers.
     */
    private String hostKey;
    private ArrayList<String> hostList;
    /**
     * Null until setMangaSectionImages runs; the getter returns this same list, so a caller that
     * adds or removes entries changes the bean's content and what toString prints.
     */
    private ArrayList<String> mangaSectionImages;
    /**
     * imgSliceInfo and inciseInfo are separate lists; the bean enforces no size or order link
     * between them and mangaSectionImages, and both are null until set.
     */
    private ArrayList<MHRImgSliceInfoBean> imgSliceInfo;
    private ArrayList<MHRImageInciseBean> inciseInfo;
    /**
     * 阅读方式
     */
    private int readWay;
    /**
     * mangaIsVulgar is an int kept independently of mangaVulgarTitle, mangaVulgarImage and
     * mangaVulgarDescription; the bean does not clear or fill those texts when the flag changes.
     */
    private int mangaIsVulgar;
    //外链章节url
    private String sectionUrl;
    private String mangaHideReason;
    //漫画题材
    private String mangaTheme;
    private String version;
    /**
     * sectionType and mangaSectionType are two unrelated ints; setting one leaves the other
     * unchanged, and only sectionType appears in toString.
     */
    private int sectionType;
    private String shareUrl;
    private String shareContent;
    /**
     * Stored and returned by reference, so changes made on the object from getAppDiversion are
     * seen through this bean too.
     */
    private AppDiversion appDiversion;
    private String frameAppUrl;
    /**
     * isFrameApp is an int, not a boolean, and is kept apart from frameAppUrl; the bean does not
     * check that a URL is present when the flag is set.
     */
    private int isFrameApp;
    /**
     * hasPayed, payStatus, isMustPay, authority and payReadingCoupons are separate ints with no
     * derived relation; setting payStatus, for example, does not change hasPayed, so callers set
     * each one they later read.
     */
    private int hasPayed;
    //是否是竖版漫画
    private int isVerticalManga = 0;
    private int isCG = 0;

    private int isVerticalMangaSection = 0;
    //默认0
    private int verticalMangaCutType = 0;

    private int mangaSectionType;
    //需要付费的章节名称
    private String mangaNewsectionName;
    //需要付费的章节id
    private int nextSectionId;
    private String otherSectionUrl;

    //商城
    private VipBean vip;
    private String mangaIntro;

    private int payStatus;//支付状态

    /**
     * Null until setPayOrderNo runs, and left out of toString.
     */
    private String payOrderNo;//本次支付订单号

    private int payReadingCoupons;

    private int authority; //阅读权限

    private int isMustPay;//是否必须支付

    private String mangaVulgarTitle;
    private String mangaVulgarImage;
    private String mangaVulgarDescription;

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public int getAuthority() {
        return authority;
    }

    public int getHasPayed() {
        return hasPayed;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public String getHostKey() {
        return hostKey;
    }

    public ArrayList<MHRImgSliceInfoBean> getImgSliceInfo() {
        return imgSliceInfo;
    }

    public ArrayList<MHRImageInciseBean> getInciseInfo() {
        return inciseInfo;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public String getMangaIntro() {
        return mangaIntro;
    }

    public String getMangaName() {
        return mangaName;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public String getMangaTheme() {
        return mangaTheme;
    }

    public String getOtherSectionUrl() {
        return otherSectionUrl;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPreviousId() {
        return previousId;
    }

    public int getRealPreChapter() {
        return realPreChapter;
    }

    public int getReadWay() {
        return readWay;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    /**
     * Boolean properties use the is prefix, so JavaBeans introspection exposes this as the
     * property readNextIsWai rather than through a get method.
     */
    public boolean isReadNextIsWai() {
        return readNextIsWai;
    }

    public void setReadNextIsWai(boolean readNextIsWai) {
        this.readNextIsWai = readNextIsWai;
    }

    public boolean isReadPreIsWai() {
        return readPreIsWai;
    }

    public void setReadPreIsWai(boolean readPreIsWai) {
        this.readPreIsWai = readPreIsWai;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getVersion() {
        return version;
    }

    public int getMangaIsVulgar() {
        return mangaIsVulgar;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setRealPreChapter(int realPreChapter) {
        this.realPreChapter = realPreChapter;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up in
     * the bean.
     */
    public void setImgSliceInfo(ArrayList<MHRImgSliceInfoBean> imgSliceInfo) {
        this.imgSliceInfo = imgSliceInfo;
    }

    public void setInciseInfo(ArrayList<MHRImageInciseBean> inciseInfo) {
        this.inciseInfo = inciseInfo;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public void setHasPayed(int hasPayed) {
        this.hasPayed = hasPayed;
    }

    public int getPayReadingCoupons() {
        return payReadingCoupons;
    }

    public void setPayReadingCoupons(int payReadingCoupons) {
        this.payReadingCoupons = payReadingCoupons;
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

    public int getIsMustPay() {
        return isMustPay;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getMangaSectionName() {
        return mangaSectionName;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public int getNextSectionId() {
        return nextSectionId;
    }

    public void setNextSectionId(int nextSectionId) {
        this.nextSectionId = nextSectionId;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public String getMangaSectionTitle() {
        return mangaSectionTitle;
    }

    public void setMangaSectionTitle(String mangaSectionTitle) {
        this.mangaSectionTitle = mangaSectionTitle;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public ArrayList<String> getHostList() {
        return hostList;
    }

    public void setHostList(ArrayList<String> hostList) {
        this.hostList = hostList;
    }

    public ArrayList<String> getMangaSectionImages() {
        return mangaSectionImages;
    }

    public int getVerticalMangaCutType() {
        return verticalMangaCutType;
    }

    public void setVerticalMangaCutType(int verticalMangaCutType) {
        this.verticalMangaCutType = verticalMangaCutType;
    }

    public void setMangaSectionImages(ArrayList<String> mangaSectionImages) {
        this.mangaSectionImages = mangaSectionImages;
    }

    public int getIsVerticalManga() {
        return isVerticalManga;
    }

    public int getIsCG() {
        return isCG;
    }

    public void setIsCG(int isCG) {
        this.isCG = isCG;
    }

    public void setIsVerticalManga(int isVerticalManga) {
        this.isVerticalManga = isVerticalManga;
    }

    public int getRealNextChapter() {
        return realNextChapter;
    }

    public void setRealNextChapter(int realNextChapter) {
        this.realNextChapter = realNextChapter;
    }

    public void setMangaSectionName(String mangaSectionName) {
        this.mangaSectionName = mangaSectionName;
    }

    public int getMangaSectionId() {
        return mangaSectionId;
    }

    public void setMangaSectionId(int mangaSectionId) {
        this.mangaSectionId = mangaSectionId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setPreviousId(int previousId) {
        this.previousId = previousId;
    }

    public void setReadWay(int readWay) {
        this.readWay = readWay;
    }

    public void setMangaIsVulgar(int mangaIsVulgar) {
        this.mangaIsVulgar = mangaIsVulgar;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaTheme(String mangaTheme) {
        this.mangaTheme = mangaTheme;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    /**
     * Declared below its accessors; Java fields are visible throughout the class regardless of
     * position, so it behaves like any other field, though toString does not print it.
     */
    private String shareIcon;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setOtherSectionUrl(String otherSectionUrl) {
        this.otherSectionUrl = otherSectionUrl;
    }

    public void setMangaIntro(String mangaIntro) {
        this.mangaIntro = mangaIntro;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public int getIsVerticalMangaSection() {
        return isVerticalMangaSection;
    }

    public void setIsVerticalMangaSection(int isVerticalMangaSection) {
        this.isVerticalMangaSection = isVerticalMangaSection;
    }

    public String getMangaVulgarTitle() {
        return mangaVulgarTitle;
    }

    public void setMangaVulgarTitle(String mangaVulgarTitle) {
        this.mangaVulgarTitle = mangaVulgarTitle;
    }

    public String getMangaVulgarImage() {
        return mangaVulgarImage;
    }

    public void setMangaVulgarImage(String mangaVulgarImage) {
        this.mangaVulgarImage = mangaVulgarImage;
    }

    public String getMangaVulgarDescription() {
        return mangaVulgarDescription;
    }

    public void setMangaVulgarDescription(String mangaVulgarDescription) {
        this.mangaVulgarDescription = mangaVulgarDescription;
    }

    /**
     * Prints only a subset of the fields: the payment and access ints, payOrderNo, vip,
     * appDiversion, the frame app fields, mangaTheme, mangaIntro, isCG, mangaSectionType,
     * nextSectionId, mangaNewsectionName, otherSectionUrl, shareIcon and the vulgar texts are left
     * out, so a new field appears here only when added by hand.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and lists use ArrayList's own toString; a null
        // string prints as its text, e.g. a null mangaName gives mangaName='null', the same output
        // as the string "null".
        return "ReadChapterBean{" +
                "mangaId=" + mangaId +
                ", readNextIsWai=" + readNextIsWai +
                ", readPreIsWai=" + readPreIsWai +
                ", realPreChapter=" + realPreChapter +
                ", realNextChapter=" + realNextChapter +
                ", previousId=" + previousId +
                ", nextId=" + nextId +
                ", mangaSectionId=" + mangaSectionId +
                ", mangaName='" + mangaName + '\'' +
                ", mangaSectionName='" + mangaSectionName + '\'' +
                ", mangaSectionTitle='" + mangaSectionTitle + '\'' +
                ", query='" + query + '\'' +
                ", hostKey='" + hostKey + '\'' +
                ", hostList=" + hostList +
                ", mangaSectionImages=" + mangaSectionImages +
                ", imgSliceInfo=" + imgSliceInfo +
                ", inciseInfo=" + inciseInfo +
                ", readWay=" + readWay +
                ", mangaIsVulgar=" + mangaIsVulgar +
                ", sectionUrl='" + sectionUrl + '\'' +
                ", mangaHideReason='" + mangaHideReason + '\'' +
                ", version='" + version + '\'' +
                ", sectionType=" + sectionType +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", isVerticalManga=" + isVerticalManga +
                ", isVerticalMangaSection=" + isVerticalMangaSection +
                ", verticalMangaCutType=" + verticalMangaCutType +
                '}';
    }

}
