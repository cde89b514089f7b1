/*
 * Shows one ranking section as horizontally swiped pages of five items, with a dot indicator and a
 * dimmed, partly shown page. newInstance stores the section in the arguments, and init reads it
 * into bean. initView builds the adapter and pager layout manager, wires the scroll and page
 * listeners and styles the indicator. It then calls lazyLoadData, which slices the items into
 * pages. indicatorPage holds the selected page: page selection writes it, and the layout manager,
 * adapter and indicator read it.
 */
package com.soltetia.cartoon.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.home.HomeRankListAdapter
import com.soltetia.cartoon.base.BaseFragment
import com.soltetia.cartoon.bean.home.HomeRankSectionBean
import com.soltetia.cartoon.bean.home.HomeRankSectionItemBean
import com.soltetia.cartoon.common.utils.AppLogger
import com.soltetia.cartoon.common.view.recyclerview.ViewPagerLayoutManager
import com.soltetia.cartoon.databinding.FragmentHomeRankItemBinding
import com.soltetia.cartoon.extensions.dpToPx
import kotlin.jvm.JvmStatic

/**
 * 首页全网排行榜item
 */
class HomeRankItemFragment : BaseFragment() {

    companion object {
        const val KEY_DATA = "key_data"

        @JvmStatic
        fun newInstance(bean: HomeRankSectionBean?): HomeRankItemFragment {
            val args = Bundle()
            args.putParcelable(KEY_DATA, bean)
            val fragment = HomeRankItemFragment()
            fragment.arguments = args
            return fragment
        }

        //透明度
        const val MAX_ALPHA = 1.0f
        const val MIN_ALPHA = 0.4f
    }

    private var bean: HomeRankSectionBean? = null
    private var binding: FragmentHomeRankItemBinding? = null
    /**
     * Each entry is one page, a subList view of the section's items. The list is cleared in
     * onDestroyView so that a rebuilt view does not append the same pages a second time.
     */
    private val dataList: MutableList<List<HomeRankSectionItemBean>> = ArrayList()
    /**
     * Held by the fragment, not the view, so a recreated view restores the last selected page in
     * initView.
     */
    private var indicatorPage = 0
    private lateinit var listAdapter: HomeRankListAdapter

    override fun getLayoutId() = R.layout.fragment_home_rank_item

    override fun init() {
        bean = arguments?.getParcelable(KEY_DATA)
    }

    override fun initListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeRankItemBinding.inflate(inflater, container, false)
        view = binding?.root
        return view
    }

    override fun initView(view: View?) {
        //列表初始化
        listAdapter = HomeRankListAdapter()
        val layoutManager = ViewPagerLayoutManager(getActivity(), RecyclerView.HORIZONTAL)
        binding?.recyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A var because the idle branch reuses it as the position to dim.
                    var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    AppLogger.debug("newState: $newState, firstVisibleItemPosition: $firstVisibleItemPosition, lastVisibleItemPosition: $lastVisibleItemPosition")
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            // While the list moves, both edge items return to full opacity, so a
                            // page dimmed at the last rest does not stay faded mid-scroll.
                            layoutManager.findViewByPosition(firstVisibleItemPosition)?.alpha =
                                MAX_ALPHA
                            layoutManager.findViewByPosition(lastVisibleItemPosition)?.alpha =
                                MAX_ALPHA
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstCompletelyVisibleItemPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            AppLogger.debug("firstCompletelyVisibleItemPosition: $firstCompletelyVisibleItemPosition")
                            // At rest, the item that is only partly shown gets dimmed. If the
                            // first visible item is fully shown, the partial one is the last
                            // visible item. If only one item is visible, no item is dimmed.
                            if (firstVisibleItemPosition == firstCompletelyVisibleItemPosition) {
                                //未露全，半透明
                                if (lastVisibleItemPosition != firstCompletelyVisibleItemPosition) {
                                    firstVisibleItemPosition = lastVisibleItemPosition
                                } else {
                                    firstVisibleItemPosition = RecyclerView.NO_POSITION
                                }
                            }
                            // Example: items 2 and 3 are visible. If 2 is fully shown, 3 is
                            // dimmed. If 3 is fully shown, 2 stays the target and is dimmed. If
                            // neither is fully shown, 2 is dimmed.
                            layoutManager.findViewByPosition(firstVisibleItemPosition)?.alpha =
                                MIN_ALPHA
                        }
                    }
                }
            })
        }
        layoutManager.setOnPagerChangeListener(object : ViewPagerLayoutManager.DefaultPagerChangeListener() {
            // Selecting a page updates indicatorPage, moves the indicator dot and marks the page
            // in the adapter. notifyDataSetChanged rebinds every page, so the old selection is
            // redrawn as well.
            override fun onPageSelected(position: Int, isLastItem: Boolean) {
                super.onPageSelected(position, isLastItem)
                indicatorPage = position
                binding?.indicatorView?.onPageSelected(position)
                listAdapter.selectPosition = position
                listAdapter.notifyDataSetChanged()
            }
        })
        layoutManager.checkCount = 2
        // Seeds the layout manager and adapter with the remembered page before lazyLoadData fills
        // the list.
        layoutManager.currentPosition = indicatorPage
        listAdapter.selectPosition = indicatorPage

        binding?.indicatorView?.apply {
            setSliderColor(
                activity.resources.getColor(R.color.color_e4e4e4_333333),
                activity.resources.getColor(R.color.color_ffcd52)
            )
            setSliderWidth(8f.dpToPx())
            setSliderHeight(8f.dpToPx())
            setSlideMode(0)
            setIndicatorStyle(0)
        }

        // Runs last, so the adapter, layout manager and indicator are all set up before pages are
        // added.
        lazyLoadData()
    }

    override fun onDestroyView() {
        dataList.clear()
        super.onDestroyView()
    }

    private fun lazyLoadData() {
        //分页处理，一页5个
        bean?.items?.run {
            // Ceiling division: 12 items give 12 / 5 + 1 = 3 pages and 10 items give 2. An empty
            // list gives 0, so the loop below never runs.
            val pageNum = if (this.size % 5 == 0) {
                this.size / 5
            } else {
                this.size / 5 + 1
            }
            var fromIndex = 0
            for (i in 1..pageNum) {
                // The last page ends at the list size; for 12 items the slices are 0–5, 5–10 and
                // 10–12.
                val toIndex = if (i == pageNum) {
                    this.size
                } else {
                    5 * i
                }
                dataList.add(this.subList(fromIndex, toIndex))
                fromIndex = toIndex
            }
            listAdapter.setList(dataList)
            binding?.indicatorView?.run {
                setPageSize(pageNum)
                notifyDataChanged()
                // Selecting indicatorPage again after notifyDataChanged keeps the dot on the
                // remembered page.
                onPageSelected(indicatorPage)
            }
        }
    }
}
