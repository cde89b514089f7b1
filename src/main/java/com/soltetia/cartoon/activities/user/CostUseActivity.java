/*
 * Shows the gift-coin balance and three paged lists, coins received, used and expired, as tabs 0,
 * 1 and 2 of a CostHistoryClassifyView. The received and expired tabs both use
 * GiftCoinHistoryAdapter and are told apart by the TYPE_GET or TYPE_OVERDUE value set on each. The
 * used tab uses PayHistoryAdapter in gift mode, loaded with TYPE_USED. Requests and gift-coin
 * callbacks carry these TYPE codes, and getPageIndex turns each code back into the tab index that
 * selects the matching view, adapter and footer in the parallel lists. initView fills those lists
 * and requests the first page of all three tabs; initListener adds paging, and onResume reloads
 * the balance.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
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
import com.soltetia.cartoon.adapter.user.GiftCoinHistoryAdapter;
import com.soltetia.cartoon.adapter.user.PayHistoryAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.bean.GetRechargeHistoryBean;
import com.soltetia.cartoon.bean.user.GetPayHistoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CostHistoryClassifyView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.ClassifyViewDescriptor;

import java.util.ArrayList;

/**
 * 赠币获取、使用与过期记录
 */
public class CostUseActivity extends BaseActivity {
    /**
     * Tab positions, matching the order in which initView adds tabs to the parallel lists.
     */
    private final static int INDEX_GET = 0;
    private final static int INDEX_USED = 1;
    private final static int INDEX_OVERDUE = 2;
    /**
     * Type codes passed to the control and through the intent. They are not positions, so convert
     * them with getPageIndex before indexing any list.
     */
    public final static int TYPE_OVERDUE = 3;
    public final static int TYPE_GET = 4;
    public final static int TYPE_USED = 2;
    private final ArrayList<View> mViews = new ArrayList<>();
    private final ArrayList<BaseListAdapter> mAdapters = new ArrayList<>();
    private final ArrayList<FootView> mFootViews = new ArrayList<>();
    private TextView mTvAmount;

    /**
     * Only the gift-coin, pay-history and balance callbacks act here; the recharge-history
     * callbacks are empty.
     */
    private final CostHistoryControl mControl = new CostHistoryControl() {
        @Override
        public void onGiftCoinsError(String message, int dataType) {
            // dataType is the TYPE code that was requested, mapped back to the tab whose load
            // failed.
            onLoadFailed(getPageIndex(dataType));
        }

        @Override
        public void onGiftCoinsLoaded(GetGiftCoinsBean result, int dataType) {
            int pageIndex = getPageIndex(dataType);
            BaseListAdapter adapter = mAdapters.get(pageIndex);
            adapter.addAll(result.getGiftCoins());
            int count = adapter.getCount();
            boolean hasData = count > 0;
            // Same rule as for pay history: more pages are possible only if the total is a whole
            // multiple of PAGE_SIZE and this page brought rows.
            boolean hasMore = count % PAGE_SIZE == 0 && !StringUtils.isListEmpty(result.getGiftCoins());
            onLoadSucceeded(pageIndex, hasData, hasMore);
        }

        @Override
        public void onPayHistoryError(String message) {
            onLoadFailed(INDEX_USED);
        }

        @Override
        public void onPayHistoryLoaded(GetPayHistoryBean result) {
            // On this screen pay history only ever fills the used tab.
            BaseListAdapter adapter = mAdapters.get(INDEX_USED);
            adapter.addAll(result.getPayHistories());
            int count = adapter.getCount();
            boolean hasData = count > 0;
            boolean hasMore = count % PAGE_SIZE == 0 && !StringUtils.isListEmpty(result.getPayHistories());
            onLoadSucceeded(INDEX_USED, hasData, hasMore);
        }

        @Override
        public void onBalanceLoaded(GetBalanceBean result) {
            if (result != null && !CostUseActivity.this.isFinishing()) {
                if (mTvAmount != null) {
                    // Shows the gift-coin balance, not the manga-coin one.
                    mTvAmount.setText(StringUtils.floatToString(result.getGiftCoinBalance()));
                }
            }
        }

        @Override
        public void onRechargeHistoryLoaded(GetRechargeHistoryBean result) {

        }

        @Override
        public void onRechargeHistoryError(String message) {

        }

        public void onLoadSucceeded(int type, boolean hasData, boolean hasMore) {

            // Kept on the adapter so its load-more listener stops asking once this is false.
            mAdapters.get(type).setHasMore(hasMore);
            showLoading(type, true, hasData, hasMore);

        }

        // With no new rows, hasMore depends on the count only, so a tab that is still empty
        // reports true here.
        public void onLoadFailed(int type) {
            int count = mAdapters.get(type).getCount();
            boolean hasMore = count % PAGE_SIZE == 0;
            showLoading(type, false, count > 0, hasMore);
        }
    };

    /**
     * type is a TYPE code that chooses the opening tab. When it is absent, initView defaults to
     * TYPE_GET.
     */
    public static void intoActivity(Context context, int type) {
        Intent intent = new Intent(context, CostUseActivity.class);
        intent.putExtra("key_cost_detail_type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_record;
    }

    @Override
    protected void init(Bundle bundle) {

    }

    /**
     * Calls showPull on the tab's footer just before another page is requested.
     */
    private void showLoading(int type) {
        FootView footView = mFootViews.get(type);
        footView.showPull();
    }

    @Override
    protected void initListener() {
        // Needs mAdapters to be filled by initView before this runs, or no listener is attached.
        for (final BaseListAdapter mAdapter : mAdapters) {
            mAdapter.setLoadMoreListener(itemCount -> {
                if (!mAdapter.isHasMore()) {
                    return;
                }
                if (mAdapter instanceof GiftCoinHistoryAdapter) {
                    // Requests the next page only when loaded rows fill whole pages. The request
                    // uses the last row's get timestamp and the adapter's own type, so the
                    // received and expired tabs each page their own list.
                    if (itemCount % CostHistoryControl.PAGE_SIZE == 0) {
                        GiftCoinHistoryAdapter adapter = (GiftCoinHistoryAdapter) mAdapter;
                        String timestamp = String.valueOf(adapter.getItem(adapter.getCount() - 1).getGetTimestamp());
                        // The adapter's type code is turned into a tab index to pick the right
                        // footer.
                        showLoading(getPageIndex(adapter.getType()));
                        mControl.loadGiftCoins(timestamp, adapter.getType());
                    }
                } else if (mAdapter instanceof PayHistoryAdapter) {
                    if (itemCount % CostHistoryControl.PAGE_SIZE == 0) {
                        PayHistoryAdapter adapter = (PayHistoryAdapter) mAdapter;
                        // The used tab pages by the last row's pay timestamp, always with
                        // TYPE_USED.
                        String timestamp = String.valueOf(adapter.getItem(adapter.getCount() - 1).getPayTimestamp());
                        showLoading(INDEX_USED);
                        mControl.loadPayHistory(timestamp, TYPE_USED);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // A TYPE code, not a tab index; it is converted with getPageIndex when the label is set.
        int displayType = getIntent().getIntExtra("key_cost_detail_type", TYPE_GET);
        findViewById(R.id.iv_left).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_gift_coin);
        ImageView rightBtn = (ImageView) findViewById(R.id.iv_right);
        rightBtn.setImageResource(R.drawable.icon_cyb_question);
        rightBtn.setOnClickListener((v) -> MHRWebActivity.openActivity(CostUseActivity.this, "http://www.comics.example/zb/", 3));
        int backgroundColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_includeTitle).setBackgroundColor(backgroundColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(backgroundColor);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        final CostHistoryClassifyView classifyView = (CostHistoryClassifyView) findViewById(R.id.classify_view);
        ClassifyViewDescriptor classifyViewDescriptor = classifyView.getDescriptor();
        ArrayList<String> priceType = new ArrayList<>();
        priceType.add(getResources().getString(R.string.str_cost_gift));
        priceType.add(getResources().getString(R.string.wallet_history_used));
        priceType.add(getResources().getString(R.string.wallet_history_expired));
        for (int i = 0; i < priceType.size(); i++) {
            View view = RelativeLayout.inflate(CostUseActivity.this, R.layout.view_cost_list, null);
            ListView listView = (ListView) view.findViewById(R.id.listview);
            // Starts visible so showLoading can recognise the tab's first load.
            view.findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
            final BaseListAdapter adapter;
            // Tabs 0 and 2 share an adapter class and differ only by the type set on it. Load-more
            // later sends that type back to the control.
            if (i == INDEX_GET || i == INDEX_OVERDUE) {
                adapter = new GiftCoinHistoryAdapter(this);
                if (i == INDEX_GET) {
                    ((GiftCoinHistoryAdapter) adapter).setType(TYPE_GET);
                } else {
                    ((GiftCoinHistoryAdapter) adapter).setType(TYPE_OVERDUE);
                }
            } else if (i == INDEX_USED) {
                // The used tab lists pay records in gift mode.
                adapter = new PayHistoryAdapter(this);
                ((PayHistoryAdapter) adapter).setMode(PayHistoryAdapter.MODE_GIFT);
            } else {
                adapter = null;
            }
            FootView footView = new FootView(this);
            footView.hideFoot();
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
        // For example, an intent type of TYPE_OVERDUE (3) maps to tab 2, and an unknown code also
        // lands on tab 2.
        classifyView.setLabel(getPageIndex(displayType));
        // Three first-page requests with an empty cursor. Each gift-coin callback finds its tab
        // from the returned type.
        mControl.loadGiftCoins("", TYPE_GET);
        mControl.loadPayHistory("", TYPE_USED);
        mControl.loadGiftCoins("", TYPE_OVERDUE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mControl != null) {
            // The balance is fetched again on every resume.
            mControl.loadBalance();
        }
    }

    /**
     * Refreshes one tab after a load. The first result only hides the progress layout. Later
     * results hide the footer on success or call showLoading on it on failure. showError is
     * applied whenever no more pages are expected. Then either the list or the tab's empty-record
     * text is shown.
     */
    private void showLoading(int type, boolean isLoadSuccess, boolean isHasData, boolean isHasMore) {
        TextView textView = (TextView) mViews.get(type).findViewById(R.id.tv_no_data);
        ListView listView = (ListView) mViews.get(type).findViewById(R.id.listview);
        FootView footView = mFootViews.get(type);
        LinearLayout progressLayout = (LinearLayout) mViews.get(type).findViewById(R.id.ll_progress);
        // A visible progress layout marks the tab's first result, after which it stays hidden.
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
            // One empty-record message per tab, chosen by tab index.
            if (type == INDEX_GET) {
                textView.setText(R.string.zb_no_get_record);
            } else if (type == INDEX_USED) {
                textView.setText(R.string.zb_no_used_record);
            } else if (type == INDEX_OVERDUE) {
                textView.setText(R.string.zb_no_expired_record);
            }
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a TYPE code to its tab: 4 gives 0, 2 gives 1, and every other value, 3 included, gives
     * 2.
     */
    private int getPageIndex(int type) {
        if (type == TYPE_GET) {
            return INDEX_GET;
        } else if (type == TYPE_USED) {
            return INDEX_USED;
        } else {
            return INDEX_OVERDUE;
        }
    }
}
