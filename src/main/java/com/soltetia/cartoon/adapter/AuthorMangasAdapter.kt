/*
 * Binds AuthorManga items into fixed-width cards, each showing a name, a cover image loaded from a
 * URL and a completion badge. The width is set once for each view holder, so convert only fills in
 * the content.
 */
package com.soltetia.cartoon.adapter

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.AuthorManga
import com.soltetia.cartoon.common.utils.StringUtils
import com.soltetia.cartoon.config.NightModeUtils
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils

//作者漫画
class AuthorMangasAdapter :
    BaseQuickAdapter<AuthorManga, BaseViewHolder>(R.layout.item_detail_manga, null) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val itemView = viewHolder.itemView
        val layoutParams = itemView.layoutParams
        // Each card is 34% of the screen width. For example, a 1080 px screen gives 367 px (367.2
        // truncated), so about three cards fit across one screen width.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.34F).toInt()
    }

    override fun convert(helper: BaseViewHolder, item: AuthorManga) {
        helper.setText(R.id.tv_cartoon_name, item.mangaName)
        NightModeUtils.applyNightAlpha(context, helper.getView<ImageView>(R.id.iv_cartoon_pic))
        helper.getView<SimpleDraweeView>(R.id.iv_cartoon_pic).setImageURI(Uri.parse(
            StringUtils.toNonNullString(
                item.mangaPicimageUrl
            )
        ))
        // The badge shows only when mangaIsOver equals 1. A null or any other value hides it.
        helper.setVisible(
            R.id.iv_is_over,
            item.mangaIsOver != null && item.mangaIsOver == 1
        )
    }

}
