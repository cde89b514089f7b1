package com.soltetia.cartoon.bean.event

import java.math.BigDecimal

/**
 * Every field defaults to null, so an instance can be built empty and filled later; equals and
 * copy cover all thirteen fields.
 */
data class ActivityRechargeEventBean(
    var rechargeSource: Int? = null,//进入的来源
    var rechargeOrderNo: String? = null,//充值订单号
    var rechargeAmount: BigDecimal? = null,//充值金额
    var rechargeCurrency: String? = null,//币种
    var rechargeMangaCoinAmount: Int? = null,//漫币数量
    var rechargeEnterType: Int? = null,//充值样式
    var activityId: String? = null,//活动id
    var activityName: String? = null,//活动名称
    var activityDisplayType: Int? = null,//样式
    var activityParticipateMode: Int? = null,//参与方式
    var activityEnterType: Int? = null,//活动入口
    var activityBehaviourType: Int? = null,//活动行为
    var activityDesc: Int? = null,//活动描述
) {

}
