/*
 * Shows or hides small ad badges on image views. With a show flag of 1 the view is made visible
 * and filled from a remote picture URL through the given ImageLoader, or from a bundled icon when
 * the URL is blank; any other flag value hides the view with GONE. A null view makes either call
 * do nothing.
 */
package com.soltetia.cartoon.common.utils;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.image.DisplayOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AdSignHelper {

    // rank浮层
    public static void applyRankAdSign(RecycledImageView ivRankAdsign, int isShowAdSign, String pic, ImageLoader client) {
        if (ivRankAdsign == null) {
            return;
        }
        if (isShowAdSign == 1) {
            // Clearing the drawable first keeps the view from showing its previous image while the
            // remote picture is still loading.
            ivRankAdsign.setImageResource(0);
            ivRankAdsign.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(pic)) {
                client.displayImage(pic, ivRankAdsign, DisplayOptions.getRankAdOptions());
            } else {
                ivRankAdsign.setImageResource(R.mipmap.icon_h_rank_ad);
            }
        } else {
            ivRankAdsign.setVisibility(View.GONE);
        }
    }

    // 广告角标
    public static void applyAdMarkSign(RecycledImageView adMarkDgdt, int isShowAdSign, String pic, ImageLoader client) {
        if (adMarkDgdt == null) {
            return;
        }
        if (isShowAdSign == 1) {
            // Same order as the rank badge: clear, show, then load the remote picture or fall back
            // to the bundled icon.
            adMarkDgdt.setImageResource(0);
            adMarkDgdt.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(pic)) {
                client.displayImage(pic, adMarkDgdt, DisplayOptions.getAdMarkOptions());
            } else {
                adMarkDgdt.setImageResource(R.mipmap.icon_ad_mark_d_gdt);
            }
        } else {
            adMarkDgdt.setVisibility(View.GONE);
        }
    }
}
