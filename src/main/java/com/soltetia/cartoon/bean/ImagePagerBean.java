/*
 * Serializable holder for two string lists, an int and a flag, with plain getters and setters.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保存一页漫画图片的数据结构
 */
public class ImagePagerBean implements Serializable {

	private static final long serialVersionUID = 2530601174430532667L;
	/**
	 * Both lists start null and are stored and returned by reference.
	 */
	private List<String> acronymsUrls;
	/**
	 * False until setIsGamePage(true) is called; the setter adds Is while the getter is
	 * isGamePage.
	 */
	private boolean isGamePage;

	private int p;

	private List<String> ul;

	public List<String> getAcronymsUrls() {
		return acronymsUrls;
	}

	public int getP() {
		return p;
	}

	public List<String> getUl() {
		return ul;
	}

	public boolean isGamePage() {
		return isGamePage;
	}

	public void setAcronymsUrls(List<String> acronymsUrls) {
		this.acronymsUrls = acronymsUrls;
	}

	public void setIsGamePage(boolean isGamePage) {
		this.isGamePage = isGamePage;
	}

	public void setP(int p) {
		this.p = p;
	}

	public void setUl(List<String> ul) {
		this.ul = ul;
	}

}
