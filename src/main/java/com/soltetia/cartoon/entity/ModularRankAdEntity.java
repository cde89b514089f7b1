/*
 * Holds one ad slot as a HomeBaseEntity, so it can sit in the same list as other home entries. It
 * starts with a top-ad record. Setters can later add an ad item bean, a platform material bean, a
 * native ad View and a loadAd flag, all independent of each other.
 */
package com.soltetia.cartoon.entity;

import android.view.View;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.TopAdBean;

public class ModularRankAdEntity extends HomeBaseEntity {

    /**
     * Starts false, and only setLoadAd changes it.
     */
    private boolean loadAd;
    private TopAdBean.Ad ad;
    private GetAditemBean getAditemBean;
    private MangaPlatformAdBean.MaterialBean materialBean;
    /**
     * Holds an Android View reference. Keeping this entity alive also keeps that view and its
     * context reachable.
     */
    private View nativeAdview;

    public ModularRankAdEntity(TopAdBean.Ad ad) {
        this.ad = ad;
    }

    public TopAdBean.Ad getAd() {
        return ad;
    }

    public GetAditemBean getGetAditemBean() {
        return getAditemBean;
    }

    public MangaPlatformAdBean.MaterialBean getMaterialBean() {
        return materialBean;
    }

    public View getNativeAdview() {
        return nativeAdview;
    }

    public boolean isLoadAd() {
        return loadAd;
    }

    public void setAd(TopAdBean.Ad ad) {
        this.ad = ad;
    }

    public void setGetAditemBean(GetAditemBean getAditemBean) {
        this.getAditemBean = getAditemBean;
    }

    public void setLoadAd(boolean loadAd) {
        this.loadAd = loadAd;
    }

    public void setMaterialBean(MangaPlatformAdBean.MaterialBean materialBean) {
        this.materialBean = materialBean;
    }

    public void setNativeAdview(View nativeAdview) {
        this.nativeAdview = nativeAdview;
    }
}
