/*
 * Gives recommendation cards (type 6) one grid cell and every other row the full span count, so
 * with spanCount 3, three cards share a row.
 */
package com.soltetia.cartoon.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

internal object DetailSpanSizeLookup : GridSpanSizeLookup {
    override fun getSpanSize(
        gridLayoutManager: GridLayoutManager, viewType: Int, position: Int
    ): Int {
        return when (viewType) {
            //推荐数据每项占一格
            6 -> 1
            //其他的布局占满一行
            else -> gridLayoutManager.spanCount
        }
    }
}
