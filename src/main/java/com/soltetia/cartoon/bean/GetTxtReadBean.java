/*
 * Holds the reading data for one section: book and volume identity, the section text and name, pay
 * and unlock flags, neighbour ids with their own pay flags, share text, and an optional list of
 * PageInfoBean objects. The accessors only read or write fields, so nothing ties pageInfoBeans to
 * bookSectionContent, and whoever fills the list must keep it consistent with the text. Section
 * and volume ids are long, while bookId and bookVolumeSort are int. Unset ids read as 0L and unset
 * strings as null.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/** 
 * @Description: 获取TXT阅读数据
 */
public class GetTxtReadBean implements Serializable{
    /**
     * A fixed UID keeps stored streams readable while fields change compatibly. Altering this
     * number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6753365261223848662L;

    private int authority;
    private int bookId;
    private String bookName;
    private String bookSectionContent;
    private long bookSectionId;
    private long bookVolumeId;
    private int bookVolumeSort;
    private String bookVolumeName;
    /**
     * hasPayed, isMustPay, hasUnlockDate and the two *IsPay flags are ints stored exactly as set,
     * with no check that they are 0 or 1.
     */
    private int hasPayed;
    private int isMustPay;
    private String launchDate;
    /**
     * nextId and previousId are plain longs with no null state, so an unset value reads as 0L.
     * nextIsPay and previousIsPay are separate ints that are never derived from these ids.
     */
    private long nextId;
    private int nextIsPay;
    private String shareContent;
    private String shareIcon;
    private String shareUrl;
    private int sectionType;
    private String version;
    private String bookSectionName;
    private long previousId;
    private int previousIsPay;
    private String bookHideReason;
    private int bookPayType;
    private String beFreeSince;
    private int hasUnlockDate;
    private String readingCouponInfo;

    /**
     * Stays null until setPageInfoBeans runs. When this bean is written with Java serialization
     * the list goes with it, so every element must itself be serializable, or writeObject throws
     * NotSerializableException.
     */
    private ArrayList<PageInfoBean> pageInfoBeans;

    public int getAuthority() {
        return authority;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookPayType() {
        return bookPayType;
    }

    public String getBookSectionContent() {
        return bookSectionContent;
    }

    public long getBookSectionId() {
        return bookSectionId;
    }

    public String getBookSectionName() {
        return bookSectionName;
    }

    public long getBookVolumeId() {
        return bookVolumeId;
    }

    public String getBookVolumeName() {
        return bookVolumeName;
    }

    public int getBookVolumeSort() {
        return bookVolumeSort;
    }

    public int getHasPayed() {
        return hasPayed;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public long getNextId() {
        return nextId;
    }

    public int getNextIsPay() {
        return nextIsPay;
    }

    /**
     * Returns the held list itself, so changes to the list or its page objects made through it
     * change this bean's state too.
     */
    public ArrayList<PageInfoBean> getPageInfoBeans() {
        return pageInfoBeans;
    }

    public long getPreviousId() {
        return previousId;
    }

    public int getPreviousIsPay() {
        return previousIsPay;
    }

    public String getReadingCouponInfo() {
        return readingCouponInfo;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    /**
     * bookId is an int here while the section and volume ids are long, so the ids cannot be
     * swapped into each other's setters without casts.
     */
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPayType(int bookPayType) {
        this.bookPayType = bookPayType;
    }

    public void setBookSectionContent(String bookSectionContent) {
        this.bookSectionContent = bookSectionContent;
    }

    public void setBookSectionId(long bookSectionId) {
        this.bookSectionId = bookSectionId;
    }

    public void setBookSectionName(String bookSectionName) {
        this.bookSectionName = bookSectionName;
    }

    public void setBookVolumeId(long bookVolumeId) {
        this.bookVolumeId = bookVolumeId;
    }

    public void setBookVolumeName(String bookVolumeName) {
        this.bookVolumeName = bookVolumeName;
    }

    public void setBookVolumeSort(int bookVolumeSort) {
        this.bookVolumeSort = bookVolumeSort;
    }

    public void setHasPayed(int hasPayed) {
        this.hasPayed = hasPayed;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setNextId(long nextId) {
        this.nextId = nextId;
    }

    public void setNextIsPay(int nextIsPay) {
        this.nextIsPay = nextIsPay;
    }

    public void setPageInfoBeans(ArrayList<PageInfoBean> pageInfoBeans) {
        this.pageInfoBeans = pageInfoBeans;
    }

    public void setPreviousId(long previousId) {
        this.previousId = previousId;
    }

    public void setPreviousIsPay(int previousIsPay) {
        this.previousIsPay = previousIsPay;
    }

    public void setReadingCouponInfo(String readingCouponInfo) {
        this.readingCouponInfo = readingCouponInfo;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
