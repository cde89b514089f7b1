/*
 * Carries nullable manga and chapter identifiers for a chapter comment, each defaulting to null.
 */
package com.soltetia.cartoon.bean.event

data class CartoonChapterCommentEventBean(
    var mangaName: String? = null,
    var mangaId: Int? = null,
    var chapterName: String? = null,
    var chapterId: Long? = null
)
