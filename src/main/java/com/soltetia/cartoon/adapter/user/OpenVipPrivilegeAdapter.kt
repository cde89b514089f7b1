/*
 * Binds VIP privilege tiles. Each row loads darkIconUrl when AppUtils.isNightMode reports night
 * mode for the image's context, and iconUrl otherwise, then shows the item's title in tv_name. The
 * mode is checked on every bind, so rows bound after a mode change get the matching icon.
 */
package com.soltetia.cartoon.adapter.user

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean
import com.soltetia.cartoon.common.image.loadImageWithOptions
import com.soltetia.cartoon.common.utils.AppUtils

class OpenVipPrivilegeAdapter : BaseQuickAdapter<GetVipOpenPayInfoBean.VipPrivilegeInfo.VipPrivilegeItemDto, BaseViewHolder>(R.layout.item_open_vip_privilege) {
    override fun convert(holder: BaseViewHolder, item: GetVipOpenPayInfoBean.VipPrivilegeInfo.VipPrivilegeItemDto) {

        val mIvImage = holder.getView<ImageView>(R.id.iv_image)
        if (AppUtils.isNightMode(mIvImage.context)) {
            mIvImage.loadImageWithOptions(
                item?.darkIconUrl,
                mIvImage
            )
        } else {
            mIvImage.loadImageWithOptions(
                item?.iconUrl,
                mIvImage
            )
        }
        holder.setText(R.id.tv_name, item?.title)

    }

}
