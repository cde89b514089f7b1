/*
 * Holds one book-list set (title, content, image URL and id), created empty for setters or
 * converted from a GetBookListBean.Book.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetBookListBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

public class BookSetEntity implements Serializable {

	private static final long serialVersionUID = -395855310555113241L;

	private String title;
	private String content;
	private String imageUrl;
	private int id;
	public String getContent() {
		return content;
	}
	public int getId() {
		return id;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public BookSetEntity() {}

	/**
	 * A null bean leaves title, content and imageUrl null and id 0. Otherwise the three strings go
	 * through StringUtils.toNonNullString and id is copied directly.
	 */
	public BookSetEntity(GetBookListBean.Book bean) {
		if(bean==null)
			return;
		title = StringUtils.toNonNullString(bean.getTitle());
		content = StringUtils.toNonNullString(bean.getContent());
		imageUrl = StringUtils.toNonNullString(bean.getImageUrl());
		id = bean.getId();

	}

}
