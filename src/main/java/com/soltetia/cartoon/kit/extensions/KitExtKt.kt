package com.soltetia.cartoon.kit.extensions

import com.soltetia.cartoon.common.utils.ToastUtils
import com.soltetia.cartoon.extensions.dpToPx as floatDpToPx
import com.soltetia.cartoon.extensions.dpToPxInt as intDpToPxInt

/**
 * 显示字符串资源的提示。
 */
fun Int.showToast() = ToastUtils.showToast(this)

/**
 * 显示提示文字，null 时不显示。
 */
fun showToastMessage(message: String?) {
    message?.let { ToastUtils.showShortToast(it) }
}

fun dpToPxInt(value: Int): Int = value.intDpToPxInt()

fun dpToPx(value: Float): Float = value.floatDpToPx()
