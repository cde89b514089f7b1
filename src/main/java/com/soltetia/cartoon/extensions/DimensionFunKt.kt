package com.soltetia.cartoon.extensions

/**
 * 函数形式的 dp 换算与提示，供以参数调用的地方使用。
 */
fun dpToPxInt(value: Int): Int = value.dpToPxInt()

fun showToastMessage(message: String?) = message.showToastMessage()
