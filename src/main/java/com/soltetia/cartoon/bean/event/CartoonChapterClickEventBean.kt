/*
 * Carries nullable manga and chapter details for a chapter click, each defaulting to null.
 */
package com.soltetia.cartoon.bean.event

data class CartoonChapterClickEventBean(
    var mangaName: String? = null,
    var mangaId: Int? = null,
    var chapterName: String? = null,
    var chapterId: Long? = null,
    var chapterSort: Int? = null
)
