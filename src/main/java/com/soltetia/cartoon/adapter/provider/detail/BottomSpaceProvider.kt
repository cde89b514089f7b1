/*
 * Supplies the view type 7 spacer at the end of the detail list; it only inflates
 * layout_detail_bottom_space, so convert has nothing to bind.
 */
package com.soltetia.cartoon.adapter.provider.detail

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.entity.DetailProviderMultiEntity

class BottomSpaceProvider : BaseItemProvider<DetailProviderMultiEntity>() {
    override val itemViewType = 7

    override val layoutId = R.layout.layout_detail_bottom_space

    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {

    }
}
