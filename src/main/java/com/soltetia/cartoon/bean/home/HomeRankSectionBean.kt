/*
 * Holds one ranked section of the home screen as parcelable data: its header fields, rank ids and
 * a nullable list of entries.
 */
package com.soltetia.cartoon.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeRankSectionBean (
    var id: Int = 0,
    var icon: String? = null,
    var title: String? = null,
    var showMore: Int = 0,
    var moreTitle: String? = null,
    var rankType: Int = 0,
    var rankCategoryId: Int = 0,
    var items: List<HomeRankSectionItemBean>? = null
) : Parcelable
