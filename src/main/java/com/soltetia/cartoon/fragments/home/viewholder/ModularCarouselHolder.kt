/*
 * Binds a home carousel section: a pager shows the section's items as cards, and two text views
 * below it mirror the name and content of the current page. Each bindView call builds a fresh
 * adapter, opens on the middle page, and keeps the text in step through a page-change listener
 * that calls resetBottomData.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.home.HomeCarousePagerAdapter
import com.soltetia.cartoon.bean.ModularMangaSectionBean
import com.soltetia.cartoon.common.transformer.PagerCardTransformer
import com.soltetia.cartoon.entity.HomeMangaSectionEntity
import com.soltetia.cartoon.extensions.dpToPxInt

/**
 * Desc:主页轮播
 */
class ModularCarouselHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mViewPager: ViewPager? = itemView.findViewById<View>(R.id.viewPager) as? ViewPager
    private val mTvTitle: TextView? = itemView.findViewById<View>(R.id.tv_title) as? TextView
    private val mTvSubTitle: TextView? = itemView.findViewById<View>(R.id.tv_sub_title) as? TextView

    fun bindView(entity: HomeMangaSectionEntity?) {
        val adapter = HomeCarousePagerAdapter(entity?.list, entity?.isSupportFastRead ?: false)
        mViewPager?.let {
            it.adapter = adapter
            it.pageMargin = 18.dpToPxInt()
            it.offscreenPageLimit = 3
            it.setPageTransformer(true, PagerCardTransformer())
            // Starting on the middle page lets the user swipe both ways; with 5 items, 5 / 2 gives
            // index 2.
            val currentPosition = adapter.count / 2
            it.currentItem = currentPosition
            // The listener only fires on later page changes, so the text for the first page shown
            // is set here by hand.
            resetBottomData(adapter.getItemBean(currentPosition))
            it.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    resetBottomData(adapter.getItemBean(position))
                }
            })
        }
    }

    fun resetBottomData(itemBean: ModularMangaSectionBean.MangaSectionItem?) {
        mTvTitle?.text = itemBean?.mangaName
        mTvSubTitle?.text = itemBean?.mangaContent
    }
}
