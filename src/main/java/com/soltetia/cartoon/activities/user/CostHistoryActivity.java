/*
 * Shows the manga-coin balance and two paged lists inside a tabbed CostHistoryClassifyView:
 * recharge records on tab 0 and spending records on tab 1. initView inflates one page, adapter and
 * footer per tab into three parallel lists, so the indexes TYPE_RECHARGE and TYPE_COST select the
 * same tab in each list. It then requests the first page of both lists, and initListener adds
 * paging on top. Results come back through the anonymous CostHistoryControl, which appends rows,
 * decides whether more pages may exist and asks showLoading to update that tab's spinner, footer,
 * list and empty text. The balance is fetched again on every onResume.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.control.CostHistoryControl;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.user.PayHistoryAdapter;
import com.soltetia.cartoon.adapter.user.RechargeHistoryAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.bean.GetRechargeHistoryBean;
import com.soltetia.cartoon.bean.user.GetPayHistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CostHistoryClassifyView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.ClassifyViewDescriptor;
import com.soltetia.cartoon.module.recharge.RechargeController;

import java.util.ArrayList;

/**
 * 充值记录与消费记录
 */
public class CostHistoryActivity extends BaseActivity {
    /**
     * Tab positions. They must match the order in which initView adds tabs to mViews, mAdapters
     * and mFootViews.
     */
    private final int TYPE_RECHARGE = 0;
    private final int TYPE_COST = 1;
    /**
     * Parallel per-tab lists, filled once in initView and afterwards only read by tab index.
     */
    private final ArrayList<View> mViews = new ArrayList<>();
    private final ArrayList<BaseListAdapter> mAdapters = new ArrayList<>();
    private final ArrayList<FootView> mFootViews = new ArrayList<>();
    private TextView mTvAmount;
    /**
     * Receives load results. Only the recharge, pay-history and balance callbacks do anything
     * here; the gift-coin callbacks are left empty.
     */
    private final CostHistoryControl mControl = new CostHistoryControl() {
        @Override
        public void onRechargeHistoryError(String message) {
            onLoadFailed(TYPE_RECHARGE);
        }

        @Override
        public void onRechargeHistoryLoaded(GetRechargeHistoryBean result) {
            BaseListAdapter adapter = mAdapters.get(TYPE_RECHARGE);
            adapter.addAll(result.getRechargeHistories());
            int count = adapter.getCount();
            boolean hasData = count > 0;
            // More pages are assumed only when the running total is a whole multiple of PAGE_SIZE
            // and this page brought rows. Two full pages give a count of 2×PAGE_SIZE, remainder 0,
            // so loading continues. A short last page leaves a remainder and stops it. An empty
            // page landing on an exact multiple is caught by the list check.
            boolean hasMore = count % PAGE_SIZE == 0 && !StringUtils.isListEmpty(result.getRechargeHistories());
            onLoadSucceeded(TYPE_RECHARGE, hasData, hasMore);
        }

        @Override
        public void onPayHistoryError(String message) {
            onLoadFailed(TYPE_COST);
        }

        @Override
        public void onPayHistoryLoaded(GetPayHistoryBean result) {
            BaseListAdapter adapter = mAdapters.get(TYPE_COST);
            adapter.addAll(result.getPayHistories());
            int count = adapter.getCount();
            boolean hasData = count > 0;
            boolean hasMore = count % PAGE_SIZE == 0 && !StringUtils.isListEmpty(result.getPayHistories());
            onLoadSucceeded(TYPE_COST, hasData, hasMore);
        }

        @Override
        public void onBalanceLoaded(GetBalanceBean result) {
            // Skips the update when the result is null, when the screen is finishing, or when the
            // amount view is not bound yet.
            if (result != null && !CostHistoryActivity.this.isFinishing()) {
                if (mTvAmount != null) {
                    // This screen shows the manga-coin balance.
                    mTvAmount.setText(StringUtils.floatToString(result.getMangaCoinBalance()));
                }
            }
        }

        @Override
        public void onGiftCoinsLoaded(GetGiftCoinsBean result, int dataType) {
        }

        @Override
        public void onGiftCoinsError(String message, int dataType) {
        }

        public void onLoadSucceeded(int type, boolean hasData, boolean hasMore) {

            // Stored on the adapter so the load-more listener stops asking for pages once this is
            // false.
            mAdapters.get(type).setHasMore(hasMore);
            showLoading(type, true, hasData, hasMore);

        }

        // A failed load appends nothing, so hasMore is judged from the current count alone. An
        // empty tab has count 0, which keeps hasMore true.
        public void onLoadFailed(int type) {
            int count = mAdapters.get(type).getCount();
            boolean hasMore = count % PAGE_SIZE == 0;
            showLoading(type, false, count > 0, hasMore);
        }
    };
    private int rechargeSource;

    /**
     * Starts this screen. costType picks the tab opened first, and rechargeSource is kept for the
     * recharge button.
     */
    public static void intoActivity(Context context, int costType, int rechargeSource) {
        Intent intent = new Intent(context, CostHistoryActivity.class);
        intent.putExtra("costType", costType);
        intent.putExtra("INT_RECHARGE_SOURCE", rechargeSource);
        context.startActivity(intent);
    }

    /**
     * Calls showPull on the tab's footer just before another page is requested.
     */
    private void showLoading(int type) {
        FootView footView = mFootViews.get(type);
        footView.showPull();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_history;
    }

    @Override
    protected void init(Bundle bundle) {
        // Defaults to 0 when the extra is absent.
        rechargeSource = getIntent().getIntExtra("INT_RECHARGE_SOURCE", 0);
    }

    @Override
    protected void initListener() {
        // Attaches paging only to adapters already in mAdapters, so this relies on initView having
        // filled that list first.
        for (final BaseListAdapter mAdapter : mAdapters) {
            mAdapter.setLoadMoreListener(itemCount -> {
                if (!mAdapter.isHasMore()) {
                    return;
                }
                if (mAdapter instanceof RechargeHistoryAdapter) {
                    // Asks for more only when the loaded rows fill whole pages. The next request
                    // is keyed by the recharge timestamp of the last row shown.
                    if (itemCount % CostHistoryControl.PAGE_SIZE == 0) {
                        RechargeHistoryAdapter adapter = (RechargeHistoryAdapter) mAdapter;
                        String timestamp = String.valueOf(adapter.getItem(adapter.getCount() - 1).getRechargeTimestamp());
                        showLoading(TYPE_RECHARGE);
                        mControl.loadRechargeHistory(timestamp);
                    }
                } else if (mAdapter instanceof PayHistoryAdapter) {
                    if (itemCount % CostHistoryControl.PAGE_SIZE == 0) {
                        PayHistoryAdapter adapter = (PayHistoryAdapter) mAdapter;
                        // Same paging rule for the spending tab, keyed by the last row's pay
                        // timestamp and requested with TYPE_COST.
                        String timestamp = String.valueOf(adapter.getItem(adapter.getCount() - 1).getPayTimestamp());
                        showLoading(TYPE_COST);
                        mControl.loadPayHistory(timestamp, TYPE_COST);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_left).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_cost_top_up_coins);
        ImageView rightBtn = (ImageView) findViewById(R.id.iv_right);
        rightBtn.setImageResource(R.drawable.icon_cyb_question);
        rightBtn.setOnClickListener((v) -> MHRWebActivity.openActivity(CostHistoryActivity.this, "http://www.comics.example/cyb/", 3));
        int backgroundColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_includeTitle).setBackgroundColor(backgroundColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(backgroundColor);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        // Opens recharge with rechargeSource, passing 4 as the last argument when the source is 3
        // and 0 otherwise.
        findViewById(R.id.tv_recharge).setOnClickListener(view -> RechargeController.openRechargeWithoutListener(CostHistoryActivity.this, rechargeSource, rechargeSource == 3 ? 4 : 0));
        final CostHistoryClassifyView classifyView = (CostHistoryClassifyView) findViewById(R.id.classify_view);
        ClassifyViewDescriptor classifyViewDescriptor = classifyView.getDescriptor();
        ArrayList<String> priceType = new ArrayList<>();
        Resources resources = this.getResources();
        priceType.add(resources.getString(R.string.str_cost_history_top_up));
        priceType.add(resources.getString(R.string.str_cost_history_cost));
        // The loop index becomes the tab index: index 0 gets the recharge adapter and index 1 the
        // pay adapter in manga mode.
        for (int i = 0; i < priceType.size(); i++) {
            View view = RelativeLayout.inflate(CostHistoryActivity.this, R.layout.view_cost_list, null);
            ListView listView = (ListView) view.findViewById(R.id.listview);
            // The progress layout starts visible, which is how showLoading later tells the first
            // load of a tab from later pages.
            view.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
            final BaseListAdapter adapter;
            if (i == 0) {
                adapter = new RechargeHistoryAdapter(this);
            } else if (i == 1) {
                adapter = new PayHistoryAdapter(this);
                ((PayHistoryAdapter) adapter).setMode(PayHistoryAdapter.MODE_MANGA);
            } else {
                adapter = null;
            }
            FootView footView = new FootView(this);
            footView.hideFoot();
            // The footer is added before setAdapter and stays hidden until paging begins.
            listView.addFooterView(footView);
            listView.setAdapter(adapter);
            mViews.add(view);
            mAdapters.add(adapter);
            mFootViews.add(footView);
        }
        classifyViewDescriptor.setTitles(priceType);
        classifyViewDescriptor.setViews(mViews);
        classifyViewDescriptor.setScale(1);
        classifyView.setDescriptor(classifyViewDescriptor);
        classifyView.refresh();
        // Selects the starting tab from costType. When the extra is missing this is 0, the
        // recharge tab.
        classifyView.setLabel(getIntent().getIntExtra("costType", 0));
        // First pages are requested with an empty string where later pages pass the last row's
        // timestamp.
        mControl.loadRechargeHistory("");
        mControl.loadPayHistory("", TYPE_COST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mControl != null) {
            // Runs on each resume, so the amount is fetched again after returning from another
            // screen such as recharge.
            mControl.loadBalance();
        }
    }

    /**
     * Updates one tab after a load. On the first load it only hides the progress layout. On later
     * loads it hides the footer on success or calls showLoading on it on failure. When no more
     * pages are expected the footer gets showError. Finally it shows the list if there is data, or
     * the tab's empty-record text if not.
     */
    private void showLoading(int type, boolean isLoadSuccess, boolean isHasData, boolean isHasMore) {
        TextView textView = (TextView) mViews.get(type).findViewById(R.id.tv_no_data);
        ListView listView = (ListView) mViews.get(type).findViewById(R.id.listview);
        FootView footView = mFootViews.get(type);
        LinearLayout progressLayout = (LinearLayout) mViews.get(type).findViewById(R.id.ll_progress);
        // A visible progress layout means this is the tab's first result; that result hides it for
        // good.
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        } else {
            if (isLoadSuccess) {
                footView.hideFoot();
            } else {
                footView.showLoading();
            }
        }
        if (!isHasMore) {
            footView.showError();
        }
        if (isHasData) {
            textView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            // The empty-record message is chosen by tab index.
            if (type == TYPE_COST) {
                textView.setText(R.string.cyb_no_cost_record);
            } else if (type == TYPE_RECHARGE) {
                textView.setText(R.string.cyb_no_recharge_record);
            }
            textView.setVisibility(View.VISIBLE);
        }
    }
}
