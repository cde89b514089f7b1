package com.soltetia.cartoon.entity

/**
 * @description 记录fragment的RecyclerView的滚动状态
 */
class ScrollInfo(var scrollUp: Boolean, var scrollState: Int)
