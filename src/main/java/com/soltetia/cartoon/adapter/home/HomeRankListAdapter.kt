/*
 * Binds the rank section, where each outer item is one column of ranked manga. Each column gets a
 * fresh nested HomeRankListItemAdapter, told whether it is the first column so the medal numbering
 * applies. Tapping an entry opens its detail screen. Columns other than selectPosition are dimmed
 * to 0.4 alpha.
 */
package com.soltetia.cartoon.adapter.home

import android.os.Build
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.bean.home.HomeRankSectionItemBean
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils

/**
 * 首页排行榜板块
 */
class HomeRankListAdapter(var selectPosition: Int = 0) :
    BaseQuickAdapter<List<HomeRankSectionItemBean>, BaseViewHolder>(R.layout.item_home_rank_manga_list) {
    override fun convert(holder: BaseViewHolder, item: List<HomeRankSectionItemBean>) {
        val cardView = holder.getViewOrNull<CardView>(R.id.cardView)
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.recyclerView)
        // The adapter is rebuilt on every bind, so the click listener and list are attached again
        // each time.
        val adapter = HomeRankListItemAdapter(getItemPosition(item) == 0)
        recyclerView?.run {
            this.adapter = adapter
            // Each column is 312/375 of the screen width; for example, a 1080-pixel screen gives
            // 1080 * 312 / 375 = 898 pixels.
            layoutParams.width = ScreenUtils.getScreenWidth() * 312 / 375
        }
        adapter.setList(item)
        adapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.getItem(position) as HomeRankSectionItemBean?
            DetailActivity.intoActivity(context, itemBean?.mangaId ?: 0)
        }
        holder.itemView.alpha = if (selectPosition != getItemPosition(item)) 0.4f else 1f
        // outlineSpotShadowColor is only available from API 28 (P), so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView?.outlineSpotShadowColor = AppContextUtils.getAppContext().getColor(R.color.color_33a9a9a9_332a2a2a)
        }
    }
}
