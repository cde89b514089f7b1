/*
 * Feeds a ViewPager an endless carousel of privilege pages built from list. getCount reports
 * Int.MAX_VALUE for a non-empty list, and getItemBean and getRealIndex fold any page position back
 * into the list with a modulo. instantiateItem inflates and fills a new page on every call and
 * adds it to the container, and destroyItem removes it again, so no page view is kept or reused.
 */
package com.soltetia.cartoon.adapter.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.soltetia.cartoon.R
import com.soltetia.cartoon.bean.user.VipPrivilegeItemBean
import com.soltetia.cartoon.common.image.loadImageWithOptions
import com.soltetia.cartoon.common.utils.AppUtils

class VipPrivilegePagerAdapter(var list: List<VipPrivilegeItemBean>? = null) : PagerAdapter() {
    /**
     * Position wraps by list size. For example, with 3 items, page 7 shows item 7 % 3 = 1.
     */
    private fun getItemBean(position: Int): VipPrivilegeItemBean? {
        return list?.let { it[position % it.size] }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    // Endless carousel: a non-empty list reports an effectively unlimited page count
    override fun getCount(): Int {
        return list?.let {
            if (it.isNotEmpty()) {
                Int.MAX_VALUE
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Maps a pager position to a list index. A null list falls back to divisor 1, so every
     * position maps to 0.
     */
    fun getRealIndex(position: Int): Int {
        return position % (list?.size ?: 1)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Each page's key object is the inflated view itself, so a page matches only its own view.
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = (LayoutInflater.from(container.context).inflate(
            R.layout.item_vip_privilege_carouse,
            container,
            false
        ).apply {
            val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            val tvTitle = findViewById<TextView>(R.id.tv_title)!!
            val tvContent = findViewById<TextView>(R.id.tv_content)!!
            val ivImage = findViewById<ImageView>(R.id.iv_image)

            // Icon and image take extra numeric arguments to loadImageWithOptions; only the icon's
            // URL depends on night mode.
            val itemBean = getItemBean(position)
            tvTitle.text = itemBean?.title
            tvContent.text = itemBean?.content

            if (AppUtils.isNightMode(context)) {
                ivIcon.loadImageWithOptions(
                    itemBean?.darkIconUrl,
                    ivIcon,
                    1
                )
            } else {
                ivIcon.loadImageWithOptions(
                    itemBean?.iconUrl,
                    ivIcon,
                    1
                )
            }
            ivImage.loadImageWithOptions(
                itemBean?.imageUrl,
                ivImage,
                4,
                10
            )
        })
        container.addView(view)
        return view
    }
}
