/*
 * Shows recommended mangas as cards with a cover, name, author and theme. A tapped item opens
 * DetailActivity and logs an analytics event. The adapter registers itself as its own item click
 * listener at construction.
 */
package com.soltetia.cartoon.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.bean.MangaRecommendBean
import com.soltetia.cartoon.common.utils.StringUtils

class RecommendMangaAdapter(data: List<MangaRecommendBean>?) :
    BaseQuickAdapter<MangaRecommendBean, BaseViewHolder>(
        R.layout.item_recommend_manga, data as MutableList<MangaRecommendBean>?

    ), OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(context, DetailActivity::class.java)
        // Only the mangaId extra is sent. The screen is started first and the analytics call
        // follows it.
        intent.putExtra("mangaId", data[position].mangaId)
        context.startActivity(intent)
        AnalyticsEvents.trackDetailRecommendButton(context)
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        super.setOnItemChildClick(v, position)
    }

    override fun convert(helper: BaseViewHolder, item: MangaRecommendBean) {
        helper.getView<SimpleDraweeView>(R.id.iv_manga_cover)
            .setImageURI(Uri.parse(StringUtils.toNonNullString(item.mangaCoverimageUrl)))
        helper.setText(R.id.tv_manga_name, item.mangaName)
        helper.setText(R.id.tv_manga_author, item.mangaAuthor)
        helper.setText(R.id.tv_manga_tag, item.mangaTheme)
    }
}
