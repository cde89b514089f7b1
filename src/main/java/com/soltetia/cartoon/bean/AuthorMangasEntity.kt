/*
 * Wraps a nullable list of AuthorManga entries that defaults to null.
 */
package com.soltetia.cartoon.bean

data class AuthorMangasEntity (
    val mangas: List<AuthorManga>? = null
)
