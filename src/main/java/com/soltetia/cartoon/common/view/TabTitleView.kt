/*
 * Styles a tab title by its index: index 0 gets 32f text and space_20 bottom padding, and every
 * other index gets 16f text and space_26 bottom padding, with text aligned bottom-centre.
 */
package com.soltetia.cartoon.common.view

import android.content.Context
import android.view.Gravity

import com.soltetia.cartoon.R

import net.lucode.hackware.magicindicator.g.d.b.b_2

import net.lucode.hackware.magicindicator.g.d.e.e_2

/**
 * index is read only during init, so assigning it later does not restyle the view.
 */
open class TabTitleView(context: Context, var index: Int) : e_2(context), b_2 {

    init {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        // 文字底部水平居中
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // 文字大小
        setTextSize(if (index == 0) {
            32f
        } else {
            16f
        })
        // 内间距
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.space_16),
            0,
            context.resources.getDimensionPixelSize(R.dimen.space_8),
            if (index == 0) {
                context.resources.getDimensionPixelSize(R.dimen.space_20)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.space_26)
            },
        )
    }


}
