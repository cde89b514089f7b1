/*
 * One row of the manga "more" list. The two converting constructors copy either a BookBean or a
 * HomeMangaMoreResultBean into the same manga-named fields, so both sources feed one set of
 * getManga accessors. Strings go through StringUtils.toNonNullString and numbers are copied
 * unchanged. No constructor sets viewType or ad; a caller sets them through setViewType and setAd.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.HomeMangaMoreResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 漫画更多结果
 * 
 */
public class HomeMangaMoreResultEntity implements Serializable{
	
	private static final long serialVersionUID = -7157684607951063585L;
	
	
	/**
	 * 0 by default, since no constructor assigns it.
	 */
	private int viewType;// 列表项类型
	private AdEntity.Ad ad;//广告Banner
	/**
	 * Starts at -1, and only the HomeMangaMoreResultBean constructor overwrites it. Rows built
	 * from a BookBean, from null, or with the no-argument constructor keep -1.
	 */
	private int isRead = -1;//是否阅读过
	private String name;
	private String coverimageUrl;
	private int id;
	private int hot;// 热度
	private String newestTime;// 最新章节时间
	private int isNewest;// 是否最新
	private long newsectionId;//  最新小节id
	private String newestContent;// 最新章节标题
	private String author;// 作者名
	private int isOver;// 是否完结
	private String createTime;// 作品创建时间
	
	public AdEntity.Ad getAd() {
		return ad;
	}

	public int getIsRead() {
		return isRead;
	}

	public String getMangaAuthor() {
		return author;
	}

	public String getMangaCoverimageUrl() {
		return coverimageUrl;
	}

	public String getMangaCreateTime() {
		return createTime;
	}

	public int getMangaHot() {
		return hot;
	}

	public int getMangaId() {
		return id;
	}

	public int getMangaIsNewest() {
		return isNewest;
	}

	public int getMangaIsOver() {
		return isOver;
	}

	public String getMangaName() {
		return name;
	}

	public String getMangaNewestContent() {
		return newestContent;
	}

	public String getMangaNewestTime() {
		return newestTime;
	}

	public long getMangaNewsectionId() {
		return newsectionId;
	}

	public int getViewType() {
		return viewType;
	}

	public void setAd(AdEntity.Ad ad) {
		this.ad = ad;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.author = mangaAuthor;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.coverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaCreateTime(String mangaCreateTime) {
		this.createTime = mangaCreateTime;
	}

	public void setMangaHot(int mangaHot) {
		this.hot = mangaHot;
	}

	public void setMangaId(int mangaId) {
		this.id = mangaId;
	}

	public void setMangaIsNewest(int mangaIsNewest) {
		this.isNewest = mangaIsNewest;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.isOver = mangaIsOver;
	}

	public void setMangaName(String mangaName) {
		this.name = mangaName;
	}

	public void setMangaNewestContent(String mangaNewestContent) {
		this.newestContent = mangaNewestContent;
	}

	public void setMangaNewestTime(String mangaNewestTime) {
		this.newestTime = mangaNewestTime;
	}

	public void setMangaNewsectionId(long mangaNewsectionId) {
		this.newsectionId = mangaNewsectionId;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public HomeMangaMoreResultEntity(BookBean bean){
		// A null book leaves every field at its default, with isRead still -1.
		if(bean==null){
			return;
		}
		// Book getters fill the manga-named fields. isNewest comes from getSectionIsNewest, and
		// isRead is not copied, unlike in the other constructor.
		this.name=StringUtils.toNonNullString(bean.getBookName());
		this.coverimageUrl=StringUtils.toNonNullString(bean.getBookCoverimageUrl());
		this.id=bean.getBookId();
		this.author=StringUtils.toNonNullString(bean.getBookAuthor());
		this.newestContent=StringUtils.toNonNullString(bean.getBookNewestContent());
		this.isNewest=bean.getSectionIsNewest();
		this.newsectionId=bean.getBookNewsectionId();
		this.newestTime=StringUtils.toNonNullString(bean.getBookNewestTime());
		this.hot=bean.getBookHot();
		this.createTime=StringUtils.toNonNullString(bean.getBookCreateTime());
		this.isOver=bean.getBookIsOver();
	}
	
	/**
	 * 包装漫画更多列表
	 */
	public HomeMangaMoreResultEntity(HomeMangaMoreResultBean bean){
		// Copies the same fields as the BookBean constructor plus isRead. A bean reporting isRead
		// 1 yields 1 here, while a row built from a BookBean shows -1.
		if(bean==null){
			return;
		}
		this.name=StringUtils.toNonNullString(bean.getMangaName());
		this.coverimageUrl=StringUtils.toNonNullString(bean.getMangaCoverimageUrl());
		this.id=bean.getMangaId();
		this.author=StringUtils.toNonNullString(bean.getMangaAuthor());
		this.newestContent=StringUtils.toNonNullString(bean.getMangaNewestContent());
		this.isNewest=bean.getMangaIsNewest();
		this.newsectionId=bean.getMangaNewsectionId();
		this.newestTime=StringUtils.toNonNullString(bean.getMangaNewestTime());
		this.hot=bean.getMangaHot();
		this.isRead=bean.getIsRead();
		this.createTime=StringUtils.toNonNullString(bean.getMangaCreateTime());
		this.isOver=bean.getMangaIsOver();
	}
	/**
	 * Leaves all strings null, numbers 0 and isRead -1, for filling through the setters.
	 */
	public HomeMangaMoreResultEntity(){}
	
}
