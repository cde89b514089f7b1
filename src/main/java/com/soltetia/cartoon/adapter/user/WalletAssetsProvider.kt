/*
 * Binds wallet asset rows of type ITEM_ASSETS. It sets the title, the subtitle, the amount
 * formatted by StringUtils.floatToString, and a logo taken from item.icon as a resource id. The
 * recharge button is hidden with setGone unless showButton is true.
 */
package com.soltetia.cartoon.adapter.user

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.entity.user.UserItem

class WalletAssetsProvider : BaseItemProvider<UserItem>() {
    override val itemViewType = WalletAdapter.ITEM_ASSETS
    override val layoutId = R.layout.item_wallet_assets

    override fun convert(helper: BaseViewHolder, item: UserItem) {

        helper.setText(R.id.tv_title, item.title)
            ?.setText(R.id.tv_sub_title,item.subTitle)
            ?.setText(R.id.tv_amount,StringUtils.floatToString(item.amount))
            ?.setImageResource(R.id.iv_logo,item.icon)
            ?.setGone(R.id.tv_go_recharge,!item.showButton)
    }
}
