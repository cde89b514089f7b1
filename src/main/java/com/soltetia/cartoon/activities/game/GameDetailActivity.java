/*
 * Shows the detail page for one game, chosen by the gameId intent extra, and drives that game's
 * download, install and launch buttons. initView finds the views, then initData starts the
 * MangaApi.getGameHome request; onSuccess fills the header, labels, watchers, gift packets, intro,
 * circle posts and recommendations. The GameDownloadEntity kept as mGameBtn's tag is the state
 * shared by the click handler, erectionGame, buttonStyleChange, the download observer, onResume
 * and onDestroy. Whether mHeadGameDownloadRl is visible acts as the flag that a download is
 * running or paused. The observer is registered in initView and removed in onDestroy.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.ImagePagerActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.adapter.game.MangaRecommendAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameHomeBean;
import com.soltetia.cartoon.bean.ImagePagerBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.PlayingGameDescriptor;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.game.PlayingGameView;
import com.soltetia.cartoon.entity.GameDetailEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.entity.GamePacketEntity;
import com.soltetia.cartoon.entity.GameRecommendEntity;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import com.soltetia.cartoon.entity.PostBeanEntity;
import com.soltetia.cartoon.entity.WatcherEntity;
import com.soltetia.cartoon.entity.WatchersEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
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
 * The head row (mHeadGameDownloadRl, mHeadGameProgress, mHeadDownloadState) and the bottom row
 * (mDownGameDownloadRl, mDownGameProgress, mDownDownloadState) are switched together. Most paths
 * set the same visibility on both, so code that checks only the head row stands for both.
 */
public class GameDetailActivity extends BaseActivity {
    private ImageView mLeftIv;
    private RelativeLayout mTileLayout;
    private TextView mTitleTv;

    private TextView mCircleBar;
    private LinearLayout mGamePacksLl;
    private LinearLayout mGameRecommendLl;
    private LinearLayout mGameCircleLl;

    private SimpleDraweeView mGameCoverSdv, mGameDetailCoverSdv;
    private TextView mGameNameTv, mGameType, mGamePlayPeople;
    private BaseLabelledLayout mGameLabel;
    private PlayingGameView mPlayingGamePeople;
    /**
     * Its tag holds the current GameDownloadEntity once onSuccess has run. Every download path
     * checks that tag for null before acting, so taps made before the data loads do nothing.
     */
    private Button mGameBtn;   //游戏下载按钮
    private ImageButton mGameIb,mGameDownBtn;
    private RelativeLayout mHeadGameDownloadRl, mDownGameDownloadRl;
    private RoundProgressBarWidthNumber mHeadGameProgress, mDownGameProgress;
    private ImageView mHeadDownloadState,mDownDownloadState;     //下载状态
    private TextView mDownDownLoadTv;
    private View mGiftIsMoreView, mGiftIsMoreViewTopLine, mGiftIsMoreViewDownLine;
    private TextView mGiftIsMoreTv;                                    //查看更多礼包
    private View mTitleLine;

    private HorizontalListView mGameRecommendHlv;  //猜你喜欢
    private TextView mGameIntro;
    private ImageView mGameIntroArrow;

    private LinearLayout mGameChatLl;
    private LinearLayout mGameQQChat, mGameQvotersChat, mGameCircles;

    /**
     * Both are overwritten in initData with the intent extras, so they can become null when an
     * extra is absent.
     */
    private String mGameId = "", mGameName = "";

    private MangaRecommendAdapter gameDetailRecommendAdapter;

    /**
     * Created in initData and used by showDownloadRemindDialog, erectionGame and
     * buttonStyleChange, so none of these may run before initData.
     */
    private ApkErectionUtil apkErectionUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initView() {
        mTileLayout = (RelativeLayout) findViewById(R.id.ic_title);
        mLeftIv = findViewById(R.id.iv_left);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleLine = findViewById(R.id.v_line);
        mTitleLine.setVisibility(View.GONE);
        mGameCoverSdv = findViewById(R.id.sdv_game_cover);
        mGameDetailCoverSdv = findViewById(R.id.sdv_game_detail_cover);
        mGameNameTv = findViewById(R.id.tv_game_title);
        mGameType = findViewById(R.id.tv_game_content);
        mGamePlayPeople = findViewById(R.id.tv_game_play_people);
        mGameLabel = findViewById(R.id.layout_game_label);
        mGameLabel.setIsLineFeed(true);
        // The label layout wraps within the screen width minus the space_105 dimension. For
        // example, a 1080 px screen with space_105 at 315 px leaves 765 px per line of chips.
        mGameLabel.setOccupyWidth(ManhuarenApplication.getScreenWidth() - (int) getResources().getDimension(R.dimen.space_105));
        mGameBtn = findViewById(R.id.btn_game_erection);
        mGameIb = findViewById(R.id.ib_game_erection);
        mHeadGameDownloadRl = findViewById(R.id.rl_game_download);
        mHeadGameProgress = findViewById(R.id.rpb_game_progress);
        mHeadGameProgress.setTextVisible(true);
        mHeadDownloadState = findViewById(R.id.iv_download_state);
        mGameDownBtn = findViewById(R.id.btn_game_fl_erection);
        mDownGameDownloadRl = findViewById(R.id.rl_game_download_down);
        mDownGameProgress = findViewById(R.id.rpb_game_progress_down);
        mDownGameProgress.setTextVisible(true);
        mDownDownloadState = findViewById(R.id.iv_download_state_down);
        mDownDownLoadTv = findViewById(R.id.tv_game_progress_down);


        mPlayingGamePeople = findViewById(R.id.pgv_playing_people);
        // Draws the watcher view with its initial descriptor; initWatcherPeople redraws it once
        // the server list arrives.
        mPlayingGamePeople.updateView();

        mGiftIsMoreView = findViewById(R.id.lv_game_item_bar);
        mGiftIsMoreViewTopLine = findViewById(R.id.v_line1);
        // The "more gifts" bar starts hidden; initGamePacket shows it only when there are more
        // than five packets.
        mGiftIsMoreView.setVisibility(View.GONE);
        mGiftIsMoreViewTopLine.setVisibility(View.GONE);
        mGiftIsMoreViewDownLine = findViewById(R.id.view_pack_down_line);
        mGiftIsMoreTv = findViewById(R.id.tv_more);
        mGamePacksLl = findViewById(R.id.ll_packs);

        mGameRecommendHlv = findViewById(R.id.hlv_cartoon_arr);
        mGameIntro = findViewById(R.id.tv_intro);
        mGameIntroArrow = findViewById(R.id.iv_arrow_down);

        mGameChatLl = findViewById(R.id.ll_other);
        mGameQQChat = findViewById(R.id.ll_qq_chat);
        mGameQvotersChat = findViewById(R.id.ll_qvoters_chat);
        mGameCircles = findViewById(R.id.ll_game_circles);

        mGameCircleLl = findViewById(R.id.ll_game_circle);
        mCircleBar = findViewById(R.id.tv_bar);
        mGameRecommendLl = findViewById(R.id.ll_game_recommend);

        // Must come after the findViewById calls above, because initData writes to mLeftIv and
        // mTileLayout and starts the request whose callbacks fill the other views.
        initData();

        // Registered here and removed in onDestroy. Progress events are ignored until onSuccess
        // has put an entity into mGameBtn's tag, because the observer matches each event's id
        // against that entity.
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);

        // Uses the id and name read by initData, so the event carries null when the extras were
        // missing.
        AnalyticsEvents.trackGameDetailEnter(this,"进入",mGameName,mGameId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    private void initData() {
        mLeftIv.setImageResource(R.mipmap.icon_white_back);
        mTileLayout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_d_title));
        apkErectionUtil = new ApkErectionUtil(GameDetailActivity.this);

        mGameId = getIntent().getStringExtra("gameId");
        mGameName = getIntent().getStringExtra("gameName");

        // A blank or missing gameId skips the request entirely and only shows an error toast,
        // leaving the page unfilled.
        if (!StringUtils.isBlank(mGameId)) {
            getGameHome(mGameId);
        } else {
            ToastUtils.showShortToast(getString(R.string.str_http_error_out));
        }
    }

    @Override
    protected void initListener() {
        // Each call creates a new listener instance, but they all dispatch on the view id, so
        // sharing one switch is enough.
        mLeftIv.setOnClickListener(getOnClickListener());
        mGameBtn.setOnClickListener(getOnClickListener());
        mGameIb.setOnClickListener(getOnClickListener());
        mGameDownBtn.setOnClickListener(getOnClickListener());
        mHeadGameDownloadRl.setOnClickListener(getOnClickListener());
        mDownGameDownloadRl.setOnClickListener(getOnClickListener());
        mGiftIsMoreTv.setOnClickListener(getOnClickListener());
        mGameQQChat.setOnClickListener(getOnClickListener());
        mGameQvotersChat.setOnClickListener(getOnClickListener());
        mGameCircles.setOnClickListener(getOnClickListener());
        // Opens an image pager over every recommended picture, starting at the tapped one. The
        // adapter exists only after initGameIntro found a non-empty list, and the list view is
        // hidden otherwise.
        mGameRecommendHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItems2 returns what replaceAll received in initGameIntro.
                List<MangaRecommendEntity> mangaRecommendEntities = gameDetailRecommendAdapter
                        .getItems2();
                if (!StringUtils.isListEmpty(mangaRecommendEntities)) {
                    List<String> urls = new ArrayList<>();
                    ImagePagerBean mPagerBean = new ImagePagerBean();
                    for (MangaRecommendEntity mangaRecommendEntity : mangaRecommendEntities) {
                        urls.add(mangaRecommendEntity.getPic());
                    }
                    // The pager index is the tapped position, so tapping the third picture of five
                    // gives p = 2 with all five URLs.
                    mPagerBean.setP(position);
                    mPagerBean.setUl(urls);
                    // The same URL list serves as both the full-size and the small image list.
                    mPagerBean.setAcronymsUrls(urls);
                    mPagerBean.setIsGamePage(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imagePager", mPagerBean);
                    Intent intent = new Intent(GameDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.tv_intro:
                    case R.id.iv_arrow_down:
                        // Newlines are stripped before toggling. mGameIntro's tag records whether
                        // the text is expanded (true) or collapsed (false), and a null tag counts
                        // as collapsed, so the first tap expands.
                        String newContent = mGameIntro.getText().toString().replace("\n","");
                        mGameIntro.setText(newContent);
                        if (mGameIntro.getTag() == null) {
                            mGameIntro.setTag(false);
                        }
                        if ((boolean) mGameIntro.getTag()) {
                            // Collapses to two lines with a trailing ellipsis. The arrow returns
                            // only for text over 40 characters; for example, 35 characters leave
                            // it invisible.
                            mGameIntro.setLines(2);
                            mGameIntro.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            mGameIntro.setTag(false);
                            if (mGameIntro.getText().length() > 40) {
                                mGameIntroArrow.setVisibility(View.VISIBLE);
                            } else {
                                mGameIntroArrow.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Expands to unlimited lines with no ellipsis and hides the arrow
                            // until the next tap collapses the text.
                            mGameIntro.setSingleLine(false);
                            mGameIntro.setEllipsize(null);
                            mGameIntro.setTag(true);
                            mGameIntroArrow.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.btn_game_erection:
                    case R.id.ib_game_erection:
                    case R.id.btn_game_fl_erection:
                        //下载、安装或启动游戏
                        showDownloadRemindDialog();
                        break;
                    case R.id.rl_game_download:
                    case R.id.rl_game_download_down:
                        // Acts only while the progress row is shown and an entity is loaded. A
                        // visible state icon means the download is paused, so a tap resumes it
                        // through the dialog; a hidden icon means it is running, so a tap pauses
                        // it.
                        if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE &&
                                mGameBtn.getTag() != null) {
                            final GameDownloadEntity mGameDownloadEntity = (GameDownloadEntity) mGameBtn.getTag();
                            if (mHeadDownloadState.getVisibility() == View.VISIBLE) {//继续游戏下载
                                showDownloadRemindDialog();
                                // Tracking sits inside try/catch so an exception from it does not
                                // escape onClick.
                                try {
                                    AnalyticsEvents.trackGameDetailInstall(GameDetailActivity.this,
                                            "继续",StringUtils.toNonNullString(mGameNameTv.getText()));
                                }catch (Exception e){

                                }
                            } else {//暂停游戏下载
                                // Switches both rows to the paused look and copies the head bar's
                                // progress into the entity. Storing "3" makes buttonStyleChange
                                // keep the paused progress row when the page is reopened. The row
                                // is then persisted and the notification is updated with the game
                                // name.
                                mDownDownLoadTv.setVisibility(View.GONE);
                                mHeadDownloadState.setVisibility(View.VISIBLE);
                                mDownDownloadState.setVisibility(View.VISIBLE);
                                mHeadGameProgress.setTextVisible(false);
                                mDownGameProgress.setTextVisible(false);
                                mGameDownloadEntity.setDownloadProgress(mHeadGameProgress.getProgress());
                                mGameDownloadEntity.setIsDownload(false);
                                mGameDownloadEntity.setIsDownloadStop(true);
                                mGameDownloadEntity.setApkIsInstalled("3");
                                GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(mGameDownloadEntity));
                                DownloadNotifier.updatePauseNotification(GameDetailActivity.this, mGameDownloadEntity.getGameId(),
                                        new GameDownloadNotificationBean(mGameDownloadEntity.getGameName()), true);
                                try {
                                    AnalyticsEvents.trackGameDetailInstall(GameDetailActivity.this,
                                            "暂停",StringUtils.toNonNullString(mGameNameTv.getText()));
                                }catch (Exception e){

                                }
                            }
                        }
                        break;
                    case R.id.tv_more:
                        // Opens the gift centre list; no game id is passed.
                        Intent giftIntent = new Intent(GameDetailActivity.this, GamePacketCenterActivity.class);
                        startActivity(giftIntent);
                        AnalyticsEvents.trackGameDetailGiftCenterClick(GameDetailActivity.this,"礼包中心更多");
                        break;
                    case R.id.ll_qq_chat:
                        // The tags hold the QQ values set in onSuccess; before the data loads they
                        // are null and the tap is ignored.
                        if (mGameQQChat.getTag() != null) {
                            new ApkErectionUtil(GameDetailActivity.this).openQqChat(StringUtils.toNonNullString(mGameQQChat
                                    .getTag().toString()));
                        }
                        break;
                    case R.id.ll_qvoters_chat:
                        if (mGameQvotersChat.getTag() != null) {
                            new ApkErectionUtil(GameDetailActivity.this).openQqVoters(StringUtils.toNonNullString(mGameQvotersChat
                                    .getTag().toString()));
                        }
                        break;
                    case R.id.ll_game_circles:
                        if (mGameCircles.getTag() != null) {
                            // Opens the circle using the clubId tag stored by onSuccess.
                            Intent circleContentsIntent = new Intent(GameDetailActivity.this, CircleContentsActivity.class);
                            circleContentsIntent.putExtra("clubId", StringUtils.toNonNullString(mGameCircles.getTag().toString()));
                            startActivity(circleContentsIntent);
                        }
                        break;
                }
            }
        };
    }

    /**
     * dialog提示下载游戏
     */
    private void showDownloadRemindDialog() {
        // Does nothing until an entity is loaded. It stops with a toast when there is no network,
        // and otherwise checks the APK status before any dialog is shown.
        if (mGameBtn.getTag() != null) {
            if (!AppUtils.isNetworkAvailable(this)) {
                ToastUtils.showPlainToast(this,
                        StringUtils.toNonNullString(getResources().getString(R.string.str_g_download_isnetwork_remind)));
                return;
            }
            final GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mGameBtn.getTag();
            // Resolves the local file path that a download from downPath would use, so
            // checkApkStatus can look for an already downloaded APK.
            String path = DownloadHelper2.getInstance(this)
                    .getDefaultFilePath(gameDownloadEntity.getDownPath());
            final String result = apkErectionUtil.checkApkStatus(gameDownloadEntity.getPackageName(), path);
            // When getNetworkType returns 1 or -1 the action runs at once; any other value first
            // asks for confirmation. The status captured before the dialog is used on confirm.
            if (1 == AppUtils.getNetworkType(this) || AppUtils.getNetworkType(this) == -1) {
                erectionGame(gameDownloadEntity, result);
            } else {
                final SimpleDialog dialog = new SimpleDialog(this);
                dialog.setContentText(getString(R.string.str_g_download_remind));
                dialog.setLeftButtonStyled(getString(R.string.str_cancel),
                        getResources().getColor(R.color.color_4), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.setRightButtonStyled(getString(R.string.str_confirm),
                        getResources().getColor(R.color.color_8), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                erectionGame(gameDownloadEntity, result);
                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * 游戏下载、安装、启动判断
     *
     * @param gameDownloadEntity
     * @param resultCode
     */
    public void erectionGame(GameDownloadEntity gameDownloadEntity, String resultCode) {
        // resultCode must not be null. "0" launches the installed package; "1" starts a download
        // when downPath is set; any other value tries to install the already downloaded file.
        if (gameDownloadEntity != null) {
            if (resultCode.equals("0")) {//启动游戏
                apkErectionUtil.launchApp(gameDownloadEntity.getPackageName());
            } else if (resultCode.equals("1")) {//apk文件不存在。下载
                if (!StringUtils.isBlank(gameDownloadEntity.getDownPath())) {
                    // Gives the notification a fallback name when the server sent none.
                    if (StringUtils.isBlank(gameDownloadEntity.getGameName())) {
                        gameDownloadEntity.setGameName("game");
                    }
                    // Hides the install buttons and shows both progress rows with their percentage
                    // text. This is the state that the observer and the pause tap rely on.
                    mGameBtn.setVisibility(View.INVISIBLE);
                    mGameIb.setVisibility(View.INVISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                    mGameDownBtn.setVisibility(View.INVISIBLE);  //游戏底部下载状态按钮
                    mDownGameDownloadRl.setVisibility(View.VISIBLE);
                    mDownDownLoadTv.setVisibility(View.VISIBLE);
                    // The label's text and stop icon are set only when it does not already show
                    // the downloading text, so repeated calls do not rebuild the drawable.
                    if(!mDownDownLoadTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_game_download_ing)))) {
                        final Drawable stopImg = getResources().getDrawable(R.mipmap.icon_game_download_stop);
                        stopImg.setBounds(0, 0, stopImg.getMinimumWidth(), stopImg.getMinimumHeight());
                        mDownDownLoadTv.setCompoundDrawables(stopImg, null, null, null);
                        mDownDownLoadTv.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
                        mDownDownLoadTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_download_ing)));
                    }
                    mHeadDownloadState.setVisibility(View.GONE);   //暂停游戏
                    mDownDownloadState.setVisibility(View.GONE);
                    mHeadGameProgress.setTextVisible(true);
                    mDownGameProgress.setTextVisible(true);
                    gameDownloadEntity.setIsDownload(true);
                    // Marks the entity as downloading and persists it before the download is
                    // handed to DownloadNotifier, so the stored row reflects a started download.
                    gameDownloadEntity.setApkIsInstalled("4");
                    GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
                    try {
                        AnalyticsEvents.trackGameDetailInstall(GameDetailActivity.this,
                                "安装",StringUtils.toNonNullString(mGameNameTv.getText()));
                    }catch (Exception e){

                    }
                    // The gameId is passed as the download id; the observer compares incoming
                    // event ids against this id.
                    DownloadNotifier.startDownloadApkWithBean(GameDetailActivity.this, gameDownloadEntity.getGameId()
                            , gameDownloadEntity.getDownPath()
                            , new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                } else {
                    // With no download path there is nothing to fetch, so the plain install-button
                    // look is restored and the progress rows are hidden.
                    mGameIb.setVisibility(View.VISIBLE);
                    mGameIb.setImageResource(R.mipmap.icon_game_erection);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mGameDownBtn.setVisibility(View.VISIBLE);
                    mDownGameDownloadRl.setVisibility(View.GONE);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                    mGameDownBtn.setImageResource(R.mipmap.icon_erection_down);
                }
            } else {
                // Ignores the tap while the button already shows the installing text, so a second
                // tap does not start another install.
                if (mGameBtn.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)))) {
                    return;
                }
                String filePath = DownloadHelper2.getInstance(GameDetailActivity.this)
                        .getDefaultFilePath(gameDownloadEntity.getDownPath());
                File file = new File(filePath);
                // The installing look and the installer are used only when the downloaded file is
                // on disk; a missing file is only logged and the buttons stay as they were.
                if (file.exists()) {
                    mGameIb.setVisibility(View.VISIBLE);
                    mGameDownBtn.setVisibility(View.VISIBLE);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    mGameIb.setImageResource(R.mipmap.icon_game_installations);
                    mGameDownBtn.setImageResource(R.mipmap.icon_installations_down);
                    mGameBtn.setBackgroundColor(getResources().getColor(R.color.color_8));

                    // Uses the application instance rather than this activity to reach the
                    // download helper.
                    DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
                } else {
                    AppLogger.debug("file is null!");
                }
            }
        }
    }

    /**
     * 游戏中心接口
     *
     * @param gameId
     */
    private void getGameHome(String gameId) {
        // onPreExecute shows the spinner, and each of onFailure, onCustomException and onSuccess
        // dismisses it. Both failure paths record the same failed-entry event.
        MangaApi.getGameHome(gameId, new MHRCallbackListener<GameHomeBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(result.getErrorMessage()));
                }
                AnalyticsEvents.trackGameDetailEnter(GameDetailActivity.this, "失败", mGameName, mGameId);
            }

            @Override
            public void onCustomException(String exceptioncode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMessage));
                AnalyticsEvents.trackGameDetailEnter(GameDetailActivity.this, "失败", mGameName, mGameId);
            }

            @Override
            public void onSuccess(GameHomeBean result) {
                dismissCircularProgress();
                if (result != null) {
                    // A positive gameDownloadProgress extra overrides the stored progress; 0 or
                    // absent falls back to the database. For example, an extra of 35 with 20
                    // stored gives 35, and no extra gives 20.
                    int gameDownloadProgress=getIntent().getIntExtra("gameDownloadProgress", 0);
                    GameDetailEntity gameDetailEntity = new GameDetailEntity(result);
                    // These tags are what the QQ, group and circle click handlers later read.
                    mGameQQChat.setTag(gameDetailEntity.getCustomerServiceQQ());
                    mGameQvotersChat.setTag(gameDetailEntity.getGroupQQ());
                    mGameCircles.setTag(gameDetailEntity.getClubId());
                    mGameChatLl.setVisibility(View.VISIBLE);
                    mCircleBar.setVisibility(View.VISIBLE);
                    mGameCoverSdv.setImageURI(Uri.parse(gameDetailEntity.getGameConver()));
                    mGameDetailCoverSdv.setImageURI(Uri.parse(gameDetailEntity.getGameHead()));
                    mGameNameTv.setText(gameDetailEntity.getGameName());
                    mGameNameTv.setSelected(true);//设置为跑马灯
                    mGameType.setText(gameDetailEntity.getGameIntroduction());
                    mGamePlayPeople.setText(gameDetailEntity.getGameJoinNum() + getResources().getString(R.string.str_g_playing_people));
                    // The entity is built from the server data first, then the saved download row,
                    // if any, overlays its progress and status flags.
                    GameDownloadEntity game = new GameDownloadEntity(gameDetailEntity);
                    GameDownloadBean gameDownloadBean=GameDownloadHelper.loadGame(StringUtils.toNonNullString(game.getGameId()));
                    if(gameDownloadBean!=null){
                        if(gameDownloadProgress<=0){
                            game.setDownloadProgress((int) gameDownloadBean.getProgress());
                        }else{
                            game.setDownloadProgress(gameDownloadProgress);
                        }
                        game.setIsDownload(gameDownloadBean.getIsDownload());
                        game.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                        game.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                    }
                    // From here on the click handler, the observer and the lifecycle hooks can see
                    // this game. buttonStyleChange then sets the buttons from its state.
                    mGameBtn.setTag(game); //游戏按钮数据缓存
                    buttonStyleChange(game);
                    final List<String> types = gameDetailEntity.getGameTypeList();
                    // Clearing first keeps a reload from duplicating chips. The type list must not
                    // be null, since size() is called on it.
                    mGameLabel.removeAllViews();
                    for (int i = 0; i < types.size(); i++) {
                        TextView tvChildItem = (TextView) LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.view_game_center_text, null);
                        // The chip is inflated without a parent, so it may lack layout params;
                        // wrap-content margin params are made in that case. The right margin of
                        // space_5 separates the chips.
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tvChildItem.getLayoutParams();
                        if (mlp == null) {
                            mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        mlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mlp.setMargins(0, 0, (int) getResources().getDimension(R.dimen.space_5), 0);
                        tvChildItem.setLayoutParams(mlp);
                        tvChildItem.setText(types.get(i));
                        mGameLabel.addView(tvChildItem);
                    }
                    WatchersEntity watchersEntity = new WatchersEntity();
                    List<WatcherEntity> watcherEntities = gameDetailEntity.getWatcherList();
                    initWatcherPeople(watchersEntity, watcherEntities);

                    List<GamePacketEntity> gamePacketEntities = gameDetailEntity.getGamePacketList();
                    initGamePacket(gamePacketEntities);

                    List<MangaRecommendEntity> mangaRecommendEntity = gameDetailEntity.getMangaRecommendList();
                    initGameIntro(gameDetailEntity, mangaRecommendEntity);

                    List<PostBeanEntity> postBeanEntities = gameDetailEntity.getGameCirclePost();
                    initGameCircle(gameDetailEntity, postBeanEntities);
                    List<GameRecommendEntity> gameRecommendEntities = gameDetailEntity.getGameRecommendList();
                    initGameRecommend(gameRecommendEntities);
                    AnalyticsEvents.trackGameDetailEnter(GameDetailActivity.this,
                            "成功", mGameName, mGameId);
                }
            }
        });
    }

    /**
     * With an empty list the watcher view keeps what initView drew.
     */
    private void initWatcherPeople(WatchersEntity watchersEntity, List<WatcherEntity> watcherEntities) {
        if (!StringUtils.isListEmpty(watcherEntities)) {
            watchersEntity.setWatchers(watcherEntities);
            PlayingGameDescriptor playingGameDescriptor = mPlayingGamePeople.getDescriptor();
            playingGameDescriptor.setWatchersEntity(watchersEntity);
            // Resets to the first watcher so the view starts from the head of the new list.
            playingGameDescriptor.setCurrentIndex(0);
            mPlayingGamePeople.setDescriptor(playingGameDescriptor);
            mPlayingGamePeople.updateView();
        }
    }

    /**
     * Rebuilds the packet rows. At most five are shown; for example, seven packets give five rows
     * plus the visible "more" bar, and three packets give three rows plus the bottom divider.
     */
    private void initGamePacket(List<GamePacketEntity> gamePacketEntities) {
        mGamePacksLl.removeAllViews();
        if (!StringUtils.isListEmpty(gamePacketEntities)) {
            mGamePacksLl.setVisibility(View.VISIBLE);
            int count = gamePacketEntities.size();
            if (count > 5) {
                count = 5;
                mGiftIsMoreView.setVisibility(View.VISIBLE);
                mGiftIsMoreTv.setVisibility(View.VISIBLE);
                mGiftIsMoreViewDownLine.setVisibility(View.GONE);
            } else {
                mGiftIsMoreView.setVisibility(View.GONE);
                mGiftIsMoreTv.setVisibility(View.GONE);
                mGiftIsMoreViewDownLine.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < count; i++) {
                View itemView =
                        LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.lv_item_self, null);
                ImageView icon = itemView.findViewById(R.id.iv_icon);
                TextView redcount = itemView.findViewById(R.id.tv_red_point);
                ImageView arrow = itemView.findViewById(R.id.iv_arrow);
                final TextView content = itemView.findViewById(R.id.tv_content);
                TextView subContent = itemView.findViewById(R.id.tv_sub_content);
                TextView contextRight = itemView.findViewById(R.id.tv_context_right);
                ProgressBar giftProgress = itemView.findViewById(R.id.pb_game_packs);
                View line = itemView.findViewById(R.id.line_space);
                RelativeLayout llContent = itemView.findViewById(R.id.ll_content);
                RelativeLayout rlSelf = itemView.findViewById(R.id.rl_self);
                RelativeLayout rlLayout = itemView.findViewById(R.id.rl_layout);
                final GamePacketEntity packetEntity = gamePacketEntities.get(i);
                if (packetEntity != null) {
                    icon.setVisibility(View.GONE);
                    redcount.setVisibility(View.GONE);
                    // The test uses the full list size, not the capped count. When the list is
                    // longer than five, every shown row takes this inset-padding branch.
                    if (i < gamePacketEntities.size() - 1) {
                        line.setVisibility(View.GONE);
                        rlSelf.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                        rlLayout.setPadding(0, 0, 0, 0);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        rlSelf.setPadding(0, 0, 0, 0);
                        rlLayout.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                    }
                    llContent.setPadding(0, 0, 0, 0);
                    contextRight.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.space_5));
                    arrow.setVisibility(View.INVISIBLE);
                    content.setVisibility(View.VISIBLE);
                    subContent.setVisibility(View.VISIBLE);
                    contextRight.setVisibility(View.VISIBLE);
                    content.setText(gamePacketEntities.get(i).getPacketName());
                    content.setTextColor(getResources().getColor(R.color.color_2));
                    content.setPadding(0, (int) getResources().getDimension(R.dimen.space_5), 0, 0);
                    subContent.setText(gamePacketEntities.get(i).getPacketContent());
                    subContent.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.space_5));

                    giftProgress.setVisibility(View.VISIBLE);
                    // An intensity containing the str_read_dialog_download_last text or a "%" is
                    // shown as is, with the bar at 50. Otherwise it is parsed as an integer
                    // percent; for example "80" gives a bar of 80 and the text "80%".
                    if (gamePacketEntities.get(i).getPacketIntensity().contains(StringUtils
                            .toNonNullString(getString(R.string.str_read_dialog_download_last))) ||
                            gamePacketEntities.get(i).getPacketIntensity().contains("%")) {
                        giftProgress.setProgress(50);
                        contextRight.setText(gamePacketEntities.get(i).getPacketIntensity());
                    } else {
                        giftProgress.setProgress(Integer.parseInt(gamePacketEntities.get(i).getPacketIntensity()));
                        contextRight.setText(gamePacketEntities.get(i).getPacketIntensity() + "%");
                    }
                    contextRight.setTextColor(getResources().getColor(R.color.color_8));

                    // Each row opens the packet detail screen with its packet id and records the
                    // packet name.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GameDetailActivity.this, GamePacketDetailActivity.class);
                            intent.putExtra("giftId", packetEntity.getPacketId());
                            startActivity(intent);
                            AnalyticsEvents.trackGameDetailGiftCenterClick(GameDetailActivity.this,packetEntity.getPacketName());

                        }
                    });
                    mGamePacksLl.addView(itemView);
                }
            }
        } else {
            mGamePacksLl.setVisibility(View.GONE);
        }
    }

    /**
     * Row 0 is the circle header and rows 1 to n are posts, hence the loop runs size + 1 times.
     * Three posts give four rows, and post row i reads element i - 1.
     */
    private void initGameCircle(final GameDetailEntity gameDetailEntity,
                                List<PostBeanEntity> postBeanEntities) {
        mGameCircleLl.removeAllViews();
        if (!StringUtils.isListEmpty(postBeanEntities)) {
            mGameCircleLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < postBeanEntities.size() + 1; i++) {
                final View itemView =
                        LayoutInflater.from((GameDetailActivity.this)).inflate(R.layout.lv_item_self, null);

                ImageView icon = itemView.findViewById(R.id.iv_icon);
                TextView redcount = itemView.findViewById(R.id.tv_red_point);
                ImageView arrow = itemView.findViewById(R.id.iv_arrow);
                final TextView tvName = itemView.findViewById(R.id.tv_name);
                TextView context_right = itemView.findViewById(R.id.tv_context_right);
                View line_space = itemView.findViewById(R.id.line_space);
                View line_bottom = itemView.findViewById(R.id.line_bottom);
                ImageView iv_line_space = itemView.findViewById(R.id.iv_line_space);
                RelativeLayout rlSelf = itemView.findViewById(R.id.rl_self);
                RelativeLayout rlLayout = itemView.findViewById(R.id.rl_layout);
                icon.setVisibility(View.GONE);
                redcount.setVisibility(View.GONE);
                line_space.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setPadding(0, 0, 0, 0);
                tvName.setSingleLine(true);
                tvName.setMaxLines(1);
                tvName.setEllipsize(TextUtils.TruncateAt.END);
                // This second padding call replaces the zero padding set two lines above, leaving
                // only a space_10 right inset.
                tvName.setPadding(0, 0, (int) getResources().getDimension(R.dimen.space_10), 0);
                // The header row shows the circle name and a formatted member count, with the
                // divider image instead of the bottom line.
                if (i == 0) {
                    tvName.setText(gameDetailEntity.getGameCircleName());
                    tvName.setTextColor(getResources().getColor(R.color.color_2));
                    context_right.setVisibility(View.VISIBLE);
                    context_right.setText(StringUtils.formatCount(gameDetailEntity.getGameCircleAddedPeople())
                            + StringUtils.toNonNullString(getString(R.string.str_g_add_people)));
                    context_right.setTextColor(getResources().getColor(R.color.color_4));
                    iv_line_space.setVisibility(View.VISIBLE);
                    line_bottom.setVisibility(View.GONE);
                } else {
                    tvName.setText(postBeanEntities.get(i - 1).getContent());
                    // The post id is kept on tvName so the click handler can open that topic.
                    tvName.setTag(postBeanEntities.get(i - 1).getId());
                    tvName.setTextColor(getResources().getColor(R.color.color_3));
                    context_right.setVisibility(View.GONE);
                    iv_line_space.setVisibility(View.GONE);
                    line_bottom.setVisibility(View.VISIBLE);
                    // Only the last post row (i equal to size) gets the outer padding layout; the
                    // earlier ones get the inset one.
                    if (i < postBeanEntities.size()) {
                        rlSelf.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                        rlLayout.setPadding(0, 0, 0, 0);
                    } else {
                        rlSelf.setPadding(0, 0, 0, 0);
                        rlLayout.setPadding((int) getResources().getDimension(R.dimen.space_10), 0, 0, 0);
                    }
                }
                // The row index in the tag lets the shared click logic tell the header (0) from a
                // post row.
                itemView.setTag(i);
                arrow.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((int) itemView.getTag() == 0) {
                            Intent circleContentsIntent = new Intent(GameDetailActivity.this, CircleContentsActivity.class);
                            circleContentsIntent.putExtra("clubId", gameDetailEntity.getClubId());
                            startActivity(circleContentsIntent);
                            AnalyticsEvents.trackGameDetailCircleClick(GameDetailActivity.this);
                        } else {
                            if (tvName.getTag() != null) {
                                Intent topicDetailIntent = new Intent(GameDetailActivity.this, TopicDetailActivity.class);
                                topicDetailIntent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(tvName.getTag().toString()));
                                topicDetailIntent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_DETAIL);
                                // Opens the topic in detail mode with topicDetailDelPost set to 2,
                                // so TopicDetailActivity receives the post id, the detail type and
                                // this flag.
                                topicDetailIntent.putExtra("topicDetailDelPost", 2);
                                startActivity(topicDetailIntent);
                                AnalyticsEvents.trackGameDetailTopicClick(GameDetailActivity.this);
                            }
                        }
                    }
                });
                mGameCircleLl.addView(itemView);
            }
        } else {
            mGameCircleLl.setVisibility(View.GONE);
        }
    }

    /**
     * Shows up to three recommendations, each in a square cell of screen width divided by the
     * shown count. A 1080 px screen gives 360 px cells for three items and 540 px cells for two.
     */
    private void initGameRecommend(final List<GameRecommendEntity> gameRecommendEntities) {
        mGameRecommendLl.removeAllViews();
        if (!StringUtils.isListEmpty(gameRecommendEntities)) {
            mCircleBar.setVisibility(View.VISIBLE);
            mGameRecommendLl.setVisibility(View.VISIBLE);
            int count = gameRecommendEntities.size();
            if (count > 3) {
                count = 3;
            }
            for (int i = 0; i < count; i++) {
                View recommendView =
                        LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.view_game_recommend, null);
                SimpleDraweeView recommendCover = recommendView.findViewById(R.id.sdv_game_recommend_cover);
                TextView recommendName = recommendView.findViewById(R.id.tv_game_name);
                TextView recommendType = recommendView.findViewById(R.id.tv_game_type);
                RelativeLayout recommendRL = recommendView.findViewById(R.id.rl_game_recommend);
                View line = recommendView.findViewById(R.id.line);
                final GameRecommendEntity recommendEntity = gameRecommendEntities.get(i);
                if (recommendEntity != null) {
                    // The divider is hidden on the item whose index is at or past the last index
                    // of the full list.
                    if (i >= gameRecommendEntities.size() - 1) {
                        line.setVisibility(View.INVISIBLE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                    recommendCover.setImageURI(Uri.parse(recommendEntity.getGameHeadIcon()));
                    recommendName.setText(recommendEntity.getGameName());
                    // The subtitle reads as the type, a bar, then the formatted player count
                    // followed by the players suffix.
                    recommendType.setText(recommendEntity.getGameType() + " | " + StringUtils.formatCount(recommendEntity.getGamePalyingPeople()) + getString(R.string.str_g_playing_people));
                    recommendRL.setLayoutParams(new RelativeLayout.LayoutParams(ManhuarenApplication.getScreenWidth() / count, ManhuarenApplication.getScreenWidth() / count));
                    recommendView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent gameRecommendIntent;
                            // A jumpType of 0 or less opens another detail page with only gameId,
                            // so that page has no gameName. A positive jumpType opens the web page
                            // at jumpUrl instead.
                            if (recommendEntity.getJumpType() <= 0) {
                                gameRecommendIntent = new Intent(GameDetailActivity.this, GameDetailActivity.class);
                                gameRecommendIntent.putExtra("gameId", recommendEntity.getGameId());
                            } else {
                                gameRecommendIntent = new Intent(GameDetailActivity.this, MHRWebActivity.class);
                                gameRecommendIntent.putExtra("webType", MHRWebActivity.AD);
                                gameRecommendIntent.putExtra("webAdUrl", recommendEntity.getJumpUrl());
                                gameRecommendIntent.putExtra("webTitle", recommendEntity.getGameName());
                            }
                            startActivity(gameRecommendIntent);
                            AnalyticsEvents.trackGameDetailRecommendClick(GameDetailActivity.this, recommendEntity.getGameName());
                        }
                    });
                    mGameRecommendLl.addView(recommendView);
                }
            }
        } else {
            mGameRecommendLl.setVisibility(View.GONE);
            mCircleBar.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is created on each call, and the horizontal list is hidden when no manga
     * recommendations arrive.
     */
    private void initGameIntro(GameDetailEntity gameDetailEntity,
                               List<MangaRecommendEntity> mangaRecommendEntity) {
        if (!StringUtils.isListEmpty(mangaRecommendEntity)) {
            mGameRecommendHlv.setVisibility(View.VISIBLE);
            gameDetailRecommendAdapter = new MangaRecommendAdapter(GameDetailActivity.this);
            mGameRecommendHlv.setAdapter(gameDetailRecommendAdapter);
            gameDetailRecommendAdapter.replaceAll(mangaRecommendEntity);
        } else {
            mGameRecommendHlv.setVisibility(View.GONE);
        }
        // Newlines are stripped so the intro measures and displays as a single run of text.
        String newContent = StringUtils.toNonNullString(gameDetailEntity.getGameIntro()).replace("\n","");
        final String content = newContent;
        mGameIntro.setText(content);
        if (StringUtils.isBlank(content)) {
            mGameIntroArrow.setVisibility(View.GONE);
        } else {
            mGameIntroArrow.setVisibility(View.VISIBLE);
        }
        // The intro becomes tappable only when its single-line width exceeds the screen and it is
        // longer than 40 characters. Otherwise the arrow is hidden and both click listeners are
        // cleared.
        boolean isNotShowAll = isNotShowAll(mGameIntro, content);
        mGameIntroArrow.setTag(isNotShowAll);
        if (isNotShowAll) {
            if (mGameIntro.getText().length() > 40) {
                mGameIntroArrow.setVisibility(View.VISIBLE);
                mGameIntro.setOnClickListener(getOnClickListener());
                mGameIntroArrow.setOnClickListener(getOnClickListener());
            } else {
                mGameIntroArrow.setVisibility(View.INVISIBLE);
                mGameIntroArrow.setOnClickListener(null);
                mGameIntro.setOnClickListener(null);
            }
        } else {
            mGameIntroArrow.setVisibility(View.INVISIBLE);
            mGameIntroArrow.setOnClickListener(null);
            mGameIntro.setOnClickListener(null);
        }
    }

    /**
     * Measures the unwrapped text with the TextView's own paint and compares it with the screen
     * width minus 20 dp. On a 1080 px screen at density 3, text wider than 1020 px returns true.
     */
    private boolean isNotShowAll(TextView textView, String content) {
        Rect rect = new Rect();
        TextPaint paint = textView.getPaint();
        paint.getTextBounds(content, 0, content.length(), rect);
        int strWidth = rect.width();
        return (strWidth > (int) (ManhuarenApplication.getScreenWidth() -
                ManhuarenApplication.getDpToPx(20)));
    }



    /**
     * 监听下载进度
     */
    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {

        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            // The first block moves the head progress bar only when the percent is above 0, the
            // progress row is visible and the event id equals this game's id.
            if (downFileInfo != null) {
                int percent = downFileInfo.getPercent();
                if (percent > 0 && GameDetailActivity.this.mHeadGameDownloadRl.getVisibility() == View.VISIBLE &&
                        mGameBtn.getTag() != null &&
                        StringUtils.isEqual(((GameDownloadEntity) mGameBtn.getTag()).getGameId(),
                                downFileInfo.getId())) {
                    mHeadGameProgress.setProgress(percent);
                    // The downloading label is refreshed only while the paused icon is hidden, so
                    // progress events do not undo a pause shown on screen.
                    if (mDownDownloadState.getVisibility() != View.VISIBLE) {
                        mDownDownLoadTv.setVisibility(View.VISIBLE);
                        if(!mDownDownLoadTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_game_download_ing)))) {
                            final Drawable stopImg = getResources().getDrawable(R.mipmap.icon_game_download_stop);
                            stopImg.setBounds(0, 0, stopImg.getMinimumWidth(), stopImg.getMinimumHeight());
                            mDownDownLoadTv.setCompoundDrawables(stopImg, null, null, null);
                            mDownDownLoadTv.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.space_5));
                            mDownDownLoadTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_download_ing)));
                        }
                    }
                }
                // States 6, 8 and 9 change this page's buttons only for this game's download.
                if (mGameBtn.getTag() == null ||
                        !StringUtils.isEqual(((GameDownloadEntity) mGameBtn.getTag()).getGameId(),
                                downFileInfo.getId())) {
                    return;
                }
                // On state 6 both progress rows are hidden; on 8 a download-error toast appears
                // and the install-button look returns; on 9 the buttons switch to the installing
                // look.
                if (downFileInfo.getDownloadState() == 6) {
                    if (GameDetailActivity.this.mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        GameDetailActivity.this.mHeadGameDownloadRl.setVisibility(View.GONE);
                        GameDetailActivity.this.mDownGameDownloadRl.setVisibility(View.GONE);
                    }
                } else if (downFileInfo.getDownloadState() == 8) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_g_download_error)));
                    GameDetailActivity.this.mGameIb.setVisibility(View.VISIBLE);
                    GameDetailActivity.this.mGameIb.setImageResource(R.mipmap.icon_game_erection);
                    GameDetailActivity.this.mHeadGameDownloadRl.setVisibility(View.GONE);
                    GameDetailActivity.this.mGameDownBtn.setVisibility(View.VISIBLE);
                    GameDetailActivity.this.mDownGameDownloadRl.setVisibility(View.GONE);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                    mGameDownBtn.setImageResource(R.mipmap.icon_erection_down);
                } else if (downFileInfo.getDownloadState() == 9) {
                    GameDetailActivity.this.mGameIb.setVisibility(View.VISIBLE);
                    GameDetailActivity.this.mGameDownBtn.setVisibility(View.VISIBLE);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    GameDetailActivity.this.mGameIb.setImageResource(R.mipmap.icon_game_installations);
                    mGameDownBtn.setImageResource(R.mipmap.icon_installations_down);
                    mGameBtn.setBackgroundColor(getResources().getColor(R.color.color_8));
                }
            }
        }

        @Override
        public void onDownloadIdChanged(String packageName) {
            // Matches by package name rather than game id. The tag may still be null if the data
            // has not loaded, and that is checked.
            GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mGameBtn.getTag();
            if (gameDownloadEntity != null && StringUtils.isEqual(gameDownloadEntity.getPackageName(), packageName)) {
                gameDownloadEntity.setApkIsInstalled("0");
                buttonStyleChange(gameDownloadEntity);
                DownloadNotifier.notifyDownloadComplete(GameDetailActivity.this, new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
            }
            // Only a change of this game's package resets its entity to "0" and restyles it.
            // buttonStyleChange then rechecks the real install status, so the page only shows
            // "open" if the package is present.
            mHeadGameDownloadRl.setTag(null);
        }
    };

    /**
     * Sets the button views from the entity. A download that DownloadHelper2 reports as active
     * shows the progress rows. Otherwise, unless the gameDownloadPause extra is 1 or the stored
     * status is "3", the install status is rechecked and saved; those two cases show the paused
     * rows instead. Both bars always end at the entity's progress.
     */
    public void buttonStyleChange(GameDownloadEntity gameDownloadEntity) {//button状态改变视图更新
        if (DownloadHelper2.getInstance(this).isDownloading(StringUtils.toNonNullString
                (gameDownloadEntity.getGameId()))) {
            gameDownloadEntity.setIsDownload(true);
            mGameBtn.setVisibility(View.INVISIBLE);
            mGameIb.setVisibility(View.INVISIBLE);
            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
            mGameDownBtn.setVisibility(View.INVISIBLE);
            mDownGameDownloadRl.setVisibility(View.VISIBLE);
        } else {    //返回，暂停后关闭详情页。再次进入游戏中心，判断下载状态
            gameDownloadEntity.setIsDownload(false);
            // Either condition keeps the paused look: the intent flag of 1, or the "3" stored when
            // the user paused on this page.
            if (getIntent().getIntExtra("gameDownloadPause", 0) != 1 &&
                    !StringUtils.toNonNullString(gameDownloadEntity.getApkIsInstalled()).equals("3")) {
                String result = apkErectionUtil.checkApkStatus(gameDownloadEntity.getPackageName(), gameDownloadEntity.getGameId());
                mGameIb.setVisibility(View.VISIBLE);
                mGameDownBtn.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mDownGameDownloadRl.setVisibility(View.GONE);
                if (result.equals("0")) {//开启
                    mGameIb.setImageResource(R.mipmap.icon_game_open);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                    mGameDownBtn.setImageResource(R.mipmap.icon_game_open_down);
                    mGameBtn.setBackgroundColor(getResources().getColor(R.color.color_8));
                    //如果成功安装。本地数据库数据状态改变。游戏状态判断方便
                    gameDownloadEntity.setApkIsInstalled("0");
                } else {    //游戏安装初始状态
                    // When the package is not installed, a downloaded file on disk stores "6" and
                    // a missing file stores "1". Both keep the install-button look.
                    String filePath = DownloadHelper2.getInstance(GameDetailActivity.this).getDefaultFilePath(gameDownloadEntity.getDownPath());
                    File file = new File(filePath);
                    if (file.exists()) { //安装
                        gameDownloadEntity.setApkIsInstalled("6");
                    } else {  //下载
                        gameDownloadEntity.setApkIsInstalled("1");
                    }
                    mGameIb.setImageResource(R.mipmap.icon_game_erection);
                    mGameBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                    mGameDownBtn.setImageResource(R.mipmap.icon_erection_down);
                }
                GameDownloadBean gameDownloadBean = GameDownloadHelper.toGameDownloadBean(gameDownloadEntity);
                if (gameDownloadBean.equals("0")) { //判断游戏是否删除
                    apkErectionUtil.deleteGameInstallFiles(gameDownloadBean, true);
                }
                // Persists the status just decided so later visits and the other paths start from
                // it.
                GameDownloadHelper.updateGame(gameDownloadBean);
            } else {
                mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                mDownGameDownloadRl.setVisibility(View.VISIBLE);
                //上次为暂停状态。暂停状态图标
                mGameBtn.setVisibility(View.INVISIBLE);
                mGameIb.setVisibility(View.INVISIBLE);
                mGameDownBtn.setVisibility(View.INVISIBLE);
                mHeadDownloadState.setVisibility(View.VISIBLE);
                mDownDownloadState.setVisibility(View.VISIBLE);
                mDownDownLoadTv.setVisibility(View.GONE);
                mHeadGameProgress.setTextVisible(false);
                mDownGameProgress.setTextVisible(false);
            }
        }
        // Both bars are synced at the end of every branch, including the downloading and paused
        // ones.
        mHeadGameProgress.setProgress(gameDownloadEntity.getDownloadProgress());
        mDownGameProgress.setProgress(gameDownloadEntity.getDownloadProgress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The entity is saved only when the progress row is hidden; while it is visible, the row
        // saved by the click handler or erectionGame is left alone. The observer is removed so no
        // later events reach this page.
        if (mHeadGameDownloadRl.getVisibility() != View.VISIBLE && mGameBtn.getTag() != null) {
            GameDownloadEntity entity = (GameDownloadEntity) mGameBtn.getTag();
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(entity));
        }
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restyles the buttons on return to the page, for example after leaving for the installer.
        // It is skipped while the progress row is visible, and also when no entity has loaded yet.
        if (mHeadGameDownloadRl.getVisibility() != View.VISIBLE && mGameBtn.getTag() != null) {
            buttonStyleChange((GameDownloadEntity) mGameBtn.getTag());
        }
    }
}
