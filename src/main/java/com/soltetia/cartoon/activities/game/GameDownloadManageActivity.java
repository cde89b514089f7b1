/*
 * Shows the user's game download list and keeps each row in step with live download events.
 * initView registers a DownloadObserver with DownloadHelper2, and initData loads the list from
 * GameDownloadManager into a GameDownloadAdapter. Observer callbacks all go through
 * updateLastItem, which changes the matching GameDownloadBean, redraws its row if visible and
 * stores it through GameDownloadHelper. onResume rechecks install status and asks the server for
 * names that are missing, onStop stores beans whose type is "2", and onDestroy removes the
 * observer. A separate request fills a strip of up to three recommended games.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.game.GameDownloadAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameInfosBean;
import com.soltetia.cartoon.bean.GameRecommendAdBean;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GameRecommendEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.GameDownloadManager;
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
 * 游戏下载管理页面
 */
public class GameDownloadManageActivity extends BaseActivity {

    private TextView mTitleTv;
    private TextView mCircleBar;
    private ImageView mLeftIv;
    private ListView mGameContentLv;
    private ImageView mAdReplaceIv;
    private LinearLayout mGameRecommendLl;
    private GameDownloadAdapter gameDownloadManageAdapter;
    private List<GameDownloadBean> downloadInfoList;
    private ApkErectionUtil apkErectionUtil;
    /**
     * Listener kept in a field so that onDestroy can remove the same instance it registered in
     * initView.
     */
    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {

        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            if (downFileInfo != null) {
                int progress = downFileInfo.getPercent();
                if (progress > 0) {
                    updateLastItem(downFileInfo, false, progress, "");
                }
                if (downFileInfo.getDownloadState() != 6) {
                    if (downFileInfo.getDownloadState() == 3) {
                        updateLastItem(downFileInfo, true, progress, "");
                    } else if (downFileInfo.getDownloadState() == 8) {
                        updateLastItem(downFileInfo, true, progress, "");
                    } else if (downFileInfo.getDownloadState() == 9) {
                        updateLastItem(downFileInfo, false, -4, "");
                    }
                }

            }
        }

        @Override
        public void onDownloadIdChanged(String packName) {
            if (gameDownloadManageAdapter != null) {
                updateLastItem(null, false, -2, packName);
            }
        }


    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_download_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mGameContentLv = (ListView) findViewById(R.id.lv_game);
        mAdReplaceIv = (ImageView) findViewById(R.id.iv_ad_replace);
        mCircleBar = (TextView) findViewById(R.id.tv_bar);
        mGameRecommendLl = (LinearLayout) findViewById(R.id.ll_game_recommend);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);
        apkErectionUtil = new ApkErectionUtil(this);
        initData();
    }

    @Override
    protected void initListener() {
        // Both views share one listener that switches on the view id.
        mLeftIv.setOnClickListener(getOnClickListener());
        mAdReplaceIv.setOnClickListener(getOnClickListener());
    }

    /**
     * The recommendation request starts before the list is built, and its callback only touches
     * the recommend views. Every other method reads rows through
     * gameDownloadManageAdapter.getItems(), not through downloadInfoList.
     */
    protected void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_download_manage)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        getGameDownloadAd();
        downloadInfoList = GameDownloadManager.getInstance().loadDisplayList();
        gameDownloadManageAdapter = new GameDownloadAdapter(this, downloadInfoList);
        mGameContentLv.setAdapter(gameDownloadManageAdapter);
        // setOverScrollMode is called only on devices at Gingerbread or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGameContentLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameDownloadManageAdapter != null) {
            initGameDownloadStatus(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (gameDownloadManageAdapter != null) {
            for (GameDownloadBean gameDownloadBean : gameDownloadManageAdapter.getItems()) {
                if (gameDownloadBean != null && gameDownloadBean.getType().equals("2")) {
                    GameDownloadHelper.updateGame(gameDownloadBean);
                }
            }
        }
    }


    /**
     * 设置游戏推荐列表
     */
    private void initGameRecommend(List<GameRecommendEntity> gameRecommendEntities) {
        // The strip is cleared first, so a repeat request from the iv_ad_replace button replaces
        // the tiles instead of adding more.
        mGameRecommendLl.removeAllViews();
        if (!StringUtils.isListEmpty(gameRecommendEntities)) {
            mCircleBar.setVisibility(View.VISIBLE);
            mAdReplaceIv.setVisibility(View.VISIBLE);
            mGameRecommendLl.setVisibility(View.VISIBLE);
            int size = gameRecommendEntities.size();
            // The count is capped at three. It also sets each tile's square size: a screen 1080
            // wide gives 540 by 540 tiles for two entries, and 360 by 360 for five entries, of
            // which three are shown.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(GameDownloadManageActivity.this).inflate(R.layout.view_game_recommend, null);
                SimpleDraweeView mGameRecommendCoverSdv = (SimpleDraweeView) view.findViewById(R.id.sdv_game_recommend_cover);
                TextView mGameNameTv = (TextView) view.findViewById(R.id.tv_game_name);
                TextView mGameTypeTv = (TextView) view.findViewById(R.id.tv_game_type);
                RelativeLayout llGameRecommend = (RelativeLayout) view.findViewById(R.id.rl_game_recommend);
                View line = view.findViewById(R.id.line);
                final GameRecommendEntity entity = gameRecommendEntities.get(i);
                if (entity != null) {
                    // The divider is hidden when i is the last index of gameRecommendEntities.
                    if (i >= gameRecommendEntities.size() - 1) {
                        line.setVisibility(View.INVISIBLE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                    mGameRecommendCoverSdv.setImageURI(Uri.parse(entity.getGameHeadIcon()));
                    mGameNameTv.setText(entity.getGameName());
                    mGameTypeTv.setText(entity.getGameType() + " | " + StringUtils.formatCount(entity.getGamePalyingPeople()) + getString(R.string.str_g_playing_people));
                    llGameRecommend.setLayoutParams(new RelativeLayout.LayoutParams(ManhuarenApplication.getScreenWidth() / size, ManhuarenApplication.getScreenWidth() / size));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // A jump type of zero or less opens the game detail page by id. Any
                            // positive type opens the web ad page with the entry's jump URL and
                            // its name as the title.
                            if (entity.getJumpType() <= 0) {
                                intent.setClass(GameDownloadManageActivity.this, GameDetailActivity.class);
                                intent.putExtra("gameId", entity.getGameId());
                            }
                            //跳转到广告页面
                            else {
                                intent.setClass(GameDownloadManageActivity.this, MHRWebActivity.class);
                                intent.putExtra("webType", MHRWebActivity.AD);
                                intent.putExtra("webAdUrl", entity.getJumpUrl());
                                intent.putExtra("webTitle", entity.getGameName());
                            }
                            startActivity(intent);
                            //游戏中心- 游戏列表- 游戏推荐点击次数
                            AnalyticsEvents.trackGameDetailRecommendClick(GameDownloadManageActivity.this, entity.getGameName());
                        }
                    });
                    mGameRecommendLl.addView(view);
                }
            }
        } else {
            // A null or empty list hides the recommend strip, the circle bar and the ad button
            // together.
            mGameRecommendLl.setVisibility(View.GONE);
            mCircleBar.setVisibility(View.GONE);
            mAdReplaceIv.setVisibility(View.GONE);
        }
    }

    /**
     * 根据传进来的状态，改变当前下面的按钮样式
     */
    private void buttonStyleChange(GameDownloadAdapter.DownloadItemHolder holder, GameDownloadBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getApkIsInstalled().equals("4")) {
            try {
                // fileLengthBalance holds the growth in downloaded length since the previous
                // event, so the figure shown with "/S" is really per event.
                holder.speedText.setText(FileUtils.formatSize(bean.getFileLengthBalance()) + "/S");
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
            holder.progressText.setText(bean.getProgress() + "%");
            holder.progressBar.setProgress(((int) bean.getProgress()));
            try {
                holder.sizeText.setText(FileUtils.formatSize(bean.getDownloadFileLength()) + "/" + FileUtils.formatSize(bean.getFileLength()));
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
        }
        if (gameDownloadManageAdapter != null) {
            gameDownloadManageAdapter.bindButtonState(bean, getResources(), holder, false);
        }
    }

    /**
     * 更新列表项的下载状态并重新绑定控件数据
     */
    private void updateLastItem(final MHRDownloadFileChanger.DownFileInfo downFileInfo, boolean isDownLoadStop, int progress, String pkgName) {
        // Resolves which game the event belongs to, then updates the first row with that id.
        // Negative progress values are codes: -1 error, -2 installed, -4 resume, -5 downloaded but
        // not installed. Any other value is a running percent.
        if (mGameContentLv == null || gameDownloadManageAdapter == null || gameDownloadManageAdapter.getItems() == null) {
            return;
        }
        String gameId = "";
        // When looking up by package, the last row whose pack name matches wins. A non-null
        // downFileInfo then replaces that id with its own.
        if (progress == -2 && !StringUtils.isBlank(pkgName)) {
            for (int i = 0; i < gameDownloadManageAdapter.getItems().size(); i++) {
                GameDownloadBean mGameDownloadBean = gameDownloadManageAdapter.getItems().get(i);
                if (mGameDownloadBean != null && StringUtils.isEqual(pkgName, mGameDownloadBean.getPackName())) {
                    gameId = mGameDownloadBean.getGameId();
                }
            }
        }
        if (downFileInfo != null) {
            gameId = downFileInfo.getId();
        }
        if (StringUtils.isListEmpty(gameDownloadManageAdapter.getItems())) {
            return;
        }
        // The size is read again on each pass because moveApkIsInstalledFileIndex can swap in a
        // new list during the loop. Rows left at "0" do not return, so the scan goes on and can
        // meet the moved bean again at the end.
        for (int i = 0; i < gameDownloadManageAdapter.getItems().size(); i++) {
            if (StringUtils.isEqual(gameId, gameDownloadManageAdapter.getItems().get(i).getGameId())) {
                final GameDownloadBean bean = gameDownloadManageAdapter.getItems().get(i);
                if (progress == -1) { //下载错误
                    bean.setIsDownload(false);
                    bean.setApkIsInstalled("8");
                } else if (progress == -2) {//安装完成
                    bean.setApkIsInstalled("0");
                    // The getIsDownloadDone flag makes this completion work run once per bean. It
                    // marks the bean done, queues it as pending, stores it, moves it to the
                    // bottom, deletes its install files and posts a notification.
                    if (!bean.getIsDownloadDone()) {
                        bean.setIsDownloadDone(true);
                        GameDownloadManager.getInstance().addPending(bean);
                        GameDownloadHelper.updateGame(bean);
                        // The index i is the row's position before the move. After this call the
                        // adapter holds a new list with the bean last.
                        moveApkIsInstalledFileIndex(i, bean);
                        apkErectionUtil.deleteGameInstallFiles(bean, true);
                        DownloadNotifier.notifyDownloadComplete(this, new GameDownloadNotificationBean(bean.getGameId(), bean.getGameName()));
                    }
                } else if (progress == -5) {//已下载完成，未安装
                    bean.setApkIsInstalled("6");
                } else if (progress == -4) {//断点续传
                    bean.setIsDownload(false);
                    bean.setApkIsInstalled("2");
                } else {//下载中
                    // Progress above 99 is clamped to 100 and isDownload is cleared, while the
                    // install state is left unchanged. Example: 100 becomes 100 with isDownload
                    // false. 60 sets isDownload true and the state to "4".
                    if (progress > 99) {
                        progress = 100;
                        bean.setIsDownload(false);
                    } else {
                        bean.setIsDownload(true);
                        bean.setApkIsInstalled("4");
                    }
                }
                // The stop flag overrides whatever state the branches above set. The flag itself
                // is always written, so a later running event clears it.
                if (isDownLoadStop) {
                    bean.setApkIsInstalled("3");//下载暂停了
                }
                bean.setIsDownloadStop(isDownLoadStop);
                bean.setProgress(progress);
                if (downFileInfo != null) {
                    // The balance must be computed before the next line overwrites the stored
                    // length. Example: with 2,000,000 stored and current at 2,500,000, the balance
                    // becomes 500,000.
                    bean.setFileLengthBalance(downFileInfo.getCurrent() - bean.getDownloadFileLength());
                    bean.setFilePath(downFileInfo.getDownFile());
                    bean.setDownloadFileLength(downFileInfo.getCurrent());
                    bean.setFileLength(downFileInfo.getCount());
                }
                if (!bean.getApkIsInstalled().equals("0")) {
                    // Turns the list position into an index among the visible children. Rows
                    // scrolled off screen keep the updated data but are not redrawn here.
                    int index2 = i - mGameContentLv.getFirstVisiblePosition();
                    if (index2 >= 0 && index2 < mGameContentLv.getChildCount()) {
                        View view = mGameContentLv.getChildAt(index2);
                        // Only views whose tag holds a DownloadItemHolder are rebound.
                        if (view.getTag() instanceof GameDownloadAdapter.DownloadItemHolder) {
                            GameDownloadAdapter.DownloadItemHolder holder = (GameDownloadAdapter.DownloadItemHolder) view.getTag();
                            buttonStyleChange(holder, bean);
                            //如果游戏没有在下载，则更新数据库
                            if (!bean.getIsDownload()) {
                                GameDownloadHelper.updateGame(bean);
                            }
                        }
                    }
                    // Returning after the first matching non-installed row means a duplicate game
                    // id further down is not updated by this event.
                    return;
                }
            }
        }
    }

    /**
     * Asks the server for name and icon data for the given ids. Every row with a matching id gets
     * them, with null turned into a non-null string, and each row is stored. The list is refreshed
     * once at the end. Failures are ignored, so blank names stay and the next onResume requests
     * them again.
     */
    private void postGameInfos(List<String> gameIds) {
        MangaApi.getMyGameInfos(gameIds, new MHRCallbackListener<List<GameInfosBean>>() {
            @Override
            public void onSuccess(List<GameInfosBean> t) {
                // The adapter is checked because this callback comes back asynchronously.
                if (!StringUtils.isListEmpty(t) && gameDownloadManageAdapter != null) {
                    for (GameInfosBean bean : t) {
                        if (bean != null && !StringUtils.isBlank(bean.getId())) {
                            for (GameDownloadBean downBean : gameDownloadManageAdapter.getItems()) {
                                if (downBean != null && !StringUtils.isBlank(downBean.getGameId()) && bean.getId().equals(downBean.getGameId())) {
                                    downBean.setGameName(StringUtils.toNonNullString(bean.getName()));
                                    downBean.setGameIcon(StringUtils.toNonNullString(bean.getIcon()));
                                    GameDownloadHelper.updateGame(downBean);
                                }
                            }
                        }
                    }
                    gameDownloadManageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 获取游戏推荐广告
     */
    private void getGameDownloadAd() {
        // Converts each ad bean into a GameRecommendEntity and builds the strip. An empty result
        // or an error leaves the strip exactly as it was.
        MangaApi.getMyGames(new MHRCallbackListener<List<GameRecommendAdBean>>() {
            @Override
            public void onSuccess(List<GameRecommendAdBean> t) {
                if (!StringUtils.isListEmpty(t)) {
                    List<GameRecommendEntity> gameRecommendEntities = new ArrayList<>();
                    for (GameRecommendAdBean gameRecommendAdBean : t) {
                        gameRecommendEntities.add(new GameRecommendEntity(gameRecommendAdBean));
                    }
                    initGameRecommend(gameRecommendEntities);
                }
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Returns a new listener on each call. iv_left closes the page and iv_ad_replace requests the
     * recommendations again.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.iv_ad_replace:
                        getGameDownloadAd();
                        break;
                }
            }
        };
    }

    /**
     * 刷新游戏安装状态，并补全缺少名称的游戏信息
     */
    private void initGameDownloadStatus(boolean isNeedPostGameInfos) {
        if (!isNeedPostGameInfos || StringUtils.isListEmpty(gameDownloadManageAdapter.getItems())) {
            return;
        }
        List<String> gameIds = new ArrayList<>();
        for (GameDownloadBean bean : gameDownloadManageAdapter.getItems()) {
            // Rows without a game id are skipped entirely: they are neither checked nor sent to
            // the server.
            if (!StringUtils.isBlank(bean.getGameId())) {
                if (bean.getIsInstalledRefresh()) {
                    bean.setIsInstalledRefresh(false);
                    // The checkApkStatus result is used only for this test and is not stored on
                    // the bean.
                    String isApkIsInstalled = apkErectionUtil.checkApkStatus(bean.getPackName(), bean.getFilePath());
                    if (!isApkIsInstalled.equals("0")) {
                        String filePath = DownloadHelper2.getInstance(GameDownloadManageActivity.this).getDefaultFilePath(bean.getDownloadUrl());
                        File file = new File(filePath);
                        if (!file.exists()) {
                            bean.setApkIsInstalled("6");
                        }
                    }
                }
                if (StringUtils.isBlank(bean.getGameName())) {
                    gameIds.add(bean.getGameId());
                }
            }
        }
        if (!StringUtils.isListEmpty(gameIds)) {
            postGameInfos(gameIds);
        }
        // The list is refreshed even when nothing changed, so that any "6" states set above are
        // drawn.
        gameDownloadManageAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the bean at index and appends it, so [A, B, C] with index 0 becomes [B, C, A]. The
     * adapter then gets a fresh copy of that reordered list through setItems.
     */
    private void moveApkIsInstalledFileIndex(int index, GameDownloadBean gameDownloadBean) {//安装完把游戏放置最下面
        List<GameDownloadBean> dataSet = gameDownloadManageAdapter.getItems();
        if (!StringUtils.isListEmpty(dataSet)) {
            dataSet.remove(index);
            dataSet.add(dataSet.size(), gameDownloadBean);
        }
        if (gameDownloadManageAdapter != null) {
            List<GameDownloadBean> list = new ArrayList<>();
            list.addAll(dataSet);
            gameDownloadManageAdapter.setItems(list);
        }
    }

}
