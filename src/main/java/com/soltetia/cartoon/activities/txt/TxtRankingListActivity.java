/*
 * Shows a paged ranking of books, filtered by gender channel, rank type and category. initView
 * binds the views and calls initData, which configures load-more paging and the list, then makes
 * the first request with the category tabs rebuilt. getRank is the single loader: it either
 * restarts from offset zero or appends the next page, and sends the current channelType, rankType
 * and categoryId. It also keeps a cached response per channel, whose category version goes with
 * the request, and it rebuilds the category tabs when asked. Tapping the gender icon, a left-hand
 * rank button or a top category tab changes those fields and calls getRank again.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.RankingListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.txt.TxtGetRankBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TxtRankingListActivity extends BaseActivity {

    /**
     * The three rank kinds; onBtnClick sends the same values, 1, 2 and 4, as rankType.
     */
    private final int BESTSELLER_LIS = 1;
    private final int READING_LIST = 2;
    private final int COLLECTION_LIST = 4;
    private ImageView mLeftBtnIv;
    private HorizontalScrollView mTopNavigationHsv;
    private LinearLayout mNavigationLl;
    private ImageView mGenderChannelIv;
    private TextView mBestsellerLisTv;
    private TextView mReadingListTv;
    private TextView mCollectionListTv;
    private RefreshLayout refreshLayout;
    private TextView mRankingListDescribe;
    private RecyclerView mRecyclerView;
    /**
     * Filled by setTopNavigation with the categories behind the current tabs, in tab order.
     */
    private List<TxtGetRankBean.Category> mCategorys = new ArrayList<>();
    /**
     * Paging offset and page size. A load-more sets start to the number of books already shown,
     * e.g. 9 after the first full page, so the server is asked for the next 9.
     */
    private int start = 0;
    private int limit = 9;
    /**
     * Passed to rankingListAdapter. getRank clears it on a fresh load and appends to it on each
     * successful page.
     */
    private List<TxtGetRankBean.Book> list;
    private List<TxtGetRankBean.Category> categorysList;
    private RankingListAdapter rankingListAdapter;
    /**
     * Starts from the app's current channel mode; the gender toggle later sets it to 1 or 2.
     */
    private int channelType = AppConfig.ChannelManager.CURRENT_MODE;
    /**
     * Stays 0 for the first load and becomes 1, 2 or 4 once a rank button or the gender icon is
     * used.
     */
    private int rankType = 0;
    private int categoryId = 0;
    /**
     * Category versions last read from each channel's cached response; they stay empty until a
     * cached response exists for that channel.
     */
    private String boyCategoryVersion = "";
    private String girlCategoryVersion = "";
    /**
     * Channel currently shown. initData sets it from the app's channel mode, and the gender icon
     * flips it.
     */
    private boolean isBoyChannel = true;
    /**
     * Cached response loaded for the channel of the latest request; onSuccess falls back to its
     * categories when the server sends none.
     */
    TxtGetRankBean txtGetRankBean;

    /**
     * isSelectGender asks for the category tabs to be rebuilt from the response, and isLoadMore
     * appends the next page instead of restarting. A fresh load empties the list and refreshes the
     * adapter before the request, so the old rows disappear at once.
     */
    private void getRank(final boolean isSelectGender, final boolean isLoadMore) {
        if (isLoadMore) {
            start = list.size();
        } else {
            start = 0;
            list.clear();
            rankingListAdapter.notifyDataSetChanged();
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("start", "" + start);
        requestParams.put("limit", "" + limit);
        requestParams.put("channelType", "" + channelType);
        requestParams.put("rankType", "" + rankType);
        requestParams.put("categoryId", "" + categoryId);
        // Captured before the request so the callbacks cache and read data for the channel the
        // request was made for, even if the gender icon is tapped while it is in flight.
        final boolean reqBoyChannel = isBoyChannel;
        MangaApi.getBookRankByParams(requestParams, new MHRCallbackListener<TxtGetRankBean>() {
            @Override
            public Map<String, Object> onAsyncPreParams() {
                // Adds the requesting channel's category version to the parameters; the value is
                // whatever that field holds when this hook runs.
                Map<String, Object> params = super.onAsyncPreParams();
                if (reqBoyChannel) {
                    params.put("categoryVersion", boyCategoryVersion);
                } else {
                    params.put("categoryVersion", girlCategoryVersion);
                }
                return params;
            }

            @Override
            public TxtGetRankBean onAsyncPreRequest() {
                // Loads the requesting channel's cached response and remembers its category
                // version; the method returns null in every case.
                showCircularProgress();
                if (reqBoyChannel) {
                    txtGetRankBean = CartoonCache.getBoyRankBook();

                    if (txtGetRankBean != null) {
                        boyCategoryVersion = txtGetRankBean.getCategoryVersion();
                    }
                } else {
                    txtGetRankBean = CartoonCache.getGirlRankBook();
                    if (txtGetRankBean != null) {
                        girlCategoryVersion = txtGetRankBean.getCategoryVersion();
                    }
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(TxtGetRankBean result) {
                // Only a response that carries categories replaces the channel's cache. An answer
                // without categories leaves the older copy, and its version, in place.
                if (result != null && !StringUtils.isListEmpty(result.getCategorys())) {
                    if (reqBoyChannel) {
                        CartoonCache.saveBoyRankBook(result);
                    } else {
                        CartoonCache.saveGirlRankBook(result);
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onCustomException(String exceptionCode, String exceptionMsg) {
                dismissCircularProgress();
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(TxtGetRankBean result) {
                dismissCircularProgress();
                // Tabs are rebuilt from the response's categories, or from the cached copy when
                // the response has none. With neither, setTopNavigation gets an empty list and
                // hides the tab bar.
                if (isSelectGender) {
                    categorysList.clear();
                    if (result.getCategorys() != null && result.getCategorys().size() > 0) {
                        categorysList.addAll(result.getCategorys());
                    } else {
                        if (txtGetRankBean != null) {
                            categorysList.addAll(txtGetRankBean.getCategorys());
                        }
                    }
                    setTopNavigation(categorysList);
                }

                if (isLoadMore) {
                    // An empty page ends the load-more animation as no more data.
                    // setNoMoreData(false) then resets that state, so a later pull can still ask
                    // for another page.
                    if (result == null || result.getBooks().size() <= 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (result == null) {
                    return;
                }
                // Appends the page and hands the whole list to the adapter; for a fresh load the
                // list was already emptied in getRank.
                list.addAll(result.getBooks());
                rankingListAdapter.notifyAdapter(list);
            }
        });
    }

    private void initData() {
        // Mode 1 is treated as the boy channel; any other value selects the girl channel.
        if (AppConfig.ChannelManager.CURRENT_MODE == 1) {
            isBoyChannel = true;
            mGenderChannelIv.setImageResource(R.mipmap.icon_ranking_list_boy);
        } else {
            isBoyChannel = false;
            mGenderChannelIv.setImageResource(R.mipmap.icon_ranking_list_girl);
        }

        mRankingListDescribe.setText(R.string.twenty_four_hour_sales_ranking);
        // Pull-to-refresh is off, so load-more is the only gesture. The content cannot be touched
        // while a page loads, and load-more does not fire when the rows do not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRank(false, true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Guard against adding a second spacing decoration if this runs again.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(
                    0,
                    0,
                    (int) getResources().getDimension(R.dimen.space_8),
                    (int) getResources().getDimension(R.dimen.space_8)
            ));
        }
        list = new ArrayList<>();
        categorysList = new ArrayList<>();
        rankingListAdapter = new RankingListAdapter(TxtRankingListActivity.this, list);
        mRecyclerView.setAdapter(rankingListAdapter);
        // First load: rebuilds the category tabs and starts at offset 0 with rankType 0 and
        // categoryId 0.
        getRank(true, false);
    }

    public static void intoActivity(Context mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, TxtRankingListActivity.class);
        mContext.startActivity(intent);
    }

    public static void intoActivity(Context mContext, String title) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(mContext, TxtRankingListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_ranking_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Bolds the label and shows the indicator only for the tab at position, then scrolls the bar
     * so that tab's centre sits at the screen centre. Example: a tab at left 700 with width 120
     * has its centre at 760. On a 1080-wide screen the offset is 540, so the bar scrolls to 220. A
     * negative target near the start is clamped to 0 by HorizontalScrollView.
     */
    private void setHeadView(int position) {
        int left = 0;
        int width = 0;
        for (int i = 0; i < mNavigationLl.getChildCount(); i++) {
            View mView = mNavigationLl.getChildAt(i);
            View view = mView.findViewById(R.id.rl_nav_indicator);
            TextView tv = (TextView) mView.findViewById(R.id.tv_label);
            if (i == position) {
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                view.setVisibility(View.VISIBLE);
                left = mView.getLeft();
                width = mView.getWidth();
            } else {
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                view.setVisibility(View.INVISIBLE);
            }
        }

        //设置HorizontalScrollView滚动到居中位置
        int mScrollX = left + width / 2;
        int mOffset = ManhuarenApplication.getScreenWidth() / 2;
        mTopNavigationHsv.smoothScrollTo(mScrollX - mOffset, 0);
    }

    /**
     * Resets all three rank buttons to a white background and normal weight before the chosen one
     * is highlighted.
     */
    private void setLeftNavigationButtonBg() {
        mBestsellerLisTv.setBackgroundResource(R.color.white);
        mReadingListTv.setBackgroundResource(R.color.white);
        mCollectionListTv.setBackgroundResource(R.color.white);
        mBestsellerLisTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mReadingListTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mCollectionListTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    /**
     * Rebuilds the tab bar from scratch, with one inflated item per category and the first tab
     * highlighted. Tapping a tab highlights it, stores that category's id and restarts the list
     * from offset 0 without rebuilding the tabs. A list that StringUtils.isListEmpty reports as
     * empty hides the bar.
     */
    private void setTopNavigation(final List<TxtGetRankBean.Category> categorys) {
        mNavigationLl.removeAllViews();
        mCategorys.clear();
        if (!StringUtils.isListEmpty(categorys)) {
            for (int i = 0; i < categorys.size(); i++) {
                TxtGetRankBean.Category category = categorys.get(i);
                mCategorys.add(category);
                // Copied into a final local so each click listener keeps its own index.
                final int position = i;
                View view = LayoutInflater.from(TxtRankingListActivity.this).inflate(R.layout.txt_ranking_list_top_navigation_item, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_label);
                tv.setText(StringUtils.toNonNullString(category.getCategoryName()));
                if (i == 0) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    View mView = view.findViewById(R.id.rl_nav_indicator);
                    mView.setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHeadView(position);
                        categoryId = categorys.get(position).getCategoryId();
                        getRank(false, false);
                    }
                });
                mNavigationLl.addView(view);
            }
            mTopNavigationHsv.setVisibility(View.VISIBLE);
        } else {
            mTopNavigationHsv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Each call creates a new listener, but all of them dispatch on the clicked view's id in
        // the same switch.
        mLeftBtnIv.setOnClickListener(onBtnClick());
        mGenderChannelIv.setOnClickListener(onBtnClick());
        mBestsellerLisTv.setOnClickListener(onBtnClick());
        mReadingListTv.setOnClickListener(onBtnClick());
        mCollectionListTv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mTopNavigationHsv = (HorizontalScrollView) findViewById(R.id.hsv_top_navigation);
        mNavigationLl = (LinearLayout) findViewById(R.id.ll_navigation);
        mGenderChannelIv = (ImageView) findViewById(R.id.iv_gender_channel);
        mBestsellerLisTv = (TextView) findViewById(R.id.tv_bestseller_lis);
        mReadingListTv = (TextView) findViewById(R.id.tv_reading_list);
        mCollectionListTv = (TextView) findViewById(R.id.tv_collection_list);
        mRankingListDescribe = (TextView) findViewById(R.id.tv_ranking_list_describe);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        initData();
    }

    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //返回
                    case R.id.iv_left_btn:
                        finish();
                        break;
                    //男女标签切换
                    case R.id.iv_gender_channel:
                        // Switching gender resets the category filter and the rank type, then
                        // reloads with the tabs rebuilt for the new channel. The fall-through
                        // below then highlights the bestseller button.
                        isBoyChannel = !isBoyChannel;
                        if (isBoyChannel) {
                            mGenderChannelIv.setImageResource(R.mipmap.icon_ranking_list_boy);
                            channelType = 1;
                            rankType = 1;
                            categoryId = 0;
                            getRank(true, false);
                        } else {
                            mGenderChannelIv.setImageResource(R.mipmap.icon_ranking_list_girl);
                            channelType = 2;
                            rankType = 1;
                            categoryId = 0;
                            getRank(true, false);
                        }
                        //无break，继续执行热销榜的选中逻辑

                    //左边上面热销榜
                    case R.id.tv_bestseller_lis:
                        // This case is also reached after the gender toggle. In that path rankType
                        // ends as 1 and only the reload already begun is kept.
                        mRankingListDescribe.setText(R.string.twenty_four_hour_sales_ranking);
                        setLeftNavigationButtonBg();
                        mBestsellerLisTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        mBestsellerLisTv.setBackgroundResource(R.color.color_FFD43E);
                        rankType = 1;
                        if (v.getId() != R.id.iv_gender_channel) {
                            getRank(false, false);
                        }
                        break;
                    // Each rank button sets its description and highlight, then restarts the list
                    // from offset 0 while keeping the current category.
                    case R.id.tv_reading_list:
                        mRankingListDescribe.setText(R.string.reading_index_ranking_of_this_month);
                        setLeftNavigationButtonBg();
                        mReadingListTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        mReadingListTv.setBackgroundResource(R.color.color_FFD43E);
                        rankType = 2;
                        getRank(false, false);
                        break;
                    case R.id.tv_collection_list:
                        mRankingListDescribe.setText(R.string.collection_index_ranking_of_this_month);
                        setLeftNavigationButtonBg();
                        mCollectionListTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        mCollectionListTv.setBackgroundResource(R.color.color_FFD43E);
                        rankType = 4;
                        getRank(false, false);
                        break;
                }
            }
        };
    }
}
