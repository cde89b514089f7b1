/*
 * Shows the consumption detail for one order, whose id is passed in the launching intent. initView
 * sets up the title bar, subtitle, empty-state image, progress layout and list with its footer,
 * then requests the detail at once. On success, the subtitle is built from the non-zero coin,
 * gift-coin and reading-coupon amounts, and the detail rows are added to the adapter. showLoading
 * then hides the progress and shows either the list or the empty image, depending on the adapter's
 * count.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.user.CostHistoryAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.user.GetPayHistoryDetailBean;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

public class CostDetailActivity extends BaseActivity {

    private ImageView mImgData;
    private LinearLayout mProgress;
    private ListView mListView;
    private FootView mFootView;
    private CostHistoryAdapter mAdapter;
    private ImageView mBackIv;
    private TextView mTitleTv, mTvSubtitle;
    private String mOrderId;


    /**
     * Context must be non-null, since it is used directly; the order id goes in the
     * "key_cost_detail" extra.
     */
    public static void intoActivity(Context context, String orderId) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("key_cost_detail", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_records;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which is passed unchanged to the request.
        mOrderId = getIntent().getStringExtra("key_cost_detail");

        mBackIv = (ImageView) findViewById(R.id.iv_left);
        mBackIv.setImageResource(R.drawable.icon_goback);
        mBackIv.setVisibility(View.VISIBLE);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getResources().getString(R.string.str_consumption_detail));
        findViewById(R.id.v_line).setVisibility(View.GONE);
        mTvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        mTvSubtitle.setBackgroundColor(getResources().getColor(R.color.color_title_bg2));
        mTvSubtitle.setVisibility(View.VISIBLE);

        mImgData = (ImageView) findViewById(R.id.iv_no_data);
        mImgData.setImageResource(R.mipmap.icon_no_pay);
        mProgress = (LinearLayout) findViewById(R.id.ll_progress);
        // Progress starts visible, and the first showLoading call hides it.
        mProgress.setVisibility(View.VISIBLE);
        mListView = (ListView) findViewById(R.id.listview);

        // Footer starts hidden and is added before setAdapter, so it sits below the rows.
        mFootView = new FootView(this);
        mFootView.hideFoot();
        mAdapter = new CostHistoryAdapter(this);
        mListView.addFooterView(mFootView);
        mListView.setAdapter(mAdapter);
        getPayHistoryDetail(mOrderId);
    }

    private void getPayHistoryDetail(String order) {
        MangaApi.getPayHistoryDetail(order, new MHRCallbackListener<GetPayHistoryDetailBean>() {
            @Override
            public void onFailure(HttpException e) {
                showLoading(false);
            }

            @Override
            public void onSuccess(GetPayHistoryDetailBean data) {
                // Null data is handled as a failure and leaves the empty image showing.
                if (null == data) {
                    showLoading(false);
                    return;
                }
                onRequestSuccess(data);
            }

            @Override
            public void onCustomException(String code, String msg) {
                showLoading(false);
            }

            // Intentionally left empty; every other outcome calls showLoading itself.
            @Override
            public void onOver() {

            }
        });
    }


    /**
     * 显示消费汇总与明细
     */
    private void onRequestSuccess(GetPayHistoryDetailBean costHistoryBean) {
        int coin = costHistoryBean.getMangaCoinAmount();
        int giftCoin = costHistoryBean.getGiftCoinAmount();
        int reading = costHistoryBean.getReadingCoupons();
        // Each non-zero amount appends its template, formatted with the count as a string. A "+"
        // joins it to any earlier part. For coin=5, giftCoin=0 and reading=3, the subtitle is the
        // base text, then the coin part for 5, then "+" and the reading part for 3.
        String subTitle = getResources().getString(R.string.str_consumption_count);
        if (coin != 0) {
            String coin_str = getResources().getString(R.string.str_consumption_count_coin);
            coin_str = String.format(coin_str, String.valueOf(coin));
            subTitle += coin_str;
        }
        if (giftCoin != 0) {
            String giftCoin_str = getResources().getString(R.string.str_consumption_count_gift);
            // The "+" is prefixed to the template before formatting, and only when the coin part
            // was appended.
            giftCoin_str = String.format(coin != 0 ? "+" + giftCoin_str : giftCoin_str, String.valueOf(giftCoin));
            subTitle += giftCoin_str;
        }
        if (reading != 0) {
            String reading_str = getResources().getString(R.string.str_consumption_count_read);
            boolean hasContent = coin != 0 || giftCoin != 0;
            reading_str = String.format(hasContent ? "+" + reading_str : reading_str, String.valueOf(reading));
            subTitle += reading_str;
        }
        mTvSubtitle.setText(subTitle);
        // Rows are added before showLoading, so its count check sees them.
        mAdapter.addAll(costHistoryBean.getPayHistoryDetails());
        showLoading(true);
    }

    /**
     * On the first call the progress is still visible and is simply hidden. On later calls it is
     * already gone, so the footer state is updated instead. The list or the empty image is then
     * shown based on whether the adapter holds any rows.
     */
    private void showLoading(boolean success) {
        // Read before any view changes; success alone does not decide visibility, only the
        // adapter's row count.
        boolean hasData = mAdapter.getCount() > 0;
        if (mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
        } else {
            if (success) {
                mFootView.showNoMore();
            } else {
                mFootView.showLoading();
            }
            mFootView.showError();
        }
        if (hasData) {
            mImgData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
            mImgData.setVisibility(View.VISIBLE);
        }
    }

}
