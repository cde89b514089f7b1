/*
 * Drives an endless-looking ViewPager carousel of manga covers. getCount reports Int.MAX_VALUE
 * whenever the list has items, and getItemBean folds each page position back onto the list with a
 * modulo. instantiateItem inflates a page, loads its cover with 4-unit rounded corners, wires the
 * click and adds the page to the container. destroyItem removes that same view again. The
 * supportFastRead flag chooses between opening quick read and opening the detail screen.
 */
package com.soltetia.cartoon.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.activities.QuickReadActivity
import com.soltetia.cartoon.bean.ModularMangaSectionBean.MangaSectionItem
import com.soltetia.cartoon.common.image.loadImage

/**
 * 首页轮播图
 */
class HomeCarousePagerAdapter(
    var list: ArrayList<MangaSectionItem>? = null,
    var supportFastRead: Boolean
) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the inflated page view itself as the key object, so a plain
        // equality check matches a view to its page.
        return view == any
    }

    //条目总数 无穷大
    override fun getCount(): Int {
        // An empty or null list yields 0 pages, so the pager never asks getItemBean for a
        // position.
        return if (list.isNullOrEmpty()) {
            0
        } else {
            Int.MAX_VALUE
        }
    }

    fun getItemBean(position: Int): MangaSectionItem? {
        // Example: position 7 with 3 items maps to index 7 % 3 = 1; when list is null the whole
        // call is null.
        return list?.get(position % (list?.size ?: 1))
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val contentView =
            LayoutInflater.from(container.context).inflate(R.layout.item_home_carouse_image, container, false)
        var image = contentView.findViewById<ImageView>(R.id.iv_image)
        //圆角
        val itemBean = getItemBean(position)

        loadImage(image, itemBean?.mangaCoverimageUrl, image, corner = 4)
        image?.setOnClickListener {
            if (supportFastRead) {
                // A missing item falls back to manga id 0.
                QuickReadActivity.startQuickRead(it?.context, itemBean?.mangaId ?: 0)
            } else {
                DetailActivity.intoActivity(it?.context, itemBean?.mangaId ?: 0)
            }
        }

        container.addView(contentView)
        return contentView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
