/*
 * Holds the detail of one text book for display, filled once from a GetTxtDetailBean and later
 * refreshed in place by setSectionsBean with the status, pricing and label fields of a section
 * response. The bean constructor copies every bean-backed field. setSectionsBean overwrites only a
 * subset, leaving the identity, cover, intro, share, role and reading-position fields as they
 * were, so it is meant for an entity already built from a detail bean. No bean fills the two
 * boolean flags; only their setters change them. Lists and maps are stored as the bean getters
 * return them, and this class makes no copy.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetTxtDetailBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.PromotionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtDetailBookRoleBean;
import com.soltetia.cartoon.bean.TxtLabelBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Writing an instance out serializes every field, including the contents of the lists and maps,
 * and fails if any element type is not serializable.
 */
public class GetTxtDetailEntity implements Serializable {
	/**
	 * This is a fixed stream id: changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = 4865543952567027424L;
	private String bookAuthor;
	private String bookCoverimageUrl;
	private String bookDetailVersion;
	private int bookHot;
	private String bookName;
	private int bookId;
	private String bookGrade;
	private String bookTheme;
	private String bookIntro;
	private int bookIsNewest;
	private int bookIsOver;
	private String bookNewestContent;
	private long bookNewsectionId;
	private String bookNewsectionName;
	private String bookNewestTime;
	private HashMap<String, String> video;
	private ArrayList<TxtBookWordBean> bookWords;
	private int isShowRelateClub;
	private String relateClubId;
	private int readSectionId;
	private int readSectionPage;
	private int readSectionApppage;
	private ArrayList<TxtLabelBean> bookLabel;
	private String bookFightingCapacity;
	private int isShowFighting;
	private String bookReads;
	private int isMustPay;
	private int authority;
	private HashMap<Integer,PromotionBean> promotionList;
	private ArrayList<TxtDetailBookRoleBean> bookRoles;
	private int isDownloadSelectAll;//整本下载
	private int bookIsVip;
	private String bookAllWords;
	private String bookCollects;
	private String bookCategorys;
	/**
	 * setSectionsBean replaces this map outright, even with null when the section bean has none.
	 */
	private HashMap<String,Integer> payedList;
	private int bookSectionType;
	private String shareContent;
	private String shareUrl;
	private String bookHideReason;
 
	/**
	 * It defaults to false and is set neither by a constructor nor by setSectionsBean; only
	 * setGoToTxtReadActivity changes it.
	 */
	private boolean goToTxtReadActivity=false;
	/**
	 * 读取数据时，是否进行从大到小的重新排序
	 */
	private boolean bookWordFirstReverse=false;

	/**
	 * Leaves every field at its Java default: null references, zero numbers and false flags.
	 */
	public GetTxtDetailEntity() {
	}

	public GetTxtDetailEntity(GetTxtDetailBean bean) {
		// A null bean gives the same all-default state as the no-argument constructor instead of
		// throwing.
		if (bean == null) {
			return;
		}
		// Strings are stored exactly as the bean returns them, so any of them may be null here,
		// unlike the strings that setSectionsBean writes through StringUtils.toNonNullString.
		bookDetailVersion=bean.getBookDetailVersion();
		bookName=bean.getBookName();
		bookCoverimageUrl=bean.getBookCoverimageUrl();
		bookId=bean.getBookId();
		bookAuthor=bean.getBookAuthor();
		bookGrade=bean.getBookGrade();
		bookTheme = bean.getBookTheme();
		bookHot=bean.getBookHot();
		bookIntro=bean.getBookIntro();
		bookIsNewest=bean.getBookIsNewest();
		bookIsOver=bean.getBookIsOver();
		bookNewestContent=bean.getBookNewestContent();
		bookNewsectionId=bean.getBookNewsectionId();
		bookNewsectionName=bean.getBookNewsectionName();
		bookNewestTime=bean.getBookNewestTime();
		// video, bookWords and the later lists and maps are kept as whatever objects the bean
		// getters return; no copy is made here.
		video=bean.getVideo();
		bookWords=bean.getBookWords();
		isShowRelateClub = bean.getIsShowRelateClub();
		relateClubId = bean.getRelateClubId();
		readSectionId = bean.getReadSectionId();
		readSectionPage = bean.getReadSectionPage();
		readSectionApppage = bean.getReadSectionApppage();
		bookLabel = bean.getBookLabel();
		bookFightingCapacity = bean.getBookFightingCapacity();
		this.isShowFighting = bean.getIsShowFighting();
		bookReads = bean.getBookReads();
		isMustPay = bean.getIsMustPay();
		authority = bean.getAuthority();
		promotionList = bean.getPromotionList();
		bookRoles = bean.getBookRoles();
		this.isDownloadSelectAll=bean.getIsDownloadSelectAll();
		this.bookIsVip=bean.getBookIsVip();
		this.bookAllWords=bean.getBookAllWords();
		this.bookCollects=bean.getBookCollects();
		this.bookCategorys=bean.getBookCategorys();
		this.payedList=bean.getPayedList();
		this.bookSectionType = bean.getBookSectionType();
		this.shareContent = bean.getShareContent();
		this.shareUrl = bean.getShareUrl();
		this.bookHideReason = bean.getBookHideReason();
	}
 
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

	public String getBookDetailVersion() {
		return bookDetailVersion;
	}

	public String getBookFightingCapacity() {
		return bookFightingCapacity;
	}

	public String getBookGrade() {
		return bookGrade;
	}

	public String getBookHideReason() {
		return this.bookHideReason;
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

	public int getBookSectionType() {
		return bookSectionType;
	}

	public String getBookTheme() {
		return bookTheme;
	}

	/**
	 * setSectionsBean never replaces this list, so it stays the one from the detail bean or from
	 * the last setBookWords call.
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

	public int getIsShowRelateClub() {
		return isShowRelateClub;
	}

	/**
	 * May be null; after setSectionsBean it holds the section response's map instead of the detail
	 * response's map.
	 */
	public HashMap<String, Integer> getPayedList() {
		return payedList;
	}

	public HashMap<Integer, PromotionBean> getPromotionList() {
		return promotionList;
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

	public String getRelateClubId() {
		return relateClubId;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public HashMap<String, String> getVideo() {
		return video;
	}

	/**
	 * Only reports the stored flag; reversing the word order is left to whoever reads bookWords.
	 */
	public boolean isBookWordFirstReverse() {
		return bookWordFirstReverse;
	}

	public boolean isGoToTxtReadActivity() {
		return goToTxtReadActivity;
	}

	/**
	 * A value set here, like those of the other fields that setSectionsBean writes, is overwritten
	 * by the next setSectionsBean call.
	 */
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

	public void setBookDetailVersion(String bookDetailVersion) {
		this.bookDetailVersion = bookDetailVersion;
	}

	public void setBookFightingCapacity(String bookFightingCapacity) {
		this.bookFightingCapacity = bookFightingCapacity;
	}

	public void setBookGrade(String bookGrade) {
		this.bookGrade = bookGrade;
	}

	public void setBookHideReason(String bookHideReason) {
		this.bookHideReason = bookHideReason;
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

	public void setBookSectionType(int bookSectionType) {
		this.bookSectionType = bookSectionType;
	}

	public void setBookTheme(String bookTheme) {
		this.bookTheme = bookTheme;
	}

	/**
	 * Must be called by the owner after construction, because no bean supplies this flag.
	 */
	public void setBookWordFirstReverse(boolean bookWordFirstReverse) {
		this.bookWordFirstReverse = bookWordFirstReverse;
	}

	public void setBookWords(ArrayList<TxtBookWordBean> bookWords) {
		this.bookWords = bookWords;
	}

	public void setGoToTxtReadActivity(boolean goToTxtReadActivity) {
		this.goToTxtReadActivity = goToTxtReadActivity;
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

	public void setIsShowRelateClub(int isShowRelateClub) {
		this.isShowRelateClub = isShowRelateClub;
	}

	public void setPayedList(HashMap<String, Integer> payedList) {
		this.payedList = payedList;
	}

	public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
		this.promotionList = promotionList;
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

	public void setRelateClubId(String relateClubId) {
		this.relateClubId = relateClubId;
	}

	/**
	 * 接受章节返回信息
	 * @param bean
	 */
	public void setSectionsBean(GetTxtSectionBean bean){
		// A null section bean leaves the entity unchanged, so the values from the detail bean stay
		// in place.
		if (bean == null) {
			return;
		}
		// Unlike the constructor, the string fields here pass through StringUtils.toNonNullString,
		// while ints and collections are taken directly from the section bean.
		this.bookNewestTime=StringUtils.toNonNullString(bean.getBookNewestTime());
		this.bookNewestContent=StringUtils.toNonNullString(bean.getBookNewestContent());
		// The ints are overwritten unconditionally; for example, bookIsOver becomes whatever the
		// section bean reports, even 0.
		this.bookIsOver=bean.getBookIsOver();
		this.bookFightingCapacity=StringUtils.toNonNullString(bean.getBookFightingCapacity());
		this.isShowFighting=bean.getIsShowFighting();
		this.bookReads=StringUtils.toNonNullString(bean.getBookReads());
		this.isMustPay=bean.getIsMustPay();
		this.authority=bean.getAuthority();
		// payedList, promotionList and bookLabel are replaced outright, so a null from the section
		// bean clears what the detail bean supplied.
		this.payedList=bean.getPayedList();
		// The existing bookGrade is passed as the default value, so the grade loaded by the
		// constructor can survive a section update; every other field here is written
		// unconditionally.
		this.bookGrade=StringUtils.defaultIfEmpty(bean.getBookGrade(), this.bookGrade);
		this.promotionList=bean.getPromotionList();
		this.bookLabel=bean.getBookLabel();
		// bookWords, bookDetailVersion and isDownloadSelectAll are not taken here, even though
		// GetTxtSectionBean has getters for them, so they keep the detail bean's values.
		this.bookIsVip=bean.getBookIsVip();
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setVideo(HashMap<String, String> video) {
		this.video = video;
	}
 
}
