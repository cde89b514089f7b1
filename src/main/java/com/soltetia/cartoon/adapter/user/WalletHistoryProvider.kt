/*
 * Binds rows of type ITEM_HISTORY in WalletAdapter, showing only the item's title and subtitle.
 * Other UserItem fields, such as amount or icon, are not used for these rows.
 */
package com.soltetia.cartoon.adapter.user

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.entity.user.UserItem

class WalletHistoryProvider : BaseItemProvider<UserItem>() {
    override val itemViewType = WalletAdapter.ITEM_HISTORY
    override val layoutId = R.layout.item_wallet_history

    override fun convert(helper: BaseViewHolder, item: UserItem) {
        helper.setText(R.id.tv_title, item.title)
            ?.setText(R.id.tv_sub_title,item.subTitle)
    }
}
