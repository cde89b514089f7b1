/*
 * Binds the home ranking section. Each ranking entry becomes a fragment page in a view pager, and
 * a tab strip above the pager shows the entries' titles. bindView refills the title list and pages
 * and then calls initMagicIndicator, which builds a navigator that reads that list and links it to
 * the pager. The titles must therefore be filled before the navigator is built. A more button
 * opens the full ranking screen.
 */
package com.soltetia.cartoon.fragments.home.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.soltetia.cartoon.R
import com.soltetia.cartoon.base.adapter.BaseFragmentStateAdapter
import com.soltetia.cartoon.entity.HomeRankSectionEntity
import com.soltetia.cartoon.fragments.home.HomeRankItemFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 主页排行榜
 */
class ModularRankListHolder(var activity: Activity, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mViewPager = itemView.findViewById<ViewPager>(R.id.viewPager)
    private val mMagicIndicator = itemView.findViewById<MagicIndicator>(R.id.magicIndicator)
    private val mIvMore = itemView.findViewById<View>(R.id.iv_more)
    /**
     * Shared by bindView, which refills it, and the navigator adapter, which reads its size for
     * the tab count and its entries for the labels.
     */
    private val tabTitleArray = mutableListOf<String>()

    fun bindView(fragment: Fragment, entity: HomeRankSectionEntity?) {
        // Clearing first keeps titles from an earlier bind of this recycled holder out of the new
        // tabs.
        tabTitleArray.clear()
        val fragments = mutableListOf<Fragment>()
        entity?.list?.forEachIndexed { _, bean ->
            fragments.add(HomeRankItemFragment.newInstance(bean))
            // Every entry adds a page, but a title is added only when the entry has one.
            bean?.title?.let { rankMenuText -> tabTitleArray.add(rankMenuText) }
        }
        // Pages are held by the host fragment's child fragment manager, so they are tied to that
        // fragment rather than to the activity.
        mViewPager?.adapter = BaseFragmentStateAdapter(fragment.childFragmentManager, fragments, 0)
        initMagicIndicator()
        mIvMore?.setOnClickListener(RankMoreClickListener)
    }

    private fun initMagicIndicator() {
        mMagicIndicator?.navigator = CommonNavigator(activity).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabTitleArray.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // Exact mode draws the line at the fixed width set below instead of the
                        // title's width. Using half the line height as the radius rounds its ends.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = resources.getDimension(R.dimen.space_24)
                        lineHeight = resources.getDimension(R.dimen.space_6)
                        roundRadius = lineHeight / 2
                        yOffset = resources.getDimension(R.dimen.space_16)
                        setColors(ContextCompat.getColor(activity, R.color.color_ff7224_ff9692))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return RankTabTitleView(context, index, context, index).apply {
                        text = tabTitleArray[index]
                        typeface = Typeface.DEFAULT_BOLD
                        normalColor = ContextCompat.getColor(activity, R.color.color_a7a49d)
                        selectedColor = ContextCompat.getColor(activity, R.color.color_231c0a)
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Tapping a tab moves the pager; the binding below then moves the
                                // indicator and tab selection to match.
                                mViewPager?.currentItem = index
                            }
                        })
                    }
                }
            }
        }
        // Links the pager's scrolling and selection to the indicator, so swipes update the tab
        // strip.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }
}
