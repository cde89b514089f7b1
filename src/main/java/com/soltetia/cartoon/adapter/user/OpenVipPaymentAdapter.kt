/*
 * Lists payment channels for opening VIP and marks the row whose name equals payType. Setting
 * payType redraws every row through notifyDataSetChanged, so changing the selection needs only
 * that assignment. Each row's icon comes from the channel's iconUrl when present, and otherwise
 * from a bundled image chosen by the channel name.
 */
package com.soltetia.cartoon.adapter.user

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.GetVipOpenPayInfoBean
import com.soltetia.cartoon.common.image.loadImageWithOptions
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils

class OpenVipPaymentAdapter : BaseQuickAdapter<GetVipOpenPayInfoBean.VipOpenPayChannelDto, BaseViewHolder>(R.layout.item_vip_pay_type) {

    /**
     * If payType is null, a row is still marked when its channel name is also null, because the
     * comparison is plain equality.
     */
    var payType: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * A non-empty iconUrl always wins over the name lookup. For example, a channel named alipay
     * that has an iconUrl loads the remote icon, not icon_alipay.
     */
    private fun showPayView(imageView: ImageView, entity: GetVipOpenPayInfoBean.VipOpenPayChannelDto?) {
        if (!TextUtils.isEmpty(entity?.iconUrl)) {
            // Clearing first means a reused row does not keep the previous channel's icon while
            // the new one loads.
            imageView.setImageBitmap(null)
            imageView.loadImageWithOptions(
                entity?.iconUrl,
                imageView
            )
        } else {
            if ("alipay" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_alipay)
            } else if ("paypal" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_paypal)
            } else if ("mycard" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_mycard)
            } else if ("onepaid-sqcode" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_onepaid_sqcode)
            } else if ("onepaid-sqbarcode" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_onepaid_sqbarcode)
            } else if ("onepaid-netatm" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_onepaid_netatm)
            } else if ("onepaid-etatm" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_onepaid_etatm)
            } else if ("onepaid-credit" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_onepaid_credit)
            } else if ("wxpay" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_wxpay)
            } else if ("huaweipay" == entity?.name) {
                imageView.setImageResource(R.mipmap.icon_huawei)
            } else {
                imageView.setImageBitmap(null)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GetVipOpenPayInfoBean.VipOpenPayChannelDto) {
        holder.getView<View>(R.id.iv_select).isSelected = payType == item?.name

        holder.getView<TextView>(R.id.tv_name).run {
            text = item?.displayName
            // Width is 254/375 of ScreenUtils.getScreenWidth(). Multiplying first keeps integer precision, so
            // 1080 gives 731, not 0.
            layoutParams.width = ScreenUtils.getScreenWidth() * 254 / 375
        }
        showPayView(holder.getView(R.id.iv_image), item)

    }
}
