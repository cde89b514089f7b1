/*
 * Shows manga in a multi-column grid whose slots are filled column by column, three entries to a
 * column. convert ignores the row-ordered item it is handed. It remaps that item's position
 * through getNewItemData, then binds the remapped entry's rank label, texts, up to two tags and
 * picture.
 */
package com.soltetia.cartoon.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.ModularMangaSectionBean.MangaSectionItem
import com.soltetia.cartoon.common.image.loadImage
import com.soltetia.cartoon.config.AppConfig

/**
 * 首页多列下拉样式
 */
class HomeMultipleColumnAdapter(private val spanCount: Int) :
    BaseQuickAdapter<MangaSectionItem, BaseViewHolder>(R.layout.item_home_multiple_column) {
    /**
     * Both branches reduce to index / spanCount + (index % spanCount) * 3. For example, with
     * spanCount 3, positions 0 to 5 map to data indices 0, 3, 6, 1, 4, 7, and any index past data
     * returns null.
     */
    fun getNewItemData(index: Int): MangaSectionItem? {
        val i = index + 1
        //按行排列的位置换算成按列排列（每列3个）的数据下标
        val newIndex = if (i % spanCount != 0) {
            i / spanCount + index % spanCount * 3
        } else {//整除
            i / spanCount - 1 + index % spanCount * 3
        }
        //防止下标越界
        return if (newIndex >= 0 && data.size > newIndex) {
            getItem(newIndex)
        } else {
            null
        }
    }

    override fun convert(holder: BaseViewHolder, item: MangaSectionItem) {
        // Bind data comes from the remapped entry, so the slot shows the column-ordered item
        // rather than item.
        val newItemData = getNewItemData(getItemPosition(item))

        // Tags are space-separated, and only the first two are used; a missing tag hides its view.
        val tags = newItemData?.mangaTags?.split(" ")
        val tag1 = tags?.getOrNull(0)
        val tag2 = tags?.getOrNull(1)
        // The elvis binds tighter than in, so a null logo type counts as 0. Types 1 to 5 pick a
        // label from MANGA_LOGO_LABELS (type 3 gives the label at index 2); any other type shows
        // the hot description instead.
        val rankNum = if (newItemData?.mangaLogoType ?: 0 in 1..5) {
            //从1开始的数字，由于标签是从0开始，减1
            val level = (newItemData?.mangaLogoType ?: 1) - 1
            with(AppConfig.MANGA_LOGO_LABELS) {
                if (level >= 0 && size > level) {
                    get(level)
                } else {
                    null
                }
            }

        } else {
            newItemData?.mangaHotDesc
        }
        holder.setText(R.id.tv_rank_num, rankNum)
            .setText(R.id.tv_title, newItemData?.mangaName)
            .setText(R.id.tv_sub_title, newItemData?.mangaContent)
            .setText(R.id.tv_tag1, tag1)
            .setText(R.id.tv_tag2, tag2)
            .setVisible(R.id.tv_rank_num, !rankNum.isNullOrEmpty())
            .setGone(R.id.tv_tag1, tag1.isNullOrEmpty())
            .setGone(R.id.tv_tag2, tag2.isNullOrEmpty())
        var image = holder.getView<ImageView>(R.id.iv_image)
        loadImage(image, newItemData?.mangaPicimageUrl, image)
    }
}
