/*
 * Builds the detail screen as one grid list of mixed rows. getData turns a combined
 * DetailZipEntity into rows tagged with the numeric types 1 to 7, getItemType reads each row's
 * type back, and the registered providers draw the rows. DetailSpanSizeLookup gives type 6 rows a
 * single grid cell and every other row the full width. A second getData overload builds only the
 * recommendation block (title, up to six cards, trailing spacer) from a GetRecommendBean.
 */
package com.soltetia.cartoon.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.soltetia.cartoon.adapter.provider.detail.BottomSpaceProvider
import com.soltetia.cartoon.adapter.provider.detail.CommentAdProvider
import com.soltetia.cartoon.adapter.provider.detail.DetaiCommentProvider
import com.soltetia.cartoon.adapter.provider.detail.DetailTopProvider
import com.soltetia.cartoon.adapter.provider.detail.AuthorMiddleProvider
import com.soltetia.cartoon.adapter.provider.detail.MangaCardProvider
import com.soltetia.cartoon.adapter.provider.detail.RecommendTitleProvider
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import com.soltetia.cartoon.entity.DetailZipEntity
import com.soltetia.cartoon.bean.GetRecommendBean

class DetailAdapter2 : BaseProviderMultiAdapter<DetailProviderMultiEntity>() {

    /**
     * The span lookup is attached first, then seven providers are registered; getData emits rows
     * of the seven types 1 to 7.
     */
    init {
        setGridSpanSizeLookup()
        addItemProvider(DetailTopProvider())
        addItemProvider(CommentAdProvider())
        addItemProvider(DetaiCommentProvider())
        addItemProvider(AuthorMiddleProvider())
        addItemProvider(RecommendTitleProvider())
        addItemProvider(MangaCardProvider())
        addItemProvider(BottomSpaceProvider())

    }

    /**
     * The row entity carries its own type value, so the type passed when a row is built in
     * getData, not its position, selects how it is drawn.
     */
    override fun getItemType(data: List<DetailProviderMultiEntity>, position: Int): Int {
        return data[position].getViewTypeValue()
    }

    fun setGridSpanSizeLookup() {
        setGridSpanSizeLookup(DetailSpanSizeLookup)
    }


    //设置详情页数据
    fun getData(zipEntity: DetailZipEntity): MutableList<DetailProviderMultiEntity> {
        // Returns an empty list when detail is null, because every row here is built inside that
        // check. Rows are added in this order: header (1), hot comments (3 or 2), author block
        // (4), and then the recommendation block only when mangas is non-empty.
        val dataList = ArrayList<DetailProviderMultiEntity>()
        //添加头部信息
        if (zipEntity.detail != null) {
            dataList.add(
                DetailProviderMultiEntity(
                    1,
                    zipEntity.detail, null,
                    zipEntity.rewardSettingsBean, zipEntity.commentCount,
                    zipEntity.authorMangasEntity, null, null
                    , zipEntity.mangaPromotionBean
                )
            )
            //添加评论
            if (zipEntity.hotCommentList != null && zipEntity.hotCommentList.isNotEmpty()) {
                for (commentData in zipEntity.hotCommentList) {
                    // Comment entries whose viewType is 2 become ad rows of type 3. Every other
                    // value becomes a normal comment row of type 2. Both kinds carry the detail
                    // and the comment, with a comment count of 0.
                    when (commentData.viewType) {
                        2 -> {
                            //广告类型
                            dataList.add(
                                DetailProviderMultiEntity(
                                    3,
                                    zipEntity.detail,
                                    commentData,
                                    null,
                                    0,
                                    null,
                                    null,
                                    null, null
                                )
                            )
                        }
                        else -> {
                            dataList.add(
                                DetailProviderMultiEntity(
                                    2,
                                    zipEntity.detail,
                                    commentData,
                                    null,
                                    0,
                                    null,
                                    null,
                                    null, null
                                )
                            )
                        }
                    }
                }
            }
            //作者信息
            dataList.add(
                DetailProviderMultiEntity(
                    4,
                    zipEntity.detail, null,
                    zipEntity.rewardSettingsBean, zipEntity.commentCount,
                    zipEntity.authorMangasEntity, null, null, null
                )
            )
            //推荐标题
            if (zipEntity.recommendBean != null && zipEntity.recommendBean.mangas != null && zipEntity.recommendBean.mangas.isNotEmpty()) {


                // The title row receives the whole mangas list. For example, 10 recommendations
                // give one title row, six card rows (indices 0 to 5) and one spacer row, so this
                // block never exceeds eight rows.
                dataList.add(
                    DetailProviderMultiEntity(
                        5,
                        zipEntity.detail, null,
                        zipEntity.rewardSettingsBean, zipEntity.commentCount,
                        zipEntity.authorMangasEntity, zipEntity.recommendBean.mangas, null, null
                    )
                )
                //推荐数据，最多6条
                for (index in zipEntity.recommendBean.mangas.indices) {
                    // The loop walks every index, but only the first six add a card. Each card row
                    // carries both the full list and its own item.
                    if (index < 6) {
                        dataList.add(
                            DetailProviderMultiEntity(
                                6,
                                zipEntity.detail, null,
                                zipEntity.rewardSettingsBean, zipEntity.commentCount,
                                zipEntity.authorMangasEntity, zipEntity.recommendBean.mangas,
                                zipEntity.recommendBean.mangas[index], null
                            )
                        )
                    }
                }

                // The type 7 spacer closes the recommendation block and carries no data.
                dataList.add(
                    DetailProviderMultiEntity(
                        7,
                        null, null, null, 0, null, null, null, null
                    )
                )

            }
        }
        return dataList
    }

    //设置详情页数据,最底部的混合推荐数据
    fun getData(recommendData: GetRecommendBean?): MutableList<DetailProviderMultiEntity>? {
        // Returns null, not an empty list, when the bean is null, mangas is null or mangas is
        // empty, so callers must check the result before appending it.
        if (recommendData != null && recommendData.mangas != null && recommendData.mangas.isNotEmpty()) {
            val dataList = ArrayList<DetailProviderMultiEntity>()
            //推荐标题
            dataList.add(
                DetailProviderMultiEntity(
                    5, null,
                    null, null, 0, null, recommendData.mangas, null, null
                )
            )
            //推荐数据，最多6条
            for (index in recommendData.mangas.indices) {
                // This uses the same six-card limit as the first overload, but these rows carry no
                // detail, author or reward data, only the recommendation list and the item.
                if (index < 6) {
                    dataList.add(
                        DetailProviderMultiEntity(
                            6, null, null,
                            null, 0, null, recommendData.mangas, recommendData.mangas[index], null
                        )
                    )
                }
            }
            dataList.add(
                DetailProviderMultiEntity(
                    7, null,
                    null, null, 0, null, null, null, null
                )
            )

            return dataList
        }

        return null
    }


}
