/*
 * Builds the update section of the home screen. It holds a ViewPager with two
 * HomeUpdateItemFragment pages and a MagicIndicator tab bar that stays in sync with the pager for
 * both taps and swipes. initView first moves the tab bar below the status bar, then configures the
 * indicator, then attaches the pages and selects the second one. The tab titles and the page list
 * are kept in the same order, so tab i always drives page i. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.soltetia.cartoon.fragments.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.home.HomeUpdateFragmentAdapter
import com.soltetia.cartoon.base.BaseFragment
import com.soltetia.cartoon.databinding.FragmentHomeUpdateBinding
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * desc :    首页-更新
 */
class HomeUpdateFragment : BaseFragment() {

    /**
     * The order must match the fragment list in initFragments, where index 0 is the new-shelf page
     * and index 1 is the newest page. getCount also reads the size of this array.
     */
    private val tabTitleArray = arrayOf("最新上架", "最新更新")
    private var _binding: FragmentHomeUpdateBinding? = null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView, so
     * callers such as the tab click listener must run only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeUpdateBinding.inflate(inflater, container, false)
        view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_update
    }

    override fun init() {
    }

    override fun initView(view: View?) {
        // 设置TabTopBar顶部距离
        val topHeight = ScreenUtils.getStatusBarHeight(activity) + resources.getDimensionPixelSize(R.dimen.space_50)
        (binding.clTopTab.layoutParams as RelativeLayout.LayoutParams).topMargin = topHeight
        initMagicIndicator()
        initFragments()
    }

    override fun initListeners() {
    }

    private fun initFragments() {
        val fragments = listOf(
            HomeUpdateItemFragment.create(HomeUpdateItemFragment.TYPE_NEW_SHELF),
            HomeUpdateItemFragment.create(HomeUpdateItemFragment.TYPE_NEWEST),
        )
        binding.let {
            // childFragmentManager ties the lifecycles of both pages to this fragment rather than
            // to the activity.
            it.viewPager.adapter = HomeUpdateFragmentAdapter(childFragmentManager, fragments)
            // Index 1 opens on the TYPE_NEWEST page, which is the second tab, not the first.
            it.viewPager.currentItem = 1
        }
    }

    private fun initMagicIndicator() {
        binding.magicIndicator.let {
            val commonNavigator = CommonNavigator(getActivity())
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitleArray.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    val lineWidth = indicator.resources.getDimension(R.dimen.space_1)
                    val lineHeight = indicator.resources.getDimension(R.dimen.space_36)
                    // The pill fills the tab height minus one space_1 at the top and at the
                    // bottom. For example, with space_36 = 108px and space_1 = 3px, the line is
                    // 102px tall. A radius of half the height (51px) gives fully round ends, and
                    // yOffset shifts it by 3px.
                    indicator.lineHeight = lineHeight - 2 * lineWidth
                    indicator.roundRadius = indicator.lineHeight / 2
                    indicator.yOffset = lineWidth
                    indicator.setColors(ContextCompat.getColor(activity, R.color.color_ff7224_ffcd52))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = ClipPagerTitleView(context)
                    titleView.text = tabTitleArray[index]
                    val startPadding = titleView.resources.getDimensionPixelSize(R.dimen.space_16)
                    val endPadding = titleView.resources.getDimensionPixelSize(R.dimen.space_12)
                    // The larger space_16 padding goes on the outer edge of each tab: the start
                    // side for the first tab and the end side for the second. The inner sides get
                    // space_12.
                    if (index == 0) {
                        titleView.setPadding(startPadding, 0, endPadding, 0)
                    } else {
                        titleView.setPadding(endPadding, 0, startPadding, 0)
                    }
                    // getDimension returns the resource in pixels, and that pixel value is what
                    // textSize receives here.
                    titleView.textSize = titleView.resources.getDimension(R.dimen.text_size_14)
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_ff7224_ffcd52))
                    // The clip color is used for the part of the title covered by the moving
                    // indicator. Both colors come from resources, and the text color is the same
                    // one used for the indicator.
                    titleView.setClipColor(ContextCompat.getColor(activity, R.color.color_ffffff_333333))
                    titleView.setOnClickListener {
                        // A tap only switches the pager page; the indicator then follows through
                        // the ViewPagerHelper binding.
                        binding.viewPager.currentItem = index
                    }
                    return titleView
                }
            }
            it.navigator = commonNavigator
            // Forwards the pager's scroll and selection callbacks to the indicator, so the pill
            // slides along with swipes.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        }
    }

    /**
     * newInstance and create both return a new fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = create()

        @JvmStatic
        fun create() = HomeUpdateFragment()
    }
}
