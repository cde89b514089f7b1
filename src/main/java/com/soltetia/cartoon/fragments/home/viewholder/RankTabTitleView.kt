/*
 * Tab title for the ranking strip that enlarges the selected tab. Selected titles use size 32 text
 * with 20 bottom padding, other titles use 16 with 26, and all keep the same side padding.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.content.Context
import com.soltetia.cartoon.R
import com.soltetia.cartoon.common.view.TabTitleView

class RankTabTitleView(private val clickContext: Context?, private val clickIndex: Int, context: Context?, index: Int) : TabTitleView(context!!, index) {

    override fun onDeselected(index: Int, totalCount: Int) {
        // The base class runs first, so its styling is applied before the size and padding here
        // override it.
        super.onDeselected(index, totalCount)
        textSize = 16f
        setPadding(
            resources.getDimensionPixelSize(R.dimen.space_16),
            0,
            resources.getDimensionPixelSize(R.dimen.space_8),
            resources.getDimensionPixelSize(R.dimen.space_26)
        )
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = 32f
        setPadding(
            resources.getDimensionPixelSize(R.dimen.space_16),
            0,
            resources.getDimensionPixelSize(R.dimen.space_8),
            resources.getDimensionPixelSize(R.dimen.space_20)
        )
    }

}
