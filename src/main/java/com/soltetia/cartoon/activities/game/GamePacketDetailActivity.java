/*
 * Shows one gift pack: it reads a gift id from the launching intent, loads the pack's details, and
 * fills a list header with the game's icon, labels and player count, the pack's dates, remaining
 * share, contents and instructions, with hot gifts listed below as rows. The header's install
 * button carries a GameDownloadEntity as its view tag, and that tag is the shared state that the
 * download observer, the click handlers, buttonStyleChange, onResume and onStop all read and
 * update, persisting it through GameDownloadHelper. Taps can claim a gift code, open the game page
 * or a web page, pause a download, or launch, download or install the game, depending on the
 * status code from ApkErectionUtil.checkApkStatus. initView finds the views and then runs
 * initData, which needs them, and the download observer stays registered until onDestroy.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.game.GameHotGiftAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameGiftCodeBean;
import com.soltetia.cartoon.bean.GameGiftDetailsBean;
import com.soltetia.cartoon.common.dialog.GameCodeDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GameCodeEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.entity.GameHotGiftItemEntity;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.brinotor.http.exception.HttpException;

import java.io.File;

public class GamePacketDetailActivity extends BaseActivity {

    /**
     * title
     */
    private TextView mTitleTv;

    /**
     * left
     */
    private ImageView mLeftIv;

    /**
     * 礼包详情lv
     */
    private ListView mPacketDetailLv;

    /**
     * 头部游戏
     */
    private View mIncludeGame;

    /**
     * 头部游戏头像
     */
    private SimpleDraweeView mGameHead;

    /**
     * 游戏名称
     */
    private TextView mGameName;

    /**
     * 游戏类型
     */
    private ImageView mGameType;

    /**
     * 游戏介绍
     */
    private TextView mGameIntroduce;

    /**
     * 游戏标签layout
     */
    private LinearLayout mGameLabelLl;

    /**
     * 游戏标签
     */
    private BaseLabelledLayout mGameLabel;

    /**
     * 游戏在线人数
     */
    private TextView mGamePeopleNum;

    /**
     * 相隔线
     */
    private View mLine;

    /**
     * 游戏下载layout
     */
    private RelativeLayout mHeadGameDownloadRl;

    /**
     * 游戏下载进度
     */
    private RoundProgressBarWidthNumber mHeadGameProgress;

    /**
     * 游戏下载状态
     */
    private ImageView mHeadDownloadState;

    /**
     * 游戏安装
     */
    private Button mErectionBtn;

    /**
     * 礼包名称
     */
    private TextView mPacketNameTv;

    /**
     * 礼包时间
     */
    private TextView mPacketTimeTv;

    /**
     * 礼包剩余
     */
    private TextView mPacketSurplusTv;

    /**
     * 礼包剩余进度
     */
    private ProgressBar mPacketSurplusPb;

    /**
     * 礼包内容
     */
    private TextView mToolsTv;

    /**
     * 礼包说明
     */
    private TextView mPacketExplainTv;

    /**
     * 领取礼包按钮
     */
    private Button mPacketDoleBtn;

    /**
     * 查看发放记录
     */
    private TextView mLoadDoleTv;

    /**
     * 热门礼包列表适配
     */
    private GameHotGiftAdapter gamePacketDoleAdapter;

    /**
     * 热门礼包标题
     */
    private TextView mPeopleDoleTv;

    /**
     * 整个礼包详情
     */
    private RelativeLayout mPacketDetailRl;
    /**
     * 礼包id
     */
    private String giftId;

    /**
     * Created in initData and used to check the APK status, launch the game and delete install
     * files once the game is installed.
     */
    private ApkErectionUtil apkErectionUtil;

    /**
     * Inflated with no parent and added as the ListView header, so the game and pack details
     * scroll together with the hot-gift rows.
     */
    private View headView;
    /**
     * download
     */
    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        // Reacts only when the button tag holds a game whose id matches the event. For the bound
        // game with percent 40, the ring and the entity both take 40. If the status is "3" (the
        // value the pause tap sets), the pause icon stays up and only the number changes.
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            if (downFileInfo != null) {
                int progress = downFileInfo.getPercent();
                //进度提示
                if (progress > 0 && mHeadGameDownloadRl.getVisibility() == View.VISIBLE && mErectionBtn.getTag() != null) {
                    GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
                    if (StringUtils.isEqual(gameCenterErectionItemEntity.getGameId(), downFileInfo.getId())) {
                        // Unless the status is "3", the state icon is swapped for the numbered
                        // progress ring.
                        if (!StringUtils.toNonNullString(gameCenterErectionItemEntity.getApkIsInstalled()).equals("3")) {
                            mHeadDownloadState.setVisibility(View.GONE);
                            mHeadGameProgress.setVisibility(View.VISIBLE);
                            mHeadGameProgress.setTextVisible(true);
                        }
                        gameCenterErectionItemEntity.setDownloadProgress(progress);
                        mHeadGameProgress.setProgress(progress);
                        mErectionBtn.setTag(gameCenterErectionItemEntity);
                    }
                }

                // The id is checked a second time, so state events for other games, or events that
                // come before the details have loaded, stop here. With no tag the cast yields null
                // and the method returns.
                GameDownloadEntity boundEntity = (GameDownloadEntity) mErectionBtn.getTag();
                if (boundEntity == null || !StringUtils.isEqual(boundEntity.getGameId(), downFileInfo.getId())) {
                    return;
                }
                // State 6 hides the download area and shows the install button again with the
                // bg_erection_btn background. Its text is left as it was.
                if (downFileInfo.getDownloadState() == 6) {
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        mHeadGameDownloadRl.setVisibility(View.GONE);
                    }

                    mErectionBtn.setVisibility(View.VISIBLE);
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                } else if (downFileInfo.getDownloadState() == 3) {
                    // 状态3不更新界面
                } else if (downFileInfo.getDownloadState() == 8) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_g_download_error)));
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mGamePeopleNum.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                } else if (downFileInfo.getDownloadState() == 9) {
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                }
            }
        }

        @Override
        public void onDownloadIdChanged(String packageName) {
            // This observer callback marks the bound game as "0", deletes its install files and
            // saves the record. buttonStyleChange then sees "0" and switches the button to the
            // open style. Nothing happens to the button when no game is bound yet or the package
            // is another game's.
            GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
            if (gameCenterErectionItemEntity != null && StringUtils.isEqual(gameCenterErectionItemEntity.getPackageName(), packageName)) {
                gameCenterErectionItemEntity.setApkIsInstalled("0");
                GameDownloadBean gameDownloadBean = GameDownloadHelper.toGameDownloadBean(gameCenterErectionItemEntity);
                apkErectionUtil.deleteGameInstallFiles(gameDownloadBean, true);
                GameDownloadHelper.updateGame(gameDownloadBean);
                buttonStyleChange(gameCenterErectionItemEntity);
                // Posts a completion notification that carries the game's id and name.
                DownloadNotifier.notifyDownloadComplete(GamePacketDetailActivity.this,
                        new GameDownloadNotificationBean(gameCenterErectionItemEntity.getGameId(), gameCenterErectionItemEntity.getGameName()));
            }
            // Runs on every callback, even when the package belongs to another game or no game is
            // bound.
            mHeadGameDownloadRl.setTag(null);
        }

    };

    /**
     * Content layout that holds the title bar and the ListView into which the header is added.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_packet_detail;
    }

    /**
     * Left empty; this class does its setup in initView and initListener.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Every clickable header view gets a listener from getOnClickListener, which dispatches on the
     * view id. Tapping a list row opens this same screen again for the hot gift that was tapped.
     */
    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        mErectionBtn.setOnClickListener(getOnClickListener());
        mPacketDoleBtn.setOnClickListener(getOnClickListener());
        mLoadDoleTv.setOnClickListener(getOnClickListener());
        mHeadGameDownloadRl.setOnClickListener(getOnClickListener());
        mIncludeGame.setOnClickListener(getOnClickListener());
        mPacketDetailLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once a header is added, the ListView wraps the adapter, so position 0 is the
                // header. Because the header was added without data, its item is null and tapping
                // it does nothing.
                GameHotGiftItemEntity bean = (GameHotGiftItemEntity) parent.getAdapter().getItem(position);
                if (bean != null) {
                    // Starts a new instance of this activity on top, so every hot gift tapped adds
                    // one more screen to the back stack.
                    Intent intent = new Intent(GamePacketDetailActivity.this, GamePacketDetailActivity.class);
                    intent.putExtra("giftId", bean.getGiftId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mPacketDetailLv = (ListView) findViewById(R.id.lv_game_packet_detail);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The game and pack views below live in this header layout, not in the activity layout, so
        // they are found on headView.
        headView = inflater.inflate(R.layout.view_game_packet_detail_head, null);
        mIncludeGame = headView.findViewById(R.id.include_game_item);
        mGameHead = (SimpleDraweeView) headView.findViewById(R.id.iv_left_head);
        mGameName = (TextView) headView.findViewById(R.id.tv_game_title);
        mGameType = (ImageView) headView.findViewById(R.id.iv_game_type);
        mGameIntroduce = (TextView) headView.findViewById(R.id.tv_game_content);
        mGameLabelLl = (LinearLayout) headView.findViewById(R.id.layout_game_ll);
        mGameLabel = (BaseLabelledLayout) headView.findViewById(R.id.layout_game_label);
        mGameLabel.setIsLineFeed(true);
        mGameLabel.setOccupyWidth(ManhuarenApplication.getScreenWidth() - (int)getResources().getDimension(R.dimen.space_200));//设置游戏标签显示的最大宽度
        mErectionBtn = (Button) headView.findViewById(R.id.btn_game_erection);
        mGamePeopleNum = (TextView) headView.findViewById(R.id.add_people_num);
        mLine = headView.findViewById(R.id.v_line);
        mHeadGameDownloadRl = (RelativeLayout) headView.findViewById(R.id.rl_game_download);
        mHeadGameProgress = (RoundProgressBarWidthNumber) headView.findViewById(R.id.rpb_game_progress);
        mHeadGameProgress.setTextVisible(true);
        mHeadDownloadState = (ImageView) headView.findViewById(R.id.iv_download_state);
        // Shows the divider between the game row and the pack section.
        mLine.setVisibility(View.VISIBLE);

        mPacketDetailRl = (RelativeLayout) headView.findViewById(R.id.rl_packet_detail);
        mPacketNameTv = (TextView) headView.findViewById(R.id.tv_packet_name);
        mPacketTimeTv = (TextView) headView.findViewById(R.id.tv_packet_time);
        mPacketSurplusTv = (TextView) headView.findViewById(R.id.tv_packet_surplus);
        mPacketSurplusPb = (ProgressBar) headView.findViewById(R.id.pb_game_packs);
        mToolsTv = (TextView) headView.findViewById(R.id.tv_tools);
        mPacketExplainTv = (TextView) headView.findViewById(R.id.tv_packet_explain);
        mPacketDoleBtn = (Button) headView.findViewById(R.id.btn_packet_dole);
        mLoadDoleTv = (TextView) headView.findViewById(R.id.tv_load_dole);
        mPeopleDoleTv = (TextView) headView.findViewById(R.id.tv_people_dole);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        // Has to come after the findViewById calls, because initData uses the list, header and
        // title views.
        initData();
        // Registers the download observer; onDestroy removes it.
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);
    }

    /**
     * 数据初始操作
     */
    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_packet_content)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        apkErectionUtil = new ApkErectionUtil(this);
        gamePacketDoleAdapter = new GameHotGiftAdapter();

        // The header is added before setAdapter, which older Android releases require for header
        // views.
        mPacketDetailLv.addHeaderView(headView);
        mPacketDetailLv.setAdapter(gamePacketDoleAdapter);

        // Turns off the over-scroll glow on API 9 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mPacketDetailLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Reads the extra that the hot-gift row click puts in. A blank id shows an error toast and
        // sends no request, so the header keeps the layout's default visibility.
        giftId = getIntent().getStringExtra("giftId");
        if(!StringUtils.isBlank(giftId)){
            DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);
            getGiftDetails(giftId);
        }else{
            ToastUtils.showShortToast(getString(R.string.str_http_error_out));
        }
    }

    /**
     * Returns a new listener on each call. Each view gets its own instance, but all of them branch
     * the same way on the view id.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                } else if (id == R.id.btn_game_erection) {
                    showDownloadRemindDialog();
                } else if (id == R.id.include_game_item) {
                    // The tag is set only after the detail request succeeds, so taps before then
                    // do nothing. Jump type 0 opens GameDetailActivity; any other value opens the
                    // web activity with the game's jump URL and name.
                    if (mIncludeGame.getTag() != null) {
                        Intent intent = null;
                        GameCenterErectionItemEntity gameCenterErectionItemEntity = (GameCenterErectionItemEntity) mIncludeGame.getTag();
                        if (gameCenterErectionItemEntity.getJumpType() == 0) {
                            intent = new Intent(GamePacketDetailActivity.this, GameDetailActivity.class);
                            intent.putExtra("gameId", gameCenterErectionItemEntity.getGameId());
                            intent.putExtra("gameName", gameCenterErectionItemEntity.getGameName());
                        } else {
                            intent = new Intent(GamePacketDetailActivity.this, MHRWebActivity.class);
                            intent.putExtra("webType", MHRWebActivity.AD);
                            intent.putExtra("webAdUrl", gameCenterErectionItemEntity.getJumpUrl());
                            intent.putExtra("webTitle", gameCenterErectionItemEntity.getGameName());
                        }
                        startActivity(intent);
                    }
                } else if (id == R.id.btn_packet_dole) {
                    // Claims a code for the current gift with the user id from the session. This
                    // branch does no login check.
                    getGameGetGiftKey(giftId, UserSession.getUserIdFromSession());
                } else if (id == R.id.tv_load_dole) {
                    Intent intent = new Intent(GamePacketDetailActivity.this, GamePacketNotesActivity.class);
                    startActivity(intent);
                } else if (id == R.id.rl_game_download) {
                    // Tapping the progress area toggles the download. If the pause icon shows, it
                    // goes through the same flow as the install button, which starts the download
                    // again. Otherwise it pauses: it flags the entity as stopped, sets status "3",
                    // persists it and posts a paused notification.
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        if (mErectionBtn.getTag() != null) {
                            GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
                            if (mHeadDownloadState.getVisibility() == View.VISIBLE) {
                                showDownloadRemindDialog();
                            } else {
                                // Hides the percentage and shows the pause icon so that the next
                                // tap on this area takes the resume branch.
                                mHeadGameProgress.setTextVisible(false);
                                mHeadDownloadState.setVisibility(View.VISIBLE);
                                gameCenterErectionItemEntity.setIsDownload(false);
                                gameCenterErectionItemEntity.setIsDownloadStop(true);
                                // Status "3" is what buttonStyleChange and the progress observer
                                // read as paused.
                                gameCenterErectionItemEntity.setApkIsInstalled("3");
                                GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameCenterErectionItemEntity));
                                mErectionBtn.setTag(gameCenterErectionItemEntity);
                                DownloadNotifier.notifyPausedWithBean(GamePacketDetailActivity.this,
                                        gameCenterErectionItemEntity.getGameId(), new GameDownloadNotificationBean(gameCenterErectionItemEntity.getGameName()));
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * 游戏安装弹框点击
     */
    private void showDownloadRemindDialog() {
        // Does nothing until a game is bound. The APK status is computed once, before any dialog,
        // so the confirm button acts on that snapshot even if the state changes while the dialog
        // is open.
        if (mErectionBtn.getTag() != null) {
            final GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
            String filePath = DownloadHelper2.getInstance(GamePacketDetailActivity.this).getDefaultFilePath(gameCenterErectionItemEntity.getDownPath());
            final String resultCode = apkErectionUtil.checkApkStatus(gameCenterErectionItemEntity.getPackageName(), filePath);
            // Asks for confirmation when AppUtils.getNetworkType returns anything other than 1 or
            // -1. For those two values it proceeds straight to erectionGame.
            if (1 != AppUtils.getNetworkType(GamePacketDetailActivity.this)
                    && AppUtils.getNetworkType(GamePacketDetailActivity.this) != -1) {
                final SimpleDialog dialog = new SimpleDialog(GamePacketDetailActivity.this);
                dialog.setContentText(getString(R.string.str_g_download_remind));
                dialog.setLeftButtonStyled(getString(R.string.str_cancel),
                        getResources().getColor(R.color.color_4), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButtonStyled(getString(R.string.str_confirm),
                        getResources().getColor(R.color.color_8), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Closes the dialog first and then runs the same action as the branch with
                        // no dialog.
                        erectionGame(gameCenterErectionItemEntity, resultCode);
                    }
                });
                dialog.show();
            } else {
                erectionGame(gameCenterErectionItemEntity, resultCode);
            }
        }
    }

    /**
     * 游戏安装
     */
    public void erectionGame(GameDownloadEntity gameDownloadEntity, String resultCode) {
        // Branches on the status code: "0" launches the installed app by package name, "1" starts
        // a download, and any other code installs the file already saved at the default download
        // path.
        if (gameDownloadEntity != null) {

            if (resultCode.equals("0")) {
                apkErectionUtil.launchApp(gameDownloadEntity.getPackageName());

            } else if (resultCode.equals("1")) {
                // A download is started only when the game has a download path and a network is
                // available. A missing path resets the header to the plain install button.
                if (!StringUtils.isBlank(gameDownloadEntity.getDownPath())) {
                    if (AppUtils.isNetworkAvailable(GamePacketDetailActivity.this)) {
                        // A blank name is replaced with "game" so the download notification still
                        // has a title.
                        if (StringUtils.isBlank(gameDownloadEntity.getGameName())) {
                            gameDownloadEntity.setGameName("game");
                        }
                        // The button is made INVISIBLE rather than GONE, so it still takes up its
                        // space while the progress area covers it.
                        mErectionBtn.setVisibility(View.INVISIBLE);
                        mGamePeopleNum.setVisibility(View.GONE);
                        mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                        mHeadDownloadState.setVisibility(View.GONE);
                        mHeadGameProgress.setTextVisible(true);
                        gameDownloadEntity.setIsDownload(true);
                        // Status "4" is persisted before the download starts, so the stored record
                        // already shows the game as started when observer events come in.
                        gameDownloadEntity.setApkIsInstalled("4");
                        GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
                        // The download is keyed by game id, which is the id the observer compares
                        // against.
                        DownloadNotifier.startDownloadApkWithBean(GamePacketDetailActivity.this, gameDownloadEntity.getGameId(), gameDownloadEntity.getDownPath(),
                                new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                    } else {
                        ToastUtils.showPlainToast(GamePacketDetailActivity.this, StringUtils.toNonNullString(getResources().getString(R.string.str_g_download_isnetwork_remind)));
                    }
                } else {
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mGamePeopleNum.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                }
            } else {
                // The path is built the same way as in showDownloadRemindDialog, so the file found
                // here is the one that checkApkStatus was given.
                String filePath = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());
                File file = new File(filePath);
                if (file.exists()) {
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                    // Installation goes through the application-context DownloadHelper2 instance,
                    // not this activity's.
                    DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
                } else {
                    // When the file is missing, only a debug log is written and the button keeps
                    // its current look.
                    AppLogger.debug("file is null!");
                }
            }
        }
    }

    /**
     * 领取礼包码请求
     */
    private void getGameGetGiftKey(String id, int userId) {
        // The progress spinner shows while the request runs and is closed on success, failure and
        // custom error alike.
        MangaApi.getGiftKey(id, userId, new MHRCallbackListener<GameGiftCodeBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(GameGiftCodeBean res) {
                dismissCircularProgress();
                if (res != null) {
                    // A non-blank secret key counts as a successful claim; a blank key shows the
                    // server's message instead.
                    if (!StringUtils.isBlank(res.getSecretKey())) {
                        GameCodeEntity gameCodeEntity = new GameCodeEntity(res);
                        GameCodeDialog gameCodeDialog = new GameCodeDialog(GamePacketDetailActivity.this);
                        gameCodeDialog.bindEntity(gameCodeEntity);
                        gameCodeDialog.show();
                        // Reloads the details so the remaining share and hot list reflect the
                        // claim.
                        getGiftDetails(giftId);
                    } else {
                        ToastUtils.showShortToast(StringUtils.toNonNullString(res.getMessage()));
                    }
                } else {
                    ToastUtils.showShortToast(getString(R.string.str_g_packet_error));
                }
            }

            @Override
            public void onFailure(HttpException res) {
                dismissCircularProgress();
                // A null exception closes the spinner but shows no toast.
                if (res != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(res.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));
            }
        });
    }

    /**
     * 礼包详情请求
     */
    private void getGiftDetails(String giftId) {
        // On success, one GameCenterErectionItemEntity drives the whole header. That entity is the
        // tag for the game row's jump, and a GameDownloadEntity built from it is the install
        // button's tag. Until this success, the observer and the click handlers ignore the game.
        MangaApi.getGiftDetails(giftId, new MHRCallbackListener<GameGiftDetailsBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(GameGiftDetailsBean res) {
                dismissCircularProgress();
                if (res != null) {
                    GameCenterErectionItemEntity gameCenterErectionItemEntity = new GameCenterErectionItemEntity(res);
                    mIncludeGame.setVisibility(View.VISIBLE);
                    mPacketDoleBtn.setVisibility(View.VISIBLE);
                    mPacketDoleBtn.setTag(gameCenterErectionItemEntity);
                    mLoadDoleTv.setVisibility(View.VISIBLE);
                    mPacketDetailRl.setVisibility(View.VISIBLE);
                    // The same space_10 left padding is applied to the icon, name, intro and label
                    // rows.
                    mGameHead.setPadding((int) (getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
                    mGameName.setPadding((int) (getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
                    mGameIntroduce.setPadding((int) (getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
                    mGameLabelLl.setPadding((int) (getResources().getDimension(R.dimen.space_10)), 0, 0, 0);
                    GameDownloadEntity mGameDownloadBean = new GameDownloadEntity(gameCenterErectionItemEntity);
                    // The button is styled before the entity is bound as its tag.
                    // buttonStyleChange works on the entity passed in, so the order does not
                    // change its result.
                    buttonStyleChange(mGameDownloadBean);
                    mErectionBtn.setTag(mGameDownloadBean);
                    mIncludeGame.setTag(gameCenterErectionItemEntity);

                    /**
                     * 游戏信息
                     */
                    mGameHead.setImageURI(Uri.parse(gameCenterErectionItemEntity.getGameHeadIcon()));
                    mGameName.setText(gameCenterErectionItemEntity.getGameName());
                    mGameIntroduce.setText(gameCenterErectionItemEntity.getGameIntroduction());
                    // Old labels are cleared only when the new list is non-empty, so an empty type
                    // list leaves the labels from a previous load in place.
                    if (!StringUtils.isListEmpty(gameCenterErectionItemEntity.getGameType())) {
                        mGameLabel.removeAllViews();
                        for (int i = 0; i < gameCenterErectionItemEntity.getGameType().size(); i++) {
                            TextView textView = (TextView) LayoutInflater.from(GamePacketDetailActivity.this).
                                    inflate(R.layout.view_game_center_text, null);
                            // The inflated view has no parent, so its layout params are usually
                            // null and new WRAP_CONTENT margin params are created.
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                            if (layoutParams == null) {
                                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // Each label gets a space_5 right margin and space_2 padding on both
                            // sides.
                            layoutParams.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.space_5)), 0);
                            textView.setLayoutParams(layoutParams);
                            textView.setPadding((int) (getResources().getDimension(R.dimen.space_2)), 0, (int) (getResources().getDimension(R.dimen.space_2)), 0);
                            textView.setText(gameCenterErectionItemEntity.getGameType().get(i));
                            mGameLabel.addView(textView);
                        }
                    }
                    // The formatted player count is followed by the str_g_playing_people suffix.
                    mGamePeopleNum.setText(StringUtils.formatCount(gameCenterErectionItemEntity.getGamePeopleNum()) + getString(R.string.str_g_playing_people));

                    /**
                     * 礼包信息
                     */
                    mPacketNameTv.setText(gameCenterErectionItemEntity.getGiftName());
                    // Shows the start date and the end date, each formatted as a date only, joined
                    // by the str_g_to text.
                    mPacketTimeTv.setText(DateUtils2.formatDateOnly(gameCenterErectionItemEntity.getGiftStartDate())
                            + " " + getString(R.string.str_g_to) + " " + DateUtils2.formatDateOnly(gameCenterErectionItemEntity.getGiftPeriod()));

                    mPacketSurplusPb.setVisibility(View.VISIBLE);
                    // If the surplus text contains the str_read_dialog_download_last text or a
                    // "%", the bar is set to a fixed 50 and the text is shown as is. Otherwise the
                    // text is read as an integer percent: "35" gives a bar of 35 and the label
                    // "35%".
                    if (gameCenterErectionItemEntity.getGiftSurplus().contains(StringUtils.toNonNullString(getString(R.string.str_read_dialog_download_last))) || gameCenterErectionItemEntity.getGiftSurplus().contains("%")) {
                        mPacketSurplusPb.setProgress(50);
                        mPacketSurplusTv.setText(gameCenterErectionItemEntity.getGiftSurplus());
                    } else {
                        mPacketSurplusPb.setProgress(Integer.parseInt(gameCenterErectionItemEntity.getGiftSurplus()));
                        mPacketSurplusTv.setText(gameCenterErectionItemEntity.getGiftSurplus() + "%");
                    }

                    // Each content line is followed by a newline, so ["A","B"] becomes "A\nB\n".
                    StringBuilder sb = new StringBuilder();
                    if (!StringUtils.isListEmpty(gameCenterErectionItemEntity.getGiftContent())) {
                        for (String str : gameCenterErectionItemEntity.getGiftContent()) {
                            sb.append(str + "\n");
                        }
                    }
                    mToolsTv.setText(StringUtils.toNonNullString(sb.toString()));
                    mPacketExplainTv.setText(gameCenterErectionItemEntity.getGiftInstructions());
                    // An empty hot list hides the title, but the adapter's data is not cleared, so
                    // rows from an earlier load stay.
                    if (!StringUtils.isListEmpty(gameCenterErectionItemEntity.getHotGiftItems())) {
                        mPeopleDoleTv.setVisibility(View.VISIBLE);
                        gamePacketDoleAdapter.setData(gameCenterErectionItemEntity.getHotGiftItems());
                    } else {
                        mPeopleDoleTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException res) {
                dismissCircularProgress();
                if (res != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(res.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));
            }
        });
    }

    /**
     * 根据下载与安装状态刷新安装按钮样式
     */
    public void buttonStyleChange(GameDownloadEntity gameCenterErectionItemEntity) {
        // If a download for this game id is running, the progress area is shown and nothing is
        // persisted. Otherwise any stored record is merged into the entity, and the installed
        // state, the "2" state, a running download, a pause and the not-downloaded state are
        // checked in that order. The entity's status is then rewritten as "0" or "1" and saved.
        if (DownloadHelper2.getInstance(GamePacketDetailActivity.this).isDownloading(StringUtils.toNonNullString(gameCenterErectionItemEntity.getGameId()))) {  //下载状态
            mErectionBtn.setVisibility(View.INVISIBLE);
            mGamePeopleNum.setVisibility(View.GONE);
            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
        } else {  //未开始下载
            GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(StringUtils.toNonNullString(gameCenterErectionItemEntity.getGameId()));
            // A stored record with a blank game id is treated as no record, and the entity keeps
            // the values from the server.
            if (gameDownloadBean != null && !StringUtils.isBlank(gameDownloadBean.getGameId())) {
                gameCenterErectionItemEntity.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                gameCenterErectionItemEntity.setIsDownload(gameDownloadBean.getIsDownload());
                gameCenterErectionItemEntity.setDownloadProgress((int) gameDownloadBean.getProgress());
                gameCenterErectionItemEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
            }

            String filePath = DownloadHelper2.getInstance(GamePacketDetailActivity.this).getDefaultFilePath(gameCenterErectionItemEntity.getDownPath());
            String resultCode = apkErectionUtil.checkApkStatus(gameCenterErectionItemEntity.getPackageName(), filePath);

            //判断安装程序是否安装完成
            if (resultCode.equals("0") || StringUtils.toNonNullString(gameCenterErectionItemEntity.getApkIsInstalled()).equals("0")) {
                mErectionBtn.setVisibility(View.VISIBLE);
                mGamePeopleNum.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                gameCenterErectionItemEntity.setApkIsInstalled("0");
            } else {
                // In the "2" state, the progress ring is reset to show its text and the header
                // falls back to the install button with the bg_erection_btn background.
                if (StringUtils.toNonNullString(gameCenterErectionItemEntity.getApkIsInstalled()).equals("2")) {  //安装失败
                    mHeadDownloadState.setVisibility(View.GONE);
                    mHeadGameProgress.setTextVisible(true);
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mGamePeopleNum.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                } else {
                    if (DownloadHelper2.getInstance(this).isDownloading(gameCenterErectionItemEntity.getGameId())) {
                        mErectionBtn.setVisibility(View.INVISIBLE);
                        mGamePeopleNum.setVisibility(View.GONE);
                        mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                        mHeadGameProgress.setProgress(gameCenterErectionItemEntity.getDownloadProgress());
                        // The progress is also kept as the ring's tag.
                        mHeadGameProgress.setTag(gameCenterErectionItemEntity.getDownloadProgress());
                    } else {
                        // A stored stop flag or status "3" shows the paused view with the saved
                        // progress. For example, a record of "3" at 60 gives the pause icon and a
                        // ring at 60.
                        if (gameCenterErectionItemEntity.isDownloadStop() || StringUtils.toNonNullString(gameCenterErectionItemEntity.getApkIsInstalled()).equals("3")) {
                            mHeadDownloadState.setVisibility(View.VISIBLE);
                            mHeadGameProgress.setTextVisible(false);
                            mErectionBtn.setVisibility(View.INVISIBLE);
                            mGamePeopleNum.setVisibility(View.GONE);
                            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                            mHeadGameProgress.setProgress(gameCenterErectionItemEntity.getDownloadProgress());
                            mHeadGameProgress.setTag(gameCenterErectionItemEntity.getDownloadProgress());
                        } else {
                            mHeadDownloadState.setVisibility(View.GONE);
                            mHeadGameProgress.setTextVisible(true);
                            mErectionBtn.setVisibility(View.VISIBLE);
                            mGamePeopleNum.setVisibility(View.VISIBLE);
                            mHeadGameDownloadRl.setVisibility(View.GONE);
                            mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                            // In the not-downloaded case, the background depends on whether a file
                            // already exists at the default download path: bg_erection_btn if it
                            // does, bg_storage_btn if not.
                            String filePathSd = DownloadHelper2.getInstance(this).getDefaultFilePath(gameCenterErectionItemEntity.getDownPath());
                            File fileSd = new File(filePathSd);
                            if (fileSd.exists()) {
                                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                            } else {
                                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                            }
                        }
                    }
                    // Every branch except the installed one ends with status "1", including the
                    // paused view. onStop later writes "3" again while the pause icon is visible.
                    gameCenterErectionItemEntity.setApkIsInstalled("1");
                }
            }
            // Persisting happens only in the not-downloading path.
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameCenterErectionItemEntity));
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the observer so download events no longer reach this activity's views.
        super.onDestroy();
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored status before restyling, so an install or pause that happened while
        // the screen was hidden shows up on return.
        if (mErectionBtn.getTag() != null) {
            GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
            GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(gameCenterErectionItemEntity.getGameId());
            if (gameDownloadBean != null) {
                gameCenterErectionItemEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
            }
            buttonStyleChange(gameCenterErectionItemEntity);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves "3" while the pause icon is showing and "1" otherwise. buttonStyleChange reads
        // that "3" on the next resume to restore the paused view.
        if (mErectionBtn.getTag() != null) {
            GameDownloadEntity gameCenterErectionItemEntity = (GameDownloadEntity) mErectionBtn.getTag();
            if (mHeadDownloadState != null && mHeadDownloadState.getVisibility() == View.GONE) {
                gameCenterErectionItemEntity.setApkIsInstalled("1");
            } else {
                gameCenterErectionItemEntity.setApkIsInstalled("3");
            }
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameCenterErectionItemEntity));
        }
    }
}
