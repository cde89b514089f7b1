/*
 * Binds a VIP promotion row. bindView shows or hides the cl_vip block and fills the title and
 * button text. It then attaches two shared listeners: a tap on the block goes to
 * OpenVipActivityClickListener, and a tap on the button goes to RechargeClickListener.
 */
package com.soltetia.cartoon.adapter.recharge

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soltetia.cartoon.R

class OpenVipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mVipView: View = itemView.findViewById<View>(R.id.cl_vip)!!
    private val mTvOpenVipTitle = itemView.findViewById<TextView>(R.id.tv_open_vip_title)!!
    private val mTvOpenVipButton = itemView.findViewById<TextView>(R.id.tv_open_vip_button)!!

    fun bindView(needShowView: Boolean, openVipTitle: String?, openVipButtonText: String?) {

        mVipView.visibility = if (needShowView) View.VISIBLE else View.GONE
        mTvOpenVipTitle.text = openVipTitle
        mTvOpenVipButton.text = openVipButtonText

        mVipView.setOnClickListener(OpenVipActivityClickListener.instance)
        mTvOpenVipButton.setOnClickListener(RechargeClickListener.instance)
    }
}
