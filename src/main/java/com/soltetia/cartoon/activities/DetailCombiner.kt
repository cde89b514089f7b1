/*
 * Zip function for the detail screen that packs six request results into one DetailZipEntity. Its
 * parameter order must match the order of the sources passed to the zip call.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.bean.reward.RewardSettingsBean
import com.soltetia.cartoon.entity.DetailZipEntity
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.HotCommentEntity

import java.util.ArrayList

import rx.functions.Func6

// Merges the results of the detail page requests into one entity.
object DetailCombiner : Func6<GetDetailEntity?, ArrayList<HotCommentEntity>?, RewardSettingsBean?, Int?, AuthorMangasEntity?, GetMangaPromotionBean?, DetailZipEntity?> {


    override fun call(detail : GetDetailEntity?,
               comments : ArrayList<HotCommentEntity>?,
               authorMangas: RewardSettingsBean?,
               commentTotal: Int?,attachCartoon: AuthorMangasEntity?,getMangaPromotion: GetMangaPromotionBean?):DetailZipEntity {
        // commentTotal!! throws if the count source emits null, so that source must always emit a
        // number. The third argument is the RewardSettingsBean despite its parameter name, and the
        // sixth constructor slot is always null.
        return DetailZipEntity(detail, comments, authorMangas, commentTotal!!, attachCartoon, null, getMangaPromotion)
    }

}
