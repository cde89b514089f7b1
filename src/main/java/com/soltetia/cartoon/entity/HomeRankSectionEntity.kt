/*
 * Home section holding a mutable, nullable list of rank section beans.
 */
package com.soltetia.cartoon.entity

import com.soltetia.cartoon.bean.home.HomeRankSectionBean

class HomeRankSectionEntity(var list: ArrayList<HomeRankSectionBean>? = null) : HomeBaseEntity()
