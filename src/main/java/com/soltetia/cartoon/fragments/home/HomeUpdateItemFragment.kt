/*
 * Shows one paged list of update entries, whose kind is set by the type that create stores in the
 * arguments. The first onResume triggers a refresh. Pull-to-refresh reloads from offset 0, and
 * load-more requests the next 10 entries starting at the current list size; both go through
 * MangaApi.getUpdate. Scroll direction and scroll state changes are posted on the page_event_home
 * bus, and tapping an entry opens DetailActivity for its manga id.
 */
package com.soltetia.cartoon.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.adapter.home.HomeUpdateListAdapter
import com.soltetia.cartoon.base.BaseFragment
import com.soltetia.cartoon.bean.home.HomeUpdateBean
import com.soltetia.cartoon.bean.home.HomeUpdateItemBean
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.databinding.FragmentHomeUpdateItemBinding
import com.soltetia.cartoon.entity.ScrollInfo
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zyyoona7.itemdecoration.RecyclerViewDivider

/**
 * desc :    首页-更新-列表
 */
class HomeUpdateItemFragment : BaseFragment() {

    /**
     * Passed to MangaApi.getUpdate. init sets it from the arguments and falls back to 0, which
     * equals TYPE_NEWEST.
     */
    private var type: Int = 0
    /**
     * Every use of this binding goes through a safe call, so code that runs without a view does
     * nothing instead of throwing.
     */
    private var binding: FragmentHomeUpdateItemBinding? = null
    private lateinit var listAdapter: HomeUpdateListAdapter
    /**
     * Offset of the latest request: 0 on refresh, or the adapter's item count on load more.
     */
    private var index = 0
    /**
     * This flag is set once and never cleared. Only the first onResume of this instance loads
     * data, and later resumes keep the list as it is.
     */
    private var loadData = false
    /**
     * Direction from the latest onScrolled delta, sent with every scroll state change. It starts
     * as true.
     */
    private var mScrollUp: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeUpdateItemBinding.inflate(inflater, container, false)
        view = binding?.root
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_update_item
    }

    override fun init() {
        type = arguments?.getInt(KEY_TYPE) ?: 0
    }

    override fun onResume() {
        super.onResume()
        // 设置ViewPager默认不加载，当可见时才加载
        if (!loadData) {
            loadData = true
            this.lazyLoadData()
        }
    }

    override fun initView(view: View?) {
        listAdapter = HomeUpdateListAdapter()
        binding?.swipeTarget?.let {
            it.adapter = listAdapter
            val divider = RecyclerViewDivider.b()
                .c(ContextCompat.getColor(activity, R.color.color_f4f4f4_2c2c2c))
                .n()
                .d(it.resources.getDimensionPixelSize(R.dimen.space_4))
                .b()
            divider.addTo(it)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Each scroll state change is broadcast together with the direction from the
                    // most recent onScrolled call.
                    LiveEventBus.get<Any>("page_event_home")
                        .post(ScrollInfo(mScrollUp, newState))
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A dy of 0 or more counts as up, so a zero delta keeps the value true.
                    mScrollUp = dy >= 0
                }
            })
        }
    }

    override fun initListeners() {
        binding?.swipeToLoadLayout?.let {
            it.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    lazyLoadData(true)
                }
            })
            it.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    lazyLoadData(false)
                }
            })
        }
        // If the item is not a HomeUpdateItemBean, or it has no id, DetailActivity is opened with
        // id 0.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? HomeUpdateItemBean
            DetailActivity.intoActivity(activity, item?.mangaId ?: 0)
        }
    }

    private fun lazyLoadData(isRefresh: Boolean = true) {
        // For example, with 20 entries shown, load more asks for 10 items starting at offset 20. A
        // refresh always starts at 0.
        index = if (isRefresh) 0 else listAdapter.data.size
        MangaApi.getUpdate(index, 10, type, object : MHRCallbackListener<HomeUpdateBean>() {
            // Clears both the refreshing and the loading-more state, whichever gesture started the
            // request.
            override fun onOver() {
                super.onOver()
                binding?.swipeToLoadLayout?.let {
                    it.isRefreshing = false
                    it.isLoadingMore = false
                }
            }

            override fun onSuccess(result: HomeUpdateBean?) {
                super.onSuccess(result)
                // A refresh replaces the list content, while load more appends the new page and
                // skips a null one.
                if (isRefresh) {
                    listAdapter.setList(result?.mangas)
                } else {
                    result?.mangas?.let {
                        listAdapter.addData(it)
                    }
                }
            }
        })
    }

    companion object {
        const val KEY_TYPE = "key_type"
        const val TYPE_NEWEST = 0       // 最新更新
        const val TYPE_NEW_SHELF = 1    // 最新上架

        @JvmStatic
        fun newInstance(type: Int) = create(type)

        @JvmStatic
        fun create(type: Int = TYPE_NEWEST): HomeUpdateItemFragment {
            return HomeUpdateItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                }
            }
        }
    }
}
