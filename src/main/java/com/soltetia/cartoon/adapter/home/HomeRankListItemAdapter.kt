/*
 * Binds one ranked manga row inside a rank column: its name, intro, update status and a cover,
 * which is larger for the row at position 0. The rank marker depends on isFirstColumn. In the
 * first column, positions 0 to 2 get medal images and later positions get a two-digit number.
 * Every other column shows the number 6 + position, zero-padded.
 */
package com.soltetia.cartoon.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.home.HomeRankSectionItemBean
import com.soltetia.cartoon.common.image.loadImage
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils

/**
 * 首页排行榜板块
 */
class HomeRankListItemAdapter(var isFirstColumn: Boolean = false) :
    BaseQuickAdapter<HomeRankSectionItemBean, BaseViewHolder>(R.layout.item_home_rank_manga) {
    override fun convert(holder: BaseViewHolder, item: HomeRankSectionItemBean) {
        // mangaIsOver equal to 1 means completed; otherwise the text shows the newest content
        // after the update prefix.
        val update = if (item?.mangaIsOver == 1) "已完结" else "更新至" + item?.mangaNewestContent
        holder.setText(R.id.tv_name, item?.mangaName).setText(R.id.tv_content, item?.mangaIntro)
            .setText(R.id.tv_update, update)

        val position = getItemPosition(item)
        val image = holder.getView<ImageView>(R.id.iv_image)
        image.layoutParams.apply {
            // Row 0 uses the 90 by 125 dimensions and all other rows use 72 by 100.
            width =
                AppContextUtils.getDimensionPixelSize(if (position == 0) R.dimen.space_90 else R.dimen.space_72)
            height =
                AppContextUtils.getDimensionPixelSize(if (position == 0) R.dimen.space_125 else R.dimen.space_100)
        }
        loadImage(image, item?.mangaCoverimageUrl, image, corner = 4)
        val imageRank = holder.getView<ImageView>(R.id.iv_rank)
        val tvRank = holder.getView<TextView>(R.id.tv_rank)
        // Visibility is reset before each branch because recycled views may still carry the
        // previous row's state.
        imageRank.visibility = View.VISIBLE
        tvRank.visibility = View.GONE
        if (isFirstColumn) {
            when (position) {
                0 -> imageRank.setImageResource(R.drawable.icon_rank_top1);
                1 -> imageRank.setImageResource(R.drawable.icon_rank_top2);
                2 -> imageRank.setImageResource(R.drawable.icon_rank_top3);
                else -> {
                    imageRank.visibility = View.GONE
                    tvRank.visibility = View.VISIBLE
                    var num = (position + 1).toString()
                    // Pads to two digits, so position 3 shows 04 and position 9 shows 10.
                    if (position < 9) {
                        num = "0$num"
                    }
                    tvRank.text = num
                }
            }
        } else {
            imageRank.visibility = View.GONE
            tvRank.visibility = View.VISIBLE
            // Position 0 shows 06 and position 4 shows 10.
            var num = (6 + position).toString()
            if (num.toInt() < 10) {
                num = "0$num"
            }
            tvRank.text = num
        }

    }
}
