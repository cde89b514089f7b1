/*
 * Shows the detail list for one reading coupon, which arrives as a serializable extra under
 * "key_read_notes_detail". initView reads the coupon, sets the title and header click, and
 * requests page 1; the load-more listener requests later pages. Pages hold 10 items, and both the
 * has-more flag and the next page number are derived from the adapter count modulo 10. Every
 * response goes through showLoading(boolean, boolean), which clears the centered progress on the
 * first response and afterwards drives the footer and the empty view.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.user.ReadingCouponAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.user.GetReadingCouponDetailBean;
import com.soltetia.cartoon.bean.user.GetReadingCouponsBean;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

/**
 * 功能：阅读券，阅币券详情页面
 */
public class ReadNotesDetailActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ReadingCouponAdapter mAdapter;
    private FootView mFootView;
    private View mImgData;
    private ListView mListView;
    /**
     * Version returned by the last response and sent back with the next page; empty before the
     * first request.
     */
    private String mVersion = "";
    private LinearLayout mProgress;
    /**
     * Work id of the coupon; 0 means the coupon is not tied to a work.
     */
    private int mMangaId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_notes_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    public static void intoActivity(Context context) {
        // Delegates with no source intent, so a fresh intent without extras is used.
        intoActivity(context, null);
    }

    private void onRequestFailure() {
        // If the count is a multiple of 10, a failure does not set the footer's error state. With
        // 20 items the flag is true; with 23 it is false, and showLoading sets the error state. An
        // empty list also counts as a multiple of 10.
        boolean isLoadingInfo = (mAdapter.getCount() % 10) == 0;//判断是否需要加载信息
        showLoading(false, isLoadingInfo);

    }

    private void onRequestSuccess(GetReadingCouponDetailBean result) {
        mVersion = result.getVersion();
        mAdapter.addAll(result.getItems());
        // Only full pages keep more loading open. 10 loaded plus 10 gives 20, a multiple of 10, so
        // has-more is true. 10 plus 4 gives 14, so it is false. An empty batch gives false even
        // when the count stays at 20.
        boolean isHasMore = ((mAdapter.getCount() % 10) == 0) && !StringUtils.isListEmpty(result.getItems());//判断是否是请求满一页数据,判断更多数据是否合法
        mAdapter.setHasMore(isHasMore);
        showLoading(true, isHasMore);
    }

    public static void intoActivity(Context mContext, Intent sourceIntent) {
        Intent intent;
        if (sourceIntent == null) {
            intent = new Intent();
        } else {
            intent = sourceIntent;
        }
        // setClass replaces any component in the given intent, so a caller can pass an intent that
        // already carries the coupon extra.
        intent.setClass(mContext, ReadNotesDetailActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 显示loading
     *
     */
    private void showLoading() {
        // Puts the footer into its pulling state just before a later page is requested.
        mFootView.showPull();

    }


    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                if (!mAdapter.isHasMore()) {
                    return;
                }

                // The next page is computed only on a full-page boundary: 20 items gives page 20 /
                // 10 + 1 = 3.
                if((totalItemCount % 10) == 0){
                    int page = totalItemCount / 10 + 1;
                    showLoading();
                    getReadingCouponDetail(page,mMangaId,mVersion);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mListView = (ListView) findViewById(R.id.listview);
        // The inflated spacer is emptied and given a height of 8 pixels, so the list starts with a
        // blank gap.
        RelativeLayout topView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.listview_top_space, null);
        topView.removeAllViews();
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 8);
        topView.setLayoutParams(params);
        mListView.addHeaderView(topView);
        mProgress = (LinearLayout) findViewById(R.id.ll_progress);
        mProgress.setVisibility(View.VISIBLE);

        final GetReadingCouponsBean.ReadingCoupons readingCoupons = (GetReadingCouponsBean.ReadingCoupons) getIntent().getSerializableExtra("key_read_notes_detail");

        mAdapter = new ReadingCouponAdapter(this);
        mAdapter.setHeadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the coupon taken from the intent: with no work id it follows the coupon's
                // route URL and params, otherwise it opens that work's detail screen.
                if (readingCoupons.getMangaId() == 0) {//没有作品Id时按路由跳转
                    IntentUtils.route(ReadNotesDetailActivity.this, readingCoupons.getRouteUrl(), readingCoupons.getRouteParams());
                } else {//跳转到漫画详情
                    DetailActivity.intoActivity(ReadNotesDetailActivity.this, readingCoupons.getMangaId());
                }
            }
        });

        mFootView = new FootView(this);
        // The footer starts hidden; showLoading changes it only after the first response.
        mFootView.hideFoot();
        mImgData = findViewById(R.id.tv_no_data);
        mListView.addFooterView(mFootView);
        mListView.setAdapter(mAdapter);


        // With a work id the title is the format string filled with the name inside 《》; without
        // one it is the plain name.
        String tileTvStr = readingCoupons.getMangaId() != 0 ? String.format(getString(R.string.str_read_detail_title), "《" + readingCoupons.getName() + "》") : readingCoupons.getName();
        mTitleTv.setText(tileTvStr);
        mMangaId = readingCoupons.getMangaId();
        getReadingCouponDetail(1, mMangaId, mVersion);
    }

    /**
     * 获取阅读券详情列表
     *
     * @param pageIndex
     * @param mMangaId  作品Id
     * @param version   当前请求的版本号，初始为空字符串，再次请求时传回
     */
    private void getReadingCouponDetail(int pageIndex, int mMangaId, String version) {
        // Page size 10 must match the modulo-10 checks in onRequestFailure, onRequestSuccess and
        // the load-more listener. A null success result is treated as a failure.
        MangaApi.getReadingCouponDetail(pageIndex, 10, version, mMangaId, new MHRCallbackListener<GetReadingCouponDetailBean>() {
            @Override
            public void onFailure(HttpException result) {
                onRequestFailure();
            }

            @Override
            public void onCustomException(String errCode, String errInfo) {
                onRequestFailure();
            }

            @Override
            public void onSuccess(GetReadingCouponDetailBean result) {
                if (result == null) {
                    onRequestFailure();
                    return;
                }

                onRequestSuccess(result);
            }
        });
    }

    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the back icon is given this listener; any other id does nothing.
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        };
    }

    /**
     * 显示List
     *
     * @param success
     * @param isPull  是否限制加载更多,也就是底部控件状态
     */
    private void showLoading(boolean success, boolean isPull) {
        boolean isHasData = mAdapter.getCount() > 0;
        // The first response only hides the centered progress and leaves the foot untouched. Later
        // responses hide the foot on success or set it to loading on failure.
        if (mProgress.getVisibility() == View.VISIBLE) {
            mProgress.setVisibility(View.GONE);
        } else {
            if (success) {
                mFootView.hideFoot();
            } else {
                mFootView.showLoading();
            }
        }

        // This runs after the branch above, so when isPull is false the footer ends in its error
        // state whether it was hidden or set to loading.
        if (!isPull) {
            mFootView.showError();
        }

        // List and empty view are swapped on the adapter count: with no items tv_no_data is shown
        // and the list hidden.
        if (isHasData) {
            mListView.setVisibility(View.VISIBLE);
            mImgData.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mImgData.setVisibility(View.VISIBLE);
        }


    }

}
