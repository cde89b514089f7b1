/*
 * Holds one manga's reading history as a Serializable object: the manga's identity and cover, its
 * latest section, the reader's current section and page, and a set of int flags. An instance is
 * filled field by field through setters, or by one of two constructors that copy from a
 * MangaDetailBean2 or from a ReadhistoryInfoBean. Each constructor leaves the object at field
 * defaults when given null. The two constructors fill different subsets of fields, so the source
 * an instance was built from decides which fields hold data. toString lists every field by name
 * and value.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ReadhistoryInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.greendao.bean.MangaDetailBean2;

import java.io.Serializable;

/**
 * 阅读历史记录
 * 
 */
public class ReadhistoryInfoEntity implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes instances serialized with the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4142853041768651057L;
	/** 漫画id */
	private int mangaId;
	/** 漫画名称 */
	private String mangaName;
	/** 搜索到的有该漫画资源的Id */
	private int somanMangaId;
	/** 搜索到的有该漫画的url */
	private String somanUrl;
	/** 搜索到有该漫画章节名 */
	private String somanSectionName;
	/** 搜索到的有该漫画章节url */
	private String somanSectionUrl;
	/** 漫画封面URL */
	private String mangaCoverimageUrl;
	/** 漫画的最新章节名 */
	private String mangaNewsectionName;
	/** 漫画的最新章节标题 */
	private String mangaNewsectionTitle;
	/** 阅读的章节id */
	private int sectionId;
	/** 阅读的章节名 */
	private String sectionName;
	/** 阅读的章节标题 */
	private String sectionTitle;
	/** 阅读的漫画章节页码 */
	private int sectionPage;
	/** 阅读的漫画章节虚拟页码 */
	private int sectionApppage;
	/** 漫画是否有最新章节 */
	private int mangaIsNewest;
	/** 漫画是否连载 */
	private int mangaIsSerialize;
	/** 漫画更新时间 */
	private String mangaLastUpdatetime;
	/** 漫画的阅读章节类型 */
	private int mangaSectionType;
	/** 漫画隐藏原因 */
	private String mangaHideReason;
	/** 漫画章请求URL */
	private String mangaSectionUrl;
	/** 同步时间 */
	private String lastUpdatetime;
	/** 切图页 */
	private int clippage;
	/** 是否已加入收藏列表 */
	private int isAdd;
	/** 是否已有缓存 */
	private int isCache;
	/** 是否显示朋友圈 */
	private int isshowmoment; 
	/** 是否完结 */
	private int mangaIsOver;
	/** 漫画作者 */
	private String mangaAuthor;
	/** 漫画类型 */
	private int mangaType;
	/** 阅读的章节位置信息 */
	private long sectionLocation;
	/** 该漫画是否有其他来源 */
	private int mangaIsHaveOtherSource;

	/**
	 * With the no-argument constructor, every int field starts at 0, sectionLocation at 0L and
	 * every String at null until a setter runs.
	 */
	public ReadhistoryInfoEntity() {
		super();
	}

	/**
	 * clippage, isAdd, isCache and isshowmoment are copied only by the MangaDetailBean2
	 * constructor. An instance built from a ReadhistoryInfoBean keeps all four at 0.
	 */
	public int getClippage() {
		return clippage;
	}

	public int getIsAdd() {
		return isAdd;
	}

	public int getIsCache() {
		return isCache;
	}
	public int getIsshowmoment() {
		return isshowmoment;
	}

	/**
	 * Neither constructor copies a raw value here. From MangaDetailBean2 it is
	 * StringUtils.longToString applied to the sync time. From ReadhistoryInfoBean it is the bean's
	 * last-update timestamp passed through StringUtils.toNonNullString.
	 */
	public String getLastUpdatetime() {
		return lastUpdatetime;
	}

	/**
	 * Copied directly, without toNonNullString, from MangaDetailBean2. The ReadhistoryInfoBean
	 * constructor never sets it, so it stays null on that path.
	 */
	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	/**
	 * The MangaDetailBean2 constructor assigns this directly, while the ReadhistoryInfoBean
	 * constructor passes it through toNonNullString. The two sources are therefore handled
	 * differently for this field.
	 */
	public String getMangaHideReason() {
		return mangaHideReason;
	}

	public int getMangaId() {
		return mangaId;
	}

	/**
	 * Neither copying constructor assigns this, so it reads 0 unless setMangaIsHaveOtherSource has
	 * been called.
	 */
	public int getMangaIsHaveOtherSource() {
		return mangaIsHaveOtherSource;
	}

	public int getMangaIsNewest() {
		return mangaIsNewest;
	}

	public int getMangaIsOver() {
		return mangaIsOver;
	}

	public int getMangaIsSerialize() {
		return mangaIsSerialize;
	}

	/**
	 * On the MangaDetailBean2 path this is built by string concatenation, so a getter result of
	 * 12345 is stored as "12345".
	 */
	public String getMangaLastUpdatetime() {
		return mangaLastUpdatetime;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getMangaNewsectionName() {
		return mangaNewsectionName;
	}

	public String getMangaNewsectionTitle() {
		return mangaNewsectionTitle;
	}

	public int getMangaSectionType() {
		return mangaSectionType;
	}


	/**
	 * Only setMangaSectionUrl gives this a value; both copying constructors leave it null.
	 */
	public String getMangaSectionUrl() {
		return mangaSectionUrl;
	}

	/**
	 * Set only by the MangaDetailBean2 constructor; the ReadhistoryInfoBean path leaves it 0.
	 */
	public int getMangaType() {
		return mangaType;
	}

	/**
	 * Kept separately from sectionPage; both constructors copy the two values independently from
	 * their own getters.
	 */
	public int getSectionApppage() {
		return sectionApppage;
	}

	public int getSectionId() {
		return sectionId;
	}

	/**
	 * Unlike the other position fields this is a long. No constructor assigns it, so instances
	 * built from either bean return 0 here.
	 */
	public long getSectionLocation() {
		return sectionLocation;
	}

	public String getSectionName() {
		return sectionName;
	}

	public int getSectionPage() {
		return sectionPage;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	/**
	 * The four soman fields are assigned only through their setters; neither copying constructor
	 * touches them.
	 */
	public int getSomanMangaId() {
		return somanMangaId;
	}

	public String getSomanSectionName() {
		return somanSectionName;
	}

	public String getSomanSectionUrl() {
		return somanSectionUrl;
	}

	public String getSomanUrl() {
		return somanUrl;
	}

	public void setClippage(int clippage) {
		this.clippage = clippage;
	}

	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}

	public void setIsCache(int isCache) {
		this.isCache = isCache;
	}

	public void setIsshowmoment(int isshowmoment) {
		this.isshowmoment = isshowmoment;
	}
	public void setLastUpdatetime(String lastUpdatetime) {
		this.lastUpdatetime = lastUpdatetime;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaIsHaveOtherSource(int mangaIsHaveOtherSource) {
		this.mangaIsHaveOtherSource = mangaIsHaveOtherSource;
	}

	public void setMangaIsNewest(int mangaIsNewest) {
		this.mangaIsNewest = mangaIsNewest;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}

	public void setMangaIsSerialize(int mangaIsSerialize) {
		this.mangaIsSerialize = mangaIsSerialize;
	}
	public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
		this.mangaLastUpdatetime = mangaLastUpdatetime;
	}
	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaNewsectionName(String mangaNewsectionName) {
		this.mangaNewsectionName = mangaNewsectionName;
	}

	public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
		this.mangaNewsectionTitle = mangaNewsectionTitle;
	}

	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}

	public void setMangaSectionUrl(String mangaSectionUrl) {
		this.mangaSectionUrl = mangaSectionUrl;
	}

	public void setMangaType(int mangaType) {
		this.mangaType = mangaType;
	}

	public void setSectionApppage(int sectionApppage) {
		this.sectionApppage = sectionApppage;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionLocation(long sectionLocation) {
		this.sectionLocation = sectionLocation;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public void setSectionPage(int sectionPage) {
		this.sectionPage = sectionPage;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public void setSomanMangaId(int somanMangaId) {
		this.somanMangaId = somanMangaId;
	}

	public void setSomanSectionName(String somanSectionName) {
		this.somanSectionName = somanSectionName;
	}

	public void setSomanSectionUrl(String somanSectionUrl) {
		this.somanSectionUrl = somanSectionUrl;
	}

	public void setSomanUrl(String somanUrl) {
		this.somanUrl = somanUrl;
	}

	@Override
	public String toString() {
		// Joins every field in declaration order. A null String prints as the text null inside the
		// quotes, e.g. mangaName='null'.
		return "ReadhistoryInfoEntity{" +
				"mangaId=" + mangaId +
				", mangaName='" + mangaName + '\'' +
				", somanMangaId=" + somanMangaId +
				", somanUrl='" + somanUrl + '\'' +
				", somanSectionName='" + somanSectionName + '\'' +
				", somanSectionUrl='" + somanSectionUrl + '\'' +
				", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
				", mangaNewsectionName='" + mangaNewsectionName + '\'' +
				", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
				", sectionId=" + sectionId +
				", sectionName='" + sectionName + '\'' +
				", sectionTitle='" + sectionTitle + '\'' +
				", sectionPage=" + sectionPage +
				", sectionApppage=" + sectionApppage +
				", mangaIsNewest=" + mangaIsNewest +
				", mangaIsSerialize=" + mangaIsSerialize +
				", mangaLastUpdatetime='" + mangaLastUpdatetime + '\'' +
				", mangaSectionType=" + mangaSectionType +
				", mangaHideReason='" + mangaHideReason + '\'' +
				", mangaSectionUrl='" + mangaSectionUrl + '\'' +
				", lastUpdatetime='" + lastUpdatetime + '\'' +
				", clippage=" + clippage +
				", isAdd=" + isAdd +
				", isCache=" + isCache +
				", isshowmoment=" + isshowmoment +
				", mangaIsOver=" + mangaIsOver +
				", mangaAuthor='" + mangaAuthor + '\'' +
				", mangaType=" + mangaType +
				", sectionLocation=" + sectionLocation +
				", mangaIsHaveOtherSource=" + mangaIsHaveOtherSource +
				'}';
	}

	/**
	 * Converts a detail bean into history form. The bean's section name and title become the
	 * latest-section fields, while its read-section values become the current reading position.
	 */
	public ReadhistoryInfoEntity(MangaDetailBean2 entity) {
		super();
		// A null bean returns early, leaving the no-argument defaults of 0 and null.
		if(entity == null)
			return;
		this.mangaId = entity.getMangaId();
		// Most String fields go through StringUtils.toNonNullString, but mangaHideReason and
		// mangaAuthor below are assigned directly.
		this.mangaName = StringUtils.toNonNullString(entity.getMangaName());
		this.mangaCoverimageUrl = StringUtils.toNonNullString(entity.getMangaCover());
		// getSectionName and getSectionTitle feed mangaNewsection*, not sectionName or
		// sectionTitle.
		this.mangaNewsectionName = StringUtils.toNonNullString(entity.getSectionName());
		this.mangaNewsectionTitle = StringUtils.toNonNullString(entity.getSectionTitle());
		// getReadSection, not getSectionName, supplies the reader's current section name.
		this.sectionName = StringUtils.toNonNullString(entity.getReadSection());
		this.sectionId = entity.getReadSectionId();
		this.sectionTitle = StringUtils.toNonNullString(entity.getReadSectionTitle());
		this.sectionPage = entity.getReadSectionPage();
		this.sectionApppage = entity.getReadSectionAppPage();
		this.mangaIsNewest = entity.getIsNewest();
		this.mangaIsSerialize = entity.getIsSerialize();
		// Concatenating with "" converts whatever the getter returns into its String form.
		this.mangaLastUpdatetime = entity.getMangaLastUpdateTime()+"";
		// The bean's chapter type is stored as mangaSectionType.
		this.mangaSectionType = entity.getChapterType();
		this.mangaHideReason = entity.getMangaHideReason();
		this.lastUpdatetime = StringUtils.longToString(entity.getSyncTime());
		// This and the fields assigned below it are set only on this path; the ReadhistoryInfoBean
		// constructor leaves them at 0 or null.
		this.clippage = entity.getClipPage();
		this.isAdd = entity.getIsAdd();
		this.isCache = entity.getIsCache();
		this.isshowmoment = entity.getIsShowMoment();
		this.mangaIsOver = entity.getIsOver();
		this.mangaAuthor = entity.getMangaAuthor();
		// After mangaType, the soman fields, mangaSectionUrl, sectionLocation and
		// mangaIsHaveOtherSource are still unset on this path.
		this.mangaType = entity.getMangaType();
	}
	/**
	 * Copies a ReadhistoryInfoBean; its getter names mostly match these field names one to one.
	 */
	public ReadhistoryInfoEntity(ReadhistoryInfoBean bean) {
		super();
		// A null bean returns early and every field keeps its default.
		if(bean == null)
			return;
		this.mangaId = bean.getMangaId();
		this.mangaName = StringUtils.toNonNullString(bean.getMangaName());
		this.mangaCoverimageUrl = StringUtils.toNonNullString(bean.getMangaCoverimageUrl());
		this.mangaNewsectionName = StringUtils.toNonNullString(bean.getMangaNewsectionName());
		this.mangaNewsectionTitle = StringUtils.toNonNullString(bean.getMangaNewsectionTitle());
		this.sectionId = bean.getSectionId();
		this.sectionName = StringUtils.toNonNullString(bean.getSectionName());
		this.sectionTitle = StringUtils.toNonNullString(bean.getSectionTitle());
		this.sectionPage = bean.getSectionPage();
		this.sectionApppage = bean.getSectionApppage();
		this.mangaIsNewest = bean.getMangaIsNewest();
		this.mangaIsSerialize = bean.getMangaIsSerialize();
		// Here the update time is passed through toNonNullString rather than built by
		// concatenation as in the detail-bean path.
		this.mangaLastUpdatetime = StringUtils.toNonNullString(bean.getMangaLastUpdatetime());
		this.mangaSectionType = bean.getMangaSectionType();
		this.mangaHideReason = StringUtils.toNonNullString(bean.getMangaHideReason());
		// lastUpdatetime is taken from the bean's getLastUpdateTimestamp.
		this.lastUpdatetime = StringUtils.toNonNullString(bean.getLastUpdateTimestamp());
		// This is the last assignment. The author, mangaType, clippage, isAdd, isCache,
		// isshowmoment, soman fields, mangaSectionUrl, sectionLocation and mangaIsHaveOtherSource
		// keep their defaults.
		this.mangaIsOver = bean.getMangaIsOver();
	}
}
