/*
 * Shows the detail page of one novel, chosen by the integer bookId passed in the launching intent,
 * and hosts three swipeable pages: intro, chapter list and comments. Loading runs as a chain:
 * loadDetail serves cached detail and chapters first and refreshes from the network when versions
 * differ, then calls loadRecommend, which in turn starts the recommended-game and activity-info
 * requests. Each onResume re-reads collect state and read history, and calls loadSections, which
 * rebuilds the pages and then loads the comment total. Shared state passes through readText's tag
 * (the saved read-history entity), contentsOrderIcon's tag (chapter sort order, 0 or 1), the
 * tabViews map of cached page views, currentTab and bookDetail. Scrolling the outer scroll view
 * fades the cover, title icons and collect bar, and once the tab strip reaches the title bar it
 * hands scrolling over to the current inner page.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.user.UserVipActivity;
import com.soltetia.cartoon.adapter.DetailPagerAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GainReadingCouponBean;
import com.soltetia.cartoon.bean.GetActivityInfoBean;
import com.soltetia.cartoon.bean.GetMangaPromotionActivityBean;
import com.soltetia.cartoon.bean.GetRecommendedGameBean;
import com.soltetia.cartoon.bean.GetTxtDetailBean;
import com.soltetia.cartoon.bean.GetTxtRecommendBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtGetCommentTotalBean;
import com.soltetia.cartoon.bean.TxtLabelBean;
import com.soltetia.cartoon.common.image.CoverPostprocessor;
import com.soltetia.cartoon.common.image.ImageOptions;
import com.soltetia.cartoon.common.dialog.ActivityPopupDialog;
import com.soltetia.cartoon.common.dialog.TipDialog;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.common.statistics.StatisticsHelper;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.ReadRecordUtils;
import com.soltetia.cartoon.common.utils.RouteUtils;
import com.soltetia.cartoon.common.utils.StatusBarUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.LogUtils;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.MangaDetailViewPager;
import com.soltetia.cartoon.common.view.MyListView;
import com.soltetia.cartoon.common.view.MyScrollView;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.RotateLoading;
import com.soltetia.cartoon.common.view.TxtDIntroView;
import com.soltetia.cartoon.common.view.TxtDSectionView;
import com.soltetia.cartoon.common.view.TxtDetailCommentView;
import com.soltetia.cartoon.common.view.ViewHelper;
import com.soltetia.cartoon.common.view.TxtDIntroDescriptor;
import com.soltetia.cartoon.common.view.TxtDSectionDescriptor;
import com.soltetia.cartoon.common.view.TxtDetailCommentDescriptor;
import com.soltetia.cartoon.common.view.media.MHRMediaView;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.module.http.CommentApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ActivityPopupRecord;
import com.soltetia.cartoon.module.save.ChangedCollectSaver;
import com.soltetia.cartoon.module.save.CollectSaver;
import com.soltetia.cartoon.module.save.HistorySaver;
import com.soltetia.cartoon.module.save.ObjectCache;
import com.soltetia.cartoon.module.save.PayedListSaver;
import com.soltetia.cartoon.module.save.TxtDetailCache;
import com.soltetia.cartoon.module.save.TxtSectionSaver;
import com.soltetia.cartoon.module.save.TxtUpdateTimeSaver;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.PayManager;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 小说详情页面
 */
public class TxtDetailActivity extends BaseActivity {
    /**
     * Keys into tabViews for the three pages. setupPages stores each view under its key, and
     * onResume, PageChangeListener and ListScrollListener look views up by the same keys, so
     * renaming one key means changing every lookup.
     */
    private static final String INTRO_TAB_KEY = "intro";
    private static final String CONTEXT_TAB_KEY = "context";
    private static final String COMMENT_TAB_KEY = "comment";
    /**简介TAB容器*/
    private RelativeLayout introTabLayout;
    /**简介TAB文本*/
    private TextView introTabText;
    /**章节TAB容器*/
    private RelativeLayout contentsTabLayout;
    /**章节TAB文本*/
    private TextView contentsTabText;
    /**章节排序箭头*/
    private ImageView contentsOrderIcon;
    /**评论TAB容器*/
    private RelativeLayout commentTabLayout;
    /**评论TAB文本*/
    private TextView commentTabText;
    /**评论TAB数量*/
    private TextView commentCountText;
    /**TAB滑块*/
    private RelativeLayout navIndicatorLayout;
    /**分页视图*/
    private MangaDetailViewPager viewPager;
    /**标题返回图标*/
    private ImageView backIcon;
    /**标题更多图标*/
    private ImageView moreIcon;
    /**标题下载图标*/
    private ImageView downloadIcon;
    /**动画容器*/
    private MHRMediaView videoView;
    /**动画播放图标*/
    private ImageView videoPlayIcon;
    /**阅读处促销容器*/
    private RelativeLayout promotionLayout;
    /**阅读处促销文本*/
    private TextView promotionText;
    /**阅读处促销时间*/
    private TextView promotionTimeText;
    /** 购书入口 */
    private SimpleDraweeView buyBookView;
    /**请求错误视图容器*/
    private View requestErrorView;
    /**无数据页面返回键*/
    private ImageView noDataBackIcon;
    /**请求错误刷新图标*/
    private ImageView errorRefreshIcon;
    /**进度条*/
    private ProgressBar loadingProgress;
    /**底部章节TAB*/
    private LinearLayout sectionTabLayout;
    /**无数据图标容器*/
    private View noDataView;
    /**VIP图标*/
    private ImageView vipTagIcon;
    /**阅读码视图容器*/
    private RelativeLayout readCodeLayout;
    /**阅读码文本*/
    private TextView readCodeInfoText;
    /**阅读码领取文本*/
    private TextView readCodeGainText;
    /**阅读码图片*/
    private ImageView readCodeImage;
    /**收藏已达上限对话框*/
    private TipDialog collectLimitDialog;
    /**标题布局*/
    private RelativeLayout titleLayout;
    /**头布局视图容器*/
    private RelativeLayout headLayout;
    /**头布局视图*/
    private View headView;
    /**滚动视图*/
    private MyScrollView scrollView;
    /**封面容器*/
    private RelativeLayout coverLayout;
    /**封面图*/
    private SimpleDraweeView coverImage;
    /**txt封面，和coverImage状态不一样*/
    private SimpleDraweeView coverImageTxt;
    /**封面背景*/
    private ImageView coverBackground;
    /**加载器*/
    private RotateLoading loadingView;
    /**头部播放视频图标*/
    private ImageView headVideoPlayIcon;
    /**背景遮罩图*/
    private ImageView headBgImage;
    /**类型文本*/
    private TextView typeText;
    /**更新信息*/
    private TextView updateInfoText;
    /**漫画名称*/
    private TextView nameText;
    /**漫画标签容器*/
    private LinearLayout tagLayout;
    /**收藏阅读容器*/
    private LinearLayout collectReadLayout;
    /**收藏文本*/
    private TextView collectText;
    /**阅读文本*/
    private TextView readText;
    /**阅读阅读码收藏宽度*/
    private int barWidth = 0;
    /**阅读阅读码收藏高度*/
    private int barHeight = 0;
    /**间距*/
    private int barPadding = 0;
    /**收藏阅读容器背景*/
    private RelativeLayout collectRootLayout;
    /**标签容器*/
    private View tabLayoutView;
    /**标签容器高度*/
    private int tabHeight;
    /**标签容器TOP*/
    private int tabTop;
    /**滚动的Y坐标*/
    int scrollY;

    /**
     * Shared Universal Image Loader instance; in this class setLabels uses it to load each label
     * icon into a RecycledImageView.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**小说id*/
    private int bookId = -1;
    /**当前选择的TAB页，默认-1*/
    private int currentTab = -1;
    /**封面高*/
    private int coverHeight = 0;
    /**漫画详情实体*/
    private GetTxtDetailEntity bookDetail;
    /**
     * Created lazily by showActivityPopupIfNeeded the first time a popup is due, then reused for
     * later popups on this page.
     */
    private ActivityPopupDialog activityPopupDialog;
    /**
     * Filled only by loadActivityInfo after a non-null response. While it is null,
     * showActivityPopupIfNeeded treats the book as having no popup unless ActivityPopupRecord
     * already holds a state other than -1.
     */
    private GetActivityInfoBean activityInfo;
    /**
     * Set by loadRecommendedGame when the response carries a non-empty URL. setupPages passes it
     * to a newly built intro page, and loadRecommendedGame pushes it into an intro page that
     * already exists.
     */
    private String gameUrl;
    /**下载是否可用*/
    private boolean isDownloadShown = false;

    /**
     * Cache of the three page views, keyed by the tab keys above. resetState clears it and sets it
     * to null, and setupPages creates a new map when it finds null. Code that reads it therefore
     * null-checks it first.
     */
    private HashMap<String, View> tabViews = new HashMap<>();
    /**
     * Created once by setupPages with view caching on, at the same moment the page change listener
     * is attached. resetState sets it to null, so the next setupPages call builds a new adapter
     * instead of reusing the old views.
     */
    private DetailPagerAdapter pagerAdapter;

    /**头部收藏阅读处ABC栏隐藏*/
    boolean isHeaderHidden = false;
    /**
     * Lazily set by handleScroll to the action bar height. The header is treated as hidden once
     * the tab strip comes within this distance (plus the status bar) of the top.
     */
    int stickyOffset = 0;

    /**
     * 跳转到小说详情页
     *
     * @param context 上下文
     * @param bookId  小说id（必须）
     */
    public static void start(Context context, int bookId) {
        // A null context returns silently, so the caller gets no error and no screen opens.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TxtDetailActivity.class);
        // The "bookId" extra is read back by initData and onNewIntent, each with a default of -1
        // when the extra is missing.
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_txt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clears the static request flag shared through PayManager when the page is created.
        // readCallback clears it again after PayManager reports either a read or a cancel.
        PayManager.isRequesting = false;
        // A missing extra leaves bookId at -1, and initView still passes that value to loadDetail.
        bookId = getIntent().getIntExtra("bookId", -1);
    }

    @Override
    protected void initView() {
        // The download icon is allowed only when the global config reports novelDownloadShow equal
        // to 1. If the config or its global part is null, isDownloadShown stays false and the icon
        // stays hidden.
        if (ManhuarenApplication.getInstance().configInfo != null
                && ManhuarenApplication.getInstance().configInfo.getGlobalConfig() != null) {
            isDownloadShown = ManhuarenApplication.getInstance().configInfo.getGlobalConfig().getNovelDownloadShow() == 1;
        }
        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.color_transparency));
        // The title bar starts transparent and is adjusted by StatusBarUtils for the status bar,
        // so it can sit over the cover image.
        StatusBarUtils.fitStatusBar(this, (View) titleLayout);
        coverImage = (SimpleDraweeView) findViewById(R.id.iv_image);
        coverBackground = (ImageView) findViewById(R.id.iv_image_cover);
        collectRootLayout = (RelativeLayout) findViewById(R.id.rl_collect_root);
        headLayout = (RelativeLayout) findViewById(R.id.view_manga_detail_headview_layout);
        // The header is inflated with no parent and then attached to headLayout. Header widgets
        // below are looked up through headView, while everything else is found on the activity's
        // own layout.
        headView = LayoutInflater.from(this).inflate(R.layout.view_manga_detail_headview_txt, null);
        coverImageTxt = (SimpleDraweeView) this.headView.findViewById(R.id.iv_image_txt);
        headLayout.addView(headView);
        coverLayout = (RelativeLayout) headView.findViewById(R.id.fl_detail_image);
        loadingView = (RotateLoading) headView.findViewById(R.id.loading_detail);
        headVideoPlayIcon = (ImageView) headView.findViewById(R.id.iv_video_play);
        headBgImage = (ImageView) headView.findViewById(R.id.iv_bg);
        typeText = (TextView) headView.findViewById(R.id.tv_manga_type);
        updateInfoText = (TextView) headView.findViewById(R.id.tv_manga_update_info);
        nameText = (TextView) headView.findViewById(R.id.tv_manga_name);
        tagLayout = (LinearLayout) headView.findViewById(R.id.ll_tag);
        vipTagIcon = (ImageView) headView.findViewById(R.id.tv_vip_tag);
        collectReadLayout = (LinearLayout) findViewById(R.id.ll_layout);
        collectText = (TextView) findViewById(R.id.tv_collect);
        readText = (TextView) findViewById(R.id.tv_read);
        tabLayoutView = findViewById(R.id.tablayout);
        introTabLayout = (RelativeLayout) findViewById(R.id.rl_intro);
        introTabText = (TextView) findViewById(R.id.tv_intro_tab);
        contentsTabLayout = (RelativeLayout) findViewById(R.id.rl_contents);
        contentsTabText = (TextView) findViewById(R.id.tv_contents_tab);
        contentsOrderIcon = (ImageView) findViewById(R.id.iv_contents_img);
        commentTabLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        commentTabText = (TextView) findViewById(R.id.tv_comment_tab);
        commentCountText = (TextView) findViewById(R.id.tv_comment_count);
        navIndicatorLayout = (RelativeLayout) findViewById(R.id.rl_nav_indicator);
        viewPager = (MangaDetailViewPager) findViewById(R.id.viewPager);
        videoView = (MHRMediaView) findViewById(R.id.view_video);
        videoPlayIcon = (ImageView) findViewById(R.id.iv_video_play);
        promotionLayout = (RelativeLayout) findViewById(R.id.ll_promotion);
        promotionText = (TextView) findViewById(R.id.tv_promotion);
        promotionTimeText = (TextView) findViewById(R.id.tv_promotion_time);
        // The promotion strip is hidden by setting its height to 0, not by changing its
        // visibility, so it takes up no space until setPromotionVisible(true) runs.
        setPromotionVisible(false);
        noDataView = findViewById(R.id.v_nodata_v);
        buyBookView = (SimpleDraweeView) findViewById(R.id.iv_buy_book);
        buyBookView.setVisibility(View.INVISIBLE);
        // Tags 0, 1 and 2 are the page indices of intro, chapters and comments. The click listener
        // parses them to pick the page to show.
        introTabLayout.setTag(0);
        contentsTabLayout.setTag(1);
        commentTabLayout.setTag(2);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        downloadIcon = (ImageView) findViewById(R.id.iv_download);
        downloadIcon.setVisibility(isDownloadShown ? View.VISIBLE : View.GONE);
        readCodeLayout = (RelativeLayout) findViewById(R.id.rl_read_code);
        readCodeInfoText = (TextView) findViewById(R.id.tv_read_code_info);
        readCodeGainText = (TextView) findViewById(R.id.tv_read_code_gain);
        readCodeLayout.setVisibility(View.GONE);
        readCodeImage = (ImageView) findViewById(R.id.tv_read_code_img);
        // The cover container takes the full screen width and a height of 0.625 times that width;
        // for example, a 1080 px wide screen gives 675 px. coverHeight is computed here once, and
        // the two repeated expressions below reuse it because it is no longer 0.
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) this.coverLayout.getLayoutParams();
        relativeParam.width = ManhuarenApplication.getScreenWidth();
        this.coverHeight = (this.coverHeight != 0 ? this.coverHeight : (int) (ManhuarenApplication.getScreenWidth() * 0.625F));
        relativeParam.height = this.coverHeight;
        coverLayout.setLayoutParams(relativeParam);
        RelativeLayout.LayoutParams relativeParamNoData = (RelativeLayout.LayoutParams) noDataView.getLayoutParams();
        relativeParamNoData.width = ManhuarenApplication.getScreenWidth();
        this.coverHeight = (this.coverHeight != 0 ? this.coverHeight : (int) (ManhuarenApplication.getScreenWidth() * 0.625F));
        relativeParamNoData.height = this.coverHeight;
        noDataView.setLayoutParams(relativeParamNoData);
        // The buy-book button's top margin is coverHeight plus space_110 and its right margin is
        // space_10, which places it just below the cover area at the right edge.
        int coverHeightBuyBook = this.coverHeight + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_110);
        RelativeLayout.LayoutParams relativeLayoutParam2BuyBook = (RelativeLayout.LayoutParams) buyBookView.getLayoutParams();
        relativeLayoutParam2BuyBook.setMargins(0, coverHeightBuyBook, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0);
        buyBookView.setLayoutParams(relativeLayoutParam2BuyBook);
        RelativeLayout.LayoutParams relativeParam2 = (RelativeLayout.LayoutParams) this.coverImage.getLayoutParams();
        relativeParam2.width = ManhuarenApplication.getScreenWidth();
        this.coverHeight = (this.coverHeight != 0 ? this.coverHeight : (int) (ManhuarenApplication.getScreenWidth() * 0.625F));
        relativeParam2.height = this.coverHeight;
        coverImage.setLayoutParams(relativeParam2);
        // The dark overlay on the cover starts fully transparent and darkens only as the user
        // scrolls.
        setCoverAlpha(0);
        requestErrorView = findViewById(R.id.view_request_error);
        // The request overlay starts in its loading state: overlay shown, progress visible,
        // refresh icon hidden. A successful loadDetail hides the overlay, while a failure without
        // local data swaps the progress for the refresh icon.
        requestErrorView.setVisibility(View.VISIBLE);
        errorRefreshIcon = (ImageView) findViewById(R.id.iv_error_refresh);
        errorRefreshIcon.setVisibility(View.GONE);
        noDataBackIcon = (ImageView) findViewById(R.id.iv_nodata_back);
        loadingProgress = (ProgressBar) findViewById(R.id.nodata_progressbar);
        loadingProgress.setVisibility(View.VISIBLE);
        sectionTabLayout = (LinearLayout) findViewById(R.id.ll_section_tab);
        // The detail request starts here. setBarLayout(255) then gives the collect/read bar its
        // full, unshrunk size.
        loadDetail(bookId);
        setBarLayout(255);
    }

    /**
     * 设置阅读处促销可见
     *
     * @param visible true：显示，false：隐藏
     */
    private void setPromotionVisible(boolean visible) {
        // Guards against the promotion view not being found, since the method is called during
        // initView.
        if (promotionLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) promotionLayout.getLayoutParams();
        if (visible) {
            // Visible means a fixed height of space_20; hidden means height 0. Either way the
            // layout params are reassigned so the change takes effect.
            relativeLayoutParams.height = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20);
        } else {
            relativeLayoutParams.height = 0;
        }
        promotionLayout.setLayoutParams(relativeLayoutParams);
    }

    @Override
    protected void bindListeners() {
        // Each view receives its own listener instance, but every instance runs the same dispatch
        // on view id, so adding a clickable view only needs a new branch in createClickListener.
        readCodeGainText.setOnClickListener(this.createClickListener());
        buyBookView.setOnClickListener(this.createClickListener());
        errorRefreshIcon.setOnClickListener(this.createClickListener());
        noDataBackIcon.setOnClickListener(this.createClickListener());
        readText.setOnClickListener(this.createClickListener());
        collectText.setOnClickListener(this.createClickListener());
        videoPlayIcon.setOnClickListener(this.createClickListener());
        introTabLayout.setOnClickListener(this.createClickListener());
        contentsTabLayout.setOnClickListener(this.createClickListener());
        commentTabLayout.setOnClickListener(this.createClickListener());
        backIcon.setOnClickListener(this.createClickListener());
        moreIcon.setOnClickListener(this.createClickListener());
        downloadIcon.setOnClickListener(this.createClickListener());
        vipTagIcon.setOnClickListener(createClickListener());
        scrollView
                .setmOnLayoutListener(new MyScrollView.OnLayoutListener() {
                    @Override
                    public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {
                        if (changed) {
                            // The pager's height is set so a page fills the screen below the title
                            // bar and tab strip: the scroll view's bottom minus space_44, minus
                            // space_60, minus the status bar. For example, with b = 1800, dimens
                            // of 132 and 180 px and a 60 px status bar, the height is 1428 px. The
                            // height is only recalculated when the layout actually changed.
                            RelativeLayout.LayoutParams viewPagerPara = (RelativeLayout.LayoutParams) viewPager
                                    .getLayoutParams();
                            viewPagerPara.height = b
                                    - (int) getResources().getDimension(
                                    R.dimen.space_44)
                                    - (int) getResources().getDimension(
                                    R.dimen.space_60)
                                    - ScreenUtils.getStatusBarHeight(TxtDetailActivity.this);
                            viewPager.setLayoutParams(viewPagerPara);
                        }
                    }
                });

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            // Captures coverHeight when the listener is created. If it is 0, the first scroll
            // replaces it with 150, so the divisions below never divide by zero.
            int echap = coverHeight;
            // Height of the title bar in pixels. It is the distance over which the title icons and
            // collect bar fade out.
            int echapTitle = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_44);

            @Override
            public void onScroll(int paramInt) {

                // Sticky-tab handling runs on every scroll, even while the video is showing; only
                // the fading below is skipped when the video view is visible.
                handleScroll(paramInt);

                if (videoView.getVisibility() == View.GONE) {
                    if (echap == 0) {
                        echap = 150;
                    }
                    // Maps scroll progress across the cover height to an alpha from 0 to 255,
                    // clamped at both ends. For example, with echap 675 and paramInt 337 this
                    // gives (337/675)*255 = 127.
                    int alpha = (int) ((paramInt / (float) echap) * 255F);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // The cover darkens with scroll (setCoverAlpha caps it at 200), while the
                    // buy-book button gets the inverse value and fades out. At 0 it also loses its
                    // click listener.
                    setCoverAlpha(alpha);
                    alpha = 255 - (alpha > 255 ? 255 : alpha);
                    setBuyBookAlpha(alpha);

                    // The threshold is the scroll position where the cover's bottom reaches the
                    // title bar: cover height minus title height minus status bar, for example 675
                    // - 132 - 60 = 483. Past it, the fade runs over echapTitle pixels, so at
                    // paramInt 549 the value is (66/132)*255 = 127.
                    final int threshold =
                            echap - echapTitle - ScreenUtils.getStatusBarHeight(TxtDetailActivity.this);
                    if (paramInt > threshold) {
                        int alphaValue = (int) ((((float) (paramInt - threshold)) / echapTitle) * 255f);
                        if (alphaValue > 255) {
                            alphaValue = 255;
                        }
                        if (alphaValue < 0) {
                            alphaValue = 0;
                        }
                        // The bar shrinks by the same amount, and the title icons, their
                        // clickability, the collect bar colours and the header alpha all get 255
                        // minus that value. They reach full transparency once the scroll has moved
                        // a whole title height past the threshold.
                        setBarLayout(255 - alphaValue);
                        int newAlphaValue = 255 - (alphaValue > 255 ? 255 : alphaValue);
                        setActionIconAlpha(newAlphaValue);
                        setActionClickable(newAlphaValue);
                        setCollectBarAlpha(newAlphaValue);
                        headView.setAlpha(newAlphaValue / 255F);
                    } else {
                        // Above the threshold everything is put back to fully opaque and
                        // clickable. This runs on every scroll event in that range, not only when
                        // crossing the threshold.
                        setBarLayout(255);
                        setCollectBarAlpha(255);
                        setActionIconAlpha(255);
                        setActionClickable(255);
                        headView.setAlpha(255.0F);
                    }
                }
            }
        });

        // When the media view updates its title, the download icon stays hidden if its tag parses
        // to 1; otherwise its visibility follows the config flag again.
        videoView.setUpdateMediaTitleListener(new MHRMediaView.UpdateMediaTitleListener() {
            @Override
            public void onUpdateMediaTitle() {
                if (StringUtils.toInt(downloadIcon.getTag()) == 1) {
                    downloadIcon.setVisibility(View.GONE);
                } else {
                    downloadIcon.setVisibility(isDownloadShown ? View.VISIBLE : View.GONE);
                }
            }
        });

    }

    /**
     * 设置封面遮罩层alpha值
     *
     * @param alpha 设置alpha值
     */
    private void setCoverAlpha(int alpha) {
        // The overlay is capped at 200 of 255, so even a fully scrolled cover shows some of the
        // image through the black overlay.
        alpha = alpha > 200 ? 200 : alpha;
        coverBackground.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * 收藏阅读处透明度
     *
     * @param alpha 透明度
     */
    private void setCollectBarAlpha(int alpha) {
        // Each colour keeps its RGB value and only the alpha changes, so the collect bar,
        // read-code strip and their texts fade together without changing hue.
        collectRootLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        readCodeLayout.setBackgroundColor(Color.argb(alpha, 237, 237, 237));
        readCodeGainText.setTextColor(Color.argb(alpha, 33, 33, 33));
        readCodeInfoText.setTextColor(Color.argb(alpha, 145, 145, 145));
        // ImageView.setImageAlpha exists from API 16; older devices use the deprecated
        // setAlpha(int), which takes the same 0 to 255 range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            readCodeImage.setImageAlpha(alpha);
        } else {
            readCodeImage.setAlpha(alpha);
        }
    }

    /**
     * 设置标题按钮透明度
     *
     * @param alpha
     */
    private void setActionIconAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            downloadIcon.setImageAlpha(alpha);
            moreIcon.setImageAlpha(alpha);
        } else {
            downloadIcon.setAlpha(alpha);
            moreIcon.setAlpha(alpha);
        }
    }

    /**
     * 设置标题按钮可点击
     *
     * @param alpha
     */
    private void setActionClickable(int alpha) {
        // At alpha 0 the listeners are removed so invisible icons cannot be tapped. Any positive
        // alpha attaches a new listener instance, and this happens on every scroll event past the
        // threshold.
        if (alpha <= 0) {
            downloadIcon.setOnClickListener(null);
            moreIcon.setOnClickListener(null);
        } else {
            downloadIcon.setOnClickListener(this.createClickListener());
            moreIcon.setOnClickListener(this.createClickListener());
        }
    }

    /**
     * 设置购书按钮透明度
     *
     * @param alpha
     */
    private void setBuyBookAlpha(int alpha) {
        // Same rule as for the title icons: a fully faded buy-book button loses its click
        // listener, and any visible alpha gives it a new one.
        if (alpha <= 0) {
            buyBookView.setOnClickListener(null);
        } else {
            buyBookView.setOnClickListener(this.createClickListener());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buyBookView.setImageAlpha(alpha);
        } else {
            buyBookView.setAlpha(alpha);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only while tabTop is still 0, which is usually the first time the window gains
        // focus. It scrolls to the top and records the tab strip's height and top. handleScroll
        // updates tabTop on every scroll, but tabHeight is only measured here.
        if (hasFocus) {
            if (tabTop == 0) {
                scrollView.scrollTo(0, 0);
                tabHeight = tabLayoutView.getHeight();
                tabTop = tabLayoutView.getTop();
            }
        }
    }

    private void handleScroll(int scrollY) {
        if (tabLayoutView == null) return;

        if (stickyOffset == 0) {
            // The action bar height is fetched on the first scroll and kept afterwards.
            stickyOffset = ViewHelper.getActionBarHeight();
        }

        this.scrollY = scrollY;
        tabTop = tabLayoutView.getTop();

        // showHeaderOffset is the scroll position at which the tab strip meets the title bar. For
        // example, tabTop 900, sticky offset 132 and status bar 60 give 708, and scrollY of 708 or
        // more locks the outer view. With non-negative offsets, any scroll below 708 is also at
        // most tabTop + tabHeight (for example 1020), so the second branch releases it.
        int showHeaderOffset = tabTop - stickyOffset - ScreenUtils.getStatusBarHeight(this);
        int hideHeaderOffset = tabTop + tabHeight;

        if (scrollY >= showHeaderOffset) {
            updateChildScrolling(true);
            isHeaderHidden = true;
        } else if (scrollY <= hideHeaderOffset) {
            updateChildScrolling(false);
            isHeaderHidden = false;
        }
    }

    /**
     * cancel true locks the outer scroll view and enables scrolling inside the current page; false
     * does the reverse. Only the page currently showing is updated, and PageChangeListener repeats
     * the call with isHeaderHidden whenever the page changes.
     */
    private void updateChildScrolling(boolean cancel) {
        scrollView.setCanScroll(!cancel);
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        DetailPagerAdapter adapter = ((DetailPagerAdapter) this.viewPager.getAdapter());

        if (StringUtils.isEmptyList(adapter.getViews())) {
            return;
        }
        if (this.viewPager == null) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();

        // Guards against the pager's current index pointing past the adapter's view list.
        if (adapter.getViews().size() <= currentItem) {
            return;
        }
        View view = adapter.getViews().get(currentItem);
        // Only the three known page types respond. Any other view in the adapter is left
        // unchanged.
        if (view instanceof TxtDSectionView) {
            ((TxtDSectionView) view).setScrollViewCanScrolling(cancel);
        } else if (view instanceof TxtDIntroView) {
            ((TxtDIntroView) view).setScrollViewCanScrolling(cancel);
        } else if (view instanceof TxtDetailCommentView) {
            ((TxtDetailCommentView) view).setScrollViewCanScrolling(cancel);
        }
    }

    /**
     * 设置收藏阅读及阅读码栏alpha值
     *
     * @param alpha alpha值
     */
    private void setBarLayout(int alpha) {

        // Bar width (screen width minus space_20), height (space_45) and padding (space_15) are
        // each computed once, on the first call, and cached in fields.
        if (barWidth == 0) {
            barWidth = ManhuarenApplication.getScreenWidth()
                    - (int) getResources().getDimension(R.dimen.space_20);
        }

        if (barHeight == 0) {
            barHeight = (int) getResources().getDimension(R.dimen.space_45);
        }

        if (barPadding == 0) {
            barPadding = (int) getResources().getDimension(R.dimen.space_15);
        }

        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) this.collectReadLayout.getLayoutParams();
        // The height drops linearly from barHeight at alpha 255 to barHeight - barPadding at alpha
        // 0; for example, 135 and 45 px give 90 px at alpha 0. barWidth / barHeight is integer
        // division, so the width is the height times that whole-number quotient: 1020/135 = 7,
        // giving 630 px.
        relativeParam.height = barHeight - (int) (barPadding * (1 - alpha / 255.0));
        relativeParam.width = relativeParam.height * (barWidth / barHeight);
        collectReadLayout.setLayoutParams(relativeParam);
        LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) this.readText.getLayoutParams();
        linearParam.height = barHeight - (int) (barPadding * (1 - alpha / 255.0));
        // The read button's weight goes from 2 at full alpha down to 1 at alpha 0, and its height
        // follows the bar height.
        linearParam.weight = 2 - (float) (1 - alpha / 255.0);
        readText.setLayoutParams(linearParam);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The activity is reused for a new book. The intent is replaced so getIntent returns the
        // new extras, the old page state is cleared, the new detail is requested and the collect
        // icon is re-read for the new id.
        super.onNewIntent(intent);
        setIntent(intent);
        bookId = getIntent().getIntExtra("bookId", -1);
        // The loading overlay is shown again so the old book's content is covered until the new
        // detail arrives.
        requestErrorView.setVisibility(View.VISIBLE);
        resetState();
        loadDetail(bookId);
        this.updateCollectState(CollectSaver.isCollected(UserSession.getUserId(), bookId));
    }

    private void resetState() {
        // currentTab -1 makes setupPages choose the default tab again. The cached page views and
        // adapter are dropped and the pager is detached, so the next setupPages builds fresh pages
        // for the new book.
        currentTab = -1;
        bookDetail = null;
        pagerAdapter = null;
        if (tabViews != null) {
            tabViews.clear();
            tabViews = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        if (sectionTabLayout != null) {
            sectionTabLayout.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the page, for example after the reader closes. It refreshes
        // collect state, read history and the chapter list; loadSections then also refreshes the
        // comment total when it finishes.
        this.updateCollectState(CollectSaver.isCollected(UserSession.getUserId(), bookId));
        loadReadHistory();
        loadSections();

        // The reader-launch flag is set only when this page opened the reader. In that case, the
        // activity popup check and the intro and chapter read-state refresh run once, and then the
        // flag is cleared.
        if (bookDetail != null && bookDetail.isGoToTxtReadActivity()) {
            showActivityPopupIfNeeded();
            if (tabViews != null && tabViews.containsKey(INTRO_TAB_KEY)
                    && tabViews.get(INTRO_TAB_KEY) != null) {
                ((TxtDIntroView) tabViews.get(INTRO_TAB_KEY)).refreshReadState();
            }
            if (tabViews != null && tabViews.containsKey(CONTEXT_TAB_KEY)
                    && tabViews.get(CONTEXT_TAB_KEY) != null) {
                ((TxtDSectionView) tabViews.get(CONTEXT_TAB_KEY)).refreshReadState();
            }
            bookDetail.setGoToTxtReadActivity(false);
        }
    }

    /**
     * 更新收藏状态
     *
     * @param isCollect true:已收藏，false：未收藏
     */
    private void updateCollectState(boolean isCollect) {
        // The selected state is the collected flag: the click handler toggles it and isCollected
        // reads it.
        collectText.setSelected(isCollect);
        collectText.setText(getString(isCollect ? R.string.str_md_collected
                : R.string.str_md_uncollect));
        // getDrawable with a theme needs Lollipop. setCompoundDrawables does not size drawables
        // itself, so bounds are set to the drawable's minimum size before attaching it.
        Drawable drawable = null;
        if (isCollect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_collect, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_collect);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_uncollect, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.d_icon_uncollect);
            }
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 保存或取消收藏
     *
     * @param isCollect true：收藏，false：取消收藏
     */
    private void saveCollectState(boolean isCollect) {
        // Does nothing until the detail has loaded. The button is updated before storage is
        // written, so the UI changes even though the save happens afterwards.
        if (bookDetail == null) {
            return;
        }
        updateCollectState(isCollect);
        if (isCollect) {
            // The collect record is built from the current detail, with null strings replaced by
            // toSafeString. The book's over flag goes into setBookIsSerialize, and the timestamp
            // comes from ServerTimeSync.
            TxtCollectInfoBean bean = new TxtCollectInfoBean();
            bean.setBookId(StringUtils.toInt(bookDetail.getBookId()));
            bean.setBookHideReason(StringUtils.toSafeString(bookDetail.getBookHideReason()));
            bean.setBookIsSerialize(bookDetail.getBookIsOver());
            bean.setBookSectionType(bookDetail.getBookSectionType());
            bean.setBookCoverimageUrl(StringUtils.toSafeString(bookDetail.getBookCoverimageUrl()));
            bean.setBookName(StringUtils.toSafeString(bookDetail.getBookName()));
            bean.setBookIsNewest(bookDetail.getBookIsNewest());
            bean.setBookLastUpdatetime(StringUtils.toSafeString(bookDetail.getBookNewestTime()));
            bean.setBookNewsectionTitle(StringUtils.toSafeString(bookDetail.getBookNewestContent()));
            bean.setBookNewsectionName(StringUtils.toSafeString(bookDetail.getBookNewsectionName()));
            bean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            CollectSaver.saveCollect(UserSession.getUserId(), bean);
        } else {
            // Uncollecting only clears the stored flag for this user and book; it does not build a
            // new record.
            CollectSaver.setCollected(UserSession.getUserId(), bookDetail.getBookId(), false);
        }
        // Collect-change listeners are notified for both collect and uncollect, before the success
        // toast is shown.
        ReadRecordUtils.notifyCollectChanged(this);
        ToastUtils.showWithType(getString(isCollect ? R.string.str_d_collect_success
                        : R.string.str_d_uncollect_success),
                ToastUtils.ToastPersonType.SUCCEED);
    }

    //region 生命周期

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped on pause only when the video view is visible.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // When the media view's video tag is 1, Back leaves full screen instead of closing the
        // page.
        if (videoView != null
                && videoView.getVideoTag() == 1) {
            videoView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    //endregion

    //region 事件监听

    /**
     * 绑定点击事件
     *
     * @return 点击事件
     */
    private View.OnClickListener createClickListener() {
        // Creates a listener that dispatches on the clicked view's id. Each call returns a new
        // instance, and the alpha helpers call it repeatedly while scrolling.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_back) {
                    // With the video showing, the back icon only stops playback; otherwise it
                    // closes the page with a slide-out animation and records the event in
                    // statistics.
                    if (videoView != null
                            && videoView.getVisibility() == View.VISIBLE) {
                        videoView.stop();
                    } else {
                        finish();
                        overridePendingTransition(0, R.anim.slide_right_out);
                        StatisticsHelper.onDetailBack(TxtDetailActivity.this);
                    }
                } else if (viewId == R.id.iv_nodata_back) {
                    finish();
                } else if (viewId == R.id.iv_more) {
                    // The more menu needs the book name, so it does nothing until the detail has
                    // loaded.
                    if (bookDetail == null) {
                        return;
                    }
                    ReportHelper.showMoreDialog(TxtDetailActivity.this, 1, bookId,
                            -1L, bookDetail.getBookName(), "");
                } else if (viewId == R.id.iv_download) {
                    if (bookDetail == null) return;

                    TxtOfflineActivity.start(TxtDetailActivity.this, false, bookId, bookDetail.getBookName());
                    StatisticsHelper.onDetailDownload(TxtDetailActivity.this);
                } else if (viewId == R.id.rl_intro || viewId == R.id.rl_contents
                        || viewId == R.id.rl_comment) {
                    // The tab tags are set in initView. A view without a tag is ignored.
                    if (v.getTag() == null) {
                        return;
                    }
                    int index = Integer.valueOf(v.getTag().toString());

                    if (viewPager == null || viewPager.getAdapter() == null) {
                        return;
                    }
                    DetailPagerAdapter adapter = (DetailPagerAdapter) viewPager.getAdapter();

                    if (StringUtils.isEmptyList(adapter.getViews())) {
                        return;
                    }
                    // Tapping the chapters tab while it is already showing toggles the sort order.
                    // A tag other than 1 becomes 1 with the down icon, while 1 or a null tag
                    // becomes 0 with the up icon. The new value is then passed to the chapter
                    // view's sort.
                    if (viewId == R.id.rl_contents && viewPager.getCurrentItem() == index) {
                        if (contentsOrderIcon.getTag() != null && Integer.valueOf(contentsOrderIcon.getTag().toString()) != 1) {
                            contentsOrderIcon.setTag(1);
                            contentsOrderIcon.setImageResource(R.mipmap.d_icon_order_down);
                        } else {
                            contentsOrderIcon.setTag(0);
                            contentsOrderIcon.setImageResource(R.mipmap.d_icon_order_up);
                        }
                        if (adapter.getViews().get(index) instanceof TxtDSectionView) {
                            ((TxtDSectionView) adapter.getViews().get(index))
                                    .sort(Integer.valueOf(contentsOrderIcon.getTag()
                                            .toString()));
                        }
                    } else if (adapter.getViews().size() > index) {
                        // Any other tab tap, or a chapters tap from another page, switches pages
                        // only if the adapter has a view at that index.
                        viewPager.setCurrentItem(index);
                    }
                } else if (viewId == R.id.iv_video_play) {
                    // The video URL was stored on the play icon's tag by updateVideo.
                    playVideo(StringUtils.toSafeString(videoPlayIcon.getTag()));
                } else if (viewId == R.id.iv_error_refresh) {
                    // Retry swaps the refresh icon back to the progress bar and requests the
                    // detail again.
                    errorRefreshIcon.setVisibility(View.GONE);
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadDetail(bookId);
                } else if (viewId == R.id.tv_collect) {
                    // saveCollectState updates the selected state synchronously, so the isSelected
                    // check after it sees the new state. The popup and limit tip therefore follow
                    // only a new collect, never an uncollect.
                    saveCollectState(!v.isSelected());
                    if (v.isSelected()) {
                        showActivityPopupIfNeeded();
                        showCollectLimitTip();
                    }
                } else if (viewId == R.id.tv_read) {
                    // With a history entity and a loaded detail, chapter types 0 and 1 open the
                    // reader at the saved section and position. Types 2 to 4 fall through and do
                    // nothing.
                    if (v.getTag() != null
                            && bookDetail != null) {// 判断是否显示开始阅读,显示的话继续漫画章节序列页从历史取进度,不显示的话直接从章节列表开始return;
                        TxtReadhistoryInfoEntity historyBookEntity = (TxtReadhistoryInfoEntity) v
                                .getTag();
                        if (historyBookEntity.getBookSectionType() == 0
                                || historyBookEntity.getBookSectionType() == 1) {
                            Intent intent = new Intent(TxtDetailActivity.this,
                                    TxtReadActivity.class);
                            intent.putExtra("bookId", bookId);
                            intent.putExtra("bookSectionId",
                                    historyBookEntity.getSectionId());
                            intent.putExtra("bookSectionLocation",
                                    historyBookEntity.getSectionLocation());
                            intent.putExtra("isMustPay", bookDetail.getIsMustPay());
                            startActivity(intent);
                            // The flag tells onResume to refresh read state when the user returns
                            // from the reader.
                            bookDetail.setGoToTxtReadActivity(true);
                        } else if (historyBookEntity.getBookSectionType() == 2) {

                        } else if (historyBookEntity.getBookSectionType() == 3) {

                        } else if (historyBookEntity.getBookSectionType() == 4) {

                        }
                    } else {
                        if (bookDetail == null) {
                            return;
                        }
                        // Without history, the starting chapter follows the sort order: 0 scans
                        // from the front and 1 scans from the back, taking the first entry whose
                        // title name is empty. With no such entry, or an empty list, null is
                        // passed to PayManager.readSection together with readCallback.
                        int tag = 0;
                        if (contentsOrderIcon.getTag() != null) {
                            tag = Integer.valueOf(contentsOrderIcon.getTag().toString());
                        }

                        TxtBookWordBean bookWordBean = null;
                        if (!StringUtils.isEmptyList(bookDetail.getBookWords())) {
                            if (tag == 0) {
                                for (int i = 0, count = bookDetail.getBookWords().size(); i < count; i++) {
                                    if (StringUtils.isEmpty(bookDetail.getBookWords().get(i).getTitleName())) {
                                        bookWordBean = bookDetail.getBookWords().get(i);
                                        break;
                                    }
                                }
                            } else {
                                for (int i = bookDetail.getBookWords().size() - 1; i >= 0; i--) {
                                    if (StringUtils.isEmpty(bookDetail.getBookWords().get(i).getTitleName())) {
                                        bookWordBean = bookDetail.getBookWords().get(i);
                                        break;
                                    }
                                }
                            }
                        }
                        PayManager.readSection(TxtDetailActivity.this, bookId, bookWordBean, readCallback,
                                ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
                    }

                    // The read statistic is recorded whichever path was taken, as long as the
                    // detail has loaded.
                    if (bookDetail != null) {
                        StatisticsHelper.onDetailRead(TxtDetailActivity.this, bookDetail.getBookName());
                    }
                } else if (viewId == R.id.iv_buy_book) {
                    // The buy button acts only when its tag holds a MangaActivity, and then opens
                    // that activity's route URL with its params.
                    if (v.getTag() != null
                            && v.getTag() instanceof GetMangaPromotionActivityBean.MangaActivity) {
                        final GetMangaPromotionActivityBean.MangaActivity promotionInfo =
                                (GetMangaPromotionActivityBean.MangaActivity) v.getTag();
                        RouteUtils.open(TxtDetailActivity.this,
                                promotionInfo.getRouteUrl(), promotionInfo.getRouteParams());
                    }
                } else if (viewId == R.id.tv_vip_tag) {
                    // A login id of -1 means no user is logged in, so the login page opens instead
                    // of the VIP page.
                    if (UserSession.getLoginUserId() == -1) {
                        Intent intent = new Intent(TxtDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TxtDetailActivity.this, UserVipActivity.class);
                        startActivity(intent);
                    }
                } else if (viewId == R.id.tv_read_code_gain) {
                    // Claiming a read code also requires login first. Once logged in, the coupon
                    // id comes from the ReadingCouponActivity stored on the view's tag.
                    if (UserSession.getLoginUserId() == -1) {
                        Intent intent = new Intent(TxtDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (v.getTag() != null
                                && v.getTag() instanceof GetMangaPromotionActivityBean.ReadingCouponActivity) {
                            final GetMangaPromotionActivityBean.ReadingCouponActivity readingCoupon =
                                    (GetMangaPromotionActivityBean.ReadingCouponActivity) v.getTag();
                            gainReadingCoupon(readingCoupon.getReadingCouponId());
                        }
                    }
                }
            }
        };
    }

    /**
     * Both outcomes clear PayManager.isRequesting. onRead also opens the reader at the chapter
     * that PayManager returns.
     */
    PayManager.ReadCallback readCallback = new PayManager.ReadCallback() {
        @Override
        public void onRead(TxtBookWordBean chapterBean) {
            openReader(chapterBean);
            PayManager.isRequesting = false;
        }

        @Override
        public void onCancel() {
            PayManager.isRequesting = false;
        }
    };

    private void openReader(TxtBookWordBean chapterBean) {
        // Only chapter types 0 and 1 open the reader, and no saved position is passed, so reading
        // starts at the section itself. bookDetail must be non-null here; the read click checks it
        // before calling readSection.
        if (chapterBean.getSectionType() == 0
                || chapterBean.getSectionType() == 1) {
            Intent intent = new Intent(TxtDetailActivity.this,
                    TxtReadActivity.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("bookSectionId", chapterBean.getSectionId());
            intent.putExtra("isMustPay", bookDetail.getIsMustPay());
            startActivity(intent);
            bookDetail.setGoToTxtReadActivity(true);
        } else if (chapterBean.getSectionType() == 2) {

        } else if (chapterBean.getSectionType() == 3) {

        } else if (chapterBean.getSectionType() == 4) {

        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // The indicator is one third of the screen wide, so it moves a third of the page's
            // pixel offset. For example, on a 1080 px screen, page 0 dragged 540 px puts it at 0 +
            // 180.
            if (positionOffset != 0) {
                int distance = positionOffsetPixels / 3;
                navIndicatorLayout.setX(getPageIndicatorWidth() * position + distance);
            } else {
                navIndicatorLayout.setX(getPageIndicatorWidth() * position);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Remembers the page so a later setupPages keeps it, and applies the current
            // sticky-header scroll state to the newly shown page.
            currentTab = position;
            updateChildScrolling(isHeaderHidden);
            // Hides the soft keyboard when the page changes, and ignores any exception this
            // throws.
            try {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
            // The bottom chapter bar belongs to the chapters page (index 1) only.
            if (position == 1) {
                sectionTabLayout.setVisibility(View.VISIBLE);
            } else {
                sectionTabLayout.setVisibility(View.GONE);
            }

            // Comments load each time the last page is selected, and only if the cached comment
            // view is a TxtDetailCommentView.
            if (pagerAdapter != null
                    && pagerAdapter.getCount() - 1 == position) {
                if (tabViews != null && tabViews.containsKey(COMMENT_TAB_KEY) && tabViews.get(COMMENT_TAB_KEY) != null
                        && tabViews.get(COMMENT_TAB_KEY) instanceof TxtDetailCommentView) {
                    ((TxtDetailCommentView) tabViews.get(COMMENT_TAB_KEY)).loadComments();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //endregion

    /**
     * 显示收藏数量限制
     */
    private void showCollectLimitTip() {
        // The limit tip applies only to users whose type is 0; any other type returns at once.
        if (UserSession.getUserType() != 0) {
            return;
        }

        // The source reads the changed-collect list and emits it once. It is subscribed on the
        // main thread and never completes, so only onNext does any work.
        Observable.create(new Observable.OnSubscribe<ArrayList<ChangedCollectEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ChangedCollectEntity>> subscriber) {
                ArrayList<ChangedCollectEntity> list = ChangedCollectSaver.getChangedCollects(UserSession.getUserId());
                subscriber.onNext(list);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<ChangedCollectEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<ChangedCollectEntity> list) {
                        int totalCount = list.size();
                        // Fewer than six changed collects shows nothing. At six or more, the tip
                        // dialog asks the user to log in.
                        if (totalCount < 6) {
                            return;
                        }
                        // The dialog is built once and reused, and its message is set again before
                        // each show.
                        if (collectLimitDialog == null) {
                            collectLimitDialog = new TipDialog(TxtDetailActivity.this);
                        }
                        collectLimitDialog.setMessage(getResources().getString(
                                R.string.more_novel_can_be_collected_after_login));
                        collectLimitDialog.show();
                    }
                });
    }

    /**
     * 显示促销提示
     */
    private void showActivityPopupIfNeeded() {
        // Popup rules: state -1 with no activity info, or info that does not ask for a popup,
        // returns; state 1 returns. Otherwise the book is marked as shown first and then the
        // dialog opens, so it appears once per book.
        if (ActivityPopupRecord.getPopupState(bookId) == -1
                && (activityInfo == null || !activityInfo.getIsShowPop())) {
            return;
        }
        if (ActivityPopupRecord.getPopupState(bookId) == 1) {
            return;
        }
        ActivityPopupRecord.markPopupShown(bookId);
        if (activityPopupDialog == null) {
            activityPopupDialog = new ActivityPopupDialog(this);
        }
        activityPopupDialog.show();
        activityPopupDialog.setActivityInfo(activityInfo);
    }

    /**
     * 更新动画
     *
     * @param detailInfo 漫画详情实体
     */
    private void updateVideo(GetTxtDetailEntity detailInfo) {
        // The play icon appears only when the video map exists, its isEnable value parses to
        // non-zero (default 0) and its url is non-empty. The url is kept on the icon's tag for the
        // click handler.
        if (detailInfo == null
                || detailInfo.getVideo() == null
                || StringUtils.toIntWithDefault(detailInfo.getVideo().get("isEnable"),
                0) == 0
                || StringUtils.isEmpty((String) detailInfo.getVideo().get("url"))) {
            videoPlayIcon.setVisibility(View.GONE);
        } else {
            videoPlayIcon.setTag(detailInfo.getVideo().get("url"));
            videoPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放动画
     *
     * @param videoUrl 动画地址
     */
    private void playVideo(String videoUrl) {
        // Playing shows the video view over the cover, hides the more and download icons, sizes
        // the video to the cover height, and resumes when the video type is 1 or starts from the
        // URL otherwise. An empty URL shows an error toast instead.
        if (!StringUtils.isEmpty(videoUrl) && videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
            if (coverHeight > 0) {
                videoView.getLayoutParams().height = coverHeight;
                videoView.setNormalScreenHeight(coverHeight);
            }
            if (videoView.getVideoType() == 1) {
                videoView.resume();
            } else {
                videoView.play(Uri.parse(videoUrl));
            }
        } else {
            showToast(StringUtils.toSafeString(
                    getResources().getString(R.string.str_media_data_error)));
        }
    }

    /**
     * 绑定漫画详情信息
     *
     * @param detailInfo 漫画详情实体
     */
    private void bindDetail(GetTxtDetailEntity detailInfo) {
        if (detailInfo == null) {
            return;
        }
        // Called from loadDetail's success and again from loadSections' success, so every step
        // here must work when repeated on the same views.
        StatisticsHelper.onDetailShow(TxtDetailActivity.this,
                detailInfo.getBookName());

        // Stops the header spinner, which loadDetail's onSuccess started, whether the cover loads
        // or fails.
        BaseControllerListener mBaseControllerListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id,
                                        Object imageInfo,
                                        Animatable animatable) {
                if (loadingView.isStarted()) {
                    loadingView.stop();
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (loadingView.isStarted()) {
                    loadingView.stop();
                }
            }
        };
        if (coverImageTxt != null) {
            // The cover with CoverPostprocessor applied loads into coverImage only while its tag
            // is null; the tag then holds the URL and later calls skip it. coverImageTxt gets a
            // plain load of the same URL on every call.
            if (coverImage.getTag() == null) {

                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(
                        StringUtils.toSafeString(detailInfo.getBookCoverimageUrl())))
                        .setPostprocessor(new CoverPostprocessor())
                        .build());

                AbstractDraweeController controller = controllerBuilder
                        .setAutoPlayAnimations(true)
                        .setControllerListener(mBaseControllerListener)
                        .build();
                coverImage.setController(controller);
                coverImage.setTag(StringUtils.toSafeString(detailInfo.getBookCoverimageUrl()));
            }
            AbstractDraweeController controllerTxt = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse(
                            StringUtils.toSafeString(detailInfo.getBookCoverimageUrl())))
                    .build();
            coverImageTxt.setController(controllerTxt);
        } else {
            // Without the text-cover view, coverImage gets a plain load that carries the spinner
            // listener.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            AbstractDraweeController controller = controllerBuilder
                    .setAutoPlayAnimations(true)
                    .setControllerListener(mBaseControllerListener)
                    .setUri(Uri.parse(
                            StringUtils.toSafeString(detailInfo.getBookCoverimageUrl())))
                    .build();
            coverImage.setController(controller);
        }
        nameText.setText(StringUtils
                .toSafeString(detailInfo.getBookName()));
        typeText.setText(StringUtils.toSafeString(detailInfo.getBookTheme()));
        // Shows the finished or ongoing label based on whether the book's over flag equals 1.
        updateInfoText.setText(detailInfo.getBookIsOver() == 1 ? "已完结"
                : "连载中");
        updateVipTag();
        // Chapter types 2 and 3 disable reading and hide download. Other types show download when
        // the video is hidden and the config allows it, then reload read history.
        if (detailInfo.getBookSectionType() == 2
                || detailInfo.getBookSectionType() == 3) {
            setReadEnabled(false);
        } else {
            if (videoView != null && videoView.getVisibility() == View.GONE) {
                downloadIcon.setVisibility(isDownloadShown ? View.VISIBLE : View.GONE);
            }
            loadReadHistory();
        }

        setLabels(detailInfo.getBookLabel(), detailInfo.getBookReads(),
                detailInfo.getBookFightingCapacity(), detailInfo.getIsShowFighting());

        if (videoView != null && videoView.getVisibility() == View.GONE) {
            downloadIcon.setVisibility(isDownloadShown ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 更新vip标识状态
     */
    private void updateVipTag() {
        // The VIP tag shows for a VIP book when there is no user info, the user is not VIP, or the
        // user's VIP status equals 1. Otherwise it is hidden, as it is for non-VIP books and
        // before the detail loads.
        if (bookDetail == null) {
            vipTagIcon.setVisibility(View.GONE);
            return;
        }

        //如果该作品VIP=TRUE
        if (bookDetail.getBookIsVip() == 1) {
            //并且登陆用户不是vip或者vip已失效，显示VIP标签
            if (UserSession.getUserInfo() == null
                    || UserSession.getUserInfo().getIsVip() != 1
                    || UserSession.getUserInfo().getVipStatus() == 1) {
                vipTagIcon.setVisibility(View.VISIBLE);
            } else {
                vipTagIcon.setVisibility(View.GONE);
            }
        } else {
            vipTagIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 更新阅读按钮文本
     */
    private void updateReadButtonText() {
        // Depends on the VIP tag's visibility, so updateVipTag must run first: a hidden tag on a
        // VIP book means a VIP reader, who gets the VIP read text.
        if (bookDetail == null) {
            readText.setText(getString(R.string.str_d_read1));
            return;
        }
        //当vip标签不显示，并且作品是vip作品
        if (vipTagIcon.getVisibility() == View.GONE
                && bookDetail.getBookIsVip() == 1) {
            readText.setText(getString(R.string.str_d_read_vip));
        } else {
            readText.setText(getString(R.string.str_d_read1));
        }
    }

    /**
     * 加载阅读历史
     */
    private void loadReadHistory() {
        // The history entity goes onto readText's tag at once, so setupPages and the read click
        // see it. The saved section's URL is then copied into it on a computation thread, and the
        // button shows continue plus the section name on the main thread.
        final TxtReadhistoryInfoEntity entity = HistorySaver.getReadHistory(
                UserSession.getUserId(), bookId);
        if(entity != null){
            readText.setTag(entity);
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    TxtBookWordBean txtBookWordBean = TxtSectionSaver.getBookWord(bookId, entity.getSectionId());
                    if(txtBookWordBean != null){
                        entity.setBookSectionUrl(txtBookWordBean.getSectionUrl());
                    }
                    // Only completion is emitted; onNext receives nothing.
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                        }

                        @Override
                        public void onCompleted() {
                            //设置核对过sectionId的TxtReadhistoryInfoEntity
                            readText.setTag(entity);
                            if(entity != null){
                                readText.setText(getString(R.string.str_md_goon) + entity.getSectionName());
                            }else{
                                updateReadButtonText();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }else{
            // No history clears the tag, so the read click takes the first-chapter path and the
            // default tab becomes intro.
            readText.setTag(null);
            updateReadButtonText();
        }
    }

    /**
     * 设置阅读可用
     *
     * @param isEnabled true：启用，false：禁用
     */
    private void setReadEnabled(boolean isEnabled) {
        // Disabling greys the button, removes its listener, shows the shielded text and hides
        // download. Enabling restores all of these, with download still subject to the video and
        // config checks.
        if (!isEnabled) {
            readText.setBackgroundResource(R.drawable.bg_md_gray);
            readText.setOnClickListener(null);
            readText.setText(getString(R.string.str_md_shielded));
            downloadIcon.setVisibility(View.GONE);
        } else {
            readText.setBackgroundResource(R.drawable.bg_d_read);
            readText.setOnClickListener(this.createClickListener());
            updateReadButtonText();
            if (videoView != null && videoView.getVisibility() == View.GONE) {
                downloadIcon.setVisibility(isDownloadShown ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * 设置漫画标签
     *
     * @param labels   标签列表
     * @param readNums 阅读数
     */
    private void setLabels(ArrayList<TxtLabelBean> labels, String readNums, String fightingCapacity, int isShowFighting) {
        // Each label is scaled to an 18 dp height, keeping its aspect ratio. For example, at 3x
        // density the unit is 54 px, so a 60x30 label scales by 1.8 to 108 px wide. An empty list
        // leaves the earlier labels and margins as they were.
        if (!StringUtils.isEmptyList(labels)) {
            //计算标签的统一高度
            float unitHeight = ManhuarenApplication.dpToPx(18);
            int tagTotalWidth = 0;
            tagLayout.removeAllViews();
            for (TxtLabelBean labelBean : labels) {
                float widthScale = unitHeight / labelBean.getHeight();
                RecycledImageView labelImage = new RecycledImageView(TxtDetailActivity.this);
                int imageWidth = (int) (labelBean.getWidth() * widthScale);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(imageWidth, (int) unitHeight);
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.space_6), 0, 0, 0);
                labelImage.setLayoutParams(layoutParams);
                imageLoader.displayImage(StringUtils.toSafeString(labelBean.getBaseIconUrl()), labelImage, ImageOptions.getDefaultOptions());
                tagLayout.addView(labelImage);
                // Each label adds its width plus the space_6 left margin to the total.
                tagTotalWidth += imageWidth + (int) getResources().getDimension(R.dimen.space_6);
            }
            // The name's right margin grows by the total label width, and the tag row gets a
            // negative left margin of that total plus 10 dp, so the labels sit in the space
            // reserved after the name.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            layoutParams.setMargins((int) ManhuarenApplication.dpToPx(10),
                    (int) ManhuarenApplication.dpToPx(16),
                    (int) ManhuarenApplication.dpToPx(12) + tagTotalWidth,
                    0);
            nameText.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) tagLayout.getLayoutParams();
            tagLayoutParams.setMargins(-(tagTotalWidth + (int) ManhuarenApplication.dpToPx(10)), 0, 0, 0);
            tagLayout.setLayoutParams(tagLayoutParams);
        }
    }

    /**
     * 缓存详情页面视图，用于左右切换界面，避免再次创建
     */
    private void setupPages(GetTxtDetailEntity detailInfo, boolean isNetwork) {
        // Called after the detail loads and again after each chapter refresh. Existing page views
        // are refreshed in place and missing ones are built and cached.
        if (detailInfo == null) {
            return;
        }

        if (this.tabViews == null) {
            this.tabViews = new HashMap<>();
        }

        // History comes from readText's tag as set by loadReadHistory. currentSectionId stays -1
        // when there is no history.
        TxtReadhistoryInfoEntity historyInfo = (TxtReadhistoryInfoEntity) readText.getTag();

        long currentSectionId = -1;
        if(historyInfo != null){
            currentSectionId = historyInfo.getSectionId();
        }
        // Sets the sort order only the first time: descending (1) with history, ascending (0)
        // without. After that, the user's toggle is kept.
        updateOrderIcon(historyInfo);

        ArrayList<View> views = new ArrayList<>();

        if (this.tabViews.containsKey(INTRO_TAB_KEY) && this.tabViews.get(INTRO_TAB_KEY) != null) {
            TxtDIntroView txtDIntroView = (TxtDIntroView) this.tabViews.get(INTRO_TAB_KEY);
            TxtDIntroDescriptor descriptor = txtDIntroView.getDescriptor();
            // Both callers pass bookDetail as detailInfo, so the cached intro page gets the same
            // object that a new one would.
            descriptor.setDetail(this.bookDetail);
            txtDIntroView.refresh();
            views.add(this.tabViews.get(INTRO_TAB_KEY));
        } else {
            TxtDIntroView txtDIntroView = new TxtDIntroView(this);
            TxtDIntroDescriptor descriptor = txtDIntroView.getDescriptor();
            descriptor.setDetail(detailInfo);
            descriptor.setLayoutListener(new ListLayoutListener());
            descriptor.setGameUrl(this.gameUrl);
            // The no-history flag is set only when the intro page is first built.
            if (currentSectionId == -1) {
                descriptor.setNoHistory(true);
            }
            txtDIntroView.setDescriptor(descriptor);
            descriptor.setScrollListener(new ListScrollListener());
            views.add(txtDIntroView);
            this.tabViews.put(INTRO_TAB_KEY, txtDIntroView);
        }

        // A cached chapter page has every field reapplied, including the network flag, history and
        // current sort order, before it refreshes.
        if (tabViews.containsKey(CONTEXT_TAB_KEY) && tabViews.get(CONTEXT_TAB_KEY) != null) {
            TxtDSectionView txtDSectionView = (TxtDSectionView) this.tabViews.get(CONTEXT_TAB_KEY);
            TxtDSectionDescriptor descriptor = txtDSectionView.getDescriptor();

            descriptor.setDetail(detailInfo);
            descriptor.setBookId(this.bookId);
            descriptor.setNetWork(isNetwork);
            descriptor.setSectionId(currentSectionId);
            descriptor.setReadHistory(historyInfo);
            if (this.contentsOrderIcon.getTag() != null) {
                descriptor.setSortType(Integer.valueOf(contentsOrderIcon.getTag().toString()));
            }
            txtDSectionView.setDescriptor(descriptor);
            txtDSectionView.refresh();
            views.add(txtDSectionView);
        } else {
            TxtDSectionView txtDSectionView = new TxtDSectionView(this);
            TxtDSectionDescriptor descriptor = txtDSectionView.getDescriptor();
            descriptor.setBookId(this.bookId);
            descriptor.setLayoutListener(new ListLayoutListener());
            descriptor.setDetail(detailInfo);
            descriptor.setNetWork(isNetwork);
            descriptor.setSectionId(currentSectionId);
            descriptor.setReadHistory(historyInfo);
            if (this.contentsOrderIcon.getTag() != null) {
                descriptor.setSortType(Integer.valueOf(contentsOrderIcon.getTag().toString()));
            }
            if (currentSectionId != -1) {
                descriptor.setHasHistory(true);
            }
            txtDSectionView.setDescriptor(descriptor);
            views.add(txtDSectionView);
            this.tabViews.put(CONTEXT_TAB_KEY, txtDSectionView);
        }

        // A cached comment page is reused unchanged. A new one takes its club settings from
        // this.bookDetail, which must already be set.
        if (this.tabViews.containsKey(COMMENT_TAB_KEY) && this.tabViews.get(COMMENT_TAB_KEY) != null) {
            views.add(this.tabViews.get(COMMENT_TAB_KEY));
        } else {
            TxtDetailCommentView txtDetailCommentView =
                    new TxtDetailCommentView(this);

            TxtDetailCommentDescriptor descriptor =
                    txtDetailCommentView.getDescriptor();

            descriptor.setBookId(this.bookId);
            descriptor.setLayoutListener(new ListLayoutListener());
            descriptor.setIsShowRelateClub(this.bookDetail.getIsShowRelateClub());
            descriptor.setRelateClubId(this.bookDetail.getRelateClubId());
            txtDetailCommentView.setDescriptor(descriptor);
            views.add(txtDetailCommentView);
            this.tabViews.put(COMMENT_TAB_KEY, txtDetailCommentView);
        }

        // Adapter creation and listener registration happen together, only when no adapter exists.
        if (pagerAdapter == null) {
            pagerAdapter = new DetailPagerAdapter();
            pagerAdapter.setCacheViews(true);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new PageChangeListener());
        }
        pagerAdapter.setViews(views);
        pagerAdapter.notifyDataSetChanged();
        RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) this.navIndicatorLayout
                .getLayoutParams();
        // The tab indicator is one third of the screen wide, matching the three tabs.
        linearParam.width = (int) getPageIndicatorWidth();
        navIndicatorLayout.setLayoutParams(linearParam);

        // The first default is the chapters page when history exists, otherwise intro. A
        // remembered tab is kept on later rebuilds.
        if (currentTab == -1) {
            if (readText.getTag() != null) {
                currentTab = 1;
            } else {
                currentTab = 0;
            }
        }
        viewPager.setCurrentItem(currentTab);

        // ViewPager does not report a selection when the item is unchanged, so the chapter bar's
        // visibility is set here as well.
        if (currentTab == 1) {
            sectionTabLayout.setVisibility(View.VISIBLE);
        } else {
            sectionTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新章节排序按钮
     */
    private void updateOrderIcon(TxtReadhistoryInfoEntity txtReadhistoryInfoEntity) {
        // Returns early once a sort order exists.
        if (contentsOrderIcon.getTag() != null) {
            return;
        }
        if (txtReadhistoryInfoEntity != null) {
            contentsOrderIcon.setTag(1);
            contentsOrderIcon.setImageResource(R.mipmap.d_icon_order_down);
        } else {
            contentsOrderIcon.setTag(0);
            contentsOrderIcon.setImageResource(R.mipmap.d_icon_order_up);
        }
    }

    /**
     * 获得TAB间滑动距离
     *
     * @return 宽度
     */
    private float getPageIndicatorWidth() {
        // The width is divided as an int before being returned as a float, so for example 1080
        // gives 360.0 and 1081 also gives 360.0.
        return ManhuarenApplication.getScreenWidth() / 3;
    }

    /**
     * 加载详情数据
     */
    private void loadDetail(int bookId) {

        // Cache-first load of the detail. onAsyncPreRequest decides what cached data to show and
        // whether a network request follows, and onOver starts the recommendation chain.
        CommentApi.getTxtDetail(bookId,
                new MHRCallbackListener<GetTxtDetailBean>() {
                    String version = "";
                    boolean isNetWork = true;
                    boolean isLocal = false;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    public GetTxtDetailBean onAsyncPreRequest() {
                        // The cached detail comes from ObjectCache under a key that includes
                        // bookId, and the chapter list from TxtSectionSaver.
                        GetTxtDetailBean detailInfo =
                                (GetTxtDetailBean) ObjectCache.get("txtdetailactivity_mangadetail" + bookId);
                        GetTxtSectionBean sectionsInfo = TxtSectionSaver.getSections(bookId);
                        // The version parameter is sent only when both caches exist; otherwise it
                        // stays empty.
                        if (sectionsInfo != null && detailInfo != null) {
                            version = StringUtils
                                    .toSafeString(detailInfo.getBookDetailVersion());
                        }

                        // Outcomes: detail without chapters shows locally with no network request.
                        // No detail means a network request only. Both present merges the saved
                        // chapters into the detail, which is shown locally alone when the versions
                        // match, or locally with a network refresh when they differ.
                        if (sectionsInfo == null && detailInfo != null) {
                            isNetWork = false;
                            isLocal = true;
                            return detailInfo;
                        } else if (detailInfo == null) {
                            isNetWork = true;
                            isLocal = false;
                            return null;
                        } else if (sectionsInfo != null && detailInfo != null) {
                            if (!StringUtils.isEmptyList(sectionsInfo.getBookWords())) {
                                detailInfo.setBookWords(sectionsInfo.getBookWords());
                            }
                            if (StringUtils
                                    .isEqual(sectionsInfo.getBookDetailVersion(),
                                            detailInfo.getBookDetailVersion())) {
                                isNetWork = false;
                                isLocal = true;
                                return detailInfo;
                            } else {
                                isNetWork = true;
                                isLocal = true;
                                return detailInfo;
                            }
                        } else {
                            if (detailInfo != null) {
                                isNetWork = false;
                                isLocal = true;
                            } else {
                                isNetWork = true;
                                isLocal = false;
                            }
                            return detailInfo;
                        }
                    }

                    @Override
                    public boolean onAsyncIsNetWork() {
                        // Reports the choice made in onAsyncPreRequest.
                        return isNetWork;
                    }

                    @Override
                    public Map<String, Object> onAsyncPreParams() {
                        Map<String, Object> hashMap = super.onAsyncPreParams();
                        hashMap.put("bookDetailVersion", version);
                        return hashMap;
                    }

                    @Override
                    public void onAsyncPreSuccess(final GetTxtDetailBean detailInfo) {
                        // The cache is written on an IO thread, and nothing is emitted back.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                saveDetailCache(detailInfo);
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();
                    }

                    // Stores a copy made by copyDetailBean and a separate chapter bean holding
                    // newest time, newest content (taken from the new section name), chapters,
                    // over flag, version and promotions, plus the update time. The paid list is
                    // stored only when this load used the network.
                    private void saveDetailCache(GetTxtDetailBean detailInfo) {
                        if (detailInfo != null) {
                            ObjectCache.put(copyDetailBean(detailInfo),
                                    "txtdetailactivity_mangadetail" + bookId);
                            GetTxtSectionBean sectionsBean = new GetTxtSectionBean();
                            sectionsBean.setBookNewestTime(detailInfo
                                    .getBookNewestTime());
                            sectionsBean
                                    .setBookNewestContent(detailInfo
                                            .getBookNewsectionName());
                            sectionsBean
                                    .setBookWords(detailInfo.getBookWords());
                            sectionsBean.setBookIsOver(detailInfo.getBookIsOver());
                            sectionsBean.setBookDetailVersion(detailInfo
                                    .getBookDetailVersion());
                            sectionsBean.setPromotionList(detailInfo.getPromotionList());
                            TxtSectionSaver.saveSections(bookId, sectionsBean);
                            TxtUpdateTimeSaver.saveUpdateTime(bookId,
                                    System.currentTimeMillis());
                            if (isNetWork && detailInfo.getPayedList() != null) {
                                PayManager.setPayedList(detailInfo.getPayedList(), bookId);
                                PayedListSaver.savePayedList(UserSession.getLoginUserId(), bookId, detailInfo.getPayedList());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(final GetTxtDetailBean obj, final boolean isNetWork) {
                        // Starts the header spinner, which the cover listener stops, shows the
                        // content, wraps and caches the detail, binds the header and pages, then
                        // hides the overlay.
                        if (obj == null) {
                            return;
                        }
                        loadingView.start();
                        scrollView.setVisibility(View.VISIBLE);
                        bookDetail = new GetTxtDetailEntity(obj);
                        TxtDetailCache.saveDetail(bookId,
                                bookDetail);
                        bindDetail(bookDetail);
                        setupPages(bookDetail, isNetWork);
                        updateVideo(bookDetail);
                        if (requestErrorView != null) {
                            requestErrorView.setVisibility(View.GONE);
                        }

                        // On an IO thread: a network result sets and saves the paid list, while a
                        // local result restores the list saved for this user and book.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                if (isNetWork) {
                                    PayManager.setPayedList(obj.getPayedList(), bookId);
                                    PayedListSaver.savePayedList(UserSession.getLoginUserId(), bookId, obj.getPayedList());
                                } else {
                                    PayManager.setPayedList(PayedListSaver.getPayedList(UserSession.getLoginUserId(), bookId), bookId);
                                }
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();
                    }

                    @Override
                    public void onCustomException(String errCode,
                                                  String errMsg) {
                        // The error code "00002" returns without changing the UI.
                        if ("00002".equals(errCode)) {
                            return;
                        }

                        // If cached content is already showing, later errors leave it in place;
                        // otherwise the refresh icon replaces the content.
                        if (isLocal) {
                            return;
                        }
                        if (loadingView.isStarted()) {
                            loadingView.stop();
                        }
                        scrollView.setVisibility(View.GONE);
                        errorRefreshIcon.setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // Failures always stop the spinner first. Shown local content, or a null
                        // error, keeps the page as it is.
                        if (loadingView.isStarted()) {
                            loadingView.stop();
                        }

                        if (isLocal) {
                            return;
                        }

                        if (error == null) {
                            return;
                        }

                        scrollView.setVisibility(View.GONE);
                        errorRefreshIcon.setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onOver() {
                        // Starts loading recommendations (type 0) for the activity's current
                        // bookId field whether the detail load succeeded or failed.
                        loadRecommend(TxtDetailActivity.this.bookId, 0);
                    }
                });

    }

    /**
     * Copies the listed fields into a new bean. Chapters, paid list and promotions are not among
     * them, because saveDetailCache stores those in the separate chapter bean.
     */
    private GetTxtDetailBean copyDetailBean(GetTxtDetailBean detailInfo) {
        GetTxtDetailBean detail = new GetTxtDetailBean();
        detail.setBookDetailVersion(detailInfo.getBookDetailVersion());
        detail.setBookName(detailInfo.getBookName());
        detail.setBookCoverimageUrl(detailInfo
                .getBookCoverimageUrl());
        detail.setBookId(detailInfo.getBookId());
        detail.setBookAuthor(detailInfo.getBookAuthor());
        detail.setBookGrade(detailInfo.getBookGrade());
        detail.setBookTheme(detailInfo.getBookTheme());
        detail.setBookHot(detailInfo.getBookHot());
        detail.setBookIntro(detailInfo.getBookIntro());
        detail.setBookIsNewest(detailInfo
                .getBookIsNewest());
        detail.setBookIsOver(detailInfo.getBookIsOver());
        detail.setBookNewestContent(detailInfo
                .getBookNewestContent());
        detail.setBookNewsectionId(detailInfo
                .getBookNewsectionId());
        detail.setBookNewsectionName(detailInfo
                .getBookNewsectionName());
        detail.setBookNewestTime(detailInfo
                .getBookNewestTime());
        detail.setVideo(detailInfo.getVideo());
        detail.setIsShowRelateClub(detailInfo.getIsShowRelateClub());
        detail.setRelateClubId(detailInfo.getRelateClubId());
        detail.setReadSectionId(detailInfo
                .getReadSectionId());
        detail.setReadSectionApppage(detailInfo
                .getReadSectionApppage());
        detail.setReadSectionPage(detailInfo
                .getReadSectionPage());
        detail.setBookLabel(detailInfo.getBookLabel());
        detail.setBookFightingCapacity(detailInfo.getBookFightingCapacity());
        detail.setIsShowFighting(detailInfo.getIsShowFighting());
        detail.setBookReads(detailInfo.getBookReads());
        detail.setIsMustPay(detailInfo.getIsMustPay());
        detail.setAuthority(detailInfo.getAuthority());
        detail.setBookRoles(detailInfo.getBookRoles());
        detail.setIsDownloadSelectAll(detailInfo.getIsDownloadSelectAll());
        detail.setBookIsVip(detailInfo.getBookIsVip());
        return detail;
    }


    /**
     * 加载猜你喜欢
     *
     * @param bookId 漫画id
     */
    private void loadRecommend(int bookId, final int type) {
        // Sends the cached version so the response can be compared. The cache is rewritten only
        // when the version changed, and results go to the intro page at index 0.
        CommentApi.getTxtRecommend(bookId, type,
                new MHRCallbackListener<GetTxtRecommendBean>() {
                    String version = "";

                    @Override
                    public GetTxtRecommendBean onAsyncPreRequest() {
                        GetTxtRecommendBean recommendBean = (GetTxtRecommendBean) ObjectCache.get("txt_detailactivity_recommend"
                                + bookId);
                        if (recommendBean != null) {
                            version = recommendBean.getVersion();
                        }
                        return recommendBean;
                    }

                    @Override
                    public Map<String, Object> onAsyncPreParams() {
                        Map<String, Object> hashMap = super.onAsyncPreParams();
                        hashMap.put("version", version);
                        return hashMap;
                    }

                    @Override
                    public void onAsyncPreSuccess(GetTxtRecommendBean detailInfo) {
                        // Writes the cache only for a non-null result whose version differs from
                        // the one sent.
                        if (detailInfo != null
                                && !version.equals(detailInfo.getVersion())) {
                            ObjectCache.put(detailInfo, "txt_detailactivity_recommend"
                                    + bookId);
                        }
                        super.onAsyncPreSuccess(detailInfo);
                    }

                    @Override
                    public void onSuccess(GetTxtRecommendBean obj) {
                        if (obj == null
                                || StringUtils.isEmptyList(obj
                                .getBooks())) {
                            return;
                        }
                        if (viewPager == null || viewPager.getAdapter() == null) {
                            return;
                        }
                        ArrayList<View> viewList = ((DetailPagerAdapter) viewPager
                                .getAdapter()).getViews();
                        if (StringUtils.isEmptyList(viewList)) {
                            return;
                        }

                        // The intro page is expected at index 0. Any other view there skips the
                        // update.
                        if (viewList.get(0) instanceof TxtDIntroView) {
                            TxtDIntroView txtDIntroView = (TxtDIntroView) viewList
                                    .get(0);
                            TxtDIntroDescriptor descriptor = txtDIntroView.getDescriptor();
                            if (bookDetail != null) {
                                descriptor.setDetail(bookDetail);
                            }
                            descriptor.setRecommendBooks(obj.getBooks());
                            descriptor.setRecommendVersion(obj.getVersion());
                            txtDIntroView.setDescriptor(descriptor);
                            txtDIntroView.refresh();
                        } else {
                            return;
                        }

                    }

                    @Override
                    public void onCustomException(String errCode,
                                                  String errMsg) {
                        LogUtils.print(StringUtils.toSafeString(errMsg));
                    }

                    @Override
                    public void onOver() {
                        // Both follow-up requests start when the recommendation request ends,
                        // whatever its outcome.
                        loadRecommendedGame(TxtDetailActivity.this.bookId);
                        loadActivityInfo(TxtDetailActivity.this.bookId);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }
                });
    }

    /**
     * 加载活动信息
     *
     * @param bookId
     */
    private void loadActivityInfo(int bookId) {
        CommentApi.getActivityInfo(bookId, new MHRCallbackListener<GetActivityInfoBean>() {

            @Override
            public void onSuccess(GetActivityInfoBean obj) {
                if (obj == null) {
                    return;
                }
                // Activity info is replaced only by a non-null response.
                activityInfo = obj;
            }

            @Override
            public void onCustomException(String errCode, String errMsg) {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });

    }

    /**
     * Refreshes the chapter list on each resume, using the version of the saved chapters as a
     * cache key. onOver then loads the comment total.
     */
    public void loadSections() {
        CommentApi.getTxtSections(bookId,
                new MHRCallbackListener<GetTxtSectionBean>() {
                    String version = "";
                    boolean isNet = true;

                    @Override
                    public GetTxtSectionBean onAsyncPreRequest() {
                        GetTxtDetailBean detail = (GetTxtDetailBean) ObjectCache.get("txtdetailactivity_mangadetail"
                                + bookId);
                        // Without a cached detail, no network request is made and a placeholder
                        // chapter bean is returned.
                        if (detail == null) {
                            isNet = false;
                            GetTxtSectionBean section = new GetTxtSectionBean();
                            section.setBookDetailVersion("版本");
                            return section;
                        } else {
                            GetTxtSectionBean sectionsBean = TxtSectionSaver.getSections(bookId);
                            if (sectionsBean != null) {
                                version = StringUtils
                                        .toSafeString(sectionsBean.getBookDetailVersion());
                            }
                            return sectionsBean;
                        }
                    }

                    @Override
                    public boolean onAsyncIsNetWork() {
                        return isNet;
                    }

                    @Override
                    public void onAsyncPreOriginal(String response) {
                        // The raw response text is saved for this book.
                        TxtSectionSaver.saveOriginal(bookId, response);
                    }

                    @Override
                    public Object onAsyncCustomData(
                            GetTxtSectionBean detailInfo, boolean isNetWork) {
                        // Returns null for a missing result, the placeholder, or a detail not yet
                        // loaded. Otherwise it converts the result, falling back to the bean
                        // constructor, copies the chapters into bookDetail, and sets the paid list
                        // when it came from the network. Any exception also returns null.
                        if (detailInfo == null
                                || " 版本".equals(detailInfo.getBookDetailVersion())
                                || bookDetail == null) {
                            return null;
                        }
                        GetTxtSectionEntity sectionEntity = null;
                        try {
                            sectionEntity = TxtDetailCache.toSectionEntity(bookId, detailInfo);
                            if (sectionEntity == null) {
                                sectionEntity = new GetTxtSectionEntity(detailInfo);
                            }
                            if (!StringUtils.isEmptyList(sectionEntity.getBookWords())) {
                                bookDetail.setBookWords(sectionEntity.getBookWords());
                                bookDetail.setBookWordFirstReverse(false);
                            }
                            bookDetail.setSectionsBean(detailInfo);
                            if (isNetWork && detailInfo.getPayedList() != null) {
                                PayManager.setPayedList(detailInfo.getPayedList(), bookId);
                                PayedListSaver.savePayedList(UserSession.getLoginUserId(), bookId, detailInfo.getPayedList());
                            }
                        } catch (Exception e) {
                            return null;
                        }
                        return sectionEntity;
                    }

                    @Override
                    public void onCustomData(Object customData, boolean isNetWork) {
                        // Only a real chapter entity rebuilds the pages, and chapter types 2 and 3
                        // never do.
                        if (customData == null) {
                            return;
                        }
                        GetTxtSectionEntity sectionEntity = null;
                        if (customData instanceof GetTxtSectionEntity) {
                            sectionEntity = (GetTxtSectionEntity) customData;
                        }

                        if (sectionEntity == null) {
                            return;
                        }

                        if (bookDetail.getBookSectionType() == 2 || bookDetail.getBookSectionType() == 3) {
                            return;
                        } else {
                            setupPages(bookDetail, isNetWork);
                        }
                    }

                    @Override
                    public void onSuccess(final GetTxtSectionBean obj, final boolean isNetWork) {
                        if (obj == null) {
                            return;
                        }
                        // Rebinds the header from bookDetail (skipped while null) and labels from
                        // this response, then sets the paid list from the network or from storage.
                        bindDetail(bookDetail);
                        setLabels(obj.getBookLabel(), obj.getBookReads(), obj.getBookFightingCapacity(), obj.getIsShowFighting());
                        if (isNetWork) {
                            PayManager.setPayedList(obj.getPayedList(), bookId);
                            PayedListSaver.savePayedList(UserSession.getLoginUserId(), bookId, obj.getPayedList());
                        } else {
                            PayManager.setPayedList(PayedListSaver.getPayedList(UserSession.getLoginUserId(), bookId), bookId);
                        }
                    }

                    @Override
                    public void onCustomException(String errCode, String errMsg) {
                        LogUtils.print(StringUtils.toSafeString(errMsg));
                    }

                    @Override
                    public void onOver() {
                        // The comment total loads after the chapter request ends, whatever its
                        // outcome.
                        loadCommentTotal(bookId);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }
                });

    }

    /**
     * 更新评论数量
     *
     * @param count 评论数量
     */
    public void updateCommentCount(int count) {
        // Adds a change to the total stored by loadCommentTotal, with a floor of 0. For example, a
        // stored 10 and count -3 shows 7, and totals above 1000 show 999+.
        if (commentCountText.getTag() != null) {
            int totalCount = Integer.valueOf(commentCountText.getTag().toString()) + count;
            if (totalCount < 0) {
                totalCount = 0;
            }
            commentCountText.setText(totalCount > 1000 ? "999+" : ("" + totalCount));
        } else {
            // Before any total has loaded, the counter shows 0.
            commentCountText.setText("0");
        }
    }

    /**
     * 加载评论总数
     */
    private void loadCommentTotal(int bookId) {
        CommentApi.getTxtCommentTotal(bookId,
                new MHRCallbackListener<TxtGetCommentTotalBean>() {

                    @Override
                    public void onSuccess(TxtGetCommentTotalBean obj) {
                        if (obj == null || commentCountText == null) {
                            return;
                        }
                        // Ignores a response for a different book, which can arrive after
                        // onNewIntent switches books.
                        if (obj.getBookId() != TxtDetailActivity.this.bookId) {
                            return;
                        }
                        // The tag keeps the raw total for updateCommentCount; the text is capped
                        // for display.
                        commentCountText.setTag(obj.getCommentTotal());
                        commentCountText.setText(obj.getCommentTotal() > 1000 ? "999+" : StringUtils.toSafeString(obj.getCommentTotal()));
                    }

                    @Override
                    public void onCustomException(String errCode, String errMsg) {
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }
                });

    }


    /**
     * 加载推荐游戏
     *
     * @param bookId 漫画id
     */
    private void loadRecommendedGame(int bookId) {
        CommentApi.getRecommendedGame(bookId,
                new MHRCallbackListener<GetRecommendedGameBean>() {

                    @Override
                    public void onSuccess(GetRecommendedGameBean obj) {
                        if (obj == null) {
                            return;
                        }

                        // gameUrl is stored even when the pager is not ready, so setupPages can
                        // pass it to an intro page built later.
                        if (!StringUtils.isEmpty(obj.getGameUrl())) {
                            gameUrl = obj.getGameUrl();

                            if (viewPager == null
                                    || viewPager.getAdapter() == null) {
                                return;
                            }
                            ArrayList<View> viewList = ((DetailPagerAdapter) viewPager
                                    .getAdapter()).getViews();
                            if (StringUtils.isEmptyList(viewList)) {
                                return;
                            }

                            if (viewList.get(0) instanceof TxtDIntroView) {
                                TxtDIntroView txtDIntroView = (TxtDIntroView) viewList
                                        .get(0);
                                TxtDIntroDescriptor descriptor = txtDIntroView.getDescriptor();
                                descriptor.setGameUrl(gameUrl);
                                txtDIntroView.setDescriptor(descriptor);
                                txtDIntroView.refresh();
                            }
                        }
                    }

                    @Override
                    public void onCustomException(String errCode, String errMsg) {
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }
                });

    }

    /**
     * 是否已收藏
     *
     * @return true:已收藏，false：未收藏
     */
    public boolean isCollected() {
        // Reads the selected state set by updateCollectState, and returns false before initView.
        if (collectText == null) {
            return false;
        }
        return collectText.isSelected();
    }

    /**
     * 是否存在阅读进度
     *
     * @return true:存在阅读进度，false：不存在
     */
    public boolean hasReadProgress() {
        if (readText == null) {
            return false;
        }
        // True only while readText's tag holds a history entity.
        return readText.getTag() != null ? true : false;
    }


    /**
     * 漫画详情列表滚动监听
     */
    public class ListScrollListener implements HorizontalListView.OnScrollStateListener {

        @Override
        public void onScrollStart() {
            // While a horizontal list inside a page scrolls, page swiping and outer scrolling are
            // paused and the intro list is marked stopped. onScrollEnd restores all three.
            if (viewPager != null) {
                viewPager.setCanScroll(false);
            }
            if (scrollView != null) {
                scrollView.setStop(true);
            }
            if (tabViews != null && tabViews.containsKey(INTRO_TAB_KEY) && tabViews.get(INTRO_TAB_KEY) != null) {
                ((TxtDIntroView) tabViews.get(INTRO_TAB_KEY)).setListviewStop(true);
            }
        }

        @Override
        public void onScrollEnd() {
            if (viewPager != null) {
                viewPager.setCanScroll(true);
            }
            if (scrollView != null) {
                scrollView.setStop(false);
            }
            if (tabViews != null && tabViews.containsKey(INTRO_TAB_KEY) && tabViews.get(INTRO_TAB_KEY) != null) {
                ((TxtDIntroView) tabViews.get(INTRO_TAB_KEY)).setListviewStop(false);
            }
        }
    }

    public class ListLayoutListener implements MyListView.OnLayoutDoneListener {

        @Override
        public void onLayoutDone() {
            // After an inner list finishes layout, the last outer scroll position is restored and
            // outer scrolling is re-enabled.
            scrollView.scrollTo(0, scrollY);
            scrollView.setCanScroll(true);
        }

    }

    /**
     * 领取阅读码
     *
     * @param readingCouponId 阅读码id
     * */
    private void gainReadingCoupon(String readingCouponId) {
        // An empty coupon id sends no request.
        if (StringUtils.isEmpty(readingCouponId)) {
            return;
        }

        CommentApi.gainReadingCoupon(readingCouponId,
                new MHRCallbackListener<GainReadingCouponBean>() {

                    @Override
                    public void onSuccess(GainReadingCouponBean obj) {
                        if (obj == null) {
                            return;
                        }

                        // Status 0 hides the claim button and toasts success; 1 and 2 show their
                        // own messages; any other status does nothing.
                        if (obj.getGainStatus() == 0) {
                            readCodeGainText.setVisibility(View.GONE);
                            ToastUtils.show("领取成功");
                        } else if (obj.getGainStatus() == 1) {
                            ToastUtils.show("领取失败");
                        } else if (obj.getGainStatus() == 2) {
                            ToastUtils.show("您已经领过券了,不要太贪心噢");
                        }
                    }

                    @Override
                    public void onCustomException(String errCode, String errMsg) {
                        if (!StringUtils.isEmpty(errMsg)) {
                            ToastUtils.show(errMsg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        if (!StringUtils.isEmpty(error.getErrorMessage())) {
                            ToastUtils.show(error.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    protected boolean needSyncSelect() {
        return false;
    }
}
