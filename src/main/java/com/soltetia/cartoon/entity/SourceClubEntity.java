/*
 * Carries one source-club entry, made of club, manga and post identifiers and names, as a
 * serializable holder. It is filled through setters or copied in one pass from a SourceClubBean,
 * and that copy sends most of the strings through StringUtils.toNonNullString.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.SourceClubBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class SourceClubEntity implements Serializable {

	private static final long serialVersionUID = -1510282906465538372L;

	private String clubId;
	private String clubName;
	private String id;
	private int intMangaId;
	private boolean isManga;
	private String mangaId;
	private String mangaName;
	private String name;
	private String postId;

	public SourceClubEntity() {
	}

	/**
	 * A null bean returns early with all fields null, 0 or false. id and name are copied exactly
	 * as returned, without toNonNullString, so they can be null while the other strings go through
	 * it.
	 */
	public SourceClubEntity(SourceClubBean bean) {
		if(bean==null)
			return;
		id=bean.getId();
		name=bean.getName();
		clubId = StringUtils.toNonNullString(bean.getClubId());
		clubName = StringUtils.toNonNullString(bean.getClubName());
		mangaName = StringUtils.toNonNullString(bean.getMangaName());
		mangaId = StringUtils.toNonNullString(bean.getMangaId());
		intMangaId = bean.getIntMangaId();
		isManga = bean.isManga();
		postId = StringUtils.toNonNullString(bean.getPostId());
	}

	public String getClubId() {
		return clubId;
	}

	public String getClubName() {
		return clubName;
	}

	public String getId() {
		return id;
	}

	public int getIntMangaId() {
		return intMangaId;
	}

	public String getMangaId() {
		return mangaId;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getName() {
		return name;
	}

	public String getPostId() {
		return postId;
	}

	public boolean isManga() {
		return isManga;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntMangaId(int intMangaId) {
		this.intMangaId = intMangaId;
	}

	/**
	 * Under JavaBeans naming, the getter isManga implies a property called manga, while this
	 * setter implies one called isManga, so introspection-based tools do not pair the two.
	 */
	public void setIsManga(boolean isManga) {
		this.isManga = isManga;
	}

	public void setMangaId(String mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}
}
