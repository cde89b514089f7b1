package com.soltetia.cartoon.extensions.dimension

import com.soltetia.cartoon.extensions.dpToPxInt as intDpToPxInt

/**
 * dp 转 px（取整）。
 */
fun dpToPxInt(value: Int): Int = value.intDpToPxInt()
