/*
 * Home section holding one nullable recent-read bean, which defaults to null.
 */
package com.soltetia.cartoon.entity

import com.soltetia.cartoon.bean.home.HomeRecentReadSectionBean

class HomeRecentReadSectionEntity(var data: HomeRecentReadSectionBean? = null) : HomeBaseEntity()
