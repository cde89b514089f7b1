/*
 * Binds each activity entry in a list. The iv_image view loads the item's imageUrl, passing itself
 * as both receiver and target, and tv_more shows the item's activityName.
 */
package com.soltetia.cartoon.adapter.user

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.user.OpenVipActivityItemBean
import com.soltetia.cartoon.common.image.loadImageWithOptions

class OpenVipActivityAdapter : BaseQuickAdapter<OpenVipActivityItemBean, BaseViewHolder>(R.layout.item_open_vip_activity) {
    override fun convert(holder: BaseViewHolder, item: OpenVipActivityItemBean) {
        holder.getView<ImageView>(R.id.iv_image).let {
            it.loadImageWithOptions(
                item?.imageUrl,
                it
            )
        }

        holder.setText(R.id.tv_more, item?.activityName)
    }
}
