/*
 * Pairs a nullable list of update entries with a limit that starts at 10.
 */
package com.soltetia.cartoon.bean.home

//最近更新-更新卡片
class HomeUpdateBean {
    var mangas: List<HomeUpdateItemBean>? = null

    var limit = 10
}
