/*
 * Shows a game-center home screen: one ListView whose header holds an ad banner, one featured game
 * with an install or download control, and a gift-pack carousel, with circle and recommended-game
 * sections as adapter rows. getGameCenter reads and writes a cache under "game_home", reconciles
 * stored download records in initApkIsInstalled, fills header and rows in onSuccess, then merges
 * database state into the rows in onOver. A DownloadObserver, registered in initView and removed
 * in onDestroy, routes progress to updateHeadGameBtn and updateLastItem. Status strings on rows,
 * entities and GameDownloadBean records are the shared state, and the header game is known only
 * through the mGameHeadRl and mErectionBtn tags.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.ui.HomeAdsView;
import com.soltetia.cartoon.activities.ui.HomeBannerHolder;
import com.soltetia.cartoon.adapter.game.GameCenterErectionAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GetGameCenterBean;
import com.soltetia.cartoon.bean.GetHomeBean;
import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.game.GameBannerView;
import com.soltetia.cartoon.entity.GameBannerEntity;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GameCommonItemEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.entity.GameHomeThemeEntity;
import com.soltetia.cartoon.entity.GameHotClubEntity;
import com.soltetia.cartoon.entity.GameHotGiftItemEntity;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏中心
 */
public class GameCenterHomeActivity extends BaseActivity {
    /**
     * 顶部区域
     */
    private TextView mTitleTv, mRightTv, mRedPointTv;
    private ImageView mLeftIv;

    private ListView mGameContentLv;
    private SwipeRefreshLayout mGameHomeSrl;
    /**
     * Ad banner in the header. Banners come from getCircleBanner; auto-scroll starts in onResume,
     * stops in onPause, and the list's scroll listener toggles it by how far the header has
     * scrolled.
     */
    private HomeAdsView mBannerVp;
    /**
     * Gift-pack carousel. onSuccess stores the List<GameBannerEntity> it shows as this view's tag,
     * and the item-click listener reads that tag to map a clicked position back to a gift id.
     */
    private GameBannerView mPacksVp;
    /**
     * mGameHeadRl is the featured-game block; its tag holds the featured game's id as set in
     * onSuccess, and buttonStyleChange and the header click handler compare ids against it.
     */
    private RelativeLayout mGameHeadRl, mGamePackBarRl;
    private View mGameHeadRlBar;
    private ImageView mGameType, mHeadDownloadState;
    private TextView mGameName, mGameContent, mPackItemMoreTv;
    private SimpleDraweeView mHeadSdv;
    private LinearLayout mGameLabelLl;
    private BaseLabelledLayout mGameLabel;
    /**
     * Install/open button of the featured game. Its tag holds that game's GameDownloadEntity, read
     * by showDownloadRemindDialog, the pause/resume click, onResume and updateHeadGameBtn. It
     * stays hidden until buttonStyleChange picks a state.
     */
    private Button mErectionBtn;
    private View mLine;
    private TextView mItemTitleTv, mItemMoreTv, mPackItemTitleTv, mAddPeopleNumTv;
    private RelativeLayout mHeadGameDownloadRl;
    /**
     * Round progress of the header download; its tag is set to the last progress value written to
     * it.
     */
    private RoundProgressBarWidthNumber mHeadGameProgress;
    /**
     * Inflated in initView and attached as the only list header in initData, so adapter item i
     * sits at list position i + 1.
     */
    private View headView;

    /**
     * Theme type codes compared against GameHomeThemeEntity.getType() in onSuccess: 0 fills the
     * header game block, 1 the gift carousel, 2 and 3 become adapter rows; any other type is
     * skipped.
     */
    private final int THE_MAIN_ISSUE = 0;//主题
    private final int POPULAR_GIFTS = 1;//热门礼包
    private final int HOT_CLUB = 2;//热门圈子
    private final int RECOMMENDED = 3;//游戏推荐

    /**
     * Created in initData and used for every checkApkStatus, launchApp and deleteGameInstallFiles
     * call, so those paths need initData to have run first.
     */
    private ApkErectionUtil apkErectionUtil;
    /**
     * Holds title rows (type "0"), recommended-game rows (type "1") and circle rows (type "2");
     * only type "1" and "2" rows react to clicks.
     */
    private GameCenterErectionAdapter gameCenterHomeAdapter;

    /**
     * Creates the adapter on first call and returns the same instance afterwards; synchronized so
     * two callers cannot each create one. initData calls it, so the field is set once initView has
     * finished.
     */
    private synchronized GameCenterErectionAdapter getAdp() {
        if (gameCenterHomeAdapter == null) {
            gameCenterHomeAdapter = new GameCenterErectionAdapter(GameCenterHomeActivity.this);
        }
        return gameCenterHomeAdapter;
    }

    /**
     * Only turns off the base activity's swipe-back; view lookup and data loading happen in
     * initView.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_center_home;
    }

    /**
     * Looks up title and list views, inflates the header and wires its children, then calls
     * initData, which needs headView and mGameContentLv to exist, and only afterwards registers
     * the download observer and records the "进入" analytics event.
     */
    @Override
    protected void initView() {

        //title
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mRedPointTv = (TextView) findViewById(R.id.tv_red_point);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mGameContentLv = (ListView) findViewById(R.id.lv_game_home);

        mGameHomeSrl = (SwipeRefreshLayout) findViewById(R.id.srl_game_home);
        mGameHomeSrl.setColorSchemeResources(R.color.color_8);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so it appears on screen only through addHeaderView in initData.
        headView = inflater.inflate(R.layout.view_game_center_home_head, null);
        mHeadGameDownloadRl = (RelativeLayout) headView.findViewById(R.id.rl_game_download);
        mHeadGameProgress = (RoundProgressBarWidthNumber) headView.findViewById(R.id.rpb_game_progress);
        mHeadGameProgress.setTextVisible(true);
        mHeadDownloadState = (ImageView) headView.findViewById(R.id.iv_download_state);
        mBannerVp = (HomeAdsView) headView.findViewById(R.id.vp_banner);
        mBannerVp.setSwipeRefreshLayout(mGameHomeSrl);
        mBannerVp.setParentClassName(GameCenterHomeActivity.class.getSimpleName());
        mPacksVp = (GameBannerView) headView.findViewById(R.id.vp_packs);
        mPacksVp.setSwipeRefreshLayout(mGameHomeSrl);
        mGameHeadRl = (RelativeLayout) headView.findViewById(R.id.layout_game_item);
        mGameHeadRlBar = headView.findViewById(R.id.layout_game_major_bar);

        mItemTitleTv = (TextView) headView.findViewById(R.id.tv_hot_circle);
        mItemMoreTv = (TextView) headView.findViewById(R.id.tv_more);

        mGamePackBarRl = (RelativeLayout) headView.findViewById(R.id.layout_game_bar_packs);
        mPackItemTitleTv = (TextView) headView.findViewById(R.id.tv_game_pack);
        mPackItemMoreTv = (TextView) headView.findViewById(R.id.tv_pack_more);

        mHeadSdv = (SimpleDraweeView) headView.findViewById(R.id.iv_left_head);
        mGameName = (TextView) headView.findViewById(R.id.tv_game_title);
        mGameContent = (TextView) headView.findViewById(R.id.tv_game_content);
        mGameType = (ImageView) headView.findViewById(R.id.iv_game_type);
        mGameLabelLl = (LinearLayout) headView.findViewById(R.id.layout_game_ll);
        mGameLabel = (BaseLabelledLayout) headView.findViewById(R.id.layout_game_label);
        mGameLabel.setIsLineFeed(true);
        // setIsLineFeed(true) is set first, and the usable width is the screen width minus the
        // space_200 dimension; a 1080 px screen with a 400 px dimension leaves 680 px.
        mGameLabel.setOccupyWidth(ManhuarenApplication.getScreenWidth() - (int) getResources().getDimension(R.dimen.space_200));
        mErectionBtn = (Button) headView.findViewById(R.id.btn_game_erection);
        // The button starts hidden; buttonStyleChange makes it visible once the featured game's
        // state is known.
        mErectionBtn.setVisibility(View.GONE);

        mAddPeopleNumTv = (TextView) headView.findViewById(R.id.add_people_num);

        mLine = headView.findViewById(R.id.v_line);
        mLine.setVisibility(View.GONE);

        //设置标题栏
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mRightTv.setVisibility(View.VISIBLE);

        initData();
        // Paired with removeObserver in onDestroy; from here on, download changes arrive in
        // onDownloadInfoChanged and onDownloadIdChanged below.
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);

        AnalyticsEvents.trackGameCenterEnter(this, "进入");
    }


    /**
     * Sets title texts, creates apkErectionUtil, attaches header and adapter, then issues the
     * banner and game-center requests; apkErectionUtil exists before the requests because their
     * callbacks call checkApkStatus.
     */
    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_center)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mRightTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_download_manage)));


        apkErectionUtil = new ApkErectionUtil(this);
        gameCenterHomeAdapter = getAdp();
        // The header is added before setAdapter, keeping it at list position 0; updateLastItem's i
        // + 1 offset and the item-click handler both depend on that.
        mGameContentLv.addHeaderView(headView);
        mGameContentLv.setAdapter(gameCenterHomeAdapter);
        // setOverScrollMode exists from API level 9 (GINGERBREAD), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGameContentLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Banner type 2 and the game-center data are requested independently; each callback
        // updates only its own part of the screen.
        getCircleBanner(2);

        getGameCenter();
    }

    /**
     * 获取游戏中心banner广告
     *
     * @param bannerType
     */
    private void getCircleBanner(int bannerType) {
        // Cache key "hot_circle_banner" is used for reads and writes regardless of bannerType, so
        // every banner type shares one cached entry; onAsyncPreSuccess stores only non-null
        // responses.
        MangaApi.getBanner(bannerType, new MHRCallbackListener<GetHomeBean>() {

            @Override
            public GetHomeBean onAsyncPreRequest() {
                return (GetHomeBean) ChapterCacheStore.readCacheObject("hot_circle_banner");
            }

            @Override
            public void onAsyncPreSuccess(GetHomeBean getHomeBean) {
                if (getHomeBean != null) {
                    ChapterCacheStore.writeCacheObject(getHomeBean, "hot_circle_banner");
                }
            }

            @Override
            public void onSuccess(GetHomeBean getBannerBean) {
                // A null bean or an empty banner list leaves the banner view showing whatever it
                // had.
                if (getBannerBean == null) {
                    return;
                }
                if (!StringUtils.isListEmpty(getBannerBean.getBanners())) {
                    ArrayList<HomeBannerEntity> mBannerList = new ArrayList<HomeBannerEntity>();
                    for (HomeBannerBean homeBannerBean : getBannerBean.getBanners()) {
                        mBannerList.add(new HomeBannerEntity(homeBannerBean));
                    }

                    // The descriptor is read from the view, given the new list and set back before
                    // refreshBanners redraws from it.
                    HomeBannerHolder descriptor = mBannerVp.getDescriptor();
                    descriptor.setBanners(mBannerList);
                    mBannerVp.setDescriptor(descriptor);
                    mBannerVp.refreshBanners();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // A null error shows no toast; a non-null error with a null message shows
                // toNonNullString's result instead.
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String retCode, String retMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(retMsg), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * 下载游戏
     */
    public void downloadGame(final GameDownloadEntity game) {
        // A null game does nothing. The stored record is marked "4" (downloading) before the task
        // starts, so readers of the database see it as in progress; then the download notification
        // task starts, matching rows update and the badge count refreshes.
        if (game == null) {
            return;
        }
        //更新数据库记录
        GameDownloadBean bean = GameDownloadHelper.toGameDownloadBean(game);
        bean.setApkIsInstalled("4");
        GameDownloadHelper.updateGame(bean);

        //开始任务
        DownloadNotifier.startDownloadApkWithBean(GameCenterHomeActivity.this, game.getGameId(), game.getDownPath(), new GameDownloadNotificationBean(game.getGameName()));
        //更新图标
        if (gameCenterHomeAdapter != null && !StringUtils.isListEmpty(gameCenterHomeAdapter.getItems())) {
            // Each row with the same game id sends the game's current progress to updateLastItem;
            // a progress of 0 with lengths 0 falls through to its last branch, marking the row
            // downloading with status "4". updateLastItem itself changes only the first row with
            // that id.
            for (GameCenterErectionItemEntity itemEntity : gameCenterHomeAdapter.getItems()) {
                if (itemEntity != null && StringUtils.toNonNullString(itemEntity.getGameId()).equals(StringUtils.toNonNullString(game.getGameId()))) {
                    if (gameCenterHomeAdapter != null) {
                        updateLastItem(StringUtils.toNonNullString(game.getGameId()), 0, 0, false, game.getDownloadProgress());
                    }
                }
            }
        }
        //刷新下载任务数字
        updateDownloadTasks();
    }


    /**
     * Copies download flags, progress and status from each stored record onto the row with the
     * same id. Needs gameCenterHomeAdapter set; with no rows it does nothing, not even
     * notifyDataSetChanged. loadAllGames is called again for every row that has an id.
     */
    private void initGameDownloadStatus(boolean isResume) {
        if (!StringUtils.isListEmpty(gameCenterHomeAdapter.getItems())) {
            for (GameCenterErectionItemEntity itemEntity : gameCenterHomeAdapter.getItems()) {
                if (!StringUtils.isBlank(itemEntity.getGameId())) {
                    for (GameDownloadBean gameDownloadBean : GameDownloadHelper.loadAllGames()) {
                        if (!StringUtils.isBlank(gameDownloadBean.getGameId())
                                && gameDownloadBean.getGameId().equals(itemEntity.getGameId())) {
                            itemEntity.setIsDownload(gameDownloadBean.getIsDownload());
                            itemEntity.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                            itemEntity.setDownloadProgress((int) gameDownloadBean.getProgress());
                            itemEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                            // Only on resume is the database written back; the onOver call
                            // (isResume false) changes only the in-memory rows.
                            if (isResume) {
                                // isInstalledRefresh is set by updateLastItem for the -5 and -4
                                // codes; clearing it here makes the file and package check run
                                // once per such event.
                                if (itemEntity.isInstalledRefresh()) {
                                    itemEntity.setIsInstalledRefresh(false);

                                    String downLoadPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getDefaultFilePath(itemEntity.getDownPath());//下载后的路径
                                    File downLoadFile = new File(downLoadPath);
                                    // With the downloaded file present, a checkApkStatus result of
                                    // "0" stores "0" and any other result stores "6"; with no file
                                    // the stored status stays as it was.
                                    if (downLoadFile.exists()) {
                                        if (apkErectionUtil.checkApkStatus(itemEntity.getPackName(), downLoadPath).equals("0")) {//APK正常安装
                                            gameDownloadBean.setApkIsInstalled("0");
                                        } else {
                                            gameDownloadBean.setApkIsInstalled("6");
                                        }
                                    } else {//不存在下载文件
                                        gameDownloadBean.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                                    }

                                }
                                // The row takes the record's final status whether or not it was
                                // flagged, and the record is saved.
                                itemEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                                GameDownloadHelper.updateGame(gameDownloadBean);//更改数据中的安装状态
                            }
                        }

                    }
                }
            }
            gameCenterHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Syncs the entity with its stored record (only when isResume and the adapter exists), then
     * redraws the header controls, but only when the entity's id matches the mGameHeadRl tag;
     * other games stop after the sync.
     */
    public void buttonStyleChange(GameDownloadEntity game, boolean isResume) {
        if (gameCenterHomeAdapter != null && isResume) {
            List<GameDownloadBean> gameDownloadBeans = GameDownloadHelper.loadAllGames();
            if (!StringUtils.isListEmpty(gameDownloadBeans)) {
                for (GameDownloadBean gameDownloadBean : gameDownloadBeans) {
                    if (gameDownloadBean != null && game != null && StringUtils.toNonNullString(gameDownloadBean.getGameId()).equals(game.getGameId())) {
                        game.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                        game.setIsDownload(gameDownloadBean.getIsDownload());
                        game.setDownloadProgress((int) gameDownloadBean.getProgress());
                        // A stored "2" never overwrites the entity's status, so the entity keeps
                        // whatever status it arrived with in that case.
                        if (!"2".equals(gameDownloadBean.getApkIsInstalled())) { //状态"2"不覆盖
                            game.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                        }
                    }
                }
            }
        }

        //设置顶部按钮状态
        if (game != null && mGameHeadRl.getTag() != null && game.getGameId().equals(mGameHeadRl.getTag().toString())) {

            // Status "2" shows the button with the str_g_erection_ing label and hides the progress
            // ring, with no file or package check.
            if ("2".equals(StringUtils.toNonNullString(game.getApkIsInstalled()))) {
                mHeadDownloadState.setVisibility(View.GONE);
                mHeadGameProgress.setTextVisible(true);
                mErectionBtn.setVisibility(View.VISIBLE);
                mAddPeopleNumTv.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
            } else {
                // checkApkStatus gets the package name and the path the finished APK would have; a
                // result of "0" shows the open label.
                String downLoadPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getDefaultFilePath(game.getDownPath());//下载后的路径
                String resultCode = apkErectionUtil.checkApkStatus(game.getPackageName(), downLoadPath);

                if (resultCode.equals("0")) {//该包名的APP已安装
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mAddPeopleNumTv.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                } else {

                    if (mErectionBtn.getTag() != null) {
                        game.setGameId(((GameDownloadEntity) mErectionBtn.getTag()).getGameId());
                    }

                    // A running download shows the ring instead of the button. Progress is applied
                    // only when above 0, so 0 leaves the ring at its previous value, while the
                    // ring's tag always receives the entity's progress.
                    if (DownloadHelper2.getInstance(GameCenterHomeActivity.this).isDownloading(game.getGameId())) {//判断是否处于正在下载的状态
                        mErectionBtn.setVisibility(View.INVISIBLE);
                        mAddPeopleNumTv.setVisibility(View.GONE);
                        mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                        if (game.getDownloadProgress() > 0) {
                            mHeadGameProgress.setProgress(game.getDownloadProgress());
                        }
                        mHeadGameProgress.setTag(game.getDownloadProgress());
                    } else {
                        // Neither stopped nor "3": the install label shows, on the erection
                        // background when the APK file exists and on the storage background
                        // otherwise.
                        if (!game.isDownloadStop() && !StringUtils.toNonNullString(game.getApkIsInstalled()).equals("3")) {//未暂停
                            mHeadDownloadState.setVisibility(View.GONE);
                            mHeadGameProgress.setTextVisible(true);
                            mErectionBtn.setVisibility(View.VISIBLE);
                            mAddPeopleNumTv.setVisibility(View.VISIBLE);
                            mHeadGameDownloadRl.setVisibility(View.GONE);
                            mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));

                            String locationPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getDefaultFilePath(game.getDownPath());//下载后的路径

                            File fileLS = new File(locationPath);
                            if (fileLS.exists()) {
                                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                            } else {
                                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                            }
                        } else {
                            // Stopped or "3": the ring shows with the state icon visible and its
                            // text hidden. Example: progress 40, isDownloadStop true and no
                            // running task leave the ring at 40 with tag 40.
                            mHeadDownloadState.setVisibility(View.VISIBLE);
                            mHeadGameProgress.setTextVisible(false);
                            mErectionBtn.setVisibility(View.INVISIBLE);
                            mAddPeopleNumTv.setVisibility(View.GONE);
                            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                            if (game.getDownloadProgress() > 0) {
                                mHeadGameProgress.setProgress(game.getDownloadProgress());
                            }
                            mHeadGameProgress.setTag(game.getDownloadProgress());
                        }
                    }
                }

            }
        }

    }

    private void getGameCenter() {
        // Stops the swipe spinner at once; the circular progress from onPreExecute takes over, and
        // onSuccess, onFailure and onCustomException each dismiss it.
        onRefreshComplete();
        MangaApi.getGameCenter(new MHRCallbackListener<GetGameCenterBean>() {

            @Override
            public GetGameCenterBean onAsyncPreRequest() {
                // Returns the response last cached under "game_home", or null when there is none.
                GetGameCenterBean readCacheObject = (GetGameCenterBean) ChapterCacheStore.readCacheObject("game_home");
                if (readCacheObject != null) {
                    return readCacheObject;
                } else {
                    return null;
                }
            }

            @Override
            public void onAsyncPreSuccess(GetGameCenterBean getGameCenterBean) {
                // A non-null response is cached, and initApkIsInstalled reconciles the stored
                // download records with its game items.
                if (getGameCenterBean != null) {
                    ChapterCacheStore.writeCacheObject(getGameCenterBean, "game_home");
                    initApkIsInstalled(getGameCenterBean);
                }
            }

            @Override
            public void onOver() {
                // Merges stored download state into the rows and enables the onResume re-sync;
                // until this first runs, onResume skips initGameDownloadStatus.
                initGameDownloadStatus(false);
                isResumeGameData = true;
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(GetGameCenterBean getGameCenterBean) {

                // A null bean or a response without themes leaves header and rows as they were,
                // yet the progress is still dismissed and "成功" is still recorded.
                if (getGameCenterBean != null) {
                    GameCenterErectionItemEntity itemEntity = new GameCenterErectionItemEntity(getGameCenterBean);
                    if (itemEntity.getGameHomeThemeEntityList() != null && itemEntity.getGameHomeThemeEntityList().size() > 0) {
                        List<GameBannerEntity> list = new ArrayList<GameBannerEntity>();
                        List<GameCenterErectionItemEntity> adapterList = new ArrayList<>();
                        // Name, intro and labels get a left padding of space_10 whenever themes
                        // are present.
                        mGameName.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                        mGameContent.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                        mGameLabelLl.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                        for (GameHomeThemeEntity gameHomeThemeEntity : itemEntity.getGameHomeThemeEntityList()) {

                            // Themes are handled in response order; each type writes to its own
                            // header views or appends to adapterList.
                            if (gameHomeThemeEntity.getType() == THE_MAIN_ISSUE) {
                                if (!StringUtils.isListEmpty(gameHomeThemeEntity.getGameItems())) {
                                    mGameHeadRl.setVisibility(View.VISIBLE);
                                    mGameHeadRlBar.setVisibility(View.VISIBLE);
                                    mItemTitleTv.setText(StringUtils.toNonNullString(gameHomeThemeEntity.getTheme()));
                                    if (gameHomeThemeEntity.getIsMore() == 0) {
                                        mItemMoreTv.setVisibility(View.INVISIBLE);
                                    } else {
                                        mItemMoreTv.setVisibility(View.VISIBLE);
                                    }

                                    // Each game item overwrites the header views and tags, so with
                                    // several items the last one is what stays shown.
                                    for (GameCommonItemEntity item : gameHomeThemeEntity.getGameItems()) {
                                        mGameHeadRl.setVisibility(View.VISIBLE);
                                        mGameHeadRl.setTag(item.getId());
                                        mGameName.setTag(item);
                                        GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(item);
                                        // The entity goes on the tag before buttonStyleChange,
                                        // which takes the id from the mErectionBtn tag, so an
                                        // earlier header game's id cannot replace this game's.
                                        mErectionBtn.setTag(gameDownloadEntity);
                                        buttonStyleChange(gameDownloadEntity, true);
                                        mHeadSdv.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getIcon())));
                                        mGameName.setText(StringUtils.toNonNullString(item.getName()));
                                        mGameContent.setText(StringUtils.toNonNullString(item.getIntro()));
                                        // A label matching neither the hot nor the new string
                                        // leaves the type icon from earlier.
                                        if (item.getLabel().equals(getString(R.string.str_g_hot_game))) {
                                            mGameType.setImageResource(R.mipmap.icon_game_hot);
                                        } else if (item.getLabel().equals(getString(R.string.str_g_new_game))) {
                                            mGameType.setImageResource(R.mipmap.icon_game_new);
                                        }
                                        // Labels are rebuilt only when the tag list is non-empty;
                                        // an empty list keeps earlier labels, and null or blank
                                        // tags are skipped.
                                        if (!StringUtils.isListEmpty(item.getTag())) {
                                            mGameLabel.removeAllViews();
                                            for (int j = 0; j < item.getTag().size(); j++) {
                                                if (item.getTag().get(j) != null && !StringUtils.isBlank(item.getTag().get(j))) {
                                                    TextView textView = (TextView) LayoutInflater.from(GameCenterHomeActivity.this).inflate(R.layout.view_game_center_text, null);
                                                    // Inflated with no parent, the TextView usually has
                                                    // no layout params, so a wrap-content
                                                    // MarginLayoutParams is created; either way width,
                                                    // height and a right margin of space_5 are set
                                                    // before it joins mGameLabel.
                                                    ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                                                    if (titleLayoutParams == null) {
                                                        titleLayoutParams = new ViewGroup.MarginLayoutParams(
                                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    }
                                                    titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                    titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                    titleLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.space_5), 0);
                                                    textView.setLayoutParams(titleLayoutParams);
                                                    textView.setPadding((int) getResources().getDimension(R.dimen.space_2), 0, (int) getResources().getDimension(R.dimen.space_2), 0);
                                                    textView.setText(item.getTag().get(j));
                                                    mGameLabel.addView(textView);
                                                }
                                            }
                                        }

                                        // Join count formatted by StringUtils.formatCount,
                                        // followed by the added-people suffix string.
                                        mAddPeopleNumTv.setText(StringUtils.formatCount(item.getJoinNum()) + getString(R.string.str_g_added_people));
                                    }

                                } else {
                                    // An empty game list hides both the block and its title bar.
                                    mGameHeadRlBar.setVisibility(View.GONE);
                                    mGameHeadRl.setVisibility(View.GONE);
                                }
                            } else if (gameHomeThemeEntity.getType() == POPULAR_GIFTS) {
                                // The local list is shared across themes, so two gift themes in
                                // one response put both themes' gifts into the carousel.
                                if (!StringUtils.isListEmpty(gameHomeThemeEntity.getHotGiftItems())) {
                                    mPacksVp.setVisibility(View.VISIBLE);
                                    mGamePackBarRl.setVisibility(View.VISIBLE);
                                    mPackItemTitleTv.setText(StringUtils.toNonNullString(gameHomeThemeEntity.getTheme()));
                                    if (gameHomeThemeEntity.getIsMore() == 0) {
                                        mPackItemMoreTv.setVisibility(View.INVISIBLE);
                                    } else {
                                        mPackItemMoreTv.setVisibility(View.VISIBLE);
                                    }

                                    for (GameHotGiftItemEntity item : gameHomeThemeEntity.getHotGiftItems()) {
                                        list.add(new GameBannerEntity(item));
                                    }

                                    mPacksVp.setRollingTime(7000);//设置游戏中心的热门礼包的banner的滚动间隔
                                    mPacksVp.setList(list, 1);
                                    // The tag keeps the same list that was shown, so click
                                    // positions index into exactly what the carousel displays.
                                    mPacksVp.setTag(list);
                                } else {
                                    mPacksVp.setVisibility(View.GONE);
                                    mGamePackBarRl.setVisibility(View.GONE);
                                }

                            } else if (gameHomeThemeEntity.getType() == HOT_CLUB) {

                                // A circle theme with items adds one type "0" title row holding
                                // the theme name and more flag, then one type "2" row per non-null
                                // club; an empty club list adds nothing and hides nothing.
                                if (!StringUtils.isListEmpty(gameHomeThemeEntity.getHotClubItems())) {

                                    GameCenterErectionItemEntity themeItemEntity = new GameCenterErectionItemEntity();
                                    themeItemEntity.setType("0");//主题

                                    themeItemEntity.setItemName(gameHomeThemeEntity.getTheme());
                                    String itemTitle = themeItemEntity.getItemName();

                                    if (gameHomeThemeEntity.getIsMore() == 0) {
                                        themeItemEntity.setIsItemMore(false);
                                    } else {
                                        themeItemEntity.setIsItemMore(true);
                                    }
                                    adapterList.add(themeItemEntity);

                                    for (int j = 0; j < gameHomeThemeEntity.getHotClubItems().size(); j++) {
                                        GameHotClubEntity hotClubEntity = gameHomeThemeEntity.getHotClubItems().get(j);
                                        if (hotClubEntity != null) {
                                            GameCenterErectionItemEntity hotItemEntity = new GameCenterErectionItemEntity();
                                            // Line control is 0 for each club but the last, which
                                            // gets 2; three clubs give 0, 0, 2. When the last club
                                            // is null, no row gets 2.
                                            if (j == gameHomeThemeEntity.getHotClubItems().size() - 1) {
                                                hotItemEntity.setLineControl(2);
                                            } else {
                                                hotItemEntity.setLineControl(0);
                                            }

                                            hotItemEntity.setType("2");//热门圈子
                                            hotItemEntity.setItemName(StringUtils.toNonNullString(itemTitle));
                                            hotItemEntity.setGameName(StringUtils.toNonNullString(hotClubEntity.getName()));
                                            hotItemEntity.setGameId(StringUtils.toNonNullString(hotClubEntity.getId()));
                                            hotItemEntity.setGameHeadIcon(StringUtils.toNonNullString(hotClubEntity.getIcon()));
                                            hotItemEntity.setGameIntroduction(StringUtils.toNonNullString(hotClubEntity.getIntro()));
                                            hotItemEntity.setGameCircleNum(hotClubEntity.getMessageNum());
                                            adapterList.add(hotItemEntity);
                                        }

                                    }

                                }

                            } else if (gameHomeThemeEntity.getType() == RECOMMENDED) {
                                // A recommendation theme adds a type "0" title row, then one type
                                // "1" row per game with line control 1, and 2 for the last; four
                                // games give 1, 1, 1, 2.
                                if (!StringUtils.isListEmpty(gameHomeThemeEntity.getGameItems())) {
                                    GameCenterErectionItemEntity themeItemEntity = new GameCenterErectionItemEntity();
                                    themeItemEntity.setType("0");//主题

                                    themeItemEntity.setItemName(gameHomeThemeEntity.getTheme());
                                    String itemTitle = themeItemEntity.getItemName();

                                    if (gameHomeThemeEntity.getIsMore() == 0) {
                                        themeItemEntity.setIsItemMore(false);
                                    } else {
                                        themeItemEntity.setIsItemMore(true);
                                    }
                                    adapterList.add(themeItemEntity);

                                    for (int j = 0; j < gameHomeThemeEntity.getGameItems().size(); j++) {
                                        GameCommonItemEntity gameCommonItemEntity = gameHomeThemeEntity.getGameItems().get(j);

                                        GameCenterErectionItemEntity guessItemEntity = new GameCenterErectionItemEntity(gameCommonItemEntity);


                                        if (j == gameHomeThemeEntity.getGameItems().size() - 1) {
                                            guessItemEntity.setLineControl(2);
                                        } else {
                                            guessItemEntity.setLineControl(1);
                                        }

                                        guessItemEntity.setType("1");//游戏推荐
                                        guessItemEntity.setItemName(StringUtils.toNonNullString(itemTitle));

                                        // A running download marks the row as downloading;
                                        // otherwise the stored record, when one exists, decides
                                        // the status.
                                        if (DownloadHelper2.getInstance(GameCenterHomeActivity.this).isDownloading(guessItemEntity.getGameId())) {
                                            guessItemEntity.setIsDownload(true);
                                        } else {
                                            guessItemEntity.setIsDownload(false);
                                            GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(StringUtils.toNonNullString(guessItemEntity.getGameId()));
                                            if (gameDownloadBean != null) {
                                                // For a record not at "0", when neither the partial
                                                // ".apk.downloading" file nor the finished ".apk"
                                                // file exists (both paths built from the record's
                                                // download URL), the row resets to "1" with progress
                                                // 0, not stopped, not downloading, and the reset is
                                                // saved. A record at "0" is copied as is.
                                                if (!gameDownloadBean.getApkIsInstalled().equals("0")) {
                                                    String downLoadPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getFilePath(StringUtils.toNonNullString(gameDownloadBean.getDownloadUrl()), "apk.downloading");//下载中的路径
                                                    String locationPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getFilePath(StringUtils.toNonNullString(gameDownloadBean.getDownloadUrl()), "apk");//下载后的路径

                                                    //不存在.downloading或.apk文件
                                                    if (!FileUtils.isRegularFile(downLoadPath) && !FileUtils.isRegularFile(locationPath)) {
                                                        guessItemEntity.setDownloadProgress(0);
                                                        guessItemEntity.setApkIsInstalled("1");//下载
                                                        guessItemEntity.setIsDownloadStop(false);
                                                        guessItemEntity.setIsDownload(false);
                                                        GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(new GameDownloadEntity(guessItemEntity)));
                                                    }
                                                } else {
                                                    guessItemEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                                                }
                                            }


                                        }


                                        adapterList.add(guessItemEntity);
                                    }


                                }
                            }

                        }

                        // All rows are replaced in one call; header views were already written
                        // directly above.
                        gameCenterHomeAdapter.setItems(adapterList);

                    }

                }
                dismissCircularProgress();
                AnalyticsEvents.trackGameCenterEnter(GameCenterHomeActivity.this, "成功");
            }

            @Override
            public void onFailure(HttpException error) {
                // Both failure paths dismiss the progress, show a short toast and record "失败".
                dismissCircularProgress();
                if (error != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(error.getErrorMessage()));
                }
                AnalyticsEvents.trackGameCenterEnter(GameCenterHomeActivity.this, "失败");
            }

            @Override
            public void onCustomException(String retCode, String retMsg) {
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(retMsg));
                AnalyticsEvents.trackGameCenterEnter(GameCenterHomeActivity.this, "失败");

            }
        });
    }

    /**
     * For each game item of each theme, rewrites the stored record with the same id. Priority: a
     * running download gives "4", else stopped gives "3", else a checkApkStatus of "0" gives "0",
     * else no file at the APK path gives "1" and an existing file "6". An item already carrying
     * "0" overrides that last computed value.
     */
    private void initApkIsInstalled(GetGameCenterBean getGameCenterBean) {
        if (!StringUtils.isListEmpty(getGameCenterBean.getThemes())) {
            for (GetGameCenterBean.GameHomeThemeBean gameHomeThemeBean : getGameCenterBean.getThemes()) {
                if (!StringUtils.isListEmpty(gameHomeThemeBean.getGameItems())) {
                    for (GameCommonItemBean itemEntity : gameHomeThemeBean.getGameItems()) {
                        // loadAllGames runs once per game item, so the work grows with items times
                        // stored records.
                        List<GameDownloadBean> gameDownloadHelperList = GameDownloadHelper.loadAllGames();
                        if (!StringUtils.isListEmpty(gameDownloadHelperList)) {
                            for (GameDownloadBean gameDownloadBean : gameDownloadHelperList) {
                                if (!StringUtils.isBlank(gameDownloadBean.getGameId()) && gameDownloadBean.getGameId().equals(itemEntity.getId())) {
                                    //是否处于正在下载状态
                                    if (DownloadHelper2.getInstance(GameCenterHomeActivity.this).isDownloading(gameDownloadBean.getGameId())) {
                                        gameDownloadBean.setApkIsInstalled("4");//下载中
                                    }else if (gameDownloadBean.getIsDownloadStop()) {//是否已暂停
                                        gameDownloadBean.setApkIsInstalled("3");//暂停
                                    }else{//获取APK安装状态

                                        String downLoadPath = DownloadHelper2.getInstance(GameCenterHomeActivity.this).getDefaultFilePath(StringUtils.toNonNullString(itemEntity.getDownPath()));//下载后的路径

                                        if (apkErectionUtil.checkApkStatus(itemEntity.getPackageName(), downLoadPath).equals("0")) {//APK正常安装
                                            gameDownloadBean.setApkIsInstalled("0");
                                        } else {
                                            // Example: not downloading, not stopped, package check
                                            // not "0" and the APK file present gives "6"; the same
                                            // with no file gives "1".
                                            if (!FileUtils.isRegularFile(downLoadPath)) {
                                                gameDownloadBean.setApkIsInstalled("1");//下载
                                            } else {
                                                gameDownloadBean.setApkIsInstalled("6"); //等待安装
                                            }
                                        }

                                        if(itemEntity.getApkIsInstalled() != null){
                                            if(itemEntity.getApkIsInstalled().equals("0")){
                                                gameDownloadBean.setApkIsInstalled(itemEntity.getApkIsInstalled());
                                            }
                                        }

                                    }

                                    // The package name is copied onto the record in every branch;
                                    // a final status of "1" also clears download and stop flags
                                    // and restarts progress at 0.
                                    gameDownloadBean.setPackName(itemEntity.getPackageName());
                                    if (gameDownloadBean.getApkIsInstalled().equals("1")) {//未下载状态
                                        gameDownloadBean.setIsDownload(false);
                                        gameDownloadBean.setIsDownloadStop(false);
                                        gameDownloadBean.setProgress(0);//从0开始下载
                                    }

                                    GameDownloadHelper.updateGame(gameDownloadBean);

                                }

                            }
                        }
                    }
                }
            }

        }
    }


    @Override
    protected void initListener() {
        // Each clickable view gets its own listener from getOnClickListener; all of them dispatch
        // on the clicked view's id.
        mLeftIv.setOnClickListener(getOnClickListener());
        mRightTv.setOnClickListener(getOnClickListener());
        mGameHeadRl.setOnClickListener(getOnClickListener());
        mErectionBtn.setOnClickListener(getOnClickListener());
        mPackItemMoreTv.setOnClickListener(getOnClickListener());
        mHeadGameDownloadRl.setOnClickListener(getOnClickListener());

        mGameHomeSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh turns on the banner adapter's loading state and reissues both
                // requests.
                HomeAdsView.AdsAdapter adsAdapter = mBannerVp.getAdsAdapter();
                if (adsAdapter != null) {
                    adsAdapter.setIsShowLoading(true);//设置加载
                }
                getCircleBanner(2);
                getGameCenter();
            }
        });

        mPacksVp.setOnBannerItemClickListener(new GameBannerView.BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tag list is the one onSuccess gave the carousel, so position indexes the
                // displayed gifts; without a tag, clicks are ignored.
                if (mPacksVp.getTag() != null) {

                    List<GameBannerEntity> bannerDataList = (List<GameBannerEntity>) mPacksVp.getTag();
                    if (!StringUtils.isListEmpty(bannerDataList)) {
                        GameBannerEntity item = bannerDataList.get(position);
                        if (item != null) {

                            Intent i = new Intent(GameCenterHomeActivity.this, GamePacketDetailActivity.class);
                            i.putExtra("giftId", item.getId());
                            startActivity(i);

                            AnalyticsEvents.trackGameCenterListItemClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(item.getPackName()));
                        }
                    }
                }
            }
        });

        mGameContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a header present, the ListView wraps the adapter, so position already
                // counts the header and the header itself yields a null item, which is ignored.
                GameCenterErectionItemEntity item = (GameCenterErectionItemEntity) parent.getAdapter().getItem(position);
                if (item != null) {
                    // Title rows (type "0") have no click action; type "2" opens the circle, type
                    // "1" opens the game detail.
                    if (item.getType().equals("2")) {//热门圈子
                        Intent intent = new Intent(GameCenterHomeActivity.this, CircleContentsActivity.class);
                        intent.putExtra("clubId", item.getGameId());
                        startActivity(intent);

                        AnalyticsEvents.trackGameCenterListItemClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(item.getGameName()));
                    } else if (item.getType().equals("1")) {//游戏推荐

                        // Progress and pause state are refreshed from the stored record so the
                        // detail page receives current values.
                        GameDownloadBean downloadBean = GameDownloadHelper.loadGame(StringUtils.toNonNullString(item.getGameId()));
                        if (downloadBean != null) {
                            item.setDownloadProgress((int) downloadBean.getProgress());
                            item.setIsDownloadStop(downloadBean.getIsDownloadStop());
                        }

                        jumpH5GameDetailPage(item);


                    }

                }
            }
        });


        mGameContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last first-visible position seen by onScroll, read when scrolling settles.
            int firstVisiblePosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // When scrolling settles with the header still first and scrolled past the
                // banner's height, auto-scroll stops; every other idle case restarts it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    //banner滚出屏幕时停止自动滚动
                    if (firstVisiblePosition <= 0 && getScrollY() > GameCenterHomeActivity.this.mBannerVp.getHeight()) {
                        GameCenterHomeActivity.this.mBannerVp.stopAutoScroll();
                    } else {
                        GameCenterHomeActivity.this.mBannerVp.startAutoScroll(0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                firstVisiblePosition = firstVisibleItem;

            }
        });


    }

    private void jumpH5GameDetailPage(GameCenterErectionItemEntity entity) {
        // A null entity does nothing. jumpType 0 or below opens the native detail page with id,
        // name, progress and a pause flag of 1 or 0; a positive jumpType opens the web page with
        // the jump URL and the name as title. Either way the click is recorded with the game name.
        if (entity == null) {
            return;
        }
        Intent intent = null;
        if (entity.getJumpType() <= 0) {
            intent = new Intent(GameCenterHomeActivity.this, GameDetailActivity.class); //打开原生详情页

            intent.putExtra("gameId", entity.getGameId());
            intent.putExtra("gameName", entity.getGameName());


            intent.putExtra("gameDownloadProgress", entity.getDownloadProgress());
            if (entity.isDownloadStop()) {
                intent.putExtra("gameDownloadPause", 1);
            } else {
                intent.putExtra("gameDownloadPause", 0);
            }

        } else {
            intent = new Intent(GameCenterHomeActivity.this, MHRWebActivity.class);//打开H5详情页
            intent.putExtra("webType", MHRWebActivity.AD);
            intent.putExtra("webAdUrl", entity.getJumpUrl());
            intent.putExtra("webTitle", entity.getGameName());
        }

        startActivity(intent);

        AnalyticsEvents.trackGameCenterListItemClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(entity.getGameName()));
    }

    public int getScrollY() {
        // Estimates scroll offset as first visible position times the first child's height plus
        // how far that child's top sits above the list; position 2, height 300 and top -120 give
        // 720. Earlier rows count as that child's height, and with no children the result is 0.
        View child = mGameContentLv.getChildAt(0);
        if (child == null) return 0;
        int firstVisiblePosition = mGameContentLv.getFirstVisiblePosition();
        int top = child.getTop();
        return firstVisiblePosition * child.getHeight() + (-top);
    }

    private void showDownloadRemindDialog() {
        // Works on the featured game from the mErectionBtn tag and does nothing without it. The
        // install status is computed once before any dialog, so a later confirm uses that status.
        // A network type of 1 or -1 acts at once; any other value asks first.
        if (mErectionBtn.getTag() != null) {
            final GameDownloadEntity downloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
            String locationPath = DownloadHelper2.getInstance(this).getDefaultFilePath(downloadEntity.getDownPath());//本地下好的APP的路径
            final String resultCode = apkErectionUtil.checkApkStatus(downloadEntity.getPackageName(), locationPath);
            if (1 == AppUtils.getNetworkType(GameCenterHomeActivity.this) || AppUtils.getNetworkType(GameCenterHomeActivity.this) == -1) {
                erectionGame(downloadEntity, resultCode);
            } else {
                final SimpleDialog dialog = new SimpleDialog(GameCenterHomeActivity.this);
                dialog.setContentText(getString(R.string.str_g_download_remind));
                dialog.setLeftButtonStyled(getString(R.string.str_cancel), getResources().getColor(R.color.color_4), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButtonStyled(getString(R.string.str_confirm), getResources().getColor(R.color.color_8), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        erectionGame(downloadEntity, resultCode);
                    }
                });
                dialog.show();
            }
        }
    }

    public void erectionGame(final GameDownloadEntity gameDownloadEntity, String resultCode) {//安装或启动游戏
        // Branches on the checkApkStatus result: "0" launches the package, "1" starts a download,
        // and any other result installs the local APK if present. resultCode must be non-null.
        if (gameDownloadEntity != null) {
            if (resultCode.equals("0")) {//已安装，通过包名启动APP
                apkErectionUtil.launchApp(gameDownloadEntity.getPackageName());
            } else if (resultCode.equals("1")) {//下载APP
                // A download needs a non-blank URL and an available network; a blank URL just
                // shows the install button again, and no network shows a toast.
                if (!StringUtils.isBlank(gameDownloadEntity.getDownPath())) {//后台下发的需要下载的APP的下载路径
                    if (AppUtils.isNetworkAvailable(this)) {//网络是否可用
                        // The button is swapped for the progress ring before downloadGame starts.
                        mErectionBtn.setVisibility(View.INVISIBLE);
                        mAddPeopleNumTv.setVisibility(View.GONE);
                        mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                        downloadGame(gameDownloadEntity);
                    } else {
                        ToastUtils.showPlainToast(this, StringUtils.toNonNullString(getResources().getString(R.string.str_g_download_isnetwork_remind)));
                    }
                } else {//下载路径为空
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mAddPeopleNumTv.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                }
            } else {
                //获取游戏apk存储路径
                String path = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());
                // Path from getDefaultFilePath; an absent file is only logged at debug level.
                File file = new File(StringUtils.toNonNullString(path));
                if (file.exists()) {//如果游戏程序包存在本地，执行安装动作
                    DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
                } else {//安装包不存在
                    AppLogger.debug("file is null!");
                }
            }
        }
    }

    private void onRefreshComplete() {
        // Posted to the UI thread, so this may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGameHomeSrl.setRefreshing(false);
            }
        });
    }

    /**
     * False until the first onOver, which keeps onResume from re-syncing rows before any data has
     * loaded.
     */
    private boolean isResumeGameData = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Order on resume: re-sync rows, redraw the header from its tag with a database reload,
        // restart the banner, refresh the badge.
        if (gameCenterHomeAdapter != null) {
            if (isResumeGameData) {
                initGameDownloadStatus(true);
            }
        }

        if (mErectionBtn.getTag() != null) {
            buttonStyleChange((GameDownloadEntity) mErectionBtn.getTag(), true);
        }

        if (mBannerVp != null) {
            mBannerVp.startAutoScroll(0);
        }

        updateDownloadTasks();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops banner auto-scroll while the screen is not in the foreground.
        if (mBannerVp != null) {
            mBannerVp.stopAutoScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every row, title and circle rows included, is converted to a GameDownloadBean and passed
        // to updateGame, so in-memory status reaches the database whenever the screen stops.
        if (gameCenterHomeAdapter != null && !StringUtils.isListEmpty(gameCenterHomeAdapter.getItems())) {
            GameDownloadBean gameDownloadBean;
            if (!StringUtils.isListEmpty(gameCenterHomeAdapter.getItems())) {
                for (GameCenterErectionItemEntity entity : gameCenterHomeAdapter.getItems()) {
                    gameDownloadBean = GameDownloadHelper.toGameDownloadBean(new GameDownloadEntity(entity));
                    GameDownloadHelper.updateGame(gameDownloadBean);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initView, so download changes stop reaching this activity.
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    /**
     * 刷新下载任务数字
     */
    public void updateDownloadTasks() {
        // Shows the stored download count on the red dot when above 0; 0 or less hides it.
        if (mRedPointTv != null) {
            int count = GameDownloadHelper.getDownloadCount();
            if (count > 0) {
                mRedPointTv.setText(count + "");
                mRedPointTv.setVisibility(View.VISIBLE);
            } else {
                mRedPointTv.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener getOnClickListener() {
        // Returns a new listener on each call; it dispatches on view id to back, download manager,
        // featured game, install button, gift center or the download ring.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                } else if (id == R.id.tv_right) {
                    Intent downloadIt = new Intent(GameCenterHomeActivity.this, GameDownloadManageActivity.class);
                    startActivity(downloadIt);
                } else if (id == R.id.layout_game_item) {//首页头部游戏推荐点击事件

                    // An adapter row with the featured id is preferred, as it carries jump type
                    // and download state; otherwise an entity is built from the stored record, or
                    // with only the id when there is none. Without a tag nothing happens.
                    if (mGameHeadRl.getTag() != null) {
                        if (!StringUtils.isListEmpty(gameCenterHomeAdapter.getItems())) {
                            for (GameCenterErectionItemEntity itemEntity : gameCenterHomeAdapter.getItems()) {
                                if (itemEntity != null && StringUtils.toNonNullString(itemEntity.getGameId()).equals(mGameHeadRl.getTag().toString())) {
                                    jumpH5GameDetailPage(itemEntity);
                                    return;
                                }

                            }
                        }
                        GameCenterErectionItemEntity itemEntity;
                        GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(mGameHeadRl.getTag().toString());
                        if (gameDownloadBean != null) {
                            itemEntity = new GameCenterErectionItemEntity();
                            itemEntity.setGameId(gameDownloadBean.getGameId());
                            itemEntity.setGameName(gameDownloadBean.getGameName());
                            itemEntity.setJumpType(gameDownloadBean.getJumpType());
                            itemEntity.setDownloadProgress((int) gameDownloadBean.getProgress());
                            itemEntity.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                        } else {
                            itemEntity = new GameCenterErectionItemEntity();
                            itemEntity.setGameId(mGameHeadRl.getTag().toString());
                        }

                        jumpH5GameDetailPage(itemEntity);
                    }
                } else if (id == R.id.btn_game_erection) {
                    showDownloadRemindDialog();

                    // Any exception from analytics tracking is ignored; the click has already been
                    // handled.
                    try {
                        AnalyticsEvents.trackGameCenterAppClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(mItemTitleTv.getText()), "安装", StringUtils.toNonNullString(mGameName.getText()));
                    } catch (Exception e) {
                    }
                } else if (id == R.id.tv_pack_more) {//游戏礼包中心

                    Intent i = new Intent(GameCenterHomeActivity.this, GamePacketCenterActivity.class);
                    startActivity(i);

                    try {
                        AnalyticsEvents.trackGameCenterMoreClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(mPackItemTitleTv.getText()));
                    } catch (Exception e) {
                    }
                } else if (id == R.id.rl_game_download) {
                    //获取游戏信息
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE && mErectionBtn.getTag() != null) {
                        // Acts only while the ring is shown and a featured entity exists. A
                        // visible state icon means paused, so the click resumes (network 1 or -1
                        // at once, otherwise after confirm); otherwise the click pauses.
                        final GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();

                        // 点击暂停或开始下载
                        if (GameCenterHomeActivity.this.mHeadDownloadState.getVisibility() == View.VISIBLE) {
                            if (1 == AppUtils.getNetworkType(GameCenterHomeActivity.this) || AppUtils.getNetworkType(GameCenterHomeActivity.this) == -1) {
                                mHeadDownloadState.setVisibility(View.GONE);
                                mHeadGameProgress.setTextVisible(true);
                                DownloadNotifier.startDownloadApkWithBean(GameCenterHomeActivity.this, gameDownloadEntity.getGameId(), gameDownloadEntity.getDownPath(), new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                            } else {
                                final SimpleDialog dialog = new SimpleDialog(GameCenterHomeActivity.this);
                                dialog.setContentText(getString(R.string.str_g_download_remind));
                                dialog.setLeftButtonStyled(getString(R.string.str_cancel), getResources().getColor(R.color.color_4), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setRightButtonStyled(getString(R.string.str_confirm), getResources().getColor(R.color.color_8), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        mHeadDownloadState.setVisibility(View.GONE);
                                        mHeadGameProgress.setTextVisible(true);
                                        DownloadNotifier.startDownloadApkWithBean(GameCenterHomeActivity.this, gameDownloadEntity.getGameId(), gameDownloadEntity.getDownPath(), new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                                    }
                                });
                                dialog.show();
                            }
                            try {
                                AnalyticsEvents.trackGameCenterAppClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(mItemTitleTv.getText()), "继续", StringUtils.toNonNullString(mGameName.getText()));
                            } catch (Exception e) {
                            }
                        } else {
                            // Pausing marks the entity stopped with "3", takes progress from the
                            // ring, saves the record and posts a paused notification.
                            gameDownloadEntity.setIsDownloadStop(true);
                            mHeadGameProgress.setTextVisible(false);
                            mHeadDownloadState.setVisibility(View.VISIBLE);
                            gameDownloadEntity.setApkIsInstalled("3");//暂停
                            gameDownloadEntity.setDownloadProgress(mHeadGameProgress.getProgress());
                            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
                            DownloadNotifier.notifyPausedWithBean(GameCenterHomeActivity.this, gameDownloadEntity.getGameId(), new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));

                            try {
                                AnalyticsEvents.trackGameCenterAppClick(GameCenterHomeActivity.this, StringUtils.toNonNullString(mItemTitleTv.getText()), "暂停", StringUtils.toNonNullString(mGameName.getText()));
                            } catch (Exception e) {
                            }
                        }

                    }
                }

            }
        };
    }

    /**
     * 更新游戏列表item
     */
    private void updateLastItem(String downLoadId, long downloadFileLength, long fileLength, boolean isDownloadPause, int downloadProgress) {

        // Applies one download event to the first row whose game id matches, then rebinds it if
        // visible. downloadProgress is a percent or a code: -1 gives "8", -2 gives "0" plus a
        // completion notice, -5 gives "6", -4 gives "2" (both flag isInstalledRefresh), above 99
        // clears downloading, anything else marks downloading "4". A pause then forces "3".
        // Returns early with no list, adapter or items.
        if (mGameContentLv == null || gameCenterHomeAdapter == null || gameCenterHomeAdapter.getItems() == null) {
            return;
        }
        String downloadId = downLoadId;
        GameCenterErectionItemEntity itemEntity;
        GameCenterErectionAdapter.EssenceRecommendHolder holder = null;


        // For -2, downLoadId is a package name; the loop swaps in the game id of the last row
        // carrying that package, and leaves it unchanged if none does.
        if (downloadProgress == -2) {//按包名查找游戏id
            for (int i = 0; i < gameCenterHomeAdapter.getItems().size(); i++) {
                itemEntity = gameCenterHomeAdapter.getItems().get(i);
                if (itemEntity != null && StringUtils.isEqual(downloadId, itemEntity.getPackName())) {
                    downloadId = itemEntity.getGameId();
                }
            }
        }

        if (gameCenterHomeAdapter.getItems() != null && gameCenterHomeAdapter.getItems().size() > 0) {
            for (int i = 0; i < gameCenterHomeAdapter.getItems().size(); i++) {
                if (StringUtils.isEqual(downloadId, gameCenterHomeAdapter.getItems().get(i).getGameId())) {
                    itemEntity = gameCenterHomeAdapter.getItems().get(i);
                    if (downloadProgress == -1) {//下载失败
                        itemEntity.setIsDownload(false);//离线状态
                        itemEntity.setApkIsInstalled("8");
                    } else if (downloadProgress == -2) {//已安装
                        itemEntity.setIsDownload(false);//离线状态
                        itemEntity.setApkIsInstalled("0");
                        DownloadNotifier.notifyDownloadComplete(this, new GameDownloadNotificationBean(itemEntity.getGameId(), itemEntity.getGameName()));
                    } else if (downloadProgress == -5) {//下载完成
                        itemEntity.setIsDownload(false);//离线状态
                        itemEntity.setIsInstalledRefresh(true);
                        itemEntity.setApkIsInstalled("6");//等待安装
                    } else if (downloadProgress == -4) {
                        itemEntity.setIsDownload(false);//离线状态
                        itemEntity.setIsInstalledRefresh(true);
                        itemEntity.setApkIsInstalled("2");
                    } else if (downloadProgress > 99) {
                        itemEntity.setIsDownload(false);//离线状态
                    } else {
                        itemEntity.setIsDownload(true);//不是离线状态
                        itemEntity.setApkIsInstalled("4");//下载中
                    }

                    if (isDownloadPause) {//暂停
                        itemEntity.setApkIsInstalled("3");
                    }

                    // Lengths are stored only when fileLength is above 0; the zeros passed by
                    // downloadGame and onDownloadIdChanged leave earlier values.
                    if (fileLength > 0) {
                        itemEntity.setDownloadFileLength(downloadFileLength);
                        itemEntity.setFileLength(fileLength);
                    }

                    // The raw downloadProgress, codes included, is stored as the row's progress.
                    itemEntity.setIsDownloadStop(isDownloadPause);
                    itemEntity.setDownloadProgress(downloadProgress);

                    //列表有一个头部view，位置需加1
                    int position = i + 1 - mGameContentLv.getFirstVisiblePosition();
                    // Example: row i = 4 with first visible position 3 is child 2; rows outside
                    // the visible range only get their entity updated.
                    if (position >= 0 && position < mGameContentLv.getChildCount()) {
                        View view = mGameContentLv.getChildAt(position);
                        if (view.getTag() instanceof GameCenterErectionAdapter.EssenceRecommendHolder) {
                            holder = (GameCenterErectionAdapter.EssenceRecommendHolder) view.getTag();
                            gameCenterHomeAdapter.bindButtonState(holder, itemEntity);
                            // A row no longer downloading has its record saved, with
                            // deleteGameInstallFiles run first when its status is "0"; this save
                            // happens only for a visible row with a matching holder.
                            if (!itemEntity.isDownload()) {
                                GameDownloadBean bean = GameDownloadHelper.toGameDownloadBean(new GameDownloadEntity(itemEntity));
                                if (bean.getApkIsInstalled().equals("0")) {
                                    apkErectionUtil.deleteGameInstallFiles(bean, true);
                                }
                                GameDownloadHelper.updateGame(bean);
                            }
                        }
                    }
                    // Only the first row with the id is updated.
                    break;
                }
            }

            return;
        }
    }

    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
             // A positive percent updates the header ring and matching row first; the download
             // state then applies its own update. With state 6 and percent 100, the row first gets
             // 100 (not downloading) and then -5 ("6").
             if (downFileInfo != null) {
                final int percent = downFileInfo.getPercent();
                if (percent > 0) {
                    updateHeadGameBtn(downFileInfo, percent);
                    if (gameCenterHomeAdapter != null) {
                        updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), downFileInfo.getCurrent(), downFileInfo.getCount(), false, percent);
                    }
                }

                // On finish the row gets -5, and a visible header ring is swapped back to the
                // button with the ring layout's tag set to true.
                if (downFileInfo.getDownloadState() == 6) {//下载完成
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), downFileInfo.getCurrent(), downFileInfo.getCount(), false, -5);
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        mErectionBtn.setVisibility(View.VISIBLE);
                        mAddPeopleNumTv.setVisibility(View.VISIBLE);
                        mHeadGameDownloadRl.setVisibility(View.GONE);
                        mHeadGameDownloadRl.setTag(true);
                    }
                } else if (downFileInfo.getDownloadState() == 3) {//暂停
                    // Pause keeps the percent and sets the row's status to "3".
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), downFileInfo.getCurrent(), downFileInfo.getCount(), true, percent);
                } else if (downFileInfo.getDownloadState() == 8) {//下载失败
                    ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_g_download_error)));

                    // On failure a toast shows, a visible header ring returns to the button, and
                    // the row gets -1, status "8".
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        mErectionBtn.setVisibility(View.VISIBLE);
                        mAddPeopleNumTv.setVisibility(View.VISIBLE);
                        mHeadGameDownloadRl.setVisibility(View.GONE);
                    }
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), downFileInfo.getCurrent(), downFileInfo.getCount(), false, -1);
                } else if (downFileInfo.getDownloadState() == 5) {
                }
            }
        }

        @Override
        public void onDownloadIdChanged(String id) {
            // id is used as a package name: the matching row becomes installed ("0"), the stored
            // record found by package drives a header redraw, and the ring layout's tag is
            // cleared.
            if (gameCenterHomeAdapter != null) {
                updateLastItem(id, 0, 0, false, -2);
            }

            GameDownloadBean bean = GameDownloadHelper.loadGameByPackage(id);
            if (bean != null) {
                GameDownloadEntity buttonGame = new GameDownloadEntity(bean);
                buttonGame.setApkIsInstalled("0");
                // isResume false skips the database reload, so the entity's own fields decide the
                // header; the redraw happens only if this record's game is the featured one.
                buttonStyleChange(buttonGame, false);
            }

            mHeadGameDownloadRl.setTag(null);
        }
    };

    private void updateHeadGameBtn(MHRDownloadFileChanger.DownFileInfo downFileInfo, int percent) {

        // Only for the featured game (mErectionBtn tag id equal to the download id): shows the
        // ring, hides the state icon while the download runs and shows it otherwise, then writes
        // the percent to the ring and its tag.
        if (mErectionBtn.getTag() != null && StringUtils.isEqual(((GameDownloadEntity) mErectionBtn.getTag()).getGameId(), downFileInfo.getId())) {
            mErectionBtn.setVisibility(View.INVISIBLE);
            mAddPeopleNumTv.setVisibility(View.GONE);
            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
            if (DownloadHelper2.getInstance(this).isDownloading(downFileInfo.getId())) {
                if (mHeadDownloadState.getVisibility() == View.VISIBLE) {
                    mHeadDownloadState.setVisibility(View.GONE);
                    mHeadGameProgress.setTextVisible(true);
                }
            } else {
                mHeadDownloadState.setVisibility(View.VISIBLE);
                mHeadGameProgress.setTextVisible(false);
            }
            mHeadGameProgress.setProgress(percent);
            mHeadGameProgress.setTag(percent);
        }
    }

    /**
     * 设置列表中游戏item的按钮状态
     */
    public void buttonStyleChange(GameCenterErectionAdapter.EssenceRecommendHolder essenceRecommendHolder, GameCenterErectionItemEntity entity) {
        // Binds one row holder. A downloading entity shows the ring with its progress, with the
        // state icon visible only when stopped or "3". Otherwise the button shows: "0" gets the
        // open label; any other status gets the storage background and, when the APK file exists,
        // "2" shows the erection_ing label while anything else shows the install label on the
        // erection background. With no file the label text stays as it was.
        GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(entity);
        if (gameDownloadEntity.isDownload()) {
            if (!entity.isDownloadStop() && !entity.getApkIsInstalled().equals("3")) {
                essenceRecommendHolder.stateIcon.setVisibility(View.GONE);
                essenceRecommendHolder.progressBar.setTextVisible(true);
            } else {
                essenceRecommendHolder.stateIcon.setVisibility(View.VISIBLE);
                essenceRecommendHolder.progressBar.setTextVisible(false);
            }
            essenceRecommendHolder.progressBar.setProgress(entity.getDownloadProgress());
            essenceRecommendHolder.erectionButton.setVisibility(View.INVISIBLE);
            essenceRecommendHolder.peopleNumText.setVisibility(View.GONE);
            essenceRecommendHolder.downloadLayout.setVisibility(View.VISIBLE);
        } else {
            String apkIsInstalled = StringUtils.toNonNullString(entity.getApkIsInstalled());
            essenceRecommendHolder.erectionButton.setVisibility(View.VISIBLE);
            essenceRecommendHolder.peopleNumText.setVisibility(View.VISIBLE);
            essenceRecommendHolder.downloadLayout.setVisibility(View.GONE);
            if (apkIsInstalled.equals("0")) {
                essenceRecommendHolder.erectionButton.setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                essenceRecommendHolder.erectionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
            } else {
                essenceRecommendHolder.erectionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                String locationPath = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());//下载后的路径
                if (new File(locationPath).exists()) {
                    if (apkIsInstalled.equals("2")) {
                        essenceRecommendHolder.erectionButton.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    } else {
                        essenceRecommendHolder.erectionButton.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                        essenceRecommendHolder.erectionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                    }
                }
            }
        }
    }
}
