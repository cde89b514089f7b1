/*
 * Fills the chapter-end ad slot of a vertical-scrolling reader list by trying candidate ads one
 * after another until one loads. bingView copies the configured candidates into multiAdBeans and
 * starts the chain through getAdAfterLast. changeReadMultiAd takes the first candidate, checks its
 * frequency cap and routes by vendor code to an own-ad fetch, a server request or one of several
 * native SDK loaders. Failure callbacks call nextVenderId, which drops that vendor from
 * multiAdBeans and retries, until the list is empty or the holder is detached. Requests, shows and
 * clicks are recorded through addAdControl and reported under a key built by mTopDownRecycler.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdControlBean;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.image.DisplayOptions;
import com.brinotor.request.Request;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.branora.dm.adtiming.NativeAdLoader;
import com.melsavex.ad.comm.AdListener;
import com.melsavex.ad.comm.AdType;
import com.melsavex.ad.comm.BaseAdLoader;
import com.melsavex.ad.comm.CommonAdBean;
import com.melsavex.pubnative.PubNativeAdLoader;
import com.melsavex.fenrimex.FenriMexAdManager;
import com.melsavex.yeahmob.YeahmobAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表 章节末尾广告 ViewHolder
 */
public class AdLastPageViewHolder extends RecyclerView.ViewHolder {

    private HashMap<Integer, GetAditemBean> getAditemMap;
    private View viewItem;
    ImageView mAd2Iv;
    /**
     * A value of 1 shows the VIP remove-ad button; copied from mTopDownRecycler on each bind.
     */
    private int isVipRemoveAdAfterLastPage;
    /**
     * Reading-ad config from mTopDownRecycler. Its getAdAfterLastPage list supplies the
     * candidates, and it also holds the cached slot width and height.
     */
    private StrategyReadAd readingAdBean;
    /**
     * Kept so onDestroy can release the handler created by the latest mtgAd call.
     */
    private MBNativeHandler mNativeHandle;
    /**
     * Gate for the whole fallback chain. changeReadMultiAd and nextVenderId return at once while
     * it is false, so callbacks arriving after detach start no new loads.
     */
    private boolean isAttachedToWindow = false;
    /**
     * Candidates still to try, owned by this holder. bingView refills it, and nextVenderId
     * replaces it with the list returned by AdControl.removeVendorFromAds.
     */
    private ArrayList<MultiAdBean> multiAdBeans = new ArrayList<>();
    /**
     * Created on each bind and lazily in sfyahooAd; destroyed in onDestroy.
     */
    FenriMexAdManager fenrimexFactory;
    ReadActivity activity;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    com.nostra13.universalimageloader.core.DisplayImageOptions optionsIconVer;
    private ImageView mAdMarkIv;
    private ImageView mCloseIv;
    /**
     * Source of the per-bind config and of buildAdKey, buildAdMaps, resetToEntity, onRechargeClick
     * and handleAdRoute.
     */
    ReadPageController mTopDownRecycler;

    /**
     * Looks up the ad views once and always shows the top divider; all ad state is set later in
     * bingView.
     */
    public AdLastPageViewHolder(View itemView) {
        super(itemView);
        this.viewItem = itemView;
        mAd2Iv = itemView.findViewById(R.id.iv_ad2);
        mAdMarkIv = itemView.findViewById(R.id.iv_ad_mark);
        mCloseIv = itemView.findViewById(R.id.iv_ad_close);
        View lineTop = itemView.findViewById(R.id.v_top_line);
        lineTop.setVisibility(View.VISIBLE);
    }

    /**
     * 添加广告的权重和频次
     *
     * @param type
     * @param contBean   包含广告关键信息
     * @param vendor
     * @param vendorPid
     */
    final void addAdControl(int type, Object contBean, int vendor, String vendorPid) {
        // In these files type is 1 when changeReadMultiAd picks an ad, 2 when an ad is shown and 3
        // when it is clicked. The stored key is built from vendor, the pid or ad id string, and
        // contBean.
        AdControl.recordDeviceCount(type, AdControl.buildSharedPre(vendor, vendorPid, contBean));
    }

    /**
     * 添加易安eome广告视图
     *
     * @param viewItem
     */
    private void addYeahmobiView(View eomeView, View viewItem, MultiAdBean multiImageAdBean) {
        // Replaces whatever the placeholder held and makes it visible before the new view is
        // added.
        RelativeLayout mRlAdPlaceholder = viewItem.findViewById(R.id.rl_adplaceholder);
        mRlAdPlaceholder.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_md_more_section));
        mRlAdPlaceholder.removeAllViews();
        mRlAdPlaceholder.setVisibility(View.VISIBLE);
        int cacheAdW = multiImageAdBean.getWidth();
        int cacheAdH = multiImageAdBean.getHeight();
        FrameLayout.LayoutParams pram = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // With a cached size the view spans the app width at that aspect, so 600x300 on a 1080
        // width gives 1080x540. Without one it fills the placeholder, with top and bottom margins
        // of a sixth of the screen height (320 each on a 1920 screen).
        if (cacheAdW > 0 && cacheAdH > 0) {
            int adw = cacheAdW > 0 ? cacheAdW : 1080;
            int adh = cacheAdH > 0 ? cacheAdH : 1530;
            int w = ManhuarenApplication.getWidth();
            int h = w * adh / adw;
            pram.width = w;
            pram.height = h;
            AppLogger.warn(w + "addYeahmobiView==" + h);
        } else {
            int verticalMargen = ManhuarenApplication.getScreenHeight() / 2 / 3;
            pram.setMargins(0,verticalMargen,0,verticalMargen);
        }
        mRlAdPlaceholder.addView(eomeView, pram);
    }

    /**
     * Loads a native ad for the candidate's first vendor through NativeAdLoader.loadPosition5. A
     * load records a show and puts the returned view in place of mAdRecommendIv; an error moves on
     * to the next candidate.
     */
    private void adtiming_sdk(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        NativeAdLoader adLoader = new NativeAdLoader(activity, AdType.TYPE_NATIVE);
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int adId = multiImageAdBean.getAdId();
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        CommonAdBean commonAdBean = AdListTransformUtils.readPageListTransform(multiImageAdBean);
        // The ad mark is shown before the load result is known.
        mAdMarkIv.setVisibility(View.VISIBLE);
        adLoader.loadPosition5(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View ad1) {
                addAdControl(2, frequencyControl, vendor, vendorPid);
                // Hides the fallback image so the loaded view is the only content.
                mAdRecommendIv.setVisibility(View.GONE);

                RelativeLayout mRlAdPlaceholder = itemView.findViewById(R.id.rl_adplaceholder);
                mRlAdPlaceholder.removeAllViews();
                mRlAdPlaceholder.addView(ad1);
                mRlAdPlaceholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }
        });
    }

    /**
     * 换一个广告平台
     *
     * @param viewItem
     * @param mAdRecommendIv
     */
    private void changeReadMultiAd(final View viewItem, final ImageView mAdRecommendIv, int imageWidth, int imageHeight, ArrayList<MultiAdBean> multiImageAdBeans) {
        // Checked again here because this is also reached from asynchronous failure callbacks.
        if (!isAttachedToWindow) {
            return;
        }
        if (StringUtils.isListEmpty(multiImageAdBeans)){
            return;
        }
        // Only the head of the list is tried; earlier failures have already been removed from it
        // by nextVenderId.
        MultiAdBean multiImageAdBean = multiImageAdBeans.get(0);
        if (multiImageAdBean == null) {
            return;
        }
        ArrayList<VendorBean> vendorBeans = multiImageAdBean.getVendors();
        if (StringUtils.isListEmpty(vendorBeans)) {
            return;
        }
        VendorBean mVendorBean = vendorBeans.get(0);
        int vendor = mVendorBean.getVendor();
        int adId = multiImageAdBean.getAdId();
        int adType = multiImageAdBean.getAdType();
        int isInterated = mVendorBean.getIsIntergrated();
        String vendorPid = mVendorBean.getVendorPid();
        String vendorName = mVendorBean.getVendorName();
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();

        // Own ads (vendor 1) are capped by their adId and every other vendor by vendorPid; the
        // same key is used when the request is recorded below.
        boolean capped = AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendor, vendor == 1 ? adId + "" : vendorPid,
                frequencyControl));
        AppLogger.error("AdControl bool " + capped);
        // A capped ad is skipped the same way as a failed one.
        if (capped) {
            nextVenderId(viewItem, mAdRecommendIv, vendor, vendorPid);
            return;
        }
        addAdControl(1, frequencyControl, vendor, vendor == 1 ? adId + "" : vendorPid);
        // Integrated candidates go through the server-side multi-platform request whatever their
        // vendor code is.
        if (isInterated == 1) {
            //需要对接多个平台的广告类型
            getManyPlatformAd(viewItem, mAdRecommendIv, multiImageAdBean);
        } else {
            // Own ads report their request inside initAdItem with isVendor false. Third-party
            // branches report it right after the asynchronous load has started.
            if (vendor == 1) {
                initAdItem(viewItem, mAdRecommendIv, multiImageAdBean);
            } else if (vendor == 7) {
                getXFAds(viewItem, mAdRecommendIv, vendorPid, imageWidth, imageHeight, adType, vendor, adId, vendorName, frequencyControl);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            } else if (15 == vendor) {
                if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                    viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
                }
                sfyahooAd(viewItem, mAdRecommendIv, multiImageAdBean);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            } else if (24 == vendor) {
                if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                    viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
                }
                yeahmobiSdkAdAfterLast(viewItem, mAdRecommendIv, multiImageAdBean);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            } else if (46 == vendor) {
                // Below the required API level the vendor is skipped instead of loaded.
                if (!AppUtils.hasIceCreamSandwich()) {
                    nextVenderId(viewItem, mAdRecommendIv, vendor, vendorPid);
                    return;
                }
                try {
                    toutiaoSdkAdAfterLast(viewItem, mAdRecommendIv, multiImageAdBean);
                    requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
                } catch (Exception e) {
                    nextVenderId(viewItem, mAdRecommendIv, vendor, vendorPid);
                } catch (Error e) {
                }
            } else if (70 == vendor) {
                // 该平台不加载广告
            } else if (53 == vendor) {
                // Below the required API level the vendor is skipped instead of loaded.
                if (!AppUtils.hasJellyBean()) {
                    nextVenderId(viewItem, mAdRecommendIv, vendor, vendorPid);
                    return;
                }
                adtiming_sdk(viewItem, mAdRecommendIv, multiImageAdBean);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            } else if (60 == vendor) {
                if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
                    viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
                }
                mtgAd(viewItem, mAdRecommendIv, multiImageAdBean);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            } else if (63 == vendor) {
                // 该平台不加载广告
            } else if(74 == vendor){//74=pubNative
                pubNativeSdk(viewItem, mAdRecommendIv, multiImageAdBean);
                requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            }else {
                // Any vendor code without a branch is treated as a failure.
                nextVenderId(viewItem, mAdRecommendIv, vendor, vendorPid);
            }
        }
    }

    /**
     * 点击阅读器底部广告
     *
     * @param vendor
     * @param adId
     * @param vendorPid
     * @param vendorName
     * @param isVendor   是否是第三方广告平台   true表示第三方广告平台id；false表示自有广告id
     */
    final void clickAdReadlingLastPage(int vendor, int adId, String vendorPid, String vendorName, boolean isVendor) {
        // Only reports the click. Callers record the frequency count with addAdControl type 3
        // first.
        String ad_key = mTopDownRecycler.buildAdKey(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageClick(activity, ad_key, "上下模式-章节末广告", vendorName);
    }

    /**
     * 获取广告内容
     *
     * @param viewItem
     * @param mAdRecommendIv
     */
    private void getAdAfterLast(final View viewItem, final ImageView mAdRecommendIv) {
        //取消上次请求的接口
        Request request = (Request) viewItem.getTag(R.id.tag_afterlastpage_request);
        // Cancels the request that getManyPlatformAd stored on an earlier bind and clears the tag,
        // since the item view is reused for another chapter.
        if (request != null) {
            request.cancel();
            viewItem.setTag(R.id.tag_afterlastpage_request, null);
        }
        final RelativeLayout mRlAdPlaceholder = viewItem.findViewById(R.id.rl_adplaceholder);
        // Clears any ad view left over from the previous bind.
        mRlAdPlaceholder.removeAllViews();
        // Starts the chain through the same path the fallbacks use. The removal step runs with
        // vendor 0 and an empty pid, and then the head of multiAdBeans is tried.
        nextVenderId(viewItem, mAdRecommendIv, 0, "");
    }

    /**
     * 挂广告到view上
     */
    private void getManyPlatformAd(final View viewItem, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        // Turns the candidate into request maps. When this yields nothing, no request is sent and
        // no further candidate is tried.
        ArrayList<HashMap<String, Object>> adList = mTopDownRecycler.buildAdMaps(multiImageAdBean);

        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        if (!StringUtils.isListEmpty(adList)) {
            int adId = multiImageAdBean.getAdId();
            VendorBean venderBean = multiImageAdBean.getVendors().get(0);
            int vendor = venderBean.getVendor();
            String vendorPid = venderBean.getVendorPid();
            String vendorName = venderBean.getVendorName();
            // The request is reported before the call is made.
            requestAdMangaReadingLastPage(adId, vendorPid, vendorName, true);
            // The returned Request is kept on the view so that getAdAfterLast can cancel it on the
            // next bind.
            viewItem.setTag(R.id.tag_afterlastpage_request, MangaApi.getAdList(adList, "0", "0", "0",
                    StringUtils.toNonNullString(System.currentTimeMillis()),
                    new WebAdCallback(this, viewItem, mAdRecommendIv, vendor, vendorPid, frequencyControl, adId, vendorName)));
        }

    }



    /**
     * 请求自有广告平台
     */
    private void initAdItem(final View viewItem, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        // Own ad: it is fetched by adId through AdControl.pullAdItemYouxi, and AdControlCallback
        // handles the result.
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean venderBean = multiImageAdBean.getVendors().get(0);
        int vendor = venderBean.getVendor();
        int adId = multiImageAdBean.getAdId();
        String vendorPid = venderBean.getVendorPid();
        String vendorName = venderBean.getVendorName();
        // isVendor is false here, unlike the third-party paths.
        requestAdMangaReadingLastPage(adId, vendorPid, vendorName, false);
        AdControl.pullAdItemYouxi(adId,
                new AdControlCallback(this, viewItem, frequencyControl, vendor, adId, vendorPid, vendorName, multiImageAdBean));
    }

    /**
     * 初始化章节未广告部分视图
     *
     * @param readMangaEntity
     */
    private void initAfterlastpageOpenView(final ReadMangaEntity readMangaEntity) {
        // Resets the recycled item to an empty state before any ad loads. The placeholder is
        // hidden, mAd2Iv is painted with the background color, and its click listener is removed.
        RelativeLayout mRlAdPlaceholder = viewItem.findViewById(R.id.rl_adplaceholder);
        if (viewItem.findViewById(R.id.iv_gdt_mark) != null) {
            viewItem.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
        }
        ImageView mCloseIv = viewItem.findViewById(R.id.iv_ad_close);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the close time and asks the controller to rebuild with readMangaEntity.
                UserSettings.putLong("read_afterlastpage_close_config", System.currentTimeMillis());
                mTopDownRecycler.resetToEntity(readMangaEntity);
            }
        });
        ImageView mAdMarkIv = viewItem.findViewById(R.id.iv_ad_mark);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAd2Iv.getLayoutParams();
        if (readingAdBean != null && readingAdBean.getAds() != null && !StringUtils.isListEmpty(readingAdBean.getAds().getAdAfterLastPage())) {
            int cacheAdW = readingAdBean.getAds().getAdAfterLastPageWidth();
            int cacheAdH = readingAdBean.getAds().getAdAfterLastPageHeight();
            // Sizes mAd2Iv to the cached slot size so the space is reserved before an ad arrives;
            // when either cached value is not positive, the size is unchanged.
            setAdAfterLastImage(mAd2Iv, layoutParams, 1080, 1530, cacheAdW, cacheAdH);
            MultiAdBean multiImageAdBean = readingAdBean.getAds().getAdAfterLastPage().get(0);
            if (multiImageAdBean != null) {
                // The mark and close button follow the flags of the first candidate only. A value
                // of 1 turns each one on; otherwise it keeps its current visibility.
                if (1 == multiImageAdBean.getIsShowAdSign()) {
                    mAdMarkIv.setVisibility(View.VISIBLE);
                    if (!StringUtils.isBlank(multiImageAdBean.getAdSignUrl())) {
                        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(readingAdBean.getAds().getAdAfterLastPage().get(0).getAdSignUrl()), mAdMarkIv, optionsIconVer);
                    }
                }
                if (1 == multiImageAdBean.getShouldShowClose()) {
                    mCloseIv.setVisibility(View.VISIBLE);
                }
            }
        }
        TextView mAdSourceTv = viewItem.findViewById(R.id.tv_ad_source);
        if (mAdSourceTv != null) {
            mAdSourceTv.setVisibility(View.GONE);
        }
        mRlAdPlaceholder.setBackgroundResource(R.color.color_read_number_bg);
        mRlAdPlaceholder.setVisibility(View.GONE);
        mAd2Iv.setImageResource(R.color.color_read_number_bg);
        // Drops the previous ad's click handler, so tapping the empty slot does nothing.
        mAd2Iv.setOnClickListener(null);
        viewItem.setVisibility(View.VISIBLE);
    }
    /**
     * Renders a feed ad into an inflated layout inside the placeholder, and registers the
     * placeholder for click, creative-click and show callbacks.
     */
    private void initViewDataToutiao(MultiAdBean multiImageAdBean, TTFeedAd ttFeedAd) {
        if (ttFeedAd == null) {
            return;
        }
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int vendor = vendorBean.getVendor();
        int adId = multiImageAdBean.getAdId();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        RelativeLayout mRlAdPlaceholder = viewItem.findViewById(R.id.rl_adplaceholder);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final View adView = layoutInflater.inflate(R.layout.adview_toutiao_afterlast_content, null);
        mRlAdPlaceholder.removeAllViews();
        mRlAdPlaceholder.setBackgroundResource(R.color.color_white);
        mRlAdPlaceholder.setVisibility(View.VISIBLE);
        mRlAdPlaceholder.addView(adView);
        RecycledImageView image = adView.findViewById(R.id.appinstall_image);
        RecycledImageView icon = adView.findViewById(R.id.iv_icon);
        TextView title = adView.findViewById(R.id.tv_title);
        TextView body = adView.findViewById(R.id.tv_content);
        // Only the first image in the list is used, and the icon is loaded only when it is present
        // and valid.
        if (!StringUtils.isListEmpty(ttFeedAd.getImageList())) {
            imageLoader.displayImage(StringUtils.toNonNullString(ttFeedAd.getImageList().get(0).getImageUrl()),
                    image, DisplayOptions.getFadeOptions());
        }

        if (ttFeedAd.getIcon() != null && ttFeedAd.getIcon().isValid()) {
            imageLoader.displayImage(StringUtils.toNonNullString(ttFeedAd.getIcon().getImageUrl()),
                    icon, DisplayOptions.getFadeOptions());
        }

        title.setText(ttFeedAd.getTitle());
        body.setText(ttFeedAd.getDescription());

        //可以被点击的view
        List<View> clickViewList=new ArrayList<>();
        // The whole placeholder is both the click target and the creative target, so a tap
        // anywhere in the ad is handled.
        clickViewList.add(mRlAdPlaceholder);
        //触发创意广告的view
        List<View> creativeViewList=new ArrayList<>();
        creativeViewList.add(mRlAdPlaceholder);
        ttFeedAd.registerViewForInteraction(mRlAdPlaceholder, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.warn("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // Creative clicks record type 3 and send the click report; onAdClicked only logs.
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName, true);
                if (ad != null) {
                    AppLogger.warn("广告" + ad.getTitle() + "被创意按钮被点击");

                    //下载类广告提示开始下载
                    if (ad.getInteractionType() == 4){
                        ToastUtils.showShortToast("开始下载");
                    }

                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    // The show is recorded when the SDK calls onAdShow, not when the ad loads.
                    addAdControl(2, frequencyControl, vendor, vendorPid);
                    AppLogger.warn("广告" + ad.getTitle() + "展示");
                }
            }
        });

    }
    /**
     * 初始化 VIP 免广告按钮
     *
     * @param isVipRemoveAd
     */
    private void initVipRemoveAd(int isVipRemoveAd) {
        // Only a value of 1 shows the button; other values leave it as the layout has it.
        if (isVipRemoveAd == 1) {
            View v_vip_release = viewItem.findViewById(R.id.tv_vip_removead);
            v_vip_release.setVisibility(View.VISIBLE);
            v_vip_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTopDownRecycler.onRechargeClick();
                }
            });
        }
    }
    /**
     * 初始化易安eome view
     *
     * @param url
     * @param iconurl
     * @param title
     * @param decription
     * @param mAdRecommendIv
     * @return
     */
    @NonNull
    private View initYeahmobiView(String url, String iconurl, String title, String decription, ImageView mAdRecommendIv) {
        // Builds the shared native-ad layout used by mtgAd and yeahmobiSdkAdAfterLast, and clears
        // mAdRecommendIv behind it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_yeahmobi, null, false);
        ImageView mImageIv = view.findViewById(R.id.iv_image);

        ImageView mIconIv = view.findViewById(R.id.iv_icon);

        TextView mTitleTv = view.findViewById(R.id.tv_title);

        TextView mDecriptionTv = view.findViewById(R.id.tv_content);

        RelativeLayout.LayoutParams pram = (RelativeLayout.LayoutParams) mImageIv.getLayoutParams();

        int width = ManhuarenApplication.getWidth();

        // Image height keeps a 564:294 ratio at app width, so a width of 1080 gives a height of
        // 562 after integer division.
        int height = width * 294 / 564;
        if (pram == null) {
            pram = new RelativeLayout.LayoutParams(width, height);
        }

        pram.width = width;
        pram.height = height;
        mImageIv.setLayoutParams(pram);

        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(url), mImageIv);

        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(iconurl), mIconIv);

        mTitleTv.setText(StringUtils.toNonNullString(title));

        mDecriptionTv.setText(StringUtils.toNonNullString(decription));
        // Clears the fallback image so that only the native layout shows.
        mAdRecommendIv.setImageBitmap(null);

        mAdRecommendIv.setBackgroundResource(R.color.color_read_number_bg);
        return view;
    }
    private void mtgAd(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        // Returns without falling back when any input is missing.
        if (multiImageAdBean == null || itemView == null || activity == null) {
            return;
        }
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int adId = multiImageAdBean.getAdId();
        int vendor = vendorBean.getVendor();
        String placementId = vendorBean.getPlacementId();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        // Properties are built from the vendor's placementId and vendorPid; ad_num asks for one
        // campaign.
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(placementId, vendorPid);

        properties.put("ad_num", 1);

        // Assigned to the field so onDestroy can release it; each call replaces the previous
        // handler.
        mNativeHandle = new MBNativeHandler(properties, activity);
        mNativeHandle.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoadError(String message) {
                AppLogger.warn("MtgAd---onAdLoadError=========" + message);
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                AppLogger.warn("mtgAd===========onAdLoaded");
                // An empty campaign list counts as a failure.
                if (StringUtils.isListEmpty(campaigns)){
                    nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
                }else{
                    addAdControl(2, frequencyControl, vendor, vendorPid);
                    showAdReadingLastPage(vendor, adId, vendorPid, vendorName, true);
                    Campaign campaign = campaigns.get(0);
                    // Only the first campaign is used; its image, icon, app name and description
                    // fill the shared layout.
                    View mView = initYeahmobiView(campaign.getImageUrl(), campaign.getIconUrl(), campaign.getAppName(), campaign.getAppDesc(), mAdRecommendIv);
                    ImageView mYeahmobiIv = mView.findViewById(R.id.iv_yeahmobi);
                    // The tag image in the shared layout is hidden for this vendor.
                    mYeahmobiIv.setVisibility(View.GONE);
                    addYeahmobiView(mView, itemView, multiImageAdBean);
                    // Registers the layout for the SDK's click handling after it has been added to
                    // the placeholder.
                    mNativeHandle.registerView(mView, campaign);
                }
            }

            @Override
            public void onLoggingImpression(int adSourceType) {
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }
        });

        mNativeHandle.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDismissLoading(Campaign campaign) {
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                AppLogger.warn("MtgAd---finish---");
            }

            @Override
            public void onDownloadProgress(int progress) {
                AppLogger.warn("MtgAd---progress----" + progress);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                AppLogger.warn("MtgAd---start---");
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onFinishRedirection---" + s);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onRedirectionFailed---");
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                AppLogger.warn("MtgAd---onStartRedirection---");
            }
        });
        // The load starts only after both listeners are set.
        mNativeHandle.load();
    }

    public void getXFAds(final View viewItem, final ImageView mAdRecommendIv, final String adChannelId, final int adw, final int adh, final int adType,
                         final int vendor, final int adId, final String vendorName, final MultiAdControlBean frequencyControl) {
        // adChannelId is the vendorPid. adw and adh are the ad image view's size when the request
        // starts, and XFAdCallback uses them for sizing.
        MangaApi.getXfAds(adChannelId, adw, adh, System.currentTimeMillis() + "", 0, 1,
                new XFAdCallback(this, frequencyControl, vendor, adChannelId, adId, vendorName, viewItem, mAdRecommendIv, adw, adh));
    }

    /**
     * 换一个广告平台
     *
     * @param itemView
     * @param mAdRecommendIv
     * @param vendor         广告平台
     * @param vendorPid      平台id  （第三方平台是平台id；自有广告是广告id）
     */
    final void nextVenderId(final View itemView, final ImageView mAdRecommendIv, int vendor, String vendorPid) {
        // Stops the chain once the holder is detached.
        if (!isAttachedToWindow) {
            return;
        }
        // Removes the failed vendor and keeps the returned list. An empty result ends the chain
        // with the slot left in its reset state.
        multiAdBeans = AdControl.removeVendorFromAds(vendor, vendorPid, multiAdBeans);
        if (StringUtils.isListEmpty(multiAdBeans)) {
            return;
        }
        // The current size of mAdRecommendIv is passed as the image size; it is 0x0 before layout.
        changeReadMultiAd(itemView, mAdRecommendIv, mAdRecommendIv.getWidth(), mAdRecommendIv.getHeight(), multiAdBeans);
    }

    /**
     * Same flow as adtiming_sdk, but loaded through PubNativeAdLoader.loadByPosition.
     */
    private void pubNativeSdk(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        BaseAdLoader adLoader = new PubNativeAdLoader(activity,AdType.TYPE_NATIVE);
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int adId = multiImageAdBean.getAdId();
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        CommonAdBean commonAdBean = AdListTransformUtils.readPageListTransform(multiImageAdBean);
        mAdMarkIv.setVisibility(View.VISIBLE);
        adLoader.loadByPosition(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                AppLogger.warn("pubNativeSdk onAdLoaded adView:"+adView);
                addAdControl(2, frequencyControl, vendor, vendorPid);
                // Hides the fallback image so that the returned view is the only content.
                mAdRecommendIv.setVisibility(View.GONE);
                RelativeLayout mRlAdPlaceholder = itemView.findViewById(R.id.rl_adplaceholder);
                mRlAdPlaceholder.removeAllViews();
                mRlAdPlaceholder.addView(adView);
                mRlAdPlaceholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }
        });
    }

    /**
     * 请求生成章末广告
     *
     * @param adId
     * @param vendorPid
     * @param vendorName
     * @param isVendor   是否是第三方广告平台   true表示第三方广告平台id；false表示自有广告id
     */
    private void requestAdMangaReadingLastPage(int adId, String vendorPid, String vendorName, boolean isVendor) {
        // Reports a request event under the key from buildAdKey with the fixed chapter-end label.
        String ad_key = mTopDownRecycler.buildAdKey(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageRequest(activity, ad_key, "上下模式-章节末广告", vendorName);
    }

    final void setAdAfterLastImage(ImageView mAdRecommendIv, RelativeLayout.LayoutParams pram, int adw, int adh, int cacheAdW, int cacheAdH) {
        // Only a positive cached size changes the layout. The view takes the full screen width and
        // a height in the cached ratio, so 720x1280 on a 1080 screen gives 1080x1920, with integer
        // division rounding down. Otherwise the params stay untouched.
        if (cacheAdW > 0 && cacheAdH > 0) {
            int w = ManhuarenApplication.getScreenWidth();
            int h = w * cacheAdH / cacheAdW;
            // Null params are replaced with new ones of the computed size.
            if (pram == null) {
                pram = new RelativeLayout.LayoutParams(w, h);
            }
            pram.width = w;
            pram.height = h;
            mAdRecommendIv.setLayoutParams(pram);
        }
    }
    private void sfyahooAd(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        final RelativeLayout mRlAdPlaceholder = itemView.findViewById(R.id.rl_adplaceholder);
        // Reuses the manager created in bingView when there is one.
        if (fenrimexFactory == null) {
            fenrimexFactory = new FenriMexAdManager(activity);
        }
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int adId = multiImageAdBean.getAdId();
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        // Only vendorPid is set on the request bean.
        CommonAdBean commonAdBean = new CommonAdBean();
        commonAdBean.setVendorPid(vendorPid);
        fenrimexFactory.loadAd(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                // A null view is treated as a failure.
                if (view == null) {
                    nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
                    return;
                }
                addAdControl(2, frequencyControl, vendor, vendorPid);
                showAdReadingLastPage(vendor, adId, vendorPid, vendorName,true);
                FrameLayout.LayoutParams pram = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mRlAdPlaceholder.removeAllViews();
                // Centers the returned view in the placeholder.
                pram.gravity = Gravity.CENTER;
                mRlAdPlaceholder.setVisibility(View.VISIBLE);
                mRlAdPlaceholder.addView(view, pram);
            }

            @Override
            public void onAdClicked() {
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName,true);
            }

            @Override
            public void onError() {
                // Clears partial content before the next candidate is tried.
                mRlAdPlaceholder.removeAllViews();
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }
        });
    }
    /**
     * 展示生效的广告
     *
     * @param adId
     * @param vendorPid
     * @param vendorName
     * @param isVendor   是否是第三方广告平台   true表示第三方广告平台id；false表示自有广告id
     */
    final void showAdReadingLastPage(int adType, int adId, String vendorPid, String vendorName, boolean isVendor) {
        // Reports a show event under the key from buildAdKey with the fixed chapter-end label.
        String ad_key = mTopDownRecycler.buildAdKey(adId, vendorPid, isVendor);
        AdEventTracker.reportReadingLastPageShow(activity, ad_key, "上下模式-章节末广告", vendorName);
    }
    private void yeahmobiSdkAdAfterLast(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        if (multiImageAdBean == null || itemView == null || activity == null) {
            return;
        }

        AppLogger.warn("yeahmobiSdkAdAfterLast==start");
        // A new manager is created on each call and kept only as a local.
        YeahmobAdManager adFactory = new YeahmobAdManager(activity, AdType.TYPE_NATIVE);
        MultiAdControlBean frequencyControl = multiImageAdBean.getFrequencyControl();
        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int adId = multiImageAdBean.getAdId();
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        CommonAdBean commonAdBean = new CommonAdBean();
        commonAdBean.setVendorPid(vendorPid);
        adFactory.loadAd(commonAdBean, new AdListener() {
            @Override
            public void onAdLoaded(View view) {
                if (view == null) {
                    nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
                    return;
                }
                addAdControl(2, frequencyControl, vendor, vendorPid);
                showAdReadingLastPage(vendor, adId, vendorPid, vendorName, true);
                // The returned view is cast to CFAdvanceNative to read its image, icon, title and
                // description.
                CFAdvanceNative cfAdvanceNative= (CFAdvanceNative) view;
                View mView = initYeahmobiView(cfAdvanceNative.getImageUrl(), cfAdvanceNative.getIconUrl(), cfAdvanceNative.getTitle(), cfAdvanceNative.getDesc(), mAdRecommendIv);
                ImageView mYeahmobiIv = mView.findViewById(R.id.iv_yeahmobi);
                // Unlike mtgAd, the tag image is shown, with this vendor's mark.
                mYeahmobiIv.setImageResource(R.mipmap.icon_ad_yeahmobi_tag);
                addYeahmobiView(mView, itemView, multiImageAdBean);
                // Registers the inflated layout as the click area once it is in the placeholder.
                cfAdvanceNative.registeADClickArea(mView);
            }

            @Override
            public void onAdClicked() {
                addAdControl(3, frequencyControl, vendor, vendorPid);
                clickAdReadlingLastPage(vendor, adId, vendorPid, vendorName, true);
            }

            @Override
            public void onError() {
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }
        });
    }

    /**
     * Binds one chapter-end item. It copies config from mTopDownRecycler and resets the views.
     * Only when chapter-end ads are configured does it rebuild multiAdBeans and start the load
     * chain.
     */
    protected void bingView(ReadActivity readActivity, final ReadMangaEntity readMangaEntity, com.nostra13.universalimageloader.core.DisplayImageOptions optionsIconVer, final ReadPageController mTopDownRecycler) {
        this.activity = readActivity;
        this.optionsIconVer = optionsIconVer;
        this.mTopDownRecycler = mTopDownRecycler;
        isVipRemoveAdAfterLastPage = mTopDownRecycler.vipRemoveAdAfterLastPage;
        getAditemMap = mTopDownRecycler.adMap;
        readingAdBean = mTopDownRecycler.readAd;
        initVipRemoveAd( isVipRemoveAdAfterLastPage);
        initAfterlastpageOpenView(readMangaEntity);
        if (readingAdBean != null && readingAdBean.getAds() != null && !StringUtils.isListEmpty(readingAdBean.getAds().getAdAfterLastPage())) {
            // Reuses the list when it has items and otherwise makes a new one; either way it is
            // empty before the copy.
            if (StringUtils.isListEmpty(multiAdBeans)) {
                multiAdBeans = new ArrayList<>();
            }
            multiAdBeans.clear();
            ArrayList<MultiAdBean> multiImageAdBeansTemp = readingAdBean.getAds().getAdAfterLastPage();
            int size=multiImageAdBeansTemp.size();
            for (int i=0;i<size;i++){
                //拷贝对象
                MultiAdBean multiImageAdBean=new MultiAdBean(multiImageAdBeansTemp.get(i));
                multiAdBeans.add(multiImageAdBean);
            }
            // A fresh manager is created on each bind; the earlier one is destroyed only through
            // onDestroy.
            fenrimexFactory = new FenriMexAdManager(activity);
            getAdAfterLast(viewItem, mAd2Iv);
        }
    }
    public boolean isAttachedToWindow() {
        return isAttachedToWindow;
    }

    /**
     * Releases the handler from the last mtgAd call and destroys fenrimexFactory;
     * setAttachedToWindow calls this on detach.
     */
    public void onDestroy() {
        AppLogger.warn("onDestroy=================");
        if (mNativeHandle != null) {
            mNativeHandle.release();
        }
        if (fenrimexFactory != null) {
            fenrimexFactory.destroy();
        }
    }

    public void setAttachedToWindow(boolean attachedToWindow) {
        // Detaching both closes the gate for further fallbacks and releases the SDK objects.
        // Setting it to true only reopens the gate; loading starts in bingView.
        isAttachedToWindow = attachedToWindow;
        if (!attachedToWindow) {
            onDestroy();
        }
    }

    /**
     * Requests one feed ad sized to the candidate's width and height and hands the first result to
     * initViewDataToutiao.
     */
    public void toutiaoSdkAdAfterLast(final View itemView, final ImageView mAdRecommendIv, final MultiAdBean multiImageAdBean) {
        if (multiImageAdBean == null) {
            return;
        }

        VendorBean vendorBean = multiImageAdBean.getVendors().get(0);
        int vendor = vendorBean.getVendor();
        String vendorPid = vendorBean.getVendorPid();
        // A blank code id is treated as a failure before any SDK object is created.
        if (StringUtils.isBlank(vendorPid)){
            nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            return;
        }
        // A new ad-native instance is created for each request from the shared AdSdkManager.
        TTAdNative mTTAdNative=AdSdkManager.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vendorPid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(multiImageAdBean.getWidth(), multiImageAdBean.getHeight())
                .setAdCount(1) //请求广告数量为1
                .build();
        //请求广告，加载到广告后,拿到广告素材自定义渲染
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.warn("onError=="+code+" message=="+message);
                nextVenderId(itemView, mAdRecommendIv, vendor, vendorPid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty result only logs, and the slot keeps its reset state.
                if (ads == null || ads.isEmpty()) {
                    AppLogger.warn("on FeedAdLoaded: ad is null!");
                    return;
                }
                AppLogger.warn("on FeedAdLoaded: ad is success!");
                try {
                    TTFeedAd mTTFeedAd=ads.get(0);
                    initViewDataToutiao(multiImageAdBean, mTTFeedAd);
                }catch (Exception e){
                }

            }
        });
    }

}
