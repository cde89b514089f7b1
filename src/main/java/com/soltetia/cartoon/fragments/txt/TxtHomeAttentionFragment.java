/*
 * Shows a list headed by a recommended book, followed by the current user's pinned collects from
 * the local store. Every onResume fetches the recommendation and renders it with the stored pins,
 * then syncs collects with the server. Each sync response is saved locally, and the list is
 * redrawn once the server reports the full set. Tapping the first row opens the book's detail
 * page; other rows open an item dialog whose delete and pin callbacks update the list.
 */
package com.soltetia.cartoon.fragments.txt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.txt.AttentionAdapter;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.txt.GetAttention;
import com.soltetia.cartoon.bean.txt.TxtCollectInfo;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.dialog.TxtAttentionItemDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StatusBarUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CollectManager;
import com.soltetia.cartoon.module.save.JsonCacheManager;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.collect.TxtCollectDao;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class TxtHomeAttentionFragment extends BaseFragment implements AttentionAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AttentionAdapter mAttentionAdapter;
    private ArrayList<TxtCollectInfo> mListData;
    /**
     * The day's recommendation wrapped as a collect item so it can share the adapter; null until
     * the first successful fetch.
     */
    private TxtCollectInfo mCollectInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_txt_attention;
    }


    @Override
    protected void init() {

    }

    @Override
    protected void initView(View rootView) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        int titleViewHeight = (int) (statusBarHeight + getResources().getDimension(R.dimen.space_42));

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        ((LinearLayout.LayoutParams) mRecyclerView.getLayoutParams()).topMargin = titleViewHeight;
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);

        mListData = new ArrayList<>();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume, so the list is rebuilt from the server and the local store
        // each time the fragment comes back.
        getAttention();
    }

    private void getAttention() {
        MangaApi.getBookAttention(new MHRCallbackListener<GetAttention>() {
            @Override
            public void onCustomException(String errCode, String errMsg) {
                AppLogger.e("onCustomException errorCode " + errCode + " errorMessage " + errMsg);
            }

            @Override
            public void onFailure(HttpException e) {
                AppLogger.e("onFailure " + e.getErrorCode() + " " + e.getErrorMessage());
            }

            @Override
            public void onSuccess(GetAttention result, boolean isCache) {
                if (result == null) {
                    return;
                }
                AppLogger.e("onSuccess " + result.toString());

                mCollectInfo = new TxtCollectInfo();
                mCollectInfo.setBookId(result.getTodayRecommend().getBookId());
                mCollectInfo.setBookCoverimageUrl(result.getTodayRecommend().getBookPicimageUrl());
                mCollectInfo.setBookName(result.getTodayRecommend().getBookName());
                mCollectInfo.setRecommendStr(result.getTodayRecommend().getRecommendStr());

                // Render now with the recommendation and the stored pins, then sync collects,
                // which renders again when the sync completes.
                initData();
                getCollect();
            }
        });
    }

    private void getCollect() {
        // Key 11 holds the collect data version last saved for this user. It is sent with the
        // request, and the response's updateType says whether the response carries changes (0) or
        // a full set (1).
        String localVersion = JsonCacheManager.getJsonById(11,
                UserSession.getUserIdFromSession());

        MangaApi.getCollect(localVersion, new MHRCallbackListener<GetCollectBean>() {
            @Override
            public void onCustomException(String errCode, String errMsg) {
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onAsyncPreSuccess(GetCollectBean data) {
                super.onAsyncPreSuccess(data);
                if (data == null) {
                    return;
                }
                // Type 0 merges into the saved collects and advances the stored version only when
                // the response carries changed entries.
                if (data.getUpdateType() == 0) {
                    CollectManager.saveCollect(data, data.getCollectorId());

                    ArrayList<ChangedCollectEntity> changedCollects = data.getChangedCollectEntityArr();
                    ArrayList<GetCollectBean.ChangedCollect> changedCollectInfos = data.getChangedCollectInfo();
                    if (!StringUtils.isListEmpty(changedCollects) || !StringUtils.isListEmpty(changedCollectInfos)) {
                        JsonCacheManager.saveJsonById(StringUtils.toNonNullString(data.getVersion()),
                                11, data.getCollectorId());
                    }
                } else if (data.getUpdateType() == 1) {
                    // Type 1 replaces everything: the user's saved collects are cleared before the
                    // response is saved, and its version is always stored.
                    CollectManager.clearAll(data.getCollectorId());
                    CollectManager.saveCollect(data, data.getCollectorId());
                    JsonCacheManager.saveJsonById(StringUtils.toNonNullString(data.getVersion()),
                            11, data.getCollectorId());
                }
            }

            @Override
            public void onSuccess(GetCollectBean data, boolean isCache) {
                if (data == null) {
                    return;
                }
                // isAll 0 requests again, reading whatever version is now stored, until a response
                // with isAll 1 arrives and the list is redrawn from the local store.
                if (data.getIsAll() == 0) {
                    getCollect();
                } else if (data.getIsAll() == 1) {
                    initData();
                }
            }
        });
    }

    /**
     * Rebuilds from scratch each time: the recommendation first when present, then pinned collects
     * read fresh from the DAO.
     */
    private void initData() {
        mListData.clear();
        if (mCollectInfo != null) {
            mListData.add(0, mCollectInfo);
        }
        ArrayList<TxtCollectInfo> collectInfos = TxtCollectDao.getTopCollects(UserSession.getUserIdFromSession());
        mListData.addAll(collectInfos);

        // The adapter is created once, on the first render, and reused after that.
        if (mAttentionAdapter == null) {
            mAttentionAdapter = new AttentionAdapter(getActivity());
            mRecyclerView.setAdapter(mAttentionAdapter);
            mAttentionAdapter.setOnItemClickListener(this);
        }

        mAttentionAdapter.notifyAdapter(mListData);
    }

    @Override
    public void onItemClick(int position) {
        TxtCollectInfo collectInfo = mAttentionAdapter.getItemData(position);
        int bookId = collectInfo.getBookId();

        // Row 0 is treated as the recommendation and opens the book detail when activity is set.
        // Any other row, or row 0 without an activity, opens the item dialog.
        if (position == 0 && activity != null) {
            TxtDetailActivity.intoActivity(activity, bookId);
        } else {
            new TxtAttentionItemDialog(getActivity(), collectInfo, new TxtAttentionItemDialog.TxtAttentionCallback() {
                @Override
                public void onDeleted() {
                    // Removes the row at the position that was tapped when the dialog opened.
                    mAttentionAdapter.removeItemData(position);
                }

                @Override
                public void onTopChanged() {
                    // Rebuilds the list from the DAO rather than editing single rows.
                    initData();
                }
            }).show();
        }
    }
}
