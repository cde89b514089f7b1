/*
 * Shows the user's reward records in a list that loads further pages of 20 as the user scrolls.
 * initListener wires up the back button and load-more, then requests the first page with start 0.
 * Each later page uses the adapter's current item count as its offset and appends to the list.
 * Load-more is switched off once a page comes back empty.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.MyRewardAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.reward.MyRewardBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * @describe 我的赏金页面
 */
public class MyRewardActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MyRewardAdapter mMyRewardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_reward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);

        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(R.string.str_reward_record);
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets the next page load automatically when the list reaches its end.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        mMyRewardAdapter = new MyRewardAdapter();
        mRecyclerView.setAdapter(mMyRewardAdapter);

    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The item count serves as the offset: after two full pages of 20 the request uses
                // start 40.
                getMyRewards(mMyRewardAdapter.getItemCount());
            }
        });
        // The first page is fetched here, after the load-more listener has been registered.
        getMyRewards(0);

    }


    private void finishLoad() {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取赏金明细
     */
    private void getMyRewards(final int start) {
        // Fixed page size. The offset in onLoadMore assumes rows map one-to-one to adapter items.
        int limit = 20;

        MangaApi.getMyRewards(start, limit, new MHRCallbackListener<MyRewardBean>() {
            @Override
            public void onSuccess(MyRewardBean result) {
                // Called first on every outcome, including a null result, so the load-more
                // indicator always stops.
                finishLoad();

                if (result == null) {
                    return;
                }
                // A start of 0 clears the existing items, so the first page replaces rather than
                // appends.
                if (start == 0) {
                    mMyRewardAdapter.clear();
                }

                mMyRewardAdapter.addData(result.getRewards());
                // Only an empty page disables load-more. A short page of 7 keeps it on, and the
                // following request then returns nothing and turns it off.
                if (result.getRewards().size() == 0) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                finishLoad();

            }

            @Override
            public void onFailure(HttpException exception) {
                finishLoad();

            }
        });

    }

}
