/*
 * Opens the detail screen for a tapped recent-read item, taking the id from the adapter's item at
 * that position.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.bean.home.HomeRecentReadSectionItemBean

internal object RecentReadItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An item of another type throws a cast error; a null item falls back to id 0.
        val item = adapter.getItem(position) as HomeRecentReadSectionItemBean?
        DetailActivity.intoActivity(view.context, item?.mangaId ?: 0)
    }

}
