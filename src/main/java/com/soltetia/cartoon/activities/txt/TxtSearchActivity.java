/*
 * Runs the book search screen. Tags for recent searches come from SearchHistory, and hot keywords
 * come first from CartoonCache and then from MangaApi. Typing in the box switches the screen from
 * the tag area to the keyword and result lists, and clearing the box switches it back. Searches
 * come from MangaApi.searchBooksV3 in pages of `limit` items, starting at offset `start`. A new
 * search resets the shared result list, while load-more appends to it. A search can start from the
 * IME search key, the right button, a recent tag or a hot tag, and each route switches the panels
 * the same way.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtSearchAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.TxtGetHotKeyBean;
import com.soltetia.cartoon.bean.txt.TxtGetSearchBookBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.view.CustomFlowLayout;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.SearchHistory;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TxtSearchActivity extends BaseActivity {

    private CustomFlowLayout mHotSearchFlowLayout = null;   //热门搜索
    private CustomFlowLayout mRecentFlowLayout = null;    //最近搜索

    private EditText mTxtSearchEt;
    private RecyclerView mKeyWordRecyclerView;
    private RecyclerView mSearchRecyclerView;  //搜索结果
    private TxtSearchAdapter searchAdapter;
    /**
     * The one list that backs searchAdapter, since the adapter is built with this instance. It is
     * cleared and appended in place, so every change must be followed by an adapter notify.
     */
    private List<TxtGetSearchBookBean.Result> bookSearchList;

    private LinearLayout mFlowLayoutRootLl;
    private LinearLayout mListLayoutLl;
    private RelativeLayout mRecentRootRl;
    private ImageView mDeleteSearchHistoryIv;
    private ImageView mSearchDeleteIv;
    private ImageView mRefreshHotKeyIv;
    private RefreshLayout refreshLayout;
    private TextView mRightButtonTv;

    /**
     * Snapshot of the recent keywords, rebuilt each time RecentData runs.
     */
    private String[] recentArray;

    /**
     * Offset of the next search request. It is 0 for a new search and equals the current list size
     * for load-more, so after one full page of 18 results the next request asks from 18.
     */
    private int start = 0;
    private int limit = 18;

    /**
     * Set by textWatcher: 1 while the box has text, 0 when it is empty.
     */
    private int rightType = 0;  //0：取消 1：搜索

    private RelativeLayout mNoDataViewRl;

    /**
     * Sent with the hot-key request. It stays empty until a cached hot-key bean supplies its
     * version.
     */
    private String version = "";
    /**
     * Cached hot-key bean read before the request. onSuccess falls back to it when the network
     * result has no keys.
     */
    TxtGetHotKeyBean getHotKeyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        LinearLayout mHeadRootLl = findViewById(R.id.ll_head_root);
        // Top padding is the status bar height plus space_14, so the header sits below the status
        // bar.
        mHeadRootLl.setPadding(0, (int) (ScreenUtils.getStatusBarHeight(this) + getResources().getDimension(R.dimen.space_14)), 0, 0);

        RelativeLayout mSearchRl = findViewById(R.id.rl_search_root);
        DrawableUtils.setRoundedBackground(mSearchRl, getResources().getColor(R.color.color_F8F8F8), getResources().getColor(R.color.color_F8F8F8), getResources().getDimension(R.dimen.space_19));

        mHotSearchFlowLayout = findViewById(R.id.search_hot_search_flow_layout);
        mRecentFlowLayout = findViewById(R.id.search_recent_flow_layout);

        mTxtSearchEt = findViewById(R.id.et_txt_search);
        // On the IME search action, clears old results, hides the keyword list, shows the result
        // list, and searches from offset 0. It then stores the keyword and rebuilds the recent
        // tags so the new word appears. Returning true consumes the action; any other action
        // returns false and is left to the default handling.
        mTxtSearchEt.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                bookSearchList.clear();
                searchAdapter.notifyDataSetChanged();

                mKeyWordRecyclerView.setVisibility(View.GONE);
                mListLayoutLl.setVisibility(View.VISIBLE);
                getSearchBook(mTxtSearchEt.getText().toString(), false);
                SearchHistory.saveKeyword(mTxtSearchEt.getText().toString());
                RecentData();
                return true;
            }
            return false;
        });
        mTxtSearchEt.addTextChangedListener(textWatcher);

        mKeyWordRecyclerView = findViewById(R.id.recycler_discover_Keyword);

        //搜索结果
        mSearchRecyclerView = findViewById(R.id.recycler_discover_search);
        //热搜标签(最近搜索)
        mFlowLayoutRootLl = findViewById(R.id.ll_flow_layout_root);
        mListLayoutLl = findViewById(R.id.ll_list_layout);
        mRightButtonTv = findViewById(R.id.tv_right_button);
        mSearchDeleteIv = findViewById(R.id.iv_txt_search_delete);
        mDeleteSearchHistoryIv = findViewById(R.id.iv_txt_delete_search_history);
        mRecentRootRl = findViewById(R.id.rl_recent_root);
        refreshLayout = findViewById(R.id.refreshLayout);


        mRefreshHotKeyIv = findViewById(R.id.iv_refresh_hot_key);
        // This listener is attached here, not in initListener, so the refresh icon works as soon
        // as the views exist.
        mRefreshHotKeyIv.setOnClickListener(onBtnClick());

        mNoDataViewRl = findViewById(R.id.rl_no_data_view);

        // Must run last, because initData uses refreshLayout, mSearchRecyclerView and the flow
        // layouts found above.
        initData();   //热搜搜索数据
    }

    @Override
    protected void initListener() {
        mTxtSearchEt.setOnClickListener(onBtnClick());
        mRightButtonTv.setOnClickListener(onBtnClick());
        mSearchDeleteIv.setOnClickListener(onBtnClick());
        mDeleteSearchHistoryIv.setOnClickListener(onBtnClick());
    }

    /**
     * Builds a new listener on each call. It picks the action by view id, so one handler serves
     * the search box, clear icon, right button, history delete icon and hot-key refresh icon.
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.et_txt_search:
                        mTxtSearchEt.setFocusable(true);
                        mTxtSearchEt.setFocusableInTouchMode(true);
                        mTxtSearchEt.requestFocus();
                        mTxtSearchEt.findFocus();
                        break;
                    case R.id.iv_txt_search_delete:
                        bookSearchList.clear();
                        searchAdapter.notifyDataSetChanged();
                        mTxtSearchEt.setText("");
                        break;
                    case R.id.tv_right_button:
                        // With an empty box the button cancels and closes the screen. With text it
                        // runs the same steps as the IME search action.
                        if (rightType == 0) {
                            finish();
                        } else {
                            bookSearchList.clear();
                            searchAdapter.notifyDataSetChanged();

                            mKeyWordRecyclerView.setVisibility(View.GONE);
                            mListLayoutLl.setVisibility(View.VISIBLE);
                            getSearchBook(mTxtSearchEt.getText().toString(), false);
                            SearchHistory.saveKeyword(mTxtSearchEt.getText().toString());
                            RecentData();
                        }
                        break;
                    case R.id.iv_txt_delete_search_history:
                        cleanHistoryDialog();
                        break;
                    case R.id.iv_refresh_hot_key:
                        getHotKey();
                        break;
                }
            }
        };
    }

    /**
     * Keeps the panels in step with the box. Non-empty text shows the keyword list and a "search"
     * button. Empty text resets the search state: it clears results, re-enables load-more, sets
     * start back to 0 and hides the no-data view.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(mTxtSearchEt.getText())) {
                mFlowLayoutRootLl.setVisibility(View.GONE);
                mKeyWordRecyclerView.setVisibility(View.VISIBLE);

                //将光标移至文字末尾
                mTxtSearchEt.setSelection(mTxtSearchEt.getText().length());

                rightType = 1;
                mRightButtonTv.setText(R.string.search);
                mSearchDeleteIv.setVisibility(View.VISIBLE);
            } else {
                mFlowLayoutRootLl.setVisibility(View.VISIBLE);
                mKeyWordRecyclerView.setVisibility(View.GONE);
                mListLayoutLl.setVisibility(View.GONE);
                rightType = 0;
                mRightButtonTv.setText(R.string.cancel);
                bookSearchList.clear();
                searchAdapter.notifyDataSetChanged();
                // Turns load-more back on for the next search.
                refreshLayout.setEnableLoadMore(true);
                start = 0;

                mSearchDeleteIv.setVisibility(View.GONE);
                mNoDataViewRl.setVisibility(View.GONE);
            }
        }
    };

    private void initData() {
        refreshLayout.setDisableContentWhenLoading(true);   //是否在加载的时候禁止列表的操作
        // Load-more does not fire while the results do not fill the list.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {    //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes true so getSearchBook keeps the current results and requests from their
                // count.
                getSearchBook(mTxtSearchEt.getText().toString(), true);
            }
        });


        bookSearchList = new ArrayList<>();

        //设置 Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSearchRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares bookSearchList, so the later clear and addAll calls change what it
        // shows.
        searchAdapter = new TxtSearchAdapter(this, bookSearchList);
        mSearchRecyclerView.setAdapter(searchAdapter);

        // Recent tags come from local history at once; hot keys come from the cache and the
        // network.
        RecentData();
        getHotKey();
    }

    private void RecentData() {
        // Asks SearchHistory for 10 recent keywords and hides the whole recent section when none
        // come back.
        ArrayList<String> mData = SearchHistory.getRecentKeywords(10);
        if (mData.size() == 0) {
            mRecentRootRl.setVisibility(View.GONE);
        } else {
            mRecentRootRl.setVisibility(View.VISIBLE);
        }
        recentArray = mData.toArray(new String[mData.size()]);

        // Old tags are removed first so a rebuild after a save or clear does not add duplicates.
        mRecentFlowLayout.removeAllViews();
        for (int i = 0; i < recentArray.length; i++) {
            final TextView labelTv = (TextView) LayoutInflater.from(TxtSearchActivity.this).inflate(R.layout.activity_txt_search_recent_history_tv, mHotSearchFlowLayout, false);

            DrawableUtils.setRoundedBackground(labelTv, getResources().getColor(R.color.color_90_transparent_333333), getResources().getColor(R.color.color_90_transparent_333333), getResources().getDimension(R.dimen.space_5));
            labelTv.setTextColor(getResources().getColor(R.color.color_333333));
            labelTv.setText(recentArray[i]);
            // Captured as a local so each click listener keeps its own keyword.
            String keyword = labelTv.getText().toString();
            labelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText fires textWatcher, which shows the keyword list. The next lines then
                    // hide it again and show the result list, so this order matters.
                    mTxtSearchEt.setText(keyword);
                    getSearchBook(keyword, false);
                    mKeyWordRecyclerView.setVisibility(View.GONE);
                    mListLayoutLl.setVisibility(View.VISIBLE);
                }
            });
            mRecentFlowLayout.addView(labelTv);
        }
    }

    /**
     * Loads hot keywords through a callback. The params step adds `version`. The pre-request step
     * reads the cached bean, updates `version` from it and returns null. The pre-success step
     * writes the result to the cache only when it has keys. onSuccess draws the network keys, or
     * the cached ones if the network list is null or empty.
     */
    private void getHotKey() {
        MangaApi.getBookHotKeys(new MHRCallbackListener<TxtGetHotKeyBean>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> requestParams = super.onAsyncPreParams();
                requestParams.put("version", version);
                return requestParams;
            }

            /**
             * 优先加载缓存
             */
            @Override
            public TxtGetHotKeyBean onAsyncPreRequest() {
                getHotKeyBean = CartoonCache.getHotKey();
                if (getHotKeyBean != null) {
                    version = getHotKeyBean.getVersion();
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(TxtGetHotKeyBean result) {
                // A result with an empty key list is not cached, so an earlier good list in the
                // cache is kept.
                if (result != null && !StringUtils.isListEmpty(result.getHotKeys())) {
                    CartoonCache.saveHotKey(result);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(TxtGetHotKeyBean result, boolean isNetWork) {
                if (result == null) {
                    return;
                }
                List<TxtGetHotKeyBean.Key> hotKeys = result.getHotKeys();
                if (hotKeys != null && hotKeys.size() > 0) {
                    hotKeysData(hotKeys);
                } else if (getHotKeyBean != null) {
                    hotKeysData(getHotKeyBean.getHotKeys());
                }
            }

            @Override
            public void onFailure(HttpException e) {

            }
        });
    }

    /**
     * Draws the hot-key tags. It appends one extra entry, the ranking list label, to the end of
     * the given list, so the last index always means "open ranking list". Among the rest,
     * highlighted keys get the red style and the others the grey one. An empty or null list leaves
     * the old tags in place.
     */
    private void hotKeysData(final List<TxtGetHotKeyBean.Key> keys) {
        if (keys != null && keys.size() > 0) {
            mHotSearchFlowLayout.removeAllViews();

            //添加热搜作品榜单关键字
            final TxtGetHotKeyBean.Key newKey = new TxtGetHotKeyBean.Key();
            newKey.setHotKey(getResources().getString(R.string.hot_search_works_list));
            // This adds to the caller's list itself, so the entry count grows by one. For example,
            // 5 keys become 6, and index 5 is the ranking entry.
            keys.add(newKey);
            for (int i = 0; i < keys.size(); i++) {
                RelativeLayout keysItemRootRl = (RelativeLayout) LayoutInflater.from(TxtSearchActivity.this).inflate(R.layout.activity_txt_search_hot_keys_layout, mHotSearchFlowLayout, false);
                TextView labelTv = keysItemRootRl.findViewById(R.id.tv_name);
                ImageView hotIconIv = keysItemRootRl.findViewById(R.id.iv_hot_search);
                TxtGetHotKeyBean.Key key = keys.get(i);

                //热搜榜背景 红色背景，红色字体，带热搜icon
                if (i == keys.size() - 1) {
                    DrawableUtils.setRoundedBackground(keysItemRootRl, getResources().getColor(R.color.color_90_transparent_FF4F4B), getResources().getColor(R.color.color_90_transparent_FF4F4B), getResources().getDimension(R.dimen.space_5));
                    labelTv.setTextColor(getResources().getColor(R.color.color_FF4F4B));
                    hotIconIv.setVisibility(View.VISIBLE);
                } else {
                    hotIconIv.setVisibility(View.GONE);
                    if (key.getIsHighLight()) {
                        DrawableUtils.setRoundedBackground(keysItemRootRl, getResources().getColor(R.color.color_90_transparent_FF4F4B), getResources().getColor(R.color.color_90_transparent_FF4F4B), getResources().getDimension(R.dimen.space_5));
                        labelTv.setTextColor(getResources().getColor(R.color.color_FF4F4B));
                    } else {
                        DrawableUtils.setRoundedBackground(keysItemRootRl, getResources().getColor(R.color.color_90_transparent_333333), getResources().getColor(R.color.color_90_transparent_333333), getResources().getDimension(R.dimen.space_5));
                        labelTv.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }
                labelTv.setText(key.getHotKey());
                String keyword = labelTv.getText().toString();
                // Copies the loop index into a local so the click listener can compare it with the
                // last position.
                int index = i;
                keysItemRootRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTxtSearchEt.setText(keyword);

                        mKeyWordRecyclerView.setVisibility(View.GONE);
                        mListLayoutLl.setVisibility(View.VISIBLE);
                        // Only real keywords are saved to history. The ranking entry is not, so
                        // its label never appears as a recent search.
                        if (index != keys.size() - 1) {
                            SearchHistory.saveKeyword(keyword);
                            RecentData();
                        }

                        if (index == keys.size() - 1) {
                            ActivityRouter.openRankingList(TxtSearchActivity.this);
                            // Clearing the box fires the empty branch of textWatcher, which puts
                            // the screen back to the tag view after the ranking list opens.
                            mTxtSearchEt.setText("");
                        } else {
                            getSearchBook(keyword, false);
                        }


                    }
                });
                mHotSearchFlowLayout.addView(keysItemRootRl);
            }
        }
    }

    /**
     * Asks before wiping history. Confirm clears all saved keywords and rebuilds the recent tags,
     * and the empty result hides the recent section. Cancel only closes the dialog.
     */
    private void cleanHistoryDialog() {

        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setContentText(getResources().getString(R.string.str_clean_history_search));
        dialog.setLeftButtonStyled(getResources().getString(R.string.str_cancel), getResources().getColor(R.color.color_recharge_question), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setRightButtonStyled(getResources().getString(R.string.str_confirm_d), getResources().getColor(R.color.color_11), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SearchHistory.clearAll();
                RecentData();
            }
        });
        dialog.show();
    }

    private void getKeywordMatch(String keyword) {
    }

    /**
     * Fetches one page for the keyword. With isLoadMore false it resets the offset and empties the
     * list so results from an earlier keyword do not mix in. With true it continues from the list
     * size.
     */
    private void getSearchBook(String keyword, final boolean isLoadMore) {
        if (isLoadMore) {
            start = bookSearchList.size();
        } else {
            start = 0;
            bookSearchList.clear();
            searchAdapter.notifyDataSetChanged();
        }
        MangaApi.searchBooksV3(start, limit, keyword, new MHRCallbackListener<TxtGetSearchBookBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // On a load-more error, the footer stops with a failure state. Errors on a new
                // search leave the screen unchanged.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(TxtGetSearchBookBean result, boolean isNetWork) {
                // The keyboard hides on every successful reply, including load-more pages.
                hiddenSoftKeyboard();
                if (isLoadMore) {
                    if (result != null && result.getResult().size() > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty load-more page shows the no-more-data footer. The no-more-data
                        // flag is then reset so later pull-ups can still request, and the list is
                        // left as it is.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    }
                }

                // A non-empty page is appended and the adapter refreshed. Example: 18 items plus a
                // next page of 7 gives 25, so the next load-more asks from offset 25.
                if (result != null && result.getResult().size() != 0) {
                    mNoDataViewRl.setVisibility(View.GONE);
                    bookSearchList.addAll(result.getResult());
                    searchAdapter.notifyAdapter(bookSearchList);
                } else {
                    // With no results at all, only the no-data view is shown. When earlier results
                    // exist, the tag area, result list and keyword list are all shown again.
                    if (bookSearchList.size() <= 0) {
                        mNoDataViewRl.setVisibility(View.VISIBLE);
                        mFlowLayoutRootLl.setVisibility(View.GONE);
                        mListLayoutLl.setVisibility(View.GONE);
                        mKeyWordRecyclerView.setVisibility(View.GONE);
                    } else {
                        mNoDataViewRl.setVisibility(View.GONE);
                        mFlowLayoutRootLl.setVisibility(View.VISIBLE);
                        mListLayoutLl.setVisibility(View.VISIBLE);
                        mKeyWordRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Opens this screen with an explicit intent; a null context does nothing.
     */
    public static void intoActivity(Context context) {
        if (context == null) return;

        Intent intent = new Intent();
        intent.setClass(context, TxtSearchActivity.class);
        context.startActivity(intent);
    }


    //收起软键盘
    private void hiddenSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token to close the keyboard that the box opened.
        imm.hideSoftInputFromWindow(mTxtSearchEt.getWindowToken(), 0);
    }

}
