/*
 * Shows the signed-in user's own posts, comments and likes as three swipe-refresh list pages
 * inside a ClassifyView, with tab index 0, 1 and 2 in that order. initView looks up the header and
 * error views, then initData builds the pages, starts the first load of each tab and, only when a
 * network is available, calls initListener to attach the page, refresh, load-more, footer and
 * click handlers. getMyPosts, getMyComments and getMyLikes share one pattern: a blank sendtime
 * means a first-page load that replaces the list and may use a per-user cache, and a non-blank
 * sendtime appends the next page. The paging cursor is the last item's time plus the ids from
 * getLastId. Like, unlike and delete callbacks change the entities and adapters in place, and each
 * onOver switches between the list and its empty-data prompt.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.soltetia.cartoon.adapter.TopicListAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetMyCommentBean;
import com.soltetia.cartoon.bean.MyPostsBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.ClassifyDescriptor3;
import com.soltetia.cartoon.common.view.ClassifyView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.HotTopicEntity;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class SelfDailyActivity extends BaseActivity {

    /**
     * 顶部返回按钮
     */
    private ImageView mLeftIv = null;
    /**
     * 顶部标题
     */
    private TextView mTitleTv = null;

    /**
     * myComment
     */
    private ListView mMyCommentLv;//list
    /**
     * Adapter for the comments page; initData builds it with type 5 and attaches a
     * PostActionListener for tab 1.
     */
    private TopicListAdapter mMyCommentAdapter;
    /**
     * Its refresh listener reloads the first page of comments with the cache on; onRefreshComplete
     * stops the spinner when a request ends.
     */
    private SwipeRefreshLayout mMyCommentSwipeLayout;
    /**
     * Footer at the bottom of the comments list; getMyComments only sends a request when it exists
     * and isPulling() is false.
     */
    private FootView mCommentFootViews = null;
    private ImageView mMyCommentPromptIv;//提示图片
    private RelativeLayout mMyCommentPromptRl;//提示或没有数据图片
    /**
     * myPost
     */
    private ListView mMyPostLv;//list
    /**
     * Posts-page adapter, built with type 4, the same number that the posts item click sends as
     * the topicDetailDelPost extra.
     */
    private TopicListAdapter mMyPostAdapter;
    private SwipeRefreshLayout mMyPostSwipeLayout;
    private FootView mPostFootViews = null;
    private ImageView mMyPostPromptIv;//提示图片
    private RelativeLayout mMyPostPromptRl;//提示或没有数据图片
    /**
     * myLike
     */
    private ListView mMyLikeLv;//list
    /**
     * Likes-page adapter, built with type 6, matching the topicDetailDelPost value sent from the
     * likes page; getClubUnLike removes rows from it.
     */
    private TopicListAdapter mMyLikeAdapter;
    private SwipeRefreshLayout mMyLikeSwipeLayout;
    private ImageView mMyLikePromptIv;//提示图片
    private RelativeLayout mMyLikePromptRl;//提示或没有数据图片
    private FootView mLikeFootViews = null;
    /**
     * 加载失败界面
     */
    private View mRequestErrorView = null;
    /**
     * 加载失败界面重试按钮
     */
    private Button mAgainRequestBtn = null;
    /**
     * Holds the three pages; getCurSelect() returns 0, 1 or 2 in the same order as the labels that
     * initData adds.
     */
    private ClassifyView mClassifyView;

    /**
     * view
     */
    private ArrayList<View> mViews;
    /**
     * title
     */
    private ArrayList<String> mLabels;
    /**
     * 列表初始化
     */
    private LayoutInflater mInflater;

    /**
     * 获取已发布的所有帖子
     */
    private final int HTTP_OTHER = 0;
    /**
     * 点赞
     */
    private final int HTTP_MYLIKE = 1;
    /**
     * 评论
     */
    private final int HTTP_MYCOMMENT = 2;

    @Override
    protected void init(Bundle bundle) {
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_daily;
    }

    @Override
    protected void initView() {

        // initData inflates every page with this inflater, so it must be set before initData runs
        // at the end of initView.
        mInflater = LayoutInflater.from(this);

        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mClassifyView = (ClassifyView) findViewById(R.id.cfv_self_daily);

        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getResources().getString(R.string.str_self_daily));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mRequestErrorView = findViewById(R.id.view_request_error);
        // Hidden at first; initData then shows it when no network is available. While it is
        // visible, the load callbacks skip their failure toasts.
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = (Button) findViewById(R.id.btn_again_request);

        // initData needs every header and error view found above, because it sets the error view's
        // visibility and may call initListener.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // New lists are made on every call, so a retry through the retry button builds the label
        // and page lists again instead of adding to the old ones.
        mLabels = new ArrayList<>();
        mViews = new ArrayList<>();
        ClassifyDescriptor3 descriptor = mClassifyView.getDescriptor();
        mLabels.add(StringUtils.toNonNullString(getResources().getString(R.string
                .str_self_daily_post)));
        mLabels.add(StringUtils.toNonNullString(getResources().getString(R.string
                .str_self_daily_commentary)));
        mLabels.add(StringUtils.toNonNullString(getResources().getString(R.string
                .str_self_daily_praise)));
        View view = null;
        // The loop index is the tab index, 0 posts, 1 comments and 2 likes, matching the label
        // order above and the getCurSelect checks elsewhere.
        for (int i = 0; i < mLabels.size(); i++) {
            if (i == 0) {
                // The footer must exist before getMyPosts runs; with a null footer getMyPosts
                // sends no request and only ends the refresh.
                mPostFootViews = new FootView(SelfDailyActivity.this);
                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mMyPostLv = (ListView) view.findViewById(R.id.lv_content);
                mMyPostSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_content);
                mMyPostSwipeLayout.setColorSchemeResources(R.color.color_8);
                mMyPostPromptRl = (RelativeLayout) view.findViewById(R.id.rl_login_prompt);
                mMyPostPromptIv = (ImageView) view.findViewById(R.id.iv_login_prompt);
                mMyPostPromptIv.setImageResource(R.mipmap.str_not_posts);
                mMyPostAdapter = new TopicListAdapter(SelfDailyActivity.this, 4);
                mMyPostAdapter.setOnTopicActionListener(new PostActionListener(i));
                // With f true, this first load shows the circular progress and reads and writes
                // the posts cache. The request starts before the adapter is attached to the list.
                getMyPosts("", "", true);
                // The footer is added before setAdapter, which older ListView versions require;
                // the list then wraps the adapter and returns null for the footer row.
                mMyPostLv.addFooterView(mPostFootViews);
                mMyPostLv.setAdapter(mMyPostAdapter);
            } else if (i == 1) {
                mCommentFootViews = new FootView(SelfDailyActivity.this);
                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mMyCommentLv = (ListView) view.findViewById(R.id.lv_content);
                mMyCommentSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_content);
                mMyCommentSwipeLayout.setColorSchemeResources(R.color.color_8);
                mMyCommentPromptRl = (RelativeLayout) view.findViewById(R.id.rl_login_prompt);
                mMyCommentPromptIv = (ImageView) view.findViewById(R.id.iv_login_prompt);
                mMyCommentPromptIv.setImageResource(R.mipmap.str_not_comments);
                mMyCommentAdapter = new TopicListAdapter(SelfDailyActivity.this, 5);
                mMyCommentAdapter.setOnTopicActionListener(new PostActionListener(i));
                // The first comments load; for comments the cache depends only on a blank
                // sendtime, so f does not change what happens here.
                getMyComments("", "", true);
                mMyCommentLv.addFooterView(mCommentFootViews);
                mMyCommentLv.setAdapter(mMyCommentAdapter);
            } else if (i == 2) {
                mLikeFootViews = new FootView(SelfDailyActivity.this);
                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mMyLikeLv = (ListView) view.findViewById(R.id.lv_content);
                mMyLikeSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_content);
                mMyLikeSwipeLayout.setColorSchemeResources(R.color.color_8);
                mMyLikePromptRl = (RelativeLayout) view.findViewById(R.id.rl_login_prompt);
                mMyLikePromptIv = (ImageView) view.findViewById(R.id.iv_login_prompt);
                mMyLikePromptIv.setImageResource(R.mipmap.str_not_likes);
                mMyLikeAdapter = new TopicListAdapter(SelfDailyActivity.this, 6);
                mMyLikeAdapter.setOnTopicActionListener(new PostActionListener(i));
                // The first likes load, under the same cache rule as comments: a blank sendtime
                // reads and saves the cache.
                getMyLikes("", "", true);
                mMyLikeLv.addFooterView(mLikeFootViews);
                mMyLikeLv.setAdapter(mMyLikeAdapter);
            }
            // Each pass inflates one page, so mViews ends up with one view per label, in label
            // order.
            mViews.add(view);
        }
        // The views and labels go into the descriptor first, and applyDescriptor then builds the
        // pages from it.
        descriptor.setViews(mViews);
        descriptor.setLabels(mLabels);
        mClassifyView.setDescriptor(descriptor);
        mClassifyView.applyDescriptor();
        // Without a network the error view is shown and initListener is skipped, so no paging,
        // refresh, tab-change or click handlers are attached on this pass.
        if (!AppUtils.isNetworkAvailable(SelfDailyActivity.this)) {
            mRequestErrorView.setVisibility(View.VISIBLE);
        } else {
            mRequestErrorView.setVisibility(View.GONE);
            initListener();
        }
    }

    /**
     * 点赞
     *
     * @param topicEntity
     * @param id
     * @param iv
     */
    private void getClubLike(final TopicEntity topicEntity, final String
            id, final RelativeLayout iv) {
        // A blank id sends no request; the caller has already disabled iv before this point.
        if (StringUtils.isBlank(id)) {
            return;
        }
        MangaApi.likePost(id, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> t) {
                if (t == null) {
                    return;
                }
                // On success the button is enabled again and the entity is marked liked, with its
                // count raised by one, for example 7 to 8.
                iv.setEnabled(true);
                topicEntity.setAlreadyLiked(true);
                topicEntity.setZanTotal(topicEntity.getZanTotal() + 1);
                if (mClassifyView != null) {
                    // How the change is shown depends on the visible tab. Posts rebinds only the
                    // matching visible row through updateMyPost, likes redraws the whole adapter,
                    // and comments does nothing.
                    if (mClassifyView.getCurSelect() == 0) {
                        SelfDailyActivity.this.updateMyPost(mMyPostLv, id, mMyPostAdapter);
                    } else if (mClassifyView.getCurSelect() == 2) {
                        if (mMyLikeAdapter != null) {
                            mMyLikeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // On failure the entity is not changed; only the button is enabled again so the
                // user can retry.
                iv.setEnabled(true);
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage
                            ()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                iv.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

        });
    }

    /**
     * 取消点赞
     *
     * @param topicEntity
     * @param id
     * @param iv
     */
    private void getClubUnLike(final TopicEntity topicEntity, final String
            id, final RelativeLayout iv) {
        if (StringUtils.isBlank(id)) {
            return;
        }
        MangaApi.unlikePost(id, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> t) {
                // Here the button is enabled again before the null check, so an empty response
                // still frees it.
                iv.setEnabled(true);
                if (t == null) {
                    return;
                }
                topicEntity.setAlreadyLiked(false);
                // Undoes the like on the entity, lowering the count by one, for example 8 to 7.
                topicEntity.setZanTotal(topicEntity.getZanTotal() - 1);
                if (mClassifyView != null) {
                    if (mClassifyView.getCurSelect() == 0) {
                        SelfDailyActivity.this.updateMyPost(mMyPostLv, id, mMyPostAdapter);
                    } else if (mClassifyView.getCurSelect() == 2) {
                        if (mMyLikeAdapter != null) {
                            // On the likes tab the unliked topic is removed from the list, using
                            // the entity's stored position as the adapter index, so that position
                            // must match its current row.
                            mMyLikeAdapter.removeAt(topicEntity.getPosition());
                            mMyLikeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                iv.setEnabled(true);
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage
                            ()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                iv.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onOver() {
                // After the request, the likes page shows its empty prompt when no rows remain,
                // for example after the last liked topic is removed.
                if (mMyLikeAdapter != null) {
                    if (mMyLikeAdapter.getItems2().size() <= 0) {
                        mMyLikePromptRl.setVisibility(View.VISIBLE);
                        mMyLikeLv.setVisibility(View.GONE);
                    } else {
                        mMyLikePromptRl.setVisibility(View.GONE);
                        mMyLikeLv.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    /**
     * 获取我的帖子
     *
     * @param sendtime
     * @param f        true时显示加载进度并读写缓存
     */
    private void getMyPosts(final String sendtime, String sendtimeids, final boolean f) {
        // A request is sent only when the footer exists and isPulling() is false, and showPull()
        // is then called. Otherwise the method only ends the swipe refresh at the bottom.
        if (mPostFootViews != null && !mPostFootViews.isPulling()) {
            mPostFootViews.showPull();
            // A blank sendtime is a first-page load and hides the footer; a paging load shows it.
            if (StringUtils.isBlank(sendtime)) {
                mPostFootViews.setVisibility(View.GONE);
            } else {
                mPostFootViews.setVisibility(View.VISIBLE);
            }
            MangaApi.getMyPosts(sendtime, sendtimeids, new MHRCallbackListener<MyPostsBean>() {

                @Override
                public void onSuccess(MyPostsBean t) {
                    // Only getMyPosts shows the circular progress, in onPreExecute, so only this
                    // callback set dismisses it.
                    dismissCircularProgress();
                    if (mMyPostLv != null) {
                        onRefreshComplete(mMyPostSwipeLayout);
                    }
                    if (t != null) {
                        // An empty page shows the footer error state. The list is cleared only on
                        // a first-page load, so earlier pages stay when a later page comes back
                        // empty.
                        if (t.getResult().size() <= 0) {
                            if (mPostFootViews != null) {
                                mPostFootViews.showError();
                                mPostFootViews.setVisibility(View.VISIBLE);
                            }
                            if (StringUtils.isBlank(sendtime)) {
                                mMyPostAdapter.clearAll();
                            }
                        } else {
                            // The bean is wrapped in HotTopicEntity to get the topic list. A first
                            // page replaces the rows and a later page is appended, for example 20
                            // rows plus 20 gives 40.
                            HotTopicEntity entity = new HotTopicEntity(t);
                            if (StringUtils.isBlank(sendtime)) {
                                mMyPostAdapter.replaceAll(entity.getResult());
                            } else {
                                mMyPostAdapter.addAll(entity.getResult());
                            }
                            // After any non-empty page the footer is set to showNoMore.
                            mPostFootViews.showNoMore();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    dismissCircularProgress();
                    if (mPostFootViews != null) {
                        // On failure the footer goes to its loading state and the swipe refresh is
                        // stopped below.
                        mPostFootViews.showLoading();
                    }
                    if (e != null) {
                        // The toast is only shown while the full error view is hidden, so the two
                        // messages never appear together.
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e
                                    .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mMyPostLv != null) {
                        onRefreshComplete(mMyPostSwipeLayout);
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    dismissCircularProgress();
                    if (mPostFootViews != null) {
                        mPostFootViews.showLoading();
                    }
                    if (mMyPostLv != null) {
                        onRefreshComplete(mMyPostSwipeLayout);
                    }
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                                ToastUtils.ToastPersonType.FAILURE);
                    }
                }

                @Override
                public void onOver() {
                    // After the request, the empty prompt or the list is shown depending on
                    // whether the adapter has any rows.
                    if (mMyPostAdapter != null) {
                        if (mMyPostAdapter.getItems2().size() <= 0) {
                            mMyPostPromptRl.setVisibility(View.VISIBLE);
                            mMyPostLv.setVisibility(View.GONE);
                        } else {
                            mMyPostPromptRl.setVisibility(View.GONE);
                            mMyPostLv.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                public void onPreExecute() {
                    // Progress is shown only for a first-page load that also asked for the cache;
                    // pull-to-refresh and tab changes pass f false and show none.
                    if (StringUtils.isBlank(sendtime) && f) {
                        showCircularProgress();
                    }
                }

                @Override
                public MyPostsBean onAsyncPreRequest() {
                    // The cache key ends with the session user id, so each account reads only its
                    // own saved posts. With f false no cached value is read.
                    return f ? (MyPostsBean) readCacheObject("selfDailyActivity_getMyPosts_" +
                            UserSession.getUserIdFromSession()) : null;
                }

                @Override
                public void onAsyncPreSuccess(MyPostsBean t) {
                    // The result is saved under the same per-user key only when f is true.
                    if (f) {
                        saveCacheObject(t, "selfDailyActivity_getMyPosts_" +
                                UserSession.getUserIdFromSession());
                    }
                }

            });
            // Returning here keeps the fallback below from running after a request has started.
            return;
        }
        // Reached when no request was sent, for example while a load is already running; this only
        // stops the spinner.
        if (mMyPostLv != null) {
            onRefreshComplete(mMyPostSwipeLayout);
        }
    }

    /**
     * 获取我的点赞
     *
     * @param sendtime
     */
    private void getMyLikes(final String sendtime, String sendtimeids, final boolean f) {
        // The same guard as getMyPosts. The likes path shows no progress and does not change the
        // footer's visibility before the request.
        if (mLikeFootViews != null && !mLikeFootViews.isPulling()) {
            mLikeFootViews.showPull();
            MangaApi.getLikes(sendtime, sendtimeids, new MHRCallbackListener<MyPostsBean>() {

                @Override
                public void onSuccess(MyPostsBean t) {
                    if (mMyLikeLv != null) {
                        onRefreshComplete(mMyLikeSwipeLayout);
                    }
                    if (t != null) {
                        // An empty page sets the footer to its error state without making it
                        // visible, and clears the list only on a first-page load.
                        if (t.getResult().size() <= 0) {
                            if (mLikeFootViews != null) {
                                mLikeFootViews.showError();
                            }
                            if (StringUtils.isBlank(sendtime)) {
                                mMyLikeAdapter.clearAll();
                            }
                        } else {
                            // First-page results replace the liked topics and paging results are
                            // appended, as for posts.
                            HotTopicEntity entity = new HotTopicEntity(t);
                            if (StringUtils.isBlank(sendtime)) {
                                mMyLikeAdapter.replaceAll(entity.getResult());
                            } else {
                                mMyLikeAdapter.addAll(entity.getResult());
                            }
                            mLikeFootViews.showNoMore();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mLikeFootViews != null) {
                        mLikeFootViews.showLoading();
                    }
                    if (e != null) {
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e
                                    .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mMyLikeLv != null) {
                        onRefreshComplete(mMyLikeSwipeLayout);
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // The toast is suppressed while the full error view is visible.
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                                ToastUtils.ToastPersonType.FAILURE);
                    }
                    if (mLikeFootViews != null) {
                        mLikeFootViews.showLoading();
                    }
                    if (mMyLikeLv != null) {
                        onRefreshComplete(mMyLikeSwipeLayout);
                    }
                }

                @Override
                public void onOver() {
                    // Switches between the no-likes prompt and the list once the request ends.
                    if (mMyLikeAdapter != null) {
                        if (mMyLikeAdapter.getItems2().size() <= 0) {
                            mMyLikePromptRl.setVisibility(View.VISIBLE);
                            mMyLikeLv.setVisibility(View.GONE);
                        } else {
                            mMyLikePromptRl.setVisibility(View.GONE);
                            mMyLikeLv.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public MyPostsBean onAsyncPreRequest() {
                    // The cache is read for every first-page load, whatever f is, under a key that
                    // ends with the user id.
                    return StringUtils.isBlank(sendtime) ? (MyPostsBean) readCacheObject
                            ("selfDailyActivity_getMyLikes_" + UserSession
                                    .getUserIdFromSession()) : null;
                }

                @Override
                public void onAsyncPreSuccess(MyPostsBean t) {
                    // Only first-page results are saved, so the cache holds the newest page and
                    // never a later one.
                    if (StringUtils.isBlank(sendtime)) {
                        saveCacheObject(t, "selfDailyActivity_getMyLikes_" +
                                UserSession.getUserIdFromSession());
                    }
                }

            });
            return;
        }
        if (mMyLikeLv != null) {
            onRefreshComplete(mMyLikeSwipeLayout);
        }
    }

    /**
     * 获取我的评论
     *
     * @param sendtime
     */
    private void getMyComments(final String sendtime, String sendtimeids, final boolean f) {
        // The same guard as the other loaders: no new comments request while the footer reports it
        // is pulling.
        if (mCommentFootViews != null && !mCommentFootViews.isPulling()) {
            mCommentFootViews.showPull();
            MangaApi.getMyComments(sendtime, sendtimeids, new MHRCallbackListener<GetMyCommentBean>() {
                @Override
                public void onSuccess(GetMyCommentBean t) {
                    if (mMyCommentLv != null) {
                        onRefreshComplete(mMyCommentSwipeLayout);
                    }
                    if (t != null) {
                        // An empty page sets the footer to its error state and clears the comments
                        // only when this was a first-page load.
                        if (t.getResult().size() <= 0) {
                            if (mCommentFootViews != null) {
                                mCommentFootViews.showError();
                            }
                            if (StringUtils.isBlank(sendtime)) {
                                mMyCommentAdapter.clearAll();
                            }
                        } else {
                            // GetMyCommentBean is also wrapped in HotTopicEntity, so comment rows
                            // are TopicEntity items like the other tabs.
                            HotTopicEntity entity = new HotTopicEntity(t);
                            if (StringUtils.isBlank(sendtime)) {
                                mMyCommentAdapter.replaceAll(entity.getResult());
                            } else {
                                mMyCommentAdapter.addAll(entity.getResult());
                            }
                            mCommentFootViews.showNoMore();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mCommentFootViews != null) {
                        mCommentFootViews.showLoading();
                    }
                    if (e != null) {
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e
                                    .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mMyCommentLv != null) {
                        onRefreshComplete(mMyCommentSwipeLayout);
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                                ToastUtils.ToastPersonType.FAILURE);
                    }
                    if (mCommentFootViews != null) {
                        mCommentFootViews.showLoading();
                    }
                    if (mMyCommentLv != null) {
                        onRefreshComplete(mMyCommentSwipeLayout);
                    }
                }

                @Override
                public void onOver() {
                    // Switches between the no-comments prompt and the list once the request ends.
                    if (mMyCommentAdapter != null) {
                        if (mMyCommentAdapter.getItems2().size() <= 0) {
                            mMyCommentPromptRl.setVisibility(View.VISIBLE);
                            mMyCommentLv.setVisibility(View.GONE);
                        } else {
                            mMyCommentPromptRl.setVisibility(View.GONE);
                            mMyCommentLv.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public GetMyCommentBean onAsyncPreRequest() {
                    // Cached comments are read for any first-page load, keyed by the user id.
                    return StringUtils.isBlank(sendtime) ? (GetMyCommentBean) readCacheObject
                            ("selfDailyActivity_getMyComments_" + UserSession
                                    .getUserIdFromSession()) : null;
                }

                @Override
                public void onAsyncPreSuccess(GetMyCommentBean t) {
                    if (StringUtils.isBlank(sendtime)) {
                        saveCacheObject(t, "selfDailyActivity_getMyComments_" +
                                UserSession.getUserIdFromSession());
                    }
                }

            });
            return;
        }
        if (mMyCommentLv != null) {
            onRefreshComplete(mMyCommentSwipeLayout);
        }
    }

    /**
     * 删除已发布的帖子
     */
    private void postDeletePost(final String id, final int position) {
        // The progress covers the whole delete request, and every callback except onOver dismisses
        // it.
        showCircularProgress();
        MangaApi.deletePost(id, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> t) {
                dismissCircularProgress();
                if (t == null) {
                    return;
                }
                // The success toast shows the "message" value from the response map, or an empty
                // text if it has none.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(t.get("message")),
                        ToastUtils.ToastPersonType.SUCCEED);
                // pos is used as an index into mMyCommentAdapter's rows, so it must still point at
                // the deleted row when the response arrives.
                if (mMyCommentAdapter != null) {
                    mMyCommentAdapter.removeAt(position);
                }
                mMyCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage
                            ()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onOver() {
                // After a delete, the comments page shows its empty prompt if the last row was
                // removed.
                if (mMyCommentAdapter != null) {
                    if (mMyCommentAdapter.getItems2().size() <= 0) {
                        mMyCommentPromptRl.setVisibility(View.VISIBLE);
                        mMyCommentLv.setVisibility(View.GONE);
                    } else {
                        mMyCommentPromptRl.setVisibility(View.GONE);
                        mMyCommentLv.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    /**
     * 刷新完毕
     *
     * @param a
     */
    private void onRefreshComplete(final SwipeRefreshLayout a) {
        // runOnUiThread runs the action at once on the UI thread and posts it from any other
        // thread, so load callbacks can call this from anywhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a.setRefreshing(false);
            }
        });
    }

    /**
     * 重新绑定列表中可见的指定帖子
     *
     * @param lv 原始的listview
     */
    private void updateMyPost(ListView lv, String id, TopicListAdapter adapter) {
        if (lv != null) {
            // Only visible rows are scanned; rows off screen are bound with current data when they
            // scroll in.
            int mFirstVisiblePosition = lv.getFirstVisiblePosition();
            int mLastVisiblePosition = lv.getLastVisiblePosition();
            for (int i = mFirstVisiblePosition; i <= mLastVisiblePosition; i++) {
                // Footer positions return null from getItemAtPosition and are skipped.
                if (lv.getItemAtPosition(i) != null) {
                    // id is never blank here, because getClubLike and getClubUnLike return early
                    // on a blank id.
                    if (id.equals(((TopicEntity) lv.getItemAtPosition(i)).getId())) {
                        // Child views are counted from the first visible row. For example, with
                        // first visible 3 and a match at 5, the row is child 2.
                        View rowView = lv.getChildAt(i - mFirstVisiblePosition);
                        if (adapter != null) {
                            // Passing the existing row to getView rebinds it in place, so one row
                            // changes without a full notifyDataSetChanged.
                            adapter.getView(i, rowView, lv);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 获取lastId
     *
     * @param adapter
     * @param type
     * @return
     */
    private String getLastId(TopicListAdapter adapter, int type) {
        // Walks the rows from last to first. The last row's time becomes the reference, and ids
        // are collected until a row's time differs.
        ArrayList<String> arrayList = new ArrayList<String>();
        String sendtime = "";
        String lastTime = "";
        for (int i = adapter.getItems2().size() - 1; i >= 0; i--) {
            if (StringUtils.isBlank(sendtime)) {
                // The type picks the time field: post time for HTTP_OTHER, reply time for
                // HTTP_MYCOMMENT, and like time for anything else, which here means HTTP_MYLIKE.
                if (type == HTTP_OTHER) {
                    sendtime = adapter.getItem(i).getPostTime();
                } else if (type == HTTP_MYCOMMENT) {
                    sendtime = adapter.getItem(i).getReplyTime();
                } else {
                    sendtime = adapter.getItem(i).getPostLikeTime();
                }
                arrayList.add("\"" + adapter.getItem(i).getId() + "\"");
            } else {
                if (type == HTTP_OTHER) {
                    lastTime = adapter.getItem(i).getPostTime();
                } else if (type == HTTP_MYCOMMENT) {
                    lastTime = adapter.getItem(i).getReplyTime();
                } else {
                    lastTime = adapter.getItem(i).getPostLikeTime();
                }
                // For example, rows a@T1, b@T2, c@T2 give c, then b (equal time), then stop at a,
                // returning ["c", "b"]; an empty adapter returns [].
                int size = DateUtils2.compareDateTimes(sendtime, lastTime);
                if (size == 0) {
                    arrayList.add("\"" + adapter.getItem(i).getId() + "\"");
                } else {
                    break;
                }
            }
        }
        // Each id was wrapped in double quotes before it was added, so ArrayList.toString yields a
        // bracketed, comma-separated list of quoted ids.
        return arrayList.toString();
    }

    @Override
    protected void initListener() {
        // Switching tabs reloads that tab's first page with f false. Posts then skip progress and
        // cache, while comments and likes still use the cache because sendtime is blank.
        mClassifyView
                .setOnPageSelectedListener(new ClassifyView.PageSelectedListener() {
                    @Override
                    public void onPageSelected(int index) {
                        if (index == 0) {
                            getMyPosts("", "", false);
                        } else if (index == 1) {
                            getMyComments("", "", false);
                        } else if (index == 2) {
                            getMyLikes("", "", false);
                        }

                    }
                });
        // The back button and the retry button share one listener, which tells them apart by view
        // id.
        mLeftIv.setOnClickListener(getOnClickListener());
        mAgainRequestBtn.setOnClickListener(getOnClickListener());
        // 滚动加载我的评论
        mMyCommentAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore(int position) {
                // Calls with a position of 0 or less are ignored, so no paging request starts from
                // the top of the list.
                if (position <= 0) {
                    return;
                }
                if (mMyCommentAdapter != null) {
                    // The next page's cursor is the last row's reply time plus the ids from
                    // getLastId; a blank time stops paging.
                    String sendtime = StringUtils.toNonNullString(mMyCommentAdapter
                            .getItem(mMyCommentAdapter.getCount() - 1).getReplyTime());
                    if (StringUtils.isBlank(sendtime)) {
                        return;
                    }
                    getMyComments(sendtime, getLastId(mMyCommentAdapter, HTTP_MYCOMMENT), false);
                }
            }

        });
        // 滚动加载点赞
        mMyLikeAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore(int position) {
                if (position <= 0) {
                    return;
                }
                if (mMyLikeAdapter != null) {
                    // Likes page by the time each topic was liked, not by its post time.
                    String sendtime = StringUtils.toNonNullString(mMyLikeAdapter
                            .getItem(mMyLikeAdapter.getCount() - 1).getPostLikeTime());
                    if (StringUtils.isBlank(sendtime)) {
                        return;
                    }
                    getMyLikes(sendtime, getLastId(mMyLikeAdapter, HTTP_MYLIKE), false);
                }
            }

        });
        // 滚动加载我的帖子
        mMyPostAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore(int position) {
                if (position <= 0) {
                    return;
                }
                if (mMyPostAdapter != null) {
                    // Posts page by post time, with getLastId using HTTP_OTHER to read the same
                    // field.
                    String sendtime = StringUtils.toNonNullString(mMyPostAdapter
                            .getItem(mMyPostAdapter.getCount() - 1).getPostTime());
                    if (StringUtils.isBlank(sendtime)) {
                        return;
                    }
                    getMyPosts(sendtime, getLastId(mMyPostAdapter, HTTP_OTHER), false);
                }
            }

        });

        mMyPostLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click adapter is the footer-wrapping one, so a click on the footer gives
                // null and is ignored.
                TopicEntity topi = (TopicEntity) parent.getAdapter().getItem(position);
                if (topi != null) {
                    Intent i = new Intent(SelfDailyActivity.this, TopicDetailActivity.class);
                    i.putExtra("topicDetailAtyId",
                            StringUtils.toNonNullString(topi.getId()));
                    i.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_DETAIL);
                    // The value 4 matches the type given to the posts adapter; the likes list
                    // sends 6 below.
                    i.putExtra("topicDetailDelPost", 4);
                    startActivity(i);
                    // Marks the posts list with the post-reload tag each time a detail screen is
                    // opened from it.
                    mMyPostLv.setTag(R.id.tag_post_reload, 1);
                }
            }
        });
        mMyLikeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TopicEntity topi = (TopicEntity) parent.getAdapter().getItem(position);
                if (topi != null) {
                    Intent i = new Intent(SelfDailyActivity.this, TopicDetailActivity.class);
                    i.putExtra("topicDetailAtyId",
                            StringUtils.toNonNullString(topi.getId()));
                    i.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_DETAIL);
                    i.putExtra("topicDetailDelPost", 6);
                    startActivity(i);
                    mMyPostLv.setTag(R.id.tag_post_reload, 1);
                }
            }
        });

        //刷新监听
        mMyCommentSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh on comments and likes passes f true, but for these two tabs the
                // cache already depends only on the blank sendtime.
                getMyComments("", "", true);
            }
        });

        mMyPostSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posts refresh passes f false, so this pull neither shows the circular progress
                // nor reads or saves the posts cache.
                getMyPosts("", "", false);
            }
        });

        mMyLikeSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyLikes("", "", true);
            }
        });

        // A footer tap asks for the next page, and only when the list already has rows; the cursor
        // is built as in load-more.
        if (mPostFootViews != null) {
            mPostFootViews.setFootClickCallback(new FootView.FootClickListener() {

                @Override
                public void callback() {
                    // 加载更多我的帖子
                    if (mMyPostAdapter != null && !StringUtils.isListEmpty
                            (mMyPostAdapter.getItems2())) {
                        if (mMyPostAdapter.getItems2().size() <= 0) {
                            getMyPosts("", "", false);
                        } else {
                            String sendtime = StringUtils.toNonNullString(mMyPostAdapter
                                    .getItem(mMyPostAdapter.getCount() - 1)
                                    .getPostTime());
                            if (StringUtils.isBlank(sendtime)) {
                                return;
                            }
                            getMyPosts(sendtime, getLastId(mMyPostAdapter, HTTP_OTHER), false);
                        }
                    }
                }

            });
        }

        if (mCommentFootViews != null) {
            mCommentFootViews.setFootClickCallback(new FootView.FootClickListener() {

                @Override
                public void callback() {
                    // 加载更多我的评论
                    if (mMyCommentAdapter != null && !StringUtils.isListEmpty
                            (mMyCommentAdapter.getItems2())) {
                        // The outer check already requires a non-empty list, so every call that
                        // reaches this point takes the paging branch.
                        if (mMyCommentAdapter.getItems2().size() <= 0) {
                            getMyComments("", "", true);
                        } else {
                            String sendtime = StringUtils.toNonNullString(mMyCommentAdapter
                                    .getItem(mMyCommentAdapter.getCount() - 1)
                                    .getReplyTime());
                            if (StringUtils.isBlank(sendtime)) {
                                return;
                            }
                            getMyComments(sendtime, getLastId(mMyCommentAdapter, HTTP_MYCOMMENT),
                                    false);
                        }
                    }
                }

            });
        }

        if (mLikeFootViews != null) {
            mLikeFootViews.setFootClickCallback(new FootView.FootClickListener() {

                @Override
                public void callback() {
                    // 加载更多我的点赞
                    if (mMyLikeAdapter != null && !StringUtils.isListEmpty
                            (mMyLikeAdapter.getItems2())) {
                        // Likes use the like time for the cursor, and a blank time ends the tap
                        // without a request.
                        if (mMyLikeAdapter.getItems2().size() <= 0) {
                            getMyLikes("", "", true);
                        } else {
                            String sendtime = StringUtils.toNonNullString(mMyLikeAdapter
                                    .getItem(mMyLikeAdapter.getCount() - 1)
                                    .getPostLikeTime());
                            if (StringUtils.isBlank(sendtime)) {
                                return;
                            }
                            getMyLikes(sendtime, getLastId(mMyLikeAdapter, HTTP_MYLIKE), false);
                        }
                    }
                }

            });
        }

    }

    /**
     * 获取所有点击事件
     *
     * @return
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are told apart by id. Back closes the screen and records an analytics
                // event; retry runs initData again.
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackSelfDailyBackButton(SelfDailyActivity.this);
                } else if (id == R.id.btn_again_request) {
                    initData();

                }
            }
        };
    }

    /**
     * One instance per tab, created in initData. tabIndex chooses the analytics event for likes
     * and comment taps, and tab 1 records none.
     */
    private class PostActionListener implements TopicListAdapter.OnTopicActionListener {

        int tabIndex;

        public PostActionListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onTopicClick(final TopicEntity entity, final int pos) {
            if (entity == null) {
                return;
            }
            // Asks for confirmation first; only the right button sends the delete request with the
            // entity id and its row position.
            final SimpleDialog dialog = new SimpleDialog(SelfDailyActivity.this);
            dialog.setContentText(getString(R.string.str_comment_delete));
            dialog.setLeftButtonText(getString(R.string.str_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setRightButtonText(getString(R.string.str_confirm_d), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SelfDailyActivity.this.postDeletePost(entity.getId(), pos);
                }
            });
            // The dialog is shown only if it is not already showing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onPraise(TopicEntity entity, RelativeLayout iv) {
            if (entity == null) {
                return;
            }
            // The button stays disabled until getClubLike's callback enables it again, which
            // blocks repeat taps during the request.
            iv.setEnabled(false);
            getClubLike(entity, entity.getId(), iv);
            if (this.tabIndex == 0) {
                AnalyticsEvents.trackSelfDailyMyTopicLikeButton(SelfDailyActivity.this);
            } else if (this.tabIndex == 2) {
                AnalyticsEvents.trackSelfDailyMyLikeLikeButton(SelfDailyActivity.this);
            }
        }

        @Override
        public void onCancelPraise(TopicEntity entity, RelativeLayout iv) {
            if (entity == null) {
                return;
            }
            // Disabled the same way; getClubUnLike enables it again in every callback, including
            // onSuccess.
            iv.setEnabled(false);
            getClubUnLike(entity, entity.getId(), iv);
            if (this.tabIndex == 0) {
                AnalyticsEvents.trackSelfDailyMyTopicLikeButton(SelfDailyActivity.this);
            } else if (this.tabIndex == 2) {
                AnalyticsEvents.trackSelfDailyMyLikeLikeButton(SelfDailyActivity.this);
            }
        }

        @Override
        public void onCommentClick(TopicEntity entity) {
            if (entity == null) {
                return;
            }
            // An entity with a source club bean opens either the manga detail, when isManga() is
            // true, or the source post; one without it opens its own topic in comment mode.
            if (entity.getSourceClubBean() != null) {
                if (entity.getSourceClubBean().isManga()) {
                    // 漫画
                    Intent i = new Intent(SelfDailyActivity.this, DetailActivity.class);
                    i.putExtra("mangaId", entity.getSourceClubBean()
                            .getIntMangaId());
                    startActivity(i);
                } else {
                    // 进入帖子详情
                    Intent intent = new Intent(SelfDailyActivity.this,
                            TopicDetailActivity.class);
                    // Uses the source post id when it is not blank, and otherwise falls back to
                    // the entity's own id.
                    if (StringUtils.isBlank(StringUtils.toNonNullString(entity
                            .getSourceClubBean().getPostId()))) {
                        intent.putExtra("topicDetailAtyId",
                                entity.getId());
                    } else {
                        intent.putExtra("topicDetailAtyId",
                                entity.getSourceClubBean().getPostId());
                    }
                    // The delete extra follows the current tab, 4 for posts and 6 for likes; on
                    // the comments tab no extra is sent.
                    if (mClassifyView.getCurSelect() == 0) {
                        intent.putExtra("topicDetailDelPost", 4);
                    } else if (mClassifyView.getCurSelect() == 2) {
                        intent.putExtra("topicDetailDelPost", 6);
                    }
                    startActivity(intent);
                    mMyPostLv.setTag(R.id.tag_post_reload, 1);
                }
            } else {
                // 进入帖子详情
                Intent intent = new Intent(SelfDailyActivity.this,
                        TopicDetailActivity.class);
                intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
                intent.putExtra("topicDetailAtyId",
                        StringUtils.toNonNullString(entity.getId()));
                if (mClassifyView.getCurSelect() == 0) {
                    intent.putExtra("topicDetailDelPost", 4);
                } else if (mClassifyView.getCurSelect() == 2) {
                    intent.putExtra("topicDetailDelPost", 6);
                }
                startActivity(intent);
                mMyPostLv.setTag(R.id.tag_post_reload, 1);
            }
            if (this.tabIndex == 0) {
                AnalyticsEvents.trackSelfDailyMyTopicCommentButton(SelfDailyActivity.this);
            } else if (this.tabIndex == 2) {
                AnalyticsEvents.trackSelfDailyMyLikeCommentButton(SelfDailyActivity.this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent from now on.
        setIntent(intent);
        // Reloads the current tab with the cache on, but only for posts and likes; the comments
        // tab is not reloaded here.
        if (mClassifyView.getCurSelect() == 0) {
            getMyPosts("", "", true);
        } else if (mClassifyView.getCurSelect() == 2) {
            getMyLikes("", "", true);
        }
    }

    @Override
    public void onResume() {
        // Does nothing beyond the base class; the lists are reloaded from onNewIntent, tab changes
        // and refresh instead.
        super.onResume();
    }

}
