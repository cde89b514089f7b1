/*
 * Binds a home section that lays out its items in a horizontally scrolling grid. The row count
 * comes from the item count, and the grid layout and adapter are both rebuilt on every bind, with
 * a click listener that opens the tapped item.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.home.HomeMultipleColumnAdapter
import com.soltetia.cartoon.entity.HomeMangaSectionEntity
import com.soltetia.cartoon.extensions.dpToPxInt
import com.zyyoona7.itemdecoration.RecyclerViewDivider

/**
 * Desc:多条样式
 */
class ModularMultipleColumnsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mRecyclerView: RecyclerView? = itemView.findViewById<View>(R.id.recyclerView) as? RecyclerView

    fun bindView(entity: HomeMangaSectionEntity?) {
        with(mRecyclerView) {
            if (this == null) return@with
            // The divider is added only when none is present, so a recycled holder does not stack
            // decorations on each rebind.
            if (itemDecorationCount <= 0) {
                RecyclerViewDivider.a().a().d(16.dpToPxInt()).b().addTo(this)
            }
            val itemCount = entity?.list?.size ?: 0
            // one row per three items, rounded up, at least one
            var column = itemCount / 3
            if (itemCount % 3 != 0) {
                column++
            }
            // Worked case: 7 items give 7 / 3 = 2, plus 1 for the remainder, so 3 rows. An empty
            // or null list gives 0, which is raised to 1 so the grid still gets a valid span
            // count.
            column = column.coerceAtLeast(1)
            layoutManager = GridLayoutManager(itemView.context, column, GridLayoutManager.HORIZONTAL, false)
            val adapter = HomeMultipleColumnAdapter(column)
            adapter.setList(entity?.list)
            adapter.setOnItemClickListener(ColumnItemClickListener(adapter, this@ModularMultipleColumnsHolder, entity))
            this.adapter = adapter
        }
    }
}
