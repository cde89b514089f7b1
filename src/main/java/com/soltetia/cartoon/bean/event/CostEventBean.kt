/*
 * Carries one payment's order number, manga and chapter ids, source, coin, gift-coin and coupon
 * amounts, video flag, entry type and description, all defaulting to null.
 */
package com.soltetia.cartoon.bean.event

data class CostEventBean(
    var payOrderNo: String? = null,
    var mangaId: Int? = null,
    var chapterId: Long? = null,
    var chapterIds: String? = null,
    var paySource: Int? = null,
    var payMangaCoinAmount: Int? = null,
    var payGiftCoinAmount: Int? = null,
    var payCouponCount: Int? = null,
    var payVideo: Boolean? = null,
    var payEnterType: Int? = null,
    var payDesc: String? = null
)
