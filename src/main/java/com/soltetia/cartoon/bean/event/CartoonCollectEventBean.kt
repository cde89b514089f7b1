/*
 * Holds a manga's name, id, collect type and status, each nullable.
 */
package com.soltetia.cartoon.bean.event

data class CartoonCollectEventBean(
    var mangaName: String? = null,
    var mangaId: Int? = null,
    var collectType: Int? = null,
    var collectStatus: Int? = null
)
