/*
 * Home section holding a mutable, nullable list of manga section items.
 */
package com.soltetia.cartoon.entity

import com.soltetia.cartoon.bean.ModularMangaSectionBean

class HomeMangaSectionEntity(var list: ArrayList<ModularMangaSectionBean.MangaSectionItem>? = null) : HomeBaseEntity()
