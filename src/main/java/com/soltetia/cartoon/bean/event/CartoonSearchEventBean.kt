package com.soltetia.cartoon.bean.event

/**
 * 搜索事件 bean
 */
data class CartoonSearchEventBean(
    var searchKeyword: String? = null
)
