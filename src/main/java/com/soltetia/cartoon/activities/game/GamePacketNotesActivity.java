/*
 * Shows the signed-in user's gift-pack records in a paged, pull-to-refresh list, with one
 * recommended game below it whose button follows that game's download and install state.
 * getGameGiftRecord asks MangaApi for a page of records plus the recommended game. Its success
 * callback fills the adapter, stores a GameCommonItemEntity on the game card's tag and stores a
 * GameDownloadEntity on the install button's tag. That button tag is the shared state: the click
 * handlers, the download observer, onResume and onStop all read it, change it and persist it
 * through GameDownloadHelper. buttonStyleChange turns that entity into one of several button and
 * progress layouts.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.game.GamePacketNotesAdapter;
import com.soltetia.cartoon.image.DownloadNotifier;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GameDownloadNotificationBean;
import com.soltetia.cartoon.bean.GameGiftItemBean;
import com.soltetia.cartoon.bean.GameGiftRecordBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ApkErectionUtil;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.entity.GameCommonItemEntity;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.entity.GamePacketNotesEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * initListener uses the adapter and footer that initData creates, so initView must run before
 * initListener.
 */
public class GamePacketNotesActivity extends BaseActivity {

    private SwipeRefreshLayout mGamePacketNotesSrl;
    private ListView mGamePacketNotesLv;

    private TextView mTitleTv;
    private ImageView mLeftIv;

    private View mBarTopLine;
    private TextView mBarTv;
    /**
     * Container for the recommended game; it is made visible only when a response carries a
     * recommended game.
     */
    private LinearLayout mBottonItemLl;
    /**
     * Recommended game card; its tag holds the GameCommonItemEntity that the click handler uses to
     * choose between the detail screen and a web page.
     */
    private View mGameItemView;
    private SimpleDraweeView mGameHead;
    /**
     * Install/open button; its tag holds the GameDownloadEntity that the click handlers, the
     * download observer, onResume and onStop share.
     */
    private Button mErectionBtn;
    private TextView mGameIntroduce;
    private BaseLabelledLayout mGameLabel;
    private TextView mGameName;
    private TextView mGamePeopleNum;
    private ImageView mGameType;

    private LinearLayout mGameLabelLl;

    private RelativeLayout mHeadGameDownloadRl; //下载布局
    private RoundProgressBarWidthNumber mHeadGameProgress; //下载进度
    /**
     * Its visibility also works as state: rl_game_download clicks and onStop treat VISIBLE as
     * paused and GONE as running.
     */
    private ImageView mHeadDownloadState; //暂停与开始状态

    /**
     * Created in initData and used for checkApkStatus, launchApp and deleteGameInstallFiles.
     */
    private ApkErectionUtil apkErectionUtil;//游戏开服
    /**
     * List footer created in initData; getGameGiftRecord reads its isPulling flag before it sends
     * a page request.
     */
    private FootView mFootView;

    private GamePacketNotesAdapter gamePacketNotesAdapter;//礼包记录的adapter

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_packet_notes;
    }

    /**
     * Nothing is restored from savedInstanceState; setup runs in initView and initData.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Each call builds a new listener, and all four views go through its switch on the view
        // id.
        mLeftIv.setOnClickListener(getOnClickListener());
        mGameItemView.setOnClickListener(getOnClickListener());
        mErectionBtn.setOnClickListener(getOnClickListener());
        mHeadGameDownloadRl.setOnClickListener(getOnClickListener());
        mGamePacketNotesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The ListView wraps the adapter because a footer was added with no data, so
                // tapping the footer position gives null here, and the null check ignores it.
                GamePacketNotesEntity gamePacketNotesEntity = (GamePacketNotesEntity) parent.getAdapter().getItem(position);
                if(gamePacketNotesEntity!=null){
                    Intent intent = new Intent(GamePacketNotesActivity.this, GamePacketDetailActivity.class);
                    // Only the gift id is passed, under the extra key giftId.
                    intent.putExtra("giftId", gamePacketNotesEntity.getGiftId());
                    startActivity(intent);
                }
            }
        });

        mGamePacketNotesSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(mFootView!=null){
                    // The footer is set to no-more before the reload from offset 0, whose success
                    // replaces the adapter contents.
                    mFootView.showNoMore();
                }
                // create_time is 0 at every call site in this class.
                getGameGiftRecord(0,0, UserSession.getUserIdFromSession());
            }
        });

        gamePacketNotesAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // Non-positive pages are ignored; the next page starts at the adapter's current
                // count, so 20 loaded rows request from offset 20.
                if(page<=0){
                    return;
                }
                if(gamePacketNotesAdapter!=null){
                    getGameGiftRecord(gamePacketNotesAdapter.getCount(),0, UserSession.getUserIdFromSession());
                }
            }
        });

        if(mFootView != null){
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    if(gamePacketNotesAdapter != null){
                        // A footer tap sends a request only when the adapter already holds rows,
                        // and it continues from the current count; an empty list does nothing
                        // here.
                        if(!StringUtils.isListEmpty(gamePacketNotesAdapter.getItems2())){
                            if(gamePacketNotesAdapter.getItems2().size()<=0){
                                getGameGiftRecord(0, 0, UserSession.getUserIdFromSession());
                            }else{
                                getGameGiftRecord(gamePacketNotesAdapter.getCount(), 0, UserSession.getUserIdFromSession());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.tv_title);
        mLeftIv = findViewById(R.id.iv_left);
        mGamePacketNotesSrl = findViewById(R.id.srl_game_packet_notes);
        mGamePacketNotesSrl.setColorSchemeResources(R.color.color_8);
        mGamePacketNotesLv = findViewById(R.id.lv_game_packet_notes);

        mBarTopLine = findViewById(R.id.v_line1);
        mBarTv = findViewById(R.id.tv_hot_circle);

        mBottonItemLl = findViewById(R.id.ll_bottom_item);

        mGameItemView = findViewById(R.id.include_notes_game);
        mGameHead = findViewById(R.id.iv_left_head);
        mErectionBtn = findViewById(R.id.btn_game_erection);

        // Hidden until a response with a recommended game arrives; INVISIBLE keeps its space in
        // the layout.
        mErectionBtn.setVisibility(View.INVISIBLE);

        mGameIntroduce = findViewById(R.id.tv_game_content);

        mGameLabel = findViewById(R.id.layout_game_label);

        mGameLabel.setIsLineFeed(true); //设置自动换行
        // The wrap width is screen width minus space_200; if the screen is 1080 px and the dimen
        // is 200 px, tags wrap within 880 px.
        mGameLabel.setOccupyWidth(ManhuarenApplication.getScreenWidth() - (int) getResources().getDimension(R.dimen.space_200));//设置换行占用大小

        mGameName = findViewById(R.id.tv_game_title);
        mGamePeopleNum = findViewById(R.id.add_people_num);
        mGameType = findViewById(R.id.iv_game_type);
        mGameLabelLl = findViewById(R.id.layout_game_ll);

        mHeadGameDownloadRl = findViewById(R.id.rl_game_download);
        mHeadGameProgress = findViewById(R.id.rpb_game_progress);
        mHeadGameProgress.setTextVisible(true);
        mHeadDownloadState = findViewById(R.id.iv_download_state);

        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        mBarTopLine.setVisibility(View.GONE);

        // Gives the head, intro, name and tag row the same space_10 left inset.
        mGameHead.setPadding((int) getResources().getDimension(R.dimen.space_10),0,0,0);
        mGameIntroduce.setPadding((int) getResources().getDimension(R.dimen.space_10),0,0,0);
        mGameName.setPadding((int) getResources().getDimension(R.dimen.space_10),0,0,0);
        mGameLabelLl.setPadding((int) getResources().getDimension(R.dimen.space_10),0,0,0);

        // Must follow every findViewById above, because initData binds the list and requests the
        // first page at once.
        initData();

        // Registered here and removed in onDestroy, so download events reach this screen for as
        // long as it exists.
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);
    }

    private void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_g_packet_notes)));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        apkErectionUtil = new ApkErectionUtil(this);

        // The footer is added before setAdapter, the order that ListView requires on releases
        // before API 19.
        mFootView = new FootView(this);
        gamePacketNotesAdapter = new GamePacketNotesAdapter();
        mGamePacketNotesLv.addFooterView(mFootView);
        mGamePacketNotesLv.setAdapter(gamePacketNotesAdapter);
        // Over-scroll mode exists from API 9, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mGamePacketNotesLv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        //初始化获取礼包列表
        getGameGiftRecord(0,0, UserSession.getUserIdFromSession());
    }

    private View.OnClickListener getOnClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.include_notes_game: //跳入游戏详情
                        // The tag is set only in the success callback when a recommended game
                        // exists, so taps before that do nothing.
                        if(mGameItemView.getTag()!= null){
                            GameCommonItemEntity gameCommonItemEntity = (GameCommonItemEntity) mGameItemView.getTag();
                            Intent intent;
                            // jumpType 0 opens the native detail screen; any other value opens the
                            // jump URL in the web activity, titled with the game name shown.
                            if(gameCommonItemEntity.getJumpType() == 0){ //跳入游戏详情
                                intent = new Intent(GamePacketNotesActivity.this, GameDetailActivity.class);
                                intent.putExtra("gameId", gameCommonItemEntity.getId());
                                intent.putExtra("gameName", mGameName.getText().toString());
                            }else{
                                intent = new Intent(GamePacketNotesActivity.this, MHRWebActivity.class);
                                intent.putExtra("webType", MHRWebActivity.AD);
                                intent.putExtra("webAdUrl", gameCommonItemEntity.getJumpUrl());
                                intent.putExtra("webTitle", mGameName.getText().toString());
                            }
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_game_erection:
                        showDownloadRemindDialog();
                        break;
                    case R.id.rl_game_download: //下载状态
                        // Acts only while the download area is visible and a GameDownloadEntity is
                        // bound to the button.
                        if(mHeadGameDownloadRl.getVisibility() == View.VISIBLE && mErectionBtn.getTag() != null){
                            GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();

                            // A visible state icon means paused, so a tap resumes through the same
                            // dialog path as the install button; otherwise the tap pauses.
                            if(mHeadDownloadState.getVisibility() == View.VISIBLE){ //恢复下载
                                showDownloadRemindDialog();
                            }else{
                                // Pausing hides the percentage, shows the paused icon, flags the
                                // entity as stopped with state "3", persists it and posts a paused
                                // notification keyed by the game id.
                                mHeadGameProgress.setTextVisible(false);
                                mHeadDownloadState.setVisibility(View.VISIBLE);
                                gameDownloadEntity.setIsDownload(false);
                                gameDownloadEntity.setIsDownloadStop(true);
                                gameDownloadEntity.setApkIsInstalled("3");
                                mErectionBtn.setTag(gameDownloadEntity);
                                GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
                                DownloadNotifier.notifyPausedWithBean(GamePacketNotesActivity.this, gameDownloadEntity.getGameId(),new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * 获取游戏礼包的记录
     * @param offset
     * @param create_time
     * @param uid
     */
    private void getGameGiftRecord(final int offset, int create_time, int uid) {
        // Ends any refresh spinner first. It then requests only if the footer is not already
        // pulling or this is a first-page load, so a reload can always go out while page requests
        // don't overlap.
        onRefreshComplete();
        if((mFootView != null && !mFootView.isPulling()) || offset <= 0){
            // Puts the footer in its pull state before the request is sent.
            mFootView.showPull();
            MangaApi.getGiftRecord(offset, create_time, uid, new MHRCallbackListener<GameGiftRecordBean>() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // Error path: hides the progress, shows the message as a toast (empty text
                    // when it is null) and calls showLoading on the footer.
                    dismissCircularProgress();
                    ToastUtils.showShortToast(StringUtils.toNonNullString(errorMessage));
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                }

                @Override
                public void onFailure(HttpException result) {
                    dismissCircularProgress();
                    if (result != null) {
                        ToastUtils.showShortToast(StringUtils.toNonNullString(result.getErrorMessage()));
                    }
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                }

                @Override
                public void onPreExecute() {
                    // A first-page load shows the full-screen progress and hides the footer; later
                    // pages show the footer instead.
                    if (offset == 0) {
                        showCircularProgress();
                        mFootView.setVisibility(View.GONE);
                    }else{
                        mFootView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(GameGiftRecordBean result) {
                    dismissCircularProgress();
                    // A null body resets the footer and skips both the list update and the
                    // recommended game.
                    if(result == null){
                        if (mFootView != null) {
                            mFootView.showLoading();
                        }
                        return;
                    }
                    // 礼包记录
                    if (StringUtils.isListEmpty(result.getGiftRecord())) {
                        // An empty record list calls showError and leaves the adapter rows as they
                        // were, so a refresh that returns nothing keeps the old rows.
                        if (mFootView != null) {
                            mFootView.showError();
                        }
                    } else {
                        // Each GameGiftItemBean is wrapped in a GamePacketNotesEntity, the type
                        // the item-click handler casts to.
                        List<GamePacketNotesEntity> gamePacketNotesEntityList = new ArrayList<>();
                        for(GameGiftItemBean gameGiftItemBean : result.getGiftRecord()){
                            gamePacketNotesEntityList.add(new GamePacketNotesEntity(gameGiftItemBean));
                        }

                        // offset > 0 appends a page; offset 0 replaces the whole list, which is
                        // how pull-to-refresh resets it.
                        if (offset > 0) {
                            gamePacketNotesAdapter.addAll(gamePacketNotesEntityList);
                        } else {
                            gamePacketNotesAdapter.replaceAll(gamePacketNotesEntityList);
                        }
                        if (mFootView != null) {
                            mFootView.showNoMore();
                        }

                    }

                    //推荐游戏
                    if(result.getRecommendedGame() != null){
                        // The recommended game is bound even when the record list is empty,
                        // because this check doesn't depend on the one above.
                        mBottonItemLl.setVisibility(View.VISIBLE);
                        RecommendedGiftBean recommendedGiftBean = result.getRecommendedGame();
                        GameCommonItemEntity gameCommonItemEntity = new GameCommonItemEntity(recommendedGiftBean);
                        mErectionBtn.setVisibility(View.VISIBLE);
                        // The card tag feeds the click handler and the button tag feeds download
                        // handling.
                        mGameItemView.setTag(gameCommonItemEntity);
                        GameDownloadEntity gameDownloadEntity = new GameDownloadEntity(gameCommonItemEntity);
                        // buttonStyleChange may overwrite this entity's fields from the stored row
                        // before it becomes the button tag, so the tag holds the merged state.
                        buttonStyleChange(gameDownloadEntity);
                        mErectionBtn.setTag(gameDownloadEntity);
                        mBarTv.setText(getString(R.string.str_g_recommend_erection));
                        mGameHead.setImageURI(Uri.parse(gameCommonItemEntity.getIcon()));

                        mGameName.setText(gameCommonItemEntity.getName());
                        mGameIntroduce.setText(gameCommonItemEntity.getIntro());
                        // The join count, formatted by StringUtils.formatCount, followed by the
                        // added-people suffix.
                        mGamePeopleNum.setText(StringUtils.formatCount(gameCommonItemEntity.getJoinNum()) + getString(R.string.str_g_added_people));
                        // Clears the old chips so that a refresh doesn't stack tags.
                        mGameLabel.removeAllViews();
                        //循环添加标签
                        if(!StringUtils.isListEmpty(gameCommonItemEntity.getTag())){
                            for (int i = 0; i < gameCommonItemEntity.getTag().size(); i++) {
                                // Null or blank tags are skipped, so no empty chips are added.
                                if(gameCommonItemEntity.getTag().get(i)==null || StringUtils.isBlank(gameCommonItemEntity.getTag().get(i))){
                                    continue;
                                }
                                TextView textView = (TextView) LayoutInflater.from(GamePacketNotesActivity.this).inflate(R.layout.view_game_center_text, null);
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                                if(marginLayoutParams==null){
                                    // An inflate with a null parent gives no layout params. These
                                    // are built here, WRAP_CONTENT for both sides.
                                    marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                // Each chip gets a space_5 right margin and space_2 padding on
                                // both sides.
                                marginLayoutParams.setMargins(0,0,(int) getResources().getDimension(R.dimen.space_5), 0);
                                textView.setLayoutParams(marginLayoutParams);
                                textView.setPadding((int) getResources().getDimension(R.dimen.space_2),0,(int) getResources().getDimension(R.dimen.space_2), 0);
                                textView.setText(gameCommonItemEntity.getTag().get(i));
                                mGameLabel.addView(textView);
                            }
                        }

                    }

                }
            });

        }
    }

    /**
     * 完成下拉刷新
     */
    private void onRefreshComplete() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so this can be called
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGamePacketNotesSrl.setRefreshing(false);
            }
        });
    }

    private void showDownloadRemindDialog(){
        // Both the install button and a resume tap lead here; it does nothing until a
        // GameDownloadEntity is bound.
        if(mErectionBtn.getTag() != null){
            final GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
            // The APK status is computed before any dialog opens, so a confirm tap acts on the
            // status from that moment.
            final String filePath = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());
            final String resultCode = apkErectionUtil.checkApkStatus(gameDownloadEntity.getPackageName(), filePath);
            // Per the branch notes, type 1 is Wi-Fi and -1 is unknown; these two skip the dialog,
            // and any other type asks for confirmation first, where cancel only dismisses.
            if(1 != AppUtils.getNetworkType(this) && AppUtils.getNetworkType(this) != -1){ //未连接wifi
                final SimpleDialog dialog = new SimpleDialog(this);
                dialog.setContentText(getString(R.string.str_g_download_remind));

                dialog.setLeftButtonStyled(getString(R.string.str_cancel), getResources().getColor(R.color.color_4),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                dialog.setRightButtonStyled(getString(R.string.str_confirm), getResources().getColor(R.color.color_8),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                erectionGame(gameDownloadEntity,resultCode);

                            }
                        });

                dialog.show();
            }else{ //wifi或未获取到网络类型
                erectionGame(gameDownloadEntity,resultCode);
            }
        }
    }

    /**
     * 改变游戏开服按钮的状态
     * @param gameDownloadEntity
     */
    public void buttonStyleChange(GameDownloadEntity gameDownloadEntity){
        // An active download stops here: only the progress area is shown, and this branch persists
        // nothing.
        if(DownloadHelper2.getInstance(this).isDownloading(StringUtils.toNonNullString(gameDownloadEntity.getGameId()))){
            mErectionBtn.setVisibility(View.INVISIBLE);
            mGamePeopleNum.setVisibility(View.GONE);
            mHeadGameDownloadRl.setVisibility(View.VISIBLE);
        }else{
            // Otherwise a stored row with a non-blank game id overrides the entity's stop,
            // download, progress and install fields.
            final GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(StringUtils.toNonNullString(gameDownloadEntity.getGameId()));
            if(gameDownloadBean != null){
                if(!StringUtils.isBlank(gameDownloadBean.getGameId())){
                    gameDownloadEntity.setIsDownloadStop(gameDownloadBean.getIsDownloadStop());
                    gameDownloadEntity.setIsDownload(gameDownloadBean.getIsDownload());
                    // The int cast drops any fractional part of the stored progress.
                    gameDownloadEntity.setDownloadProgress((int) gameDownloadBean.getProgress());
                    gameDownloadEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
                }
            }

            String downFilePath = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());
            final String resultCode = apkErectionUtil.checkApkStatus(gameDownloadEntity.getPackageName(), downFilePath);
            // The branches are checked in order and the first match wins: installed (APK check "0"
            // or stored "0"), stored "2", an active download, paused (stop flag or "3"), and
            // otherwise not downloaded.
            if(resultCode.equals("0") || (StringUtils.toNonNullString(gameDownloadEntity.getApkIsInstalled()).equals("0"))){ //apk已安装
                mErectionBtn.setVisibility(View.VISIBLE);
                mGamePeopleNum.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_open)));
                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                // Pins the entity to "0" so that later reads see it as installed.
                gameDownloadEntity.setApkIsInstalled("0");
            }else if(StringUtils.toNonNullString(gameDownloadEntity.getApkIsInstalled()).equals("2")){
                mHeadDownloadState.setVisibility(View.GONE);
                mHeadGameProgress.setTextVisible(true);
                mErectionBtn.setVisibility(View.VISIBLE);
                mGamePeopleNum.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
            }else if(DownloadHelper2.getInstance(this).isDownloading(gameDownloadEntity.getGameId())){//游戏正在下载
                mErectionBtn.setVisibility(View.INVISIBLE);
                mGamePeopleNum.setVisibility(View.GONE);
                mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                // The ring shows the saved progress, and its tag holds the same value.
                mHeadGameProgress.setProgress(gameDownloadEntity.getDownloadProgress());
                mHeadGameProgress.setTag(gameDownloadEntity.getDownloadProgress());
                gameDownloadEntity.setApkIsInstalled("1");
            }else if(gameDownloadEntity.isDownloadStop() || StringUtils.toNonNullString(gameDownloadEntity.getApkIsInstalled()).equals("3")){ //下载暂停
                mHeadDownloadState.setVisibility(View.VISIBLE);
                mHeadGameProgress.setTextVisible(false);
                mErectionBtn.setVisibility(View.INVISIBLE);
                mGamePeopleNum.setVisibility(View.GONE);
                mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                mHeadGameProgress.setProgress(gameDownloadEntity.getDownloadProgress());
                mHeadGameProgress.setTag(gameDownloadEntity.getDownloadProgress());
                gameDownloadEntity.setApkIsInstalled("1");
            }else{ //未下载
                mHeadDownloadState.setVisibility(View.GONE);
                mHeadGameProgress.setTextVisible(true);
                mErectionBtn.setVisibility(View.VISIBLE);
                mGamePeopleNum.setVisibility(View.VISIBLE);
                mHeadGameDownloadRl.setVisibility(View.GONE);
                mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                // The background depends on whether the APK already sits at the default path:
                // present uses bg_erection_btn, absent uses bg_storage_btn.
                String filePath = DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath());
                File apkFile = new File(filePath);
                if (apkFile.exists()) {
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                }else{
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                }
                gameDownloadEntity.setApkIsInstalled("1");

            }

            // Saves the merged entity for every branch except the early active-download branch.
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
        }
    }

    /**
     * 开服事件
     * @param gameDownloadEntity
     * @param resultCode
     */
    public void erectionGame(GameDownloadEntity gameDownloadEntity, String resultCode){
        // resultCode comes from checkApkStatus: "0" launches the app, "1" starts a download when a
        // download path exists, and any other code installs the file at the default path.
        if(gameDownloadEntity != null){
            if(resultCode.equals("0")){ //已安装
                apkErectionUtil.launchApp(gameDownloadEntity.getPackageName());
            }else if(resultCode.equals("1")){ //未安装
                if(!StringUtils.isBlank(gameDownloadEntity.getDownPath())){

                    // With no network it shows a toast and returns before any view or stored state
                    // changes.
                    if(!AppUtils.isNetworkAvailable(this)){
                        ToastUtils.showPlainToast(this, StringUtils.toNonNullString(getResources().getString(R.string.str_g_download_isnetwork_remind)));
                        return;
                    }
                    // The view switches to progress mode before the download starts, and the
                    // entity is saved with isDownload true and state "4".
                    mErectionBtn.setVisibility(View.INVISIBLE);
                    mGamePeopleNum.setVisibility(View.GONE);
                    mHeadGameDownloadRl.setVisibility(View.VISIBLE);
                    mHeadDownloadState.setVisibility(View.GONE);
                    mHeadGameProgress.setTextVisible(true);
                    gameDownloadEntity.setIsDownload(true);
                    gameDownloadEntity.setApkIsInstalled("4");

                    GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));

                    // The game id is the download id, which onDownloadInfoChanged compares against
                    // to route progress to this button.
                    DownloadNotifier.startDownloadApkWithBean(this, gameDownloadEntity.getGameId() ,gameDownloadEntity.getDownPath(), new GameDownloadNotificationBean(gameDownloadEntity.getGameName()));
                }else{
                    // With no download path, the button goes back to its idle install label and no
                    // download starts.
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mGamePeopleNum.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection)));
                }
            }else{ //未安装安装包存在
                File file = new File(DownloadHelper2.getInstance(this).getDefaultFilePath(gameDownloadEntity.getDownPath()));
                if (file.exists()) {
                    // Shows the installing label and storage background, then hands the file path
                    // to the application-scoped DownloadHelper2 for installation.
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                    DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).installApk(file.getPath());
                } else {
                    // A missing file is only logged; the button keeps its current look.
                    AppLogger.debug("file is null!");
                }
            }
        }
    }

    //下载监听器
    private DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        @Override
        public void onDownloadIdChanged(String id) {
            // The mErectionBtn tag holds the one GameDownloadEntity for the shown game. Here it is
            // marked installed ("0"), its install files are deleted and the row is stored. The
            // button is then restyled from that state and a completion notice is posted. This
            // happens only when the id argument, a package name, matches the entity's package.
            GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
            // Any other id, or no bound entity, skips straight to the tag reset below.
            if(gameDownloadEntity != null && StringUtils.isEqual(gameDownloadEntity.getPackageName(), id)){
                // Setting "0" first makes buttonStyleChange take its installed branch and show the
                // open label.
                gameDownloadEntity.setApkIsInstalled("0");
                GameDownloadBean gameDownloadBean = GameDownloadHelper.toGameDownloadBean(gameDownloadEntity);
                apkErectionUtil.deleteGameInstallFiles(gameDownloadBean, true);
                GameDownloadHelper.updateGame(gameDownloadBean);

                //修改开服图标样式
                buttonStyleChange(gameDownloadEntity);
                DownloadNotifier.notifyDownloadComplete(GamePacketNotesActivity.this,new GameDownloadNotificationBean(gameDownloadEntity.getGameId(), gameDownloadEntity.getGameName()));
            }
            // The download area's tag is cleared on every id change, whether or not the id
            // matched.
            mHeadGameDownloadRl.setTag(null);

        }

        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            // Progress is applied only with a positive percent, the download area visible and a
            // matching game id; for example, 37 for the shown game sets the ring to 37 and stores
            // 37 on the entity.
            if (downFileInfo != null) {
                int progress = downFileInfo.getPercent();
                if (progress > 0) {
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE && mErectionBtn.getTag() != null) {
                        GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
                        if (StringUtils.isEqual(gameDownloadEntity.getGameId(), downFileInfo.getId())) {
                            // While the state is "3", the paused icon and the hidden number stay,
                            // but the ring value still moves.
                            if(!StringUtils.toNonNullString(gameDownloadEntity.getApkIsInstalled()).equals("3")){
                                mHeadDownloadState.setVisibility(View.GONE);
                                mHeadGameProgress.setVisibility(View.VISIBLE);
                                mHeadGameProgress.setTextVisible(true);
                            }
                            gameDownloadEntity.setDownloadProgress(progress);
                            mHeadGameProgress.setProgress(progress);
                            mErectionBtn.setTag(gameDownloadEntity);
                        }
                    }
                }

                // State 6 is the completed download: the progress area is hidden and the install
                // button comes back with the bg_erection_btn background.
                if (downFileInfo.getDownloadState() == 6) {
                    //下载完成
                    if (mHeadGameDownloadRl.getVisibility() == View.VISIBLE) {
                        mHeadGameDownloadRl.setVisibility(View.GONE);
                    }
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_erection_btn));
                } else if (downFileInfo.getDownloadState() == 8) {
                    //下载失败
                    ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_g_download_error)));
                    // On failure, the button and join count come back and the progress area is
                    // hidden after the toast.
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mGamePeopleNum.setVisibility(View.VISIBLE);
                    mHeadGameDownloadRl.setVisibility(View.GONE);
                } else if (downFileInfo.getDownloadState() == 9) {
                    // State 9 shows the button with the installing label and storage background,
                    // the same look that erectionGame sets when it starts an install.
                    mErectionBtn.setVisibility(View.VISIBLE);
                    mErectionBtn.setText(StringUtils.toNonNullString(getString(R.string.str_g_erection_ing)));
                    mErectionBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storage_btn));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in initView, so this activity stops receiving download events
        // after it is destroyed.
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //修改开服图标样式
        if(mErectionBtn.getTag() != null){
            // When the screen returns, the stored install state, if a row exists, replaces the
            // entity's, and the button is restyled from it.
            GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
            GameDownloadBean gameDownloadBean = GameDownloadHelper.loadGame(gameDownloadEntity.getGameId());
            if(gameDownloadBean != null){
                gameDownloadEntity.setApkIsInstalled(gameDownloadBean.getApkIsInstalled());
            }
            buttonStyleChange(gameDownloadEntity);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //若mHeadDownloadState 为暂停时,记录操作
        if(mErectionBtn.getTag() != null){
            GameDownloadEntity gameDownloadEntity = (GameDownloadEntity) mErectionBtn.getTag();
            // Saves the visible state: a GONE icon stores "1", otherwise "3", which
            // buttonStyleChange reads as paused next time.
            if(mHeadDownloadState != null && mHeadDownloadState.getVisibility() == View.GONE){ //已开始
                gameDownloadEntity.setApkIsInstalled("1");
            }else{ //暂停
                gameDownloadEntity.setApkIsInstalled("3");
            }
            GameDownloadHelper.updateGame(GameDownloadHelper.toGameDownloadBean(gameDownloadEntity));
        }
    }

}
