/*
 * Shows one club: a header with cover image, counts, introduction and join, sign and read buttons,
 * above a paged list of the club's posts with ads mixed in. initView finds the views and ends in
 * initData, which takes the club id from the intent and starts two chains. getClub fills the
 * header, and getAdstrategy fetches the ad layout and then, from its onOver, calls getPostsByClub
 * for the first page. Later pages come from the adapter's load-more callback or a footer tap,
 * using the last post's activate time and getLastId's id list; pull-to-refresh and onNewIntent
 * reload the header and first page, and onResume the header. Shared fields tie these together:
 * mClubAdd and mClubSign mirror the join and sign buttons, adEntity carries the ad layout into
 * adInsert, and getAdstrategyIdLoading stops a second ad-plus-posts chain while one runs.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.TopicListAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.ClubDetailBean;
import com.soltetia.cartoon.bean.GetPostsByClubBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.RotateLoading;
import com.soltetia.cartoon.common.view.adview.FeedAdDescriptor;
import com.soltetia.cartoon.common.view.adview.HotTopicAdView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.ClubDetailEntity;
import com.soltetia.cartoon.entity.ClubInfoEntity;
import com.soltetia.cartoon.entity.HotTopicEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleContentsActivity extends BaseActivity {
    // 话题
    private ListView mContentLv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mClubReading;
    private RelativeLayout mListHead;
    private RelativeLayout mCircleIntroducedRl;
    private FrameLayout mHeadTitleFl;
    // 圈子头布局
    private TextView mRightVipNumber;
    private TextView mLeftPostNumber;
    private TextView mCircleIntroducedTv;
    private ImageView mCircleIntroducedIv;
    private SimpleDraweeView mCircleImageSdv;
    private RotateLoading mCircleLoading;
    private RelativeLayout mReadingRl;
    private RelativeLayout mAddCircleRl;
    private RelativeLayout mSignCircleRl;
    private TextView mAddCircleTv;
    private TextView mSignCircleTv;
    private RelativeLayout mTitleRl;
    private LinearLayout mHeadLl;
    private View mReadingLine;

    private TextView mTitleTv;
    private ImageView mLeftIv;
    private ImageView mRightIv;
    private ImageView mSuspendedIv;
    /**
     * Adapter holding post rows and inserted ad rows; adInsert edits the list it exposes in place
     * before a single notifyDataSetChanged.
     */
    private TopicListAdapter mCircleContentsAdapter;
    private FootView mFootView;
    private ImageView mTitleVg;
    private ImageView mLineIv;
    private View mLineVi;
    private View mTitleVi;
    /**
     * True while the user is a member; set from isJoin in getClub and by the join and exit
     * callbacks, and read by the join and sign buttons to choose between joining, the exit dialog
     * and the join-first dialog.
     */
    private boolean mClubAdd = false;
    /**
     * True once the user has signed in to the club; set from isRegistration and by postClubSign,
     * and while it is true a tap on the sign button sends nothing.
     */
    private boolean mClubSign = false;

    private ClubInfoEntity clubInfoEntity;
    /**
     * Starts empty so the isBlank checks in initData and the refresh listener can skip network
     * calls when no id arrived.
     */
    private String clubId = "";
    /**
     * Height in pixels of the cover frame, computed in initView; half of it seeds the scroll
     * listener's fade range.
     */
    private int coverImageHeight = 0;

    /**
     * Latest header data from getClub; read by the reading row, the join and exit callbacks when
     * adjusting the member count, and onResume.
     */
    private ClubDetailEntity clubDetailEntity;
    /**
     * Set in getAdstrategy and cleared only in the post-list callbacks, so it spans both the ad
     * request and the post request chained to it.
     */
    private boolean getAdstrategyIdLoading = false;/** 获取Adstrategy加载中 */
    /**
     * Ad layout for the post list; reset to null at the start of each getAdstrategy call and
     * filled by its onSuccess, and adInsert does nothing while it is null.
     */
    private AdEntity adEntity = null;

    @Override
    protected boolean isTransparency() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_contents;
    }

    /**
     * Called at the end of initView, once every view field is set. It styles the title bar, builds
     * the adapter and list, reads the club id and, when one exists, starts the header load with
     * the progress dialog and the ad-then-posts chain as a first-page load.
     */
    private void initData() {
        // The title bar starts transparent with a white back arrow and white title text, the look
        // the scroll fade shows at the top of the list.
        mLineVi.setBackgroundResource(android.R.color.transparent);
        mTitleVi.setBackgroundColor(android.R.color.transparent);
        findViewById(R.id.rl_title_gap).setBackgroundColor(android.R.color.transparent);
        mLeftIv.setImageResource(R.mipmap.icon_white_back);
        mRightIv.setImageResource(R.mipmap.btn_black_share);
        mTitleTv.setTextColor(Color.WHITE);
        mCircleContentsAdapter = new TopicListAdapter(this, 2);
        mCircleContentsAdapter.setOnTopicActionListener(new TopicItemActionHandler());
        // Header and footer are added before setAdapter, which ListView needs on platform versions
        // before KitKat for them to appear.
        mContentLv.addHeaderView(mListHead);
        mContentLv.addFooterView(mFootView);
        mContentLv.setAdapter(mCircleContentsAdapter);
        // A "circleInformation" entity, when present, overrides the "clubId" extra; with neither,
        // no request starts and the header stays empty.
        clubInfoEntity = (ClubInfoEntity) getIntent().getSerializableExtra("circleInformation");
        clubId = StringUtils.toNonNullString(getIntent().getStringExtra("clubId"));
        if (clubInfoEntity != null) {
            clubId = StringUtils.toNonNullString(clubInfoEntity.getId());
        }
        if (!StringUtils.isBlank(clubId)) {
            getClub(clubId, true);
            getAdstrategy(clubId, "", "", 1);
        }
    }
    /** 获取广告策略  */
    private void getAdstrategy(final String clubId, final String lastTime, final String lastIds , final int needLocalData) {
        // Each accepted call clears adEntity and requests the club's post-list ad layout;
        // lastTime, lastIds and needLocalData are only passed through to getPostsByClub. While the
        // flag is set the call returns at once, so a refresh during a running chain is dropped
        // rather than queued.
        if(getAdstrategyIdLoading)
            return;
        getAdstrategyIdLoading = true;
        adEntity = null;
        MangaApi.getClubPostListAd(clubId, new MHRCallbackListener<AdstrategyBean>() {

            @Override
            public void onOver() {
                // The post request is chained here, not in onSuccess, so it does not depend on the
                // ad result; when no layout arrived adEntity stays null and adInsert skips.
                getPostsByClub(clubId, lastTime, lastIds, needLocalData);
            }

            @Override
            public void onSuccess(AdstrategyBean result) {
                if(result == null)
                    return;
                // Wraps the strategy's post-list ad part; adInsert later reads its positions and
                // ads.
                adEntity = new AdEntity(result.getClubPostListAd());
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {

            }
        });

    }
    private void getPostsByClub(final String clubId, final String lastTime, String lastIds, final int needLocalData) {
        // needLocalData 1 marks a first-page load, which may show cached posts and always runs; 2
        // marks paging, which appends. Paging calls are dropped while the footer is missing or
        // already pulling, loading or showing an error, so repeated scroll or tap events do not
        // send duplicate page requests.
        if (needLocalData != 1) {
            if (mFootView == null || mFootView.isPulling() || mFootView.isError() || mFootView.isLoading()) {
                return;
            }
        }
        // A blank lastTime means the first page, for which the footer is hidden; during later
        // pages it stays visible in its pulling state.
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        mFootView.showPull();
        MangaApi.getPostsByClub(clubId, lastIds, lastTime, new MHRCallbackListener<GetPostsByClubBean>() {
            // Records whether the first-page cache was found; the two error callbacks stay silent
            // when it was, since a cached page exists to fall back on.
            boolean isLocal = true;

            @Override
            public void onOver() {

            }

            @Override
            public GetPostsByClubBean onAsyncPreRequest() {
                GetPostsByClubBean result = null;
                // Only first-page loads read the cache key "circlecontent_postsbyclub" plus
                // clubId. A hit stops the refresh spinner at once, through runOnUiThread in
                // onRefreshComplete, because this hook may run off the main thread.
                if (needLocalData == 1) {
                    result = (GetPostsByClubBean) ChapterCacheStore.readCacheObject("circlecontent_postsbyclub" + clubId);
                    if (result != null) {
                        if (mContentLv != null) {
                            onRefreshComplete();
                        }
                        isLocal = true;
                    } else {
                        isLocal = false;
                    }
                } else {
                    isLocal = false;
                }
                return result;
            }

            @Override
            public void onSuccess(GetPostsByClubBean result) {
                if (result != null) {
                    // An empty page puts the footer into its error state, which makes later paging
                    // calls return early until a first-page load resets it through showPull. On a
                    // first page a list of at most one row is cleared, while longer lists are
                    // kept.
                    if (result.getResult().size() <= 0) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                        if (mContentLv != null) {
                            onRefreshComplete();
                        }
                        if (StringUtils.isBlank(lastTime)) {
                            if (mCircleContentsAdapter.getItems2().size() <= 1) {
                                mCircleContentsAdapter.clearAll();
                            }
                        }
                    } else {
                        // Rows are set without notifying: a first page replaces the list, a later
                        // page is appended only for needLocalData 2. adInsert then adds ads to the
                        // adapter's list, and the notifyDataSetChanged below redraws once.
                        HotTopicEntity entity = new HotTopicEntity(result);
                        if (StringUtils.isBlank(lastTime)) {
                            if (!StringUtils.isListEmpty(entity.getResult())) {
                                mCircleContentsAdapter.replaceSilently(entity.getResult());
                            }
                        } else {
                            if (needLocalData == 2) {
                                if (!StringUtils.isListEmpty(entity.getResult())) {
                                    mCircleContentsAdapter.appendItemsSilently(entity.getResult());
                                }
                            }
                        }
                        // getItems2 is cast to ArrayList so adInsert can insert into it; ads
                        // already in the list are counted there and are not inserted again.
                        adInsert(adEntity, (ArrayList<TopicEntity>) (mCircleContentsAdapter.getItems2()));
                        mCircleContentsAdapter.notifyDataSetChanged();
                        // The no-more state is not one of the states the paging guard checks, so
                        // load-more can still request the next page.
                        mFootView.showNoMore();
                        if (mContentLv != null) {
                            onRefreshComplete();
                        }
                    }
                } else if (mFootView != null) {
                    mFootView.showNoMore();
                }
                // Cleared here and in both error callbacks, ending the span begun in getAdstrategy
                // so the next chain can start.
                getAdstrategyIdLoading = false;
            }

            @Override
            public void onFailure(HttpException e) {
                getAdstrategyIdLoading = false;
                if (isLocal) {
                    return;
                }
                if (e == null) {
                    return;
                }
                // The error dialog appears only when no cached first page exists. With a cache the
                // old list stays and the footer returns to its idle state so paging can retry.
                if (mCircleContentsAdapter != null && ChapterCacheStore.readCacheObject("circlecontent_postsbyclub" + clubId) == null) {
                    showHintDialog(StringUtils.toNonNullString(e.getErrorMessage()), CircleContentsActivity.this);
                }
                if (mFootView != null) {
                    mFootView.showNoMore();
                }
                if (mContentLv != null) {
                    onRefreshComplete();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                getAdstrategyIdLoading = false;
                if (isLocal) {
                    return;
                }
                if (mCircleContentsAdapter != null && ChapterCacheStore.readCacheObject("circlecontent_postsbyclub" + clubId) == null) {
                    showHintDialog(StringUtils.toNonNullString(errorMsg), CircleContentsActivity.this);
                }
                if (mFootView != null) {
                    // Here the footer is put into its loading state; while it reports loading the
                    // paging guard drops page requests, and only a first-page load resets it
                    // through showPull.
                    mFootView.showLoading();
                }
                if (mContentLv != null) {
                    onRefreshComplete();
                }
            }

            @Override
            public void onAsyncPreSuccess(GetPostsByClubBean result) {
                // Writes to the cache only for first-page loads, so the key holds a first page
                // that onAsyncPreRequest can offer on the next open or refresh.
                if (result != null) {
                    if (StringUtils.isBlank(lastTime)) {
                        ChapterCacheStore.writeCacheObject(result, "circlecontent_postsbyclub" + clubId);
                    }
                }
                super.onAsyncPreSuccess(result);
            }

        });
    }

    /**
     * Inserts one ad row per entry of the ad layout into resultList, at 1-based post positions;
     * order first sorts the positions ascending, carrying the ads along. Ads already present are
     * counted as adT and the loop starts at that index, so an appended page adds only ads not yet
     * placed, and indexAd shifts each position by the ads placed before it. Example: positions [5,
     * 2], ads [A, B], no ads yet: sorting gives [2, 5] with [B, A]; B goes to index 1 and A to
     * index 4 + 1 = 5.
     */
    private void adInsert(AdEntity adEntity, ArrayList<TopicEntity> resultList) {
        if(adEntity == null)
            return;
        if (adEntity.getAdIndexPosition() != null && adEntity.getAdIndexPosition().length > 0) {
            if (!StringUtils.isListEmpty(adEntity.getAds()) && !StringUtils.isListEmpty(resultList)) {
                order(adEntity.getAdIndexPosition(), adEntity.getAds());
                int adT = 0;
                for(TopicEntity topicEntity : resultList){
                    if(topicEntity.getViewType()==TopicListAdapter.VIEW_TYPE_AD)
                        adT++;
                }
                int indexAd = adT;
                for (int i = adT; i < adEntity.getAdIndexPosition().length; i++) {
                    if (adEntity.getAds().size() > i) {
                        AdEntity.Ad item = adEntity.getAds().get(i);
                        TopicEntity entity = new TopicEntity();
                        entity.setAd(item);
                        entity.setViewType(TopicListAdapter.VIEW_TYPE_AD);
                        int position = adEntity.getAdIndexPosition()[i] - 1;
                        // A position of 0 or less is clamped to the top.
                        position = position >= 0 ? position : 0;
                        // The strict bound means an ad is never appended as the last row, so the
                        // last row stays a post whose activate time load-more reads. An ad out of
                        // range is skipped, yet indexAd still advances.
                        if (position + indexAd < resultList.size()) {
                            resultList.add(position + indexAd, entity);
                        }
                        indexAd++;
                    }
                }
            }
        }
    }

    /**
     * Sorts a ascending in place by comparing every pair i < j; each swap of two positions also
     * swaps the ads at the same indexes, so each ad stays with its position. When either index
     * lies past the end of arr only the positions move. Example: a = [3, 1], arr = [X, Y] becomes
     * [1, 3] and [Y, X].
     */
    private void order(int[] a, ArrayList<AdEntity.Ad> arr) { //排序算法
        for (int i = 0; i < a.length; i++) {
            for (int j = i + 1; j < a.length; j++) {
                if (a[i] > a[j]) {
                    int temp = a[i];
                    a[i] = a[j];
                    a[j] = temp;
                    if(i < arr.size() && j < arr.size()) {
                        AdEntity.Ad tempAd = arr.get(i);
                        arr.set(i, arr.get(j));
                        arr.set(j, tempAd);
                    }
                }
            }
        }
    }


    /**
     * Receives row actions from TopicListAdapter. Like and unlike disable the tapped like area
     * before sending, so a second tap cannot start a duplicate request; the request callbacks
     * enable it again.
     */
    private class TopicItemActionHandler implements TopicListAdapter.OnTopicActionListener {
        @Override
        public void onTopicClick(TopicEntity circleListEntity, int position) {

        }

        @Override
        public void onPraise(TopicEntity circleListEntity, RelativeLayout mPraiseRl) {
            mPraiseRl.setEnabled(false);
            getClubLike(circleListEntity, circleListEntity.getId(), mPraiseRl);
            AnalyticsEvents.trackCircleLikeButton(CircleContentsActivity.this);
        }

        @Override
        public void onCancelPraise(TopicEntity circleListEntity, RelativeLayout mPraiseRl) {
            mPraiseRl.setEnabled(false);
            getClubUnLike(circleListEntity, circleListEntity.getId(), mPraiseRl);
            AnalyticsEvents.trackCircleLikeButton(CircleContentsActivity.this);
        }

        @Override
        public void onCommentClick(TopicEntity circleListEntity) {
            if (circleListEntity == null) {
                return;
            }
            // Opens the post's detail on its comment view; the list is tagged with tag_post_reload
            // = 1, a tag this class sets in several places but never reads.
            Intent intent = new Intent(CircleContentsActivity.this, TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
            intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(circleListEntity.getId()));
            intent.putExtra("topicDetailDelPost", 2);
            startActivity(intent);
            mContentLv.setTag(R.id.tag_post_reload, 1);
            AnalyticsEvents.trackCircleCommentButton(CircleContentsActivity.this);
        }
    }

    /**
     * Asks the server to like the post. Only a non-null reply marks the entity liked and raises
     * its count by one, after which updateMyPost redraws just that row; each callback enables the
     * like area again, and errors show a toast.
     */
    private void getClubLike(final TopicEntity circleListEntity, final String circleId, final RelativeLayout mPraiseRl) {
        if (StringUtils.isBlank(circleId)) {
            return;
        }
        MangaApi.likePost(circleId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                circleListEntity.setAlreadyLiked(true);
                circleListEntity.setZanTotal(circleListEntity.getZanTotal() + 1);
                updateMyPost(mContentLv, circleId, mCircleContentsAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e == null) {
                    return;
                }
                ToastUtils.showShortToast(StringUtils.toNonNullString(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));
            }
        });

    }

    /**
     * Mirror of getClubLike: a non-null reply clears the liked flag and lowers the count by one
     * before the row is redrawn, and each callback enables the like area again.
     */
    private void getClubUnLike(final TopicEntity circleListEntity, final String circleId, final RelativeLayout mPraiseRl) {
        if (StringUtils.isBlank(circleId)) {
            return;
        }
        MangaApi.unlikePost(circleId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                circleListEntity.setAlreadyLiked(false);
                circleListEntity.setZanTotal(circleListEntity.getZanTotal() - 1);
                updateMyPost(mContentLv, circleId, mCircleContentsAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e == null) {
                    return;
                }
                ToastUtils.showShortToast(StringUtils.toNonNullString(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));
            }

        });


    }

    /**
     * Builds the id list that travels with lastTime as the paging cursor. Walking back from the
     * last row, it collects the quoted ids of rows whose activate time compares equal (0) to the
     * last row's and stops at the first different one. The result is List.toString, e.g. rows
     * timed t1, t2, t2 with ids a, b, c give ["c", "b"].
     */
    private String getLastId(TopicListAdapter mContentsAdapter) {
        List<String> ids = new ArrayList<>();
        if(mContentsAdapter.getItems2().size() == 1){
            ids.add("\""+mContentsAdapter.getItem(0).getId()+"\"");
        }
        String lastTime ="";
        for(int i= mContentsAdapter.getItems2().size()-1; i>=0;i--){
            if(StringUtils.isBlank(lastTime)){
                lastTime = mContentsAdapter.getItem(i).getActivateTime();
                ids.add("\""+mContentsAdapter.getItem(i).getId()+"\"");
            }else{
                if(DateUtils2.compareDateTimes(lastTime,mContentsAdapter.getItem(i).getActivateTime()) == 0){
                    ids.add("\""+mContentsAdapter.getItem(i).getId()+"\"");
                }else{
                    break;
                }
            }
        }
        return ids.toString();
    }

    @Override
    protected void initListener() {
        mCircleIntroducedRl.setOnClickListener(getOnClickListener());
        mSuspendedIv.setOnClickListener(getOnClickListener());
        mReadingRl.setOnClickListener(getOnClickListener());
        mAddCircleRl.setOnClickListener(getOnClickListener());
        mSignCircleRl.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mRightIv.setOnClickListener(getOnClickListener());
        // Every view gets its own listener instance from getOnClickListener, but each instance
        // dispatches on the clicked view's id.
        mRightVipNumber.setOnClickListener(getOnClickListener());

        mContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's adapter wraps the header and footer, so position counts the header,
                // and the header's and footer's items are null and ignored here.
                TopicEntity item = (TopicEntity) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                if (item.getViewType() == TopicListAdapter.VIEW_TYPE_POST) {
                    Intent intent = new Intent(CircleContentsActivity.this, TopicDetailActivity.class);
                    intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(item.getId()));
                    intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_DETAIL);
                    intent.putExtra("topicDetailDelPost", 2);
                    startActivity((intent));
                    // The list is tagged with tag_post_reload = 1 after starting the detail
                    // screen, as in onCommentClick.
                    mContentLv.setTag(R.id.tag_post_reload, 1);
                    AnalyticsEvents.trackCircleHotTopicCommentButton(CircleContentsActivity.this);
                }else if(item.getViewType() == TopicListAdapter.VIEW_TYPE_AD && view instanceof HotTopicAdView) {
                    FeedAdDescriptor feedAdDescriptor = ((HotTopicAdView)view).getDescriptor() ;

                    AdEntity.Ad.Ads ad = feedAdDescriptor.getCurrentAd();
                    if(ad == null)
                        return;

                    if(ad.getIsIntergrated() == 1) {
                        AdEventTracker.reportPostListClick(CircleContentsActivity.this,
                                AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(feedAdDescriptor.getAds())),
                                position, "manyPlatformAd", "api");
                    }else{
                        if(ad.getIsIntergrated() == 0){
                        }
                    }
                }
            }
        });

        mCircleContentsAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int currentCount) {
                // A count of zero or less means no rows yet, so there is no cursor. Otherwise the
                // last row's activate time becomes lastTime and getLastId the id list, and
                // needLocalData 2 sends the page through the guard and append path of
                // getPostsByClub; a blank time sends nothing.
                if (currentCount <= 0) {
                    return;
                }
                TopicEntity topicEntity;
                String activateTime;
                if (mCircleContentsAdapter != null) {
                    topicEntity = mCircleContentsAdapter.getItem(mCircleContentsAdapter.getCount() - 1);
                    activateTime = StringUtils.toNonNullString(topicEntity.getActivateTime());
                    if (!StringUtils.isBlank(activateTime)) {
                        getPostsByClub(StringUtils.toNonNullString(clubId), activateTime,getLastId(mCircleContentsAdapter), 2);
                    }
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the header without the progress dialog and restarts the ad-then-posts
                // chain as a first-page load; if a chain is still running, getAdstrategy returns
                // early and only the header reloads.
                if (!StringUtils.isBlank(clubId)) {
                    getClub(clubId, false);
                    getAdstrategy(clubId, "", "", 1);
                } else {
                    AppLogger.debug("clubId is null");
                }
            }
        });
        mContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int previousFirstVisibleItem;
            private int scrollOffset = 127;
            private boolean firstScroll = true;
            // Read when the listener is created, so it holds half the cover height only if
            // initView has already set coverImageHeight; a 0 is replaced on first use by the
            // height of the list's second child, or 150.
            private int scrollRange = coverImageHeight / 2;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The fade runs only while the header is the first visible row and has a child
                // view.
                if (mContentLv.getChildAt(0) != null && firstVisibleItem >= 0 && firstVisibleItem < 1) {
                    if (scrollRange == 0) {
                        scrollRange = mContentLv.getChildAt(1).getHeight();
                        if (scrollRange == 0) {
                            scrollRange = 150;
                        }
                    }

                    // Maps how far the header has scrolled up onto 0..255. Example with
                    // scrollRange 200: header top -50 gives 50 / 200 * 255 = 63, so the background
                    // image gets alpha 192 and iMathA = 255 - 126 = 129, which keeps white icons
                    // at alpha 129.
                    int scrollY = (int) ((float) -mContentLv.getChildAt(0).getTop() / scrollRange * 255);
                    if (scrollY > 255) {
                        scrollY = 255;
                    }
                    titleBg(255 - scrollY);
                    int iMathA = 255 - (scrollY * 2 > 255 ? 255 : scrollY * 2);
                    if (iMathA > 0) {
                        whiteTitleView();
                    }
                    titleAlphaView(iMathA);
                    // From scrollY 128 on, iMathA reaches 0 and the black look fades in, counted
                    // from scrollOffset 127. Example: top -150 with range 200 gives scrollY 191
                    // and iMathA (191 - 127) * 2 = 128. Values up to 10 are ignored by
                    // titleAlphaView, so the first black steps keep the earlier alpha.
                    if (iMathA <= 0) {
                        blackTitleView();
                        iMathA = (scrollY - scrollOffset) * 2;
                        iMathA = iMathA <= 255 ? iMathA : 255;
                        titleAlphaView(iMathA);
                    }
                }
                // The first callback is skipped; afterwards the bar takes the title colour once
                // the header has scrolled off (firstVisibleItem > 0) and is transparent otherwise.
                if(!firstScroll){
                    if(firstVisibleItem > 0) {
                        mTitleRl.setBackgroundColor(getResources().getColor(R.color.color_title_bg));
                    }else{
                        mTitleRl.setBackgroundColor(getResources().getColor(R.color.color_transparency));
                    }
                    previousFirstVisibleItem = firstVisibleItem;
                }
                firstScroll = false;
            }
        });

        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    if (mCircleContentsAdapter != null && !StringUtils.isListEmpty(mCircleContentsAdapter.getItems2())) {
                        if (mCircleContentsAdapter.getItems2().size() <= 0) {
                            getAdstrategy(clubId, "", "" , 1);
                        } else {
                            // Retries paging from the last row's activate time, as load-more does;
                            // the request still passes through the footer-state guard in
                            // getPostsByClub.
                            TopicEntity topicEntity = mCircleContentsAdapter.getItem(mCircleContentsAdapter.getCount() - 1);
                            String activateTime = StringUtils.toNonNullString(topicEntity.getActivateTime());
                            if (!StringUtils.isBlank(activateTime)) {
                                getPostsByClub(StringUtils.toNonNullString(clubId), activateTime, getLastId(mCircleContentsAdapter), 2);
                            }

                        }
                    }
                }
            });
        }
    }

    private View.OnClickListener getOnClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resources resources = getResources();
                int viewId = v.getId();
                if (viewId == R.id.rl_club_description) {
                    // Expands the introduction to all lines, hides the expand arrow and makes
                    // links in it clickable; the next successful getClub sets it back to one line.
                    mCircleIntroducedTv.setSingleLine(false);
                    mCircleIntroducedIv.setVisibility(View.GONE);
                    mCircleIntroducedTv.setMovementMethod(LinkMovementMethod.getInstance());
                    AnalyticsEvents.trackCircleIntroButton(CircleContentsActivity.this);
                } else if (viewId == R.id.iv_suspended_club) {
                    // Without real-name authentication publishing stops here, after the analytics
                    // event.
                    if (!RealNameUtils.checkRealNameAuth(CircleContentsActivity.this)) {
                        AnalyticsEvents.trackCirclePublishLoginDialogButton(CircleContentsActivity.this);
                        return;
                    }
                    Intent intent = new Intent(CircleContentsActivity.this, PublishTopicActivity.class);
                    intent.putExtra("circleSendpost", clubId);
                    // The list is tagged with tag_post_reload = 1 before the publish screen
                    // starts.
                    mContentLv.setTag(R.id.tag_post_reload, 1);
                    startActivity(intent);
                    AnalyticsEvents.trackCirclePublishTopicButton(CircleContentsActivity.this);
                } else if (viewId == R.id.rl_club_reading) {
                    // The reading row's tag holds a ReadhistoryInfoEntity only when
                    // showReadingLabel found history. Without it the manga's detail page opens;
                    // with it reading resumes at the saved section and page.
                    if (clubDetailEntity != null) {
                        if (v.getTag() == null) {
                            // 第一次
                            if (clubDetailEntity.getMangaInfoEntity() != null) {
                                Intent intent1 = new Intent(CircleContentsActivity.this, DetailActivity.class);
                                intent1.putExtra("mangaId", clubDetailEntity.getMangaInfoEntity().getIntId());
                                startActivity(intent1);
                            }
                        } else {
                            if (v.getTag() instanceof ReadhistoryInfoEntity) {
                                ReadhistoryInfoEntity readhistoryInfoEntity = (ReadhistoryInfoEntity) v.getTag();
                                Intent intent2 = new Intent(CircleContentsActivity.this, ReadActivity.class);
                                intent2.putExtra("mangaId", readhistoryInfoEntity.getMangaId());
                                intent2.putExtra("mangaName", StringUtils.toNonNullString(readhistoryInfoEntity.getMangaName()));
                                intent2.putExtra("appReadPage", readhistoryInfoEntity.getSectionApppage());
                                intent2.putExtra("remoteReadPage", readhistoryInfoEntity.getSectionPage());
                                intent2.putExtra("sectionId", readhistoryInfoEntity.getSectionId());
                                intent2.putExtra("isMustPay", MustPayUtils.getMangaMustPay(readhistoryInfoEntity.getMangaId()));
                                startActivity(intent2);
                            }
                        }
                    }
                    AnalyticsEvents.trackCircleReadMangaButton(CircleContentsActivity.this);
                } else if (viewId == R.id.rl_club_add) {
                    // A login user id of -1 sends the user to the login screen instead of sending
                    // a request.
                    if (UserSession.getLoginUserId() == -1) {
                        Intent intentLogin = new Intent(CircleContentsActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                        return;
                    }
                    // A non-member joins at once; a member exits only after confirming in the
                    // dialog.
                    if (!mClubAdd) {
                        postJoinClub(clubId);
                    } else {
                        final SimpleDialog dialog = new SimpleDialog(CircleContentsActivity.this);
                        dialog.setContentText(resources.getString(R.string.str_ok_exit_circle));
                        dialog.setLeftButtonStyled(resources.getString(R.string.str_cancel), resources.getColor(R.color.color_4), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setRightButtonStyled(resources.getString(R.string.str_confirm), resources.getColor(R.color.color_8), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postExitClub(clubId);
                                // 同时退出打卡
                                changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_front11, R.mipmap.icon_circle_sign_off);
                                mClubSign = false;
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    AnalyticsEvents.trackCircleAddCircleButton(CircleContentsActivity.this);
                } else if (viewId == R.id.rl_club_sign) {
                    // Signing is offered only while not signed. A non-member first sees a join
                    // dialog whose confirm sends join and sign back to back without waiting for
                    // the join answer; a member signs directly.
                    if (!mClubSign) {
                        if (!mClubAdd) {
                            final SimpleDialog simpleDialog = new SimpleDialog(CircleContentsActivity.this);
                            simpleDialog.setContentText(resources.getString(R.string.str_is_added_circle));
                            simpleDialog.setLeftButtonStyled(resources.getString(R.string.str_not_join), resources.getColor(R.color.color_4), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simpleDialog.dismiss();
                                }
                            });
                            simpleDialog.setRightButtonStyled(resources.getString(R.string.str_join), resources.getColor(R.color.color_8), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (UserSession.getLoginUserId() == -1) {
                                        Intent intentLogin = new Intent(CircleContentsActivity.this, LoginActivity.class);
                                        startActivity(intentLogin);
                                        simpleDialog.dismiss();
                                        return;
                                    }
                                    postJoinClub(clubId);
                                    postClubSign(clubId);
                                    simpleDialog.dismiss();
                                }
                            });
                            simpleDialog.show();
                        } else {
                            postClubSign(clubId);
                        }
                    }
                    AnalyticsEvents.trackCircleSignButton(CircleContentsActivity.this);
                } else if (viewId == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackCircleBackButton(CircleContentsActivity.this);
                } else if (viewId == R.id.iv_right) {
                    if (v.getTag() == null) {
                        return;
                    }
                } else if (viewId == R.id.tv_right_number) {
                    // Opens the member list for this club, passing 3 as "fansAttentionMember".
                    Intent intentMember = new Intent(CircleContentsActivity.this,MembersActivity.class);
                    intentMember.putExtra("fansAttentionMember", 3);
                    intentMember.putExtra("clubId", StringUtils.toNonNullString(clubId));
                    startActivity(intentMember);
                    AnalyticsEvents.trackCircleMemberButton(CircleContentsActivity.this);
                }
            }
        };
    }

    /**
     * Loads the header data; isShowDialog only decides whether onPreExecute shows the progress
     * dialog. onAsyncPreRequest offers the copy cached under "circleContentsActivity_" plus
     * clubId, and onAsyncPreSuccess saves what it receives under the same key.
     */
    private void getClub(final String clubId, final boolean isShowDialog) {
        MangaApi.getClub(clubId, new MHRCallbackListener<ClubDetailBean>() {

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    // A failure clears the cover image, stops the cover spinner and closes the
                    // progress dialog; the toast needs a non-null exception.
                    mCircleImageSdv.setImageURI(Uri.parse(""));
                    showToast(StringUtils.toNonNullString(e.getErrorMessage()));
                }
                if (mCircleLoading.isRunning()) {
                    mCircleLoading.stop();
                }
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(ClubDetailBean result) {
                // The cover spinner runs from here until Fresco reports the final image or a
                // failure through the controller listener below.
                mCircleLoading.start();
                dismissCircularProgress();
                if (result != null) {
                    mLineVi.setVisibility(View.VISIBLE);
                    mLineIv.setVisibility(View.VISIBLE);
                    mReadingLine.setVisibility(View.VISIBLE);
                    mRightVipNumber.setVisibility(View.VISIBLE);
                    mLeftPostNumber.setVisibility(View.VISIBLE);
                    mHeadLl.setVisibility(View.VISIBLE);
                    clubDetailEntity = new ClubDetailEntity(result);
                    // The share icon carries the club entity as its tag; the share click returns
                    // early while that tag is null.
                    mRightIv.setTag(clubDetailEntity);

                    BaseControllerListener mControllerListener = new BaseControllerListener() {

                        @Override
                        public void onFinalImageSet(String id, Object imageInfo,
                                                    Animatable animatable) {
                            if (mCircleLoading.isRunning()) {
                                mCircleLoading.stop();
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (mCircleLoading.isRunning()) {
                                mCircleLoading.stop();
                            }
                        }
                    };
                    AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setControllerListener(mControllerListener)
                            .setUri(Uri.parse(StringUtils.toNonNullString(clubDetailEntity.getCover())))
                            .build();
                    mCircleImageSdv.setController(draweeController);
                    mTitleTv.setText(clubDetailEntity.getName());
                    // Counts are shown as label string, number and unit string, e.g. post label +
                    // 12 + unit.
                    mLeftPostNumber.setText(getResources().getString(R.string.str_circle_post_number) + clubDetailEntity.getPostTotal() + getResources().getString(R.string.str_bar));
                    mRightVipNumber.setText(getResources().getString(R.string.str_circle_vip_number) + clubDetailEntity.getMemberTotal() + getResources().getString(R.string.str_d_people));
                    if (!StringUtils.isBlank(clubDetailEntity.getIntroduction())) {
                        mCircleIntroducedRl.setVisibility(View.VISIBLE);
                        mCircleIntroducedTv.setVisibility(View.VISIBLE);
                        mCircleIntroducedTv.setSingleLine(true);
                        mLineIv.setVisibility(View.VISIBLE);
                        int length = clubDetailEntity.getIntroduction().length();
                        // Introductions longer than 30 characters show the expand arrow; shorter
                        // ones hide it with INVISIBLE, which keeps its space in the layout.
                        if (length > 30) {
                            mCircleIntroducedIv.setVisibility(View.VISIBLE);
                        } else {
                            mCircleIntroducedIv.setVisibility(View.INVISIBLE);
                        }
                        mCircleIntroducedTv.setBackgroundColor(getResources().getColor(R.color.color_front7));
                        mLineIv.setBackgroundColor(Color.WHITE);
                        mCircleIntroducedTv.setText(ContentSpanUtils.buildSpannableWithContext(CircleContentsActivity.this, clubDetailEntity.getIntroduction()));

                    } else {
                        mCircleIntroducedTv.setVisibility(View.GONE);
                        mLineIv.setVisibility(View.GONE);
                    }
                    // Server flags set both button looks and mClubAdd and mClubSign, which the
                    // click handler reads.
                    if (clubDetailEntity.isJoin()) {
                        changeStyle(true, mAddCircleTv, getString(R.string.str_exit), R.color.color_8, R.mipmap.icon_circle_addend_on);
                        mClubAdd = true;
                    } else {
                        changeStyle(false, mAddCircleTv, getString(R.string.str_added), R.color.color_front11, R.mipmap.icon_circle_addend_off);
                        mClubAdd = false;
                    }
                    if (clubDetailEntity.isRegistration()) {
                        changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_9, R.mipmap.icon_circle_sign_on);
                        mClubSign = true;
                    } else {
                        changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_front11, R.mipmap.icon_circle_sign_off);
                        mClubSign =false;
                    }
                    // Without a linked manga the reading row is hidden; otherwise showReadingLabel
                    // picks between the read and continue-reading texts.
                    if(clubDetailEntity.getMangaInfoEntity() == null) {
                        mReadingRl.setVisibility(View.GONE);
                    } else {
                        mReadingRl.setVisibility(View.VISIBLE);
                        int mangaId = clubDetailEntity.getMangaInfoEntity().getIntId();
                        showReadingLabel(mangaId);
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                mCircleImageSdv.setImageURI(Uri.parse(""));
                if (mCircleLoading.isRunning()) {
                    mCircleLoading.stop();
                }
                dismissCircularProgress();
                showToast(StringUtils.toNonNullString(errorMsg));
            }

            @Override
            public void onPreExecute() {
                // Only the first load from initData passes true, so refresh, resume and new
                // intents reload without the dialog.
                if (isShowDialog) {
                    showCircularProgress();
                }
                super.onPreExecute();
            }


            @Override
            public ClubDetailBean onAsyncPreRequest() {
                ClubDetailBean result = (ClubDetailBean) readCacheObject("circleContentsActivity_" + clubId);
                return result;
            }

            @Override
            public void onAsyncPreSuccess(ClubDetailBean result) {
                saveCacheObject(result, "circleContentsActivity_" + clubId);
            }
        });
    }


    /**
     * Looks up the session user's read history for the manga. Found: the row gets the entry as its
     * tag and the continue-reading text, so a tap resumes in ReadActivity. Not found: the plain
     * read text is set, and any earlier tag is left in place.
     */
    private void showReadingLabel(int mangaId) {
        ReadhistoryInfoEntity entity = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), mangaId);
        if (entity != null) {
            mReadingRl.setTag(entity);
            mClubReading.setText(getResources().getString(R.string.str_reading_managa));
        } else {
            mClubReading.setText(getResources().getString(R.string.str_read_managa));
        }
    }

    /**
     * On a non-null success the button flips back to join, mClubAdd becomes false and the shown
     * member count drops by one locally, without fetching the club again. Failures and server
     * errors restore the member look and mClubAdd = true.
     */
    private void postExitClub(final String clubId) {
        MangaApi.exitClub(clubId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                changeStyle(true, mAddCircleTv, getString(R.string.str_exit), R.color.color_8, R.mipmap.icon_circle_addend_on);
                mClubAdd = true;
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    changeStyle(false, mAddCircleTv, getString(R.string.str_added), R.color.color_front11, R.mipmap.icon_circle_addend_off);
                    mClubAdd = false;
                    if (clubDetailEntity != null) {
                        int memberTotal = clubDetailEntity.getMemberTotal();
                        clubDetailEntity.setMemberTotal(memberTotal - 1);
                        mRightVipNumber.setText(getResources().getString(R.string.str_circle_vip_number) + clubDetailEntity.getMemberTotal() + getResources().getString(R.string.str_d_people));
                    }

                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                changeStyle(true, mAddCircleTv, getString(R.string.str_exit), R.color.color_8, R.mipmap.icon_circle_addend_on);
                mClubAdd = true;
            }
        });
    }

    /**
     * Mirror of postExitClub: a non-null success shows the member look, sets mClubAdd and raises
     * the shown member count by one; errors restore the non-member look.
     */
    private void postJoinClub(final String clubId) {
        MangaApi.joinClub(clubId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                changeStyle(false, mAddCircleTv, getString(R.string.str_added), R.color.color_front11, R.mipmap.icon_circle_addend_off);
                mClubAdd = false;
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result != null) {
                    changeStyle(true, mAddCircleTv, getString(R.string.str_exit), R.color.color_8, R.mipmap.icon_circle_addend_on);
                    mClubAdd = true;
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    if (clubDetailEntity != null) {
                        int memberTotal = clubDetailEntity.getMemberTotal();
                        clubDetailEntity.setMemberTotal(memberTotal + 1);
                        mRightVipNumber.setText(getResources().getString(R.string.str_circle_vip_number) + clubDetailEntity.getMemberTotal() + getResources().getString(R.string.str_d_people));
                    }

                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                changeStyle(false, mAddCircleTv, getString(R.string.str_added), R.color.color_front11, R.mipmap.icon_circle_addend_off);
                mClubAdd = false;
            }
        });

    }

    /**
     * A non-null success marks the button signed and sets mClubSign; either error resets it to
     * unsigned, with a toast only for server errors.
     */
    private void postClubSign(String clubId) {
        MangaApi.signClub(clubId, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));
                changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_front11, R.mipmap.icon_circle_sign_off);
                mClubSign = false;
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_9, R.mipmap.icon_circle_sign_on);
                    mClubSign = true;

                }
            }

            @Override
            public void onFailure(HttpException e) {
                changeStyle(true, mSignCircleTv, getString(R.string.str_sign), R.color.color_front11, R.mipmap.icon_circle_sign_off);
                mClubSign = false;
            }
        });


    }

    /**
     * Sets the text, colour and left icon of a join or sign label. Both branches do the same work,
     * so isChange does not change the result. setBounds is needed because setCompoundDrawables,
     * unlike its WithIntrinsicBounds variant, draws with the drawable's current bounds.
     */
    public void changeStyle(boolean isChange, TextView textView, String tvContent, int Contentcolor, int drawableId) {
        Drawable drawable;
        if (isChange) {
            textView.setText(tvContent);
            textView.setTextColor(getResources().getColor(Contentcolor));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(drawableId, getTheme());
            } else {
                drawable = getResources().getDrawable(drawableId);
            }
        } else {
            textView.setText(tvContent);
            textView.setTextColor(getResources().getColor(Contentcolor));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(drawableId, getTheme());
            } else {
                drawable = getResources().getDrawable(drawableId);
            }
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) findViewById(R.id.rl_title);
        mTitleVg = (ImageView) findViewById(R.id.iv_title_bg);
        mTitleVi = findViewById(R.id.rl_title);
        mLineVi = findViewById(R.id.v_line);
        mRightIv = (ImageView) findViewById(R.id.iv_right);
        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_two_circle_topic);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mContentLv = (ListView) findViewById(R.id.lv_two_circle_topic);
        mSuspendedIv = (ImageView) findViewById(R.id.iv_suspended_club);
        // Inflated without a parent and added to the list as a header in initData, so the header
        // views are looked up on mListHead.
        mListHead = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.lv_head_circle_contents, null);
        mHeadTitleFl = (FrameLayout) mListHead.findViewById(R.id.fl_title);
        mCircleImageSdv = (SimpleDraweeView) mListHead.findViewById(R.id.sdv_image);
        mCircleLoading = (RotateLoading) mListHead.findViewById(R.id.loading_circle);
        mLeftPostNumber = (TextView) mListHead.findViewById(R.id.tv_left_number);
        mRightVipNumber = (TextView) mListHead.findViewById(R.id.tv_right_number);
        mCircleIntroducedRl = (RelativeLayout) mListHead.findViewById(R.id.rl_club_description);
        mCircleIntroducedRl.setVisibility(View.GONE);
        mCircleIntroducedTv = (TextView) mListHead.findViewById(R.id.tv_club_description);
        mCircleIntroducedIv = (ImageView) mListHead.findViewById(R.id.iv_club_description_down);
        mLineIv = (ImageView) mListHead.findViewById(R.id.v_lines);
        mHeadLl = (LinearLayout) mListHead.findViewById(R.id.ll_club_option);
        mReadingLine = mListHead.findViewById(R.id.v_reading_lines);
        mReadingRl = (RelativeLayout) mListHead.findViewById(R.id.rl_club_reading);
        mAddCircleRl = (RelativeLayout) mListHead.findViewById(R.id.rl_club_add);
        mSignCircleRl = (RelativeLayout) mListHead.findViewById(R.id.rl_club_sign);
        mAddCircleTv = (TextView) mListHead.findViewById(R.id.tv_club_add);
        mSignCircleTv = (TextView) mListHead.findViewById(R.id.tv_club_sign);
        mClubReading = (TextView) mListHead.findViewById(R.id.tv_club_reading);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeadTitleFl.getLayoutParams();
        layoutParams.width = ManhuarenApplication.getScreenWidth();
        // The cover is about 50.7 % of the screen width tall, e.g. 1080 px wide gives 547 px.
        coverImageHeight = (int) (ManhuarenApplication.getScreenWidth() *0.50666666f);
        layoutParams.height = coverImageHeight;
        mHeadTitleFl.setLayoutParams(layoutParams);
        mHeadTitleFl.setOnClickListener(null);
        mFootView = new FootView(this);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mRightIv.setVisibility(View.INVISIBLE);
        // The refresh spinner ends at space_60 from the top rather than at the list's edge.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int)getResources().getDimension(R.dimen.space_60));
        initData();
    }

    /**
     * Sets the alpha (0..255) of the title background image; setImageAlpha exists from Jelly Bean,
     * older versions use setAlpha(int).
     */
    private void titleBg(int mathA) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTitleVg.setImageAlpha(mathA);
        } else {
            mTitleVg.setAlpha(mathA);
        }
    }

    private void titleAlphaView(int iMathA) {
        // Alphas of 10 or less are ignored, so the icons and title keep their previous alpha
        // instead of vanishing; the text keeps its colour and takes the new alpha.
        if (iMathA <= 10) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mLeftIv.setImageAlpha(iMathA);
            mRightIv.setImageAlpha(iMathA);
        } else {
            mLeftIv.setAlpha(iMathA);
            mRightIv.setAlpha(iMathA);
        }
        mTitleTv.setTextColor(mTitleTv.getTextColors().withAlpha(iMathA));
    }

    /**
     * Switches to dark icons and black text; red, green and blue of 0 are all 0, and the current
     * alpha is kept so the fade continues from where it is.
     */
    private void blackTitleView() {
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mRightIv.setImageResource(R.mipmap.btn_black_share);
        int transparency = mTitleTv.getCurrentTextColor();
        int alpha = Color.alpha(transparency);
        int red = Color.red(0);
        int blue = Color.blue(0);
        int green = Color.green(0);
        mTitleTv.setTextColor(Color.argb(alpha, red, green, blue));
    }

    /**
     * Switches to white icons and white text with the current alpha, and clears the line under the
     * title.
     */
    private void whiteTitleView() {
        mLeftIv.setImageResource(R.mipmap.icon_white_back);
        mRightIv.setImageResource(R.mipmap.btn_white_share);
        mLineVi.setBackgroundResource(android.R.color.transparent);
        int transparency = mTitleTv.getCurrentTextColor();
        int alpha = Color.alpha(transparency);
        int color = Color.parseColor("#ffffff");
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        mTitleTv.setTextColor(Color.argb(alpha, red, green, blue));
    }


    /**
     * Posts the spinner stop to the UI thread, so callbacks such as onAsyncPreRequest can call it
     * from any thread.
     */
    private void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Redraws only the visible row whose post id matches, by handing the existing child view to
     * the adapter's getView, so a like change shows without notifyDataSetChanged. Positions count
     * the header, so the view is getChildAt(i - first); header and footer have null items and are
     * skipped.
     */
    private void updateMyPost(ListView myListView, String id, TopicListAdapter myContentsAdapter) {
        if (myListView != null) {
            int first = myListView.getFirstVisiblePosition();
            int last = myListView.getLastVisiblePosition();
            for (int i = first; i <= last; i++) {
                if (myListView.getItemAtPosition(i) != null) {
                    if (id.equals(((TopicEntity) myListView.getItemAtPosition(i)).getId())) {
                        View view = myListView.getChildAt(i - first);
                        if (myContentsAdapter != null) {
                            // the list has a header view, so the adapter position is one less
                            myContentsAdapter.getView(i - 1, view, myListView);
                        }
                        return;
                    }
                }

            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads the header on every resume without the dialog, so counts and join state refresh
        // after other screens. The reading label is refreshed at once from the previous
        // clubDetailEntity, because the new one arrives later.
        super.onResume();
        getClub(clubId, false);
        if(clubDetailEntity != null) {
            if (clubDetailEntity.getMangaInfoEntity() != null) {
                showReadingLabel(clubDetailEntity.getMangaInfoEntity().getIntId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The new intent is stored and clubId is read from it as in initData, then that club is loaded.
     * An intent without a club (back from posting or deleting a post) reloads the current club.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ClubInfoEntity newClubInfo = (ClubInfoEntity) intent.getSerializableExtra("circleInformation");
        String newClubId = StringUtils.toNonNullString(intent.getStringExtra("clubId"));
        if (newClubInfo != null) {
            clubInfoEntity = newClubInfo;
            newClubId = StringUtils.toNonNullString(newClubInfo.getId());
        }
        if (!StringUtils.isBlank(newClubId)) {
            clubId = newClubId;
        }
        getClub(StringUtils.toNonNullString(clubId), false);
        // The first page goes through the same ad-then-posts chain, so it is dropped if a chain is
        // still running.
        getAdstrategy(StringUtils.toNonNullString(clubId), "", "" , 1);
    }
}
