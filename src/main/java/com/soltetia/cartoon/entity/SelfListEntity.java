/*
 * Holds the Serializable data for one list entry: an entry type, several text slots, an icon id, a
 * line type, an optional head image URL, redCount, and a game variant that carries a
 * GetAdsBean.AdsItem and a name. The class declares no constructor, so callers fill it through
 * setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetAdsBean;

import java.io.Serializable;

public class SelfListEntity implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = 4020961403133887128L;

	private int type;// 条目类型
	private String contentRight;// 右边内容
	private String subContent;
	private String content2;
	private int contentId;
	private int iconId;
	/**
	 * Starts at 3 rather than 0, so a fresh instance reports 3 until setLineType changes it.
	 */
	private int lineType = 3;
	private boolean isShowHead = false;
	/**
	 * Starts as an empty string, unlike the other String fields, which start null.
	 */
	private String headUrl = "";
	private int redCount;

	private boolean isGame = false;
	private boolean isGameHalfLine = false;
	/**
	 * When this is set, Java serialization of the entity also writes this object, so its type then
	 * has to be Serializable.
	 */
	private GetAdsBean.AdsItem gameBean;
	private String gameName;

	public String getContent2() {
		return content2;
	}

	public int getContentId() {
		return contentId;
	}

	public String getContentRight() {
		return contentRight;
	}

	public GetAdsBean.AdsItem getGameBean() {
		return gameBean;
	}

	public String getGameName() {
		return gameName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public int getIconId() {
		return iconId;
	}

	public int getLineType() {
		return lineType;
	}

	public int getRedCount() {
		return redCount;
	}

	public String getSubContent() {
		return subContent;
	}

	public int getType() {
		return type;
	}

	/**
	 * isGame and isGameHalfLine are independent flags. Nothing here links them to each other or
	 * requires gameBean to be set.
	 */
	public boolean isGame() {
		return isGame;
	}

	public boolean isGameHalfLine() {
		return isGameHalfLine;
	}

	public boolean isShowHead() {
		return isShowHead;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setContentRight(String contentRight) {
		this.contentRight = contentRight;
	}

	public void setGameBean(GetAdsBean.AdsItem gameBean) {
		this.gameBean = gameBean;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	/**
	 * Setters use the setIsX form while the getters are isX(), so the names do not form a standard
	 * property pair.
	 */
	public void setIsGame(boolean game) {
		isGame = game;
	}

	public void setIsGameHalfLine(boolean gameHalfLine) {
		isGameHalfLine = gameHalfLine;
	}

	public void setIsShowHead(boolean showHead) {
		isShowHead = showHead;
	}

	public void setLineType(int lineType) {
		this.lineType = lineType;
	}

	public void setRedCount(int redCount) {
		this.redCount = redCount;
	}

	public void setSubContent(String subContent) {
		this.subContent = subContent;
	}

	public void setType(int type) {
		this.type = type;
	}
}
