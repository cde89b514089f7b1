/*
 * Describes one entry in a ranked section. @Parcelize generates the Parcelable code, and every
 * field defaults to zero or null.
 */
package com.soltetia.cartoon.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeRankSectionItemBean (
    var mangaName: String? = null,
    var mangaCoverimageUrl: String? = null,
    var mangaPicimageUrl: String? = null,
    var mangaId: Int = 0,
    var mangaIntro: String? = null,
    var mangaNewestContent: String? = null,
    var mangaIsOver: Int = 0,
    var mangaHot: Int = 0
) : Parcelable
