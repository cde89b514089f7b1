package com.soltetia.cartoon.adapter.provider.detail

import com.chad.library.adapter.base.t.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.entity.DetailProviderMultiEntity

/**
 * Binds nothing, so the row's look depends on the layout alone and never on the item.
 */
class BottomSpaceProvider : a_2<DetailProviderMultiEntity>() {
    override fun j() = 7

    override fun k() = R.layout.layout_detail_bottom_space

    override fun c(helper: BaseViewHolder, item: DetailProviderMultiEntity) {

    }
}
