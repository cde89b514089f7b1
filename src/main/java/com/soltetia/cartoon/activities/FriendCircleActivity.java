/*
 * Shows an activity feed whose entries are posts (type 0) or manga actions (types 1 and 2), in a
 * ListView with pull-to-refresh, a paging footer and like/unlike on posts. initView builds the
 * list, footer and adapter and starts the first load; initListener then wires clicks, paging,
 * refresh and like actions onto those same fields. Every load goes through getMomentsOfFollowing:
 * a blank time asks for the first page and replaces the list, while loadMore passes the time and
 * ids of the last items to append the next page. The footer's pulling state keeps a second request
 * from starting, and its error state stops automatic paging.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.FriendCircleAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.FriendCircleBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.FriendCircleEntity;
import com.soltetia.cartoon.entity.MangaInfoEntity;
import com.soltetia.cartoon.entity.PostActionEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendCircleActivity extends BaseActivity {
    private SwipeRefreshLayout mFriendSwipeLayout;
    private ListView mFriendLv;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ImageView mNoDateIv;
    private View mRequestErrorView;
    private Button mAgainRequestBtn;

    /**
     * Footer row read before any new request. showPull puts it in the pulling state when a request
     * starts; the failure callbacks and non-null network results move it to another state.
     */
    private FootView mFootView;
    private FriendCircleAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_circle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // One shared listener dispatches by view id, so the back button, the retry button and the
        // adapter's row views all go through the same onClick switch.
        mLeftIv.setOnClickListener(onClick());
        mAgainRequestBtn.setOnClickListener(onClick());
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int lastPosition) {
                // A last position of zero or less means there is nothing to page from, so no
                // cursor can be built.
                if (lastPosition <= 0) {
                    return;
                }

                // Paging is skipped while a request is in flight or after an empty page put the
                // footer in error, so reaching the end again does not repeat the same request;
                // tapping the footer still retries.
                if (mAdapter != null && mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
                    loadMore();
                }
            }
        });

        mAdapter.setClickListener(onClick());
        mFriendLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                FriendCircleEntity friendCircleEntity = mAdapter.getItem(position);
                if (friendCircleEntity == null) {
                    return;
                }
                // Only post entries with post info open the topic detail; manga entries are
                // handled by the buttons inside their rows.
                if (friendCircleEntity.getType() == 0
                        && friendCircleEntity.getPostAction() != null
                        && friendCircleEntity.getPostAction().getPostInfo() != null) {
                    Intent intent = new Intent(FriendCircleActivity.this, TopicDetailActivity.class);
                    intent.putExtra("topicDetailAtyId", friendCircleEntity.getPostAction().getPostInfo().getId());
                    startActivity(intent);
                }
            }
        });
        mFriendSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads the first page with isShowProgress false, so it shows no
                // progress dialog and neither reads nor writes the cache.
                getMomentsOfFollowing("", "", false);
                AnalyticsEvents.trackFriendRefreshButton(FriendCircleActivity.this);
            }
        });
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if (mAdapter == null) {
                    return;
                }
                // Tapping the footer restarts loading: with no items it asks for the first page
                // again, otherwise it asks for the next page, which also recovers after the error
                // state that blocks onLoadMore.
                if (mAdapter.getItems2().size() <= 0) {
                    getMomentsOfFollowing("", "", false);
                } else {
                    loadMore();
                }
            }
        });

        mAdapter.setListener(new FriendCircleAdapter.CircleActionListener() {
            @Override
            public void onPraise(PostActionEntity friendCircleEntity, int position, RelativeLayout likeRl) {
                // The like area is disabled so repeated taps cannot send overlapping requests; the
                // request's callbacks enable it again.
                likeRl.setEnabled(false);
                getClubLike(position, likeRl);
                AnalyticsEvents.trackFriendLikeButton(FriendCircleActivity.this);
            }

            @Override
            public void onUnpraise(PostActionEntity friendCircleEntity, int position, RelativeLayout likeRl) {
                likeRl.setEnabled(false);
                getClubUnLike(position, likeRl);
                AnalyticsEvents.trackFriendLikeButton(FriendCircleActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        mFriendLv = (ListView) findViewById(R.id.lv_friend);
        mFriendSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.srl_friend);
        mFriendSwipeLayout.setColorSchemeResources(R.color.color_8);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);


        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_friend_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mNoDateIv = (ImageView) findViewById(R.id.iv_no_data);
        mNoDateIv.setVisibility(View.GONE);

        mRequestErrorView = findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);

        mAgainRequestBtn = findViewById(R.id.btn_again_request);

        // initListener uses mFootView and mAdapter directly, so it depends on these assignments
        // having run first.
        mFootView = new FootView(this);
        mAdapter = new FriendCircleAdapter();


        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        mFriendLv.addFooterView(mFootView);
        mFriendLv.setAdapter(mAdapter);
        // The first load passes isShowProgress true, so the cached feed is read before the request
        // and the network result is saved back under the same key.
        getMomentsOfFollowing("", "", true);
        // The error view shows only when there is no network and nothing is cached under the key
        // the load callbacks use; otherwise the cached or fetched feed fills the list.
        if (!AppUtils.isNetworkAvailable(this) && readCacheObject("friendCircleActivity") == null) {
            mRequestErrorView.setVisibility(View.VISIBLE);
        } else {
            mRequestErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each return to the screen, every manga entry's isRead is set to -1, the same value
        // onClick assigns when a manga is opened, and notifyDataSetChanged rebinds the visible
        // rows with it.
        if (mAdapter != null) {
            List<FriendCircleEntity> allData = mAdapter.getItems2();
            for (FriendCircleEntity entity : allData) {
                if (entity.getType() == 1
                        && entity.getSaveMangaAction() != null
                        && entity.getSaveMangaAction().getMangaInfo() != null) {
                    entity.getSaveMangaAction().getMangaInfo().setIsRead(-1);
                } else if (entity.getType() == 2
                        && entity.getReadMangaAction() != null
                        && entity.getReadMangaAction().getMangaInfo() != null) {
                    entity.getReadMangaAction().getMangaInfo().setIsRead(-1);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the action that matches the entry type (2, 1 or 0) and returns its id; any other type,
     * or a missing action, gives an empty string.
     */
    private String getActionId(FriendCircleEntity bean) {
        if (bean.getType() == 2) {
            if (bean.getReadMangaAction() != null) {
                return bean.getReadMangaAction().getId();
            }
        } else if (bean.getType() == 1) {
            if (bean.getSaveMangaAction() != null) {
                return bean.getSaveMangaAction().getId();
            }
        } else if (bean.getType() == 0) {
            if (bean.getPostAction() != null) {
                return bean.getPostAction().getId();
            }
        }
        return "";
    }

    /**
     * Same type switch as getActionId but returns the action time; loadMore uses it to build the
     * paging cursor.
     */
    private String getActionTime(FriendCircleEntity bean) {
        if (bean.getType() == 2) {
            if (bean.getReadMangaAction() != null) {
                return bean.getReadMangaAction().getActionTime();
            }
        } else if (bean.getType() == 1) {
            if (bean.getSaveMangaAction() != null) {
                return bean.getSaveMangaAction().getActionTime();
            }
        } else if (bean.getType() == 0) {
            if (bean.getPostAction() != null) {
                return bean.getPostAction().getActionTime();
            }
        }
        return "";
    }

    /**
     * Builds the cursor for the next page from the last action time and the ids of all trailing
     * items that share that time. Example: items with times T1, T2, T3, T3 give lastTime T3 and
     * the ids of the fourth and third items.
     */
    private void loadMore() {
        String lastTime = "";
        List<String> ids = new ArrayList();
        int lastPosition = mAdapter.getItems2().size();
        // The walk goes backward from the end and stops at the first item whose time differs, so
        // only the run of equal times at the tail is sent.
        for (int x = lastPosition - 1; x >= 0; --x) {
            FriendCircleEntity bean = mAdapter.getItem(x);
            if (StringUtils.isBlank(lastTime)) {
                lastTime = getActionTime(bean);
                ids.add("\"" + getActionId(bean) + "\"");
            } else {
                // Items count as sharing the time when compareDateTimes returns 0.
                if (DateUtils2.compareDateTimes(lastTime, getActionTime(bean)) == 0) {
                    ids.add("\"" + getActionId(bean) + "\"");
                } else {
                    break;
                }
            }
        }
        // An empty list, or a blank time on the last item, sends no request.
        if (!StringUtils.isBlank(lastTime) && ids.size() > 0) {
            // List.toString joins the quoted ids as ["a", "b"], which is the id array form the
            // request expects.
            getMomentsOfFollowing(lastTime, ids.toString(), false);
        }

    }

    /**
     * 请求更多数据
     *
     * @param lastTime       最后一条的时间
     * @param lastIds        最后一条的id数组(如：["1","2"])
     * @param isShowProgress 是否显示进度条
     */
    private void getMomentsOfFollowing(final String lastTime, String lastIds, final boolean isShowProgress) {
        // A request already in flight ends this call early; only the refresh spinner is stopped,
        // so a pull refresh during paging does not leave it spinning.
        if (mFootView == null || mFootView.isPulling()) {
            if (mFriendLv != null) {
                onRefreshComplete();
            }
            return;
        }


        // For the first page the footer is hidden so no loading row shows above an empty list; it
        // is shown when paging.
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }

        mFootView.showPull();
        MangaApi.getMomentsOfFollowing(lastTime, lastIds, new MHRCallbackListener<FriendCircleBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Both failure paths put the footer in its loading state, stop the refresh spinner
                // and close the progress dialog, which clears the pulling guard for the next
                // request.
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (mFriendLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (mFriendLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                // The progress dialog appears only for a first-page load that asked for it: the
                // initial load and the retry button.
                if (StringUtils.isBlank(lastTime) && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public FriendCircleBean onAsyncPreRequest() {
                // The cached feed is read only for loads with isShowProgress, so a pull refresh
                // never shows cached data.
                if (isShowProgress) {
                    return (FriendCircleBean) readCacheObject("friendCircleActivity");
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(FriendCircleBean json) {
                if (isShowProgress) {
                    // Only loads with isShowProgress write the cache, so the stored feed is always
                    // a first page.
                    saveCacheObject(json, "friendCircleActivity");
                }
            }

            @Override
            public void onSuccess(FriendCircleBean jsonResult, boolean isNet) {
                dismissCircularProgress();

                // The isNet flag separates network results from others; only network results stop
                // the spinner and set the empty and no-more footer states.
                if (isNet) {
                    if (mFriendLv != null) {
                        onRefreshComplete();
                    }
                }
                // A null result returns here without changing the footer.
                if (jsonResult == null) {
                    return;
                }
                // An empty network page puts the footer in error, which blocks onLoadMore. On the
                // first page the footer is hidden and the no-data image shown; when paging the
                // footer stays visible for a tap retry.
                if (isNet && StringUtils.isListEmpty(jsonResult.getResult())) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isBlank(lastTime)) {
                        mFootView.setVisibility(View.GONE);
                        mNoDateIv.setVisibility(View.VISIBLE);
                    } else {
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                mRequestErrorView.setVisibility(View.GONE);
                mNoDateIv.setVisibility(View.GONE);
                mFriendLv.setVisibility(View.VISIBLE);

                // Each result row is wrapped in a FriendCircleEntity, the item type the adapter
                // and click handlers read.
                List<FriendCircleEntity> friendCircleEntityList = new ArrayList();
                for (FriendCircleBean.Result bean : jsonResult.getResult()) {
                    friendCircleEntityList.add(new FriendCircleEntity(bean));
                }
                if (mAdapter != null) {
                    // A blank time means a first page, which replaces the list; a paging result is
                    // appended after the current items.
                    if (StringUtils.isBlank(lastTime)) {
                        mAdapter.replaceAll(friendCircleEntityList);
                    } else {
                        mAdapter.addAll(friendCircleEntityList);
                    }
                }

                // After each non-empty network page the footer switches to its no-more state.
                if (mFootView != null && isNet) {
                    mFootView.showNoMore();
                }

            }
        });

    }

    /**
     * Likes the post at the adapter position; entries without post info or with a blank post id
     * send no request.
     */
    private void getClubLike(final int position, final RelativeLayout likeRl) {
        if (mAdapter == null) {
            return;
        }
        final FriendCircleEntity friendCircleEntity = mAdapter.getItem(position);
        if (friendCircleEntity == null || friendCircleEntity.getPostAction() == null) {
            return;
        }
        final PostActionEntity postAction = friendCircleEntity.getPostAction();
        if (postAction == null || postAction.getPostInfo() == null || StringUtils.isBlank(postAction.getPostInfo().getId())) {
            return;
        }

        MangaApi.likePost(postAction.getPostInfo().getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                likeRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                likeRl.setEnabled(true);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                // Every callback enables the like area again. On success the count is raised by
                // one with a floor of one, so 4 becomes 5 and a stored -3 becomes 1.
                likeRl.setEnabled(true);
                if (stringStringHashMap != null && postAction.getPostInfo() != null) {
                    postAction.getPostInfo().setAlreadyLiked(true);
                    int likeTotal = postAction.getPostInfo().getLikeTotal();
                    ++likeTotal;
                    if (likeTotal <= 0) {
                        likeTotal = 1;
                    }
                    // The entity is updated in place and the visible row is rebound, so the change
                    // shows without reloading the feed.
                    postAction.getPostInfo().setLikeTotal(likeTotal);
                    showLikeView(position, postAction);
                }
            }
        });
    }

    /**
     * Mirror of getClubLike for unlike: same checks, with the count lowered by one.
     */
    private void getClubUnLike(final int position, final RelativeLayout likeRl) {
        if (mAdapter == null) {
            return;
        }
        final FriendCircleEntity friendCircleEntity = mAdapter.getItem(position);
        if (friendCircleEntity == null || friendCircleEntity.getPostAction() == null) {
            return;
        }
        final PostActionEntity postAction = friendCircleEntity.getPostAction();
        if (postAction == null || postAction.getPostInfo() == null || StringUtils.isBlank(postAction.getPostInfo().getId())) {
            return;
        }


        MangaApi.unlikePost(postAction.getPostInfo().getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                likeRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                likeRl.setEnabled(true);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                likeRl.setEnabled(true);
                if (stringStringHashMap != null && postAction.getPostInfo() != null) {
                    postAction.getPostInfo().setAlreadyLiked(false);
                    int likeTotal = postAction.getPostInfo().getLikeTotal();
                    --likeTotal;
                    // Floor of zero: a count of 0 goes to -1 and is clamped back to 0.
                    if (likeTotal < 0) {
                        likeTotal = 0;
                    }
                    postAction.getPostInfo().setLikeTotal(likeTotal);
                    showLikeView(position, postAction);
                }
            }
        });
    }


    /**
     * Dispatches by view id. The comment and manga views carry their entity in the view tag, so
     * each branch reads what it needs from the clicked view.
     */
    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = view.getId();
                if (i == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackFriendBackButton(FriendCircleActivity.this);
                } else if (i == R.id.rl_bottom_commentary) {
                    PostActionEntity postAction = (PostActionEntity) view.getTag();
                    if (postAction == null || postAction.getPostInfo() == null) {
                        return;
                    }
                    Intent intent = new Intent(FriendCircleActivity.this, TopicDetailActivity.class);
                    // The comment button opens the same topic detail as a row tap but adds the
                    // comment type extra.
                    intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
                    intent.putExtra("topicDetailAtyId", postAction.getPostInfo().getId());
                    startActivity(intent);
                    AnalyticsEvents.trackFriendCommentButton(FriendCircleActivity.this);
                } else if (i == R.id.ic_manga_info) {
                    if (view.getTag() == null) {
                        return;
                    }
                    MangaInfoEntity mangaInfo = (MangaInfoEntity) view.getTag();
                    if (mangaInfo == null) {
                        return;
                    }
                    Intent intent = new Intent(FriendCircleActivity.this, DetailActivity.class);
                    intent.putExtra("mangaId", mangaInfo.getIntId());
                    startActivity(intent);
                    // The manga is marked with isRead -1 right away; onResume applies the same
                    // value to every manga entry.
                    mangaInfo.setIsRead(-1);
                    AnalyticsEvents.trackFriendMangaDetailButton(FriendCircleActivity.this);
                } else if (i == R.id.iv_read_btn) {
                    if (view.getTag() == null) {
                        return;
                    }
                    MangaInfoEntity mangaInfo = (MangaInfoEntity) view.getTag();
                    if (mangaInfo == null) {
                        return;
                    }
                    // The read button passes the manga's reading position and section along with a
                    // pay flag looked up from MustPayUtils by manga id.
                    Intent intent = new Intent(FriendCircleActivity.this, ReadActivity.class);
                    intent.putExtra("mangaId", mangaInfo.getIntId());
                    intent.putExtra("mangaName", mangaInfo.getName());
                    intent.putExtra("appReadPage", mangaInfo.getReadSectionAppPage());
                    intent.putExtra("remoteReadPage", mangaInfo.getReadSectionPage());
                    intent.putExtra("sectionId", mangaInfo.getSectionId());
                    int isMustPay = MustPayUtils.getMangaMustPay(mangaInfo.getIntId());
                    intent.putExtra("isMustPay", isMustPay);
                    startActivity(intent);
                    mangaInfo.setIsRead(-1);
                    AnalyticsEvents.trackFriendMangaReadButton(FriendCircleActivity.this);
                } else if (i == R.id.btn_again_request) {
                    // Retry reloads the first page with progress and cache, like the initial load.
                    getMomentsOfFollowing("", "", true);
                }
            }
        };
    }

    private void onRefreshComplete() {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so the
        // spinner can be stopped from any callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFriendSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rebinds only the like part of a row if it is on screen. Example: first visible 10 with 6
     * children gives last 15, and position 12 maps to child 2.
     */
    private void showLikeView(int position, PostActionEntity postAction) {
        if (mFriendLv == null || mAdapter == null) {
            return;
        }

        int first = mFriendLv.getFirstVisiblePosition();
        int last = first + mFriendLv.getChildCount() - 1;
        // Off-screen rows are skipped; their entity already holds the new state and shows it when
        // the row is next bound.
        if (position < first || position > last) {
            return;
        }

        View view = mFriendLv.getChildAt(position - first);
        if (view == null) {
            return;
        }
        // Only post rows carry a PostViewHolder tag, so manga rows are left alone.
        if (view.getTag() instanceof FriendCircleAdapter.PostViewHolder) {
            FriendCircleAdapter.PostViewHolder holder = (FriendCircleAdapter.PostViewHolder) view.getTag();
            mAdapter.bindPraise(this, holder, postAction);
        }
    }
}
