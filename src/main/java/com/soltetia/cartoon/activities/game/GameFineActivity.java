/*
 * Shows a paged list of recommended games whose rows carry download and install state, and keeps
 * that state in step with a download service and a local game store. initView builds the list,
 * starts the first fetch and registers a download observer. The observer's events go through
 * updateLastItem, which rewrites a row's flags and progress, redraws the row if it is visible and
 * saves rows that stopped downloading. Each fetch reconciles the stored records with the device in
 * initApkIsInstalled, then copies the stored state onto the rows in initGameDownloadStatus.
 * onResume re-checks flagged rows, onStop writes every row back to the store, and onDestroy
 * removes the observer.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.os.Build;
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
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.game.GameDownloadItemAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.bean.GameCommonItemBeans;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameProgressHolderBean;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 精品推荐
 */
public class GameFineActivity extends BaseActivity {

    private TextView mTitleTv;
    private ImageView mLeftIv;
    /**
     * Pull-to-refresh container; its spinner is cleared at the start of every fetch, including
     * fetches that are then ignored.
     */
    private SwipeRefreshLayout mGameFineSrl;
    private ListView mGameContentLv;

    /**
     * Install helper created in initData; throughout this class a checkApkStatus result of "0" is
     * treated as installed.
     */
    private ApkErectionUtil apkErectionUtil;

    /**
     * List footer whose state gates paging: while it reports pulling or error, load-more requests
     * (offset above zero) are dropped.
     */
    private FootView mFootView;
    /**
     * Adapter holding the rows; its item list (getItems2) has no header entry, so a row's child
     * position in the list is its index plus one.
     */
    private GameDownloadItemAdapter gameFineAdapter;

    /**
     * 下载观察者
     */
    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        // Turns each download event into updateLastItem calls keyed by the download id, used as
        // the game id. A positive percent is applied first; then state 6 marks the package
        // downloaded (code -5), state 3 marks it paused at the current percent, and state 8 shows
        // an error toast and marks it failed (code -1). So a paused event at 40 percent updates
        // the row twice: first running at 40, then stopped at 40.
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            if (downFileInfo != null) {
                int progressValue = downFileInfo.getPercent();
                if (progressValue > 0 && gameFineAdapter != null) {
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), false, progressValue);
                }

                if (downFileInfo.getDownloadState() == 6) {//下载完成，修改进度为多少的时候都可以
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), false, -5);
                } else if (downFileInfo.getDownloadState() == 3) {
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), true, progressValue);
                } else if (downFileInfo.getDownloadState() == 8) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_g_download_error)));
                    updateLastItem(StringUtils.toNonNullString(downFileInfo.getId()), false, -1);
                } else {
                    downFileInfo.getDownloadState();
                }
            }
        }

        // Receives a package name rather than a game id; code -2 tells updateLastItem to resolve
        // it to a game id and mark that row installed.
        @Override
        public void onDownloadIdChanged(String packageName) {
            if (gameFineAdapter != null) {
                updateLastItem(packageName, false, -2);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_fine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Binds the views, fills the list and starts the first fetch through initData, then registers
     * the observer; onDestroy removes this same instance.
     */
    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mGameFineSrl = (SwipeRefreshLayout) findViewById(R.id.srl_game_fine);
        mGameFineSrl.setColorSchemeResources(R.color.color_8);
        mGameContentLv = (ListView) findViewById(R.id.lv_game_fine);

        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        initData();

        //添加下载的观察者
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);

    }

    /**
     * Header and footer are added before setAdapter so the list wraps the adapter with them; the
     * header shifts every row down one position, which updateLastItem allows for.
     */
    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_fine)));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        //初始化 安装帮助类
        apkErectionUtil = new ApkErectionUtil(this);

        mFootView = new FootView(this);

        View headView = LayoutInflater.from(this).inflate(R.layout.view_game_fine_head, null);

        gameFineAdapter = new GameDownloadItemAdapter();

        mGameContentLv.addHeaderView(headView);
        mGameContentLv.addFooterView(mFootView);
        mGameContentLv.setAdapter(gameFineAdapter);

        // Turns off the edge glow; over-scroll modes exist from this API level on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            mGameContentLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        //精品推荐
        getGiftsGame(0, 0);
    }

    /**
     * 精品推荐
     */
    private void getGiftsGame(final int offset, int limit) {

        // Stops the pull spinner before any early return, so a swipe whose request is ignored
        // still ends its animation; it is posted through runOnUiThread.
        onRefreshComplete();

        // Load-more calls (offset above zero) are dropped while a page is in flight or after an
        // empty page left the footer in error; offset zero, from refresh or first load, passes
        // this check.
        if ((mFootView == null || mFootView.isPulling() || mFootView.isError()) && offset > 0) {
            //正在加载更多，直接返回
            return;
        }

        // Marks the footer as pulling, which makes the check above drop further load-more calls
        // until a callback moves it to another state. The limit is passed through as given; every
        // call site passes 0.
        mFootView.showPull();
        MangaApi.getGiftsGame(offset, limit, new MHRCallbackListener<GameCommonItemBeans>() {
            @Override
            public void onPreExecute() {
                // A full reload shows the blocking progress dialog and hides the footer; a page
                // append keeps the footer visible as the loading indicator.
                if (offset == 0) {
                    showCircularProgress();
                    mFootView.setVisibility(View.GONE);
                } else {
                    mFootView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(GameCommonItemBeans result) {
                dismissCircularProgress();
                // A non-empty page is wrapped into row entities and either appended or used to
                // replace all rows, and the footer then reads no-more. An empty page sets the
                // footer to error, which stops load-more until an offset-zero reload; a null
                // result sets it to loading.
                if (result != null) {
                    if (!StringUtils.isListEmpty(result.getResult())) {
                        List<GameCenterErectionItemEntity> list = new ArrayList<>();
                        for (GameCommonItemBean bean : result.getResult()) {
                            list.add(new GameCenterErectionItemEntity(bean));
                        }
                        // The offset is the adapter count at request time, so with 20 rows the
                        // request starts at 20 and its rows are appended after them.
                        if (offset > 0) {
                            gameFineAdapter.addAll(list);
                        } else {
                            gameFineAdapter.replaceAll(list);
                        }
                        if (mFootView != null) {
                            mFootView.showNoMore();
                        }
                    } else {
                        if (mFootView != null) {
                            mFootView.showError();
                        }
                    }

                } else {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                }

            }

            @Override
            public void onAsyncPreSuccess(GameCommonItemBeans result) {
                if (result != null) {
                    initApkIsInstalled(result);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
                ToastUtils.showShortToast(StringUtils.toNonNullString(errorMsg));

                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                dismissCircularProgress();
                if (e != null) {
                    ToastUtils.showShortToast(StringUtils.toNonNullString(e.getErrorMessage()));
                }
                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                initGameDownloadStatus(false);
                if (mFootView != null) {
                    mFootView.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Back-arrow handler; iv_left is the only id it acts on, and other views are ignored.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;

                }
            }
        };
    }

    /**
     * 判断安装状态
     */
    private void initApkIsInstalled(GameCommonItemBeans result) {
        // For each returned game, finds its stored record by game id and recomputes its install
        // code: "3" if the download was paused; otherwise "0" when the package check reports
        // installed, "1" when the package file is gone, and "6" when the file is present but not
        // installed. A server value of "0" overrides the local result.
        if (!StringUtils.isListEmpty(result.getResult())) {
            for (GameCommonItemBean bean : result.getResult()) {
                // The whole table is reloaded for every returned game, so a page of n games reads
                // it n times.
                List<GameDownloadBean> list = GameDownloadHelper.loadAllGames();
                if(!StringUtils.isListEmpty(list)) {
                    for (GameDownloadBean downloadBean : list) {
                        // A record with a blank game id never matches; several records with the
                        // same id are each updated.
                        if(!StringUtils.isBlank(downloadBean.getGameId()) && downloadBean.getGameId().equals(bean.getId())) {
                            if(downloadBean.getIsDownloadStop()) {
                                downloadBean.setApkIsInstalled("3");
                            }else {
                                // The local package path is derived from the download URL by the
                                // download helper, the same derivation used by the other install
                                // checks here.
                                String path = DownloadHelper2.getInstance(GameFineActivity.this).getDefaultFilePath(StringUtils.toNonNullString(bean.getDownPath()));

                                if (apkErectionUtil.checkApkStatus(bean.getPackageName(), path).equals("0")) {
                                    //已经安装了
                                    downloadBean.setApkIsInstalled("0");
                                }else if(!FileUtils.isRegularFile(path)){
                                    //下载完了，安装包也没了,需要重新下载
                                    downloadBean.setApkIsInstalled("1");
                                }else {
                                    //没有安装，安装包有
                                    downloadBean.setApkIsInstalled("6");
                                }

                                //服务器状态为已安装时以服务器状态为准
                                if (bean.getApkIsInstalled() != null && bean.getApkIsInstalled().equals("0")) {
                                    downloadBean.setApkIsInstalled(bean.getApkIsInstalled());
                                }
                            }

                            //设置包名
                            downloadBean.setPackName(bean.getPackageName());

                            // Code "1" means the package must be fetched again, so the record's
                            // download and pause flags and its progress are cleared and the row
                            // shows as not downloading.
                            if (downloadBean.getApkIsInstalled().equals("1")) {
                                downloadBean.setIsDownload(false);
                                downloadBean.setIsDownloadStop(false);
                                downloadBean.setProgress(0);
                            }

                            // Saved even when only the package name changed.
                            GameDownloadHelper.updateGame(downloadBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies stored download state onto the adapter rows. With recheckInstalls true (on resume),
     * rows flagged for an install refresh are re-checked against the package file and the results
     * are written back. With false, nothing is written.
     */
    private void initGameDownloadStatus(boolean recheckInstalls) {
        // With no rows, nothing is read and the list is not redrawn.
        if (!StringUtils.isListEmpty(gameFineAdapter.getItems2())) {
            for (GameCenterErectionItemEntity entity : gameFineAdapter.getItems2()) {
                if(!StringUtils.isBlank(entity.getGameId())) {

                    // Reloaded for each row that has a game id; rows with a blank id keep their
                    // current state.
                    List<GameDownloadBean> list = GameDownloadHelper.loadAllGames();
                    for(GameDownloadBean bean : list) {
                        if(!StringUtils.isBlank(bean.getGameId()) && bean.getGameId().equals(entity.getGameId())) {
                            // Each matching stored record overwrites the row's download flag,
                            // pause flag, progress (cast to int) and install code.
                            entity.setIsDownload(bean.getIsDownload());

                            entity.setIsDownloadStop(bean.getIsDownloadStop());
                            entity.setDownloadProgress((int) bean.getProgress());
                            entity.setApkIsInstalled(bean.getApkIsInstalled());
                            if(recheckInstalls) {
                                // Only rows that updateLastItem flagged at install time are
                                // re-checked, and the flag is cleared first so each flag causes
                                // one check. If the package file exists the code becomes "0" when
                                // installed and "6" when not; without the file the stored code is
                                // kept.
                                if(entity.isInstalledRefresh()) {
                                    entity.setIsInstalledRefresh(false);
                                    String path = DownloadHelper2.getInstance(GameFineActivity.this).getDefaultFilePath(entity.getDownPath());
                                    if (new File(path).exists()) {
                                        if (apkErectionUtil.checkApkStatus(entity.getPackName(), path).equals("0")) {
                                            bean.setApkIsInstalled("0");
                                        } else {
                                            //已经下载完成
                                            bean.setApkIsInstalled("6");
                                        }
                                    }else {
                                        //未下载状态
                                        bean.setApkIsInstalled(bean.getApkIsInstalled());
                                    }
                                }

                                // The row takes the possibly changed code, and the record is saved
                                // even when the row was not flagged.
                                entity.setApkIsInstalled(bean.getApkIsInstalled());

                                GameDownloadHelper.updateGame(bean);

                            }

                        }
                    }

                }

            }
            gameFineAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        // Pull-to-refresh puts the footer in no-more state, then reloads from offset 0, which
        // replaces all rows.
        mGameFineSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mFootView != null) {
                    mFootView.showNoMore();
                }
                getGiftsGame(0, 0);
            }
        });

        gameFineAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int visible) {
                // With nothing visible there is no scroll position to page from; otherwise the
                // next page starts at the current row count.
                if (visible <= 0) {
                    return;
                }

                if (gameFineAdapter != null) {
                    getGiftsGame(gameFineAdapter.getCount(), 0);
                }
            }
        });

        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // Tapping the footer requests the next page only when rows exist; with an
                    // empty list it does nothing.
                    if (gameFineAdapter == null || StringUtils.isListEmpty(gameFineAdapter.getItems2())) {
                        return;
                    }
                    if (gameFineAdapter.getItems2().size() <= 0) {
                        getGiftsGame(0, 0);
                    } else {
                        getGiftsGame(gameFineAdapter.getCount(), 0);
                    }
                }
            });
        }

        //精品推荐
        mGameContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's adapter is the header and footer wrapper, so the position counts
                // the header; header and footer positions give null data and are skipped.
                GameCenterErectionItemEntity entity = (GameCenterErectionItemEntity) parent.getAdapter().getItem(position);
                if (entity != null) {
                    jumpH5GameDetailPage(entity);
                }
            }
        });

    }

    /**
     * H5游戏详情页
     */
    private void jumpH5GameDetailPage(GameCenterErectionItemEntity bean) {
        Intent intent;
        // A jump type of zero or below opens the native detail screen with the row's id, name,
        // progress and a 1 or 0 pause flag; any positive type opens the web screen at the row's
        // jump URL.
        if (bean.getJumpType() <= 0) {
            intent = new Intent(GameFineActivity.this, GameDetailActivity.class);
            intent.putExtra("gameId", bean.getGameId());
            intent.putExtra("gameName", bean.getGameName());
            intent.putExtra("gameDownloadProgress", bean.getDownloadProgress());
            if (bean.isDownloadStop()) {
                intent.putExtra("gameDownloadPause", 1);
            } else {
                intent.putExtra("gameDownloadPause", 0);
            }
        } else {
            intent = new Intent(GameFineActivity.this, MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.AD);
            intent.putExtra("webAdUrl", bean.getJumpUrl());
            intent.putExtra("webTitle", bean.getGameName());
        }
        startActivity(intent);
    }

    /**
     * Unregisters the observer added in initView, so download events stop reaching these rows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //移除下载的观察者
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    /**
     * Writes every row's current state to the store; the next fetch reads these records in
     * initApkIsInstalled and initGameDownloadStatus.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (gameFineAdapter != null) {
            if (!StringUtils.isListEmpty(gameFineAdapter.getItems2())) {
                List<GameCenterErectionItemEntity> list = gameFineAdapter.getItems2();
                if (!StringUtils.isListEmpty(list)) {
                    for (GameCenterErectionItemEntity entity : list) {
                        //更新到数据库
                        GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(new GameDownloadEntity(entity)));
                    }
                }
            }
        }
    }

    /**
     * Re-checks the rows flagged by updateLastItem and saves the results (see
     * initGameDownloadStatus).
     */
    @Override
    protected void onResume() {
        super.onResume();
        initGameDownloadStatus(true);
    }

    /**
     * Posted to the UI thread, so callers on any thread can use it.
     */
    private void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGameFineSrl.setRefreshing(false);
            }
        });
    }

    /**
     * 更新progress
     */
    private void updateLastItem(String gameId, boolean stop, int progress) {
        // Progress doubles as a code: -1 failed, -2 installed (gameId is then a package name), -5
        // downloaded, -4 removed; any other value is a percent. The code is also stored below as
        // the row's progress.
        if (mGameContentLv == null) {
            return;
        }

        // Maps the package name to a game id by scanning the rows; if several rows share the
        // package, the last one wins, and with no match the lookup below uses the package name
        // itself.
        if (progress == -2) {
            for (int i = 0; i < gameFineAdapter.getItems2().size(); i++) {
                GameCenterErectionItemEntity entity = gameFineAdapter.getItems2().get(i);
                if(entity != null) {
                    if(StringUtils.isEqual(gameId, entity.getPackName())) {
                        gameId = entity.getGameId();
                    }
                }
            }

        }

        // Only the first row with the game id is updated; the method returns after handling it.
        for (int i = 0; i < gameFineAdapter.getItems2().size(); i++) {

            if (StringUtils.isEqual(gameId, gameFineAdapter.getItems2().get(i).getGameId())) {

                GameCenterErectionItemEntity item = gameFineAdapter.getItems2().get(i);

                if (progress == -1) {
                    item.setIsDownload(false);
                    item.setApkIsInstalled("8");
                }else if(progress == -2) {
                    //安装完成
                    item.setIsDownload(false);
                    item.setIsInstalledRefresh(true);  //刷新下安装状态
                    item.setApkIsInstalled("0");

                    DownloadNotifier.notifyDownloadComplete(this, new GameDownloadNotificationBean(item.getGameId(), item.getGameName()));

                } else if (progress == -5) {
                    item.setApkIsInstalled("6");

                }else if(progress == -4) {
                    //移除
                    item.setIsDownload(false);
                    item.setIsInstalledRefresh(true);
                    item.setApkIsInstalled("2");
                }
                else {
                    // A percent above 99 ends the downloading state but keeps the install code;
                    // for example, 100 clears isDownload, while 45 sets it and sets code "4".
                    if (progress > 99) {
                        item.setIsDownload(false);
                    } else {
                        item.setIsDownload(true);
                        item.setApkIsInstalled("4");
                    }
                }

                // A pause replaces whatever code was set above with "3".
                if (stop) {
                    //暂停
                    item.setApkIsInstalled("3");
                }

                item.setIsDownloadStop(stop);

                //进度设置
                item.setDownloadProgress(progress);
                // Converts the row index to a child index: plus one for the header, minus the
                // first visible position, so row 5 with first visible position 3 gives child 3.
                // For an off-screen row the method stops here, so its state is neither redrawn nor
                // saved until a later reload or onStop.
                int wantedPosition = i + 1 - mGameContentLv.getFirstVisiblePosition();
                if (wantedPosition < 0 || wantedPosition >= mGameContentLv.getChildCount()) {
                    return;
                }
                View view = mGameContentLv.getChildAt(wantedPosition);
                // Only views tagged with a CommonViewHolder are restyled and saved.
                if (view.getTag() instanceof CommonViewHolder) {
                    CommonViewHolder holder = (CommonViewHolder) view.getTag();
                    buttonStyleChange(holder, item);

                    // A row that is no longer downloading is saved; when its code is "0", the
                    // record is first passed to deleteGameInstallFiles.
                    if(!item.isDownload()) {
                        //下载完成
                        GameDownloadBean bean = GameDownloadHelper.toGameDownloadBean(new GameDownloadEntity(item));
                        if(bean.getApkIsInstalled().equals("0")) {
                            apkErectionUtil.deleteGameInstallFiles(bean, true);
                        }
                        GameDownloadHelper.updateGame(bean);

                    }


                }
                return;
            }
        }
    }

    /**
     * 游戏推荐 点击按钮变换
     */
    public void buttonStyleChange(CommonViewHolder holder, GameCenterErectionItemEntity mData) {

        //将数据传进入
        final GameDownloadEntity entity = new GameDownloadEntity(mData);


        // Gathers the row's install button, count label, progress layout, progress ring and state
        // icon so the two display modes below can toggle them.
        GameProgressHolderBean progressHolderBean = new GameProgressHolderBean();
        progressHolderBean.setGameErection((Button) holder.findView(R.id.btn_game_erection));
        progressHolderBean.setGamePeopleNum((TextView) holder.findView(R.id.add_people_num));
        progressHolderBean.setGameDownloadRl((RelativeLayout) holder.findView(R.id.rl_game_download));
        progressHolderBean.setGameProgress((RoundProgressBarWidthNumber) holder.findView(R.id.rpb_game_progress));
        progressHolderBean.setDownloadState((ImageView) holder.findView(R.id.iv_download_state));

        //是否下载游戏
        if (entity.isDownload()) {

            // While downloading, the progress ring replaces the install button, and a paused row
            // shows the state icon instead of the percentage text.
            if (mData.isDownloadStop()) {
                //暂停的显示
                progressHolderBean.getDownloadState().setVisibility(View.VISIBLE);
                progressHolderBean.getGameProgress().setTextVisible(false);
            } else {
                progressHolderBean.getDownloadState().setVisibility(View.GONE);
                progressHolderBean.getGameProgress().setTextVisible(true);
            }

            progressHolderBean.getGameProgress().setProgress(mData.getDownloadProgress());
            progressHolderBean.getGameErection().setVisibility(View.INVISIBLE);
            progressHolderBean.getGamePeopleNum().setVisibility(View.GONE);
            progressHolderBean.getGameDownloadRl().setVisibility(View.VISIBLE);

        } else {

            //安装状态
            String status = StringUtils.toNonNullString(mData.getApkIsInstalled());

            // When not downloading, the install button shows; code "0" reads open, and for any
            // other code the label depends on whether the package file exists.
            progressHolderBean.getGameErection().setVisibility(View.VISIBLE);
            progressHolderBean.getGamePeopleNum().setVisibility(View.VISIBLE);
            progressHolderBean.getGameDownloadRl().setVisibility(View.GONE);

            if (status.equals("0")) {
                progressHolderBean.getGameErection().setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                progressHolderBean.getGameErection().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
            } else {

                //安装包本地是否存在
                progressHolderBean.getGameErection().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                String path = DownloadHelper2.getInstance(GameFineActivity.this).getDefaultFilePath(entity.getDownPath());
                // With the file present, code "2" shows the installing label on the plain
                // background, and any other code shows install on the install background; without
                // the file the label is left as it was.
                if (new File(path).exists()) {
                    if(status.equals("2")) {
                        progressHolderBean.getGameErection().setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    }else {
                        progressHolderBean.getGameErection().setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                        progressHolderBean.getGameErection().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                    }
                }

            }
        }
    }

    public void detectionInstall(final String path, final String gameId) {
    }
}
