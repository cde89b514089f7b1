/*
 * Binds each question entry by showing only its title in tv_name; no other field of OpenVipQaBean
 * is read here.
 */
package com.soltetia.cartoon.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.user.OpenVipQaBean

class OpenVipQaAdapter : BaseQuickAdapter<OpenVipQaBean, BaseViewHolder>(R.layout.item_open_vip_qa) {

    override fun convert(holder: BaseViewHolder, item: OpenVipQaBean) {
        holder.setText(R.id.tv_name, item?.title)
    }


}
