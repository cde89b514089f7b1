/*
 * Serializable banner slot plan: an array of positions, a list of BannerItemAdBean entries and an
 * int flag for refreshing when the banner shows again, each behind plain accessors that hand out
 * the stored references.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerAdBean implements Serializable {
	private int[] adIndexPosition;
	private ArrayList<BannerItemAdBean> ads;
	private int refreshIfReappear;

	public int[] getAdIndexPosition() {
		return adIndexPosition;
	}

	public ArrayList<BannerItemAdBean> getAds() {
		return ads;
	}

	public int getRefreshIfReappear() {
		return refreshIfReappear;
	}

	public void setAdIndexPosition(int[] adIndexPosition) {
		this.adIndexPosition = adIndexPosition;
	}

	public void setAds(ArrayList<BannerItemAdBean> ads) {
		this.ads = ads;
	}

	public void setRefreshIfReappear(int refreshIfReappear) {
		this.refreshIfReappear = refreshIfReappear;
	}

}
