/*
 * Describes one chapter of a manga: ids, names, image, network and offline addresses, sort order,
 * access and payment flags, timed-free data, and an optional attached read-history entity. Apart
 * from toString, every method is a plain getter or setter, and the int flags follow the codes in
 * the field comments. Because the class is Serializable, a non-null readHistoryEntity is written
 * along with it, so that object must be serializable too or writing fails with
 * NotSerializableException.
 */
package com.soltetia.cartoon.bean;

import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;

import java.io.Serializable;

/**
 * 漫画章节
 *
 */
public class MangaSectionBean implements Serializable {
	/**
	 * A fixed id keeps stored chapter objects readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 4437810153237400614L;
	//其他漫画章节ID
	private String otherSectionId;
	//章节阅读权限
	private int authority;
	//章节id
	private int sectionId;
	//章节名称
	private String sectionName;
	//章节title
	private String sectionTitle;
	//章节的图片地址
	private String imageUrl;
	//章节离线地址
	private String sectionOfflineUrl;
	//章节排序
	private int sectionSort;
	private int sectionIsNewest;
	private int hasUnlockDate;//是否限时章节
	/**
	 * Kept as raw text; nothing in this class parses or compares it, so its format is whatever the
	 * source supplied.
	 */
	private String beFreeSince;   //免费起始时间
	private int isMustPay;    //是否本话付费（0 不是 1是）
	/**
	 * Null unless setReadHistoryEntity is called, and it is not included in toString.
	 */
	private ReadhistoryInfoEntity readHistoryEntity;
	public ReadhistoryInfoEntity getReadHistoryEntity() {
		return readHistoryEntity;
	}

	public void setReadHistoryEntity(ReadhistoryInfoEntity readHistoryEntity) {
		this.readHistoryEntity = readHistoryEntity;
	}


	//漫画类型(默认为0，1为韩漫) 用于漫画进入阅读用途
	private int mangaType;

	public String getOtherSectionId() {
		return otherSectionId;
	}

	public void setOtherSectionId(String otherSectionId) {
		this.otherSectionId = otherSectionId;
	}

	public int getAuthority() {
		return authority;
	}

	public void setAuthority(int authority) {
		this.authority = authority;
	}

	/**
	 * The field defaults to 1, which its comment defines as unread, while 0 means read. This
	 * inverted coding matters in tests: a freshly built bean reports unread.
	 */
	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}




	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSectionOfflineUrl() {
		return sectionOfflineUrl;
	}

	public void setSectionOfflineUrl(String sectionOfflineUrl) {
		this.sectionOfflineUrl = sectionOfflineUrl;
	}

	public int getIsMustPay() {
		return isMustPay;
	}

	/**
	 * Per the field comment, 0 means the chapter is not paid and 1 means it is; other values are
	 * stored without checks.
	 */
	public void setIsMustPay(int isMustPay) {
		this.isMustPay = isMustPay;
	}

    //是否阅读 (0已阅读.1未阅读)
	private int isRead=1;
	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
		//更新时间
	private String releaseTime;
	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public int getSectionSort() {
		return sectionSort;
	}

	public void setSectionSort(int Sectionsort) {
		this.sectionSort = Sectionsort;
	}

	public int getUploadUserId() {
		return uploadUserId;
	}

	/**
	 * Per the field comment, 1 marks a local uploader and 0 another system, so the value is a
	 * source code rather than a user id.
	 */
	public void setUploadUserId(int UploadUserId) {
		this.uploadUserId = UploadUserId;
	}

	public int getSectionType() {
		return sectionType;
	}

	public void setSectionType(int SectionType) {
		this.sectionType = SectionType;
	}

	//章节类型
	private int sectionType;
	//上传者为本地1还是其他系统 0
	private int uploadUserId;

	public int getMangaType() {
		return mangaType;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public int getMangaIsVip() {
		return mangaIsVip;
	}

	public void setMangaIsVip(int mangaIsVip) {
		this.mangaIsVip = mangaIsVip;
	}

	//漫画是否vip
	private int  mangaIsVip;


	/**
	 * The field starts at 0, which its comment describes as the downloadable default.
	 */
	public int getIsNoAllowDownload() {
		return isNoAllowDownload;
	}

	public void setIsNoAllowDownload(int isNoAllowDownload) {
		this.isNoAllowDownload = isNoAllowDownload;
	}

	//是否可下载默认为可以下载
	private int isNoAllowDownload = 0;
	//章节网络地址
	private String sectionUrl;
	public int getSectionSign() {
		return sectionSign;
	}

	public void setSectionSign(int sectionSign) {
		this.sectionSign = sectionSign;
	}

	public int getSectionIsNewest() {
		return sectionIsNewest;
	}

	public void setSectionIsNewest(int sectionIsNewest) {
		this.sectionIsNewest = sectionIsNewest;
	}



	public String getSectionSubName() {
		return sectionSubName;
	}

	public void setSectionSubName(String sectionSubName) {
		this.sectionSubName = sectionSubName;
	}

	//章节的子名称
	private String sectionSubName;
	public String getSectionUrl() {
		return sectionUrl;
	}

	public void setSectionUrl(String sectionUrl) {
		this.sectionUrl = sectionUrl;
	}
	//同漫画主存储表mangaSignId一致
	private int sectionSign;
	/**
	 * Prints only sectionId and sectionName to keep log lines short. For example, id 12 named Ch 3
	 * prints MangaSectionBean{sectionId=12, sectionName='Ch 3'}.
	 */
	@Override
	public String toString() {
		return "MangaSectionBean{" +
				"sectionId=" + sectionId +
				", sectionName='" + sectionName + '\'' +
				'}';
	}

	public String getBeFreeSince() {
		return beFreeSince;
	}

	public void setBeFreeSince(String beFreeSince) {
		this.beFreeSince = beFreeSince;
	}

	public int getHasUnlockDate() {
		return hasUnlockDate;
	}

	public void setHasUnlockDate(int hasUnlockDate) {
		this.hasUnlockDate = hasUnlockDate;
	}
}
