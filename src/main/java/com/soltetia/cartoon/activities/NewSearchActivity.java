/*
 * Runs the comic and novel search screen. Input typed into the box drives keyword suggestions; a
 * confirmed search fills one of two paged result lists; an empty box brings back the hot keywords,
 * the recent history and a bottom ad. Each MangaApi response comes back through an
 * MHRCallbackListener, and the listener toggles visibility across a shared set of views. The
 * isMatch flag links the text watcher to the tap handlers: a keyword that is set by a tap is
 * searched directly instead of being sent for suggestions. searchType (0 comic, 3 novel) is read
 * from the launching Intent, and intentType (from the fansAttentionMember extra) switches the
 * screen into a stripped-down input-only mode.
 */
package com.soltetia.cartoon.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.KeywordMatchAdapter;
import com.soltetia.cartoon.adapter.SearchMangaAdapter;
import com.soltetia.cartoon.adapter.txt.SearchBookAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.GetKeywordMatchBean;
import com.soltetia.cartoon.bean.GetSearchBookBean;
import com.soltetia.cartoon.bean.GetSearchMangaBean;
import com.soltetia.cartoon.bean.GetSearchMangaUrl;
import com.soltetia.cartoon.bean.HotKeyBean;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.bean.event.CartoonSearchEventBean;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.ClassifyDescriptor;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.SearchAdWebView;
import com.soltetia.cartoon.common.view.SearchView;
import com.soltetia.cartoon.entity.GetKeywordMatchEntity;
import com.soltetia.cartoon.entity.GetSearchBookEntity;
import com.soltetia.cartoon.entity.GetSearchMangaEntity;
import com.soltetia.cartoon.entity.HotKeyEntity;
import com.soltetia.cartoon.entity.KeywordMatchEntity;
import com.soltetia.cartoon.entity.SearchMangaEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.SearchHistory;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class NewSearchActivity extends BaseActivity {

	private EditText mOperatorNameEt; //输入框
	private TextView mOperatorTv; //取消按钮
	private BaseLabelledLayout mSearchBl; //搜索热搜布局
	private BaseLabelledLayout mHistoryBl; //历史热搜布局
	private TextView mPromptTv; //提示
	private ImageView mIvHotRefresh;  //热搜刷新
	private View mLayoutVi; //布局
	private RelativeLayout mHistorySearchRl; //历史搜索结构
	private ImageView mCleanSearchIv; //清除历史记录按钮
	private ImageView mEtCancelIv; //清空输入框按钮
	private ListView mSearchingLv; //正在搜索View
	private View mNoContentVi; //搜索结果为空
	private ListView mSearchContentLv; //搜索结果
	/**
	 * Empty-state view of the novel result page, inflated in initSearchResult from the same layout
	 * as the comic page.
	 */
	private View mNoNovelVi;
	private ListView mSearchNovelLv;
	private FootView mFootContentView; //搜索结果底部更多view
	/**
	 * Footer of the novel list, created only when intentType is 0. While it is null,
	 * getSearchNovel returns without requesting anything.
	 */
	private FootView mFootNovelView;
	private SearchMangaAdapter mMangaSearchAdapter; //搜索漫画数据
	private SearchBookAdapter mNovelSearchAdapter; //搜索小说数据
	private SearchView mSearchResultBcv; //搜索结果页
	private SearchAdWebView adWebView; //搜索界面广告

	public static final int requestCode = 555;
	/**
	 * Keywords from the last hot-key response. cancelSearch checks whether this list is non-empty
	 * to decide whether to show the hot-keyword prompt, refresh icon and ad.
	 */
	private List<String> mHotKeyData; //热搜数据
	/**
	 * Only 0 (comic) and 3 (novel) start requests in search, getSearch and the text watcher.
	 * initSearchResult also maps 1 and 3 to a tab label, and any other value leaves searching
	 * inert.
	 */
	private int searchType = 0; //搜索类型，默认漫画0
	/**
	 * Read from the fansAttentionMember extra. A non-zero value skips footer creation and
	 * initData, so the result-loading methods and getSearch do nothing in that mode.
	 */
	private int intentType = 0; //入口类型，非0时来自粉丝关注

	/**
	 * Handed to getHotKey. The hot-key listener has its own field named version, and that field,
	 * not this one, goes into the request parameters.
	 */
	private final String version = "2.0"; //版本号
	/**
	 * Cleared just before the box text is set from a history, hot or suggestion tap, so
	 * afterTextChanged does not ask for suggestions for a keyword that is being searched directly.
	 * Every search response path sets it back to true.
	 */
	private boolean isMatch = true; //是否进行联想搜索

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_search;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {
		// Sizes the top spacer to the status bar height so the header sits below the system bar.
		View spaceVi = findViewById(R.id.space_top);
		ViewGroup.LayoutParams layoutParams1 = spaceVi.getLayoutParams();
		layoutParams1.height = ScreenUtils.getStatusBarHeight(this);
		spaceVi.setLayoutParams(layoutParams1);

		adWebView = (SearchAdWebView) findViewById(R.id.ad_web_view);
		RelativeLayout adRl = (RelativeLayout) findViewById(R.id.rl_ad_content);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adWebView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = ManhuarenApplication.getWidth();
			// Keeps the banner at a fixed aspect ratio of the screen width: a 1080 px wide screen
			// gives 1080 / 6.666 ≈ 162 px height after truncation.
			layoutParams.height = (int) (ManhuarenApplication.getWidth() / 6.666);
			adWebView.setAdContentRl(adRl);
		}

		mSearchResultBcv = (SearchView) findViewById(R.id.bcv_search_result);
		mOperatorNameEt = (EditText) findViewById(R.id.et_operator_name);
		mOperatorTv = (TextView) findViewById(R.id.tv_operator);
		mSearchBl = (BaseLabelledLayout) findViewById(R.id.layout_search_babelle);
		mHistoryBl = (BaseLabelledLayout) findViewById(R.id.historyLabel);
		mPromptTv = (TextView) findViewById(R.id.tv_search_text_prompt);
		mIvHotRefresh = (ImageView) findViewById(R.id.iv_hotRefresh);
		mIvHotRefresh.setOnClickListener(getOnClickListener());
		mLayoutVi = findViewById(R.id.rl_layout);
		mHistorySearchRl = (RelativeLayout) findViewById(R.id.rl_history_search);
		mCleanSearchIv = (ImageView) findViewById(R.id.iv_clean_history_search);
		TextView mHistoryTv = (TextView) findViewById(R.id.tv_history_search);
		mEtCancelIv = (ImageView) findViewById(R.id.iv_et_cancel);
		mSearchingLv = (ListView) findViewById(R.id.lv_searching);
		mOperatorNameEt.setHint(getResources().getString(R.string.str_search_hint));
		mOperatorTv.setVisibility(View.VISIBLE);

		// Must run before the footers are attached, because it inflates and assigns
		// mSearchContentLv and mSearchNovelLv, and the next lines call addFooterView on them.
		initSearchResult();

		intentType = getIntent().getIntExtra("fansAttentionMember", 0);
		// In normal mode both result lists get a hidden footer and initData loads the ad, hot
		// keywords and history. In the other mode those panels are hidden and the soft keyboard is
		// forced open on the focused input.
		if (intentType == 0) { // 普通搜索
			mFootContentView = new FootView(this);
			mFootContentView.setVisibility(View.GONE);
			mSearchContentLv.addFooterView(mFootContentView);
			mFootNovelView = new FootView(this);
			mFootNovelView.setVisibility(View.GONE);
			mSearchNovelLv.addFooterView(mFootNovelView);
			initData();
		} else {
			// 来自粉丝关注的搜索
			mHistoryTv.setVisibility(View.GONE);
			mCleanSearchIv.setVisibility(View.GONE);
			mPromptTv.setVisibility(View.GONE);
			mIvHotRefresh.setVisibility(View.GONE);
			mLayoutVi.setVisibility(View.GONE);
			adWebViewGone();
			mOperatorNameEt.setFocusable(true);
			mOperatorNameEt.setFocusableInTouchMode(true);
			mOperatorNameEt.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 显示广告位
	 */
	private void adWebViewShow(){
		// Ties the ad to the hot-keyword prompt: the ad is shown only while the prompt is visible.
		// The ad moves only between VISIBLE and INVISIBLE, so a view that is GONE stays GONE here.
		if (mPromptTv.getVisibility() == View.VISIBLE) {
			if(adWebView.getVisibility() == View.INVISIBLE) {
				adWebView.setVisibility(View.VISIBLE);
			}
		} else {
			if(adWebView.getVisibility() == View.VISIBLE) {
				adWebView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 隐藏广告位
	 */
	private void adWebViewGone(){
		// Uses INVISIBLE rather than GONE, so adWebViewShow can bring the ad back later.
		if(adWebView.getVisibility() == View.VISIBLE) {
			adWebView.setVisibility(View.INVISIBLE);
		}
	}

	private void initData() {
		getAdstrategySearch();
		// Read again here, although initSearchResult already set it, and the hot-key request picks
		// the novel endpoint only when the value is 3.
		searchType = getIntent().getIntExtra("searchType", 0);
		getHotKey(version, searchType == 3);

		initHistorySearchData();

		// 来自话题详情的搜索
		String customDetailSearch = getIntent().getStringExtra("topicDetailSearchManga");
		// A keyword passed through intoActivity is put in the box and searched at once. Because
		// isMatch is still true here, the text change also fires a suggestion request.
		if (null != customDetailSearch) {
			mOperatorNameEt.setText(customDetailSearch);
			search();
		}
	}

	/**
	 * 初始化历史搜索信息
	 */
	private void initHistorySearchData() {
		// Asks SearchHistory for at most 9 entries, as given by the argument. A null or empty
		// result hides the whole history block.
		List<String> searchHistory = SearchHistory.getSearchHistory(9);
		if (searchHistory != null && searchHistory.size() > 0) {
			mHistorySearchRl.setVisibility(View.VISIBLE);
			mHistoryBl.removeAllViews();
			// Each entry becomes an item_search_text chip. The item is inflated without a parent,
			// so its layout params can be null; that is why ConstraintLayout wrap-content params
			// are supplied before adding it.
			for (int i = 0; i < searchHistory.size(); i++) {
				View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_text, null);
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) inflate.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				inflate.setLayoutParams(layoutParams);
				TextView inflateTv = inflate.findViewById(R.id.tv_text);
				inflateTv.setText(searchHistory.get(i));
				mHistoryBl.addView(inflate);
				final String keyWord = searchHistory.get(i);
				// A tap removes the keyword from the history, blocks suggestions, hides the
				// suggestion list, then writes the keyword to the box and searches it.
				inflate.setOnClickListener(v -> {
					SearchHistory.removeSearchHistory(keyWord);
					isMatch = false;
					mSearchingLv.setVisibility(View.GONE);
					mOperatorNameEt.setText(keyWord);
					search();
					AnalyticsEvents.trackSearchHistoryListButton(NewSearchActivity.this);
				});
			}
		} else {
			mHistorySearchRl.setVisibility(View.GONE);
		}
	}

	/**
	 * 热门搜索信息，默认是漫画搜索热门信息
	 *
	 * @param version search version
	 * @param novel   if true ,novel hot key
	 */
	private void getHotKey(String version, boolean novel) {
		// true selects the novel hot-key endpoint and false the comic one, and the listener is
		// built with the matching cache key.
		if (novel) {
			MangaApi.getBookHotKeyList(version, getHotKeyListener(true));
		} else {
			MangaApi.getHotKey(version, getHotKeyListener(false));
		}
	}

	@NonNull
	private MHRCallbackListener<HotKeyBean> getHotKeyListener(final boolean novel) {
		return new MHRCallbackListener<HotKeyBean>() {
			// Shadows the activity's version field. It starts empty and takes the version of the
			// cached bean read in onAsyncPreRequest, and onAsyncPreParams sends it as the version
			// parameter.
			String version = "";
			// Cache key for the stored hot-key bean. Novel and comic lists are kept under separate
			// keys so the two never overwrite each other.
			String search_result = novel ? "searchactivity_searchresult_book" : "searchactivity_searchresult";

			@Override
			public Map<String, Object> onAsyncPreParams() {
				Map<String, Object> params = super.onAsyncPreParams();
				params.put("version", version);
				return params;
			}

			@Override
			public void onCustomException(String code, String msg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg),
						ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if (null != e) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()),
							ToastUtils.ToastPersonType.FAILURE);
				}
			}
			
			@Override
			public HotKeyBean onAsyncPreRequest() {
				// Returns the cached hot-key bean, or null when nothing is cached, and records its
				// version for the request parameters and for the change check in
				// onAsyncPreSuccess.
				HotKeyBean cache = (HotKeyBean) ChapterCacheStore.readCacheObject(search_result);
				if (null != cache) {
					version = StringUtils.toNonNullString(cache.getVersion());
					return cache;
				}
				return null;
			}
			
			@Override
			public void onAsyncPreSuccess(HotKeyBean cache) {
				// Rewrites the cache only when the bean's version differs from the one recorded
				// from the cache, so an unchanged list is not written again.
				if (null != cache && !cache.getVersion().equals(version)) {
					ChapterCacheStore.writeCacheObject(cache, search_result);
				}
				super.onAsyncPreSuccess(cache);
			}
			
			@SuppressLint("InflateParams")
			@Override
			public void onSuccess(HotKeyBean result) {
				if (null == result) {
					return;
				}
				// Old chips are removed first, so a refresh replaces the list instead of appending
				// to it. An empty keyword list leaves the panel with no chips and the visibility
				// unchanged.
				mSearchBl.removeAllViews();
				HotKeyEntity hotKeyEntity = new HotKeyEntity(result);
				mHotKeyData = hotKeyEntity.getHotkeys();
				if (!StringUtils.isListEmpty(mHotKeyData)) {
					// While text is present the prompt panel stays hidden, because suggestions or
					// results own the screen. With no text, the panel comes back only when no
					// suggestion list is showing and the hint is set; clickableSearch clears the
					// hint while results are shown.
					if (mOperatorNameEt.getText().length() > 0) {
						// 有输入字符
						mPromptTv.setVisibility(View.GONE);
						mIvHotRefresh.setVisibility(View.GONE);
						mLayoutVi.setVisibility(View.GONE);
						adWebViewGone();
					} else {
						if (mSearchingLv.getVisibility() == View.GONE && mOperatorNameEt.getHint() != null) {
							mPromptTv.setVisibility(View.VISIBLE);
							mIvHotRefresh.setVisibility(View.VISIBLE);
							mLayoutVi.setVisibility(View.VISIBLE);
							adWebViewShow();
						}
					}
					for (int i = 0; i < mHotKeyData.size(); i++) {
						View inflate = LayoutInflater.from(NewSearchActivity.this).inflate(R.layout.item_search_text, null);
						ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) inflate.getLayoutParams();
						if (layoutParams == null) {
							layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						}
						inflate.setLayoutParams(layoutParams);
						TextView mTextView = (TextView) inflate.findViewById(R.id.tv_text);
						mTextView.setText(mHotKeyData.get(i));
						// Only the first keyword is drawn selected and carries the hot label icon.
						// Every later chip has the icon GONE.
						mTextView.setSelected(i == 0);
						inflate.findViewById(R.id.iv_hot_label).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
						mSearchBl.addView(inflate);
						final String keyWord = mHotKeyData.get(i);
						// A hot-keyword tap does the same as a history tap, except that it does
						// not hide the suggestion list itself; search reaches that list through
						// getSearch.
						inflate.setOnClickListener(v -> {
							SearchHistory.removeSearchHistory(keyWord);
							isMatch = false;
							mOperatorNameEt.setText(keyWord);
							search();
							AnalyticsEvents.trackSearchHotSearchButton(NewSearchActivity.this);
						});
					}
				}
			}
		};
	}

	/**
	 * 获取漫画搜索链接，没有链接时直接搜索
	 *
	 * @param keywords 关键字
	 */
	public void getSearchMangaUrl(final String keywords) {
		// For comics the server may map a keyword to a dedicated page. A non-blank URL opens it in
		// MHRWebActivity, and a blank URL or null result falls through to the normal paged search.
		// Every path resets isMatch.
		MangaApi.getSearchMangaUrl(keywords, new MHRCallbackListener<GetSearchMangaUrl>() {
			@Override
			public void onCustomException(String code, String msg) {
				isMatch = true;
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg),
						ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				isMatch = true;
				if (null != e) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()),
							ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onOver() {
				// Shared by all request listeners here: when a request is over and the box has
				// been emptied in the meantime, the screen goes back to its idle state, so a late
				// response does not leave results or suggestions up.
				if (null != mOperatorNameEt) {
					if (mOperatorNameEt.getText().length() <= 0) {
						cancelSearch();
					}
				}
			}

			@Override
			public void onSuccess(GetSearchMangaUrl result) {
				isMatch = true;
				if (null != result && !StringUtils.isBlank(result.getMangaSearchUrl())) {
					Intent webIntent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
					webIntent.putExtra("webType", MHRWebActivity.AD);
					webIntent.putExtra("web_activity_type", 1);
					webIntent.putExtra("webAdUrl", StringUtils.toNonNullString(result.getMangaSearchUrl()));
					startActivity(webIntent);
				} else {
					getSearch();
				}
			}
		});
	}

	/**
	 * 漫画搜索
	 *
	 * @param keywords 关键字
	 * @param start    起始页
	 * @param limit    每页显示大小
	 */
	public void getSearchManga(final String keywords, final int start, final int limit, final boolean loadingLayout) {
		// A null footer means footers were never created (intentType is not 0), and this method
		// then does nothing.
		if (null == mFootContentView) {
			return;
		}
		mSearchingLv.setVisibility(View.GONE);
		mFootContentView.showPull();
		// The first page hides the footer and later pages show it. showPull puts the footer in its
		// loading-more state until the response decides the final state.
		if (start == 0) {
			mFootContentView.setVisibility(View.GONE);
		} else {
			mFootContentView.setVisibility(View.VISIBLE);
		}

		MangaApi.searchMangas(keywords, start, limit, new MHRCallbackListener<GetSearchMangaBean>() {
			@Override
			public void onPreExecute() {
				// The full-screen progress appears only on a first-page search started with
				// loadingLayout true. Scroll paging passes false and relies on the footer.
				if (start <= 0 && loadingLayout) {
					showCircularProgress();
				}
			}

			@Override
			public void onCustomException(String code, String msg) {
				isMatch = true;
				if (null != mFootContentView) {
					mFootContentView.showLoading();
					// Footer tag convention: 1 after a failed request, 0 when nothing new arrived,
					// null after new items were added.
					mFootContentView.setTag(1);
				}
				// Refreshes the empty state from whatever the adapter already holds, so a failed
				// later page keeps the earlier results visible.
				notResultHint(mMangaSearchAdapter.getCount(), 0);
				dismissCircularProgress();
			}

			@Override
			public void onFailure(HttpException e) {
				isMatch = true;
				if (null != mFootContentView) {
					mFootContentView.showLoading();
					mFootContentView.setTag(1);
				}
				notResultHint(mMangaSearchAdapter.getCount(), 0);
				dismissCircularProgress();
			}

			@Override
			public void onOver() {
				if (null != mOperatorNameEt) {
					if (mOperatorNameEt.getText().length() <= 0) {
						cancelSearch();
					}
				}
			}

			@Override
			public void onSuccess(GetSearchMangaBean result) {
				isMatch = true;
				dismissCircularProgress();
				if (null == result) {
					return;
				}
				if (mMangaSearchAdapter != null) {
					GetSearchMangaEntity getSearchMangaEntity = new GetSearchMangaEntity(result);
					List<SearchMangaEntity> searchManga = new ArrayList<>();
					searchManga = getSearchMangaEntity.getResult();
					// An empty page marks the footer; an empty first page also clears the list.
					if (getSearchMangaEntity.getResult().size() <= 0) {
						// An empty first page also clears the list, so the empty-state view
						// appears in place of the previous keyword's results.
						if (start == 0) {
							mMangaSearchAdapter.clearAll();
						}
						if (null != mFootContentView) {
							mFootContentView.showError();
							mFootContentView.setTag(0);
						}
					} else if (start == 0) {
						mMangaSearchAdapter.clearAll();
						mMangaSearchAdapter.addAll(searchManga);
						if (null != mFootContentView) {
							mFootContentView.showNoMore();
							mFootContentView.setTag(null);
						}
					} else {
						// clearRepeat returns null only when the adapter is missing. A non-empty
						// return means something was appended; otherwise the footer goes to the
						// no-more-results state with tag 0.
						List<SearchMangaEntity> searchRepeat = clearRepeat(searchManga);
						if (null != searchRepeat && searchRepeat.size() > 0) {
							mMangaSearchAdapter.addAll(searchRepeat);
							if (null != mFootContentView) {
								mFootContentView.showNoMore();
								mFootContentView.setTag(null);
							}
						} else if (null != mFootContentView) {
							mFootContentView.showError();
							mFootContentView.setTag(0);
						}
					}
					// Decides between the list and the empty-state view and sets the footer
					// visibility from the final item count.
					notResultHint(mMangaSearchAdapter.getCount(), 0);
				}
			}
		});
	}

	/**
	 * Novel suggestions reuse the book search endpoint: the start and limit given become the first
	 * page of book results, and conversionMatch turns that page into suggestion rows.
	 */
	public void getNovelKeywordMatch(final String keywords, int start, int limit) {
		MangaApi.searchBooks(keywords, start, limit, new MHRCallbackListener<GetSearchBookBean>() {
			@Override
			public void onCustomException(String code, String msg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg),
						ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if (null != e) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()),
							ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onOver() {
				if (null != mOperatorNameEt) {
					if (mOperatorNameEt.getText().length() <= 0) {
						cancelSearch();
					}
				}
			}

			@Override
			public void onSuccess(GetSearchBookBean result) {
				if (null == result) {
					return;
				}
				// The book bean goes to conversionMatch, which builds the suggestion entity from
				// either bean type.
				conversionMatch(result, keywords);
			}
		});
	}


	/**
	 * 漫画联想搜索
	 *
	 * @param keywords 关键字
	 */
	public void getKeywordMatch(final String keywords) {
		// Comic suggestions for the partial keyword. Failures only raise a toast and leave the
		// current views unchanged.
		MangaApi.getKeywordMatch(keywords, new MHRCallbackListener<GetKeywordMatchBean>() {
			@Override
			public void onCustomException(String code, String msg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg),
						ToastUtils.ToastPersonType.FAILURE);
			}

			@Override
			public void onFailure(HttpException e) {
				if (null != e) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()),
							ToastUtils.ToastPersonType.FAILURE);
				}
			}

			@Override
			public void onOver() {
				if (null != mOperatorNameEt) {
					if (mOperatorNameEt.getText().length() <= 0) {
						cancelSearch();
					}
				}
			}

			@Override
			public void onSuccess(GetKeywordMatchBean result) {
				if (null == result) {
					return;
				}
				conversionMatch(result, keywords);
			}
		});
	}

	private void conversionMatch(Object o, String keywords) {
		// A suggestion response hides the hot-keyword panel, the ad and the history. Only the
		// suggestion list or the result views are shown afterwards.
		mPromptTv.setVisibility(View.GONE);
		mIvHotRefresh.setVisibility(View.GONE);
		mLayoutVi.setVisibility(View.GONE);
		adWebViewGone();
		mSearchBl.setVisibility(View.GONE);
		mHistorySearchRl.setVisibility(View.GONE);
		// A new adapter is installed on every response, so rows from an earlier keyword never mix
		// with the current ones.
		KeywordMatchAdapter mSearchingAdapter = new KeywordMatchAdapter();
		mSearchingLv.setAdapter(mSearchingAdapter);
		mSearchingAdapter.clearSilently();
		GetKeywordMatchEntity getKeywordMatchEntity;
		// The entity constructor is chosen from the runtime type: a GetKeywordMatchBean from the
		// comic endpoint, or otherwise a GetSearchBookBean from the novel one.
		if (o instanceof GetKeywordMatchBean) {
			getKeywordMatchEntity = new GetKeywordMatchEntity((GetKeywordMatchBean) o, keywords);
		} else {
			getKeywordMatchEntity = new GetKeywordMatchEntity((GetSearchBookBean) o, keywords);
		}
		// When there are suggestions the result views are hidden under the list. With none, the
		// result views are shown again, whatever they last held.
		if (!StringUtils.isListEmpty(getKeywordMatchEntity.getItems())) {
			mSearchingLv.setVisibility(View.VISIBLE);
			mSearchContentLv.setVisibility(View.GONE);
			mSearchResultBcv.setVisibility(View.GONE);
			mSearchingAdapter.addAll(getKeywordMatchEntity.getItems());
		} else {
			mSearchingLv.setVisibility(View.GONE);
			mSearchContentLv.setVisibility(View.VISIBLE);
			mSearchResultBcv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * type selects the page: 0 is the comic page, 1 changes nothing, and every other value (2 is
	 * passed) is the novel page. count == 0 swaps the list for its empty-state view, and the
	 * footer is shown only while that adapter has items.
	 */
	private void notResultHint(int count, int type) {
		switch (type) {
			case 0:
				if (count == 0) {
					mSearchContentLv.setVisibility(View.GONE);
					mNoContentVi.setVisibility(View.VISIBLE);
				} else {
					mSearchContentLv.setVisibility(View.VISIBLE);
					mNoContentVi.setVisibility(View.GONE);
				}
				if (mMangaSearchAdapter != null) {
					if (mMangaSearchAdapter.getCount() > 0) {
						if (null != mFootContentView) {
							mFootContentView.setVisibility(View.VISIBLE);
						}
					} else {
						if (null != mFootContentView) {
							mFootContentView.setVisibility(View.GONE);
						}
					}
				}
				break;
			case 1:
				break;
			default:
				if (count == 0) {
					mSearchNovelLv.setVisibility(View.GONE);
					mNoNovelVi.setVisibility(View.VISIBLE);
				} else {
					mSearchNovelLv.setVisibility(View.VISIBLE);
					mNoNovelVi.setVisibility(View.GONE);
				}
				if (mNovelSearchAdapter != null) {
					if (mNovelSearchAdapter.getCount() > 0) {
						if (null != mFootNovelView) {
							mFootNovelView.setVisibility(View.VISIBLE);
						}
					} else {
						if (null != mFootNovelView) {
							mFootNovelView.setVisibility(View.GONE);
						}
					}
				}
				break;
		}
	}

	/**
	 * 小说搜索
	 *
	 * @param keywords 关键字
	 * @param start    起始页
	 * @param limit    每页显示大小
	 */
	public void getSearchNovel(final String keywords, final int start, final int limit, final boolean loadingLayout) {
		// Same rules as getSearchManga, applied to the novel list and footer. A null footer means
		// the screen is in the other intent mode.
		if (null == mFootNovelView) {
			return;
		}
		mSearchingLv.setVisibility(View.GONE);
		mFootNovelView.showPull();
		if (start == 0) {
			mFootNovelView.setVisibility(View.GONE);
		} else {
			mFootNovelView.setVisibility(View.VISIBLE);
		}

		MangaApi.searchBooks(keywords, start, limit, new MHRCallbackListener<GetSearchBookBean>() {
			@Override
			public void onPreExecute() {
				if (start <= 0 && loadingLayout) {
					showCircularProgress();
				}
			}

			@Override
			public void onCustomException(String code, String msg) {
				isMatch = true;
				if (null != mFootNovelView) {
					mFootNovelView.showLoading();
					mFootNovelView.setTag(1);
				}
				notResultHint(mNovelSearchAdapter.getCount(), 2);
				dismissCircularProgress();
			}

			@Override
			public void onFailure(HttpException e) {
				isMatch = true;
				if (null != mFootNovelView) {
					mFootNovelView.showLoading();
					mFootNovelView.setTag(1);
				}
				notResultHint(mNovelSearchAdapter.getCount(), 2);
				dismissCircularProgress();
			}

			@Override
			public void onOver() {
				if (null != mOperatorNameEt) {
					if (mOperatorNameEt.getText().length() <= 0) {
						cancelSearch();
					}
				}
			}

			@Override
			public void onSuccess(GetSearchBookBean result) {
				isMatch = true;
				dismissCircularProgress();
				if (null == result) {
					// Unlike the comic path, a null result still refreshes the novel empty state
					// before returning.
					notResultHint(mNovelSearchAdapter.getCount(), 2);
					return;
				}
				if (mNovelSearchAdapter != null) {
					List<GetSearchBookEntity> getSearchBookEntityList = new ArrayList<>();
					if (result.getResult() != null && result.getResult().size() > 0) {
						// Wraps each raw book record in a GetSearchBookEntity before it reaches
						// the adapter.
						for (GetSearchBookBean.SearchBookBean searchBookBean : result.getResult()) {
							getSearchBookEntityList.add(new GetSearchBookEntity(searchBookBean));
						}
						if (start == 0) {
							mNovelSearchAdapter.clearAll();
							mNovelSearchAdapter.addAll(getSearchBookEntityList);
							if (null != mFootNovelView) {
								mFootNovelView.showNoMore();
								mFootNovelView.setTag(null);
							}
						} else {
							// Later pages keep only books whose id is not already in the adapter.
							// An empty remainder sets the footer to tag 0, as for an empty page.
							List<GetSearchBookEntity> searchRepeatBook = clearRepeatBook(getSearchBookEntityList);
							if (null != searchRepeatBook && searchRepeatBook.size() > 0) {
								mNovelSearchAdapter.addAll(searchRepeatBook);
								if (null != mFootNovelView) {
									mFootNovelView.showNoMore();
									mFootNovelView.setTag(null);
								}
							} else if (null != mFootNovelView) {
								mFootNovelView.showError();
								mFootNovelView.setTag(0);
							}
						}
					} else {
						if (start == 0) {
							mNovelSearchAdapter.clearAll();
						}
						if (null != mFootNovelView) {
							mFootNovelView.showError();
							mFootNovelView.setTag(0);
						}
					}
					notResultHint(mNovelSearchAdapter.getCount(), 2);
				}
			}

			@Override
			public GetSearchBookBean onAsyncPreRequest() {
				return null;
			}
		});
	}

	private void getAdstrategySearch() {
		// Bottom ad chain: the strategy response is checked level by level for a first ad slot
		// whose first entry is flagged integrated. Its entries are then turned into slot
		// parameters, and a second request fetches the ad content. Both failure paths are silent.
		MangaApi.getSearchAd(new MHRCallbackListener<AdstrategyBean>() {
			@Override
			public void onCustomException(String code, String msg) {
			}

			@Override
			public void onFailure(HttpException e) {
			}

			@Override
			public void onSuccess(final AdstrategyBean result) {
				if (result == null) {
					return;
				}
				AdstrategyBean.Adstrategy searchAd = result.getSearchAd();
				if (null != searchAd && !StringUtils.isListEmpty(searchAd.getAds())
						&& null != searchAd.getAds().get(0)) {
					AdstrategyBean.Adstrategy.Ad ad = searchAd.getAds().get(0);
					if (!StringUtils.isListEmpty(ad.getAds())
							&& null != ad.getAds().get(0)
							&& 1 == ad.getAds().get(0).getIsIntergrated()) {
						// The request id is the current time in milliseconds written as a string.
						String reqid = StringUtils.toNonNullString(System.currentTimeMillis());
						ArrayList<HashMap<String, Object>> adplaceList = getAdplaceList(searchAd.getAds().get(0).getAds());
						// null here means the entry list was empty. A non-empty list with no
						// usable slot still goes on and sends an empty slot list.
						if (adplaceList == null) {
							return;
						}
						// The request is reported with the first entry's vendor pid and the fixed
						// searchingBottom position name before the ad list is fetched.
						AdEventTracker.reportAdRequest(NewSearchActivity.this, result.getSearchAd()
								.getAds().get(0).getAds().get(0).getVendorPid(), "searchingBottom", "搜索页底部", "api");
						MangaApi.getAdList(adplaceList, "0", "0", "0", reqid, new MHRCallbackListener<MangaPlatformAdBean>() {
							@Override
							public void onCustomException(String code, String msg) {
							}

							@Override
							public void onFailure(HttpException e) {
							}

							@Override
							public void onSuccess(MangaPlatformAdBean result) {
								if (null != result && !StringUtils.isListEmpty(result.getBatch_ma())
										&& null != result.getBatch_ma().get(0)) {
									// The ad is made visible first, and adWebViewShow then hides
									// it to INVISIBLE if the hot-keyword prompt is not on screen
									// at the time.
									adWebView.setVisibility(View.VISIBLE);
									adWebViewShow();
									// Only the first returned material is used. Its HTML and the
									// material object go to the view's descriptor before
									// loadContent renders it.
									adWebView.getDescriptor().setHtml(result.getBatch_ma().get(0).getHtml());
									adWebView.getDescriptor().setMaterial(result.getBatch_ma().get(0));
									adWebView.loadContent();
									RelativeLayout adRl = (RelativeLayout) findViewById(R.id.rl_ad_content);
									RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adWebView.getLayoutParams();
									// Same fixed width-to-height sizing as in initView, applied
									// again after the content loads.
									if (layoutParams != null) {
										layoutParams.width = ManhuarenApplication.getWidth();
										layoutParams.height = (int) (ManhuarenApplication.getWidth() / 6.666);
										adWebView.setAdContentRl(adRl);
									}
									AdEventTracker.reportAdShowWithPosition(NewSearchActivity.this, result.getAdplace_id(),
											"searchingBottom", "搜索页底部", "api");
								}
							}
						});
					}
				}
			}

			@Override
			public void onOver() {
			}
		});
	}

	/**
	 * Builds one parameter map per slot entry, walking from the front and stopping at the first
	 * entry not flagged integrated. For example, flags 1, 1, 0, 1 give at most two maps. Null maps
	 * from AdParamsUtils are dropped, and an empty input returns null.
	 */
	public ArrayList<HashMap<String, Object>> getAdplaceList(ArrayList<AdstrategyBean.Adstrategy.Ad.Ads> adsList) {
		if (StringUtils.isListEmpty(adsList)) {
			return null;
		}
		ArrayList<HashMap<String, Object>> adParams = new ArrayList<>();
		for (AdstrategyBean.Adstrategy.Ad.Ads ads : adsList) {
			if (ads.getIsIntergrated() == 1) {
				HashMap<String, Object> oneParams = AdParamsUtils.adParams(ads.getVendor(), ads.getVendorPid(), ads.getWidth(), ads.getHeight());
				if (null != oneParams) {
					adParams.add(oneParams);
				}
			} else {
				break;
			}
		}
		return adParams;
	}

	/**
	 * 获取点击监听
	 */
	private View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					// 取消按钮
					case R.id.tv_operator:
						// The right-hand button doubles as cancel and search, chosen by its
						// current text. The text watcher switches it to the search string while
						// there is input, and getSearch and cancelSearch switch it back to cancel.
						if (mOperatorTv.getText().toString().equals(getResources().getString(R.string.str_cancel))) {
							// A screen opened with a keyword closes on cancel. Otherwise a null
							// hint means results are showing (clickableSearch cleared it), so
							// cancel returns to the idle screen; with the hint present the screen
							// closes.
							if (null != getIntent().getStringExtra("topicDetailSearchManga")) {
								finish();
							} else {
								if (mOperatorNameEt.getHint() == null) {
									mOperatorNameEt.setText(null);
									cancelSearch();
								} else {
									finish();
								}
							}
							AnalyticsEvents.trackSearchBackButton(NewSearchActivity.this);
						} else {
							// Removes the typed keyword from the history and runs the search for
							// it. Unlike the tap handlers, this does not clear isMatch first.
							SearchHistory.removeSearchHistory(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()));
							search();
							AnalyticsEvents.trackSearchButton(NewSearchActivity.this);
						}
						break;
					// 激活输入框按钮
					case R.id.et_operator_name:
						break;
					// 删除输入框按钮
					case R.id.iv_et_cancel:
						// Setting null text also triggers the text watcher's empty branch. The
						// explicit cancelSearch then resets the screen once more.
						mOperatorNameEt.setText(null);
						cancelSearch();
						AnalyticsEvents.trackSearchClearEditButton(NewSearchActivity.this);
						break;
					// 清空历史记录按钮
					case R.id.iv_clean_history_search:
						SearchHistory.clearSearchHistory();
						mHistoryBl.removeAllViews();
						mHistorySearchRl.setVisibility(View.GONE);
						ToastUtils.showTypedToastText(getResources().getString(R.string.str_all_delete_la),
								ToastUtils.ToastPersonType.SUCCEED);
						AnalyticsEvents.trackSearchClearHistoryButton(NewSearchActivity.this);
						break;
					// 搜索头部跳转搜索页面
					case R.id.rl_search_head:
						// Forwards the current type and keyword to SearchResultActivity. No
						// listener is registered for this id in this class.
						Intent intent = new Intent(NewSearchActivity.this, SearchResultActivity.class);
						intent.putExtra("searchType", searchType);
						intent.putExtra("searchKeyword", StringUtils.toNonNullString(mOperatorNameEt.getText().toString()));
						startActivity(intent);
						AnalyticsEvents.trackSearchSkipResultButton(NewSearchActivity.this);
						break;
					case R.id.iv_hotRefresh:
						// Reloads the hot keywords for the current type, with the same cache
						// checks as the first load.
						getHotKey(version, searchType == 3);
						break;
				}
			}
		};
	}

	/**
	 * Removes from the adapter's getItems2 list every element equal to one in the new page, then
	 * returns the new page whole. It returns null only when the adapter is missing.
	 */
	private List<SearchMangaEntity> clearRepeat(List<SearchMangaEntity> newData) {
		if (mMangaSearchAdapter != null) {
			mMangaSearchAdapter.getItems2().removeAll(newData);
			return newData;
		}
		return null;
	}

	/**
	 * Keeps only new books whose getId matches no existing book. For example, existing ids 1, 2
	 * and new ids 2, 3 give a list holding only id 3. Despite its name, removeData holds the books
	 * that are kept.
	 */
	private List<GetSearchBookEntity> clearRepeatBook(List<GetSearchBookEntity> newData) {
		List<GetSearchBookEntity> removeData = new ArrayList<>();
		if (mNovelSearchAdapter != null) {
			List<GetSearchBookEntity> oldData = mNovelSearchAdapter.getItems2();

			for (GetSearchBookEntity newBook : newData) {
				boolean isRepeat = false;
				int newRoomId = newBook.getId();
				for (GetSearchBookEntity oldBook : oldData) {
					if (newRoomId == oldBook.getId()) {
						isRepeat = true;
						break;
					}
				}
				if (!isRepeat) {
					removeData.add(newBook);
				}
			}
			return removeData;
		}
		return null;
	}

	/**
	 * 取消搜索
	 */
	private void cancelSearch() {
		// Brings back the idle screen: it drops the progress, reloads the hot keywords, hides the
		// suggestion and result views, restores the hint and the cancel label, rebuilds the
		// history and closes the keyboard.
		dismissCircularProgress();
		getHotKey(version, searchType == 3);
		mOperatorTv.setText(getResources().getString(R.string.str_cancel));
		mSearchResultBcv.setVisibility(View.GONE);
		mSearchContentLv.setVisibility(View.GONE);
		mSearchingLv.setVisibility(View.GONE);
		if (mFootContentView != null) {
			mFootContentView.setVisibility(View.GONE);
		}
		mEtCancelIv.setVisibility(View.GONE);
		mSearchBl.setVisibility(View.VISIBLE);
		// The NullPointerException is caught and logged so a failure here does not stop the rest
		// of the reset; the hint is set again at the end.
		try {
			mOperatorNameEt.setHint(getResources().getString(R.string.str_search_hint));
		} catch (NullPointerException e) {
			AppLogger.errorException(e);
		}
		// At this point the suggestion list was just hidden, so a non-empty hot-keyword list
		// always brings back the prompt, refresh icon and ad, and an empty or missing list hides
		// them.
		if (mHotKeyData != null && mHotKeyData.size() > 0) {
			if (mSearchingLv.getVisibility() == View.GONE) {
				mPromptTv.setVisibility(View.VISIBLE);
				mIvHotRefresh.setVisibility(View.VISIBLE);
				mLayoutVi.setVisibility(View.VISIBLE);
				adWebViewShow();
			}
		} else {
			mPromptTv.setVisibility(View.GONE);
			mIvHotRefresh.setVisibility(View.GONE);
			mLayoutVi.setVisibility(View.GONE);
			adWebViewGone();
		}
		// initHistorySearchData already sets the block's visibility, and the child count check
		// repeats that decision from the number of chips actually added.
		if (mHistoryBl != null) {
			initHistorySearchData();
			if (mHistoryBl.getChildCount() > 0) {
				mHistorySearchRl.setVisibility(View.VISIBLE);
			} else {
				mHistorySearchRl.setVisibility(View.GONE);
			}
		}
		// Comic results are emptied without a change notification. The novel adapter is left as it
		// is.
		if (mMangaSearchAdapter != null) {
			mMangaSearchAdapter.clearSilently();
		}
		mOperatorNameEt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mOperatorNameEt.setHint(R.string.str_search_hint);
		mOperatorNameEt.setHintTextColor(getResources().getColor(R.color.color_4));
		mOperatorNameEt.setPadding((int) getResources().getDimension(R.dimen.space_38), 0, (int) getResources().getDimension(R.dimen.space_40), 0);
		closeSoftKeyword(mOperatorNameEt);
	}

	@Override
	protected void initListener() {
		// The same click listener is also set on the input box, where its case does nothing.
		mOperatorNameEt.setOnClickListener(getOnClickListener());
		mOperatorTv.setOnClickListener(getOnClickListener());
		mEtCancelIv.setOnClickListener(getOnClickListener());
		mCleanSearchIv.setOnClickListener(getOnClickListener());
		mOperatorNameEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only normal mode switches the button to the search string and shows the clear
				// icon. Empty text resets the screen in either mode.
				if (s.toString().length() > 0) {
					if (intentType == 0) {
						mOperatorTv.setText(getResources().getString(R.string.str_search));
						mOperatorNameEt.setCursorVisible(true);
						mEtCancelIv.setVisibility(View.VISIBLE);
					}
				} else {
					cancelSearch();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					// The suggestion request is skipped when a tap set the text, and isMatch stays
					// false until a search response resets it. Only types 0 and 3 ask for
					// suggestions, the novel path with a first page of 20.
					if (!isMatch) {
						return;
					}
					if (searchType == 0) {
						getKeywordMatch(s.toString());
					} else if (searchType == 3) {
						getNovelKeywordMatch(s.toString(), 0, 20);
					}
				} else {
					cancelSearch();
				}
			}
		});
		// Choosing a suggestion searches its name directly, with isMatch cleared first so the new
		// text does not ask for suggestions again.
		mSearchingLv.setOnItemClickListener((parent, view, position, id) -> {
			KeywordMatchEntity item = (KeywordMatchEntity) parent.getAdapter().getItem(position);
			if (null != item) {
				SearchHistory.removeSearchHistory(StringUtils.toNonNullString(item.getMangaName()));
				isMatch = false;
				mOperatorNameEt.setText(StringUtils.toNonNullString(item.getMangaName()));
				search();
			}
		});
		mSearchContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Paging starts only when scrolling stops with the last row in view and the
					// list adapter reports at least 12 rows. The next page starts at the comic
					// adapter's current count and asks for 20 items, without the full-screen
					// progress.
					if (view.getLastVisiblePosition() == view.getCount() - 1 && mSearchContentLv.getAdapter().getCount() >= 12) {
						if (null != mFootContentView && mFootContentView.getVisibility() == View.GONE) {
							mFootContentView.setVisibility(View.VISIBLE);
						}
						if (mMangaSearchAdapter != null) {
							getSearchManga(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),
									mMangaSearchAdapter.getCount(), 20, false);
						}
					} else {
						// When scrolling stops anywhere short of the end, the footer is set to the
						// no-more-results state with tag 0.
						if (null != mFootContentView) {
							mFootContentView.showError();
							mFootContentView.setTag(0);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		mSearchNovelLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Every idle scroll state on the novel list requests from the current novel
					// count, with no end-of-list check and a limit argument of 0.
					getSearchNovel(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()),
							mNovelSearchAdapter.getCount(), 0, false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	/**
	 * Prepares the screen for a confirmed search by hiding every panel, including both result
	 * views. The null hint set here is what the cancel button later reads as results being shown.
	 */
	private void clickableSearch() {
		mPromptTv.setVisibility(View.GONE);
		mIvHotRefresh.setVisibility(View.GONE);
		mLayoutVi.setVisibility(View.GONE);
		adWebViewGone();
		mSearchBl.setVisibility(View.GONE);
		mHistorySearchRl.setVisibility(View.GONE);
		mSearchingLv.setVisibility(View.GONE);
		mSearchContentLv.setVisibility(View.GONE);
		mSearchResultBcv.setVisibility(View.GONE);
		mOperatorNameEt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mOperatorNameEt.setCursorVisible(true);
		mOperatorNameEt.setHint(null);
		mOperatorNameEt.setPadding((int) getResources().getDimension(R.dimen.space_38), 0, (int) getResources().getDimension(R.dimen.space_40), 0);
		if (mSearchContentLv != null) {
			if (mSearchContentLv.getAdapter() != null) {
				// With two or fewer rows reported by the comic list adapter the footer is hidden,
				// otherwise shown. The check is skipped before an adapter is set.
				if (mSearchContentLv.getAdapter().getCount() <= 2) {
					if (null != mFootContentView) {
						mFootContentView.setVisibility(View.GONE);
					}
				} else {
					if (null != mFootContentView) {
						mFootContentView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	private void search() {
		if (searchType == 0) {
			// Comic searches first go through the URL lookup, which opens a web page or falls back
			// to getSearch, and the raw keyword is also passed to BigDataTracker.trackEvent. Novel
			// searches go straight to getSearch.
			String manga = mOperatorNameEt.getText().toString();
			getSearchMangaUrl(StringUtils.toNonNullString(manga));
			BigDataTracker.trackEvent(139, new CartoonSearchEventBean(manga));
		} else if (searchType == 3) {
			getSearch();
		}
	}

	/**
	 * 获取搜索信息
	 */
	private void getSearch() {
		clickableSearch();
		// Only normal mode loads results: it shows the tab view and the comic list, starts page 0
		// with 20 items, closes the keyboard and sets the button back to cancel.
		if (intentType == 0) {
			mSearchingLv.setVisibility(View.GONE);
			mSearchResultBcv.setVisibility(View.VISIBLE);
			mSearchContentLv.setVisibility(View.VISIBLE);
			if (searchType == 0) { //漫画
				getSearchManga(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()), 0, 20, true);
			} else if (searchType == 3) { //小说
				getSearchNovel(StringUtils.toNonNullString(mOperatorNameEt.getText().toString()), 0, 20, true);
			}
			closeSoftKeyword(mOperatorNameEt);
			mOperatorTv.setText(getResources().getString(R.string.str_cancel));
		}
	}

	@SuppressLint("InflateParams")
	private void initSearchResult() {
		// Also read here because this runs from initView before initData, and the tab choice at
		// the end depends on it.
		searchType = getIntent().getIntExtra("searchType", 0);
		ClassifyDescriptor mClassifyDescriptor = mSearchResultBcv.getDescriptor();
		ArrayList<String> searchTitleList = new ArrayList<>();
		searchTitleList.add("漫画");
		searchTitleList.add("小说");
		ArrayList<View> searchViewList = new ArrayList<>();
		// Both tabs inflate the same layout_search_result layout, so each page has its own list
		// and empty-state view. The first view goes with the first title in the descriptor and the
		// second with the second.
		View searchMangaVi = LayoutInflater.from(this).inflate(R.layout.layout_search_result, null);
		mNoContentVi = searchMangaVi.findViewById(R.id.iv_content);
		mSearchContentLv = (ListView) searchMangaVi.findViewById(R.id.lv_content);
		mMangaSearchAdapter = new SearchMangaAdapter();
		mSearchContentLv.setAdapter(mMangaSearchAdapter);
		mSearchContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItem is called on the list's own adapter, so the row at this position maps to
				// the manga whose id opens DetailActivity.
				SearchMangaEntity item = (SearchMangaEntity) parent.getAdapter().getItem(position);
				if (null != item) {
					Intent intent = new Intent(NewSearchActivity.this, DetailActivity.class);
					intent.putExtra("mangaId", item.getMangaId());
					startActivity(intent);
					AnalyticsEvents.trackSearchMangaListButton(NewSearchActivity.this);
				}
			}
		});
		searchViewList.add(searchMangaVi);
		View searchNovelVi = LayoutInflater.from(this).inflate(R.layout.layout_search_result, null);
		mNoNovelVi = searchNovelVi.findViewById(R.id.iv_content);
		mSearchNovelLv = (ListView) searchNovelVi.findViewById(R.id.lv_content);
		mNovelSearchAdapter = new SearchBookAdapter();
		mNovelSearchAdapter.setShowGrade(true);
		mSearchNovelLv.setAdapter(mNovelSearchAdapter);
		mSearchNovelLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GetSearchBookEntity item = (GetSearchBookEntity) parent.getAdapter().getItem(position);
				if (null == item) {
					return;
				}
				TxtDetailActivity.intoActivity(NewSearchActivity.this, item.getId());
			}
		});
		searchViewList.add(searchNovelVi);
		mClassifyDescriptor.setTitles(searchTitleList);
		mClassifyDescriptor.setViews(searchViewList);
		mSearchResultBcv.setDescriptor(mClassifyDescriptor);
		mSearchResultBcv.setLabelStyle(R.color.color_front1, R.color.color_front1, R.color.color_white);
		mSearchResultBcv.refreshViews();
		// searchType 1 sets label 2 and 3 sets label 1. Any other value leaves the label as the
		// descriptor set it.
		if (searchType == 1) {
			mSearchResultBcv.setLabel(2);
		} else if (searchType == 3) {
			mSearchResultBcv.setLabel(1);
		}
	}

	public static void intoActivity(Context context) {
		// The shortest form opens the screen with type 0 and no keyword.
		intoActivity(context, 0);
	}

	public static void intoActivity(Context context, int type) {
		intoActivity(context, type, null);
	}

	public static void intoActivity(Context context, int type, String keyword) {
		if (null == context) {
			return;
		}
		Intent searchIntent = new Intent(context, NewSearchActivity.class);
		searchIntent.putExtra("searchType", type);
		// A keyword goes in the topicDetailSearchManga extra, so initData searches it immediately
		// and the cancel button closes the screen. Without a keyword the extra is left out and the
		// screen opens idle.
		if (keyword != null) {
			searchIntent.putExtra("topicDetailSearchManga", keyword);
		}
		context.startActivity(searchIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Swipe-back is turned off after the base onCreate runs.
		super.onCreate(savedInstanceState);
		//设置滑动返回为false
		setSwipeBackEnable(false);
	}
}
