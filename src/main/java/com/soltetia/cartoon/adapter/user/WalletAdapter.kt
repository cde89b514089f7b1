/*
 * Multi-type wallet list. Each UserItem's itemType picks the registered provider whose
 * itemViewType matches one of the three constants below.
 */
package com.soltetia.cartoon.adapter.user

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.soltetia.cartoon.entity.user.UserItem

class WalletAdapter() : BaseProviderMultiAdapter<UserItem>() {

    companion object {
        /**
         * These values must match both the providers' itemViewType fields and the itemType set on
         * each UserItem.
         */
        const val ITEM_TITLE = 0
        const val ITEM_ASSETS = 1
        const val ITEM_HISTORY = 2
    }

    init {
        addItemProvider(WalletTitleProvider())
        addItemProvider(WalletAssetsProvider())
        addItemProvider(WalletHistoryProvider())
    }


    override fun getItemType(data: List<UserItem>, position: Int): Int {
        return data[position].itemType
    }

}
