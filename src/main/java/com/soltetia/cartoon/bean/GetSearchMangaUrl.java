/*
 * Wraps a single manga search URL string behind a getter and setter; it stays null until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetSearchMangaUrl implements Serializable {

	private String mangaSearchUrl;

	public String getMangaSearchUrl() {
		return mangaSearchUrl;
	}

	public void setMangaSearchUrl(String mangaSearchUrl) {
		this.mangaSearchUrl = mangaSearchUrl;
	}

}
