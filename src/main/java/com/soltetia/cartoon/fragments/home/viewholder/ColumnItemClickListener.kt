/*
 * Routes a tap on an item in a multi-column home section to a reader screen. The tapped position
 * is resolved through the column adapter, and the section's fast-read flag then picks either the
 * quick-read screen or the detail screen.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.activities.QuickReadActivity
import com.soltetia.cartoon.adapter.home.HomeMultipleColumnAdapter
import com.soltetia.cartoon.entity.HomeMangaSectionEntity

internal class ColumnItemClickListener(
    private val columnAdapter: HomeMultipleColumnAdapter,
    private val holder: ModularMultipleColumnsHolder,
    private val entity: HomeMangaSectionEntity?
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newItemData = columnAdapter.getNewItemData(position)
        // Only an explicit true selects quick read; a null section or a null flag goes to the
        // detail screen, and a missing item sends id 0.
        if (entity?.isSupportFastRead == true) {
            QuickReadActivity.startQuickRead(view.context, newItemData?.mangaId ?: 0)
        } else {
            DetailActivity.intoActivity(view.context, newItemData?.mangaId ?: 0)
        }
    }

}
