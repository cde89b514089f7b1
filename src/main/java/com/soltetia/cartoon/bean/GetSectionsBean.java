/*
 * Holds data about one manga: three section lists, pay and unlock state, frame settings, reading
 * mode, labels, grade and uploader details. Three separate MangaSectionBean lists for words, rolls
 * and episodes sit alongside three lookup maps for pay sections, payed entries and promotions.
 * Every field is only stored and returned by plain getters and setters, with no checks or derived
 * values. The class is declared Serializable under a fixed version id, and toString renders most
 * of the state as one string.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GetSectionsBean implements Serializable {

	/**
	 * Fixed so that serialized forms keep matching when fields change. Without it the JVM derives
	 * an id from the class shape, and any such change would break reading older data.
	 */
	private static final long serialVersionUID = 6409165174843183506L;

	private AppDiversion appDiversion;
	private int authority;
	private String frameAppUrl;
	private String frameSource;
	private String frameSourceLogo;
	/**
	 * These flag-like values are stored as int, not boolean; nothing here assigns meaning to
	 * particular values such as 0 or 1.
	 */
	private int hasPayed;
	private int hasUnlockDate;
	private int isDownloadSelectAll;
	private int isFrame;
	private int isFrameApp;
	private int isMustPay;
	private String mangaDetailVersion;
	/**
	 * mangaEpisode, mangaRolls and mangaWords share the MangaSectionBean type but are held as
	 * separate lists; nothing here links or merges them.
	 */
	private ArrayList<MangaSectionBean> mangaEpisode;
	private String mangaFightingCapacity;
	private String mangaGrade;
	private int mangaIsOver;
	private int mangaIsVip;
	private ArrayList<MDMangaLabelBean> mangaLabel;
	private String mangaNewestContent;
	private String mangaNewestTime;
	private String mangaReads;
	private ArrayList<MangaSectionBean> mangaRolls;
	private int mangaType;
	private ArrayList<MangaSectionBean> mangaWords;
	/**
	 * Keyed by Integer, while payedList is keyed by String. Lookups must use the matching key
	 * type, since an Integer 3 and the String "3" are different HashMap keys.
	 */
	private HashMap<Integer, PayMangaSectionBean> payMangaSections;
	private HashMap<String, Integer> payedList;
	/**
	 * Maps Integer keys to PromotionBean; get on a missing key returns null.
	 */
	private HashMap<Integer, PromotionBean> promotionList;
	/**
	 * readMode holds a ReadMode object, while readModeType is a separate int; setting one does not
	 * update the other.
	 */
	private ReadMode readMode;
	private int readModeType;
	private int rewardRank;
	private int showListType;
	private String uploadUrl;
	private ArrayList<UploadUsers> uploadUsers;
	/**
	 * Capitalized, unlike its siblings; getIsShowFighting and setIsShowFighting are its accessors.
	 */
	private int IsShowFighting;

	public AppDiversion getAppDiversion() {
		return appDiversion;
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
		return IsShowFighting;
	}

	public String getMangaDetailVersion() {
		return mangaDetailVersion;
	}

	/**
	 * Returns the stored list itself, so callers that modify it modify this bean; it is null if
	 * never set.
	 */
	public ArrayList<MangaSectionBean> getMangaEpisode() {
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

	public int getMangaIsVip() {
		return mangaIsVip;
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

	public ArrayList<MangaSectionBean> getMangaRolls() {
		return mangaRolls;
	}

	public int getMangaType() {
		return mangaType;
	}

	public ArrayList<MangaSectionBean> getMangaWords() {
		return mangaWords;
	}

	/**
	 * Returns the live map, so a caller's get or put works directly on this bean's state.
	 */
	public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
		return payMangaSections;
	}

	public HashMap<String, Integer> getPayedList() {
		return payedList;
	}

	public HashMap<Integer, PromotionBean> getPromotionList() {
		return promotionList;
	}

	public ReadMode getReadMode() {
		return readMode;
	}

	public int getReadModeType() {
		return readModeType;
	}

	public int getRewardRank() {
		return rewardRank;
	}

	public int getShowListType() {
		return showListType;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public ArrayList<UploadUsers> getUploadUsers() {
		return uploadUsers;
	}

	public void setAppDiversion(AppDiversion appDiversion) {
		this.appDiversion = appDiversion;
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

	/**
	 * No this. prefix is needed: the parameter isShowFighting differs from the field
	 * IsShowFighting only in case, and Java names are case-sensitive.
	 */
	public void setIsShowFighting(int isShowFighting) {
		IsShowFighting = isShowFighting;
	}

	public void setMangaDetailVersion(String mangaDetailVersion) {
		this.mangaDetailVersion = mangaDetailVersion;
	}

	public void setMangaEpisode(ArrayList<MangaSectionBean> mangaEpisode) {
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

	public void setMangaIsVip(int mangaIsVip) {
		this.mangaIsVip = mangaIsVip;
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

	public void setMangaRolls(ArrayList<MangaSectionBean> mangaRolls) {
		this.mangaRolls = mangaRolls;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setMangaWords(ArrayList<MangaSectionBean> mangaWords) {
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

	public void setReadMode(ReadMode readMode) {
		this.readMode = readMode;
	}

	public void setReadModeType(int readModeType) {
		this.readModeType = readModeType;
	}

	public void setRewardRank(int rewardRank) {
		this.rewardRank = rewardRank;
	}

	public void setShowListType(int showListType) {
		this.showListType = showListType;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public void setUploadUsers(ArrayList<UploadUsers> uploadUsers) {
		this.uploadUsers = uploadUsers;
	}

	/**
	 * Lists the fields in its own order rather than declaration order, and rewardRank is the only
	 * field left out. String fields are wrapped in single quotes, so a null mangaGrade prints as
	 * mangaGrade='null' and "9.1" prints as mangaGrade='9.1'. Lists, maps and nested objects print
	 * through their own toString, or as null.
	 */
	@Override
	public String toString() {
		// Concatenation turns each null into the text null instead of throwing, so toString works
		// on a freshly built bean with nothing set.
		return "GetSectionsBean{" +
				"isDownloadSelectAll=" + isDownloadSelectAll +
				", mangaNewestContent='" + mangaNewestContent + '\'' +
				", mangaNewestTime='" + mangaNewestTime + '\'' +
				", mangaDetailVersion='" + mangaDetailVersion + '\'' +
				", mangaIsOver=" + mangaIsOver +
				", mangaWords=" + mangaWords +
				", mangaRolls=" + mangaRolls +
				", mangaEpisode=" + mangaEpisode +
				", mangaType=" + mangaType +
				", isFrame=" + isFrame +
				", isFrameApp=" + isFrameApp +
				", frameAppUrl='" + frameAppUrl + '\'' +
				", frameSource='" + frameSource + '\'' +
				", frameSourceLogo='" + frameSourceLogo + '\'' +
				", mangaLabel=" + mangaLabel +
				", mangaFightingCapacity='" + mangaFightingCapacity + '\'' +
				", IsShowFighting=" + IsShowFighting +
				", mangaReads='" + mangaReads + '\'' +
				", isMustPay=" + isMustPay +
				", authority=" + authority +
				", hasPayed=" + hasPayed +
				", hasUnlockDate=" + hasUnlockDate +
				", payedList=" + payedList +
				", mangaGrade='" + mangaGrade + '\'' +
				", promotionList=" + promotionList +
				", showListType=" + showListType +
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
