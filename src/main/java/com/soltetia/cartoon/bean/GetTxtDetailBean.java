/*
 * Holds one book's listing values: names, author, counters, flags, reading position, share text,
 * and collections of labels, roles, words, video entries, paid entries and promotions. Each
 * accessor stores or returns its field as is, with no validation or copying. A list or map
 * returned by a getter is the same object the bean holds, so changes made through it show up in
 * the bean. Several values whose names suggest counts or scores, such as bookAllWords,
 * bookCollects, bookReads and bookGrade, are typed String, so any numeric use needs parsing by the
 * caller. Every collection stays null until its setter runs.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** 
 * @Description: 获取书籍详情
 */
public class GetTxtDetailBean implements Serializable{
    /**
     * A fixed UID keeps Java serialization from deriving one from the field list. Adding fields
     * leaves earlier streams readable, but changing this number makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6430364720408445255L;

    private int authority;
    private String bookAllWords;
    private String bookAuthor;
    private String bookCategorys;
    private String bookCollects;
    private String bookCoverimageUrl;
    private String bookFightingCapacity;
    /**
     * Capitalised, unlike its neighbours. getIsShowFighting and setIsShowFighting are the only
     * accessors that touch it, so any code that names the field directly, including reflection by
     * field name, must use this exact spelling.
     */
    private int IsShowFighting;
    private String bookGrade;
    private int bookHot;
    private int bookId;
    private String bookIntro;
    private int bookIsNewest;
    private int bookIsOver;
    private int bookIsVip;
    /**
     * Null until setBookLabel runs. An empty list and null are different states, so code that
     * iterates it must guard for null.
     */
    private ArrayList<TxtLabelBean> bookLabel;
    private String bookName;
    private String bookNewestContent;
    private String bookNewestTime;
    private String bookDetailVersion;
    private long bookNewsectionId;
    private String bookNewsectionName;
    private String bookReads;
    private ArrayList<TxtDetailBookRoleBean> bookRoles;
    private String bookTheme;
    private ArrayList<TxtBookWordBean> bookWords;
    private int isDownloadSelectAll;
    private int isMustPay;
    private int readSectionApppage;
    /**
     * Typed int, although bookNewsectionId is long. Passing an id taken from bookNewsectionId into
     * setReadSectionId needs a narrowing cast, which silently drops high bits once the id exceeds
     * Integer.MAX_VALUE.
     */
    private int readSectionId;
    private int readSectionPage;
    private String shareContent;
    private String shareUrl;
    /**
     * Maps string keys to string values. getVideo returns this same map, or null if it was never
     * set.
     */
    private HashMap<String,String> video;
    private String bookHideReason;
    private int bookSectionType;

    private int isShowRelateClub;
    private String relateClubId;
    /**
     * The values are boxed Integers, so get on a missing key returns null, and unboxing that
     * straight into an int throws NullPointerException. Check containsKey or test the result for
     * null first.
     */
    private HashMap<String,Integer> payedList;
    /**
     * Keyed by Integer, so a lookup with a long key, such as get(5L), boxes to Long and never
     * matches an entry stored under Integer 5. Convert keys to int before calling get or
     * containsKey.
     */
    private HashMap<Integer,PromotionBean> promotionList;

    public int getAuthority() {
        return authority;
    }

    public String getBookAllWords() {
        return bookAllWords;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCategorys() {
        return bookCategorys;
    }

    public String getBookCollects() {
        return bookCollects;
    }

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public String getBookDetailVersion(){return bookDetailVersion;}

    public String getBookFightingCapacity() {
        return bookFightingCapacity;
    }

    public String getBookGrade() {
        return bookGrade;
    }

    public int getBookHot() {
        return bookHot;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookIntro() {
        return bookIntro;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public int getBookIsVip() {
        return bookIsVip;
    }

    /**
     * Returns the held list itself, not a copy. A caller that sorts it or removes entries changes
     * what every other holder of this bean sees.
     */
    public ArrayList<TxtLabelBean> getBookLabel() {
        return bookLabel;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookNewestContent() {
        return bookNewestContent;
    }

    public String getBookNewestTime() {
        return bookNewestTime;
    }

    public long getBookNewsectionId() {
        return bookNewsectionId;
    }

    public String getBookNewsectionName() {
        return bookNewsectionName;
    }

    public String getBookReads() {
        return bookReads;
    }

    public ArrayList<TxtDetailBookRoleBean> getBookRoles() {
        return bookRoles;
    }

    public String getBookTheme() {
        return bookTheme;
    }

    public ArrayList<TxtBookWordBean> getBookWords() {
        return bookWords;
    }

    public int getIsDownloadSelectAll() {
        return isDownloadSelectAll;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public int getIsShowFighting() {
        return IsShowFighting;
    }

    public int getReadSectionApppage() {
        return readSectionApppage;
    }

    public int getReadSectionId() {
        return readSectionId;
    }

    public int getReadSectionPage() {
        return readSectionPage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setBookAllWords(String bookAllWords) {
        this.bookAllWords = bookAllWords;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookCategorys(String bookCategorys) {
        this.bookCategorys = bookCategorys;
    }

    public void setBookCollects(String bookCollects) {
        this.bookCollects = bookCollects;
    }

    public void setBookCoverimageUrl(String bookCoverimageUrl) {
        this.bookCoverimageUrl = bookCoverimageUrl;
    }

    public void setBookDetailVersion(String bookDetailVersion){this.bookDetailVersion = bookDetailVersion;}

    public void setBookFightingCapacity(String bookFightingCapacity) {
        this.bookFightingCapacity = bookFightingCapacity;
    }

    public void setBookGrade(String bookGrade) {
        this.bookGrade = bookGrade;
    }

    public void setBookHot(int bookHot) {
        this.bookHot = bookHot;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookIntro(String bookIntro) {
        this.bookIntro = bookIntro;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public void setBookIsVip(int bookIsVip) {
        this.bookIsVip = bookIsVip;
    }

    public void setBookLabel(ArrayList<TxtLabelBean> bookLabel) {
        this.bookLabel = bookLabel;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookNewestContent(String bookNewestContent) {
        this.bookNewestContent = bookNewestContent;
    }

    public void setBookNewestTime(String bookNewestTime) {
        this.bookNewestTime = bookNewestTime;
    }

    public void setBookNewsectionId(long bookNewsectionId) {
        this.bookNewsectionId = bookNewsectionId;
    }

    public void setBookNewsectionName(String bookNewsectionName) {
        this.bookNewsectionName = bookNewsectionName;
    }

    public void setBookReads(String bookReads) {
        this.bookReads = bookReads;
    }

    public void setBookRoles(ArrayList<TxtDetailBookRoleBean> bookRoles) {
        this.bookRoles = bookRoles;
    }

    public void setBookTheme(String bookTheme) {
        this.bookTheme = bookTheme;
    }

    public void setBookWords(ArrayList<TxtBookWordBean> bookWords) {
        this.bookWords = bookWords;
    }

    public void setIsDownloadSelectAll(int isDownloadSelectAll) {
        this.isDownloadSelectAll = isDownloadSelectAll;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setIsShowFighting(int isShowFighting) {
        // The parameter differs from the field only in the case of its first letter. The
        // unqualified name on the left therefore already refers to the field IsShowFighting, and
        // no this is needed.
        IsShowFighting = isShowFighting;
    }

    public void setReadSectionApppage(int readSectionApppage) {
        this.readSectionApppage = readSectionApppage;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public HashMap<String, String> getVideo() {
        return video;
    }

    public void setVideo(HashMap<String, String> video) {
        this.video = video;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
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

    public HashMap<String, Integer> getPayedList() {
        return payedList;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    /**
     * Returns the held map itself, or null when setPromotionList was never called.
     */
    public HashMap<Integer, PromotionBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }
}
