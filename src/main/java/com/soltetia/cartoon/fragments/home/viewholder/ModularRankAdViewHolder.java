/*
 * Shows one ad slot in the home rank module and drives its loading. On an entity's first bind it
 * flags the entity as loading and works through the head of its ad list, requesting a leading run
 * of aggregated entries in one call. Each failure drops the head entry and retries while the
 * holder still shows that entity, and onAdEmpty fires once the list is empty. Results are cached
 * on the entity, so later binds redraw from the cache, and callbacks compare entities by reference
 * before touching views because the holder may have been recycled.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.TopAdBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AdSignHelper;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.entity.ModularRankAdEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class ModularRankAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Entity most recently passed to bindView; callbacks compare their own entity to it by
     * reference to tell whether this row still shows that ad.
     */
    private ModularRankAdEntity mModularRankAdEntity;
    private HomeBaseEntity mHomeBaseEntity;
    private ImageLoader imageloader = ImageLoader.getInstance();
    private View itemView;
    private Context context;
    private RelativeLayout mAdContentRl;
    private RecycledImageView mMarkSv;
    private SimpleDraweeView mAdConver;
    private TextView mAdTitle;
    private TextView mAdContent;
    private TextView mAdClose;
    private TextView mAdLookAll;
    private AdWebView mAdWebView;
    private ImageView mGdtTag;
    /**
     * Replaced on every bind; a null listener just skips the empty notifications.
     */
    private RankAdListener rankAdListener;

    /**
     * Views are looked up once per holder. The look-all label starts visible, while the close
     * label, the ad sign and the tag image start hidden.
     */
    public ModularRankAdViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        mAdContentRl = itemView.findViewById(R.id.rl_ad_content);
        mMarkSv = itemView.findViewById(R.id.iv_ad_mark);
        mAdConver = itemView.findViewById(R.id.iv_ad_conver);
        mAdTitle = itemView.findViewById(R.id.tv_ad_title);
        mAdContent = itemView.findViewById(R.id.tv_ad_content);
        mAdClose = itemView.findViewById(R.id.tv_ad_close);
        mAdLookAll = itemView.findViewById(R.id.tv_ad_look);

        mAdLookAll.setVisibility(View.VISIBLE);
        mAdClose.setVisibility(View.GONE);
        mMarkSv.setVisibility(View.GONE);

        mAdWebView = itemView.findViewById(R.id.adwebview);

        mGdtTag = itemView.findViewById(R.id.iv_gdt);
        mGdtTag.setVisibility(View.GONE);
    }

    private void firstLoadAd(ModularRankAdEntity entity, HomeBaseEntity homeBaseEntity) {
        loadNextAds(entity, homeBaseEntity);
    }

    /**
     * Returns without changes when there is no bound entity, ad or entry, so the sign keeps its
     * previous visibility. With a non-null first entry the helper decides the sign from its show
     * flag and url; with a null one the sign is hidden. Close becomes INVISIBLE, which keeps its
     * layout space.
     */
    private void initAdTagView() {
        if (mModularRankAdEntity == null || mModularRankAdEntity.getAd() == null
                || StringUtils.isListEmpty(mModularRankAdEntity.getAd().getAds())) {
            return;
        }
        TopAdBean.Ad.Ads ads = mModularRankAdEntity.getAd().getAds().get(0);
        if (ads != null) {
            AdSignHelper.applyRankAdSign(mMarkSv, ads.getIsShowAdSign(), ads.getAdSignUrl(),imageloader);
            mAdClose.setVisibility(View.INVISIBLE);
            mAdLookAll.setVisibility(View.VISIBLE);
        } else {
            mAdClose.setVisibility(View.INVISIBLE);
            mAdLookAll.setVisibility(View.VISIBLE);
            mMarkSv.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the row to the static layout for a fetched ad item. The cover plays animated images
     * by itself, and an empty title falls back to the default ad title string.
     */
    private void initAdView(String adImage, String adTitle, String adContent, String tips) {
        mAdContentRl.setVisibility(View.GONE);
        mAdWebView.setVisibility(View.GONE);
        mAdConver.setVisibility(View.VISIBLE);
        mAdTitle.setVisibility(View.VISIBLE);
        mAdContent.setVisibility(View.VISIBLE);

        NightModeUtils.applyNightAlpha(context, mAdConver);
        mAdConver.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(StringUtils.toNonNullString(adImage)))
                .build());
        mAdTitle.setText(StringUtils.defaultIfEmpty(adTitle, ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        mAdContent.setText(adContent);
    }

    /**
     * Switches the row to the HTML layout. The descriptor receives the html, the first entry's
     * vendor pid when present, the material, screen width and the space_65 height before refresh,
     * so refresh sees all of them.
     */
    private void initAdWebViewData(ModularRankAdEntity entity, MangaPlatformAdBean.MaterialBean materialBean) {
        mMarkSv.setVisibility(View.GONE);
        mAdContentRl.setVisibility(View.GONE);
        mAdWebView.setVisibility(View.VISIBLE);

        mAdWebView.getDescriptor().setHtml(materialBean.getHtml());
        if (entity != null && entity.getAd() != null
                && !StringUtils.isListEmpty(entity.getAd().getAds())) {
            TopAdBean.Ad.Ads ads = entity.getAd().getAds().get(0);
            if (ads != null) {
                mAdWebView.getDescriptor().setVendorPid(ads.getVendorPid());
            }
        }
        mAdWebView.setOpenHardware(false);
        mAdWebView.getDescriptor().setMaterialBean(materialBean);
        mAdWebView.getDescriptor().setWidth(ManhuarenApplication.getScreenWidth());
        mAdWebView.getDescriptor().setHeight((int) context.getResources().getDimension(R.dimen.space_65));
        mAdWebView.refresh();
    }

    /**
     * Returns true only when the first entry has ad type 1; bindView uses this to decide whether a
     * cached item gets a click handler.
     */
    private boolean isAdClick(ModularRankAdEntity entity) {
        if (entity.getAd() == null
                || StringUtils.isListEmpty(entity.getAd().getAds())
                || (entity.getAd().getAds().get(0).getAdType() != 1)) {
            return false;
        }
        return true;
    }

    /**
     * One step of the loading chain; entity.getAd() must be non-null, which bindView checks first.
     * An empty list or a null head reports onAdEmpty. A head flagged 1 starts one request for the
     * leading aggregated run, and a run with no parameter maps drops the head and repeats. Any
     * other flag starts no request.
     */
    private void loadNextAds(ModularRankAdEntity entity, HomeBaseEntity homeBaseEntity) {
        if (entity.getAd().getAds() == null || StringUtils.isListEmpty(entity.getAd().getAds()) || entity.getAd().getAds().get(0) == null) {
            if (rankAdListener != null) {
                rankAdListener.onAdEmpty(homeBaseEntity);
            }
            return;
        }
        TopAdBean.Ad.Ads adbean = entity.getAd().getAds().get(0);
        adbean.getVendor();
        int isIntergrated = adbean.getIsIntergrated();
        if (isIntergrated == 1) {// 聚合广告
            ArrayList<HashMap<String, Object>> manyPlatformAdList = getAdplaceList(entity.getAd().getAds());
            if (!StringUtils.isListEmpty(manyPlatformAdList)) {
                getManyPlatformAd(entity, homeBaseEntity, manyPlatformAdList);
            } else {
                removeLoadNextAd(entity, homeBaseEntity);
            }
        }
    }

    /**
     * Drops the failed head entry. If the holder still shows this entity and module, the next
     * entry is tried at once. Otherwise the chain stops and loadAd is cleared, so the entity's
     * next bind restarts from the new head. Each call removes at most one entry, so a bound chain
     * ends after at most n steps.
     */
    private void removeLoadNextAd(ModularRankAdEntity entity, HomeBaseEntity homeBaseEntity) {
        if (entity == mModularRankAdEntity && homeBaseEntity == mHomeBaseEntity) {
            if (entity.getAd().getAds() != null && !StringUtils.isListEmpty(entity.getAd().getAds())
                    && entity.getAd().getAds().get(0) != null) {
                entity.getAd().getAds().remove(0);
            }
            loadNextAds(entity, homeBaseEntity);
        } else {
            if (entity.getAd().getAds() != null && !StringUtils.isListEmpty(entity.getAd().getAds())
                    && entity.getAd().getAds().get(0) != null) {
                entity.getAd().getAds().remove(0);
            }
            entity.setLoadAd(false);
        }
    }

    /**
     * Resets the row and then chooses what to show. An empty entity triggers onAdEmpty, but the
     * method continues to the checks below. Cover, title and content are left INVISIBLE so they
     * hold their space until data arrives. A first bind starts the chain; later binds draw the
     * cached material first, then the cached item.
     */
    public void bindView(final ModularRankAdEntity entity, HomeBaseEntity homeBaseEntity, RankAdListener rankAdListener) {
        mHomeBaseEntity = homeBaseEntity;
        mModularRankAdEntity = entity;
        this.rankAdListener = rankAdListener;
        // A handler from a previously bound entity must not survive recycling; only a clickable
        // cached item sets one again below.
        itemView.setOnClickListener(null);
        if ((entity == null || entity.getAd() == null || StringUtils.isListEmpty(entity.getAd().getAds()))
                && rankAdListener != null) {
            rankAdListener.onAdEmpty(homeBaseEntity);
        }

        mAdContentRl.setVisibility(View.GONE);
        mAdWebView.setVisibility(View.GONE);
        mAdConver.setVisibility(View.VISIBLE);
        mAdTitle.setVisibility(View.VISIBLE);
        mAdContent.setVisibility(View.VISIBLE);
        mAdConver.setImageBitmap(null);
        mAdTitle.setText(StringUtils.toNonNullString(ManhuarenApplication.getInstance().getString(R.string.str_ad_def_title)));
        mAdContent.setText("");
        mGdtTag.setVisibility(View.GONE);
        initAdTagView();

        mAdConver.setVisibility(View.INVISIBLE);
        mAdTitle.setVisibility(View.INVISIBLE);
        mAdContent.setVisibility(View.INVISIBLE);
        if (entity == null || entity.getAd() == null) {
            return;
        }
        // The flag keeps a recycled row from starting a second chain for an entity whose load is
        // already running or finished.
        if (!entity.isLoadAd()) {
            entity.setLoadAd(true);
            firstLoadAd(entity, homeBaseEntity);
        } else if (entity.getMaterialBean() != null) {
            initAdWebViewData(entity, entity.getMaterialBean()); //如果有可用的素材,直接填充view
        } else if (entity.getGetAditemBean() != null) {
            GetAditemBean adItem = entity.getGetAditemBean();
            initAdView(adItem.getAdImage(), adItem.getAdTitle(), adItem.getAdContent(), adItem.getAdTitle());
            if (isAdClick(entity)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PromoteRouter.openPromoteRouteSimple(ModularRankAdViewHolder.this.context,
                                "" + adItem.getAdId(),adItem.getAdRouteUrl(),adItem.getAdRouteParams());
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Requests a single ad item by id. Failures, custom exceptions and a null body go through
     * removeLoadNextAd. On success the item is cached even if the row was rebound, but views and
     * the click handler change only while this holder still shows that entity.
     */
    public void getAditem(final ModularRankAdEntity entity, final HomeBaseEntity homeBaseEntity, final int adId, final String loadType) {
        MangaApi.getAdItem(adId, new MHRCallbackListener<GetAditemBean>() {
            @Override
            public void onCustomException(String errCode, String msg) {
                removeLoadNextAd(entity, homeBaseEntity);
            }

            @Override
            public void onFailure(HttpException error) {
                removeLoadNextAd(entity, homeBaseEntity);
            }

            @Override
            public void onSuccess(final GetAditemBean adItem) {
                if (adItem == null) {
                    removeLoadNextAd(entity, homeBaseEntity);
                    return;
                }
                entity.setGetAditemBean(adItem);
                if (mModularRankAdEntity == entity) {
                    initAdView(adItem.getAdImage(), adItem.getAdTitle(), adItem.getAdContent(), adItem.getAdTitle());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PromoteRouter.openPromoteRouteSimple(ModularRankAdViewHolder.this.context,
                                    "" + adItem.getAdId(),adItem.getAdRouteUrl(),adItem.getAdRouteParams());
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds request maps from the leading run of entries flagged 1 and stops at the first other
     * flag. Null params are skipped, so flags [1, 1, 0, 1] give at most two maps. Input that
     * isListEmpty reports as empty returns null instead of a list.
     */
    public ArrayList<HashMap<String, Object>> getAdplaceList(ArrayList<TopAdBean.Ad.Ads> list) {
        if (StringUtils.isListEmpty(list)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> manyPlatformAdList = new ArrayList<HashMap<String, Object>>();
        for (TopAdBean.Ad.Ads subAdList : list) {
            if (subAdList.getIsIntergrated() == 1) { // 广告聚合
                HashMap<String, Object> params = AdParamsUtils.adParams(subAdList.getVendor(), subAdList.getVendorPid(), subAdList.getWidth(), subAdList.getHeight());
                if (params != null) {
                    manyPlatformAdList.add(params);
                }
            } else {
                break;
            }
        }
        return manyPlatformAdList;
    }

    /**
     * 加载多广告源
     *
     * @param adplaceList_ma 多广告源参数
     */
    public void getManyPlatformAd(final ModularRankAdEntity entity, final HomeBaseEntity homeBaseEntity, ArrayList<HashMap<String, Object>> adplaceList_ma) {
        // A success needs rc "1000" and a non-empty batch, and only the first material is used.
        // Any other outcome drops only the list head, so a failed request for [a, b, c] is retried
        // as [b, c].
        MangaApi.getAdList(adplaceList_ma, "0", "0", "0", StringUtils.toNonNullString(System.currentTimeMillis()),
                new MHRCallbackListener<MangaPlatformAdBean>() { // 聚合广告
                    @Override
                    public void onCustomException(String resultCode, String msg) {
                        removeLoadNextAd(entity, homeBaseEntity);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        removeLoadNextAd(entity, homeBaseEntity);
                    }

                    @Override
                    public void onSuccess(MangaPlatformAdBean result) {
                        if (result != null && StringUtils.isEqual(result.getRc(), "1000") && !StringUtils.isListEmpty(result.getBatch_ma())) {
                            MangaPlatformAdBean.MaterialBean materialBean = result.getBatch_ma().get(0);
                            entity.setMaterialBean(materialBean);
                            // The material stays cached even after a rebind, but the view fill and
                            // the impression report run only for the entity still shown.
                            if (mModularRankAdEntity == entity) {
                                initAdWebViewData(mModularRankAdEntity, materialBean); //如果有可用的素材,直接填充view
                                ManyPlatformConsumeUtil.reportImpression(materialBean.getImpr_url(), materialBean.getClient_report());
                            }
                        } else {
                            removeLoadNextAd(entity, homeBaseEntity);
                        }
                    }
                });
    }

    /**
     * Lets the host react when a slot has no ad to show, passing back the module entity given to
     * bindView.
     */
    public interface RankAdListener {
        void onAdEmpty(HomeBaseEntity homeBaseEntity);
    }
}
