/*
 * Describes one recent-read entry: manga fields plus the section id, page, name and title. Every
 * property defaults to zero or null, so the class can be built with no arguments.
 */
package com.soltetia.cartoon.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeRecentReadSectionItemBean (
    var mangaName: String? = null,
    var mangaCoverimageUrl: String? = null,
    var mangaPicimageUrl: String? = null,
    var mangaId: Int = 0,
    var mangaNewestContent: String? = null,
    var mangaIsOver: Int = 0,
    var sectionId: Int = 0,
    var sectionPage: Int = 0,
    var sectionApppage: Int = 0,
    var sectionName: String? = null,
    var sectionTitle: String? = null
) : Parcelable
