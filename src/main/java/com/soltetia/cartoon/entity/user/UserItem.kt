package com.soltetia.cartoon.entity.user

/**
 * @description 用户信息item项
 */
class UserItem(
    var itemType: Int = 0,
    var icon: Int = 0,
    var amount: Float = 0f,
    var title: Int = 0,
    var subTitle: Int = 0,
    var showButton: Boolean = false
)
