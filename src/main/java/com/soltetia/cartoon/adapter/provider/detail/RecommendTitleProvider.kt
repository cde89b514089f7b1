package com.soltetia.cartoon.adapter.provider.detail

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.t.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.RecommendMangaActivity
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import java.io.Serializable

class RecommendTitleProvider : a_2<DetailProviderMultiEntity>() {
    override fun j() = 5

    override fun k() = R.layout.layout_detail_recommend_title

    init {
        a(R.id.stv_more)
    }

    override fun c(helper: BaseViewHolder, item: DetailProviderMultiEntity) {

    }

    override fun m(helper: BaseViewHolder, view: View, data: DetailProviderMultiEntity, position: Int) {
        when (view.id) {
            R.id.stv_more -> {
                val intent = Intent(i(), RecommendMangaActivity::class.java)
                // This cast throws when recommendList is null or not Serializable, so the list
                // must be set before the more button is tapped.
                intent.putExtra("obj_manga_recommend", data.recommendList as Serializable)
                i().startActivity(intent)
            }
        }
    }
}
