/*
 * Binds the home recent-reading section. Each bind creates a new adapter, fills it with the
 * section's items, and opens a tapped item's detail screen through a shared listener.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.home.HomeRecentReadAdapter
import com.soltetia.cartoon.entity.HomeRecentReadSectionEntity
import com.soltetia.cartoon.extensions.dpToPxInt
import com.zyyoona7.itemdecoration.RecyclerViewDivider

/**
 * Desc:主页最近阅读
 */
class ModularRecentReadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mRecyclerView: RecyclerView? = itemView.findViewById<View>(R.id.recyclerView) as? RecyclerView

    fun bindView(entity: HomeRecentReadSectionEntity?) {
        with(mRecyclerView) {
            if (this == null) return@with
            // The divider is added only once, so rebinding a recycled holder does not stack
            // decorations.
            if (itemDecorationCount <= 0) {
                val decoration = RecyclerViewDivider.b().a().d(8.dpToPxInt()).b()
                decoration.addTo(this)
            }
            val adapter = HomeRecentReadAdapter()
            // If the entity, its data or its items is null, the adapter is given null as its list.
            adapter.setList(entity?.data?.items)
            adapter.setOnItemClickListener(RecentReadItemClickListener)
            this.adapter = adapter
        }
    }

}
