/*
 * Binds a recently read manga: the title, a subtitle of the section name and newest content joined
 * by a slash, and a cover with only its top corners rounded by 4.
 */
package com.soltetia.cartoon.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.home.HomeRecentReadSectionItemBean
import com.soltetia.cartoon.common.image.loadImage
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 首页最近阅读
 */
class HomeRecentReadAdapter() :
    BaseQuickAdapter<HomeRecentReadSectionItemBean, BaseViewHolder>(R.layout.item_home_recent_read) {
    override fun convert(holder: BaseViewHolder, item: HomeRecentReadSectionItemBean) {
        holder.setText(R.id.tv_title, item?.mangaName)
            .setText(R.id.tv_sub_title, (item?.sectionName ?: "") + "/" + (item?.mangaNewestContent ?: ""))
        var image = holder.getView<ImageView>(R.id.iv_image)
        //圆角
        loadImage(
            image,
            item?.mangaCoverimageUrl,
            image,
            corner = 4,
            cornerType = RoundedCornersTransformation.CornerType.TOP
        )
    }
}
