/*
 * Collects the results of separate detail-page requests into one value. Each field defaults to
 * null, except the comment total, which defaults to 0.
 */
package com.soltetia.cartoon.entity

import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.bean.GetRecommendBean
import com.soltetia.cartoon.bean.reward.RewardSettingsBean

/**
 * @Description: 详情数据转换
 */
data class DetailZipEntity(
    val getDetailEntity: GetDetailEntity? = null,
    val hotComments: List<HotCommentEntity>? = null,
    val rewardSettingsBean: RewardSettingsBean? = null,
    val commentTotal: Int = 0,
    val authorMangasEntity: AuthorMangasEntity? = null,
    val getRecommendBean: GetRecommendBean? = null,
    val getMangaPromotionBean: GetMangaPromotionBean? = null
) {
    // Names the detail adapter reads the fields by.
    val detail: GetDetailEntity? = getDetailEntity
    val hotCommentList: List<HotCommentEntity>? = hotComments
    /**
     * These alias vals sit outside the constructor, so equals, hashCode, toString and componentN
     * ignore them. copy computes them again from the new constructor values.
     */
    val commentCount: Int = commentTotal
    val recommendBean: GetRecommendBean? = getRecommendBean
    val mangaPromotionBean: GetMangaPromotionBean? = getMangaPromotionBean
}
