/*
 * Shows audited comments in a list, fetched in batches by a timestamp cursor, with a
 * "current/total" counter. initView builds the views, adds the FootView footer, sets the adapter
 * and sends the first request. Load-more asks for the next batch using the audit timestamp of an
 * item already in the adapter, and each response is appended before the counter is redrawn. The
 * counter's total is stored as the tag of mPageTv and set from the first batch only.
 */
package com.soltetia.cartoon.module.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.module.admin.bean.GetAuditedCommentBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

public class AdminCheckSuccessCommentActivity extends BaseActivity {
    private ImageView mLeftIv;
    private TextView mTitleTv;

    private TextView mPageTv;
    private ListView mListView;
    private FootView mFootView;
    private AdminCheckSuccessCommentAdapter mAdapter;
    /**
     * Raised to the first batch's item count when that count exceeds 20, otherwise kept at 20.
     */
    private int pageSize = 20;
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_check_success_comment;
    }

    /*
     * description   按钮监听
     * @return       View.OnClickListener
     */
    private View.OnClickListener btnOnClickListener() {
        // Only the back icon is handled; it closes the activity.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * 获取审核通过的评论
     */
    private void getAuditedComments(String maxAuditUtcTimestamp) {
        // mFootView acts as the in-flight flag. While it is pulling, further calls return at once,
        // so load-more cannot start overlapping requests.
        if (mFootView.isPulling()) {
            return;
        }
        mFootView.showPull();
        MangaApi.getAuditedComments(maxAuditUtcTimestamp,
                new MHRCallbackListener<GetAuditedCommentBean>() {

                    @Override
                    public void onCustomException(String errorCode,
                                                  String errorMessage) {
                        ToastUtils.showShortToast(" onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) + " errorCode:" + StringUtils.toNonNullString(errorCode));
                        // Both failure paths show the message and code in a toast, then switch the
                        // footer back with showLoading.
                        mFootView.showLoading();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        ToastUtils.showShortToast(" onFailure errorMessage:" + StringUtils.toNonNullString(exception.getErrorMessage()) + " errorCode:" + StringUtils.toNonNullString(exception.getErrorCode()));
                        mFootView.showLoading();
                    }

                    @Override
                    public void onSuccess(GetAuditedCommentBean result) {
                        // A null result switches the footer back with showLoading and appends
                        // nothing. Any non-null result ends with showNoMore.
                        if (result == null) {
                            mFootView.showLoading();
                            return;
                        }
                        mFootView.showNoMore();
                        // The total is taken only from the first batch, while the adapter is still
                        // empty. That batch may carry no item list.
                        if (mAdapter != null
                                && mAdapter.getCount() == 0) {
                            // The tag keeps the raw total object; showPages later parses its
                            // string form.
                            mPageTv.setTag(result.getTotal());
                            // Example: a first batch of 35 items sets pageSize to 35, while a
                            // batch of 12 leaves it at 20.
                            if (result.getItems() != null)
                                pageSize = result.getItems().size() > 20 ? result
                                        .getItems().size() : 20;
                        }
                        if (mAdapter != null) {
                            // An empty or null item list appends nothing, but the counter is still
                            // redrawn.
                            if (!StringUtils.isListEmpty(result.getItems()))
                                mAdapter.addAll(result.getItems());
                        }
                        showPages();
                    }
                });
    }

    private void showPages() {
        if (mPageTv.getTag() == null) {
            mPageTv.setText("0/0");
            return;
        }
        // Example: a tag of 120 with last visible position 9 shows "10/120".
        int total = StringUtils.toIntOrZero(mPageTv.getTag().toString());

        // The current figure is the last visible list position plus one, so it follows scrolling
        // rather than counting batches.
        int currentPage = (mListView.getLastVisiblePosition()) + 1;
        mPageTv.setText((currentPage) + "/" + total);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        // The curPage parameter shadows the field. The item at curPage - 1 supplies the audit
        // timestamp sent as the cursor for the next batch; for example, curPage 20 reads item 19.
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int curPage) {
                // With no items there is no cursor to send, so nothing is requested.
                if (mAdapter.getCount() <= 0) {
                    return;
                }
                GetAuditedCommentBean.GetAuditedComment item = mAdapter
                        .getItem(curPage - 1);
                getAuditedComments(item.getAuditUtcTimestamp());
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Guards against an empty adapter and a null item at the tapped position before
                // opening the detail screen.
                if (mAdapter != null && mAdapter.getCount() > 0
                        && mAdapter.getItem(position) != null) {
                    GetAuditedCommentBean.GetAuditedComment item = mAdapter
                            .getItem(position);
                    Intent intent = new Intent(AdminCheckSuccessCommentActivity.this,
                            AdminTopicDetailActivity.class);
                    // The whole comment object is passed under the key "GetAuditedComment", so its
                    // type must be Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("GetAuditedComment", item);
                    startActivity(intent);
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Every scroll callback redraws the counter so the current figure follows the last
            // visible row.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                showPages();
            }

        });
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("审核通过的评论");
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);

        mListView = (ListView) findViewById(R.id.listview);
        mFootView = new FootView(this);

        mPageTv = (TextView) findViewById(R.id.tv_page);
        mAdapter = new AdminCheckSuccessCommentAdapter();
        // getAuditedComments below reads mFootView's pulling state, so the footer must exist
        // before that first request.
        mListView.addFooterView(mFootView);
        mListView.setAdapter(mAdapter);
        getAuditedComments("");
    }
}
