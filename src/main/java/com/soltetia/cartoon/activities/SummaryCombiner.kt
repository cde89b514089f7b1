/*
 * Zip function for the five-source detail request. It builds the same DetailZipEntity as
 * DetailCombiner but leaves the reward slot empty.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.entity.DetailZipEntity
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.HotCommentEntity

import java.util.ArrayList

import rx.functions.Func5

// Same as DetailCombiner, without the reward settings.
object SummaryCombiner : Func5<GetDetailEntity?, ArrayList<HotCommentEntity>?, Int?, AuthorMangasEntity?, GetMangaPromotionBean?, DetailZipEntity?> {

    override fun call(detail : GetDetailEntity?,
               comments : ArrayList<HotCommentEntity>?,
               commentTotal: Int?,attachCartoon: AuthorMangasEntity?,getMangaPromotion: GetMangaPromotionBean?):DetailZipEntity {
        // commentTotal!! throws if the count source emits null. The reward and sixth slots are
        // always null.
        return DetailZipEntity(detail, comments, null, commentTotal!!, attachCartoon, null, getMangaPromotion)
    }

}
