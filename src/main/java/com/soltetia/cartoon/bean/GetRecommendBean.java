/*
 * Holds a recommendation response: a list of InterstitialMangaBean entries, a list of
 * MangaRecommendBean entries and a version string, each stored and returned unchanged.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetRecommendBean implements Serializable {
	private static final long serialVersionUID = -644047945361876624L;
	private List<InterstitialMangaBean> interstitialMangas;
	private List<MangaRecommendBean> mangas;
	/**
	 * Version kept as a plain String; nothing here parses or compares it.
	 */
	private String version;
	public List<InterstitialMangaBean> getInterstitialMangas() {
		return interstitialMangas;
	}
	public List<MangaRecommendBean> getMangas() {
		return mangas;
	}
	public String getVersion() {
		return version;
	}
	public void setInterstitialMangas(List<InterstitialMangaBean> interstitialMangas) {
		this.interstitialMangas = interstitialMangas;
	}
	public void setMangas(List<MangaRecommendBean> mangas) {
		this.mangas = mangas;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
