/*
 * Builds one BannerCommView per banner entry, then sizes, describes and wires each one for either
 * an ad carousel or a plain banner strip. populate must run before getBanners. Each call with a
 * non-empty list replaces the stored list. A null or empty list returns early and leaves the
 * earlier list, or null, in place. Each view's HomeFeedItem descriptor takes its image, id and
 * title from the entry. bindAds then attaches any multi-banner ads, and their ready callback can
 * later overwrite that title and image URL.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ModularBannerEntity;
import com.soltetia.cartoon.fragments.home.BannerCommView;
import com.soltetia.cartoon.fragments.home.HomeFeedItem;

import java.util.ArrayList;

public class BannerListBinder {

    /**
     * Filled by populate; stays null until the first call with a non-empty list.
     */
    private ArrayList<BannerCommView> banners;

    /**
     * Does nothing for a null entry or one without multi-banner ads. The listener compares the
     * reported position with this view's own index, so only the matching view stores the ad's url
     * in its title field and the ad image in its image URL. onAdEmpty leaves the descriptor as it
     * was.
     */
    private void bindAds(final BannerCommView view, final int index, final ModularBannerEntity.BannerEntry entry) {
        if (entry == null) {
            return;
        }
        final MultiBannerAdBean multiBannerAds = entry.getMultiBannerAds();
        if (multiBannerAds == null) {
            return;
        }
        view.showBannerAds(multiBannerAds.getAds(), index, new BannerCommView.BannerAdListener2() {

            @Override
            public void onAdEmpty() {
            }

            @Override
            public void onAdReady(int position, String url, String imgUrl) {
                if (position == index) {
                    view.getDescriptor().setTitle(url);
                    view.getDescriptor().setImageUrl(imgUrl);
                }
            }
        });
    }

    public void populate(final Activity context, boolean isBannerAd, boolean isNovel, ArrayList<ModularBannerEntity.BannerEntry> entries) {
        if (StringUtils.isListEmpty(entries)) {
            return;
        }

        banners = new ArrayList<>();
        int bannerWidth = ManhuarenApplication.getWidth();
        // Ad banners use a 343:375 height-to-width ratio with integer division, e.g. width 1080
        // gives 1080*343/375 = 987 (987.84 truncated).
        int bannerHeight = (bannerWidth * 343) / 375;

        if (!isBannerAd) {
            // Plain banners are much flatter, e.g. width 1080 gives 1080*112/375 = 322 (322.56
            // truncated).
            bannerHeight = (bannerWidth * 112) / 375;
        }
        for (int pos = 0; pos < entries.size(); pos++) {
            final ModularBannerEntity.BannerEntry entry = entries.get(pos);
            BannerCommView bannerView = new BannerCommView(context);
            bannerView.setActivity(context);
            bannerView.setViewWidth(bannerWidth);
            bannerView.setViewHeight(bannerHeight);
            bannerView.setBanner(isBannerAd);
            bannerView.setShowDurationMillisecond(entry.getShowDurationMillisecond());
            HomeFeedItem feedItem = bannerView.getDescriptor();
            feedItem.setImageUrl(entry.getImgUrl());
            feedItem.setItemId(entry.getAdId());
            feedItem.setStaId(entry.getRouteParams());
            // The title is whatever "webTitle" extra Router.putRouteParams sets on a throwaway
            // Intent built from the image URL string. Entries with an empty image URL keep the
            // descriptor's existing title.
            if (!TextUtils.isEmpty(entry.getImgUrl())) {
                Intent intent = new Intent();
                Router.putRouteParams(intent,entry.getImgUrl());
                String title = intent.getStringExtra("webTitle");
                feedItem.setTitle(title);
            }
            // Ad banners get no click listener here; they carry the novel flag and reuse the ad id
            // as the manga id instead.
            if (isBannerAd) {
                feedItem.setNovel(isNovel);
                feedItem.setMangaId(entry.getAdId());
            } else {
                bannerView.setOnClickListener((v)->{
                    // With a route URL, the click appends three key=value pairs to the image URL
                    // string before routing: the route params as activity id, event type 134 and
                    // enter type 2. Without a route URL, it falls back to SkipUtils with the
                    // entry's skip fields.
                    if (!StringUtils.isBlank(entry.getRouteUrl())) {
                        StringBuilder builder = new StringBuilder(entry.getImgUrl())
                                .append("&").append("STR_ACTIVITY_ID").append("=").append(entry.getRouteParams())
                                .append("&").append("INT_EVENT_TYPE").append("=").append(134)
                                .append("&").append("INT_ACTIVITY_ENTER_TYPE").append("=").append(2);
                        String url = builder.toString();
                        Router.route(context, entry.getRouteUrl(), url);
                    } else {
                        SkipUtils.jumpToTarget(context, entry.getSkipType(), entry.getStaId(), entry.getSkipId(), entry.getSkipUrl());
                    }
                });
            }
            feedItem.setShowLoading(true);
            bannerView.setDescriptor(feedItem);
            // Runs last and passes the loop position, so the ad callback can match ad positions to
            // this view.
            bindAds(bannerView, pos, entry);
            banners.add(bannerView);
        }
    }

    public ArrayList<BannerCommView> getBanners() {
        return banners;
    }
}
