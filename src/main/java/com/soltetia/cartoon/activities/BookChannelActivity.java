/*
 * Shows one book list as a header (cover image and description) above a list of mangas fetched
 * from MangaApi.getBookListDetail, ten at a time. initView builds the header and footer, reads the
 * "id" and "channelTitle" extras, requests the first page at offset 0 and shows the full-screen
 * loading panel. initListener wires paging: the adapter's load-more callback and taps on the
 * footer both call getBookListDetail with the next offset. Callbacks for offset 0 drive the
 * full-screen loading and no-data panels, while later pages only change the footer state. Tapping
 * a row opens DetailActivity with that manga's id.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.BookChannelAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetBookListDetailBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootDescriptor;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.BookListMangaEntity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class BookChannelActivity extends BaseActivity {
	private ImageView mLeftIv;
	private TextView mTitleTv;
	private ListView mListView;
	private RecycledImageView mChannelCover;
	private TextView mChannelContent;
	private ImageLoader imageLoader;
	private BookChannelAdapter mAdpater;
	private FootView mFootView;
	/**
	 * Book list id from the "id" extra; when the extra is absent it stays -1, and -1 is then sent
	 * as the list id.
	 */
	private int id = -1;

	/**
	 * Full-screen state views used only around the first page: mLoadDataVi is hidden once page 0
	 * succeeds, mProgress and mNoData are swapped when it fails, and mErrorRefresh is the retry
	 * tap target.
	 */
	private View mLoadDataVi;
	private View mProgress;
	private View mNoData;
	private View mErrorRefresh;

	{
		// Instance initializer, so the shared image loader is ready before initView; it is used
		// for the cover in onSuccess.
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Lazy creation lets initView and the listeners share one adapter whatever the call order.
	 * initListener reads mAdpater directly and relies on initView having already created it
	 * through this method.
	 */
	private BookChannelAdapter getAdp() {
		if (mAdpater == null) {
			mAdpater = new BookChannelAdapter();
		}
		return mAdpater;
	}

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
	protected int getLayoutId() {
		return R.layout.activity_book_channel;
	}

	/**
	 * Runs only when the first page fails. Each call replaces the retry listener; the retry hides
	 * the no-data panel, shows progress and asks for page 0 again with limit 10.
	 */
	private void noData() {
		mNoData.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		mErrorRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mNoData.setVisibility(View.GONE);
				mProgress.setVisibility(View.VISIBLE);
				getBookListDetail(id, 0, 10);
			}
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
	 * 电子书列表详情
	 */
	private void getBookListDetail(int booklistId, final int start, int limit) {
		// Requests up to limit items from offset start. A request goes out only while the footer
		// is neither pulling nor in error, so an empty page, which ends in showError(), stops
		// further requests from scrolling and footer taps.
		if (mFootView != null && !mFootView.isPulling()
				&& !mFootView.isError()) {
			mFootView.showPull();
			MangaApi.getBookListDetail(booklistId, start, limit,
					new MHRCallbackListener<GetBookListDetailBean>() {
						@Override
						public void onCustomException(String code, String message) {
							// A failed page leaves the footer in its loading state, and the footer
							// click callback requests again only in that state, which makes it a
							// tap-to-retry from the current item count. A failed first page also
							// shows the full-screen no-data panel.
							if (mFootView != null) {
								mFootView.showLoading();
							}
							if (start == 0) {
								noData();
							}
						}

						@Override
						public void onFailure(HttpException error) {
							// Network failure is handled the same way as the server-reported error
							// above.
							if (mFootView != null) {
								mFootView.showLoading();
							}
							if (start == 0) {
								noData();
							}
						}

                        @Override
                        public void onAsyncPreSuccess(GetBookListDetailBean result) {
                            // Sets each manga's collected flag by asking CollectManager2 about the
                            // session user and that manga id; a null result or an empty list is
                            // skipped.
                            if (result != null && !StringUtils.isListEmpty(result.getMangas())) {
                                for (GetBookListDetailBean.Manga manga : result.getMangas()) {
                                    manga.set_isCollect(CollectManager2.isCollected(UserSession.getUserIdFromSession(), manga.getMangaId()));
                                }
                            }
                        }

						@Override
						public void onSuccess(GetBookListDetailBean result, boolean isNet) {
							if (start == 0) {
								firstLoadingSuccess();
							}
							// showNoMore() is applied before the result is checked, so the footer
							// leaves its pulling state on every success, including a null result.
							if (mFootView != null) {
								mFootView.showNoMore();
							}
							if (result == null) {
								return;
							}
							// Cover and description are taken only from the first page; later
							// pages leave the header unchanged.
							if (start == 0) {
								imageLoader.displayImage(
										StringUtils.toNonNullString(result.getImageUrl()),
										mChannelCover,
										DisplayOptions
												.getLoadingOptionsNoScale());
								mChannelContent.setText(StringUtils.toNonNullString(result.getContent()));
							}

							// Pages are appended, so the adapter count equals the items loaded so
							// far and serves as the next offset. For example, after pages at 0 and
							// 10 the count is 20, and a footer retry asks for start 20, limit 10.
							if (!StringUtils.isListEmpty(result.getMangas())) {
								List<BookListMangaEntity> morelist = new ArrayList<BookListMangaEntity>();
								for (GetBookListDetailBean.Manga bean : result.getMangas()) {
									morelist.add(new BookListMangaEntity(bean));
								}
								getAdp().addAll(morelist);
							} else {
								// An empty page puts the footer in error, which the guard at the
								// top treats as the end of the list.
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

		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mTitleTv.setVisibility(View.VISIBLE);
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mLeftIv.setVisibility(View.VISIBLE);
        mListView = (ListView) findViewById(R.id.listview);

		// The header takes list position 0, which is why the item click handler subtracts 1.
		View headView = LayoutInflater.from(this).inflate(R.layout.view_channel_headview, null);
		mChannelCover = (RecycledImageView) headView.findViewById(R.id.iv_conver);
		mChannelContent = (TextView) headView.findViewById(R.id.tv_content);
		// Cover is stretched to the screen width with a height of 470/1080 of it, in integer
		// arithmetic: a width of 720 gives 338400 / 1080 = 313 px.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mChannelCover.getLayoutParams();
		linearParams.width = ManhuarenApplication.getWidth();
		linearParams.height = ManhuarenApplication.getWidth() * 470 / 1080;
		mChannelCover.setLayoutParams(linearParams);

		mFootView = new FootView(this);
		// The descriptor is read, changed and written back so the footer picks up the new end
		// text.
		FootDescriptor footDescriptor = mFootView.getDescriptor();
		footDescriptor.setEndText("\u6211\u662f\u5e95\u7ebf");
		mFootView.setDescriptor(footDescriptor);

		// Header and footer are added before setAdapter, which wraps the adapter so both stay in
		// the list.
		mListView.addHeaderView(headView);
		mListView.addFooterView(mFootView);
		mListView.setAdapter(getAdp());

		Intent intent = getIntent();
		if (intent != null) {
			id = intent.getIntExtra("id", -1);
			String topic = intent.getStringExtra("channelTitle");
			mTitleTv.setText(StringUtils.toNonNullString(topic));
		}
		// The request is asynchronous. The loading panel is shown right after it and is later
		// hidden on success or swapped for the no-data panel on failure.
		getBookListDetail(id, 0, 10);
		firstHttpLoading();
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(btnOnClickListener());
		mAdpater.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
			@Override
			public void onLoadMore(int loadIndex) {
				// The adapter supplies loadIndex, which is used directly as the request offset.
				getBookListDetail(id, loadIndex, 10);
			}
		});
		mFootView.setFootClickCallback(new FootView.FootClickListener() {
			@Override
			public void callback() {
				// Retries only after a failure has left the footer in its loading state,
				// continuing from the number of items already shown.
				if (mFootView.isLoading()) {
					getBookListDetail(id, getAdp().getCount(), 10);
				}
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions count the header as 0, so position 1 is adapter item 0. The
				// bounds check drops taps on the header and footer.
				int p = position - 1;
				if (p >= 0 && p < getAdp().getCount()) {
					Intent intent = new Intent(BookChannelActivity.this, DetailActivity.class);
					intent.putExtra("mangaId", getAdp().getItem(p).getMangaId());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are redrawn each time the screen returns to the foreground, for example when coming
		// back from DetailActivity.
		getAdp().notifyDataSetChanged();
	}

}
