/*
 * Drives the ad card. showCurrentAd stamps a pass with the current time, and loadCurrentAd looks
 * at the descriptor's current ad. It uses material or an ad item already cached on that ad, and
 * otherwise asks MangaApi for one. Every failure, empty answer or unusable ad advances the
 * descriptor and loads again under the same stamp. One pass therefore walks the list until
 * something shows or the current ad is null. Successful answers are cached on the ad object, so a
 * later pass over the same ad shows them without a request.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.brinotor.http.exception.HttpException;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the ad cards that sit among comics (VerticalMangaAdView, MangaListAdView,
 * MangaMoreAdView). It inflates getLayoutId(), then walks the descriptor's ads from the current
 * one: the leading integrated ads are asked for material in one request (shown through
 * bindWebAd / bindMaterial), an app platform ad (vendor 1) through its ad item (bindImageAd /
 * bindAd). Ads of outside networks are skipped, and when none is left the card hides. Subclasses
 * override the hook names they use; the others do nothing.
 */
public abstract class AbstractAdView extends RelativeLayout {

    /**
     * Vendor of the app's own platform ads.
     */
    private static final int VENDOR_PLATFORM = 1;

    /**
     * The context the card was built with, kept for subclasses.
     */
    protected Context context;
    /**
     * Stamp of the last showCurrentAd pass; answers from an older pass are dropped.
     */
    private long lastRequestTime;

    public AbstractAdView(Context context) {
        super(context);
        init(context);
    }

    public AbstractAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Runs inside the superclass constructor, before any subclass field initializer.
        // getLayoutId and initViews must not depend on subclass fields, and a value initViews
        // assigns to a field that has an initializer is overwritten afterwards. A layout id of 0
        // skips inflation.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        initViews(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Context context);

    /**
     * What the card reads its ads through; the subclasses' descriptors implement it.
     */
    public interface AdSource {
        ArrayList<AdEntity.Ad.Ads> getAds();

        AdEntity.Ad.Ads getCurrentAd();

        void nextAd();
    }

    public abstract ViewDescriptor getDescriptor();

    private AdSource getAdSource() {
        ViewDescriptor descriptor = getDescriptor();
        // A descriptor that is not an AdSource counts as having no ad, which hides the card.
        return descriptor instanceof AdSource ? (AdSource) descriptor : null;
    }

    public abstract void setDescriptor(ViewDescriptor descriptor);

    /**
     * Starts over with the descriptor's current ad.
     */
    public boolean refresh() {
        showCurrentAd();
        return true;
    }

    /**
     * Hook for subclasses that clear their views first; the card is shown again.
     */
    public boolean reset() {
        // Only makes the card visible; the descriptor's position in its ads is untouched.
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * Shows the descriptor's current ad, moving past ads that give nothing to show.
     */
    protected void showCurrentAd() {
        // A new stamp makes every request still in flight from an earlier pass ignore its answer.
        lastRequestTime = System.currentTimeMillis();
        loadCurrentAd(lastRequestTime);
    }

    protected void loadAd() {
        showCurrentAd();
    }

    private void loadCurrentAd(final long time) {
        final AdSource descriptor = getAdSource();
        final AdEntity.Ad.Ads ad = descriptor == null ? null : descriptor.getCurrentAd();
        // No descriptor or no current ad left: the card hides.
        if (ad == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (ad.getIsIntergrated() == 1) {
            MangaPlatformAdBean cached = ad.getmMangaPlatformAdBean();
            // Material cached on the ad from an earlier request is shown again without a request
            // or a second impression report.
            if (cached != null && !StringUtils.isListEmpty(cached.getBatch_ma())) {
                showMaterial(ad, cached.getBatch_ma().get(0));
                return;
            }
            // The request covers the run of integrated ads at the start of the descriptor's list,
            // not just this one.
            requestMaterial(descriptor, ad, time);
        } else if (ad.getVendor() == VENDOR_PLATFORM) {
            // An ad item fetched before is reused, so a refresh draws it without a network call.
            if (ad.getGetAditem() != null) {
                showAdItem(ad, ad.getGetAditem());
                return;
            }
            requestAdItem(descriptor, ad, time);
        } else {
            // Outside ad networks have nothing to show here.
            descriptor.nextAd();
            // Loads again with the same stamp, so the walk stays part of this pass.
            loadCurrentAd(time);
        }
    }

    /**
     * Moves past the current ad, then keeps calling nextAd while the current ad is integrated. One
     * failed batch request thus gives up on every integrated ad it covered, landing on the first
     * ad of another kind or on null.
     */
    private void skipIntegratedAds(AdSource descriptor) {
        descriptor.nextAd();
        while (descriptor.getCurrentAd() != null && descriptor.getCurrentAd().getIsIntergrated() == 1) {
            descriptor.nextAd();
        }
    }

    private void requestMaterial(final AdSource descriptor, final AdEntity.Ad.Ads ad, final long time) {
        // Parameters come from the whole ad list, starting at its first ad.
        ArrayList<HashMap<String, Object>> params = buildVendorList(descriptor.getAds());
        // With no parameters there is nothing to ask for, so the integrated ads are skipped at
        // once.
        if (StringUtils.isListEmpty(params)) {
            skipIntegratedAds(descriptor);
            loadCurrentAd(time);
            return;
        }
        MangaApi.getAdList(params, "0", "0", "0", StringUtils.toNonNullString(System.currentTimeMillis()),
                new MHRCallbackListener<MangaPlatformAdBean>() {
                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        // Errors act only for the current pass; a newer pass has already moved on
                        // its own.
                        if (time == lastRequestTime) {
                            skipIntegratedAds(descriptor);
                            loadCurrentAd(time);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        if (time == lastRequestTime) {
                            skipIntegratedAds(descriptor);
                            loadCurrentAd(time);
                        }
                    }

                    @Override
                    public void onSuccess(MangaPlatformAdBean result) {
                        // An answer from an older pass is dropped without touching the descriptor
                        // or the views.
                        if (time != lastRequestTime) {
                            return;
                        }
                        // Only result code "1000" with at least one material counts; anything else
                        // skips the integrated ads like a failure.
                        if (result == null || !StringUtils.isEqual(result.getRc(), "1000")
                                || StringUtils.isListEmpty(result.getBatch_ma())) {
                            skipIntegratedAds(descriptor);
                            loadCurrentAd(time);
                            return;
                        }
                        // Caching the answer lets the next pass over this ad take the cached
                        // branch in loadCurrentAd.
                        ad.setmMangaPlatformAdBean(result);
                        showMaterial(ad, result.getBatch_ma().get(0));
                        // The impression is reported only for freshly fetched material, after the
                        // first material has been bound.
                        ManyPlatformConsumeUtil.reportImpression(result.getBatch_ma().get(0).getImpr_url(),
                                result.getBatch_ma().get(0).getClient_report());
                    }
                });
    }

    private void requestAdItem(final AdSource descriptor, final AdEntity.Ad.Ads ad, final long time) {
        MangaApi.getAdItem(ad.getAdId(), new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (time == lastRequestTime) {
                    // A failed ad item moves on by exactly one ad, unlike the batch path, which
                    // skips a whole run.
                    descriptor.nextAd();
                    loadCurrentAd(time);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (time == lastRequestTime) {
                    descriptor.nextAd();
                    loadCurrentAd(time);
                }
            }

            @Override
            public void onSuccess(GetAditemBean result) {
                if (time != lastRequestTime) {
                    return;
                }
                // A null answer is treated like a failure.
                if (result == null) {
                    descriptor.nextAd();
                    loadCurrentAd(time);
                    return;
                }
                // Stored on the ad so later passes reuse it.
                ad.setGetAditem(result);
                showAdItem(ad, result);
            }
        });
    }

    private void showMaterial(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
        // Both hooks get the same material; a subclass overrides whichever one it uses.
        bindWebAd(ad, material);
        bindMaterial(ad, material);
    }

    private void showAdItem(AdEntity.Ad.Ads ad, GetAditemBean item) {
        // The item's title is passed both as title and as adDes to each hook.
        bindImageAd(item.getAdImage(), item.getAdTitle(), item.getAdContent(), ad, item.getAdTitle());
        bindAd(item.getAdImage(), item.getAdTitle(), item.getAdContent(), ad, item.getAdTitle());
    }

    /**
     * Place parameters of the leading run of integrated ads; null for an empty list.
     */
    public ArrayList<HashMap<String, Object>> buildAdParams(ArrayList<AdEntity.Ad.Ads> ads) {
        // Same result as buildVendorList; buildPlatformAdParams is a further name for it.
        return buildVendorList(ads);
    }

    public ArrayList<HashMap<String, Object>> buildPlatformAdParams(ArrayList<AdEntity.Ad.Ads> ads) {
        return buildVendorList(ads);
    }

    public ArrayList<HashMap<String, Object>> buildVendorList(ArrayList<AdEntity.Ad.Ads> ads) {
        // A null or empty list gives null rather than an empty list.
        if (StringUtils.isListEmpty(ads)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (AdEntity.Ad.Ads ad : ads) {
            // Stops at the first ad that is not integrated. A list whose first ad is of another
            // kind gives an empty list, which requestMaterial treats as nothing to request.
            if (ad.getIsIntergrated() != 1) {
                break;
            }
            HashMap<String, Object> map = AdParamsUtils.adParams(ad.getVendor(), ad.getVendorPid(), ad.getWidth(), ad.getHeight());
            // Ads for which AdParamsUtils returns no map are left out, so the result can be
            // shorter than the run of integrated ads.
            if (map != null) {
                result.add(map);
            }
        }
        return result;
    }

    /**
     * Default hooks do nothing; a subclass that leaves them alone shows nothing for that kind of
     * ad.
     */
    protected void bindWebAd(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
    }

    protected void bindMaterial(AdEntity.Ad.Ads ad, MangaPlatformAdBean.MaterialBean material) {
    }

    protected void bindImageAd(String url, String title, String content, AdEntity.Ad.Ads ad, String adDes) {
    }

    protected void bindAd(String url, String title, String content, AdEntity.Ad.Ads ad, String adDes) {
    }

    /**
     * Hooks for the Guangdiantong network, whose SDK is not part of this build: never called.
     */
    protected void showGdtAd(String url, String title, String content, AdEntity.Ad.Ads ad) {
    }

    protected void bindGdtAd(String url, String title, String content, AdEntity.Ad.Ads ad) {
    }

    protected void bindGuangdiantong(String url, String title, String content, AdEntity.Ad.Ads ad) {
    }
}
