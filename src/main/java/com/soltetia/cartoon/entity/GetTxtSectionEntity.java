/*
 * Carries a text book's section response, built from a GetTxtSectionBean by copying its fields one
 * to one. Unlike GetTxtDetailEntity.setSectionsBean, the constructor stores strings without
 * passing them through StringUtils, and it also keeps bookWords, bookDetailVersion and
 * isDownloadSelectAll.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.PromotionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtLabelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Because the class is serializable, the lists and maps it holds are written out along with it.
 */
public class GetTxtSectionEntity implements Serializable {

	/**
	 * This is a fixed stream id: changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = -4477349009666307415L;
 
	private String bookDetailVersion;
	/**
	 * The bean never fills this field, so it stays 0 until setBookId is called.
	 */
	private int bookId;
	private String bookNewestContent;
	private String bookNewestTime;

	private ArrayList<TxtBookWordBean> bookWords;
	private String bookFightingCapacity;
	private int isShowFighting;
	private String bookReads;
	private String bookGrade;
	private int bookIsOver;
	private int isMustPay;
	private int authority;
	private HashMap<String,Integer> payedList;
	private HashMap<Integer,PromotionBean> promotionList;
	private int isDownloadSelectAll;//整本下载
	private int bookIsVip;
	private ArrayList<TxtLabelBean> bookLabel;
 

	/**
	 * Leaves all fields at their Java defaults, as the bean constructor also does when given null.
	 */
	public GetTxtSectionEntity() {
	}

	public GetTxtSectionEntity(GetTxtSectionBean bean) {
		// A null bean is ignored instead of rejected, giving an entity whose strings and
		// collections are null and whose ints are 0.
		if (bean == null) {
			return;
		}
		
		// Each field is a straight assignment, so null strings from the bean stay null, and the
		// order of these steps does not matter.
		this.bookNewestContent=bean.getBookNewestContent();
		this.bookNewestTime=bean.getBookNewestTime();
		this.bookDetailVersion=bean.getBookDetailVersion();
		this.bookWords=bean.getBookWords();
		this.bookFightingCapacity=bean.getBookFightingCapacity();
		this.isShowFighting=bean.getIsShowFighting();
		this.bookReads=bean.getBookReads();
		this.bookGrade=bean.getBookGrade();
		this.bookIsOver=bean.getBookIsOver();
		this.isMustPay=bean.getIsMustPay();
		this.authority=bean.getAuthority();
		// The maps and lists are kept as the objects the bean returns; no copy is made here.
		this.payedList=bean.getPayedList();
		this.promotionList=bean.getPromotionList();
		this.isDownloadSelectAll=bean.getIsDownloadSelectAll();
		this.bookIsVip=bean.getBookIsVip();
		this.bookLabel=bean.getBookLabel();
	}
 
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

	/**
	 * Returns 0 for any entity built only from a bean, because the constructor does not set
	 * bookId.
	 */
	public int getBookId() {
		return bookId;
	}

	public int getBookIsOver() {
		return bookIsOver;
	}

	public int getBookIsVip() {
		return bookIsVip;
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

	/**
	 * May be null when the bean had no word list or when the entity came from the no-argument
	 * constructor.
	 */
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

	public HashMap<String, Integer> getPayedList() {
		return payedList;
	}

	public HashMap<Integer, PromotionBean> getPromotionList() {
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

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setBookIsOver(int bookIsOver) {
		this.bookIsOver = bookIsOver;
	}

	public void setBookIsVip(int bookIsVip) {
		this.bookIsVip = bookIsVip;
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
