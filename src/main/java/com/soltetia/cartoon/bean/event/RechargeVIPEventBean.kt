package com.soltetia.cartoon.bean.event

/**
 * VIP充值事件数据bean
 */
data class RechargeVIPEventBean(
    var isVip: Int? = null, //是否是vip会员
    var vipSource: Int? = null, //VIP来源
    var vipType: Int? = null,  //VIP类型
    var vipBehaviourType: Int? = null, //行为类型
    var vipOrderNo: String? = null, //VIP订单号
)
