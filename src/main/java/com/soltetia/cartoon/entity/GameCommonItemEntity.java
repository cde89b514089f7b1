/*
 * Describes one game in a single shape built from either a GameCommonItemBean or a
 * RecommendedGiftBean; GameCenterErectionItemEntity also copies from it. Most string fields start
 * as empty strings, so an object made with the no-argument constructor or from a null bean holds
 * "" there. The exceptions are apkIsInstalled, jumpUrl and tag, which start as null. Neither
 * constructor copies the tag list: both store whatever object the bean's getTag returns.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 通用Item
 */
public class GameCommonItemEntity implements Serializable{

	private static final long serialVersionUID = -8128925214562736672L;

	/**
	 * These six and the three below start as "" and stay "" whenever a constructor skips them, so
	 * readers can use them without a null check.
	 */
	private String id = "";
	private String name = "";
	private String icon = "";
	private String intro = "";
	/**
	 * Neither constructor sets classify; it stays "" unless setClassify is called.
	 */
	private String classify = "";
	private List<String> tag;
	private int joinNum;
	private String downPath = "";		//下载路径
	private String packageName = "";		//包名
	private String label = "";//标签
	/**
	 * Starts null, unlike the other strings; only the GameCommonItemBean constructor fills it.
	 */
	private String apkIsInstalled;		//是否安装
	private int jumpType;
	private String jumpUrl;

	public GameCommonItemEntity() {}

	public String getApkIsInstalled() {
		return apkIsInstalled;
	}
	public String getClassify() {
		return classify;
	}
	public String getDownPath() {
		return downPath;
	}
	public String getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}

	public String getIntro() {
		return intro;
	}

	public int getJoinNum() {
		return joinNum;
	}
	public int getJumpType() {
		return jumpType;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}
	public String getLabel() {
		return label;
	}
	public String getName() {
		return name;
	}
	public String getPackageName() {
		return packageName;
	}
	/**
	 * Returns the stored list itself, so GameCenterErectionItemEntity ends up sharing this same
	 * list object.
	 */
	public List<String> getTag() {
		return tag;
	}
	public void setApkIsInstalled(String apkIsInstalled) {
		this.apkIsInstalled = apkIsInstalled;
	}
	public void setClassify(String classify) {
		this.classify = classify;
	}
	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}
	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setTag(List<String> tag) {
		this.tag = tag;
	}

	public GameCommonItemEntity(GameCommonItemBean gameCommonItemBean) {
		if (gameCommonItemBean != null) {
			id = StringUtils.toNonNullString(gameCommonItemBean.getId());
			name = StringUtils.toNonNullString(gameCommonItemBean.getName());
			icon = StringUtils.toNonNullString(gameCommonItemBean.getIcon());
			intro = StringUtils.toNonNullString(gameCommonItemBean.getIntro());
			// The tag list is kept as the bean returns it, with no emptiness check, unlike the
			// GameCenterErectionItemEntity constructors that copy tags only when they are reported
			// non-empty.
			tag = gameCommonItemBean.getTag();
			joinNum = gameCommonItemBean.getJoinNum();
			downPath = StringUtils.toNonNullString(gameCommonItemBean.getDownPath());
			packageName = StringUtils.toNonNullString(gameCommonItemBean.getPackageName());
			label = StringUtils.toNonNullString(gameCommonItemBean.getLabel());
			apkIsInstalled = StringUtils.toNonNullString(gameCommonItemBean.getApkIsInstalled());

			jumpType = gameCommonItemBean.getJumpType();
			jumpUrl = StringUtils.toNonNullString(gameCommonItemBean.getJumpUrl());
		}
	}
	/**
	 * Copies fewer fields than the common-bean constructor: label and classify keep "" and
	 * apkIsInstalled stays null.
	 */
	public GameCommonItemEntity(RecommendedGiftBean recommendedGiftBean) {
		if (recommendedGiftBean != null) {
			id = StringUtils.toNonNullString(recommendedGiftBean.getId());
			name = StringUtils.toNonNullString(recommendedGiftBean.getName());
			icon = StringUtils.toNonNullString(recommendedGiftBean.getIcon());
			intro = StringUtils.toNonNullString(recommendedGiftBean.getIntro());
			tag = recommendedGiftBean.getTag();
			packageName = StringUtils.toNonNullString(recommendedGiftBean.getPackageName());
			downPath = StringUtils.toNonNullString(recommendedGiftBean.getDownPath());
			joinNum = recommendedGiftBean.getJoinNum();

			jumpType = recommendedGiftBean.getJumpType();
			jumpUrl = StringUtils.toNonNullString(recommendedGiftBean.getJumpUrl());
		}

	}

}
