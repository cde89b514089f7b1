/*
 * A serializable holder for the fields shared by every analytics event: app, user, page and
 * launch, device and network, and location. It has no logic beyond plain getters and setters. When
 * passed to BeanMapper.toMap, each getter becomes a map key. Null reference fields are left out of
 * that map, while primitive fields always appear, at 0 when unset.
 */
package com.basis.common.bean;

import java.io.Serializable;

/**
 * 大数据统计事件的公共字段
 */
public class YqEventAgentBean implements Serializable {

	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * adding fields does not by itself make older serialized beans unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String appKey; // 标识key
	private String version; // 版本
	private int eventType; // 事件类型
	/**
	 * Primitive, so an unset id reads as 0 rather than null.
	 */
	private long userId; // 用户ID
	private String userName; // 用户名
	private String userNickname; // 用户昵称
	/**
	 * An int defaulting to 0, so a bean reads as anonymous until this is set to 1.
	 */
	private int userType; // 用户类型. 1登录,0匿名
	private long anonymousUserId; // 匿名用户Id
	/**
	 * Kept as a String, not a boolean, so its getter is getIsVip and its property name is "isVip".
	 */
	private String isVip; // 是否为vip
	private int elementType; // 控件ID
	private int visitPageCount; // 访问页数
	private long launchTimestamp; // 本次启动时间，毫秒
	private long lastLaunchTimestamp; // 上次退出时间
	private long timestamp; // 事件时间
	private String deviceNo; // 设备号
	private int deviceType; // 设备类型
	private String appStore; // 应用商店
	private String channel; // 渠道名称
	private String packageName; // 包名
	private String deviceVersion; // 设备型号
	private String operation; // 设备品牌
	private String operationVers; // 操作系统版本号
	private String resolution; // 分辨率
	/**
	 * Boxed Float, so an unknown position stays null and is left out of a mapped event, unlike the
	 * int fields, which always show 0.
	 */
	private Float lon; // 经度
	private Float lat; // 纬度
	private int vestBagType; // 马甲包类型
	private String carrier; // 运营商名称
	private int network; // 网络类型
	private String country; // 国家
	private String language; // 语言

	/**
	 * Property names come from these getter and setter names, so renaming one changes the key it
	 * is sent under when the bean is mapped.
	 */
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public int getEventType() { return eventType; }
	public void setEventType(int eventType) { this.eventType = eventType; }
	public long getUserId() { return userId; }
	public void setUserId(long userId) { this.userId = userId; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getUserNickname() { return userNickname; }
	public void setUserNickname(String userNickname) { this.userNickname = userNickname; }
	public int getUserType() { return userType; }
	public void setUserType(int userType) { this.userType = userType; }
	public long getAnonymousUserId() { return anonymousUserId; }
	public void setAnonymousUserId(long anonymousUserId) { this.anonymousUserId = anonymousUserId; }
	public String getIsVip() { return isVip; }
	public void setIsVip(String isVip) { this.isVip = isVip; }
	public int getElementType() { return elementType; }
	public void setElementType(int elementType) { this.elementType = elementType; }
	public int getVisitPageCount() { return visitPageCount; }
	public void setVisitPageCount(int visitPageCount) { this.visitPageCount = visitPageCount; }
	public long getLaunchTimestamp() { return launchTimestamp; }
	public void setLaunchTimestamp(long launchTimestamp) { this.launchTimestamp = launchTimestamp; }
	public long getLastLaunchTimestamp() { return lastLaunchTimestamp; }
	public void setLastLaunchTimestamp(long lastLaunchTimestamp) { this.lastLaunchTimestamp = lastLaunchTimestamp; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
	public String getDeviceNo() { return deviceNo; }
	public void setDeviceNo(String deviceNo) { this.deviceNo = deviceNo; }
	public int getDeviceType() { return deviceType; }
	public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
	public String getAppStore() { return appStore; }
	public void setAppStore(String appStore) { this.appStore = appStore; }
	public String getChannel() { return channel; }
	public void setChannel(String channel) { this.channel = channel; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getDeviceVersion() { return deviceVersion; }
	public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
	public String getOperation() { return operation; }
	public void setOperation(String operation) { this.operation = operation; }
	public String getOperationVers() { return operationVers; }
	public void setOperationVers(String operationVers) { this.operationVers = operationVers; }
	public String getResolution() { return resolution; }
	public void setResolution(String resolution) { this.resolution = resolution; }
	public Float getLon() { return lon; }
	public void setLon(Float lon) { this.lon = lon; }
	public Float getLat() { return lat; }
	public void setLat(Float lat) { this.lat = lat; }
	public int getVestBagType() { return vestBagType; }
	public void setVestBagType(int vestBagType) { this.vestBagType = vestBagType; }
	public String getCarrier() { return carrier; }
	public void setCarrier(String carrier) { this.carrier = carrier; }
	public int getNetwork() { return network; }
	public void setNetwork(int network) { this.network = network; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
}
