/*
 * Groups nullable identifiers and two coin amounts; none of the fields has a default.
 */
package com.soltetia.cartoon.bean

data class WebActivityBean(
        var ayId:String?,
        var ayName:String?,
        var orderId:String?,
        var mangaId:String?,
        var payMangaCoinAmount:Int?,
        var payGiftCoinAmount:Int?
)
