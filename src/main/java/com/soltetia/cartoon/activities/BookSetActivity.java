/*
 * Shows a grid of book lists for one section, fetched ten at a time through MangaApi.getBookList,
 * with a spacer header and a FootView footer. initView reads the "id" and "title" extras, requests
 * the first page and shows the loading panel. Paging and footer retries call getBookList with the
 * adapter's loadIndex or its item count as the offset. Tapping a cell opens BookChannelActivity
 * and passes the book list's id and title as the "id" and "channelTitle" extras that screen reads.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BookSetAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetBookListBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;
import com.soltetia.cartoon.entity.BookSetEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class BookSetActivity extends BaseActivity {
	private ImageView mLeftIv;
	private BookSetAdapter mAdpater;
	private FootView mFootView;
	private GridViewWithHeaderAndFooter mGirdView;
	/**
	 * Section id from the "id" extra; it stays -1 when the extra is absent.
	 */
	private int id = -1;
	private View mLoadDataVi;
	private View mProgress;
	private View mNoData;
	private View mErrorRefresh;

	/**
	 * Lazily creates the adapter so initView and initListener share one instance.
	 */
	private BookSetAdapter getAdp() {
		if (mAdpater == null) {
			mAdpater = new BookSetAdapter();
		}
		return mAdpater;
	}

	private View.OnClickListener btnOnClickListener() {
		return v -> {
            if (v.getId() == R.id.iv_left) {
                finish();
            }
        };
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_book_set;
	}

	/**
	 * Runs only when the first page fails; the retry tap shows progress again and requests page 0
	 * with limit 10.
	 */
	private void noData() {
		mNoData.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		mErrorRefresh.setOnClickListener(view -> {
            mNoData.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            getBookList(id, 0, 10);
        });
	}

	/**
	 * 首次请求时设置试图
	 * */
	private void firstHttpLoading() {
		mLoadDataVi.setVisibility(View.VISIBLE);
		mNoData.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * 首次请求成功后隐藏试图
	 * */
	private void firstLoadingSuccess() {
		mLoadDataVi.setVisibility(View.GONE);
	}

	/**
	 * 专辑列表详情
	 */
	private void getBookList(int sectionId, final int start, int limit) {
		// A request is sent only while the footer is neither pulling nor in error, so once a page
		// ends in showError() no more pages are requested.
		if (mFootView != null && !mFootView.isPulling()
				&& !mFootView.isError()) {
			mFootView.showPull();
			MangaApi.getBookList(sectionId, start, limit,
					new MHRCallbackListener<GetBookListBean>() {
						@Override
						public void onCustomException(String code, String message) {
							// After a failure the footer is in its loading state, which is the
							// state the footer tap needs to retry. A failed first page also brings
							// up the no-data panel.
							if (mFootView != null) {
								mFootView.showLoading();
							}
							if (start == 0) {
								noData();
							}
						}

						@Override
						public void onFailure(HttpException error) {
							if (mFootView != null) {
								mFootView.showLoading();
							}
							if (start == 0) {
								noData();
							}
						}

						@Override
						public void onSuccess(GetBookListBean result, boolean isNet) {
							if (start == 0) {
								firstLoadingSuccess();
							}
							if (mFootView != null) {
								mFootView.showNoMore();
							}
							// A null result also puts the footer in error, which stops further
							// paging.
							if (result == null) {
								if (mFootView != null) {
									mFootView.showError();
								}
								return;
							}

							// Pages are appended, so the adapter count is the next offset: after
							// two full pages it is 20, and a footer retry requests start 20.
							if (!StringUtils.isListEmpty(result.getBooks())) {
								List<BookSetEntity> morelist = new ArrayList<>();
								for (GetBookListBean.Book bean : result.getBooks()) {
									morelist.add(new BookSetEntity(bean));
								}
								getAdp().addAll(morelist);
							} else {
								if (mFootView != null) {
									mFootView.showError();
								}
							}
						}
					});
		}
	}

	@Override
	protected void init(Bundle savedInstanceState) {
	}

	@Override
	protected void initView() {
		mLoadDataVi = findViewById(R.id.ll_load_data);
		mProgress = findViewById(R.id.ll_progress);
		mNoData = findViewById(R.id.ll_no_data);
		mErrorRefresh = findViewById(R.id.iv_error_refresh);

		mLeftIv = findViewById(R.id.iv_left);
		TextView titleTv = findViewById(R.id.tv_title);
		// This resource title is replaced below by the "title" extra, or by toNonNullString's
		// result when the extra is missing.
		titleTv.setText(R.string.str_title_book_set);
		View lineV = findViewById(R.id.view_line);
		lineV.setVisibility(View.VISIBLE);
		mLeftIv.setVisibility(View.VISIBLE);

		View headView = LayoutInflater.from(this).inflate(R.layout.lv_book_set_space_headview, null);
		mFootView = new FootView(this);

		mGirdView = findViewById(R.id.my_gridview);
		// Footer and header are attached before setAdapter.
		mGirdView.addFooterView(mFootView);
		mGirdView.addHeaderView(headView);
		mGirdView.setAdapter(getAdp());

		Intent intent = getIntent();
		id = intent.getIntExtra("id", -1);
		titleTv.setText(StringUtils.toNonNullString(intent.getStringExtra("title")));
		// First page at offset 0, then the loading panel; the callbacks later hide it or switch to
		// the no-data panel.
		getBookList(id, 0, 10);
		firstHttpLoading();
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(btnOnClickListener());
		// The adapter's loadIndex is used directly as the request offset.
		getAdp().setLoadMoreListener(loadIndex -> getBookList(id, loadIndex, 10));
		mFootView.setFootClickCallback(() -> {
            // Retries only from the loading state left by a failed page, continuing from the
            // current item count.
            if (mFootView.isLoading()) {
                getBookList(id, getAdp().getCount(), 10);
            }
        });
		mGirdView.setOnItemClickListener((parent, view, position, rowId) -> {
            // The position is used as the adapter index without an offset; the bounds check keeps
            // it within the adapter's items.
            if (position >= 0 && position < getAdp().getCount()) {
                Intent intent = new Intent(this, BookChannelActivity.class);
                intent.putExtra("id", getAdp().getItem(position).getId());
                intent.putExtra("channelTitle", getAdp().getItem(position).getTitle());
                startActivity(intent);
            }
        });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cells are redrawn each time the screen returns to the foreground.
		getAdp().notifyDataSetChanged();
	}

	@Override
	protected int appStyleVersion() {
		return 2;
	}
}
