package com.soltetia.cartoon.bean.event

import java.math.BigDecimal

/**
 * 充值事件数据bean
 */
data class RechargeEventBean(
    var rechargeSource: Int? = null ,//充值途径
    var rechargeOrderNo: String? = null,//充值订单号
    var rechargeAmount: BigDecimal? = null,//本次充值的金额
    var rechargeCurrency: String? = null,//充值货币
    var rechargeMangaCoinAmount: Int? = null,//充值的漫画币数量
    var rechargeEnterType: Int? = null,//充值方式
    var rechargeDesc:String? = null,//充值说明
)
