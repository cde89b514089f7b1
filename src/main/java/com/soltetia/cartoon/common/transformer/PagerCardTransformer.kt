/*
 * Shrinks and fades ViewPager pages as they move off-center, scaling each toward the edge nearest
 * the current page.
 */
package com.soltetia.cartoon.common.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class PagerCardTransformer(
    private val scaleFactor: Float = 0.27f,
    private val alphaFactor: Float = 0.5f,
) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Both branches give 1 - scaleFactor * |position|, so at position ±0.5 with the default
        // 0.27 the scale is 0.865.
        val finalScale = if (position < 0f) scaleFactor * position + 1f else (-scaleFactor) * position + 1f

        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = (page.height / 2).toFloat()
        page.scaleX = finalScale
        page.scaleY = finalScale

        val finalAlpha = if (position < 0f) alphaFactor * position + 1f else (-alphaFactor) * position + 1f
        // abs keeps alpha non-negative once |position| passes 1 / alphaFactor.
        page.alpha = abs(finalAlpha)
    }
}
