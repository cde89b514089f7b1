/*
 * Converts dp and sp values to pixels using the system display metrics, and shows toasts through
 * ToastUtils from a string resource id or a nullable message string.
 */
package com.soltetia.cartoon.extensions

import android.content.res.Resources
import android.util.TypedValue
import com.soltetia.cartoon.common.utils.ToastUtils

/**
 * dp -> px.
 */
fun Float.dpToPx(): Float = applyDimension(TypedValue.COMPLEX_UNIT_DIP, this)

/**
 * dp -> px(int).
 */
fun Int.dpToPxInt() = toFloat().dpToPx().toInt()

/**
 * sp -> px.
 */
fun Float.spToPx(): Float = applyDimension(TypedValue.COMPLEX_UNIT_SP, this)

/**
 * [TypedValue.applyDimension]
 */
private fun applyDimension(unit: Int, value: Float): Float {
    // System metrics need no Context, so these conversions can run anywhere.
    return TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}

/**
 * show Toast.
 * use id
 */
fun Int.showToast() = ToastUtils.showToast(this)

fun String?.showToastMessage() {
    this?.let { ToastUtils.showShortToast(this) }
}
