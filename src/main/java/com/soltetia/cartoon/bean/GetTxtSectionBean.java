/*
 * Holds one response about a novel's chapters and book details, and is filled and read only
 * through its plain getters and setters. The two lookup maps drive the per-chapter checks:
 * payedList marks chapters already bought and promotionList marks chapters on special price. The
 * int flags below keep Java's default 0 until set, so 0 also means "not sent" for flags whose
 * documented values start at 1. Object fields stay null until set, so readers must null-check
 * them.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description： 小说---章节真实阅读数据
 */
public class GetTxtSectionBean implements Serializable {

    /**
     * A fixed serial id keeps previously serialized copies readable after compatible edits;
     * changing it makes Java deserialization of older data throw InvalidClassException.
     */
    private static final long serialVersionUID = -3978073917371486868L;

    private ArrayList<TxtBookWordBean> bookWords;// Array	书籍内容
    private String bookReads;// String	书籍阅读数
    /**
     * 0 is not a documented value here, so 0 means the field was never set.
     */
    private int bookIsOver;// Int	书籍完结状态	1=连载中，2=已完结
    private String bookFightingCapacity;// String	书籍战斗力
    private String bookNewestContent;// String	最新章节内容
    private String bookNewestTime;// String	最新章节时间（格式：2017-05-06 10:42:34）
    private String bookGrade;// String	书籍评分
    private String bookDetailVersion;// String	小说章节版本号
    private ArrayList<TxtLabelBean> bookLabel;// Array	标签列表
    /**
     * Keyed by String while promotionList is keyed by Integer, so a chapter id must be turned into
     * a String first; containsKey with an Integer key never matches here.
     */
    private HashMap<String, Integer> payedList;// Array	已支付章节	key=chapterId，value=flag
    /**
     * Keyed by Integer, so looking up with a String chapter id finds nothing.
     */
    private HashMap<Integer, PromotionBean> promotionList;// Array	特价章节	key=chapterId
    /**
     * 1 : 书籍为收费 2 : 书籍为免费
     */
    private int bookIsVip;// Int
    /**
     * 0 is both the documented "cannot select all" value and the default, so an absent value reads
     * as not purchased.
     */
    private int isDownloadSelectAll; // Int	下载章节列表中，全选状态	0=不能全选，未购买，1=可以全选，已购买
    private int isShowFighting; // Int	书籍详情页是否显示战斗力、人气值、分享等信息	1=显示，0=不显示
    private int authority; // Int	vip书籍权限	0=可以继续购买，1=可以继续购买，但是章节为已完结且只能全部购买
    /**
     * Like the fields above it, an absent value reads as 0, meaning chapters may be bought freely.
     */
    private int isMustPay; // Int	vip书籍必须全部购买	0=随便买，1=全部购买


    public int getAuthority() {
        return authority;
    }

    public String getBookDetailVersion() {
        return bookDetailVersion;
    }

    public String getBookFightingCapacity() {
        return bookFightingCapacity;
    }

    public String getBookGrade() {
        return bookGrade;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public int getBookIsVip() {
        return bookIsVip;
    }

    public ArrayList<TxtLabelBean> getBookLabel() {
        return bookLabel;
    }

    public String getBookNewestContent() {
        return bookNewestContent;
    }

    public String getBookNewestTime() {
        return bookNewestTime;
    }

    public String getBookReads() {
        return bookReads;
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
        return isShowFighting;
    }

    /**
     * 已支付的章节列表，化为hashmap，只根据hashmap的key来进行搜索
     */
    public HashMap<String, Integer> getPayedList() {
        // Returns the stored map itself, so edits made through it change this bean; returns null
        // if the map was never set.
        return payedList;
    }

    /**
     * 特价章节列表，化为hashmap，只根据hashmap的key来进行搜索
     */
    public HashMap<Integer, PromotionBean> getPromotionList() {
        // Returns the stored map itself, or null when unset; a caller that only needs to check a
        // chapter should test the key and not rely on the value.
        return promotionList;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setBookDetailVersion(String bookDetailVersion) {
        this.bookDetailVersion = bookDetailVersion;
    }

    public void setBookFightingCapacity(String bookFightingCapacity) {
        this.bookFightingCapacity = bookFightingCapacity;
    }

    public void setBookGrade(String bookGrade) {
        this.bookGrade = bookGrade;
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

    public void setBookNewestContent(String bookNewestContent) {
        this.bookNewestContent = bookNewestContent;
    }

    public void setBookNewestTime(String bookNewestTime) {
        this.bookNewestTime = bookNewestTime;
    }

    public void setBookReads(String bookReads) {
        this.bookReads = bookReads;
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
        this.isShowFighting = isShowFighting;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }
}
