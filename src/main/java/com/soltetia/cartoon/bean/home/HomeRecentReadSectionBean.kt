/*
 * Holds a recent-read section of the home screen as Parcelable data, with header fields and a
 * nullable list of entries.
 */
package com.soltetia.cartoon.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeRecentReadSectionBean (
    var icon: String? = null,
    var title: String? = null,
    var showMore: Int = 0,
    var moreTitle: String? = null,
    var items: List<HomeRecentReadSectionItemBean>? = null,
    var showFastRead: Int = 0
) : Parcelable
