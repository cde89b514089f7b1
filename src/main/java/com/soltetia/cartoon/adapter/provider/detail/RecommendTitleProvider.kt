/*
 * Binds the view type 5 recommend-section header; its "more" view opens RecommendMangaActivity
 * with the item's recommendList as an extra.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.RecommendMangaActivity
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import java.io.Serializable

class RecommendTitleProvider : BaseItemProvider<DetailProviderMultiEntity>() {
    override val itemViewType = 5

    override val layoutId = R.layout.layout_detail_recommend_title

    init {
        // Without this registration, taps on stv_more would not reach onChildClick.
        addChildClickViewIds(R.id.stv_more)
    }

    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: DetailProviderMultiEntity, position: Int) {
        when (view.id) {
            R.id.stv_more -> {
                val intent = Intent(context, RecommendMangaActivity::class.java)
                // The cast throws if recommendList is null or not Serializable.
                intent.putExtra("obj_manga_recommend", data.recommendList as Serializable)
                context.startActivity(intent)
            }
        }
    }
}
