/*
 * Represents one row of a VIP page list, and viewType tells which group of fields that row uses.
 * The groups are member and growth info, promotion title and image, a privilege item, VIP manga
 * and topic lists, pay channels with the selected cost and channel, a description, table column
 * and row strings, and page URLs. There is no constructor logic: setters fill every field and
 * getters read it back. Fields a row does not use stay null or at their starting values. Some
 * fields are view state rather than server data: the two selection positions, the horizontal
 * scroll offset and needRadius.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetMyVipTopicBean;
import com.soltetia.cartoon.bean.GetTopVipMangaBean;
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyVipEntity implements Serializable {

	private static final long serialVersionUID = 1996520016430823429L;
	/**
	 * Starts at 0, and only setWhiteSpaceHeight changes it.
	 */
	private int whiteSpaceHeight = 0;
	/**
	 * Defaults to 0 because it has no initializer. Set it before the row is read, or every row
	 * reports the same type.
	 */
	private int viewType;
	private VipBean vipInfo;
	// VIP成长值信息
	private GetVipOpenPayInfoBean.VipGrowInfo vipGrowInfo;
	// VIP推广标题与图片、H5地址
	private String title;
	private String vipPrivilegeImageUrl;
	private String vipPrivilegeH5Url;
	private GetVipOpenPayInfoBean.VipPrivilegeInfo.VipPrivilegeItemDto privilegeItem;
	private ArrayList<GetTopVipMangaBean.Manga> vipMangas;
	private ArrayList<GetMyVipTopicBean.Topic> topics;
	// VIP开通套餐与支付管道选择
	private ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> channels;
	/**
	 * Both selections start at the first entry, index 0. Nothing here checks them against the size
	 * of channels. A caller that replaces the channel list must reset or bounds-check these
	 * positions before indexing with them.
	 */
	private int selectCostPosition = 0;
	private int selectChannelPosition = 0;
	// VIP描述
	private String vipOpenDescription;
	/** 横向列表的当前滑动的坐标 */
	private int hlsCurrentX = 0;
	/**
	 * Defaults to true, unlike every other flag here. A row drops it only by calling
	 * setNeedRadius(false).
	 */
	private boolean needRadius = true;
	/**
	 * bannerTopic and secondTopics both hold GetTopicByPayTypeBean.Topic, while topics holds
	 * GetMyVipTopicBean.Topic. These are distinct types, and their lists cannot be swapped.
	 */
	private List<GetTopicByPayTypeBean.Topic> bannerTopic;
	private List<GetTopicByPayTypeBean.Topic> secondTopics;

	private ArrayList<String> vipPromotions;// VIP推广
	/**
	 * columnNames and dataRows are two separate string lists. Nothing here ties their sizes
	 * together, so the code that fills and reads them must pair headers with rows.
	 */
	private ArrayList<String> columnNames;
	private ArrayList<String> dataRows;
	private ArrayList<GetTopVipMangaBean.OtherPayChannel> otherPayChannels;// 其它的支付通道
	private String codeExchangePageUrl;// VIP兑换码页面地址
	private String helpPageUrl;
	/**
	 * Stored as a string, apart from the selectChannelPosition index. Nothing here keeps the two
	 * in step.
	 */
	private String currentPayChannel;

	public List<GetTopicByPayTypeBean.Topic> getBannerTopic() {
		return bannerTopic;
	}

	public ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> getChannels() {
		return channels;
	}

	public String getCodeExchangePageUrl() {
		return codeExchangePageUrl;
	}

	public ArrayList<String> getColumnNames() {
		return columnNames;
	}

	public String getCurrentPayChannel() {
		return currentPayChannel;
	}

	public ArrayList<String> getDataRows() {
		return dataRows;
	}

	public String getHelpPageUrl() {
		return helpPageUrl;
	}

	public int getHlsCurrentX() {
		return hlsCurrentX;
	}

	public ArrayList<GetTopVipMangaBean.OtherPayChannel> getOtherPayChannels() {
		return otherPayChannels;
	}

	public GetVipOpenPayInfoBean.VipPrivilegeInfo.VipPrivilegeItemDto getPrivilegeItem() {
		return privilegeItem;
	}

	public List<GetTopicByPayTypeBean.Topic> getSecondTopics() {
		return secondTopics;
	}

	public int getSelectChannelPosition() {
		return selectChannelPosition;
	}

	public int getSelectCostPosition() {
		return selectCostPosition;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<GetMyVipTopicBean.Topic> getTopics() {
		return topics;
	}

	public int getViewType() {
		return viewType;
	}

	public GetVipOpenPayInfoBean.VipGrowInfo getVipGrowInfo() {
		return vipGrowInfo;
	}

	public VipBean getVipInfo() {
		return vipInfo;
	}

	public ArrayList<GetTopVipMangaBean.Manga> getVipMangas() {
		return vipMangas;
	}

	public String getVipOpenDescription() {
		return vipOpenDescription;
	}

	public String getVipPrivilegeH5Url() {
		return vipPrivilegeH5Url;
	}

	public String getVipPrivilegeImageUrl() {
		return vipPrivilegeImageUrl;
	}

	public ArrayList<String> getVipPromotions() {
		return vipPromotions;
	}

	public int getWhiteSpaceHeight() {
		return whiteSpaceHeight;
	}

	public boolean isNeedRadius() {
		return needRadius;
	}

	public void setBannerTopic(List<GetTopicByPayTypeBean.Topic> bannerTopic) {
		this.bannerTopic = bannerTopic;
	}

	public void setChannels(ArrayList<GetVipOpenPayInfoBean.VipOpenPayChannelDto> channels) {
		this.channels = channels;
	}

	public void setCodeExchangePageUrl(String codeExchangePageUrl) {
		this.codeExchangePageUrl = codeExchangePageUrl;
	}

	public void setColumnNames(ArrayList<String> columnNames) {
		this.columnNames = columnNames;
	}

	public void setCurrentPayChannel(String currentPayChannel) {
		this.currentPayChannel = currentPayChannel;
	}

	public void setDataRows(ArrayList<String> dataRows) {
		this.dataRows = dataRows;
	}

	public void setHelpPageUrl(String helpPageUrl) {
		this.helpPageUrl = helpPageUrl;
	}

	public void setHlsCurrentX(int hlsCurrentX) {
		this.hlsCurrentX = hlsCurrentX;
	}

	public void setNeedRadius(boolean needRadius) {
		this.needRadius = needRadius;
	}

	public void setOtherPayChannels(ArrayList<GetTopVipMangaBean.OtherPayChannel> otherPayChannels) {
		this.otherPayChannels = otherPayChannels;
	}

	public void setPrivilegeItem(GetVipOpenPayInfoBean.VipPrivilegeInfo.VipPrivilegeItemDto privilegeItem) {
		this.privilegeItem = privilegeItem;
	}

	public void setSecondTopics(List<GetTopicByPayTypeBean.Topic> secondTopics) {
		this.secondTopics = secondTopics;
	}

	public void setSelectChannelPosition(int selectChannelPosition) {
		this.selectChannelPosition = selectChannelPosition;
	}

	public void setSelectCostPosition(int selectCostPosition) {
		this.selectCostPosition = selectCostPosition;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopics(ArrayList<GetMyVipTopicBean.Topic> topics) {
		this.topics = topics;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public void setVipGrowInfo(GetVipOpenPayInfoBean.VipGrowInfo vipGrowInfo) {
		this.vipGrowInfo = vipGrowInfo;
	}

	public void setVipInfo(VipBean vipInfo) {
		this.vipInfo = vipInfo;
	}

	public void setVipMangas(ArrayList<GetTopVipMangaBean.Manga> vipMangas) {
		this.vipMangas = vipMangas;
	}

	public void setVipOpenDescription(String vipOpenDescription) {
		this.vipOpenDescription = vipOpenDescription;
	}

	public void setVipPrivilegeH5Url(String vipPrivilegeH5Url) {
		this.vipPrivilegeH5Url = vipPrivilegeH5Url;
	}

	public void setVipPrivilegeImageUrl(String vipPrivilegeImageUrl) {
		this.vipPrivilegeImageUrl = vipPrivilegeImageUrl;
	}

	public void setVipPromotions(ArrayList<String> vipPromotions) {
		this.vipPromotions = vipPromotions;
	}

	public void setWhiteSpaceHeight(int whiteSpaceHeight) {
		this.whiteSpaceHeight = whiteSpaceHeight;
	}
	
}
