/*
 * Binds VIP goods cards and marks one as selected. selectIndex holds the chosen adapter position,
 * and convert compares it with each item's position to set the background's selected state.
 * Assigning selectIndex does not redraw anything by itself; rows change only when they are next
 * bound.
 */
package com.soltetia.cartoon.adapter.user

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean

class OpenVipGoodsAdapter : BaseQuickAdapter<GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto, BaseViewHolder>(R.layout.item_open_vip_goods) {
    var selectIndex = 0

    override fun convert(holder: BaseViewHolder, item: GetVipOpenPayInfoBean.VipOpenPayChannelDto.VipOpenGoodsDto) {

        val mItemView = holder.getView<View>(R.id.view_bg)
        val itemPosition = getItemPosition(item)
        mItemView.isSelected = selectIndex == itemPosition

        // Assigning paintFlags replaces every flag, so anti-alias is set again alongside the
        // strike-through on the original price.
        holder.getView<TextView>(R.id.tv_originalPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // Only the first tag is shown. getOrNull gives null for an empty or null list, and that
        // null hides tv_tag below.
        val tag = item?.tags?.getOrNull(0)

        holder.setText(R.id.tv_name, item?.goodsName)
            .setText(R.id.tv_symbol, item?.amountSymbol)
            .setText(R.id.tv_price, item?.amountString)
            .setText(R.id.tv_originalPrice,item?.originalAmountText)
            .setText(R.id.tv_tag,tag)
            .setVisible(R.id.tv_tag,tag?.isNotEmpty()==true)


    }

}
