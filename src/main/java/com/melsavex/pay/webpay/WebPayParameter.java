/*
 * Holds what a web payment screen needs, on top of YQPayParameter: a title, a URL with request
 * headers and HTML content, a result-page flag, a list of Browser entries, and a slot for the
 * returned check result. All fields are plain get/set pairs with no validation, so unset objects
 * stay null and booleans stay false.
 */
package com.melsavex.pay.webpay;

import com.melsavex.pay.YQPayParameter;

import java.util.HashMap;
import java.util.List;

public class WebPayParameter  extends YQPayParameter{
	/**
	 * webView 标题
	 */
	private String title;

	/**
	 * 返回数据
	 */
	private String webCheckResult;
	/**
	 * 是否要隐藏结果页面
	 */
	private boolean gonePage;

	/**
	 * 请求地址
	 */
	private String webUrl;
	/**
	 * 网页内容
	 */
	private String webHtml;

	/**
	 * 请求头
	 */
	private HashMap<String, String> webHead;
	/**
	 * Read through isUseEb; false until set.
	 */
	private boolean useEb;

	/**
	 * 浏览器列表
	 */
	private List<Browser> browsers;
	
	public List<Browser> getBrowsers() {
		return this.browsers;
	}

	public String getTitle() {
		return this.title;
	}

	public String getWebCheckResult() {
		return this.webCheckResult;
	}

	/**
	 * Returns the stored map itself, so changes made through it show up in this parameter.
	 */
	public HashMap<String, String> getWebHead() {
		return this.webHead;
	}

	public String getWebHtml() {
		return this.webHtml;
	}

	public String getWebUrl() {
		return this.webUrl;
	}

	public boolean isGonePage() {
		return this.gonePage;
	}

	public boolean isUseEb() {
		return this.useEb;
	}

	public void setBrowsers(List<Browser> browsers) {
		this.browsers = browsers;
	}

	public void setGonePage(boolean gonePage) {
		this.gonePage = gonePage;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUseEb(boolean useEb) {
		this.useEb = useEb;
	}

	public void setWebCheckResult(String webCheckResult) {
		this.webCheckResult = webCheckResult;
	}

	public void setWebHead(HashMap<String, String> webHead) {
		this.webHead = webHead;
	}

	public void setWebHtml(String webHtml) {
		this.webHtml = webHtml;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
