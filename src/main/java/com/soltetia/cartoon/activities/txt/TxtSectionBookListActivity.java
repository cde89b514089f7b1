/*
 * Shows a paged list of books for one section, fetched with MangaApi.getSectionBookListV3 using
 * the section id carried in the launching intent. initView reads the title and section id and then
 * calls initData. initData sets the refresh layout up for load-more only, binds the adapter to the
 * shared list and requests the first page. Each load-more asks for the next page, using the
 * current list size as the offset. The callbacks append the results to that same list and notify
 * the adapter. The error view is shown only when a first-page request fails or returns null.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.adapter.txt.SectionBookListAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.TxtGetSectionBookListBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 小说分榜單二级目录
 */
public class TxtSectionBookListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private RefreshLayout refreshLayout;
    private TextView mTitleTv;
    private ImageView mLeftBtnIv;
    private View mRequestErrorView;

    private SectionBookListAdapter sectionBookListAdapter;
    /**
     * Backing list shared with the adapter; each page is appended to it, and its size is the
     * offset of the next load-more request.
     */
    private List<TxtGetSectionBookListBean.Book> list;
    /**
     * Offset of the request in flight; 0 marks a first-page load, which the callbacks test to
     * choose between the spinner, the error view and the load-more footer.
     */
    private int start = 0;
    private int limit = 10;
    /**
     * Stays 0 when the intent has no "bookSectionId" extra.
     */
    private int sectionId = 0;

    /**
     * Launches without a section id, so initView falls back to section 0; a null context does
     * nothing.
     */
    public static void intoActivity(Context context, String title) {
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.setClass(context, TxtSectionBookListActivity.class);
            context.startActivity(intent);
        }
    }

    public static void intoActivity(Context context, String title, int sectionId) {
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("bookSectionId", sectionId);
            intent.setClass(context, TxtSectionBookListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_section_book_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    /**
     * Needs initView to have run first, since mLeftBtnIv is assigned there.
     */
    @Override
    protected void initListener() {
        mLeftBtnIv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRequestErrorView = findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);

        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);

        String title="";
        // A blank or missing title leaves the title view empty rather than showing a default text.
        if (getIntent()!= null) {
            title=getIntent().getStringExtra("title");
            sectionId =getIntent().getIntExtra("bookSectionId",0);
            if (!StringUtils.isBlank(title)) {
                mTitleTv.setText(StringUtils.toNonNullString(title));
            } else {
                mTitleTv.setText("");
            }
        } else {
            mTitleTv.setText("");
        }
        // Runs last, because initData uses the refresh layout and recycler view found above.
        initData();
    }

    /**
     * With more true, the offset is the number of rows already loaded, so after two full pages of
     * 10 the request asks from 20. With more false, the list is cleared and the adapter notified
     * before the request, so stale rows never sit above the fresh first page.
     */
    private void getSectionBookList(final boolean more) {
        if (more) {
            start = list.size();
        } else {
            start = 0;
            list.clear();
            sectionBookListAdapter.notifyDataSetChanged();
        }

        MangaApi.getSectionBookListV3(sectionId, start, limit, new MHRCallbackListener<TxtGetSectionBookListBean>() {
            @Override
            public void onPreExecute() {
                // Only a first-page load shows the full-screen spinner; a load-more relies on the
                // refresh layout's own footer.
                if (start <= 0) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(TxtGetSectionBookListBean data) {
                dismissCircularProgress();
                mRequestErrorView.setVisibility(View.GONE);

                // An empty or null page ends the load-more and returns before the list is touched.
                if (more) {
                    if (data != null && data.getBooks().size() > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        return;
                    }
                }
                // Null data reaches this point only on a first-page load, because a load-more with
                // null has already returned above.
                if (null == data) {
                    if (start == 0) {
                        mRequestErrorView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // The page is appended to the shared list, and the same list is passed back to the
                // adapter.
                list.addAll(data.getBooks());
                sectionBookListAdapter.notifyAdapter(list);
            }

            @Override
            public void onCustomException(String code, String msg) {
                // A failed first page shows the error view. A failed load-more keeps the rows
                // already shown and marks the load as unsuccessful.
                if (start == 0) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                }
                if (more) {
                    refreshLayout.finishLoadMore(false);
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (start == 0) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                }
                if (more) {
                    refreshLayout.finishLoadMore(false);
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * Returned listener closes the screen only for the back button's id; clicks from any other
     * view are ignored.
     */
    public View.OnClickListener onBtnClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_left_btn) {
                    finish();
                }
            }
        };
    }

    private void initData() {
        // Load-more is the only gesture enabled. Content ignores touches while a load runs, and
        // load-more does not trigger while the list is shorter than the screen.
        refreshLayout.setEnableRefresh(false);//禁用下拉刷新
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                getSectionBookList(true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Guard so the spacing decoration is added once even if initData runs again.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(0, 0, (int) getResources().getDimension(R.dimen.space_16), (int) getResources().getDimension(R.dimen.space_16)));
        }
        // Created before the adapter and before the first request, because getSectionBookList
        // clears and sizes this list.
        list = new ArrayList<>();
        sectionBookListAdapter = new SectionBookListAdapter(this, list);
        mRecyclerView.setAdapter(sectionBookListAdapter);

        getSectionBookList(false);
    }
}
