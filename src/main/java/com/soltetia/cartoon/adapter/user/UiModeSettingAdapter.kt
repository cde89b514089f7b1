/*
 * Lists UI mode choices and highlights the one whose mode equals mModeState. That row shows
 * iv_status and uses the first title color; the other rows hide the icon and use the second color.
 * Changing mModeState triggers no redraw.
 */
package com.soltetia.cartoon.adapter.user

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R

class UiModeSettingAdapter(var mModeState: Int) : BaseQuickAdapter<UiModeItem, BaseViewHolder>(
    R.layout.item_mode_setting
) {

    override fun convert(holder: BaseViewHolder, item: UiModeItem) {
        val selected = mModeState == item.mode
        val colorId = if (selected) R.color.color_231c0a_a7a49d else R.color.color_a7a49d_787878

        holder.setText(R.id.tv_title, item.title)
            .setVisible(R.id.iv_status, selected)
            .setTextColor(R.id.tv_title, ContextCompat.getColor(context, colorId))

    }

}
