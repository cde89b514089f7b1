/*
 * Plays a vertically swiped feed of short videos, fetched ten per page from the server, with
 * danmaku comments, likes and a skippable launch mode. initView builds one shared VideoView and a
 * pager, and startPlay moves that player into whichever attached page is selected, asks the cache
 * manager to prefetch the current and next URLs and plays the cache-mapped URL. addData appends
 * server pages to both mVideoList and the adapter, and loadMore derives the next request from the
 * last loaded item. Danmaku are queried minute by minute through videoProgressListener, while
 * likes, sends and the barrage switch arrive from the adapter's item listener. Launch mode (type
 * 0) shows a countdown that ends in skipVideoPlay and sends back navigation to HomeActivity.
 */
package com.soltetia.cartoon.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.request.ThumbSendBean;
import com.soltetia.cartoon.bean.video.BarrageConditionBean;
import com.soltetia.cartoon.bean.video.BarrageSendBean;
import com.soltetia.cartoon.bean.video.CacheVideoBean;
import com.soltetia.cartoon.bean.video.VideoBean;
import com.soltetia.cartoon.bean.video.VideoConditionBean;
import com.soltetia.cartoon.bean.video.VideoLaunchBean;
import com.soltetia.cartoon.cache.VideoCacheManager;
import com.soltetia.cartoon.cache.log.DebugLog;
import com.soltetia.cartoon.cache.log.VideoPlayerUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.xfad.NetworkUtil;
import com.soltetia.cartoon.video.adapter.Tiktok2Adapter;
import com.soltetia.cartoon.video.bean.VideoSettingsBean;
import com.soltetia.cartoon.video.component.MyDanmakuView;
import com.soltetia.cartoon.video.component.VideoProgressControlView;
import com.soltetia.cartoon.video.controller.TikTokController;
import com.soltetia.cartoon.video.widget.VerticalViewPager;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 视屏播放
 */
public class VideoPlayActivity extends BaseVideoActivity {
    private static final int HANDLER_ADD_VIDEO_CACHE = 1;
    /**
     * Passed with each URL list to VideoCacheManager.cacheUrlList in sendAddCache.
     */
    protected static final int HANDLER_ADD_VIDEO_CACHE_TIMEOUT = 105;

    private VerticalViewPager mViewPager;

    private TikTokController mController;
    private Tiktok2Adapter mTiktok2Adapter;

    /**
     * Every item appended by addData, in load order; loadMore reads its size and last element to
     * pick the next page, and clears it when the server total is reached.
     */
    private List<CacheVideoBean> mVideoList = new ArrayList<>();

    /**
     * Adapter position of the page that startPlay last attached the player to; onPageSelected
     * ignores a selection equal to it.
     */
    private int mCurPos;

    /**
     * 视频宽度
     */
    private int mWidth;

    /**
     * 视频高度
     */
    private int mHeight;
    /**
     * Type 0 is launch mode; types 0 and 3 also pick the entry event reported in addPlusVideo.
     */
    private int mFormType;//视频页面来源
    private RefreshLayout refreshLayout;
    /**
     * Item of the playing page, set only by startPlay; barrage queries and sends use it, and null
     * means nothing has played yet.
     */
    private CacheVideoBean mCurrentTiktokBean;
    private boolean mBarrageSwitchOpen;//是否可以弹幕
    private TranslateAnimation translateAnimation;
    private VideoCacheManager m3u8CacheConfig;

    /**
     * Opens in launch mode (type 0) with the bean that initView reads for the skip seconds and the
     * starting video id, then reports the launch-show event.
     */
    public static void intoActivity(Context context, VideoLaunchBean launchBean) {
        intoActivity(context, 0, launchBean);
        AdEventTracker.reportDefaultPlusVideoEvent(context, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_LAUNCH_SHOW);
    }

    /**
     * Start and end in ms of the playback window whose danmaku postBarrageSearchByCondition
     * requests; the defaults cover the first minute, 0 to 60000.
     */
    private long startVideoTimestamp = 0;
    private long endVideoTimestamp = 60000L;
    /**
     * Last whole minute that triggered a query; -1 means none, so any positive minute triggers
     * one.
     */
    private int currentMinuteInteger = -1;
    private long mTimeSendBarrage = 0;//上次发送弹幕时间戳
    private boolean barrageForceOpen = false;//弹幕是否默认打开
    private MyDanmakuView mMyDanmakuView;
    private int mDanMuViewHeight = 0;//显示弹幕区域的高度
    /**
     * Compared in loadMore to decide whether paging continues for the same author type; -1 before
     * the first load more.
     */
    private int mAuthorType = -1;//上次加载的作者类型
    /**
     * Opens without a launch bean; the type becomes mFormType in initView.
     */
    public static void intoActivity(Context context, int type) {
        intoActivity(context, type, null);
    }

    /**
     * Does nothing for a null context; the bean extra is only put when a bean is given.
     */
    private static void intoActivity(Context context, int type, VideoLaunchBean launchBean) {
        if (context == null)
            return;
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("int_video_type", type);
        if (launchBean != null) {
            intent.putExtra("obj_launch_bean", launchBean);
        }
        context.startActivity(intent);
    }

    /**
     * Set back to true on every pager scroll and cleared once the playing-state callback has
     * queried danmaku, so each page gets one initial, clearing query.
     */
    private boolean mFirstLoadBarrage = true;//是否第一次加载弹幕弹幕

    /**
     * Receives playback progress from the progress component added in initVideoView and moves the
     * danmaku query window minute by minute.
     */
    private VideoProgressControlView.OnVideoProgressListener videoProgressListener = new VideoProgressControlView.OnVideoProgressListener() {
        @Override
        public void onProgress(int duration, int position) {
            // A zero duration resets the window to the first minute and forgets the last queried
            // minute, so the next positive minute queries again.
            if (duration == 0) {
                startVideoTimestamp = 0;
                endVideoTimestamp = 60000L;
                currentMinuteInteger = -1;
            }
            // Queries happen once per new minute and never for minute 0, whose window is the
            // default; e.g. position 125000 gives minute 2 and the window 120000 to 180000, and
            // the query runs in drag mode so danmaku already shown are kept.
            int currentMinute = position / 60000;
            if (currentMinute == currentMinuteInteger || !StringUtils.isNumeric(currentMinute) || currentMinute <= 0) {
                return;
            }
            startVideoTimestamp = currentMinute * 60000;
            endVideoTimestamp = (currentMinute + 1) * 60000;
            if (mCurrentTiktokBean != null) {
                postBarrageSearchByCondition(mCurrentTiktokBean, true);
            }
            // Recorded after the query so later ticks within the same minute return early.
            currentMinuteInteger = currentMinute;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        // The status bar becomes transparent with its top inset removed, so the title gap below is
        // grown by the status bar height to keep the title clear of it.
        setStatusBarTransparent();
        RelativeLayout mTitleGap = findViewById(R.id.rl_title_gap);
        mTitleGap.setBackgroundColor(getResources().getColor(R.color.color_transparency));
        ViewGroup.LayoutParams params = mTitleGap.getLayoutParams();
        params.height += ScreenUtils.getStatusBarHeight(this);
        RelativeLayout mRlTitle = findViewById(R.id.rl_title);
        mRlTitle.setBackgroundColor(getResources().getColor(R.color.color_transparency));
        findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
        ImageView leftIv = findViewById(R.id.iv_left);
        leftIv.setImageResource(R.mipmap.video_back);

        mMyDanmakuView = findViewById(R.id.danmakuView);
        Intent intent = getIntent();
        int launchVideoId = 0;
        // Type 0 is launch mode: back arrow hidden, countdown shown and the launch bean read
        // below.
        mFormType = intent.getIntExtra("int_video_type", 0);//视频来源 0代表首次启动视频
        int mAuthorId = intent.getIntExtra("int_author_id", -1);
        leftIv.setVisibility(mFormType == 0 ? View.GONE : View.VISIBLE);
        leftIv.setOnClickListener(v -> goBack());

        // Screens up to 1080 px wide let the player wrap its content, wider ones get a fixed 1080
        // px width. The height is 1.7 times half the screen height, halved with integer division
        // first: 2400 gives 1200 and then 2040.
        mWidth = (ScreenUtils.getScreenWidth() <= 1080) ? FrameLayout.LayoutParams.WRAP_CONTENT : 1080;
        mHeight = (int) ((ScreenUtils.getScreenHeight() / 2) * 1.7);

        TextView mSkipTv = findViewById(R.id.tv_skip);
        ImageView imgInto = findViewById(R.id.img_into);
        // The cache manager is initialized before the player and pager because the adapter
        // receives it in initViewPager and startPlay maps URLs through it.
        m3u8CacheConfig = new VideoCacheManager(this);
        m3u8CacheConfig.init();
        initVideoView(mSkipTv);
        initViewPager(mFormType);
        addPlusVideo(mFormType);
        if (mFormType == 0) {
            mSkipTv.setVisibility(View.VISIBLE);
            imgInto.setVisibility(View.VISIBLE);
            DrawableUtils.setFillRoundBackground(mSkipTv, getResources().getColor(R.color.color_black_8f), ScreenUtils.dpToPx(16));
            // In launch mode the bean supplies the countdown length and the video id that the
            // first query in initRefresh asks for.
            VideoLaunchBean launchBean = (VideoLaunchBean) intent.getSerializableExtra("obj_launch_bean");
            int launchVideoSkipSeconds = launchBean.getLaunchVideoSkipSeconds();
            launchVideoId = launchBean.getLaunchVideoId();
            startCountDown(launchVideoSkipSeconds, leftIv, mSkipTv, imgInto);
            imgInto.setOnClickListener(v -> skipVideoPlay(leftIv, mSkipTv, imgInto));
            // The skip text leaves the feed for the home screen, while the arrow image only ends
            // the countdown state through skipVideoPlay and stays in the feed.
            mSkipTv.setOnClickListener(v -> {
                Intent tempIntent = new Intent(VideoPlayActivity.this, HomeActivity.class);
                tempIntent.putExtra("str_fromType", 1);
                startActivity(tempIntent);
                finish();
            });
        } else {
            mSkipTv.setVisibility(View.GONE);
            imgInto.setVisibility(View.GONE);
            // Outside launch mode the first-use guide shows straight away instead of after
            // skipping.
            firstGlide();
        }

        // Barrage visibility preference, default on; barrageForceOpen from videoSettings overrides
        // it whenever pages change or data arrives.
        mBarrageSwitchOpen = UserSettings.getFlag("is_video_barrage_open_config", true);
        videoSettings();
        // Runs last so the first query starts only after the pager, adapter and player exist.
        initRefresh(mAuthorId, launchVideoId);
    }

    /**
     * Only types 0 and 3 report an entry event; any other type reports nothing.
     */
    private void addPlusVideo(int mFormType) {
        switch (mFormType) {
            case 0:
                AdEventTracker.reportDefaultPlusVideoEvent(this, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_LAUNCH);
                break;

            case 3:
                AdEventTracker.reportDefaultPlusVideoEvent(this, AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_INDEX);
                break;
        }
    }

    private void initViewPager(int mFormType) {
        mViewPager = findViewById(R.id.vvp);
        // The adapter is built with the form type and given the cache manager; its item callbacks
        // below route likes, danmaku sends and the barrage switch back into this activity.
        mTiktok2Adapter = new Tiktok2Adapter(mFormType);
        mTiktok2Adapter.setM3u8CacheConfig(m3u8CacheConfig);
        mTiktok2Adapter.setItemClickListener(new Tiktok2Adapter.OnItemActionListener() {

            @Override
            public void onPraiseClick(int position, CacheVideoBean tiktokBean) {
                //点赞
                postThumbSend(position, tiktokBean);
            }

            // Blank input only closes the input row. Sends are limited to one per 15000 ms from
            // the last accepted send: a second send 10000 ms later is rejected, its text cleared
            // and a toast shown, without moving the timestamp. The timestamp is set before the
            // request, so a failed request still starts the wait.
            @Override
            public void onSendBarrage(TextView mMakeComplaintsAboutTv, RelativeLayout mSendBarrageLayoutRl, EditText mSendBarrageEt, String editStr) {
                //发送弹幕
                if (StringUtils.isBlank(editStr)) {
                    mMakeComplaintsAboutTv.setVisibility(View.VISIBLE);
                    mSendBarrageLayoutRl.setVisibility(View.GONE);
                    return;
                }

                long nowTime = System.currentTimeMillis();
                if ((nowTime - mTimeSendBarrage) <= 15000L) {
                    mMakeComplaintsAboutTv.setVisibility(View.VISIBLE);
                    mSendBarrageLayoutRl.setVisibility(View.GONE);
                    mSendBarrageEt.setText("");
                    Toast.makeText(VideoPlayActivity.this, getResources().getString(R.string.your_barrage_is_going_too_fast), Toast.LENGTH_SHORT).show();
                    return;
                }
                mTimeSendBarrage = nowTime;
                if (mCurrentTiktokBean != null) {
                    postBarrageSend(mCurrentTiktokBean, mMakeComplaintsAboutTv, mSendBarrageLayoutRl, mSendBarrageEt, editStr);
                }
            }

            // Double tap only ever adds a like; removing one goes through the praise button, whose
            // postThumbSend path toggles.
            @Override
            public void onDoubleClickPraise(int mPosition, CacheVideoBean tiktokBean) {
                //双击图片点赞
                if (!tiktokBean.getThumbed()) {
                    postThumbSend(mPosition, tiktokBean);
                }
            }

            // Flips and persists the preference, then applies it to the danmaku view and to the
            // icon of every attached page.
            @Override
            public void onBarrageSwitch() {
                //切换弹幕状态
                if (mViewPager != null) {
                    mBarrageSwitchOpen = !mBarrageSwitchOpen;
                    UserSettings.putFlag("is_video_barrage_open_config", mBarrageSwitchOpen);
                    setDanMuStatus(mBarrageSwitchOpen);
                }
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Page that was current when the latest drag began, compared against in
            // onPageScrolled.
            private int startItem;
            private boolean isScrollingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                DebugLog.error("PageChangeListener mCurPos = " + mCurPos + " state " + state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    startItem = mViewPager.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Any scroll rearms the initial danmaku query so the next page reaching playing
                // state 3 loads and clears its danmaku.
                mFirstLoadBarrage = true;
                if (position == startItem) {
                    return;
                }
                DebugLog.debug("PageChangeListener onPageScrolled position: " + position + " mCurPos " + mCurPos);
                isScrollingBackward = position < startItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) {
                    return;
                }

                DebugLog.debug("PageChangeListener onPageSelected position: " + position + " mCurPos " + mCurPos);

                // startPlay attaches the player only if the selected page's view is already a
                // child of the pager.
                startPlay(position);
                int count = mTiktok2Adapter.getCount();
                // preloadIndex is three from the end. With 10 items, reaching 9 (lastIndex)
                // enables pull-to-load and reaching 7 preloads. With 3 or fewer items preloadIndex is not
                // positive, so only the pull at the end loads more.
                int lastIndex = count - 1;
                int preloadIndex = lastIndex - 2;
                if (position == lastIndex) {
                    refreshLayout.setEnableLoadMore(true);
                } else if (preloadIndex > 0 && position == preloadIndex) {
                    loadMore();
                }
                // A forced-open setting from the server wins over the user's switch on each page
                // change, and the icons of newly attached pages are refreshed.
                if (barrageForceOpen) {
                    setDanMuStatus(true);
                } else {
                    setDanMuStatus(mBarrageSwitchOpen);
                }
            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Picks the next request from the last loaded item, which carries the server total, rule id
     * and author. E.g. 20 loaded of a total of 50 with an unchanged author type gives page 3; 50
     * of 50 clears mVideoList and asks for page 1 again, so the feed starts over. An author id of
     * 0 is sent as -1.
     */
    private void loadMore() {
        int count = mVideoList.size();
        CacheVideoBean cacheVideoBean = mVideoList.get(count - 1);
        int total = cacheVideoBean.getTotal();
        int ruleId = cacheVideoBean.getRuleId();
        long authorId = cacheVideoBean.getAuthorId();
        int authorType = cacheVideoBean.getAuthorType();
        if (count >= total) {
            mVideoList.clear();
            long tempAuthorId = authorId==0?-1:authorId;
            addData(tempAuthorId, authorType, 1, 0, ruleId);
        } else {
            // Paging continues in launch mode, without an author, or when the author type matches
            // the previous load; a changed author type restarts at page 1. The page size of 10
            // matches addData, so 20 items means page 3.
            boolean isLoadCurrentAuthor = mFormType == 0 || authorId <= 0 || mAuthorType == authorType;
            int page = 1;
            if (isLoadCurrentAuthor){
                page = (count / 10) + 1;
            }
            long tempAuthorId = authorId==0?-1:authorId;
            addData(tempAuthorId, authorType, page, 0, ruleId);
        }
        // Remembered for the next call's author-type comparison.
        mAuthorType = authorType;
    }

    /**
     * The first request uses the intent's author id (default -1), author type -1, page 1, the
     * launch video id (0 outside launch mode) and rule id -1. It is issued before refreshLayout is
     * found, which is why the callbacks check it for null.
     */
    private void initRefresh(long authorId, int videoId) {
        addData(authorId, -1, 1, videoId, -1);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> loadMore());
    }

    /**
     * One VideoView serves all pages; startPlay detaches and reattaches it, so the controller and
     * progress component set up here persist across videos.
     */
    private void initVideoView(TextView mSkipTv) {
        mVideoView = new VideoView<>(this);
        mVideoView.setScreenScaleType(3);
        mController = new TikTokController(this);
        VideoProgressControlView videoProgressControlView = new VideoProgressControlView(this);
        videoProgressControlView.setOnVideoProgressListener(videoProgressListener);
        mController.addControlComponent(videoProgressControlView);
        mVideoView.setVideoController(mController);
        mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // State 5 restarts the same video so each clip loops; state 3 with the countdown
                // hidden triggers the one-time danmaku query for the page, while during the
                // countdown skipVideoPlay issues it instead. The danmaku view is told every state.
                if (playState == 5) {
                    //视频自动循环播放
                    mVideoView.replay(true);
                } else if (playState == 3 && mCurrentTiktokBean != null && mSkipTv.getVisibility() == View.GONE && mFirstLoadBarrage) {
                    postBarrageSearchByCondition(mCurrentTiktokBean, false);
                    mFirstLoadBarrage = false;
                }
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.setDanmaStatus(playState);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cache manager, the danmaku view and the guide animation; the danmaku field
        // is nulled so later network callbacks skip their guarded danmaku work.
        m3u8CacheConfig.release();
        if (mMyDanmakuView != null) {
            mMyDanmakuView.release();
            mMyDanmakuView = null;
        }
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }

    /**
     * Requests one page of 10 videos and wraps each result, together with the response's shared
     * value, into an item appended to mVideoList and the adapter. Every outcome disables
     * pull-to-load and ends a pending load, so onPageSelected re-enables it only when the user
     * reaches the last page. A null or empty result changes nothing else.
     */
    public void addData(long authorId, int authorType, int pageIndex, int videoId, int ruleId) {
        MangaApi.searchVideoByCondition(authorId, authorType, pageIndex, 10, videoId, ruleId, new MHRCallbackListener<VideoConditionBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                }
                AppLogger.error("errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                }
                AppLogger.error("errorCode " + result.getErrorCode() + " errorMessage " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(VideoConditionBean result) {
                super.onSuccess(result);
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                }
                if (result == null) {
                    return;
                }
                List<VideoBean> key = result.getKey();
                if (StringUtils.isListEmpty(key)) {
                    return;
                }

                if (mTiktok2Adapter == null) {
                    return;
                }
                List<CacheVideoBean> tikTokBean = new ArrayList<>();
                for (int i = 0; i < key.size(); i++) {
                    CacheVideoBean tikTokBeanChild = new CacheVideoBean(key.get(i), result.getValue());
                    tikTokBean.add(tikTokBeanChild);
                    mVideoList.add(tikTokBeanChild);
                }
                // Measured before the append so only the very first page triggers startPlay(0).
                boolean isFirstData = mTiktok2Adapter.getCount() == 0;
                mTiktok2Adapter.addVideoData(tikTokBean);
                // Playback starts at position 0 only for the first data, and only if that page is
                // attached. Otherwise startPlay finds no matching holder and changes nothing, and
                // appending a later page does not interrupt the current video.
                if (isFirstData) {
                    startPlay(0);
                }
                // Pages bound by the append get their barrage icon set to match.
                if (barrageForceOpen) {
                    setDanMuStatus(true);
                } else {
                    setDanMuStatus(mBarrageSwitchOpen);
                }
            }
        });
    }

    /**
     * Builds the like request from the session user, the video id and the server clock. The event
     * type is read before any toggle, 2 when already liked and 1 otherwise, so the request
     * describes the change about to happen.
     */
    private ThumbSendBean convertThumb(CacheVideoBean sourceBean) {
        if (sourceBean == null) {
            return null;
        }
        ThumbSendBean presumeBarrageBean = new ThumbSendBean();
        presumeBarrageBean.setUserId(UserSession.getUserIdFromSession());
        presumeBarrageBean.setVideoId(sourceBean.getId());
        presumeBarrageBean.setTimestamp(ServerTimeSync.getServerMillisWithZone());
        if (sourceBean.getThumbed()) {
            presumeBarrageBean.setEventType(2);
        } else {
            presumeBarrageBean.setEventType(1);
        }
        return presumeBarrageBean;
    }

    /**
     * Requests danmaku for the current start-to-end window. With isDrag false, as for a page's
     * first query, the danmaku view is cleared first; minute queries pass true and add to what is
     * shown. An empty result returns before clearing, so old danmaku remain.
     */
    public void postBarrageSearchByCondition(CacheVideoBean sourceBean, boolean isDrag) {
        long videoId = sourceBean.getId();
        MangaApi.searchBarrageByCondition(UserSession.getUserIdFromSession(), videoId, startVideoTimestamp, endVideoTimestamp, new MHRCallbackListener<List<BarrageConditionBean>>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.error("PageChangeListener errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.error("PageChangeListener errorCode " + result.getErrorCode() + " errorMessage " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(List<BarrageConditionBean> result) {
                super.onSuccess(result);

                if (result == null || result.size() <= 0) {
                    return;
                }
                if (!isDrag) {
                    if (mMyDanmakuView != null) {
                        mMyDanmakuView.clearDanmakus(true);
                    }
                }
                // Messages are spaced 500 ms apart from the view's current time by their list
                // index: four land at +0, +500, +1000 and +1500 ms, and a blank one leaves its
                // slot empty without shifting the rest.
                for (int i = 0; i < result.size(); i++) {
                    String message = result.get(i).getMessage();
                    if (!StringUtils.isBlank(message)) {
                        if (mMyDanmakuView != null) {
                            mMyDanmakuView.addDanmaku(StringUtils.toNonNullString(message), mMyDanmakuView.getCurrentTime() + (i * 500), false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a one-element batch; the local like flag and count change only in the success
     * callback, through changeViewHolder.
     */
    public void postThumbSend(int position, CacheVideoBean sourceBean) {
        if (sourceBean == null) {
            return;
        }
        List<ThumbSendBean> thumbSendBeans = new ArrayList<>();
        ThumbSendBean thumbSendBean = convertThumb(sourceBean);
        thumbSendBeans.add(thumbSendBean);
        MangaApi.sendThumb(thumbSendBeans, new MHRCallbackListener<Integer>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.error("errorCode " + errorCode + " errorMessage " + errorMessage);
            }

            @Override
            public void onFailure(HttpException result) {
                AppLogger.error("errorCode " + result.getErrorCode() + " errorMessage " + result.getErrorMessage());
            }

            @Override
            public void onSuccess(Integer result) {
                super.onSuccess(result);
                AppLogger.error("onSuccess result " + result);
                changeViewHolder(position, sourceBean);
            }
        });
    }

    /**
     * Builds one danmaku named with the user's nickname, else the user name, else the default logo
     * string, which is also used when no user is signed in. The video timestamp is the player's
     * current position. On success the text appears locally at once, the input row closes and
     * empties and the keyboard hides; on failure the input row stays as it was.
     */
    public void postBarrageSend(CacheVideoBean sourceBean, TextView mMakeComplaintsAboutTv, RelativeLayout mSendBarrageLayoutRl, EditText mSendBarrageEt, String editStr) {
        if (sourceBean == null) {
            return;
        }
        List<BarrageSendBean> barrageSendBeans = new ArrayList<>();
        BarrageSendBean presumeBarrageBean = new BarrageSendBean();
        presumeBarrageBean.setVideoId(sourceBean.getId());
        presumeBarrageBean.setVideoName(sourceBean.getVideoName());
        presumeBarrageBean.setUserId(UserSession.getUserIdFromSession());
        MHRUserBean mhrUserBean = UserSession.getUser();
        if (mhrUserBean == null) {
            presumeBarrageBean.setUserName(ManhuarenApplication.getInstance().getString(R.string.str_logo_default));
        } else {
            if (!StringUtils.isBlank(mhrUserBean.getNickName())) {
                presumeBarrageBean.setUserName(StringUtils.toNonNullString(mhrUserBean.getNickName()));
            } else {
                presumeBarrageBean.setUserName(StringUtils.defaultIfEmpty(mhrUserBean.getUserName(), ManhuarenApplication.getInstance().getString(R.string.str_logo_default)));
            }
        }
        presumeBarrageBean.setAuditStatus(0);
        presumeBarrageBean.setTimestamp(ServerTimeSync.getServerMillisWithZone());
        presumeBarrageBean.setVideoTimestamp(mVideoView.getCurrentPosition());
        presumeBarrageBean.setMessage(StringUtils.toNonNullString(editStr));
        barrageSendBeans.add(presumeBarrageBean);
        MangaApi.sendBarrageBatch(barrageSendBeans, new MHRCallbackListener() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(Object result) {
                AdEventTracker.reportPlusVideoEventById(VideoPlayActivity.this, sourceBean.getId(), AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_BARRAGE);
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.addDanmaku(editStr, mMyDanmakuView.getCurrentTime(), true);
                }
                mMakeComplaintsAboutTv.setVisibility(View.VISIBLE);
                mSendBarrageLayoutRl.setVisibility(View.GONE);
                mSendBarrageEt.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSendBarrageEt.getWindowToken(), 0);
            }
        });
    }

    /**
     * 点击跳过
     */
    private void skipVideoPlay(ImageView mLeftIv, TextView mSkipTv, ImageView imgInto) {
        // Leaves launch mode: the adapter switches to form type 1 and the skip controls give way
        // to the back arrow. Because the playing-state query is blocked while the skip text is
        // visible, the current video's danmaku are requested here. With no attached child it
        // returns before the guide and the query.
        if (mTiktok2Adapter == null) {
            return;
        }
        mTiktok2Adapter.setFormType(1);
        mSkipTv.setVisibility(View.GONE);
        imgInto.setVisibility(View.GONE);
        mLeftIv.setVisibility(View.VISIBLE);
        View view = mViewPager.getChildAt(0);
        if (view == null) {
            return;
        }
        // The holder comes from the view tag of the first attached child, whose guide views are
        // shown.
        Tiktok2Adapter.VideoViewHolder videoViewHolder = (Tiktok2Adapter.VideoViewHolder) view.getTag();
        videoViewHolder.guideLayout.setVisibility(View.VISIBLE);
        videoViewHolder.guideImageView.setVisibility(View.VISIBLE);

        if (mCurrentTiktokBean != null) {
            postBarrageSearchByCondition(mCurrentTiktokBean, false);
        }
        //引导动画
        firstGlide();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(final int skipSeconds, ImageView mLeftIv, TextView mSkipTv, ImageView imgInto) {
        // Zero or negative seconds start no countdown, so the launch controls stay until tapped.
        if (skipSeconds <= 0) {
            return;
        }
        // interval emits 0, 1, 2 and so on starting at once; take(skipSeconds + 1) and the map
        // turn that into a count down to 0, so 3 gives 3, 2, 1, 0, and completion then calls
        // skipVideoPlay on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(skipSeconds + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        AppLogger.error("overdue " + skipSeconds + "call aLong " + aLong.intValue());
                        return skipSeconds - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        AppLogger.error("call start");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        skipVideoPlay(mLeftIv, mSkipTv, imgInto);
                        AppLogger.error("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        AppLogger.error("onNext integer " + integer);
                        // 每秒减 1
                        long minute = integer % 60;
                        StringBuilder string = new StringBuilder();
                        if (0 != minute) {
                            if (minute >= 10) {
                                string.append(minute);
                            } else {
                                string.append("0" + minute);
                            }
                        } else {
                            string.append("00");
                        }
                        mSkipTv.setText("跳过 " + string.toString());
                        AppLogger.error("还剩 " + minute + string.toString());
                    }
                });
    }

    @Override
    protected void setStatusBarTransparent() {
        // From Lollipop on, the decor view's top system inset is replaced with 0 while left, right
        // and bottom are kept, so content lays out under the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);

            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * 刷新Item的点赞
     */
    private void changeViewHolder(int mPosition, CacheVideoBean tiktokBean) {
        // Toggles the like flag and count by one only when the page for the position is attached;
        // otherwise nothing changes. The like event is reported only when a like is added.
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View rvView = mViewPager.getChildAt(i);
            Tiktok2Adapter.VideoViewHolder holder = (Tiktok2Adapter.VideoViewHolder) rvView.getTag();
            final int itemPosition = holder.itemPosition;
            if (itemPosition == mPosition) {
                if (tiktokBean.getThumbed()) {
                    tiktokBean.setThumbed(false);
                    tiktokBean.setThumbCount(tiktokBean.getThumbCount() - 1);
                } else {
                    tiktokBean.setThumbed(true);
                    tiktokBean.setThumbCount(tiktokBean.getThumbCount() + 1);
                    AdEventTracker.reportPlusVideoEventById(VideoPlayActivity.this, tiktokBean.getId(), AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_LIKE);
                }
                mTiktok2Adapter.clickPraise(holder, tiktokBean);
                break;
            }
        }
    }

    /**
     * 按网络情况获取播放的视频地址
     */
    private String getVideoQualityUrl(CacheVideoBean cacheVideoBean) {
        // Chooses the high-quality URL on a fast network and the low-quality one otherwise; a null
        // bean or URL yields an empty string. This raw URL is the one sent for prefetching.
        if (cacheVideoBean == null) {
            return "";
        }
        String playUrl = NetworkUtil.isFastNetwork() ? cacheVideoBean.getVideoHighQualityUrl() : cacheVideoBean.getVideoLowQualityUrl();
        playUrl = StringUtils.toNonNullString(playUrl);
        return playUrl;
    }
    /**
     * Same choice, then mapped by the cache manager to the URL the player loads; without a manager
     * the raw URL is used.
     */
    private String getVideoCacheUrl(CacheVideoBean cacheVideoBean) {
        if (cacheVideoBean == null) {
            return "";
        }
        String playUrl = NetworkUtil.isFastNetwork() ? cacheVideoBean.getVideoHighQualityUrl() : cacheVideoBean.getVideoLowQualityUrl();
        playUrl = m3u8CacheConfig != null ? m3u8CacheConfig.getPlayUrl(playUrl) : playUrl;
        playUrl = StringUtils.toNonNullString(playUrl);
        return playUrl;
    }

    /**
     * In launch mode the home screen is opened with str_fromType 1, as the skip text does, before
     * finishing; other modes only finish.
     */
    private void goBack() {
        if (mFormType == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("str_fromType", 1);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs goBack and still falls through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开始播放
     */
    private void startPlay(int position) {
        // Searches the pager's attached children for the holder of the position; if none matches
        // nothing changes. Otherwise the play event is reported with the outgoing video's
        // position, read before release, the player is detached, the current and next raw URLs go
        // to the cache, and the cache-mapped URL is loaded and started in the page's container.
        int count = mTiktok2Adapter.getCount();
        int childCount = mViewPager.getChildCount();
        ArrayList<String> urlList = new ArrayList<>(2);
        for (int i = 0; i < childCount; i++) {
            View rvView = mViewPager.getChildAt(i);
            Tiktok2Adapter.VideoViewHolder holder = (Tiktok2Adapter.VideoViewHolder) rvView.getTag();

            final int itemPosition = holder.itemPosition;
            if (itemPosition == position) {
                CacheVideoBean cacheVideoBean = mTiktok2Adapter.getItem(position);
                AdEventTracker.reportPlusVideoEvent(VideoPlayActivity.this, cacheVideoBean.getId(), mVideoView.getCurrentPosition(), cacheVideoBean.getVideoName(), AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_PLAY_BY_ID_TIMES);
                mVideoView.release();
                VideoPlayerUtils.removeViewFromParent(mVideoView);
                String videoUrl = getVideoQualityUrl(cacheVideoBean);
                urlList.add(videoUrl);

                DebugLog.debug("M3u8CacheConfig url: " + videoUrl);

                //预加载下一个视频
                int laterPos = position + 1;
                if (laterPos >= 0 && laterPos < count) {
                    CacheVideoBean item = mTiktok2Adapter.getItem(laterPos);
                    String laterVideoUrl = getVideoQualityUrl(item);
                    urlList.add(laterVideoUrl);
                    DebugLog.debug("M3u8CacheConfig: later: " + laterPos + " url: " + laterVideoUrl);
                }
                sendAddCache(urlList);
                String videoCacheUrl = getVideoCacheUrl(cacheVideoBean);
                DebugLog.error("M3u8CacheConfig: position: " + position + "\nurl: " + videoCacheUrl);
                AdEventTracker.reportPlusVideoEventById(VideoPlayActivity.this, cacheVideoBean.getId(), AdConfig.PlusVideoEvent.VIDEO_EVENT_TYPE_PLAY);

                mVideoView.setUrl(videoCacheUrl);
                // The selected page's control view joins the shared controller each time a video
                // starts.
                mController.addControlComponent(holder.controlView, true);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, mHeight);
                params.gravity = Gravity.CENTER;
                // Inserted at index 0 so the player lies beneath the page's other views, centered
                // with the size computed in initView.
                holder.videoContainer.addView(mVideoView, 0, params);
                DebugLog.error("M3u8CacheConfig: height : " + mVideoView.getHeight() + " width : " + mVideoView.getWidth());
                mVideoView.start();
                // Set after start so mCurPos and mCurrentTiktokBean always describe the page
                // holding the player.
                mCurPos = position;
                mCurrentTiktokBean = cacheVideoBean;
                break;
            }
        }
    }

    /**
     * 设置弹幕状态
     */
    private void setDanMuStatus(boolean isOpen) {
        // Without a danmaku view nothing changes, icons included; otherwise visibility and every
        // attached page's switch icon follow isOpen.
        if (mMyDanmakuView != null) {
            if (isOpen) {
                mMyDanmakuView.show();
            } else {
                mMyDanmakuView.hide();
            }
            int childCount = mViewPager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                Tiktok2Adapter.VideoViewHolder holder = (Tiktok2Adapter.VideoViewHolder) mViewPager.getChildAt(i).getTag();
                if (isOpen) {
                    holder.barrageSwitchIcon.setImageResource(R.mipmap.bullet_open);
                } else {
                    holder.barrageSwitchIcon.setImageResource(R.mipmap.bullet_close);
                }
            }
        }
    }

    /**
     * 发送缓存地址
     */
    private void sendAddCache(ArrayList<String> urlList) {
        // Runs cacheUrlList on an IO thread so the main thread does not wait, then completes; no
        // item is emitted and the subscriber ignores the outcome.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (m3u8CacheConfig != null) {
                    m3u8CacheConfig.cacheUrlList(urlList, HANDLER_ADD_VIDEO_CACHE_TIMEOUT);
                }
                subscriber.onCompleted();
            }
        })// 注册 OnSubscribe
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程：
                .observeOn(AndroidSchedulers.mainThread())// 指定 Subscriber 的回调发生在主线程
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String strCacheSize) {
                    }
                });
    }

    /**
     * 首次打开的引导
     */
    private void firstGlide() {
        // Shown only while the first_use_video flag is still true, its default; tapping the guide
        // clears it for good. The image slides down by half its own height over 1000 ms and back,
        // repeating until onDestroy cancels it.
        RelativeLayout guideLayout = findViewById(R.id.rel_video_glide);
        ImageView guideImageView = findViewById(R.id.img_video_glide);
        if (!UserSettings.getFlag("first_use_video", true)) {
            return;
        }
        guideLayout.setVisibility(View.VISIBLE);
        //实例化TranslateAnimation类。
        translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        translateAnimation.setDuration(1000);//设置动画持续时间
        translateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        translateAnimation.setRepeatMode(Animation.REVERSE);
        guideImageView.setAnimation(translateAnimation);
        translateAnimation.start();
        guideLayout.setOnClickListener(v -> {
            UserSettings.putFlag("first_use_video", false);
            guideLayout.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the cache manager follows the activity lifecycle.
        m3u8CacheConfig.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m3u8CacheConfig.onResume();
    }

    /**
     * Saves a fixed setting, region 3 and force-open false, then applies whatever the server
     * returns. The danmaku area is the app height minus the 44 and 272 spacing dimensions; region
     * 1 uses a third, 2 a half and 3 all of it, so a 1200 px area gives 400, 600 or 1200 px. Other
     * regions keep the height, and a non-positive area skips resizing.
     */
    public void videoSettings() {
        List<VideoSettingsBean> videoSettingsBeans = new ArrayList<>();
        VideoSettingsBean videoSettingsBean = new VideoSettingsBean();
        videoSettingsBean.setBarrageDisplayRegion(3);
        videoSettingsBean.setBarrageForceOpen(false);
        videoSettingsBeans.add(videoSettingsBean);
        MangaApi.saveVideoSettings(videoSettingsBeans, new MHRCallbackListener<VideoSettingsBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(VideoSettingsBean result) {
                if (result == null) {
                    return;
                }
                int barrageDisplayRegion = StringUtils.toIntOrZero(result.getBarrageDisplayRegion());//1,显示1/3 2，显示1/2 3，显示3/3
                // The returned force-open flag governs onPageSelected and addData from then on.
                barrageForceOpen = StringUtils.toBoolean(result.isBarrageForceOpen());//是否默认打开弹幕
                mDanMuViewHeight = (int) (ManhuarenApplication.getHeight() - (getResources().getDimension(R.dimen.space_44)) - (getResources().getDimension(R.dimen.space_272)));
                if (mMyDanmakuView != null && mDanMuViewHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = mMyDanmakuView.getLayoutParams();
                    switch (barrageDisplayRegion) {
                        case 1:
                            layoutParams.height = mDanMuViewHeight / 3;
                            break;
                        case 2:
                            layoutParams.height = mDanMuViewHeight / 2;
                            break;
                        case 3:
                            layoutParams.height = mDanMuViewHeight;
                            break;
                    }
                    mMyDanmakuView.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
