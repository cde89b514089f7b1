/*
 * Shows the user's reading coupons on a three-page pager (received, used, expired) together with
 * the available coupon amount. initView builds one list page per tab, stores each adapter under
 * KEY_READING plus the tab index, and sends the first request for every tab and for the balance.
 * mControl's callbacks append the results to the matching adapter and go through showLoadResult or
 * showLoadFailed into the five-argument showLoading, which sets the spinner, the footer and the
 * empty-state text. initListener hooks each adapter's load-more event to request the next batch of
 * ten. The tab index is the map key suffix and also the position in mViews and mFootViews, so all
 * three must stay in the same order.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.ReadingNotesControl;
import com.soltetia.cartoon.activities.user.ReadNotesDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.user.ExpiredCouponAdapter;
import com.soltetia.cartoon.adapter.user.ReadingCouponAdapter2;
import com.soltetia.cartoon.adapter.user.UsedCouponAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.user.GetExpiredReadingCouponsBean;
import com.soltetia.cartoon.bean.user.GetReadingCouponsBean;
import com.soltetia.cartoon.bean.user.GetUseReadingCouponBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.BaseViewPagerWithHeadView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.ReadCodeViewPagerWithHeadView;
import com.soltetia.cartoon.common.view.ViewPagerDescriptor;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 读点券
 */
public class ReadCodeActivity extends BaseActivity {
    /**
     * Prefix joined with a tab index to form the mAdapters keys, for example KEY_READING +
     * TYPE_USE gives "key_reading_1".
     */
    private final String KEY_READING = "key_reading_";
    /**
     * Tab indexes. Each equals the loop index used in initView and also indexes mViews and
     * mFootViews, so reordering one without the others pairs pages with the wrong adapters.
     */
    private final int TYPE_READ = 0;
    private final int TYPE_USE = 1;
    private final int TYPE_EXPIRED = 2;
    private TextView mTvAmount;
    private final ArrayList<View> mViews = new ArrayList<>();
    private final HashMap<String, BaseListAdapter> mAdapters = new HashMap<>();
    private final ArrayList<FootView> mFootViews = new ArrayList<>();
    /**
     * Version strings from the last reading and expired responses, sent back with the next page
     * request. They are empty before the first response. The used tab keeps no version and pages
     * by item offset instead.
     */
    private String mReadVersion = "";
    private String mExpiredVersion = "";
    /**
     * Receives results for all three tabs. A success appends the new items and allows more pages
     * only when the total is a multiple of ten and the latest batch was non-empty. So 20 items
     * after a batch of 10 allows more, while 15 items, or 20 after an empty batch, ends paging.
     */
    private final ReadingNotesControl mControl = new ReadingNotesControl() {
        @Override
        public void onReadingCouponsLoaded(GetReadingCouponsBean bean) {
            BaseListAdapter adapter = mAdapters.get(KEY_READING + TYPE_READ);
            mReadVersion = bean.getVersion();
            String readingCouponCount = bean.getReadingCouponCount();
            adapter.addAll(bean.getItems());
            int count = adapter.getCount();
            showLoadResult(TYPE_READ, count > 0, count % 10 == 0 && !StringUtils.isListEmpty(bean.getItems()), readingCouponCount);
        }

        @Override
        public void onReadingCouponsError(String failure) {
            showLoadFailed(TYPE_READ);
        }

        @Override
        public void onUseCouponSuccess(GetUseReadingCouponBean bean) {
            BaseListAdapter adapter = mAdapters.get(KEY_READING + TYPE_USE);
            adapter.addAll(bean.getItems());
            int count = adapter.getCount();
            showLoadResult(TYPE_USE, count > 0, count % 10 == 0 && !StringUtils.isListEmpty(bean.getItems()), "");
        }

        @Override
        public void onUseCouponError(String failure) {
            showLoadFailed(TYPE_USE);
        }

        @Override
        public void onExpiredCouponsLoaded(GetExpiredReadingCouponsBean bean) {
            BaseListAdapter adapter = mAdapters.get(KEY_READING + TYPE_EXPIRED);
            mExpiredVersion = bean.getVersion();
            adapter.addAll(bean.getItems());
            int count = adapter.getCount();
            showLoadResult(TYPE_EXPIRED, count > 0, count % 10 == 0 && !StringUtils.isListEmpty(bean.getItems()), "");
        }

        @Override
        public void onExpiredCouponsError(String failure) {
            showLoadFailed(TYPE_EXPIRED);
        }

        // On failure the adapter's hasMore flag is left as it was and only the footer changes.
        // isMore here comes from whether the count is a multiple of ten, and 0 counts as full. So
        // a failed first load shows the empty text without a no-more footer.
        public void showLoadFailed(int type) {
            BaseListAdapter adapter = mAdapters.get(KEY_READING + type);
            int count = adapter.getCount();
            boolean isFull = (count % 10 == 0);
            showLoading(type, false, count > 0, isFull, "");
        }

        // Stores isMore on the adapter, which onLoadMore checks before any further request, then
        // refreshes the page with the success flag set.
        public void showLoadResult(int type, boolean isData, boolean isMore, String readCount) {
            mAdapters.get(KEY_READING + type).setHasMore(isMore);
            showLoading(type, true, isData, isMore, readCount);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading_notes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Fetches the available coupon amount for the header. The cache callbacks read and store the
     * balance under the current session user's id.
     */
    private void getBalance() {
        MangaApi.getBalanceIncludeCoupon(new MHRCallbackListener<GetBalanceBean>() {

            @Override
            public GetBalanceBean onAsyncPreRequest() {
                return CartoonCache.getBalance(UserSession.getUserIdFromSession());
            }

            @Override
            public void onAsyncPreSuccess(GetBalanceBean result) {
                CartoonCache.saveBalance(result, UserSession.getUserIdFromSession());
            }

            @Override
            public void onSuccess(GetBalanceBean result) {
                // Ignores null results and results that arrive after the activity has started
                // finishing.
                if (result != null && !isFinishing()) {
                    if (mTvAmount == null)
                        return;
                    mTvAmount.setText(StringUtils.floatToString(result.getAvailableCouponCount()));
                }
            }
        });
    }

    /**
     * Opens this screen with an explicit intent. No extras are needed.
     */
    public static void intoActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReadCodeActivity.class);
        context.startActivity(intent);
    }

    // FootView 显示进度条
    private void showLoading(int index) {
        mFootViews.get(index).showPull();
    }

    @Override
    protected void initListener() {
        // 设置加载更多控件的响应
        for (int i = 0; i < mViews.size(); i++) {
            // Adapters are looked up by page index, so this loop covers only the pages built in
            // initView and must run after it. With no pages it does nothing.
            BaseListAdapter adapter = mAdapters.get(KEY_READING + i);
            adapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore(int currentCount) {
                    // hasMore is changed only by showLoadResult, so once a successful load reports
                    // the end, scrolling sends no more requests.
                    if (!adapter.isHasMore()) {
                        return;
                    }
                    if (adapter instanceof ExpiredCouponAdapter) {
                        // Requests only when the list holds whole batches of ten. The next page is
                        // one past the pages already held, so 20 items request page 3. showLoading
                        // first switches the footer to its pull state until the callback replaces
                        // it.
                        if (currentCount % 10 == 0) {
                            int nextPage = (currentCount / 10 + 1);
                            showLoading(TYPE_EXPIRED);
                            mControl.loadExpiredCoupons(nextPage, mExpiredVersion);
                        }
                    } else if (adapter instanceof UsedCouponAdapter) {
                        // The used list is paged by offset: the current item count is sent as a
                        // string, for example "20", rather than a page number.
                        if (currentCount % 10 == 0) {
                            showLoading(TYPE_USE);
                            mControl.useReadingCoupon(String.valueOf(currentCount));
                        }
                    } else if (adapter instanceof ReadingCouponAdapter2) {
                        if (currentCount % 10 == 0) {
                            int nextPage = (currentCount / 10 + 1);
                            showLoading(TYPE_READ);
                            mControl.loadReadingCoupons(nextPage, mReadVersion);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_read_code);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        final int bgColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_includeTitle).setBackgroundColor(bgColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(bgColor);
        BaseViewPagerWithHeadView viewpager = (ReadCodeViewPagerWithHeadView) findViewById(R.id.rc_viewpager);
        ViewPagerDescriptor descriptor = viewpager.getDescriptor();
        // Title order fixes the tab indexes: 0 received, 1 used, 2 expired. These match TYPE_READ,
        // TYPE_USE and TYPE_EXPIRED.
        ArrayList<String> titles = new ArrayList<String>();
        Resources resources = getResources();
        titles.add(resources.getString(R.string.str_readcode_viewpager_get_title));
        titles.add(resources.getString(R.string.str_readcode_viewpager_cost_title));
        titles.add(resources.getString(R.string.str_readcode_viewpager_overdue_title));
        for (int i = 0; i < titles.size(); i++) {
            View view = RelativeLayout.inflate(this, R.layout.view_readcode_list, null);
            ListView list = (ListView) view.findViewById(R.id.listview);
            // Header spacer. Each branch empties it and sizes it to full width by 8 pixels,
            // leaving a small gap above the first row.
            RelativeLayout headSpace = (RelativeLayout) LayoutInflater.from(this).inflate(
                    R.layout.listview_top_space, null);
            BaseListAdapter adapter = null;
            if (i == 0) {//读点券
                adapter = new ReadingCouponAdapter2(this);
                headSpace.removeAllViews();
                headSpace.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 8));
            } else if (i == 1) {//已使用
                adapter = new UsedCouponAdapter();
                headSpace.removeAllViews();
                headSpace.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 8));
            } else if (i == 2) {//已过期
                adapter = new ExpiredCouponAdapter(this);
                headSpace.removeAllViews();
                headSpace.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 8));
            }
            // The full-page progress starts visible. The first response for this tab hides it in
            // showLoading, and later responses drive the footer instead.
            view.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
            FootView footView = new FootView(this);
            footView.hideFoot();
            // Header and footer are added before setAdapter, which older ListView versions
            // require.
            list.addFooterView(footView);
            list.addHeaderView(headSpace);
            list.setAdapter(adapter);
            mAdapters.put(KEY_READING + i, adapter);
            mViews.add(view);
            mFootViews.add(footView);
        }
        descriptor.setTitles(titles);
        descriptor.setViews(mViews);
        descriptor.setRatio((float) 1.0);
        viewpager.setDescriptor(descriptor);
        viewpager.updateContent();
        // Initial requests use page 1 with empty versions for received and expired coupons, and
        // offset "0" for used ones. Each callback updates only its own tab, so the order in which
        // they finish does not matter.
        mControl.loadReadingCoupons(1, mReadVersion);
        mControl.loadExpiredCoupons(1, mExpiredVersion);
        mControl.useReadingCoupon("0");
        getBalance();
    }

    /**
     * Updates one tab after a load. isSu separates success from failure, isData says whether the
     * adapter has rows, and isMore says whether more pages may follow. strCount is not read here.
     * On a tab's first response only the full-page progress is hidden. After that, success hides
     * the footer and failure puts it into its loading state.
     */
    private void showLoading(int index, boolean isSu, boolean isData, boolean isMore, String strCount) {
        TextView textView = (TextView) mViews.get(index).findViewById(R.id.tv_no_data);
        ListView mList = (ListView) mViews.get(index).findViewById(R.id.listview);
        FootView footView = mFootViews.get(index);
        LinearLayout llProgress = (LinearLayout) mViews.get(index).findViewById(R.id.ll_progress);
        // 显示加载中的现象
        if (llProgress.getVisibility() == View.VISIBLE) {
            llProgress.setVisibility(View.GONE);
        } else {
            if (isSu) {
                footView.hideFoot();
            } else {
                footView.showLoading();
            }
        }
        // 没有更多数据时更新底部状态
        if (!isMore) {
            footView.showNoMore();
        }
        // 显示处理
        if (isData) {
            mList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            // An empty tab hides the list and shows that tab's no-record text. An index outside
            // the three types keeps whatever text was there.
            if (index == TYPE_READ) {
                textView.setText(R.string.read_no_get_record);
            } else if (index == TYPE_USE) {
                textView.setText(R.string.read_no_used_record);
            } else if (index == TYPE_EXPIRED) {
                textView.setText(R.string.read_no_expired_record);
            }
            mList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
