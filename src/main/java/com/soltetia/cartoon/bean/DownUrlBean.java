/*
 * Bundles two String fields with a nested DownInfoBean and ReadChapterBean, held by reference.
 * Serializing this bean also serializes both nested beans, so each of their classes must be
 * Serializable too.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class DownUrlBean implements Serializable {

	private static final long serialVersionUID = -6067593937432321438L;
	private String mangaVulgarDescription;
	private String mangaVulgarImage;
	/**
	 * This field is null until setMdi is called. The getter returns the same DownInfoBean
	 * instance, so edits made through it change this bean.
	 */
	private DownInfoBean mdi;
	private ReadChapterBean sectionItem;

	public String getMangaVulgarDescription() {
		return mangaVulgarDescription;
	}

	public String getMangaVulgarImage() {
		return mangaVulgarImage;
	}

	public DownInfoBean getMdi() {
		return mdi;
	}

	public ReadChapterBean getSectionItem() {
		return sectionItem;
	}

	public void setMangaVulgarDescription(String mangaVulgarDescription) {
		this.mangaVulgarDescription = mangaVulgarDescription;
	}

	public void setMangaVulgarImage(String mangaVulgarImage) {
		this.mangaVulgarImage = mangaVulgarImage;
	}

	public void setMdi(DownInfoBean mdi) {
		this.mdi = mdi;
	}

	public void setSectionItem(ReadChapterBean sectionItem) {
		this.sectionItem = sectionItem;
	}
}
