/*
 * Plain holder that a detail-page ad view reads and writes while it works through vendor ads. Its
 * only logic is getCurrentAd, which reads the head of the vendor list, so a caller moves on to the
 * next vendor by removing the head from the same list it passed to setAdList. The ad item,
 * platform ad, material, campaign and native handler fields each hold one network's result. No
 * setter clears the others, so an earlier result stays until the caller overwrites it. The loading
 * and showing flags are written only by callers.
 */
package com.soltetia.cartoon.common.view.adview;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.ad.MultiDetailAdBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.xfad.MaterialBean;

import java.util.ArrayList;

/**
 * State of the comic detail ad (MangaDetailAdView): the comic, the vendor ads still to try (the
 * current one is the head; failed vendors are dropped from the list), the loaded ad item and
 * per-network material, and the loading and refresh flags.
 */
public class AdDescriptor implements ViewDescriptor {

    private int mangaId;
    private ArrayList<MultiDetailAdBean> adList;
    private int adId;
    private int effectiveCloseTime;
    private int refreshIfReappear;
    private boolean loadingAds;
    private GetAditemBean aditemBean;
    private MangaPlatformAdBean platformAd;
    private MaterialBean xfMaterial;
    private Campaign campaign;
    private MBNativeHandler mtgNativeHandler;
    private boolean showAd;
    /** 小说详情页的广告：isBook 为 true 时 bookId 为小说 id。 */
    private boolean isBook;
    private int bookId;

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public ArrayList<MultiDetailAdBean> getAdList() {
        return adList;
    }

    /**
     * Keeps the caller's list by reference, not a copy, so later removals made on that list change
     * what getCurrentAd returns.
     */
    public void setAdList(ArrayList<MultiDetailAdBean> adList) {
        this.adList = adList;
    }

    /**
     * The head of the list, or null when none is left.
     */
    public MultiDetailAdBean getCurrentAd() {
        // For a list [A, B] this returns A; after the caller removes A it returns B, and once the
        // list is emptied it returns null. The emptiness check has to come first, since get(0) on
        // an empty list throws.
        return StringUtils.isListEmpty(adList) ? null : adList.get(0);
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setEffectiveCloseTime(int effectiveCloseTime) {
        this.effectiveCloseTime = effectiveCloseTime;
    }

    public int getRefreshIfReappear() {
        return refreshIfReappear;
    }

    public void setRefreshIfReappear(int refreshIfReappear) {
        this.refreshIfReappear = refreshIfReappear;
    }

    public boolean isLoadingAds() {
        return loadingAds;
    }

    /**
     * Only a flag: nothing here stops a second request while it is true, so a caller that wants
     * one request at a time checks isLoadingAds first.
     */
    public void setLoadingAds(boolean loadingAds) {
        this.loadingAds = loadingAds;
    }

    public GetAditemBean getAditemBean() {
        return aditemBean;
    }

    public void setAditemBean(GetAditemBean aditemBean) {
        this.aditemBean = aditemBean;
    }

    public MangaPlatformAdBean getPlatformAd() {
        return platformAd;
    }

    public void setPlatformAd(MangaPlatformAdBean platformAd) {
        this.platformAd = platformAd;
    }

    public MaterialBean getXfMaterial() {
        return xfMaterial;
    }

    public void setXfMaterial(MaterialBean xfMaterial) {
        this.xfMaterial = xfMaterial;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public MBNativeHandler getMtgNativeHandler() {
        return mtgNativeHandler;
    }

    public void setMtgNativeHandler(MBNativeHandler mtgNativeHandler) {
        this.mtgNativeHandler = mtgNativeHandler;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isBook() {
        return isBook;
    }

    public void setIsBook(boolean isBook) {
        this.isBook = isBook;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }
}
