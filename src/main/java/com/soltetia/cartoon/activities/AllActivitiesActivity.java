/*
 * Shows the welfare activities list in pages of 20, with no pull-to-refresh, only load-more at the
 * bottom. initListener requests the first page at offset 0. Each load-more then requests from the
 * adapter's current item count, so the offset always equals the number of rows already shown. The
 * callback turns the response into adapter rows through WelfareListBuilder. The UI side then
 * appends those rows and, on an empty page, turns load-more off for good.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.WelfareCenterAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.WelfareCenterAdapterBean;
import com.soltetia.cartoon.bean.WelfareCenterBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.welfare.WelfareListBuilder;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class AllActivitiesActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private RecyclerView mRv;
    private SmartRefreshLayout mSmartRefreshLayout;

    private WelfareCenterAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_activities;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("全部活动");

        mLeftIv.setImageResource(R.drawable.icon_goback);

        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        // Auto load-more fires onLoadMore once the list scrolls near its end, so paging needs no
        // manual pull.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        mRv = findViewById(R.id.recycler_view);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WelfareCenterAdapter(this);
        mRv.setAdapter(mAdapter);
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
                // The offset is the count already shown. For example, after one full page the next
                // request asks for items 20 to 39.
                getWelfareActivitys(mAdapter.getItemCount());
            }
        });

        getWelfareActivitys(0);
    }

    /**
     * Convenience launcher; the activity needs no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AllActivitiesActivity.class);
        context.startActivity(intent);
    }

    private void getWelfareActivitys(final int start) {
        MangaApi.getWelfareActivities(start, 20, new MHRCallbackListener<WelfareCenterBean>() {
            @Override
            public void onCustomData(Object object, boolean arg1) {
                finishLoad();
                if (object != null) {
                    List<WelfareCenterAdapterBean> list = (List<WelfareCenterAdapterBean>) object;
                    // Only the first page clears existing rows, so a repeated first load replaces
                    // the list instead of duplicating it.
                    if (start == 0) {
                        mAdapter.clear();
                    }
                    mAdapter.addData(list);
                    // An empty page is taken as the end of the data. Once load-more is disabled,
                    // nothing in this class re-enables it.
                    if (list.size() == 0) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }


            }

            @Override
            public void onCustomException(String errCode, String errMsg) {
                // Errors only stop the footer spinner; the offset is unchanged, so the next
                // load-more retries the same page.
                finishLoad();
            }

            @Override
            public void onFailure(HttpException result) {
                finishLoad();
            }

            @Override
            public List<WelfareCenterAdapterBean> onAsyncCustomData(WelfareCenterBean data, boolean isFromNetwork) {
                return WelfareListBuilder.buildActivityList(data);
            }
        });
    }

    /**
     * Called on every outcome so the load-more footer never stays spinning.
     */
    private void finishLoad() {
        mSmartRefreshLayout.finishLoadMore();
    }
}
