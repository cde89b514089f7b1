/*
 * Holds one manga update entry as mutable fields; every constructor parameter has a default, so
 * the class also gets a no-argument constructor on the JVM.
 */
package com.soltetia.cartoon.bean.home

class HomeUpdateItemBean(
    var mangaName: String? = null,
    var mangaCoverimageUrl: String? = null,
    var mangaTheme: String? = null,
    var mangaId: Int = 0,
    var mangaAuthor: String? = null,

    /**
     * 更新content
     */
    var mangaNewestContent: String? = null,
    var sectionIsNewest: Int = 0,
    var mangaNewsectionId: Int = 0,
    var mangaIsOver: Int = 0,
    var mangaNewestTime: String? = null,
    var collectCounts: Int = 0
)
