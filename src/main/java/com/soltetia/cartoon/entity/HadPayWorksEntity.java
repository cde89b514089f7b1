/*
 * Turns either a purchased manga or a purchased book from the two paid-list beans into one
 * serializable shape, so both kinds can share one list. The two converting constructors copy the
 * same six fields from differently named getters and differ only in the type tag they write.
 * Strings pass through StringUtils.toNonNullString, and numbers are copied as they are.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetPayedBookBean;
import com.soltetia.cartoon.bean.GetPayedMangaBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 已购买的作品（漫画、小说通用）
 */
public class HadPayWorksEntity implements Serializable {

    private static final long serialVersionUID = -4020705963229252748L;
	
	private String name;// 作品（漫画、小说）名
	private String coverimageUrl;// 作品（漫画、小说）封面
	private int id;// 作品（漫画、小说）ID
	private String description;// 作品（漫画、小说）描述
	private int isHide;// 作品是否隐藏
	private int isOffShelf;// 作品是否下架
	/**
	 * Written only by the constructors or by setType: 0 on the manga path, 1 on the book path.
	 */
	private int type;// 0表示漫画，1表示小说
	
	public String getCoverimageUrl() {
		return coverimageUrl;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public int getIsHide() {
		return isHide;
	}

	public int getIsOffShelf() {
		return isOffShelf;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public void setCoverimageUrl(String coverimageUrl) {
		this.coverimageUrl = coverimageUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsHide(int isHide) {
		this.isHide = isHide;
	}

	public void setIsOffShelf(int isOffShelf) {
		this.isOffShelf = isOffShelf;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * 获取已购买的漫画
	 */
	public HadPayWorksEntity (GetPayedMangaBean.Manga mManga){
		// The tag is set before the null check, so new HadPayWorksEntity((GetPayedMangaBean.Manga)
		// null) still yields type 0, with all other fields at their defaults.
		this.type=0;
		if(null == mManga){
			return;
		}
		this.name=StringUtils.toNonNullString(mManga.getMangaName());
		this.coverimageUrl=StringUtils.toNonNullString(mManga.getMangaCoverimageUrl());
		this.id=mManga.getMangaId();
		this.description=StringUtils.toNonNullString(mManga.getMangaDescription());
		this.isHide=mManga.getMangaIsHide();
		this.isOffShelf=mManga.getMangaIsOffShelf();
	}
	/**
	 * 获取已购买的小说
	 */
	public HadPayWorksEntity (GetPayedBookBean.Book mBook){
		// This follows the same order as the manga constructor: a null book still gives type 1,
		// with name, cover and description null and id, isHide and isOffShelf 0.
		this.type=1;
		if(null == mBook){
			return;
		}
		this.name=StringUtils.toNonNullString(mBook.getBookName());
		this.coverimageUrl=StringUtils.toNonNullString(mBook.getBookCoverimageUrl());
		this.id=mBook.getBookId();
		this.description=StringUtils.toNonNullString(mBook.getBookDescription());
		this.isHide=mBook.getBookIsHide();
		this.isOffShelf=mBook.getBookIsOffShelf();
	}
	
}
