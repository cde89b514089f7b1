/*
 * Shows the user's invalid gift coins as a paged list, with a back button in the title bar.
 * initView builds the list with a footer view and requests the first page with a blank start time.
 * The adapter's load-more callback then asks for the next page through giftLoadMore. getGiftCoins
 * drives the footer through its states. The pulling state blocks overlapping requests, and the
 * error state, set when a page comes back null or empty, stops any further load-more.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.GiftHistoryAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetGiftCoinsBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GiftCoinHistoryEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户失效金币页面
 */
public class InvalidGiftCoinActivity extends BaseActivity {
    /**
     * Page size sent with every request, for both the first page and later pages.
     */
    private static int LIMIT = 10;

    private TextView mTitleTv;
    private ImageView mBackIv;
    private ListView mListView;
    private GiftHistoryAdapter mGiftCoinHistoryAdapter;
    private FootView mGiftFootView;
    private ImageView noData;

    /**
     * 标题栏按钮的点击事件
     */
    private android.view.View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title bar's left icon is handled; clicks from any other view are
                // ignored.
                switch (v.getId()) {
                    case R.id.iv_left:
                        InvalidGiftCoinActivity.this.finish();
                        break;
                }
            }
        };
    }

    /**
     * 网络获取金币信息
     */
    private void getGiftCoins(String startTime, int limit) {
        // Runs only while no request is in flight: showPull below marks the footer as pulling, so
        // repeated load-more triggers are dropped until a callback replaces that state.
        if (mGiftFootView != null && !mGiftFootView.isPulling()) {
            // A blank start time means the first page. The footer stays hidden then, so nothing
            // shows under an empty list.
            if (StringUtils.isBlank(startTime)) {
                //第一页，隐藏
                mGiftFootView.setVisibility(View.GONE);
            } else {
                mGiftFootView.setVisibility(View.VISIBLE);
            }
            mGiftFootView.showPull();
            MangaApi.getGiftCoins(startTime, limit, 1,
                    new MHRCallbackListener<GetGiftCoinsBean>() {

                        @Override
                        public void onCustomException(String errorCode, String errorMsg) {
                            // Both failure paths put the footer in its loading state rather than
                            // error, so the next load-more is not blocked by the isError check.
                            if (mGiftFootView != null) {
                                mGiftFootView.showLoading();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e) {
                            if (mGiftFootView != null) {
                                mGiftFootView.showLoading();
                            }
                        }

                        @Override
                        public void onSuccess(GetGiftCoinsBean bean) {
                            // A null bean or an empty list is treated as the end of the data:
                            // showError below makes onLoadMore skip every later request.
                            if (bean != null && !StringUtils.isListEmpty(bean.getGiftCoins())) {
                                List<GiftCoinHistoryEntity> repaymentList = new ArrayList<>();
                                for (GetGiftCoinsBean.GiftCoinHistory entity :
                                        bean.getGiftCoins()) {
                                    // Each server record is wrapped in a GiftCoinHistoryEntity
                                    // before it reaches the adapter.
                                    repaymentList.add(new GiftCoinHistoryEntity(entity));
                                }
                                if (mGiftCoinHistoryAdapter != null) {
                                    mGiftCoinHistoryAdapter.addAll(repaymentList);
                                    // The no-data image is switched by the adapter's count after
                                    // appending, not by the size of this page.
                                    if (mGiftCoinHistoryAdapter.getCount() <= 0) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        noData.setVisibility(View.GONE);
                                    }
                                }
                                if (mGiftFootView != null) {
                                    mGiftFootView.showNoMore();
                                }
                            } else {
                                if (mGiftFootView != null) {
                                    mGiftFootView.showError();
                                }
                            }
                        }
                    });
        }
    }

    private void giftLoadMore() {
        if (mGiftCoinHistoryAdapter == null) {
            return;
        }
        // The timestamp of the last loaded item becomes the start time of the next request. It is
        // turned into a string by concatenation, for example 1500000000 becomes "1500000000".
        String startTime = "" + mGiftCoinHistoryAdapter.getItem(mGiftCoinHistoryAdapter.getCount() - 1).getGetTimestamp();
        getGiftCoins(startTime, LIMIT);
    }

    @Override
    protected void initListener() {
        // Dereferences mBackIv and the adapter without null checks, so initView must already have
        // created them.
        mBackIv.setOnClickListener(btnOnClickListener());
        mGiftCoinHistoryAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // A page of zero or less is ignored; the first page is requested from initView
                // instead.
                if (page <= 0) {
                    return;
                }
                if (mGiftCoinHistoryAdapter != null) {
                    if (mGiftFootView != null
                            && !mGiftFootView.isPulling()
                            && !mGiftFootView.isError()) {
                        giftLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mBackIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv.setText(getString(R.string.str_invalid_gift_coin_title));
        mTitleTv.setVisibility(View.VISIBLE);
        mBackIv.setImageResource(R.drawable.icon_goback);
        mBackIv.setVisibility(View.VISIBLE);
        mListView = (ListView) findViewById(R.id.listview);
        noData = (ImageView) findViewById(R.id.iv_no_data);
        // The no-data image starts out visible and is hidden only once a successful page leaves
        // the adapter non-empty.
        noData.setImageResource(R.mipmap.icon_no_invalid_gift);
        noData.setVisibility(View.VISIBLE);
        mGiftFootView = new FootView(this);
        mGiftCoinHistoryAdapter = new GiftHistoryAdapter();
        // The footer is added before setAdapter, which older ListView versions require when
        // footers are used.
        mListView.addFooterView(mGiftFootView);
        mListView.setAdapter(mGiftCoinHistoryAdapter);
        getGiftCoins("", LIMIT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invalid_gift_coin;
    }
}
