/*
 * Shows the user's VIP opening history page by page, 10 records per request, using the last shown
 * record's openTimestamp as the cursor for the next page. getVipOpenHistory is the only fetch
 * path: both the adapter's load-more hook and the footer tap call it, and the footer's state
 * decides whether a request goes out. The list stays hidden behind a no-data image until the first
 * non-empty page arrives.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.VipOpenHistoryAdapter;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetVipOpenHistoryBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

public class VipOpenHistoryActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mListView;
    private ImageView mNoDataIv;
    private VipOpenHistoryAdapter mAdapter;
    private FootView mFootView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_open_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_open_history));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);
        mListView = findViewById(R.id.listview);
        mNoDataIv = findViewById(R.id.iv_no_data);
        // The empty state is shown until a page with records arrives, and failures leave it in
        // place.
        mListView.setVisibility(View.GONE);
        mNoDataIv.setVisibility(View.VISIBLE);
        // 底部加载更多的footView
        mFootView = new FootView(this);
        mListView.addFooterView(mFootView);
        mListView.setAdapter(getAdp());

        // An empty cursor requests the newest page.
        getVipOpenHistory("", 10);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        // Each later page uses the last row's openTimestamp, converted to a string, as the cursor;
        // no rows means there is nothing to page from.
        getAdp().setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int currentCount) {
                if(!StringUtils.isListEmpty(getAdp().getItems2())) {
                    getVipOpenHistory(getAdp().getItems2().get(getAdp().getCount() - 1).getOpenTimestamp()+"", 10);
                }
            }
        });
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                // The footer retries only when it is in the loading state, which is the state a
                // failure leaves it in; taps in any other state are ignored.
                if(mFootView.isLoading()) {
                    if(!StringUtils.isListEmpty(getAdp().getItems2())) {
                        getVipOpenHistory(getAdp().getItems2().get(getAdp().getCount() - 1).getOpenTimestamp()+"", 10);
                    }
                }
            }
        });
    }

    // 按钮监听器
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        // 左边按钮
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private VipOpenHistoryAdapter getAdp(){
        if (mAdapter == null){
            mAdapter = new VipOpenHistoryAdapter();
        }
        return mAdapter;
    }

    /**
     * A request still in flight (pulling) or an earlier empty page (error) blocks the call.
     * Nothing here takes the footer out of the error state, so paging stops once an empty page
     * arrives.
     */
    private void getVipOpenHistory(String verifyParam, final int pageSize) {
        if(null == mFootView){
            return;
        }
        if (mFootView.isPulling() || mFootView.isError()) {
            return;
        }
        mFootView.showPull();

        MangaApi.getVipOpenHistory(verifyParam, pageSize, new MHRCallbackListener<GetVipOpenHistoryBean>() {
            @Override
            public void onSuccess(GetVipOpenHistoryBean result, boolean isNet) {
                // A null or empty page marks the end by setting the error state; rows are only
                // ever appended, never replaced.
                if (result == null || StringUtils.isListEmpty(result.getVipOpenHistories())) {
                    if(mFootView != null) {
                        mFootView.showError();
                    }
                    return;
                }
                getAdp().addAll(result.getVipOpenHistories());
                if(mFootView != null) {
                    mFootView.showNoMore();
                }
                // The first non-empty page swaps the no-data image for the list.
                mListView.setVisibility(View.VISIBLE);
                mNoDataIv.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException result) {
                // Failures set the footer to loading, which the footer tap treats as retryable;
                // the list and the empty state are left as they are.
                if(mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                if(mFootView != null) {
                    mFootView.showLoading();
                }
            }
        });
    }
}
