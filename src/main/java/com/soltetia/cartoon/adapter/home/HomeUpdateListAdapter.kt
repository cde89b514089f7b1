/*
 * Binds a recently updated manga row. It shows the name, up to two space-separated theme tags, an
 * update status and a formatted collect count. The cover is loaded with rounded corners and a
 * default error image.
 */
package com.soltetia.cartoon.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.home.HomeUpdateItemBean
import com.soltetia.cartoon.common.image.loadImage
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 最近更新列表
 */
class HomeUpdateListAdapter :
    BaseQuickAdapter<HomeUpdateItemBean, BaseViewHolder>(R.layout.item_home_update) {
    override fun convert(holder: BaseViewHolder, item: HomeUpdateItemBean) {
        val tags = item?.mangaTheme?.split(" ")
        val tag1 = tags?.getOrNull(0)
        val tag2 = tags?.getOrNull(1)
        // Counts above 9999 are shown in units of ten thousand, truncated to one decimal with
        // trailing zeros dropped. For example, 12345 gives 1.2W, 20000 gives 2W and 9999 stays
        // 9999. A null count leaves the text null.
        val collectCounts = item?.collectCounts?.let {
            if (it > 9999) {
                BigDecimal(it.toString()).movePointLeft(4).setScale(1, RoundingMode.DOWN).stripTrailingZeros()
                    .toPlainString() + "W人收藏"
            } else {
                it.toString() + "人收藏"
            }
        }
        // mangaIsOver equal to 1 shows the completed text; anything else shows the update prefix
        // with the newest content.
        val update = if (item?.mangaIsOver == 1) "已完结" else "更新至" + item?.mangaNewestContent

        holder.setText(R.id.tv_name, item?.mangaName).setText(R.id.tv_label1, tag1)
            .setText(R.id.tv_label2, tag2)
            .setGone(R.id.tv_label1, tag1.isNullOrEmpty())
            .setGone(R.id.tv_label2, tag2.isNullOrEmpty())
            .setText(R.id.tv_updateDesc, update).setText(R.id.tv_collectDesc, collectCounts)
        var image = holder.getView<ImageView>(R.id.iv_image)
        loadImage(
            image,
            item?.mangaCoverimageUrl,
            image,
            corner = 4,
            errorImage = R.drawable.icon_loading_default
        )
    }
}
