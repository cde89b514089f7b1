/*
 * Holds the fields of one reward log entry on top of LogRecord; RewardLogger sets os and event,
 * then buffers the bean for LogManager to write as a JSON line. The getters for adDesc, adReward
 * and vendorName pass through StringUtils.toNonNullString, while the other string getters return
 * the field as stored.
 */
package com.soltetia.cartoon.module.incentivelog;

import com.soltetia.cartoon.bean.LogRecord;
import com.soltetia.cartoon.common.utils.StringUtils;

public class RewardLogBean extends LogRecord {
	/**
	 * Set to 1 by RewardLogger.log for every entry it records.
	 */
	private int os;
	private long anonymousId;
	private long userId;
	private String adId;
	private int adPosition;
	private String adKey;
	private String date;
	private String event;
	private String adDesc;
	private String packageName;
	private String adReward;
	private String vendorName;

	public String getAdDesc() {
		return StringUtils.toNonNullString(adDesc);
	}

	public String getAdId() {
		return adId;
	}

	public String getAdKey() {
		return adKey;
	}

	public int getAdPosition() {
		return adPosition;
	}

	public String getAdReward() {
		return StringUtils.toNonNullString(adReward);
	}

	public long getAnonymousId() {
		return anonymousId;
	}

	public String getDate() {
		return date;
	}

	public String getEvent() {
		return event;
	}

	public int getOs() {
		return os;
	}

	/**
	 * This accessor pair is spelled Packagename while the field is packageName, so callers must
	 * use this spelling.
	 */
	public String getPackagename() {
		return packageName;
	}

	public long getUserId() {
		return userId;
	}

	public String getVendorName() {
		return StringUtils.toNonNullString(vendorName);
	}

	public void setAdDesc(String adDesc) {
		this.adDesc = adDesc;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setAdKey(String adKey) {
		this.adKey = adKey;
	}

	public void setAdPosition(int adPosition) {
		this.adPosition = adPosition;
	}

	public void setAdReward(String adReward) {
		this.adReward = adReward;
	}

	public void setAnonymousId(long anonymousId) {
		this.anonymousId = anonymousId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setOs(int os) {
		this.os = os;
	}

	public void setPackagename(String packagename) {
		this.packageName = packagename;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	@Override
	public String toString() {
		// Prints the raw fields, so a null string shows as null here even where its getter would
		// substitute a value; RewardLogger logs this text before buffering.
		return "RewardLogBean{" +
				"os=" + os +
				", packagename='" + packageName + '\'' +
				", userId=" + userId +
				", anonymousId=" + anonymousId +
				", vendorName='" + vendorName + '\'' +
				", adId='" + adId + '\'' +
				", adPosition=" + adPosition +
				", adKey='" + adKey + '\'' +
				", date='" + date + '\'' +
				", event='" + event + '\'' +
				", adDesc='" + adDesc + '\'' +
				", adReward='" + adReward + '\'' +
				'}';
	}
}
