/*
 * Shows a paged list of text books filtered by channel and category options, with each option
 * group drawn as a horizontal row of tappable labels in a collapsing header. getCategoryBook
 * builds the request from the filter fields; its callback caches the response per channel,
 * replaces or appends the book list, and on the first load or a refresh rebuilds the label rows
 * from the returned category groups. Tapping a label updates one filter field, rewrites the folded
 * summary text and requests the first page again. As the app bar collapses, a small summary bar
 * grows in and tapping it expands the header again.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.AllClassifyAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.txt.TxtGetCategoryBookBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melsavex.ad.comm.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 分类activity
 */
public class TxtAllClassifyActivity extends BaseActivity {
    /**
     * Label built for the category passed in by intent; clicked once after the first header build
     * so that category is applied as a filter.
     */
    private View mPerformView;
    private LinearLayout mClassifyRootLl;
    //分类跳转需要
    private String intentCategoryId = "";
    /**
     * Category type passed by intent, with -1 meaning none was given; it must match a label's type
     * for mPerformView to be set.
     */
    private int intentCategoryType = -1;

    //筛选
    private int channel = AppConfig.Channel.CURRENT_MODE;
    /**
     * Offset of the next page; set to 0 for a new query and to the current list size for
     * load-more.
     */
    private int start = 0;
    /**
     * Page size sent with every request.
     */
    private int limit = 9;
    /**
     * Category versions read from the per-channel cache and sent as categoryVersion; channel 2
     * uses the girl value, any other channel the boy value.
     */
    private String boyCategoryVersion = "";
    private String girlCategoryVersion = "";
    /**
     * Current filter values sent with every request; 0 is the value used when a channel switch
     * resets them.
     */
    private int categoryId;
    private int wordsType;
    private int status;
    private int payType;
    private int sort;

    /**
     * Display names of the chosen options, joined by setSelectCategorysItem into the folded
     * summary; after normalizing, each one except the channel is empty or starts with " · ".
     */
    private String channelSelectName = "";
    private String categorySelectName = "";
    private String statusSelectName = "";
    private String payTypeSelectName = "";
    private String sortSelectName = "";

    //view
    private AppBarLayout appBarlayout;
    private SmartRefreshLayout refreshLayout;
    private List<TxtGetCategoryBookBean.Book> list;
    private List<TxtGetCategoryBookBean.Category> categorysList;
    private AllClassifyAdapter allClassifyAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mNavigationFoldLl;
    private ImageView mLeftBtnIv;
    private ImageView mNavigationArrowIv;
    private TextView mNavigationFoldContentTv;
    /**
     * Bean last read from the channel cache; its categories fill the header when a response brings
     * none.
     */
    TxtGetCategoryBookBean txtGetRankBean;
    /**
     * Full height in pixels of the folded summary bar.
     */
    private int navigationHeight = 150;
    /**
     * Vertical offset from the previous app bar callback, used to tell the scroll direction.
     */
    private int offset;
    /**
     * True until the first successful response, which builds the header and fires the intent
     * click.
     */
    private boolean isFirst = true;

    /**
     * Opens the screen with a category preset: categoryType and categoryId pick the label to click
     * after loading, and channelType picks the starting channel.
     */
    public static void intoActivity(Context context, String categoryId, int categoryType, int channelType) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("channelType", channelType);
        intent.setClass(context, TxtAllClassifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on a channel with no preset category.
     */
    public static void intoActivity(Context context, int channelType) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("channelType", channelType);
        intent.setClass(context, TxtAllClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_all_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Binds the views and the collapse behavior, then reads the intent before initData so the
     * first request uses the passed channel.
     */
    @Override
    protected void initView() {
        mLeftBtnIv = findViewById(R.id.iv_left_btn);
        TextView mTitle_tv = findViewById(R.id.tv_title);
        mTitle_tv.setVisibility(View.VISIBLE);
        mTitle_tv.setText("全部");
        mClassifyRootLl = findViewById(R.id.ll_classify_root);
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The guard stops a second spacing decoration from stacking if this runs again on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(0, 0,
                    (int) getResources().getDimension(R.dimen.space_8),
                    (int) getResources().getDimension(R.dimen.space_8)));
        }
        mNavigationFoldLl = findViewById(R.id.ll_navigation_fold);
        mNavigationArrowIv = findViewById(R.id.iv_navigation_arrow);
        mNavigationFoldContentTv = findViewById(R.id.tv_navigation_fold_content);
        appBarlayout = findViewById(R.id.app_bar_layout);
        appBarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a header at least as tall as the bar, the bar grows in step with the
                // collapse: for a 600 px header scrolled to -300, alpha is 300/600*255 = 127 and
                // the height is 150/600*300 = 75 px.
                if (mClassifyRootLl.getHeight() >= navigationHeight) {
                    int alpha = (int) ((Math.abs(verticalOffset) / (float) mClassifyRootLl.getHeight()) * 255);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    mNavigationFoldLl.setAlpha(alpha);
                    mNavigationArrowIv.setAlpha(alpha);
                    float scale = ((float) navigationHeight / (float) mClassifyRootLl.getHeight());
                    setNavigationFoldHeight((int) (scale * (Math.abs(verticalOffset))));
                } else {
                    // For a short header the bar snaps instead: a larger offset than before means
                    // the header is expanding, so the bar hides; otherwise it shows at full
                    // height.
                    if (verticalOffset > offset) {
                        setNavigationFoldHeight(0);
                    } else {
                        setNavigationFoldHeight(navigationHeight);
                    }
                }
                // Pull-to-refresh works only while the header is fully expanded, so the pull
                // gesture does not compete with collapsing it.
                if (verticalOffset == 0) {
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(false);
                    }
                }
                offset = verticalOffset;
            }
        });

        if (getIntent() != null) {
            intentCategoryId = getIntent().getStringExtra("categoryId");
            intentCategoryType = getIntent().getIntExtra("categoryType", -1);
            // The intent channel defaults to 1, which replaces the AppConfig default whenever an
            // intent exists.
            channel = getIntent().getIntExtra("channelType", 1);
        }
        initData();
    }

    /**
     * Both the back button and the folded summary bar share one click handler that branches on the
     * view id.
     */
    @Override
    protected void initListener() {
        mLeftBtnIv.setOnClickListener(onBtnClick());
        mNavigationFoldLl.setOnClickListener(onBtnClick());

    }

    /**
     * Sets up refresh and load-more, creates the list that the adapter shares, and starts the
     * first request.
     */
    private void initData() {
        // Content is blocked while a refresh or load is running, so no label taps happen while
        // list is being rewritten.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off until the items fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCategoryBook(true, false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCategoryBook(false, true, true);
            }
        });
        // The adapter receives this same list instance, so each later clear or addAll is followed
        // by notifyAdapter to redraw it.
        list = new ArrayList<>();
        categorysList = new ArrayList<>();
        allClassifyAdapter = new AllClassifyAdapter(this, list);
        mRecyclerView.setAdapter(allClassifyAdapter);
        getCategoryBook(false, false, true);
    }

    /**
     * btn 点击事件
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_left_btn) {
                    finish();
                } else if (i == R.id.ll_navigation_fold) {
                    if (appBarlayout != null) {
                        appBarlayout.setExpanded(true);
                    }
                }
            }
        };
    }

    /**
     * Requests one page with the current filters; isRefresh and isLoadMore decide which refresh
     * indicator to finish and whether the page replaces or extends list, and isNetWork only
     * changes whether onAsyncPreRequest hands back the cached bean.
     */
    private void getCategoryBook(final boolean isRefresh, final boolean isLoadMore, boolean isNetWork) {
        // Load-more continues from the current size: with 9 books loaded, start is 9 and limit is
        // 9.
        if (isLoadMore) {
            start = list.size();
        } else {
            start = 0;
        }
        RequestParams p = new RequestParams();
        // Every value is sent as a string, so unset filters go out as "0".
        p.put("start", "" + start);
        p.put("limit", "" + limit);
        p.put("channel", "" + channel);
        p.put("categoryId", "" + categoryId);
        p.put("wordsType", "" + wordsType);
        p.put("status", "" + status);
        p.put("payType", "" + payType);
        p.put("sort", "" + sort);
        // The channel is captured at request time so the cache and version used in the callbacks
        // belong to this request, even if the user switches channel before it returns.
        final int reqChannel = channel;
        MangaApi.getCategoryBook(p, new MHRCallbackListener<TxtGetCategoryBookBean>() {

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                if (reqChannel == 2) {
                    params.put("categoryVersion", girlCategoryVersion);
                } else {
                    params.put("categoryVersion", boyCategoryVersion);
                }
                return params;
            }

            @Override
            public TxtGetCategoryBookBean onAsyncPreRequest() {
                // Reads the channel's cached bean and records its version before deciding what to
                // return, so the version field is updated on every call.
                if (reqChannel == 2) {
                    txtGetRankBean = CartoonCache.getGirlAllCategoryBook();
                    if (txtGetRankBean != null) {
                        girlCategoryVersion = txtGetRankBean.getCategoryVersion();
                    }
                } else {
                    txtGetRankBean = CartoonCache.getBoyAllCategoryBook();
                    if (txtGetRankBean != null) {
                        boyCategoryVersion = txtGetRankBean.getCategoryVersion();
                    }
                }
                // The cached bean is returned only when all three flags are false; every call in
                // this class passes isNetWork as true.
                if (isRefresh || isLoadMore || isNetWork) {
                    return null;
                }
                return txtGetRankBean;

            }

            @Override
            public void onAsyncPreSuccess(TxtGetCategoryBookBean txtBookShelfInfoBean) {
                // Only responses that carry category groups are cached, so a cached bean always
                // has categories to fall back on.
                if (txtBookShelfInfoBean != null && !StringUtils.isEmptyList(txtBookShelfInfoBean.getCategorys())) {
                    if (reqChannel == 2) {
                        CartoonCache.saveGirlAllCategoryBook(txtBookShelfInfoBean);
                    } else {
                        CartoonCache.saveBoyAllCategoryBook(txtBookShelfInfoBean);
                    }
                }
            }

            // On a failed or rejected request the list is left as it was and only the spinner and
            // the indicator matching the request kind are stopped.
            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onPreExecute() {
                // Load-more uses the footer indicator, so the full-screen spinner is shown only
                // for first loads, refreshes and filter changes.
                if (!isLoadMore) {
                    showCircularProgress();
                }
            }

            @Override
            public void onCustomException(String resultCode, String resultMsg) {
                dismissCircularProgress();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(TxtGetCategoryBookBean result, boolean isCache) {
                dismissCircularProgress();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {

                    // An empty page ends load-more with the no-more-data state, then clears that
                    // flag so later pulls can still try again; list is not touched.
                    if (result == null || result.getBooks() == null || result.getBooks().size() < 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                } else {
                    // Any request that is not load-more replaces the list, so a filter change
                    // starts from an empty list before the new page is added.
                    list.clear();
                }
                if (result == null) {
                    allClassifyAdapter.notifyAdapter(list);
                    noDataShow();
                    return;
                }
                //加载子分类数据
                if (isFirst || isRefresh) {
                    categorysList.clear();
                    if (result.getCategorys() != null && result.getCategorys().size() > 0) {
                        categorysList.addAll(result.getCategorys());
                    } else {
                        if (txtGetRankBean != null) {
                            categorysList.addAll(txtGetRankBean.getCategorys());
                        }
                    }
                    setHeadSubCategorys(categorysList);
                }
                // Cleared after the header build so the intent click in setHeadSubCategorys is
                // scheduled only once.
                isFirst = false;
                if (result.getBooks() != null) {
                    list.addAll(result.getBooks());
                }
                allClassifyAdapter.notifyAdapter(list);
            }
        });
    }

    /**
     * Replaces all label rows with one row per category group that has subcategories; empty groups
     * add no row.
     */
    private void setHeadSubCategorys(List<TxtGetCategoryBookBean.Category> categorysList) {
        if (categorysList == null || categorysList.size() <= 0) {
            return;
        }
        if (mClassifyRootLl != null) {
            mClassifyRootLl.removeAllViews();
        }
        for (int i = 0; i < categorysList.size(); i++) {
            addCategoryLabel(categorysList.get(i).getSubCategorys());
        }

        // Only on the first build, after a 100 ms delay, clicks the intent's label on the UI
        // thread so its layout and click handler are in place; the timer cancels itself after that
        // one run.
        if (isFirst) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPerformView != null) {
                                mPerformView.performClick();
                            }
                            timer.cancel();
                        }
                    });
                }
            }, 100);
        }
    }

    /**
     * Builds one horizontal row of labels for a group, sets which label starts selected, records
     * its name for the summary and attaches the click handler that changes the filter.
     */
    private void addCategoryLabel(final List<TxtGetCategoryBookBean.Category.SubCategory> categorys) {
        if (categorys == null || categorys.size() <= 0) {
            return;
        }
        // Each row gets its own scroll view and layout, which the click handler captures to center
        // the tapped label.
        final HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setHorizontalScrollBarEnabled(false);
        List<View> viewList = new ArrayList<>();

        int spaceN = (int) getResources().getDimension(R.dimen.space_7);
        int paddingN = (int) getResources().getDimension(R.dimen.space_7);
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < categorys.size(); i++) {
            final TxtGetCategoryBookBean.Category.SubCategory dtNode = categorys.get(i);
            // Channel rows preselect by position: the second label when channel is 2, otherwise
            // the first, and record the matching channel name.
            if (dtNode.getCategoryType() == 1) {
                //频道
                if (channel == 2) {
                    if (i == 1) {
                        dtNode.setSelected(true);
                    }
                    channelSelectName = getResources().getString(R.string.girl);

                } else {
                    if (i == 0) {
                        dtNode.setSelected(true);
                    }
                    channelSelectName = getResources().getString(R.string.boy);

                }
            } else {
                // Other rows preselect the first label and store its name in the summary field
                // that matches the group type; type 3 has no name field, so the word-count choice
                // never shows in the summary.
                TxtGetCategoryBookBean.Category.SubCategory firstNode = categorys.get(0);
                if (i == 0) {
                    //2分类、3字数、4进度、5收费、6排序
                    dtNode.setSelected(true);
                    switch (firstNode.getCategoryType()) {
                        case 2:
                            categorySelectName = firstNode.getSubCategoryName();
                            setSelectCategorysItem();
                            break;
                        case 3:
                            setSelectCategorysItem();
                            break;
                        case 4:
                            statusSelectName = firstNode.getSubCategoryName();
                            setSelectCategorysItem();
                            break;
                        case 5:
                            payTypeSelectName = firstNode.getSubCategoryName();
                            setSelectCategorysItem();
                            break;
                        case 6:
                            sortSelectName = firstNode.getSubCategoryName();
                            setSelectCategorysItem();
                            break;
                    }
                }
            }
            final View itemView = LayoutInflater.from(this).inflate(R.layout.activity_txt_all_works_classify, null);
            final TextView textView = itemView.findViewById(R.id.tv_content);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(StringUtils.toStringOrEmpty(dtNode.getSubCategoryName()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every label gets a left margin and the last also a right margin, so the row has
            // equal space at both ends.
            if (i == categorys.size() - 1) {
                params.rightMargin = spaceN;
            }
            params.leftMargin = spaceN;
            params.topMargin = paddingN;
            itemView.setLayoutParams(params);
            final int position = i;
            viewList.add(itemView);
            //设置默认或者选中
            if (dtNode.isSelected()) {
                itemView.findViewById(R.id.tv_content).setSelected(true);
                itemView.setSelected(true);
                dtNode.setSelected(true);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                itemView.findViewById(R.id.tv_content).setSelected(false);
                itemView.setSelected(false);
                dtNode.setSelected(false);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Centers the tapped label, then clears the selection of every label in this
                    // row so only one stays chosen.
                    topCategorySmooth(position, scrollView, linearLayout);
                    for (int i = 0; i < categorys.size(); i++) {
                        categorys.get(i).setSelected(false);
                        viewList.get(i).findViewById(R.id.tv_content).setSelected(false);
                        ((TextView) viewList.get(i).findViewById(R.id.tv_content)).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        viewList.get(i).setSelected(false);
                    }
                    // The loop above has just cleared this node, so isSelected is always true here
                    // and a tap always selects.
                    boolean isSelected = !dtNode.isSelected();
                    itemView.findViewById(R.id.tv_content).setSelected(isSelected);
                    if (isSelected) {
                        ((TextView) itemView.findViewById(R.id.tv_content)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    } else {
                        ((TextView) itemView.findViewById(R.id.tv_content)).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }

                    itemView.setSelected(isSelected);
                    dtNode.setSelected(isSelected);
                    final TxtGetCategoryBookBean.Category.SubCategory subCategory = categorys.get(position);

                    // Stores the chosen id in the filter field for the group type and reloads the
                    // first page.
                    switch (subCategory.getCategoryType()) {
                        case 1:
                            //频道
                            channel = StringUtils.toInt(subCategory.getSubCategoryId());
                            channelSelectName = subCategory.getSubCategoryName();
                            setSelectCategorysItem();
                            // A channel switch resets every other filter to 0 and uses the refresh
                            // path, so the rows are rebuilt for the new channel with their
                            // defaults selected.
                            categoryId = 0;
                            wordsType = 0;
                            status = 0;
                            payType = 0;
                            sort = 0;
                            getCategoryBook(true, false, true);
                            break;
                        case 2:
                            categoryId = StringUtils.toInt(subCategory.getSubCategoryId());
                            categorySelectName = subCategory.getSubCategoryName();
                            setSelectCategorysItem();
                            // Other filters keep the current rows and just replace the list with
                            // the first page for the new filter.
                            getCategoryBook(false, false, true);
                            break;
                        case 3:

                            wordsType = StringUtils.toInt(subCategory.getSubCategoryId());
                            setSelectCategorysItem();
                            getCategoryBook(false, false, true);
                            break;
                        case 4:

                            status = StringUtils.toInt(subCategory.getSubCategoryId());
                            statusSelectName = subCategory.getSubCategoryName();
                            setSelectCategorysItem();
                            getCategoryBook(false, false, true);
                            break;
                        case 5:

                            payType = StringUtils.toInt(subCategory.getSubCategoryId());
                            payTypeSelectName = subCategory.getSubCategoryName();
                            setSelectCategorysItem();
                            getCategoryBook(false, false, true);
                            break;
                        case 6:
                            sort = StringUtils.toInt(subCategory.getSubCategoryId());
                            sortSelectName = subCategory.getSubCategoryName();
                            setSelectCategorysItem();
                            getCategoryBook(false, false, true);
                            break;
                    }
                }
            });
            linearLayout.addView(itemView);
            // Remembers the label whose type and id match the intent values; if more than one
            // label matches, the last one built is clicked.
            if (!StringUtils.isBlank(intentCategoryId) && intentCategoryType != -1) {
                if (dtNode.getCategoryType() == intentCategoryType && dtNode.getSubCategoryId() == StringUtils.toInt(intentCategoryId)) {
                    mPerformView = itemView;
                }
            }
        }
        // The finished row is added below the rows already in the root layout, so rows appear in
        // the order of the groups.
        scrollView.removeAllViews();
        scrollView.addView(linearLayout);
        mClassifyRootLl.addView(scrollView);
    }

    /**
     * Rebuilds the folded summary: each option name becomes empty when it is "全部" or empty,
     * otherwise it gets a single " · " prefix, and all are joined after the channel name.
     */
    private void setSelectCategorysItem() {

        if (StringUtils.isEqual(categorySelectName, "全部") || StringUtils.isEqual(categorySelectName, "")) {
            categorySelectName = "";
        } else {
            // The contains check keeps a name from being prefixed twice, since this runs after
            // every selection; for example channel "Boy", category "Romance" and status "全部" give
            // "Boy · Romance".
            if (!categorySelectName.contains(" · ")) {
                categorySelectName = " · " + categorySelectName;
            }
        }
        if (StringUtils.isEqual(statusSelectName, "全部") || StringUtils.isEqual(statusSelectName, "")) {
            statusSelectName = "";
        } else {
            if (!statusSelectName.contains(" · ")) {
                statusSelectName = " · " + statusSelectName;
            }
        }
        if (StringUtils.isEqual(payTypeSelectName, "全部") || StringUtils.isEqual(payTypeSelectName, "")) {
            payTypeSelectName = "";
        } else {
            if (!payTypeSelectName.contains(" · ")) {
                payTypeSelectName = " · " + payTypeSelectName;
            }
        }
        if (StringUtils.isEqual(sortSelectName, "全部") || StringUtils.isEqual(sortSelectName, "")) {
            sortSelectName = "";
        } else {
            if (!sortSelectName.contains(" · ")) {
                sortSelectName = " · " + sortSelectName;
            }
        }
        String result = channelSelectName + categorySelectName + statusSelectName + payTypeSelectName + sortSelectName;
        if (mNavigationFoldContentTv != null) {
            mNavigationFoldContentTv.setText(result);
        }
    }

    private void noDataShow() {
    }

    /**
     * Sets the bar height through its layout params; the cast needs the bar's parent to be a
     * RelativeLayout.
     */
    private void setNavigationFoldHeight(int target) {
        RelativeLayout.LayoutParams mBottomLayoutParams = (RelativeLayout.LayoutParams) mNavigationFoldLl.getLayoutParams();
        mBottomLayoutParams.height = target;
        mNavigationFoldLl.setLayoutParams(mBottomLayoutParams);
    }

    /**
     * Scrolls the row so the tapped label's center lines up with the screen center: a label at
     * left 400 and width 100 on a 1080 px screen gives 400 + 50 - 540 = -90.
     */
    private void topCategorySmooth(int position, HorizontalScrollView scrollView, LinearLayout linearLayout) {
        int totalWidth = 0;
        int chooseWidth = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            if (i == position) {
                totalWidth = childAt.getLeft();
                chooseWidth = childAt.getWidth();
            }
        }
        // Negative or too large targets are limited by the scroll view to its range, so labels
        // near either end cannot be moved fully to the center.
        int scrollToX = totalWidth + chooseWidth / 2 - ManhuarenApplication.getScreenWidth() / 2;
        scrollView.smoothScrollTo(scrollToX, 0);
    }
}
