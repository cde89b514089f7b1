/*
 * Shows a paged list of books for one column, read from the launching intent's "id", "title" and
 * "intType" extras, with an optional banner image in a list header. getHttpData asks the server
 * for a page that starts at the adapter's current item count. Type 7 uses the rank endpoint; any
 * other type uses the section endpoint keyed by id. The callback turns each BookBean into a
 * GetSearchBookEntity in its async step, then appends the list to the shared adapter and updates
 * the footer state. The footer's state gates requests, so a page is fetched only while the footer
 * is neither pulling nor in error.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.txt.SearchBookAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.GetSectionBookListBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GetSearchBookEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class ColumnTxtActivity extends BaseActivity{

	private View mLoadDataVi, mNoData, mErrorRefresh, mProgress;
	private TextView mTitleTv;
	private ImageView mLeftIv;

	private SearchBookAdapter novelSearchAdapter;
	private int id;
	private int type;
	private String title;
	/**
	 * Page size sent with each request. onAsyncCustomData replaces it with the limit the server
	 * returns, so later pages use the server's value.
	 */
	private int limit = 10;
	/**
	 * Banner URL, taken only from the response for start 0 and read in that same request's
	 * onCustomData to size and load the header cover.
	 */
	private String headImage;

	private ListView mListview;
	private FootView mFootView; // 加载更多
	private View mHeadView;
	private SimpleDraweeView mMangaCover;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_column_txt;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
	}

	/**
	 * Returns a listener that closes the screen when the back icon is tapped and ignores any other
	 * view.
	 */
	private View.OnClickListener btnOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (v.getId() == R.id.iv_left) {
					finish();
				}
			}
		};
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(btnOnClickListener());
		// Load-more asks for the next page at an offset equal to the number of items already held;
		// for example, after 20 items the next request starts at 20.
		getAdp().setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
			@Override
			public void onLoadMore(int loadCount) {
				getHttpData(getAdp().getItems2().size());
			}
		});
		mFootView.setFootClickCallback(new FootView.FootClickListener() {
			@Override
			public void callback() {
				// Footer taps retry only when the footer is in its loading state, which both
				// failure callbacks set.
				if (mFootView.isLoading())
					getHttpData(getAdp().getItems2().size());
			}
		});
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
				// 列表带有头部视图，位置需减一
				position--;
				// After the header shift, a tap on the header gives -1 and a tap on the footer
				// gives an index equal to the count, so the range check drops both.
				if (!StringUtils.isIndexInRange(position, getAdp().getCount())) {
					return;
				}
				TxtDetailActivity.intoActivity(ColumnTxtActivity.this, getAdp().getItem(position).getId());
			}
		});
	}

	@Override
	protected void initView() {
		mLoadDataVi = findViewById(R.id.ll_load_data);
		mProgress = findViewById(R.id.ll_progress);
		mNoData = findViewById(R.id.ll_no_data);
		mErrorRefresh = findViewById(R.id.iv_error_refresh);
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mTitleTv.setVisibility(View.VISIBLE);
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mLeftIv.setVisibility(View.VISIBLE);
		// Header is inflated without a parent, and its spacer stays hidden until a banner image
		// arrives.
		mHeadView = LayoutInflater.from(this).inflate(R.layout.lv_column_headview, null);
		mHeadView.findViewById(R.id.space).setVisibility(View.GONE);
		mMangaCover = (SimpleDraweeView) mHeadView.findViewById(R.id.iv_manga_cover);
		mFootView = new FootView(this);
		mFootView = new FootView(this);
		mListview = (ListView) findViewById(R.id.listview);
		// The header is added to the list before the adapter is set, so every adapter position is
		// one less than the list position passed to the item click handler.
		mListview.addFooterView(mFootView);
		mListview.addHeaderView(mHeadView);
		// Missing extras fall back to -1 for id and type. With type -1 the section endpoint is
		// used.
		id = getIntent().getIntExtra("id", -1);
		title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("intType", -1);
		mTitleTv.setText(StringUtils.toNonNullString(title));
		mListview.setAdapter(getAdp());
		// The loading panel is shown after the first request is started, and the first successful
		// page hides it again through firstLoadingSuccess.
		firstLoadingSuccess();
		getHttpData(0);
		firstHttpLoading();
	}

	/**
	 * No request is sent while the footer reports pulling or error. showPull is set on the footer
	 * before each call.
	 */
	private void getHttpData(final int start) {
		if (mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
			mFootView.showPull();
			if (type == 7) {
				MangaApi.getBookRank(start, limit, getCallBackListener(start));
			} else {
				MangaApi.getSectionBookList(id, start, limit, getCallBackListener(start));
			}
		}
	}

	@NonNull
	private MHRCallbackListener<GetSectionBookListBean> getCallBackListener(final int start) {
		return new MHRCallbackListener<GetSectionBookListBean>() {
			@Override
			public void onCustomData(Object data, boolean flag) {
				if (data == null) {
					return;
				}

				if (start == 0) {
					firstLoadingSuccess();
				}
				ArrayList<GetSearchBookEntity> list = (ArrayList<GetSearchBookEntity>) data;
				getAdp().addAll(list);
				if (mFootView != null) {
					// An empty page puts the footer into its error state, and that state makes
					// getHttpData skip further calls. A non-empty page sets the no-more state.
					if (StringUtils.isListEmpty(list)) {
						mFootView.showError();
					} else {
						mFootView.showNoMore();
					}
				}

				if (start == 0 && !StringUtils.isBlank(headImage) && mMangaCover != null) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMangaCover
							.getLayoutParams();
					params.width = ManhuarenApplication.getWidth();
					// The banner keeps a 375:163 ratio to the screen width. For example, a width
					// of 1080 gives 1080*163/375 = 176040/375, which integer division truncates to
					// 469.
					params.height = ManhuarenApplication.getWidth() * 163 / 375;
					mMangaCover.setLayoutParams(params);
					mHeadView.findViewById(R.id.space).setVisibility(View.VISIBLE);
					mMangaCover.setController(FrescoHelper.createControllerForUrl(headImage));
				}
			}

			@Override
			public void onCustomException(String errorCode, String errorMessage) {
				if (mFootView != null) {
					mFootView.showLoading();
				}
				// Only a failed first page switches to the empty-state panel; a failure on a later
				// page changes only the footer.
				if (start == 0) {
					noData();
				}
			}

			@Override
			public void onFailure(HttpException exception) {
				if (mFootView != null) {
					mFootView.showLoading();
				}
				if (start == 0) {
					noData();
				}
			}

			@Override
			public Object onAsyncCustomData(GetSectionBookListBean result, boolean flag) {
				if (result == null) {
					return null;
				}
				// 设置翻页需要的参数
				limit = result.getLimit();
				if (start == 0) {
					headImage = result.getHeadImage();
				}
				ArrayList<GetSearchBookEntity> list = new ArrayList<>();
				// Null or empty books produce an empty list rather than null, so onCustomData
				// still runs and sets the footer.
				if (!StringUtils.isListEmpty(result.getBooks())) {
					for (BookBean book : result.getBooks()) {
						GetSearchBookEntity getSearchBookEntity = new GetSearchBookEntity(book);
						list.add(getSearchBookEntity);
					}
				}
				return list;
			}
		};
	}

	/**
	 * Creates the single adapter on first use. setShowRank is reapplied with the current type on
	 * each call.
	 */
	private SearchBookAdapter getAdp() {
		if (novelSearchAdapter == null) {
			novelSearchAdapter = new SearchBookAdapter(false);
		}
		novelSearchAdapter.setShowRank(type == 7);
		return novelSearchAdapter;
	}

	private void noData() {
		mNoData.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		// Retry hides the empty panel, shows progress and requests the first page again, subject
		// to the same footer guard in getHttpData.
		mErrorRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mNoData.setVisibility(View.GONE);
				mProgress.setVisibility(View.VISIBLE);
				getHttpData(0);
			}
		});
	}

	private void firstLoadingSuccess() {
		mLoadDataVi.setVisibility(View.GONE);
	}

	private void firstHttpLoading() {
		mLoadDataVi.setVisibility(View.VISIBLE);
		mNoData.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds the visible rows each time the screen returns to the foreground.
		getAdp().notifyDataSetChanged();
	}
}
