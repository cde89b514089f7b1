/*
 * Binds section headers of type ITEM_TITLE in WalletAdapter by setting only tv_title from
 * item.title. Here itemViewType is declared as a var, unlike in the other wallet providers.
 */
package com.soltetia.cartoon.adapter.user

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.entity.user.UserItem

class WalletTitleProvider : BaseItemProvider<UserItem>() {
    override var itemViewType = WalletAdapter.ITEM_TITLE
    override val layoutId = R.layout.item_wallet_title

    override fun convert(helper: BaseViewHolder, item: UserItem) {
        helper.setText(R.id.tv_title, item.title)

    }

}
