/*
 * Builds the circle screen as three swipeable pages: hot circles under a banner carousel, hot
 * posts with ad rows mixed in, and the user's joined circles. Each page is a ListView inside a
 * SwipeRefreshLayout with a FootView footer. initCircles inflates the pages and hands them to the
 * BookClassifyView, then circleListeners wires refresh, paging, row clicks and footer retries to
 * four loaders: getCircleBanner, getHotClubs, getAdstrategy (which chains into getHotPosts) and
 * getFavoriteClubs. Loading starts from onScreenEveryVisiable through initData, from a broadcast
 * registered in onScreenFirstVisiable, from onActivityResult and from the retry button. The
 * loaders dereference the list, footer and adapter fields, so initCircles must run before them.
 */
package com.soltetia.cartoon.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.activities.ui.HomeAdsView;
import com.soltetia.cartoon.activities.ui.HomeBannerHolder;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.ClubAdapter;
import com.soltetia.cartoon.adapter.ClubListAdapter;
import com.soltetia.cartoon.adapter.TopicListAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.GetAddedClubBean;
import com.soltetia.cartoon.bean.GetHomeBean;
import com.soltetia.cartoon.bean.GetHotClubBean;
import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.bean.MyPostsBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BookClassifyView;
import com.soltetia.cartoon.common.view.ClassifyDescriptor;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.adview.FeedAdDescriptor;
import com.soltetia.cartoon.common.view.adview.HotTopicAdView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.AddedClubInfoEntity;
import com.soltetia.cartoon.entity.ClubInfoEntity;
import com.soltetia.cartoon.entity.GetClubInfoEntity;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.soltetia.cartoon.entity.HotTopicEntity;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 圈子主页Fragment，也就是圈子主界面
 */
public class CircleFragment extends BaseFragment {
    private ImageView mRightIv;//右标题图标
    private BookClassifyView mCircleView;//圈子分类的切换View
    private LayoutInflater mInflater;
    /**
     * Rebuilt on every initCircles call, in the fixed order hot circles, hot posts, joined
     * circles. Page indices 1 and 2 used by the receiver, the page listener and onResume depend on
     * this order.
     */
    private ArrayList<String> labels;//所有分类标签
    /**
     * Holds one inflated page per label at the same index, because the BookClassifyView descriptor
     * pairs labels and views by position.
     */
    private ArrayList<View> mListViews;//所有分类View

    private ListView mHotCircleLv;//热门圈子的ListView
    private SwipeRefreshLayout mHotCircleSwipeLayout;
    private ListView mHotPostLv;//热门帖子的ListView
    private SwipeRefreshLayout mHotPostSwipeLayout;
    private ListView mAddedCircleLv;//已添加圈子的ListView
    private SwipeRefreshLayout mAddCircleSwipeLayout;
    /**
     * Shown when the joined-circles list is hidden. getFavoriteClubs.onOver and onResume choose
     * between the login image and the not-added image.
     */
    private RelativeLayout mLoginPromptRl;//圈子未登录或者圈子数量为0的时候分别显示未登录图片和圈子未添加图片
    /**
     * Assigned twice in initCircles, first from the hot-circles page and then from the
     * joined-circles page. Because the joined page is inflated last, this field ends up pointing
     * at that page's image.
     */
    private ImageView mLoginPromptIv;//未登录提示

    private HomeActivity mActivity;
    private HomeAdsView mHomeAdsView;//轮播图
    private ClubListAdapter mHotCircleAdapter;//热门圈子
    private TopicListAdapter mHotPostAdapter;//热门帖子
    /**
     * Created only when initCircles runs with isLogin true and stays null otherwise. onResume and
     * the load-more and refresh paths check for null before using it.
     */
    private ClubAdapter mCircleAddendAdapter;//已添加圈子

    private final String LIKE_ERROR_TEXT = "\u91cd\u590d\u70b9\u8d5e";
    private final String UNLIKE_ERROR_TEXT = "\u65e0\u6cd5\u53d6\u6d88\u70b9\u8d5e";

    /**
     * The three footers show each list's loading state. getHotPosts, getHotClubs and
     * getFavoriteClubs also read isPulling()/isError() from them as a guard against starting an
     * overlapping page request.
     */
    private FootView mHotPostFootView = null;
    private FootView mHotCircleFootView = null;
    private FootView mCircleAddendFootView = null;
    private View mRequestErrorView;


    private Button mAgainRequestBtn;//界面加载失败时的重新请求按钮
    /**
     * Spans the whole ad-plus-posts chain. getAdstrategy sets it to true, and only getHotPosts
     * clears it, so a second refresh is dropped while the first chain is still running.
     */
    private boolean getAdstrategyIsLoading = false;
    /**
     * Reset to null at the start of each getAdstrategy call and filled on a successful ad
     * response. getHotPosts reads it through adInsert when a page arrives, so a failed or empty ad
     * request leaves the posts without ad rows.
     */
    private AdEntity adEntity;//热门帖子广告实体类
    /**
     * Listens for the action registered in onScreenFirstVisiable. When page 1 (hot posts) is
     * selected, it only reloads posts. Otherwise it rebuilds all three pages to match the current
     * login state and reloads banner, posts and hot circles. isLocal is false in each of these
     * calls, so the cache read in onAsyncPreRequest and the cache write in onAsyncPreSuccess are
     * both skipped.
     */
    private BroadcastReceiver initUserBroadcast=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mCircleView.getCurSelect() == 1) {
                getAdstrategy(0,0,true);
            } else {
                if (UserSession.getLoginUserId() == -1) {
                    // Logged out: the joined page is built with the login prompt and no adapter,
                    // so no favorites request is made.
                    initCircles(false);
                } else {
                    initCircles(true);
                    getFavoriteClubs("", "", false);
                }
                getCircleBanner(1);
                getAdstrategy(0,0,false);
                getHotClubs(0,0,false,true);
            }
        }
    };

    /**初始化控件*/
    @Override
    protected void initView(View view) {
        // Sets the toolbar height from ScreenUtils rather than the layout value, then colours it.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
        toolbarParams.height = ScreenUtils.getToolbarHeight(getActivity());
        toolbar.setLayoutParams(toolbarParams);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_title_bg2));
        mCircleView = (BookClassifyView) view.findViewById(R.id.cfv_circle);
        mInflater = LayoutInflater.from(view.getContext());
        mRightIv=view.findViewById(R.id.iv_right);
        mRequestErrorView = view.findViewById(R.id.view_request_error);
        // The error view starts hidden. onScreenEveryVisiable shows it only when offline with no
        // cached data. While it is visible, most failure toasts are suppressed.
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = view.findViewById(R.id.btn_again_request);
        // The search icon is hidden, but it still gets the shared click listener in
        // circleListeners and routes to NewSearchActivity if it is shown.
        mRightIv.setVisibility(View.GONE);
        mRightIv.setImageResource(R.mipmap.h_icon_search_black);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListeners() {

    }
    /**
     * Creates fresh pages, adapters and footers on each call, so calling it again (from the
     * receiver, the retry button or onActivityResult) discards the data shown before. Each label
     * is matched by string equality against the same string resource that produced it, so each
     * label inflates exactly its own page. A label that matched no branch would add no view and
     * put labels and mListViews out of step. isLogin decides whether the joined page gets a list
     * adapter or the login prompt.
     */
    private void initCircles(boolean isLogin){

        labels = new ArrayList<>();
        mListViews=new ArrayList<>();
        ClassifyDescriptor descriptor = mCircleView.getDescriptor();

        labels.add(StringUtils.toNonNullString(ManhuarenApplication.getInstance().getResources()
                .getString(R.string.str_circles_hot)));//圈子栏目 -> 热门圈子
        labels.add(StringUtils.toNonNullString(ManhuarenApplication.getInstance().getResources()
                .getString(R.string.str_posts_hot)));//圈子栏目 -> 热门帖子
        labels.add(StringUtils.toNonNullString(ManhuarenApplication.getInstance().getResources()
                .getString(R.string.str_circle_addend)));//圈子栏目 -> 已加圈子

        for (int i=0;i<labels.size();i++){
            //热门圈子
            if (labels.get(i).equals(ManhuarenApplication.getInstance().getResources()
                    .getString(R.string.str_circles_hot))) {
                // All three pages inflate the same layout, view_circles_hot. Each findViewById for
                // lv_content and srl_content is scoped to the page just inflated, so the IDs don't
                // clash.
                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mHotCircleLv=view.findViewById(R.id.lv_content);

                mHotCircleSwipeLayout = view.findViewById(R.id.srl_content);
                mHotCircleSwipeLayout.setColorSchemeResources(R.color.color_8);
                mLoginPromptIv = view.findViewById(R.id.iv_login_prompt);
                // The banner becomes a non-selectable list header at position 0, so hot-circle
                // rows start at position 1. This is why the click handler subtracts one for
                // analytics and null-checks the item.
                mHomeAdsView = new HomeAdsView(getAty());
                mHomeAdsView.setSwipeRefreshLayout(mHotCircleSwipeLayout);
                mHomeAdsView.setParentClassName(CircleFragment.class.getSimpleName());
                //脚布局
                mHotCircleFootView = new FootView(getAty());
                mHotCircleFootView.setOnClickListener(null);
                mHotCircleAdapter = new ClubListAdapter();
                mHotCircleLv.addHeaderView(mHomeAdsView, null, false);
                mHotCircleLv.addFooterView(mHotCircleFootView);
                mHotCircleLv.setAdapter(mHotCircleAdapter);
                mListViews.add(view);
            }

            //热门帖子
            if (labels.get(i).equals(ManhuarenApplication.getInstance().getResources()
                    .getString(R.string.str_posts_hot))) {

                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mHotPostLv=view.findViewById(R.id.lv_content);
                mHotPostSwipeLayout=view.findViewById(R.id.srl_content);
                mHotPostSwipeLayout.setColorSchemeResources(R.color.color_8);

                mHotPostFootView = new FootView(getAty());
                mHotPostFootView.setOnClickListener(null);
                mHotPostAdapter = new TopicListAdapter(activity, 1);
                // Like, unlike and comment taps on post rows go to PostActionHandler, which calls
                // the like APIs and opens comments.
                mHotPostAdapter.setOnTopicActionListener(new PostActionHandler());
                mHotPostLv.addFooterView(mHotPostFootView);
                mHotPostLv.setAdapter(mHotPostAdapter);
                mListViews.add(view);
            }

            //已加入圈子
            if (labels.get(i).equals(ManhuarenApplication.getInstance().getResources()
                    .getString(R.string.str_circle_addend))) {
                view = mInflater.inflate(R.layout.view_circles_hot, null);
                mAddedCircleLv=view.findViewById(R.id.lv_content);
                mAddCircleSwipeLayout=view.findViewById(R.id.srl_content);
                mAddCircleSwipeLayout.setColorSchemeResources(R.color.color_8);
                mLoginPromptRl = view.findViewById(R.id.rl_login_prompt);
                mLoginPromptIv = view.findViewById(R.id.iv_login_prompt);
                // Without login, no footer or adapter is created for this page. Later code checks
                // mCircleAddendAdapter and mCircleAddendFootView for null before use.
                if (isLogin) {
                    //脚布局
                    mCircleAddendFootView = new FootView(getAty());
                    mCircleAddendFootView.setOnClickListener(null);
                    mCircleAddendAdapter = new ClubAdapter();
                    mAddedCircleLv.addFooterView(mCircleAddendFootView);
                    mAddedCircleLv.setAdapter(mCircleAddendAdapter);
                } else {
                    mLoginPromptRl.setVisibility(View.VISIBLE);
                    mLoginPromptIv.setImageResource(R.mipmap.icon_login_prompt);
                    mLoginPromptIv.setOnClickListener(getOnClickListener());
                }

                mListViews.add(view);
            }

        }
        // The descriptor is read from the view, filled with the pages and labels, set back, and
        // only then rendered. renderLabels works from whatever descriptor is set at that point.
        descriptor.setViews(mListViews);
        descriptor.setLabels(labels);
        descriptor.setIndicatorRatio(0.7f);
        mCircleView.setDescriptor(descriptor);
        mCircleView.renderLabels();
        // Starts on page 0, hot circles.
        mCircleView.setLabel(0);

        // Listeners are attached only after every list and adapter field exists, because
        // circleListeners reads them directly.
        circleListeners();

    }
    private void circleListeners(){

        // Switching to page 2 while logged in reloads the joined circles from the first page
        // (blank ids and lastTime), so joins made elsewhere appear.
        mCircleView.setOnPageSelectedListener(new BookClassifyView.OnPageSelectedListener() {
            @Override
            public void onPageChanged(int lastPage, int currentPage) {
               if (currentPage==2 && UserSession.getLoginUserId()!= -1 && mAddedCircleLv!=null){
                   getFavoriteClubs("", "", true);
               }
            }


        });

        mRightIv.setOnClickListener(getOnClickListener());
        //重新请求
        mAgainRequestBtn.setOnClickListener(getOnClickListener());

        if (mHotCircleLv!=null) {
            //进入圈子详情
            mHotCircleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cast item is null for the banner header row, and the guard below returns
                    // early for it.
                    ClubInfoEntity clubInfoEntity = (ClubInfoEntity) parent.getAdapter().getItem(position);
                    if (clubInfoEntity == null) {
                        return;
                    }

                    Intent intent = new Intent(getAty(), CircleContentsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circleInformation", clubInfoEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);

                    AnalyticsEvents.trackCircleHotCircleListButton(getAty());
                    // position - 1 turns the list position into an index among club rows, skipping
                    // the banner header. For example, tapping the first club (position 1) reports
                    // index 0.
                    AnalyticsEvents.trackCircleItemClick(getAty(), clubInfoEntity.getName(), position - 1);
                }
            });


            // The banner auto-scrolls only while the header row is visible. firstVisible is
            // updated on every scroll callback and checked when scrolling stops: 0 starts the
            // carousel, anything greater stops it.
            mHotCircleLv.setOnScrollListener(new AbsListView.OnScrollListener() {
                int firstVisible;
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState== SCROLL_STATE_IDLE){
                        if (firstVisible>0){
                            mHomeAdsView.stopAutoScroll();
                        }else{
                            mHomeAdsView.startAutoScroll(0);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    firstVisible=firstVisibleItem;

                }
            });



            //热门圈子 加载更多
            mHotCircleAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore(int lastPosition) {
                    // The next page's start offset is the number of clubs the adapter already
                    // holds. Header and footer views belong to the ListView, not the adapter, so
                    // with 20 clubs loaded the request uses start 20.
                    if (lastPosition <= 0) {
                        return;
                    }

                    if (mHotCircleAdapter != null) {
                        getHotClubs(mHotCircleAdapter.getCount(), 0, false, false);
                    }
                }
            });
        }



        if (mHotPostLv!=null) {
            //热门帖子 点击进入帖子详情
            mHotPostLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The hot-posts list has no header, so position maps straight to the adapter.
                    // A row is either a post or an ad row, and viewType tells them apart.
                    final TopicEntity topicItem = (TopicEntity) parent.getAdapter().getItem(position);
                    if (topicItem == null) {
                        return;
                    }

                    if (topicItem.getViewType() == TopicListAdapter.VIEW_TYPE_POST) {
                        Intent intent = new Intent(getAty(), TopicDetailActivity.class);
                        intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(topicItem.getId()));
                        intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_DETAIL);
                        intent.putExtra("topicDetailDelPost", 1);
                        startActivity(intent);
                        mHotPostLv.setTag(R.id.tag_post_reload, 1);

                        AnalyticsEvents.trackCircleListTabButton(getAty());
                    }else {
                        HotTopicAdView hotTopicAdView;
                        // Ad rows are handled only when the row view is a HotTopicAdView. The ad
                        // currently shown in its descriptor decides which reporting path runs, and
                        // rows with no current ad are ignored.
                        if (topicItem.getViewType() == TopicListAdapter.VIEW_TYPE_AD && view instanceof HotTopicAdView) {
                            hotTopicAdView = (HotTopicAdView) view;

                            FeedAdDescriptor descriptor = hotTopicAdView.getDescriptor();
                            AdEntity.Ad.Ads ads = descriptor.getCurrentAd();
                            if (ads == null) {
                                return;
                            }
                            // getIsIntergrated 1 reports every integrated ad place id, joined
                            // together, with fixed labels. With 0, vendor 1 opens the ad's promote
                            // route and reports it, and vendor 16 only reports the click. Any
                            // other combination does nothing.
                            if (ads.getIsIntergrated() == 1) { //第三方产商广告
                                AdEventTracker.reportHotPostsClick(
                                        getAty(),
                                        AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAds())),
                                        position,
                                        "manyPlatformAd",
                                        "api");
                            } else if (ads.getIsIntergrated() == 0) { //自己平台的广告
                                if (ads.getVendor() == 1) { //自家平台
                                    if (ads.getGetAditem() != null) {

                                        // The source tag carries the list position. For example,
                                        // an ad row at position 3 is routed as "hotPosts-3".
                                        PromoteRouter.openPromoteRoute(getAty(),
                                                ads.getAdId()+"",
                                                ads.getGetAditem().getAdRouteUrl(),
                                                ads.getGetAditem().getAdRouteParams(),
                                                "hotPosts-" + position,
                                                StringUtils.toNonNullString(ads.getVendorName()));
                                        AdEventTracker.reportHotPostsClick(
                                                getAty(),
                                                ads.getVendorPid(),
                                                position,
                                                ads.getGetAditem().getAdTitle(),
                                                ads.getVendorName());
                                    }
                                } else if (ads.getVendor() == 16) { //广点通
                                    AdEventTracker.reportHotPostsClick(
                                            getAty(),
                                            ads.getVendorPid(),
                                            position,
                                            "guangdiantong",
                                            ads.getVendorName());
                                }
                            }

                        }
                    }
                }
            });

            //热门帖子 加载更多
            mHotPostAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore(int lastPosition) {
                    if (lastPosition <= 0) {
                        return;
                    }
                    if (mHotPostAdapter != null) {
                        // The offset counts only real posts, because ad rows added by adInsert
                        // would shift paging. For example, 20 posts plus 2 ad rows make 22 rows,
                        // but the next request uses start 20.
                        getHotPosts(getHotPostCount(), 0, false);
                    }
                }
            });
        }
        // Joined-circle listeners are attached only if the user is logged in when circleListeners
        // runs. These handlers use the adapter and footer that initCircles creates only with
        // isLogin true.
        if (UserSession.getLoginUserId() != -1) {


            if (mAddedCircleLv!=null) {
                //已加入圈子 点击进入圈子详情
                mAddedCircleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AddedClubInfoEntity addedClubInfoEntity = (AddedClubInfoEntity) parent.getAdapter().getItem(position);
                        if (addedClubInfoEntity != null) {
                            ClubInfoEntity clubInfoEntity = new ClubInfoEntity(addedClubInfoEntity);
                            Intent intent = new Intent(getAty(), CircleContentsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("circleInformation", clubInfoEntity);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            AnalyticsEvents.trackCircleHadAddCircleListButton(getAty());
                        }
                    }
                });

                //已添加圈子 刷新
                mAddCircleSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (mCircleAddendFootView != null) {
                            mCircleAddendFootView.showNoMore();
                        }
                        getFavoriteClubs("", "", true);

                        AnalyticsEvents.trackCircleHadAddRefreshButton(getAty());
                    }
                });

                //已添加圈子 加载更多
                mCircleAddendAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
                    @Override
                    public void onLoadMore(int lastPosition) {
                        if (lastPosition <= 0) {
                            return;
                        }
                        if (mCircleAddendAdapter != null) {
                            // Joined circles page by a cursor: the last item's join time plus the
                            // ids of the trailing items that share it (see getLastId). If the last
                            // join time is blank, no request is made.
                            if (!StringUtils.isBlank(StringUtils.toNonNullString(mCircleAddendAdapter.getItem(
                                    mCircleAddendAdapter.getCount() - 1).getJoinTime()))) {
                                getFavoriteClubs(getLastId(mCircleAddendAdapter), mCircleAddendAdapter.getItem(
                                        mCircleAddendAdapter.getCount() - 1).getJoinTime(), false);
                            }
                        }
                    }
                });

                // Tapping the footer retries the next joined-circles page with the same join-time
                // cursor as load-more. Nothing happens while the adapter is empty.
                mCircleAddendFootView.setFootClickCallback(new FootView.FootClickListener() {
                    @Override
                    public void callback() {
                        if (mCircleAddendAdapter != null) {
                            if (!StringUtils.isListEmpty(mCircleAddendAdapter.getItems2())) {
                                if(mCircleAddendAdapter.getItems2().size()<=0){
                                    getFavoriteClubs("", "", true);
                                }else {
                                    if (!StringUtils.isBlank(StringUtils.toNonNullString(mCircleAddendAdapter.getItem(
                                            mCircleAddendAdapter.getCount() - 1).getJoinTime()))) {
                                        getFavoriteClubs(getLastId(mCircleAddendAdapter), mCircleAddendAdapter.getItem(
                                                mCircleAddendAdapter.getCount() - 1).getJoinTime(), false);
                                    }
                                }
                            }
                        }
                    }
                });

            }

        }

        //热门圈子 刷新
        mHotCircleSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh puts the banner adapter into its loading look, reloads the
                // banner, and reloads the first page of hot clubs with the cache on and no
                // progress dialog.
                HomeAdsView.AdsAdapter adapter = mHomeAdsView.getAdsAdapter();
                if (adapter != null) {
                    adapter.setIsShowLoading(true);
                }

                getCircleBanner(1);
                if (mHotCircleFootView != null) {
                    mHotCircleFootView.showNoMore();
                }
                getHotClubs(0, 0, true, false);

                AnalyticsEvents.trackCircleHotCircleRefreshButton(getAty());
            }
        });

        //热门帖子 刷新
        mHotPostSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mHotPostFootView != null) {
                    mHotPostFootView.showNoMore();
                }
                // Refreshing posts goes through getAdstrategy so that ads are fetched again before
                // the first page. If an earlier ad/post chain is still running, the
                // getAdstrategyIsLoading guard drops this call.
                getAdstrategy(0,0,true);

                AnalyticsEvents.trackCircleHotTopicRefreshButton(getAty());
            }
        });

        if (mHotCircleFootView!=null) {
            //热门圈子 点击·提示错误·刷新
            mHotCircleFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // Tapping the footer reloads the next hot-circles page from the adapter count.
                    // Nothing happens while the adapter is empty.
                    if (mHotCircleAdapter != null) {
                        if (!StringUtils.isListEmpty(mHotCircleAdapter.getItems2())) {
                            if (mHotCircleAdapter.getItems2().size() <= 0) {
                                getHotClubs(0, 0, true, false);
                            } else {
                                getHotClubs(mHotCircleAdapter.getCount(), 0, false, false);
                            }
                        }
                    }
                }
            });
        }

        if (mHotPostFootView!=null) {
            //热门帖子 点击·提示错误·刷新
            mHotPostFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // Tapping the footer loads the next post page, offset by the count of real
                    // posts without ad rows. Nothing happens while the list is empty.
                    if (mHotPostAdapter != null) {
                        if (!StringUtils.isListEmpty(mHotPostAdapter.getItems2())) {
                            if (mHotPostAdapter.getItems2().size() <= 0) {
                                getAdstrategy(0,0,true);
                            } else {
                                getHotPosts(getHotPostCount(), 0, false);
                            }
                        }
                    }
                }
            });
        }


    }

    /**
     * Receives actions from post rows. Like and unlike pass the row's praise layout so the request
     * methods can disable it until the response arrives. Both report the same like analytics
     * event.
     */
    private class PostActionHandler implements TopicListAdapter.OnTopicActionListener{

        @Override
        public void onPraise(TopicEntity entity, RelativeLayout praiseRl) {
            getClubLike(entity, entity.getId(), praiseRl);
            AnalyticsEvents.trackCircleHotTopicLikeButton(getAty());
        }

        @Override
        public void onCancelPraise(TopicEntity entity, RelativeLayout praiseRl) {
            getClubUnLike(entity, entity.getId(), praiseRl);
            AnalyticsEvents.trackCircleHotTopicLikeButton(getAty());
        }

        /**
         * Row taps are handled by the hot-posts list's OnItemClickListener, so this callback has
         * nothing to do.
         */
        @Override
        public void onTopicClick(TopicEntity entity, int position) { }

        @Override
        public void onCommentClick(TopicEntity entity) {
            // A null entity is ignored because its id is needed for the detail screen.
            if (entity == null) {
                return;
            }

            Intent intent = new Intent(getAty(), TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
            intent.putExtra("topicDetailAtyId", entity.getId());//传递的是帖子id
            intent.putExtra("topicDetailDelPost", 1);
            getAty().startActivity(intent);
            mHotPostLv.setTag(R.id.tag_post_reload, 1);
            AnalyticsEvents.trackCircleHotTopicCommentButton(getAty());
        }
    }

    /**
     * 列表布局更新
     */
    private void updatePost(ListView listView, String postId, TopicListAdapter mHotPostAdapter) {
        // Redraws only the on-screen row holding postId by calling the adapter's getView with that
        // row's existing child view, instead of notifying the whole list. Child index is position
        // minus firstVisiblePos: with first visible 5 and a match at 7, child 2 is rebound. Rows
        // scrolled off screen are left alone and pick up the change when next bound. postId must
        // be non-null; callers check it with isBlank first.
        if (listView == null) {
            return;
        }

        int firstVisiblePos = listView.getFirstVisiblePosition();
        int lastVisiblePos = listView.getLastVisiblePosition();

        for (int position = firstVisiblePos; position <= lastVisiblePos; position++) {
            // The footer row yields a null item and is skipped.
            if ((TopicEntity) listView.getItemAtPosition(position) == null) {
                continue;
            }
            if (postId.equals(((TopicEntity) listView.getItemAtPosition(position)).getId())) {
                View view = listView.getChildAt(position - firstVisiblePos);
                if (mHotPostAdapter != null) {
                    mHotPostAdapter.getView(position, view, listView);
                }
                break;
            }
        }
    }

    /**圈子轮播图接口数据*/
    private void getCircleBanner(int isClub) {
        // Converts every banner bean into a HomeBannerEntity and pushes the list through the
        // carousel descriptor, then redraws. A null or empty banner list leaves the current
        // banners in place. Error toasts appear only while the full-screen error view is hidden,
        // so they don't stack on top of it.
        MangaApi.getBanner(isClub, new MHRCallbackListener<GetHomeBean>() {
            @Override
            public void onSuccess(GetHomeBean result) {
                if (result == null) {
                    return;
                }
                if (!StringUtils.isListEmpty(result.getBanners())) {
                    ArrayList<HomeBannerEntity> homeBannerEntityList = new ArrayList<>();
                    for (HomeBannerBean homeBannerBean : result.getBanners()) {
                        homeBannerEntityList.add(new HomeBannerEntity(homeBannerBean));
                    }
                    HomeBannerHolder descriptor = mHomeAdsView.getDescriptor();
                    descriptor.setBanners(homeBannerEntityList);
                    mHomeAdsView.setDescriptor(descriptor);
                    mHomeAdsView.refreshBanners();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                    }
                }
            }

            @Override
            public void onCustomException(String errorNum, String error) {
                if (mRequestErrorView.getVisibility() == View.GONE) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    //热门帖子数量（不含插入的广告位），作为下一页的起点
    private int getHotPostCount() {
        // Ad rows are excluded so the count matches the server's paging offset.
        int postCount = 0;
        for (TopicEntity item : (ArrayList<TopicEntity>) mHotPostAdapter.getItems2()) {
            if (item.getViewType() != TopicListAdapter.VIEW_TYPE_AD) {
                postCount++;
            }
        }
        return postCount;
    }

    //根据运营平台配置的广告插入位置在相应的列表中插入广告
    private void adInsert(AdEntity adEntity, ArrayList<TopicEntity> topicEntityArrayList) {
        // Inserts each configured ad into the post list at its configured 1-based position. Ads
        // already present are counted in addNum, so the loop resumes at the first ad not yet
        // placed. Example: positions {3,8}, two ads, ten posts. The first ad goes to index 2,
        // addNum becomes 1, and the second goes to 8-1+1 = 8. An ad whose index is past the list
        // end is skipped for now. It is retried on the next page, because addNum is recounted from
        // the rows actually present. Positions below 1 are clamped to index 0.
        if (adEntity == null) {
            return;
        }
        if (adEntity.getAdIndexPosition() != null && adEntity.getAdIndexPosition().length > 0) {
            if (StringUtils.isListEmpty(adEntity.getAds()) || StringUtils.isListEmpty(topicEntityArrayList)) {
                return;
            }
            // Sorts the entity's own position array and ads list in place, so the change persists
            // on adEntity for later pages.
            order(adEntity.getAdIndexPosition(), adEntity.getAds());//调整集合中数据位置（由小到大）
            int addNum = 0;
            for (TopicEntity topicEntity : topicEntityArrayList) {
                if (topicEntity.getViewType() == TopicListAdapter.VIEW_TYPE_AD) {
                    addNum++;
                }
            }
            //插入广告数据
            for (int i = addNum; i < adEntity.getAdIndexPosition().length; i++) {
                if (adEntity.getAds().size() > i) {
                    AdEntity.Ad ad = adEntity.getAds().get(i);
                    TopicEntity topicEntity = new TopicEntity();
                    topicEntity.setAd(ad);
                    topicEntity.setViewType(TopicListAdapter.VIEW_TYPE_AD);//viewtype为1则是广告位
                    int index = adEntity.getAdIndexPosition()[i] - 1;
                    //插入位置需要加上前面已插入的广告位数量
                    if (index < 0) {
                        index = 0;
                    }
                    index += addNum;
                    //判断是不是超过总长了
                    if (index < topicEntityArrayList.size()) {
                        topicEntityArrayList.add(index, topicEntity);
                    }
                    addNum++;
                }
            }
        }
    }
    //从小到大，对广告位置重新排序
    private void order(int[] arr, ArrayList<AdEntity.Ad> ads) {
        // Exchange sort of the positions in ascending order. Each swap also swaps the ads at the
        // same indices when both exist, keeping each ad paired with its position. For example,
        // positions {8,3} with ads [A,B] become {3,8} with [B,A].
        for (int i = 0; i < arr.length; i++) {
            for (int j = i+1; j < arr.length; j++) {
                if (arr[i] > arr[j]) {
                    int temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;

                    if(i<ads.size()&&j<ads.size()){
                        AdEntity.Ad ad =ads.get(i);
                        ads.set(i,ads.get(j));
                        ads.set(j,ad);
                    }
                }
            }
        }
    }
    //获取热门帖子广告数据
    private void getAdstrategy(final int start, final int limit, final boolean isLocal) {
        // Guards against re-entry. The flag is cleared in the success and failure callbacks of
        // getHotPosts, or when it skips a first page, so the ad fetch and the post fetch count as one operation.
        if (getAdstrategyIsLoading) {
            return;
        }
        getAdstrategyIsLoading = true;
        // Cleared first so a failed or null ad response leaves the new page without ads instead of
        // reusing the previous ads.
        adEntity = null;
        MangaApi.getHotPostAd(new MHRCallbackListener<AdstrategyBean>() {
            @Override
            public void onSuccess(AdstrategyBean result) {
                if (result == null) {
                    return;
                }
                adEntity = new AdEntity(result.getHotPostAd());
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String errorCode,  String errorMsg) {
            }

            @Override
            public void onOver() {
                // The post fetch runs from onOver rather than onSuccess, so posts load whatever
                // the ad result was. It passes on the original start, limit and isLocal.
                getHotPosts(start, limit, isLocal);
            }
        });
    }

    /**热门帖子数据*/
    private void getHotPosts(final int start, int limit, final boolean isLocal) {
        // Runs only when the footer is neither pulling nor in error, which keeps a second page
        // request from overlapping one already in flight. The footer gets a bottom margin of
        // space_45 and switches to its pulling state before the request.
        if (mHotPostFootView != null && !mHotPostFootView.isPulling() && !mHotPostFootView.isError()) {
            //提示错误数据或没有数据时底部的边距
            mHotPostFootView.setPadding(0, 0, 0, (int) ManhuarenApplication.getInstance().getResources()
                    .getDimension(R.dimen.space_45));
            mHotPostFootView.showPull();
            MangaApi.getHotPosts(start, limit, new MHRCallbackListener<MyPostsBean>() {
                @Override
                public MyPostsBean onAsyncPreRequest() {
                    if (isLocal) {
                        // The cache key "circlefragment_gethotposts" is also checked by
                        // onScreenEveryVisiable to decide whether to show the offline error view.
                        MyPostsBean cache = (MyPostsBean) ChapterCacheStore.readCacheObject("circlefragment_gethotposts");//获取缓存
                        if (cache != null) {
                            return cache;
                        }
                    }
                    return null;
                }

                @Override
                public void onAsyncPreSuccess(MyPostsBean cache) {
                    if (cache != null && isLocal) {
                        ChapterCacheStore.writeCacheObject(cache, "circlefragment_gethotposts");
                    }
                }

                @Override
                public void onSuccess(MyPostsBean result) {
                    // The ad/post chain is over, so getAdstrategy can run again. This happens
                    // before the null-result check so a null body can't leave the flag stuck.
                    getAdstrategyIsLoading = false;
                    if (mHotPostLv != null) {
                        onRefreshComplete(mHotPostSwipeLayout);
                    }
                    if (result == null) {
                        return;
                    }
                    mRequestErrorView.setVisibility(View.GONE);
                    HotTopicEntity hotTopicEntity = new HotTopicEntity(result);//创建对象，保存result数据
                    if (mHotPostAdapter != null) {
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            if (start == 0) {
                                // The Silently variants defer the redraw. Ad rows are inserted
                                // into the adapter's own list next, and one notifyDataSetChanged
                                // then draws posts and ads together.
                                mHotPostAdapter.replaceSilently(hotTopicEntity.getResult());
                            } else {
                                mHotPostAdapter.appendItemsSilently(hotTopicEntity.getResult());
                            }
                            adInsert(adEntity, (ArrayList<TopicEntity>) mHotPostAdapter.getItems2());
                            mHotPostAdapter.notifyDataSetChanged();

                            if (mHotPostFootView != null) {
                                mHotPostFootView.showNoMore();
                            }
                        } else {
                            if (mHotPostFootView != null) {
                                mHotPostFootView.showError();
                            }
                            // An empty first page clears the list. An empty later page keeps what
                            // was already loaded.
                            if (start == 0) {
                                mHotPostAdapter.clearAll();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mHotPostFootView != null) {
                        mHotPostFootView.showLoading();
                    }
                    if (e != null) {
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mHotPostLv != null) {
                        onRefreshComplete(mHotPostSwipeLayout);
                    }
                    // Clearing the flag here lets the user retry by refreshing after a failed
                    // request.
                    getAdstrategyIsLoading = false;
                }

                @Override
                public void onCustomException(String errorNum, String errorMessage) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                    }
                    if (mHotPostFootView != null) {
                        mHotPostFootView.showLoading();
                    }
                    if (mHotPostLv != null) {
                        onRefreshComplete(mHotPostSwipeLayout);
                    }
                    getAdstrategyIsLoading = false;
                }
            });
        } else {
            if (start != 0) {
                if (mHotPostLv != null) {
                    onRefreshComplete(mHotPostSwipeLayout);
                }
            } else {
                getAdstrategyIsLoading = false;
            }
            return;
        }
    }

    /**点赞*/
    private void getClubLike(final TopicEntity entity, final String postId, final RelativeLayout mPraiseRl) {
        if (StringUtils.isBlank(postId)) {
            return;
        }
        // The praise layout is disabled during the request to block double taps, and every
        // callback turns it back on. A blank postId returns before it is disabled.
        mPraiseRl.setEnabled(false);
        MangaApi.likePost(postId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                // The count is updated on the local entity rather than refetched, then only the
                // visible row is redrawn.
                entity.setAlreadyLiked(true);
                entity.setZanTotal(entity.getZanTotal() + 1);

                updatePost(mHotPostLv, postId, mHotPostAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e != null) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                    }
                }
            }

            @Override
            public void onCustomException(String errorNum,  String errorMsg) {
                mPraiseRl.setEnabled(true);
                if (mRequestErrorView.getVisibility() == View.GONE) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }
    /**取消点赞*/
    private void getClubUnLike(final TopicEntity entity, final String postId, final RelativeLayout mPraiseRl) {
        if (StringUtils.isBlank(postId)){
            return;
        }
        mPraiseRl.setEnabled(false);
        MangaApi.unlikePost(postId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                mPraiseRl.setEnabled(true);
                if (result == null) {
                    return;
                }
                // Mirrors the like path: the flag is cleared and the count goes down by one, then
                // the row is redrawn.
                entity.setAlreadyLiked(false);
                entity.setZanTotal(entity.getZanTotal() - 1);

                updatePost(mHotPostLv, postId, mHotPostAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorNum,  String errorMsg) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }
    /**热门圈子*/
    private void getHotClubs(final int start, int limit, final boolean isLocal, final boolean isShowProgress) {
        // The && conditions bind before ||, so a first-page request (start 0) always runs, even
        // while a page is loading, and any later page needs an idle footer. For example, start 0
        // proceeds whatever the footer state is, and start 20 is skipped while isPulling() is
        // true. The footer is hidden for the first page and shown for later pages.
        if (mHotCircleFootView != null && !mHotCircleFootView.isPulling() && !mHotCircleFootView.isError() || start == 0) {
            //提示错误数据或没有数据时底部的边距
            mHotCircleFootView.setPadding(0, 0, 0, (int) ManhuarenApplication.getInstance().getResources()
                    .getDimension(R.dimen.space_45));
            mHotCircleFootView.showPull();
            if (start<= 0) {
                mHotCircleFootView.setVisibility(View.GONE);
            } else {
                mHotCircleFootView.setVisibility(View.VISIBLE);
            }

            MangaApi.getHotClubs(start, limit, new MHRCallbackListener<GetHotClubBean>() {
                @Override
                public GetHotClubBean onAsyncPreRequest() {
                    if (isLocal) {
                        // Cache entry "circlefragment_gethotcircles", which onScreenEveryVisiable
                        // also checks.
                        GetHotClubBean cache = (GetHotClubBean) ChapterCacheStore.readCacheObject("circlefragment_gethotcircles");
                        if (cache != null) {
                            return cache;
                        }
                    }
                    return null;
                }

                @Override
                public void onPreExecute() {
                    // The blocking progress dialog is shown only for a first page requested with
                    // isShowProgress, and only when the error view is hidden.
                    if (start<= 0) {
                        if (isShowProgress && mRequestErrorView.getVisibility() == View.GONE) {
                            getAty().showCircularProgress();
                        }
                    }
                }

                @Override
                public void onAsyncPreSuccess(GetHotClubBean cache) {
                    if (cache != null && isLocal) {
                        ChapterCacheStore.writeCacheObject(cache, "circlefragment_gethotcircles");
                    }
                }

                @Override
                public void onSuccess(GetHotClubBean result) {
                    getAty().dismissCircularProgress();
                    if (mHotCircleLv != null) {
                        onRefreshComplete(mHotCircleSwipeLayout);
                    }
                    if (result != null) {
                        mRequestErrorView.setVisibility(View.GONE);

                        GetClubInfoEntity getClubInfoEntity = new GetClubInfoEntity(result);
                        if (getClubInfoEntity.getClubInfoEntityList() != null && getClubInfoEntity.getClubInfoEntityList().size() > 0) {
                            // start 0 replaces the list, and any other start appends the new
                            // clubs.
                            if (start == 0) {
                                mHotCircleAdapter.replaceAll(getClubInfoEntity.getClubInfoEntityList());
                            } else {
                                mHotCircleAdapter.addAll(getClubInfoEntity.getClubInfoEntityList());
                            }

                            if (mHotCircleFootView != null) {
                                mHotCircleFootView.showNoMore();
                            }
                        } else {
                            if (mHotCircleFootView != null) {
                                // An empty page shows the footer in its error state, and it is
                                // made visible even on the first page where it was hidden.
                                mHotCircleFootView.showError();
                                mHotCircleFootView.setVisibility(View.VISIBLE);
                            }
                            if (start == 0) {
                                mHotCircleAdapter.clearAll();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mHotCircleFootView != null) {
                        mHotCircleFootView.showLoading();
                    }
                    if (e != null) {
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mHotCircleLv != null) {
                        onRefreshComplete(mHotCircleSwipeLayout);
                    }
                    getAty().dismissCircularProgress();
                }

                @Override
                public void onCustomException(String errorNum, String errorMessage) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                    }
                    if (mHotCircleFootView != null) {
                        mHotCircleFootView.showLoading();
                    }
                    if (mHotCircleLv != null) {
                        onRefreshComplete(mHotCircleSwipeLayout);
                    }
                    getAty().dismissCircularProgress();
                }
            });
        } else {
            if (mHotCircleLv != null) {
                onRefreshComplete(mHotCircleSwipeLayout);
            }
        }
    }
    /**已添加圈子*/
    private void getFavoriteClubs(String ids,final String lastTime,final boolean isLoad) {
        // Guards only on isPulling, unlike the other loaders, so an error footer doesn't block
        // this request. Note the argument order: the API takes lastTime first and ids second.
        if (mCircleAddendFootView != null && !mCircleAddendFootView.isPulling() ) {
            mCircleAddendFootView.setPadding(0, 0, 0, (int) ManhuarenApplication.getInstance().getResources()
                    .getDimension(R.dimen.space_45));
            mCircleAddendFootView.showPull();

            MangaApi.getFavoriteClubs(lastTime,ids, new MHRCallbackListener<GetAddedClubBean>() {
                @Override
                public void onSuccess(GetAddedClubBean result) {
                    if (mAddedCircleLv != null) {
                        onRefreshComplete(mAddCircleSwipeLayout);
                    }
                    if (mCircleAddendFootView != null) {
                        mCircleAddendFootView.setPadding(0, 0, 0, (int) ManhuarenApplication.getInstance().getResources()
                                .getDimension(R.dimen.space_45));
                    }
                    if (result != null) {
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            GetClubInfoEntity getClubInfoEntity = new GetClubInfoEntity(result);
                            // A blank lastTime marks a first-page request, whose result replaces
                            // the list. With a cursor, results are appended.
                            if (StringUtils.isBlank(lastTime)){
                                mCircleAddendAdapter.replaceAll(getClubInfoEntity.getAddedClubInfoEntityList());
                            }else{
                                mCircleAddendAdapter.addAll(getClubInfoEntity.getAddedClubInfoEntityList());
                            }
                            if (mCircleAddendFootView != null) {
                                mCircleAddendFootView.showNoMore();
                            }
                        } else {
                            if (mCircleAddendFootView != null) {
                                mCircleAddendFootView.showError();
                            }

                            if (StringUtils.isBlank(lastTime)){
                                mCircleAddendAdapter.clearAll();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mCircleAddendFootView != null) {
                        mCircleAddendFootView.showLoading();
                    }
                    if (e != null) {
                        if (mRequestErrorView.getVisibility() == View.GONE) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }
                    if (mAddedCircleLv != null) {
                        onRefreshComplete(mAddCircleSwipeLayout);
                    }
                }

                @Override
                public void onCustomException(String errorNum,  String errorMsg) {
                    if (mRequestErrorView.getVisibility() == View.GONE) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                    }
                    if (mCircleAddendFootView != null) {
                        mCircleAddendFootView.showLoading();
                    }
                    if (mAddedCircleLv != null) {
                        onRefreshComplete(mAddCircleSwipeLayout);
                    }
                }

                @Override
                public void onOver() {
                    // Runs after every response to choose what the page shows: the login prompt
                    // when logged out, the not-added image (not clickable) when logged in with no
                    // circles, otherwise the list.
                    if (UserSession.getLoginUserId() == -1) {
                        mLoginPromptRl.setVisibility(View.VISIBLE);
                        mLoginPromptIv.setImageResource(R.mipmap.icon_login_prompt);
                        mLoginPromptIv.setOnClickListener(getOnClickListener());
                        mAddedCircleLv.setVisibility(View.GONE);
                    } else {
                        if (mCircleAddendAdapter != null) {
                            if (mCircleAddendAdapter.getItems2().size() < 1) {
                                mLoginPromptRl.setVisibility(View.VISIBLE);
                                mLoginPromptIv.setImageResource(R.mipmap.icon_circle_not_added);
                                mLoginPromptIv.setOnClickListener(null);
                                mAddedCircleLv.setVisibility(View.GONE);
                            } else {
                                mAddedCircleLv.setVisibility(View.VISIBLE);
                                mLoginPromptRl.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } else {
            if (mAddedCircleLv != null) {
                onRefreshComplete(mAddCircleSwipeLayout);
            }
        }
    }

    /**
     * Builds the paging id list: the ids of the trailing items whose join time equals the last
     * item's, each wrapped in quotes and formatted by ArrayList.toString. Example: items x(t1),
     * y(t2), z(t2). The loop takes z, finds y has the same time (compareDateTimes returns 0), adds
     * it, and stops at index 0, giving ["z", "y"] in that text form. Index 0 is included only when
     * it is the sole item. An empty adapter yields "[]".
     */
    private String getLastId(ClubAdapter adapter) {
        String lastJoinTime = "";
        ArrayList<String> list = new ArrayList<>();
        if (adapter.getItems2().size()==1){
            list.add("\"" + adapter.getItem(0).getId() + "\"");
        }
        for (int i = adapter.getItems2().size() - 1; i > 0; i--) {
            if(StringUtils.isBlank(lastJoinTime)) {
                lastJoinTime = adapter.getItem(i).getJoinTime() ;
                list.add("\"" + adapter.getItem(i).getId() + "\"");
            } else {
                if(DateUtils2.compareDateTimes(lastJoinTime, adapter.getItem(i).getJoinTime()) == 0) {
                    list.add("\"" + adapter.getItem(i).getId() + "\"");
                } else {
                    return list.toString();
                }
            }
        }
        return list.toString();
    }

    /**
     * Full first load. Pages are always built in logged-in form here, then the banner, hot clubs
     * (cached, with progress), the ad/post chain (cached) and the first page of joined circles are
     * requested.
     */
    private void initData() {
        initCircles(true);
        getCircleBanner(1);
        getHotClubs(0, 0, true,true);
        getAdstrategy(0,0,true);
        getFavoriteClubs("", "", true);
    }
    /**
     * Returns a new listener each call, and it dispatches on the clicked view's id. The search
     * icon, the login prompt and the retry button all share this code. Retry reruns initData,
     * rebuilding every page.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_right:
                        Intent intent = new Intent(view.getContext(), NewSearchActivity.class);
                        intent.putExtra("searchType", 1);
                        startActivity(intent);

                        AnalyticsEvents.trackCircleSearchButton(getAty());
                        break;
                    case R.id.iv_login_prompt:
                        Intent intentLogin = new Intent(getAty(), LoginActivity.class);
                        // Login is started for a result. onActivityResult reacts only to result
                        // code 302 and does not check requestCode.
                        startActivityForResult(intentLogin, 0);
                        AnalyticsEvents.trackCircleLoginButton(getAty());
                        break;
                    case R.id.btn_again_request:
                        initData();
                        break;
                }
            }
        };
    }
    /**
     * Posts to the UI thread so network callbacks can stop the spinner without knowing which
     * thread they run on.
     */
    private void onRefreshComplete(final SwipeRefreshLayout refreshView) {
        getAty().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshView.setRefreshing(false);
            }
        });
    }

    /**
     * Caches the host activity on first use. The cast assumes the fragment is hosted by
     * HomeActivity.
     */
    private HomeActivity getAty() {
        if (mActivity == null) {
            mActivity = (HomeActivity) getActivity();
        }
        return mActivity;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On result code 302, pages are rebuilt in logged-in form and the banner, posts and hot
        // circles reload from the network without the cache.
        if (resultCode == 302) {
            initCircles(true);
            getCircleBanner(1);
            getAdstrategy(0,0,false);
            getHotClubs(0, 0, false,true);

            if (mCircleAddendAdapter!=null&&mCircleAddendAdapter.getCount()>0&&!StringUtils.isBlank(StringUtils.toNonNullString(mCircleAddendAdapter.getItem(mCircleAddendAdapter.getCount() - 1).getJoinTime())))
            getFavoriteClubs(getLastId(mCircleAddendAdapter), mCircleAddendAdapter.getItem(mCircleAddendAdapter.getCount() - 1).getJoinTime(), false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example when onScreenFirstVisiable never ran. That exception is
        // swallowed here.
        try {
            if (initUserBroadcast != null) {
                getAty().unregisterReceiver(initUserBroadcast);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is paused. onResume and onScreenEveryVisiable
        // restart it.
        if (mHomeAdsView!=null) {
            mHomeAdsView.stopAutoScroll();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the joined circles reload only while page 2 is selected. When logged
        // out, the joined list is swapped for the login prompt, but only if an adapter was built
        // for it.
        if (UserSession.getLoginUserId() != -1) {
            if (mCircleView.getCurSelect() == 2) {
                getFavoriteClubs("", "", true);
            }
        } else {
            if (mCircleAddendAdapter != null) {
                mLoginPromptRl.setVisibility(View.VISIBLE);
                mLoginPromptIv.setImageResource(R.mipmap.icon_login_prompt);
                mLoginPromptIv.setOnClickListener(getOnClickListener());
                mAddedCircleLv.setVisibility(View.GONE);
            }
        }

        if (!isHide() && mHomeAdsView != null) {
            mHomeAdsView.startAutoScroll(0);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frg_circle;
    }

    //<editor-fold desc="Fragment的生命周期" >

    @Override
    public void onScreenEveryVisiable() {
        super.onScreenEveryVisiable();
        getAty().dismissCircularProgress();
        // The error view appears only when the network is unavailable and neither the hot-posts
        // nor the hot-circles cache entry exists. With either cache present, cached content can
        // still fill the lists.
        if (!AppUtils.isNetworkAvailable(getAty()) && ChapterCacheStore.readCacheObject("circlefragment_gethotposts") == null
                && ChapterCacheStore.readCacheObject("circlefragment_gethotcircles") == null) {
            mRequestErrorView.setVisibility(View.VISIBLE);
        }

        // Both adapters null means the pages have never been built, so this first visit loads
        // everything. Later visits only redraw the existing lists.
        if (mHotPostAdapter == null && mHotCircleAdapter == null) {
            //初始化数据
            initData();
        } else {
            if (mHotPostAdapter != null) {
                mHotPostAdapter.notifyDataSetChanged();
            }
            if (mHotCircleAdapter != null) {
                mHotCircleAdapter.notifyDataSetChanged();
            }
            if (mCircleAddendAdapter != null) {
                mCircleAddendAdapter.notifyDataSetChanged();
            }
        }
        if (!isHide() && mHomeAdsView != null) {
            mHomeAdsView.startAutoScroll(0);
        }
    }

    @Override
    public boolean onScreenFirstVisiable() {
        // The receiver is registered only when super returns false. This method returns false on
        // both paths.
        if (super.onScreenFirstVisiable()) {
            return false;
        } else {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.soltetia.cartoon.fragments.SelfFragment");
            getAty().registerReceiver(initUserBroadcast,intentFilter);

            return false;
        }
    }

    @Override
    public void onScreenHide(boolean hide) {
        super.onScreenHide(hide);
        // Only hiding is handled here. Auto-scroll restarts in onResume and onScreenEveryVisiable.
        if (hide) {
            if (mHomeAdsView != null) {
                mHomeAdsView.stopAutoScroll();
            }
        }
    }

    //</editor-fold>
}
