/*
 * Binds a view type 6 recommended-manga card from item.mangaRecommend, setting its name, cover
 * image and completed badge. Tapping the card finishes the current DetailActivity and reopens
 * DetailActivity for that manga's id, then records the recommend-button event.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.config.NightModeUtils
import com.soltetia.cartoon.entity.DetailProviderMultiEntity

class MangaCardProvider : BaseItemProvider<DetailProviderMultiEntity>() {
    override val itemViewType = 6

    override val layoutId = R.layout.item_detail_manga

    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        val mangaDetail = item.mangaRecommend
        if (mangaDetail != null) {
            helper.setText(R.id.tv_cartoon_name, mangaDetail.mangaName)
            // Night-mode alpha is applied to the cover view before its image is set.
            NightModeUtils.applyNightAlpha(context, helper.getView<ImageView>(R.id.iv_cartoon_pic))
            // A null cover URL is turned into a non-null string first, so Uri.parse is never given
            // null.
            helper.getView<SimpleDraweeView>(R.id.iv_cartoon_pic).setImageURI(Uri.parse(StringUtils.toNonNullString(mangaDetail.mangaCoverimageUrl)))
            // Only mangaIsOver == 1 shows the badge.
            helper.setVisible(R.id.iv_is_over, mangaDetail.mangaIsOver == 1)
        }
    }

    /**
     * onClick handles taps on the whole card, so no child-click ids are registered.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: DetailProviderMultiEntity, position: Int) {
        val mangaDetail = data.mangaRecommend
        if (mangaDetail != null) {
            (context as DetailActivity?)?.finish()
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("mangaId", mangaDetail.mangaId)
            context.startActivity(intent)
            AnalyticsEvents.trackDetailRecommendButton(context)
        }
    }
}
