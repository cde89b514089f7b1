/*
 * Binds the reader's last page: a row of recommended comics with back, collect, comment and share
 * buttons, laid out for portrait or landscape. In portrait it also shows one recommendation ad
 * slot. bindView must run first, because it copies the activity, image options and
 * ReadPageController state into fields that every other method reads. The ad slot runs as a
 * fallback chain: getAdRecommend copies the strategy's ad entries into multiRecAdBeans, and
 * changeReadRecMultiAd tries the first vendor of the head entry. A failure, frequency cap or
 * unsupported vendor calls nextRecommendAds, which removes that vendor and tries the new head.
 * Each vendor path counts display and click through addAdControl, and most also report to
 * AdEventTracker.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.colorfast.kern.core.CFAdvanceNative;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.ad.AdListTransformUtils;
import com.soltetia.cartoon.bean.ad.MultiAdRecContBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.RecVendorBean;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.core.ad.AdSdkManager;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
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
import com.melsavex.yeahmob.YeahmobAdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFAdBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.brinotor.http.exception.HttpException;

public class LastRecommendPageViewHolder extends RecyclerView.ViewHolder {
    ReadActivity activity;
    private HashMap<Integer, GetAditemBean> getAditemMap;
    DisplayImageOptions optionsIconVer;
    /**
     * Strategy taken from the controller's readAd; its recommend list drives both the slot size in
     * initAdRecommend and the vendor chain in getAdRecommend. When it is null, the slot is made
     * visible with its existing layout size and no ad is requested.
     */
    private StrategyReadAd readingAdBean;


    /**
     * Portrait tile size and margin in pixels, set by bindView before initLastSection and
     * initAdRecommend read them.
     */
    private int lastHeight;
    private int lastWidth;
    private int lastMargin;
    /**
     * Landscape tile size and margin in pixels, set by bindView before initLastHorizontalSection
     * reads them.
     */
    private int lastHHeight;
    private int lastHWidth;
    private int lastHMargin;
    ReadPageController mTopDownRecycler;
    /**
     * Handler from the latest mtgAd call; each call replaces it, and onDestroy releases only the
     * one held here.
     */
    private MBNativeHandler mNativeHandle;
    private View LastSectionVi;
    private View LastHSectionVi;
    /**
     * Working queue of ad entries still to try. The head is the entry being loaded, and
     * nextRecommendAds replaces the field with the list returned after a vendor is removed.
     */
    private ArrayList<MultiRecAdBean> multiRecAdBeans=new ArrayList<>();

    /**
     * Both section roots are looked up once here; bindView only switches which one is visible.
     */
    public LastRecommendPageViewHolder(View itemView) {
        super(itemView);
        LastSectionVi = itemView.findViewById(R.id.rl_last_section);
        LastHSectionVi = itemView.findViewById(R.id.rl_last_h_section);

    }
    /**
     * Shared by both layouts: each portrait button id and its landscape twin lead to the same
     * controller call. Tile ids go to onRecommendClick with the view itself, whose tag holds the
     * manga id set when the section was filled.
     */
    View.OnClickListener recommendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_collect_read:
                case R.id.btn_h_collect_read:
                    mTopDownRecycler.toggleCollect((ImageButton) view);
                    break;
                case R.id.btn_back_read:
                case R.id.btn_h_back_read:
                    mTopDownRecycler.onBackClick();
                    break;
                case R.id.btn_comment_read:
                case R.id.btn_h_comment_read:
                    mTopDownRecycler.onCommentClick();
                    break;
                case R.id.btn_share_read:
                case R.id.btn_h_share_read:
                    mTopDownRecycler.onShareClick();
                    break;
                case R.id.rl_manga1:
                case R.id.rl_manga2:
                case R.id.rl_manga3:
                case R.id.rl_h_manga1:
                case R.id.rl_h_manga2:
                case R.id.rl_h_manga3:
                case R.id.rl_h_manga4:
                    mTopDownRecycler.onRecommendClick(view);
                    break;
            }
        }
    };
    /**
     * 横向推荐漫画整体Section
     */
    private void initLastHorizontalSection(View vi, ArrayList<MangaRecommendEntity> mangas) {
        // Fills up to four landscape tiles in the order of mangas; a null entry is skipped without
        // using up a tile. Margins go on the left of tiles 0 and 1, on both sides of tile 2 and on
        // the right of tile 3, so the row holds five margins around four tiles.
        ImageButton btnBack = (ImageButton) vi.findViewById(R.id.btn_h_back_read);
        ImageButton btnColl = (ImageButton) vi.findViewById(R.id.btn_h_collect_read);
        ImageButton btnCommont = (ImageButton) vi.findViewById(R.id.btn_h_comment_read);
        ImageButton btnShare = (ImageButton) vi.findViewById(R.id.btn_h_share_read);
        if (mTopDownRecycler.isLastCollected()) {
            btnColl.setImageResource(R.mipmap.icon_collect_h_read);
        } else {
            btnColl.setImageResource(R.mipmap.icon_collect_no_h_read);
        }
        btnBack.setOnClickListener(recommendClickListener);
        btnColl.setOnClickListener(recommendClickListener);
        btnCommont.setOnClickListener(recommendClickListener);
        btnShare.setOnClickListener(recommendClickListener);

        // These two live outside the loop, so the break below relies on the last branch resetting
        // cartoonPic to null; the fifth non-null entry therefore ends the loop.
        TextView cartoonName = null;
        ImageView cartoonPic = null;
        int i = 0;
        for (MangaRecommendEntity data : mangas) {
            if (data == null) continue;
            View vi2 = null;
            if (i == 0) {
                vi2 = vi.findViewById(R.id.rl_h_manga1);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_h_cartoon_pic1);
                cartoonName = (TextView) vi.findViewById(R.id.tv_h_cartoon_name1);
            } else if (i == 1) {
                vi2 = vi.findViewById(R.id.rl_h_manga2);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_h_cartoon_pic2);
                cartoonName = (TextView) vi.findViewById(R.id.tv_h_cartoon_name2);
            } else if (i == 2) {
                vi2 = vi.findViewById(R.id.rl_h_manga3);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_h_cartoon_pic3);
                cartoonName = (TextView) vi.findViewById(R.id.tv_h_cartoon_name3);
            } else if (i == 3) {
                vi2 = vi.findViewById(R.id.rl_h_manga4);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_h_cartoon_pic4);
                cartoonName = (TextView) vi.findViewById(R.id.tv_h_cartoon_name4);
            } else {
                // 超出可显示的位置
                cartoonPic = null;
            }

            if (cartoonPic == null)
                break;
            // Params are rebuilt each pass from the image's current params, then sized to
            // lastHWidth by lastHHeight and set on the tile container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cartoonPic.getLayoutParams());
            if (i == 0) {
                params.leftMargin = lastHMargin;
            } else if (i == 1) {
                params.leftMargin = lastHMargin;
            } else if (i == 2) {
                params.rightMargin = params.leftMargin = lastHMargin;
            } else if (i == 3) {
                params.rightMargin = lastHMargin;
            }
            params.width = lastHWidth;
            params.height = lastHHeight;
            vi2.setLayoutParams(params);

            // The name gets the same width and side margins as its tile so it lines up under the
            // cover, with its height left to the text.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(cartoonName.getLayoutParams());
            if (i == 0) {
                params2.leftMargin = lastHMargin;
            } else if (i == 1) {
                params2.leftMargin = lastHMargin;
            } else if (i == 2) {
                params2.rightMargin = params2.leftMargin = lastHMargin;
            } else if (i == 3) {
                params2.rightMargin = lastHMargin;
            }
            params2.width = lastHWidth;
            params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            cartoonName.setLayoutParams(params2);

            // The tile tag carries the manga id that onRecommendClick receives; the cover's tag
            // holds the URL being shown.
            vi2.setTag(data.getMangaId());
            vi2.setOnClickListener(recommendClickListener);
            cartoonPic.setTag(data.getMangaCoverimageUrl());
            ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(data.getMangaCoverimageUrl()), cartoonPic);
            cartoonName.setText(StringUtils.toNonNullString(data.getMangaName()));
            i++;
        }
    }
    private void initLastSection(final View vi, ArrayList<MangaRecommendEntity> mangas) {
        // Portrait counterpart with three tiles; no branch sets cartoonPic for a fourth non-null
        // entry, so the loop breaks there. Margins go on the left of tile 0, on both sides of tile
        // 1 and on the right of tile 2, which gives the four margins bindView subtracts. For
        // example, a 1080-pixel screen with a 30-pixel margin gives tiles (1080 - 120) / 3 = 320
        // wide.
        ImageButton btnBack = (ImageButton) vi.findViewById(R.id.btn_back_read);
        ImageButton btnColl = (ImageButton) vi.findViewById(R.id.btn_collect_read);
        ImageButton btnCommont = (ImageButton) vi.findViewById(R.id.btn_comment_read);
        ImageButton btnShare = (ImageButton) vi.findViewById(R.id.btn_share_read);
        if (mTopDownRecycler.isLastCollected()) {
            btnColl.setImageResource(R.mipmap.icon_collect_read);
        } else {
            btnColl.setImageResource(R.mipmap.icon_collect_no_read);
        }
        btnBack.setOnClickListener(recommendClickListener);
        btnColl.setOnClickListener(recommendClickListener);
        btnCommont.setOnClickListener(recommendClickListener);
        btnShare.setOnClickListener(recommendClickListener);

        int i = 0;
        for (MangaRecommendEntity data : mangas) {
            if (data == null) continue;
            View vi2 = null;
            TextView cartoonName = null;
            ImageView cartoonPic = null;
            if (i == 0) {
                vi2 = vi.findViewById(R.id.rl_manga1);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_cartoon_pic1);
                cartoonName = (TextView) vi.findViewById(R.id.tv_cartoon_name1);
            } else if (i == 1) {
                vi2 = vi.findViewById(R.id.rl_manga2);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_cartoon_pic2);
                cartoonName = (TextView) vi.findViewById(R.id.tv_cartoon_name2);
            } else if (i == 2) {
                vi2 = vi.findViewById(R.id.rl_manga3);
                vi2.setVisibility(View.VISIBLE);
                cartoonPic = (ImageView) vi.findViewById(R.id.iv_cartoon_pic3);
                cartoonName = (TextView) vi.findViewById(R.id.tv_cartoon_name3);
            }

            if (cartoonPic == null)
                break;
            // Unlike the landscape version, the params here come from the tile container itself,
            // and only the container is resized; the name views keep their own layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(vi2.getLayoutParams());
            if (i == 0) {
                params.leftMargin = lastMargin;
            } else if (i == 1) {
                params.leftMargin = params.rightMargin = lastMargin;
            } else {
                params.rightMargin = lastMargin;
            }
            params.width = lastWidth;
            params.height = lastHeight;
            vi2.setLayoutParams(params);

            vi2.setTag(data.getMangaId());
            vi2.setOnClickListener(recommendClickListener);
            cartoonPic.setTag(data.getMangaCoverimageUrl());
            ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(data.getMangaCoverimageUrl()), cartoonPic);
            cartoonName.setText(StringUtils.toNonNullString(data.getMangaName()));
            i++;
        }
    }
    /**
     * 最后一页的推荐广告
     */
    private void initAdRecommend(final View parent) {
        // The slot shows only when the global click switch is on and the controller's
        // adRecommendIsOpen equals 1. In every other case it is hidden and nothing is requested.
        // The VIP remove-ad button is handled only in the open case.
        final RelativeLayout adviRecommend = (RelativeLayout) parent.findViewById(R.id.view_ad_recommend);
        if (AdConfig.adClickEnabled) {
            if (1 == mTopDownRecycler.adRecommendIsOpen) {
                initVipRemoveAd(parent, mTopDownRecycler.vipRemoveAdRecommend);
            }else{
                adviRecommend.setVisibility(View.GONE);
                return;
            }
        }else {
            adviRecommend.setVisibility(View.GONE);
            return;
        }

        ImageView ivClose = (ImageView) adviRecommend.findViewById(R.id.iv_ad_close);
        ImageView ivAdMark = (ImageView) adviRecommend.findViewById(R.id.iv_ad_mark);
        ImageView iv_ad_remd = (ImageView) adviRecommend.findViewById(R.id.iv_ad_recommend);
        LinearLayout ll_manga_name = (LinearLayout) parent.findViewById(R.id.ll_manga_name);
        RelativeLayout rl_last_content = (RelativeLayout) parent.findViewById(R.id.rl_last_content);
        // When the slot is shown, two margins of padding go below the name row and above the
        // content.
        ll_manga_name.setPadding(0, 0, 0, lastMargin * 2);
        rl_last_content.setPadding(0, lastMargin * 2, 0, 0);

        // Closing clears the global switch, stores the close time under this key and hides the
        // slot. Later binds keep it hidden, since the check at the top of this method sees the
        // switch off.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdConfig.adClickEnabled = false;
                UserSettings.putLong("read_read_recommend_close_config", System.currentTimeMillis());
                adviRecommend.setVisibility(View.GONE);
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adviRecommend.getLayoutParams();
        //默认宽高
        int adWidth;
        int adHeight;
        // Fallback size used when the strategy gives no positive width or height.
        int defaultWidth = 710;
        int defaultHeight = 440;

        // Only the first recommend entry controls the ad mark and the close button, while the slot
        // size comes from the ads object.
        if(readingAdBean!=null&&readingAdBean.getAds()!=null&& !StringUtils.isListEmpty(readingAdBean.getAds().getAdRecommend())){
            MultiRecAdBean recAdBean =readingAdBean.getAds().getAdRecommend().get(0);
            if(recAdBean!=null){
                // A sign flag of 1 makes the mark view visible; the mark image is loaded only if a
                // sign URL is also present.
                if (1==recAdBean.getIsShowAdSign()) {
                    ivAdMark.setVisibility(View.VISIBLE);
                    if (!StringUtils.isBlank(readingAdBean.getAds().getAdRecommend().get(0).getAdSignUrl())) {
                        ManhuarenApplication.getInstance().imageLoader
                                .displayImage(StringUtils.toNonNullString(readingAdBean.getAds().getAdRecommend().get(0).getAdSignUrl()), ivAdMark, optionsIconVer);
                    }
                }

                if (1==readingAdBean.getAds().getAdRecommend().get(0).getShouldShowClose()) {
                    ivClose.setVisibility(View.VISIBLE);
                }

                adWidth = readingAdBean.getAds().getAdRecommendWidth();
                adHeight = readingAdBean.getAds().getAdRecommendHeight();
                // Sizes of zero or less fall back to 710 by 440. The slot spans the screen minus
                // two margins and keeps that aspect: a 1080-pixel screen with a 30-pixel margin
                // gives width 1020 and height 440 * 1020 / 710 = 632 after integer division.
                adWidth = adWidth > 0 ? adWidth : defaultWidth;
                adHeight = adHeight > 0 ? adHeight : defaultHeight;
                int width = ManhuarenApplication.getScreenWidth() - lastMargin * 2;
                int height = (adHeight * width) / adWidth;
                // New params are created only if the view has none; width and height are set in
                // either case.
                if(layoutParams==null){
                    layoutParams = new RelativeLayout.LayoutParams(
                            width,height);
                }
                layoutParams.width = width;
                layoutParams.height = height;
                adviRecommend.setLayoutParams(layoutParams);
            }
        }
        // The slot is made visible even when the strategy has no entries; getAdRecommend then
        // returns without loading anything.
        adviRecommend.setVisibility(View.VISIBLE);
        getAdRecommend(adviRecommend,iv_ad_remd);
    }
    /**
     * 获取推荐广告
     */
    private void getAdRecommend(final View viewItem,final ImageView mAd2Iv) {
        // getManyPlatformAd stores its platform request on the slot view under this tag. Any such
        // request left from an earlier bind is cancelled and the tag cleared before a new chain
        // starts.
        Request request = (Request)viewItem.getTag(R.id.tag_recomment_request);
        if (request != null) {
            request.cancel();
            viewItem.setTag(R.id.tag_recomment_request, null);
        }
        // The queue is rebuilt from an empty state on every bind, so entries from an earlier
        // strategy never mix with the new ones.
        if(StringUtils.isListEmpty(multiRecAdBeans)){
            multiRecAdBeans = new ArrayList<>();
        }
        multiRecAdBeans.clear();
        if (readingAdBean == null || readingAdBean.getAds() == null
                || StringUtils.isListEmpty(readingAdBean.getAds().getAdRecommend())) {
            return;
        }
        ArrayList<MultiRecAdBean> recommend = readingAdBean
                .getAds().getAdRecommend();
        int size = recommend.size();
        for (int i = 0; i < size; i++) {
            // Each entry is copied into a new MultiRecAdBean and added to this holder's own list,
            // so removing vendors while the chain runs does not shrink the strategy's list.
            MultiRecAdBean recomd = new MultiRecAdBean(recommend.get(i));
            multiRecAdBeans.add(recomd);
        }

        if(!StringUtils.isListEmpty(multiRecAdBeans)){
            // Vendor 0 with an empty id starts the chain through the same path a failure takes:
            // removeVendorFromRecAds gets the full queue, then loadOtherRecommend tries its head.
            nextRecommendAds(viewItem,mAd2Iv,0,"");
        }
    }

    /**
     * Must run before any other method, since the click listener and every loader read the
     * controller, activity and image options stored here. Landscape shows no ad slot. Portrait
     * fills its three tiles and then the ad slot, whose sizing uses the lastMargin set in the same
     * branch.
     */
    public void bindView(ReadActivity activity, DisplayImageOptions optionsIconVer,ReadPageController mTopDownRecycler) {
        this.activity = activity;
        this.optionsIconVer = optionsIconVer;
        this.mTopDownRecycler = mTopDownRecycler;
        getAditemMap = mTopDownRecycler.adMap;
        readingAdBean =mTopDownRecycler.readAd;
        //最后一页的布局
        if (mTopDownRecycler.isHorizontalScreen()) {
            LastHSectionVi.setVisibility(View.VISIBLE);
            LastSectionVi.setVisibility(View.GONE);
            lastHMargin = (int) activity.getResources().getDimension(R.dimen.space_35);
            float spaceSum = activity.getResources().getDimension(R.dimen.space_40);
            // The longer screen side is used as the width, so the result does not depend on which
            // side the app reports as width.
            int screenWidth = (ManhuarenApplication.getScreenWidth() > ManhuarenApplication.getScreenHeight() ? ManhuarenApplication.getScreenWidth() : ManhuarenApplication.getScreenHeight());
            // Four tiles share the width left after five spaces. A 1920-pixel side with a 40-pixel
            // space gives (1920 - 200) / 4 = 430 wide and 430 / 0.75 = 573 high.
            lastHWidth = (int) ((screenWidth - spaceSum * 5.0f) / 4.0f);
            lastHHeight = (int) ((lastHWidth) / 0.75f);
            initLastHorizontalSection(LastHSectionVi, mTopDownRecycler.recommendEntity.getMangas());
        } else {
            LastSectionVi.setVisibility(View.VISIBLE);
            LastHSectionVi.setVisibility(View.GONE);
            lastMargin = (int) activity.getResources().getDimension(R.dimen.space_10);
            lastWidth = (ManhuarenApplication.getScreenWidth() - lastMargin * 4) / 3;
            // Tiles are 4:3 tall: a 320-pixel width gives a height of 320 / 0.75 = 426 after
            // truncation.
            lastHeight = (int) ((lastWidth) / 0.75f);
            initLastSection(LastSectionVi, mTopDownRecycler.recommendEntity.getMangas());
            initAdRecommend(LastSectionVi);
        }
    }

    /**
     * 追加VIP去广告按钮
     *
     * @param viewItem
     * @param vipRemoveAd
     */
    private void initVipRemoveAd(View viewItem, int vipRemoveAd) {
        // Only a flag of 1 shows the button, which opens recharge through the controller; any
        // other value leaves the button's visibility as it was.
        if (vipRemoveAd == 1) {
            View vipRemoveView =  viewItem.findViewById(R.id.tv_vip_removead);
            vipRemoveView.setVisibility(View.VISIBLE);
            vipRemoveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTopDownRecycler.onRechargeClick();
                }
            });
        }
    }

    /**
     * 阅读底部推荐广告控制
     *
     * @param itemVie
     * @param mAd2Iv
     * @param recommendBean
     */
    private void changeReadRecMultiAd(final View itemVie, final ImageView mAd2Iv, MultiRecAdBean recommendBean) {
        // Tries a single entry, using only its first vendor. A null entry or one without vendors
        // returns without calling nextRecommendAds, which ends the chain for this bind.
        if (recommendBean == null) {
            return;
        }
        if (StringUtils.isListEmpty(recommendBean.getVendors())) {
            return;
        }
        MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
        int vendorAdId = recommendBean.getAdId();
        recommendBean.getAdType();

        RecVendorBean recVendorBean = recommendBean.getVendors().get(0);
        int vendor = recVendorBean.getVendor();
        int isIntergrated = recVendorBean.getIsIntergrated();
        String vendorPid = recVendorBean.getVendorPid();
        String vendorName =recVendorBean.getVendorName();
        // Frequency keys use the ad id for vendor 1 and the vendor pid for every other vendor; the
        // addAdControl call below makes the same choice, so the check and the count hit the same
        // key.
        boolean boo = AdControl.isFrequencyCapped(AdControl.buildSharedPre(vendor, vendor == 1 ? "" + vendorAdId : vendorPid, recContBean));
        AppLogger.error("AdControl bool " + boo);
        // A capped vendor is dropped and the next entry is tried without sending any request.
        if (boo) {
            nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
            return;
        }
        // Action 1 is recorded before any request; the loaders record 2 when an ad is shown and 3
        // on a click.
        addAdControl(1, recContBean, vendor, vendor == 1 ? "" + vendorAdId : vendorPid);
        // An integrated entry goes to the platform endpoint whatever its vendor code; otherwise
        // the vendor code picks the loader.
        if (isIntergrated == 1) {
            getManyPlatformAd(itemVie, mAd2Iv, recommendBean);
        } else if (1 == vendor) {
            initAdItem(itemVie, mAd2Iv,  recommendBean);
        } else if (7 == vendor) {
            // The vendor mark view is hidden, if the layout has one, before the XF, Yeahmob and MB
            // loaders run.
            if (itemVie.findViewById(R.id.iv_gdt_mark) != null) {
                itemVie.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            getXFAds(itemVie, mAd2Iv, recommendBean.getWidth(), recommendBean.getHeight(), recommendBean);
            requestAdMangaReadingRecommend(vendorAdId, vendorPid, vendorName, true);
        } else if (24 == vendor) {
            if (itemVie.findViewById(R.id.iv_gdt_mark) != null) {
                itemVie.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            yeahmobiSdkRecommendAd(itemVie, mAd2Iv,  recommendBean);
            requestAdMangaReadingRecommend(vendorAdId, vendorPid, vendorName, true);
        } else if (60 == vendor) {
            if (itemVie.findViewById(R.id.iv_gdt_mark) != null) {
                itemVie.findViewById(R.id.iv_gdt_mark).setVisibility(View.GONE);
            }
            mtgAd(itemVie, mAd2Iv, recommendBean);
            requestAdMangaReadingRecommend(vendorAdId, vendorPid, vendorName, true);
        } else if (70 == vendor || 63 == vendor) {
            // 这两个广告商在此不加载广告
        } else if (53==vendor) {
            adtiming_sdk(itemVie, mAd2Iv, recommendBean);
        }else if (74==vendor) {
            pubNativeSdk(itemVie, mAd2Iv, recommendBean);
        }else if (46==vendor) {
            // The feed SDK is used only when AppUtils.hasIceCreamSandwich is true; otherwise the
            // vendor is skipped. An exception or error thrown while starting the request is caught
            // here, and then no other vendor is tried.
            if (AppUtils.hasIceCreamSandwich()) {
                try {
                    toutiaoSdkRecommendAd(itemVie, mAd2Iv, recommendBean);
                    requestAdMangaReadingRecommend(vendorAdId, vendorPid, vendorName, true);
                }catch (Exception | Error e){
                }
            }else{
                nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
            }
        } else {
            // 不支持的广告商，加载下一个
            nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
        }
    }
    /**
     * 获取聚合平台的推荐广告
     *
     * @param itemVie
     * @param mAd2Iv
     * @param recommendBean
     */
    private void getManyPlatformAd(final View itemVie, final ImageView mAd2Iv, final MultiRecAdBean recommendBean) {
        // Builds the request maps through the controller. An empty result sends nothing and does
        // not move the chain on. The returned request is stored on the slot view so that
        // getAdRecommend can cancel it on the next bind, and PlatformAdCallback handles the reply.
        RecVendorBean vendorBean = recommendBean.getVendors().get(0);
        int adType = recommendBean.getAdType();
        MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
        int vendor = vendorBean.getVendor();
        int vendorAdId = recommendBean.getAdId();
        String vendorPid = vendorBean.getVendorPid();
        String vendorName = vendorBean.getVendorName();
        ArrayList<HashMap<String, Object>> list = mTopDownRecycler.buildRecAdMaps(recommendBean);
        if (!StringUtils.isListEmpty(list)) {
            requestAdMangaReadingRecommend(vendorAdId, vendorPid, vendorName, true);
            itemVie.setTag(R.id.tag_recomment_request,
                    MangaApi.getAdList(list, "0", "0", "0", StringUtils.toNonNullString(System.currentTimeMillis()),
                            new PlatformAdCallback(this, itemVie, mAd2Iv, vendor, vendorPid, recContBean, vendorAdId,
                                    vendorName, adType)));
        }
    }

    /**
     * 移除当前广告商，加载下一个广告
     *
     * @param itemVie
     * @param mAd2Iv
     * @param vendor
     * @param vendorPid
     */
    final void nextRecommendAds(final View itemVie, final ImageView mAd2Iv, int vendor, String vendorPid) {
        // The failed vendor is removed through removeVendorFromRecAds and the returned list
        // becomes the queue. The chain stops when the queue is empty or when a vendor's ad is
        // shown.
        multiRecAdBeans = AdControl.removeVendorFromRecAds(vendor, vendorPid, multiRecAdBeans);
        if (StringUtils.isListEmpty(multiRecAdBeans)) {
            return;
        }
        loadOtherRecommend(itemVie, mAd2Iv);
    }
    /**
     * 加载列表中的下一个推荐广告
     *
     * @param itemVie
     * @param mAd2Iv
     */
    private void loadOtherRecommend(final View itemVie, final ImageView mAd2Iv) {
        // A null head entry also stops the chain without being removed.
        if (StringUtils.isListEmpty(multiRecAdBeans)) {
            return;
        }
        MultiRecAdBean recommendBean = multiRecAdBeans.get(0);
        if (recommendBean == null) {
            return;
        }
        // The SDK placeholder is cleared before each attempt, so a view inflated by an earlier
        // vendor does not stay under the new one.
        FrameLayout layout = (FrameLayout) itemVie.findViewById(R.id.fl_adplaceholder);
        if (layout != null) {
            layout.removeAllViews();
        }
        changeReadRecMultiAd(itemVie, mAd2Iv,recommendBean );
    }
    /**
     * Counts one action for the key built by AdControl.buildSharedPre; in this file 1 is a
     * request, 2 a display and 3 a click.
     */
    final void addAdControl(int actionType, Object recContBean, int vendor, String vendorPid) {
        AdControl.recordDeviceCount(actionType, AdControl.buildSharedPre(vendor, vendorPid, recContBean));
    }
    /**
     * 平台内的广告
     *
     * @param itemVie
     * @param mAd2Iv
     * @param recommendBean
     */
    private void initAdItem(final View itemVie, final ImageView mAd2Iv,  MultiRecAdBean recommendBean) {
        // Used only for vendor 1 entries that are not integrated. This request is reported with
        // isApiMango false, unlike the other reporting paths, and RecommendAdCallback receives the
        // entry so it can tag the slot on success.
        final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();

        RecVendorBean recVendorBean = recommendBean.getVendors().get(0);
        int vendor = recVendorBean.getVendor();
        final int vendorAdId = recommendBean.getAdId();
        String vendorPid = recVendorBean.getVendorPid();
        final String vendorName = recVendorBean.getVendorName();
        requestAdMangaReadingRecommend(vendorAdId,vendorPid,vendorName,false);
        AdControl.pullAdItemYouxi
                (vendorAdId, new RecommendAdCallback(this, recContBean, vendor, vendorAdId, itemVie, recommendBean,
                        mAd2Iv, vendorName, vendorPid));
    }

    /**
     * 讯飞广告
     */
    public void getXFAds(final View itemVie, final ImageView mAd2Iv, int width, final int height, MultiRecAdBean recommendBean) {
        // Asks the backend for one ad of the entry's size, with plmId set to the current time in
        // milliseconds as a string. XfAdCallback either shows the material in the recommend image
        // or moves the chain on.
        final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();

        RecVendorBean recVendorBean = recommendBean.getVendors().get(0);
        int vendor = recVendorBean.getVendor();
        int vendorAdId = recommendBean.getAdId();
        recommendBean.getAdType();
        String vendorPid = recVendorBean.getVendorPid();
        String plmId = String.valueOf(System.currentTimeMillis());

        final String vendorName = recVendorBean.getVendorName();

        MangaApi.getXfAds(vendorPid, width, height, plmId, 0, 1,
                new XfAdCallback(this, recContBean, vendor, vendorPid, vendorAdId, vendorName, itemVie, mAd2Iv));

    }

    /**
     * 推荐广告请求上报
     */
    private void requestAdMangaReadingRecommend(int vendorAdId, String ad_owner_id, String vendorName, boolean isApiMango) {
        // Both reporters build the event key through the controller's buildAdKey from the id, the
        // owner id and the API flag, then send the fixed recommend label together with the vendor
        // name.
        String adKey = mTopDownRecycler.buildAdKey(vendorAdId, ad_owner_id, isApiMango);
        AdEventTracker.reportReadingRecommendRequest(activity,adKey, "上下模式-推荐未广告", vendorName);
    }

    /**
     * 推荐广告曝光上报
     */
    final void showAdMangaReadingRecommend(int vendor, int vendorAdId, String ad_owner_id, String vendorName, boolean isApiMango) {
        String adKey = mTopDownRecycler.buildAdKey(vendorAdId, ad_owner_id, isApiMango);
        AdEventTracker.reportReadingRecommendShow(activity,adKey, "上下模式-推荐未广告", vendorName);
    }

    /**
     * Yeahmobi 原生广告
     *
     * @param itemVie
     * @param mAd2Iv
     * @param recommendBean
     */
    private void yeahmobiSdkRecommendAd(final View itemVie, final ImageView mAd2Iv,MultiRecAdBean recommendBean) {
        // Does nothing while activity is null, which leaves the chain stopped. The loaded view is
        // cast to CFAdvanceNative; its image goes into the recommend image, which is then
        // registered as the click area. A null view returns without recording a display.
        if (recommendBean != null && activity != null) {
            final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
            RecVendorBean vendorBean = recommendBean.getVendors().get(0);
            final int vendor = vendorBean.getVendor();
            final int vendorAdId = recommendBean.getAdId();
            final String vendorPid = vendorBean.getVendorPid();
            final String vendorName = vendorBean.getVendorName();
            final YeahmobAdManager adManager = new YeahmobAdManager(activity, AdType.TYPE_NATIVE);
            CommonAdBean adBean = new CommonAdBean();
            adBean.setVendorPid(vendorPid);
            adManager.loadAd(adBean, new AdListener() {
                @Override
                public void onAdLoaded(View adView) {
                    if (adView == null) {
                        return;
                    }
                    addAdControl(2, recContBean, vendor, vendorPid);
                    showAdMangaReadingRecommend(vendor, vendorAdId, vendorPid, vendorName, true);
                    CFAdvanceNative advanceNative = ((CFAdvanceNative) adView);
                    ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(advanceNative.getImageUrl()), mAd2Iv);
                    advanceNative.registeADClickArea(mAd2Iv);
                }

                @Override
                public void onAdClicked() {
                    addAdControl(3, recContBean, vendor, vendorPid);
                    AdEventTracker.reportReadingRecommendClick(activity,vendorPid, "上下模式-推荐未广告", vendorName);
                }

                @Override
                public void onError() {
                    nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
                }
            });
        }
    }

    private void mtgAd(final View itemVie, final ImageView mAd2Iv, final MultiRecAdBean recommendBean) {
        // Requests one ad with the placement id and vendor pid; the handler is kept in
        // mNativeHandle so that onDestroy can release it.
        if (recommendBean != null && activity != null) {
            final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
            RecVendorBean vendorBean = recommendBean.getVendors().get(0);
            final int vendor = vendorBean.getVendor();
            final int vendorAdId = recommendBean.getAdId();
            final String vendorPid = vendorBean.getVendorPid();
            final String vendorName = vendorBean.getVendorName();
            Map<String, Object> paramsMap = MBNativeHandler.getNativeProperties(vendorBean.getPlacementId(), vendorPid);
            paramsMap.put("ad_num", 1); // 每次请求广告的数量
            mNativeHandle = new MBNativeHandler(paramsMap, activity);
            mNativeHandle.setAdListener(new NativeListener.NativeAdListener() {
                //广告加载成功
                @Override
                public void onAdLoaded(List<Campaign> list, int i) {
                    AppLogger.warn("mtgAd===========onAdLoaded");
                    // An empty campaign list returns without recording a display and without
                    // trying another vendor.
                    if (StringUtils.isListEmpty(list)) {
                        return;
                    }
                    addAdControl(2, recContBean, vendor, vendorPid);
                    showAdMangaReadingRecommend(vendor, vendorAdId, vendorPid, vendorName, true);
                    Campaign campaign = list.get(0);
                    ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(campaign.getImageUrl()), mAd2Iv);
                    // The recommend image is registered with the campaign; clicks reported by the
                    // SDK arrive in onAdClick, which counts them.
                    mNativeHandle.registerView(mAd2Iv, campaign);
                }

                @Override
                public void onAdLoadError(String message) {
                    AppLogger.warn("MtgAd---onAdLoadError=========" + message);
                    nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
                }

                @Override
                public void onAdClick(Campaign campaign) {
                    addAdControl(3, recContBean, vendor, vendorPid);
                    AdEventTracker.reportReadingRecommendClick(activity,vendorPid, "上下模式-推荐未广告", vendorName);
                }

                @Override
                public void onLoggingImpression(int i) {
                }

                @Override
                public void onAdFramesLoaded(List<Frame> list) {
                }
            });
            // Redirect and download events are only logged.
            mNativeHandle.setTrackingListener(new NativeListener.NativeTrackingListener() {
                @Override
                public void onStartRedirection(Campaign campaign, String s) {
                    AppLogger.warn("MtgAd---onStartRedirection---");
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
                public void onDownloadStart(Campaign campaign) {
                    AppLogger.warn("MtgAd---start---");
                }

                @Override
                public void onDownloadFinish(Campaign campaign) {
                    AppLogger.warn("MtgAd---finish---");
                }

                @Override
                public void onDownloadProgress(int i) {
                    AppLogger.warn("MtgAd---progress----" + i);
                }

                @Override
                public boolean onInterceptDefaultLoadingDialog() {
                    return false;
                }

                @Override
                public void onShowLoading(Campaign campaign) {
                }

                @Override
                public void onDismissLoading(Campaign campaign) {
                }
            });

            // Loading starts only after both listeners are set.
            mNativeHandle.load();
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        if (mNativeHandle != null) {
            mNativeHandle.release();
        }

    }


    /**
     * 头条广告接入
     * */
    public void toutiaoSdkRecommendAd(final View itemVie, final ImageView mAd2Iv,MultiRecAdBean recommendBean) {

        // Requests one feed ad at the entry's width and height with deep links enabled. Errors
        // move the chain on, while an empty result returns without doing so. This path counts the
        // display in onAdShow, not on load.
        RecVendorBean vendorBean = recommendBean.getVendors().get(0);
        final int vendor = vendorBean.getVendor();
        final String vendorPid = vendorBean.getVendorPid();

        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(activity);
        int adWidth = recommendBean.getWidth();
        int adHeight = recommendBean.getHeight();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vendorPid) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adHeight)
                .setAdCount(1)
                .build();
        //调用信息流广告加载接口
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                AppLogger.warn("onError==" + code + " message==" + message);
                nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    AppLogger.warn("on FeedAdLoaded: ad is null!");
                    return;
                }
                AppLogger.warn("on FeedAdLoaded: ad is success!");
                // An exception while building the view is caught, which leaves the slot without
                // this ad and the chain stopped.
                try{
                    initViewDataToutiaoRecommend(itemVie, mAd2Iv, ads.get(0),recommendBean);
                }catch (Exception e){
                }

            }
        });
    }
    /**展示头条信息流广告*/
    private void initViewDataToutiaoRecommend(final View itemVie, final ImageView mAd2Iv,TTFeedAd ad,MultiRecAdBean recommendBean) {
        // Inflates the feed layout into fl_adplaceholder, replacing its contents, and fills in the
        // image, icon and title. The placeholder is registered as both the click view and the
        // creative view. Clicks are counted in onAdCreativeClick and displays in onAdShow, and
        // neither one reports to AdEventTracker.
        if (ad == null) {
            return;
        }
        final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
        RecVendorBean vendorBean = recommendBean.getVendors().get(0);
        final int vendor = vendorBean.getVendor();
        final String vendorPid = vendorBean.getVendorPid();

        final FrameLayout fl_adplaceholder =  (FrameLayout) itemVie.findViewById(R.id.fl_adplaceholder);

        View adView =  LayoutInflater.from(activity).inflate(R.layout.adview_toutiao_recommend_content, null);
        fl_adplaceholder.removeAllViews();
        fl_adplaceholder.addView(adView);
        RecycledImageView img = (RecycledImageView) adView.findViewById(R.id.appinstall_image);
        RecycledImageView iv_icon = (RecycledImageView) adView.findViewById(R.id.iv_icon);
        TextView title = (TextView) adView.findViewById(R.id.tv_title);

        if (!StringUtils.isListEmpty(ad.getImageList())) {
            TTImage image = ad.getImageList().get(0);
            ManhuarenApplication.getInstance().imageLoader
                    .displayImage(StringUtils.toNonNullString(image.getImageUrl()), img,DisplayOptions.getFadeOptions());
        }
        if (ad.getIcon() != null && ad.getIcon().isValid()) {
            ManhuarenApplication.getInstance().imageLoader
                    .displayImage(StringUtils.toNonNullString(ad.getIcon().getImageUrl()), iv_icon,DisplayOptions.getFadeOptions());
        }
        title.setText(ad.getTitle());

        List<View> clickViews = new ArrayList<>();
        clickViews.add(fl_adplaceholder);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(fl_adplaceholder);
        ad.registerViewForInteraction(fl_adplaceholder, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLogger.warn("onAdClicked=====");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                addAdControl(3, recContBean, vendor, vendorPid);
                if (ad != null) {
                    AppLogger.warn("广告" + ad.getTitle() + "被创意按钮被点击");
                    // 4: 下载类广告
                    if (ad.getInteractionType() == 4) {
                        ToastUtils.showShortToast("开始下载");
                    }
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    addAdControl(2, recContBean, vendor, vendorPid);
                    AppLogger.warn("广告" + ad.getTitle() + "展示");
                }
            }
        });


    }

    /*****AdTiming原生广告*****/
    private void adtiming_sdk(final View itemVie, final ImageView mAd2Iv, MultiRecAdBean recommendBean) {
        // The entry is converted by AdListTransformUtils.recommendConversion before loading. The
        // loaded view replaces the contents of rl_adplaceholder, and the recommend image is
        // hidden. On this path only the click goes to AdEventTracker; no request or display event
        // is sent.
        final RelativeLayout container = (RelativeLayout) itemVie.findViewById(R.id.rl_adplaceholder);

        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, AdType.TYPE_NATIVE);
        final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();

        RecVendorBean vendorBean = recommendBean.getVendors().get(0);
        final int vendor = vendorBean.getVendor();
        final String vendorPid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();
        nativeAdLoader.loadPosition6(AdListTransformUtils.recommendConversion(recommendBean), new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                addAdControl(2, recContBean, vendor, vendorPid);
                mAd2Iv.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(adView);

            }

            @Override
            public void onAdClicked() {
                addAdControl(3, recContBean, vendor, vendorPid);

                AdEventTracker.reportReadingRecommendClick(activity,vendorPid, "上下模式-推荐未广告", vendorName);
            }

            @Override
            public void onError() {
                nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
            }
        });

    }

    /****PubNative的接入*****/
    private void pubNativeSdk(final View itemVie, final ImageView mAd2Iv, MultiRecAdBean recommendBean) {

        // Same display flow as adtiming_sdk, through PubNativeAdLoader.loadByPosition.
        final RelativeLayout container = (RelativeLayout) itemVie.findViewById(R.id.rl_adplaceholder);

        BaseAdLoader adLoader = new PubNativeAdLoader(activity, AdType.TYPE_NATIVE);
        final MultiAdRecContBean recContBean = recommendBean.getFrequencyControl();
        RecVendorBean vendorBean = recommendBean.getVendors().get(0);
        final int vendor = vendorBean.getVendor();
        final String vendorPid = vendorBean.getVendorPid();
        final String vendorName = vendorBean.getVendorName();

        adLoader.loadByPosition(AdListTransformUtils.recommendConversion(recommendBean), new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                AppLogger.warn("pubNativeSdk onAdLoaded adView:" + adView);
                addAdControl(2, recContBean, vendor, vendorPid);
                mAd2Iv.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(adView);

            }

            @Override
            public void onAdClicked() {
                addAdControl(3, recContBean,vendor,vendorPid);
                AdEventTracker.reportReadingRecommendClick(activity, vendorPid, "上下模式-推荐未广告", vendorName);
            }

            @Override
            public void onError() {
                nextRecommendAds(itemVie, mAd2Iv, vendor, vendorPid);
            }
        });

    }

    /**
     * 讯飞广告
     */
    class XfAdCallback extends MHRCallbackListener<XFAdBean> {
    		/**
    		 * Holds the chain context for one XF request. Success needs rc "1000" and a non-empty
    		 * material list; anything else, an HTTP failure or a custom error moves on to the next
    		 * vendor.
    		 */
    		XfAdCallback(final LastRecommendPageViewHolder outer, final MultiAdRecContBean controlBean, final int vendor, final String vendorPid, final int adId, final String vendorName, final View viewItem, final ImageView recommendImage) {
    			this.outer = outer;
    			this.controlBean = controlBean;
    			this.vendor = vendor;
    			this.vendorPid = vendorPid;
    			this.adId = adId;
    			this.vendorName = vendorName;
    			this.viewItem = viewItem;
    			this.recommendImage = recommendImage;
    		}

    		@Override
    		public void onFailure(HttpException error) {
    			outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
    		}

    		@Override
    		public void onCustomException(String failure, String message) {
    			outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
    		}

    		@Override
    		public void onSuccess(XFAdBean result) {
    			if (result != null && StringUtils.isEqual(result.getRc(), "1000")
    					&& !StringUtils.isListEmpty(result.getBatch_ma())) {

    				// The display is recorded and reported before the first material is checked,
    				// so a null material still counts as shown but leaves the slot unchanged.
    				outer.addAdControl(2, controlBean, vendor, vendorPid);
    				outer.showAdMangaReadingRecommend(vendor, adId, vendorPid, vendorName, true);
    				final MaterialBean materialBean = result.getBatch_ma().get(0);
    				if (materialBean == null) {
    					return;
    				}
    				// The source mark is shown only when its view exists and the mark is not
    				// blank; otherwise its visibility stays as it was.
    				TextView tvAdSource = (TextView) viewItem.findViewById(R.id.tv_ad_source);
    				if (tvAdSource != null && !StringUtils.isBlankObject(materialBean.getAd_source_mark())) {
    					tvAdSource.setText(StringUtils.toNonNullString(materialBean.getAd_source_mark()));
    					tvAdSource.setVisibility(View.VISIBLE);
    				}
    				recommendImage.setScaleType(ImageView.ScaleType.FIT_XY);
    				recommendImage.setBackgroundResource(R.color.color_white);
    				String urlpic = materialBean.getImage();
    				viewItem.setTag(R.id.tag_afterlastpage_xunfei, materialBean);
    				viewItem.setTag(R.id.tag_afterlastpage_xunfeiid, vendorPid);
    				recommendImage.setVisibility(View.VISIBLE);
    				// The first material's impression URLs go to XFConsumeUtil.trackUrls as soon
    				// as the data arrives, without waiting for the image load below.
    				XFConsumeUtil.trackUrls(result.getBatch_ma().get(0).getImpr_url());
    				ManhuarenApplication.getInstance().imageLoader.displayImage(urlpic, recommendImage, outer.optionsIconVer);

    				// The click listener keeps this callback for its vendor fields and the
    				// material for click reporting.
    				recommendImage.setOnClickListener(new XfAdClickListener(this, materialBean));
    			} else {
    				outer.nextRecommendAds(viewItem, recommendImage, vendor, vendorPid);
    			}
    		}

    		final LastRecommendPageViewHolder outer;
    		final MultiAdRecContBean controlBean;
    		final int vendor;
    		final String vendorPid;
    		final int adId;
    		final String vendorName;
    		final View viewItem;
    		final ImageView recommendImage;
    	}
}
