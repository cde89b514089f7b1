/*
 * Plain holder for an author, post content and a manga's author, name, type and hot total. No
 * converting constructor exists, so every field starts null or 0 and is filled only through the
 * setters.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

public class FriendCircleMangaEntity implements Serializable {

	private static final long serialVersionUID = 9062593294281324224L;
	private UserInfoEntity author;
	private String content;
	private String mangaAuthor;
	/**
	 * hotTotal is a plain int, so it reads 0 until setHotTotal is called.
	 */
	private int  hotTotal;
	private String mangaName;
	private String mangaType;
	
	public UserInfoEntity getAuthor() {
		return author;
	}

	public String getContent() {
		return content;
	}
	
	public int getHotTotal() {
		return hotTotal;
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getMangaType() {
		return mangaType;
	}

	public void setAuthor(UserInfoEntity author) {
		this.author = author;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHotTotal(int hotTotal) {
		this.hotTotal = hotTotal;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaType(String mangaType) {
		this.mangaType = mangaType;
	}
}
