/*
 * Holds one paid action inside an activity: the order number, manga, coin amounts and entry type,
 * together with the same activity fields that ActivityEventBean carries.
 */
package com.soltetia.cartoon.bean.event

/**
 * Each property is a nullable var defaulting to null, so a caller can fill in any subset of the
 * fields.
 */
data class ActivityCostEventBean(
    var payOrderNo: String? = null,
    var mangaId: Int? = null,
    var paySource: Int? = null,
    var payMangaCoinAmount: Int? = null,
    var payGiftCoinAmount: Int? = null,
    var payEnterType: Int? = null,
    var activityId: String? = null,
    var activityName: String? = null,
    var activityDisplayType: Int? = null,
    var activityParticipateMode: Int? = null,
    var activityEnterType: Int? = null,
    var activityBehaviourType: Int? = null,
    var activityDesc: Int? = null,
)
