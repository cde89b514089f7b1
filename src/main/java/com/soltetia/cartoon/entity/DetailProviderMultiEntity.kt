/*
 * Carries one row of a multi-type detail list. viewType selects the row kind, and every payload
 * defaults to null (the count to 0), so a row can be built with only the fields its type needs.
 * The providers read the data through the alias properties.
 */
package com.soltetia.cartoon.entity

import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.bean.MangaRecommendBean
import com.soltetia.cartoon.bean.reward.RewardSettingsBean

data class DetailProviderMultiEntity(
    val viewType: Int = 0,
    val getDetailEntity: GetDetailEntity? = null,  // 详情数据
    val hotCommentEntity: HotCommentEntity? = null, // 热评
    val rewardSettingsBean: RewardSettingsBean? = null,  // 打赏设置
    val commentTotal: Int = 0,  // 评论总数
    val authorMangasEntity: AuthorMangasEntity? = null,  // 作者作品推荐
    val mangaRecommendList: List<MangaRecommendBean>? = null,  // 漫画推荐列表
    val mangaRecommendBean: MangaRecommendBean? = null,  // 漫画推荐
    val getMangaPromotionBean: GetMangaPromotionBean? = null,  // 漫画促销
) {

    // Names the providers read the fields by.
    val detail: GetDetailEntity? = getDetailEntity
    /**
     * As body properties, these aliases are left out of equals, hashCode and toString, and copy()
     * recomputes them from the new constructor values.
     */
    val hotCommentValue: HotCommentEntity? = hotCommentEntity
    val rewardSettingsValue: RewardSettingsBean? = rewardSettingsBean
    val commentCount: Int = commentTotal
    val recommendList: List<MangaRecommendBean>? = mangaRecommendList
    val mangaRecommend: MangaRecommendBean? = mangaRecommendBean
    val promotion: GetMangaPromotionBean? = getMangaPromotionBean

    fun getViewTypeValue(): Int = viewType

    companion object {
        /**
         * Row kinds 1 to 7 for viewType; the default viewType of 0 matches none of them.
         */
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
        const val VIEW_TYPE_THREE = 3
        const val VIEW_TYPE_FOUR = 4
        const val VIEW_TYPE_FIVE = 5
        const val VIEW_TYPE_SIX = 6
        const val VIEW_TYPE_SEVEN = 7
    }
}
