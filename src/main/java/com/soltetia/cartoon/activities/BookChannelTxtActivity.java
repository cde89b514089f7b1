/*
 * Builds the same header-over-list screen as BookChannelActivity, but fills it locally with no
 * network request: ten blank BookListMangaEntity rows, fixed header text and the default cover
 * image. The loading panel is hidden straight after, so the list shows at once. The title comes
 * from the "channelTitle" extra, and tapping a row opens DetailActivity with that row's manga id.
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
import com.soltetia.cartoon.adapter.BookListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootDescriptor;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.entity.BookListMangaEntity;

import java.util.ArrayList;
import java.util.List;

public class BookChannelTxtActivity extends BaseActivity {
	private ImageView mLeftIv;
	private TextView mTitleTv;
	private ListView mListView;
	private RecycledImageView mChannelCover;
	private TextView mChannelContent;
	private ImageLoader imageLoader;
	private BookListAdapter mAdpater;
	private FootView mFootView;
	/**
	 * Read from the "id" extra and defaults to -1.
	 */
	private int id = -1;

	private View mLoadDataVi;
	private View mProgress;
	private View mNoData;
	private View mErrorRefresh;

	{
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Lazily creates the adapter. initListener reads mAdpater directly, so initView must run
	 * first.
	 */
	private BookListAdapter getAdp() {
		if (mAdpater == null) {
			mAdpater = new BookListAdapter();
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
		return R.layout.activity_book_channel_txt;
	}

	/**
	 * Swaps the progress view for the no-data panel and sets the retry tap to swap them back.
	 */
	private void noData() {
		mNoData.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
		mErrorRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mNoData.setVisibility(View.GONE);
				mProgress.setVisibility(View.VISIBLE);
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
	 * 填充十条空白占位数据
	 */
	private void getBookListDetail() {
		// Appends ten default-constructed entities in one addAll, so the adapter holds 10 rows
		// after initView; each further call would append ten more.
		List<BookListMangaEntity> morelist = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			morelist.add(new BookListMangaEntity());
		}
		getAdp().addAll(morelist);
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

		View headView = LayoutInflater.from(this).inflate(R.layout.view_channel_headview, null);
		mChannelCover = (RecycledImageView) headView.findViewById(R.id.iv_conver);
		mChannelContent = (TextView) headView.findViewById(R.id.tv_content);
		// The header gets fixed text and the default image rather than loaded content.
		mChannelContent.setText("1111111111111111111111111111111111");
		mChannelCover.setImageResource(R.drawable.icon_loading_default);

		// Same sizing as the network-backed screen: a width of 1080 gives a height of 1080 * 470 /
		// 1080 = 470 px.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mChannelCover.getLayoutParams();
		linearParams.width = ManhuarenApplication.getWidth();
		linearParams.height = ManhuarenApplication.getWidth() * 470 / 1080;
		mChannelCover.setLayoutParams(linearParams);

		mFootView = new FootView(this);
		FootDescriptor footDescriptor = mFootView.getDescriptor();
		footDescriptor.setEndText("\u6211\u662f\u5e95\u7ebf");
		mFootView.setDescriptor(footDescriptor);

		// The header sits at list position 0, which the item click handler accounts for with its
		// -1.
		mListView.addHeaderView(headView);
		mListView.addFooterView(mFootView);
		mListView.setAdapter(getAdp());

		Intent intent = getIntent();
		if (intent != null) {
			id = intent.getIntExtra("id", -1);
			String topic = intent.getStringExtra("channelTitle");
			mTitleTv.setText(StringUtils.toNonNullString(topic));
		}
		// The rows are filled synchronously, so the loading panel is hidden immediately instead of
		// waiting for a callback.
		getBookListDetail();
		firstLoadingSuccess();
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(btnOnClickListener());
		// Load-more callbacks do nothing here, so the list stays at its ten rows.
		mAdpater.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
			@Override
			public void onLoadMore(int loadIndex) {
			}
		});
		mFootView.setFootClickCallback(new FootView.FootClickListener() {
			@Override
			public void callback() {
				mFootView.isLoading();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracting 1 skips the header; the bounds check drops taps on the header and
				// footer.
				int p = position - 1;
				if (p >= 0 && p < getAdp().getCount()) {
					Intent intent = new Intent(BookChannelTxtActivity.this, DetailActivity.class);
					intent.putExtra("mangaId", getAdp().getItem(p).getMangaId());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are redrawn each time the screen returns to the foreground.
		getAdp().notifyDataSetChanged();
	}

}
