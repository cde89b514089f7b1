/*
 * Binds view type 3 ad rows in the detail comment area. Each row's root is a DetailCommentAdView
 * whose descriptor is filled from item.hotCommentValue with the ad list, row position, start index
 * and line and hot-comment flags. That setup runs only while the descriptor holds no ads. Closing
 * the ad removes the row from the adapter. Clicks go to onAdClick, which reports the click and,
 * for vendor 1 ads, opens a promote route.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.analytics.AdEventTracker
import com.soltetia.cartoon.common.utils.PromoteRouter
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.common.view.adview.DetailCommentAdView
import com.soltetia.cartoon.entity.DetailProviderMultiEntity

class CommentAdProvider : BaseItemProvider<DetailProviderMultiEntity>() {
    override val itemViewType = 3

    override val layoutId = R.layout.lv_md_comment_ad

    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        // Items without a hotCommentValue leave the view as it was.
        val adDescriptor = item.hotCommentValue ?: return
        // The cast throws unless the layout's root view is a DetailCommentAdView.
        val adView = helper.itemView as DetailCommentAdView
        adView.setActivity(context as Activity)
        val descriptor = adView.descriptor
        // The view is only set up while its descriptor holds no ads yet
        if (descriptor.ads == null || descriptor.ads?.isEmpty() == true) {
            descriptor.ads = adDescriptor.ad?.ads
            descriptor.position = getAdapter()?.getItemPosition(item) ?: 0
            descriptor.currentIndex = 0
            descriptor.isShowLine = adDescriptor.isShowLine
            descriptor.isHotCommentAd = adDescriptor.isHotComment
            adView.descriptor = descriptor
            adView.reset()
            // The row position is looked up when the close happens, not captured at bind time,
            // because earlier removals shift indices; a result of -1 skips the removal.
            adView.setCloseAdCallback(DetailCommentAdView.CloseAdCallback { _ ->
                val current = getAdapter()?.getItemPosition(item) ?: -1
                if (current >= 0) getAdapter()?.removeAt(current)
            })
            // As with closing, the position is resolved at click time, with 0 used when there is
            // no adapter.
            adView.setOnClickListener { onAdClick(it, getAdapter()?.getItemPosition(item) ?: 0) }
        }
    }

    /**
     * pos goes into both the report and the route source tag, so pos 5 on a hot-comment ad gives
     * "mangaDetailHotComments-5".
     */
    fun onAdClick(view: View, pos: Int) {
        val descriptor = (view as DetailCommentAdView).descriptor
        val ad = descriptor.currentAd
        if (ad != null) {
            // Integrated ads only report the joined place ids with fixed labels and open no route.
            if (ad.isIntergrated == 1) {
                val adMaps = AdEventTracker.buildIntegratedAdMaps(descriptor.ads)
                val adPlaceIds = AdEventTracker.joinAdPlaceIds(adMaps)
                if (descriptor.isHotCommentAd) {
                    AdEventTracker.reportMangaDetailHotCommentsClick(view.getContext(),
                            adPlaceIds, pos, "manyPlatformAd", "api")
                } else {
                    AdEventTracker.reportMangaDetailCommentsClick(view.getContext(),
                            adPlaceIds, pos, "manyPlatformAd", "api")
                }
            } else if (ad.isIntergrated == 0) {
                // Only vendor 1 ads with an ad item open a route; other vendor values do nothing
                // on click.
                if (ad.vendor == 1) {
                    if (ad.getAditem != null) {
                        if (descriptor.isHotCommentAd) {
                            PromoteRouter.openPromoteRoute(view.getContext(), "" + ad.adId,
                                    ad.getAditem!!.adRouteUrl, ad.getAditem!!.adRouteParams, "mangaDetailHotComments-" + pos, ad.vendorName)
                            AdEventTracker.reportMangaDetailHotCommentsClick(view.getContext(),
                                    ad.vendorPid, pos, ad.getAditem!!.adTitle, StringUtils.toNonNullString(ad.vendorName))
                        } else {
                            PromoteRouter.openPromoteRoute(view.getContext(), "" + ad.adId,
                                    ad.getAditem!!.adRouteUrl, ad.getAditem!!.adRouteParams, "mangaDetailComments-" + pos, ad.vendorName)
                            AdEventTracker.reportMangaDetailCommentsClick(view.getContext(),
                                    ad.vendorPid, pos, ad.getAditem!!.adTitle, StringUtils.toNonNullString(ad.vendorName))
                        }
                    }
                }
            }
        }
    }
}
