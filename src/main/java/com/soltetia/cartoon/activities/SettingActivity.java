/*
 * Builds the settings screen as one ListView with a version footer, and sends each row tap to
 * another screen, a confirmation dialog or a background job, chosen by the row's string-resource
 * id. settingData() builds the rows; personal-info and logout rows are added only for a logged-in
 * user. Background jobs (cache size, cache wipe) change row entities in mAdapter in place and then
 * call notifyDataSetChanged on the main thread. The version check runs when the user taps its row,
 * or on open when the intent carries pushUpdate=1. The download-directory row is refreshed from
 * the StorageActivity result in onActivityResult.
 */
package com.soltetia.cartoon.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SelfAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUpgradeInfoBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ClickThrottle;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.SearchHistory;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Used as the result code passed to setResult after a successful logout, not as a request code
     * in this class.
     */
    public static final int REQUEST_CODE_SETTING_EXIT = 1;
    /**
     * Serves as both the request code sent to StorageActivity and the result code onActivityResult
     * expects back; both must match for the row to update.
     */
    public static final int REQUEST_CODE_DOWNLOAD_DIRECTORY = 2;
    /**
     * Holds the row entities; the cache-size and download-directory updates change these objects
     * in place rather than replacing the list.
     */
    private SelfAdapter mAdapter;
    private ListView mListView;
    private ImageView mLeftIv;
    
    /**
     * Sets up the title, the rows and the version footer, then starts a version check if the
     * launching intent asks for one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mListView = findViewById(R.id.lv_setting);
        mLeftIv = findViewById(R.id.iv_left);
        TextView mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(R.string.str_setting_title);
        mAdapter = new SelfAdapter();
        // mAdapter is assigned on the line above because settingData() starts the async cache-size
        // read, and that read's callback calls notifyDataSetChanged on mAdapter.
        mAdapter.replaceAll(settingData());

        //版本
        LayoutInflater inflater = LayoutInflater.from(this);
        View verView = inflater.inflate(R.layout.view_setting_ver, null);
        TextView verTv = verView.findViewById(R.id.tv_ver);
        ImageView logoIv = verView.findViewById(R.id.iv_icon_logo);
        NightModeUtils.applyNightAlpha(this, logoIv);
        // The footer is added before setAdapter; ListView on platforms before API 19 throws if
        // addFooterView is called after an adapter is set.
        mListView.addFooterView(verView);

        mListView.setAdapter(mAdapter);
        // The footer shows the version label text joined directly to APP_VERSION.
        verTv.setText(getString(R.string.str_version) + ManhuarenApplication.APP_VERSION);
        // Any pushUpdate value other than 1, including a missing extra (default 0), skips the
        // automatic check.
        if(getIntent().getIntExtra("pushUpdate", 0) == 1){
            getUpgradeInfo();
        }
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());

        // Rows are told apart by getContentId(), the string resource each row shows, so the order
        // of rows in settingData() can change without breaking this dispatch.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // With no header views, the footer's position equals mAdapter.getCount(), so a tap on
            // the version footer returns here.
            if(mAdapter == null || position >= mAdapter.getCount()){
                return;
            }

            SelfListEntity selfEntity = mAdapter.getItem(position);
            if(selfEntity == null){
                return;
            }

            int contentId = selfEntity.getContentId();
            if(R.string.str_setting_personal == contentId){//个人信息
                Intent intent = new Intent(this, PersonalActivity.class);
                startActivity(intent);
                AnalyticsEvents.trackSetPersonInfo(this);
            } else if(R.string.str_setting_feedback == contentId) {//意见反馈
                Intent intent;
                // A positive isReady extra opens the feedback web page at the intent's uri extra,
                // with null turned into a non-null string; 0 or a missing extra opens the native
                // FeedbackActivity.
                int isReady = getIntent().getIntExtra("isReady", 0);
                if(isReady > 0){
                    intent = new Intent(this, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.FEED_BACK);
                    intent.putExtra("webAdUrl", StringUtils.toNonNullString(getIntent().getStringExtra("uri")));
                } else {
                    intent = new Intent(this, FeedbackActivity.class);
                }
                startActivity(intent);
                AnalyticsEvents.trackSelfFeedback(this);
            } else if(R.string.str_setting_exit == contentId) {//退出登录
                SimpleDialog mDialog = new SimpleDialog(SettingActivity.this);
                mDialog.setContentText(getString(R.string.str_exit_whether));
                // Cancel only closes the dialog; no session state changes.
                mDialog.setLeftButtonText(getString(R.string.str_exit_no), v -> {
                    mDialog.dismiss();
                    AnalyticsEvents.trackSetLogoutCancel(SettingActivity.this);
                });

                // The dialog closes right after the request is sent, so a failed logout shows only
                // the error toast from postUserLogout.
                mDialog.setRightButtonText(getString(R.string.str_exit_yes), v -> {
                    // The logout request sends the anonymous user id, not the login id checked in
                    // settingData().
                    postUserLogout(UserSession.getAnonyUserId());
                    mDialog.dismiss();
                    AnalyticsEvents.trackSetLogoutConfirm(SettingActivity.this);
                });
                mDialog.show();
                AnalyticsEvents.trackSetLogout(this);
            }else if(R.string.str_setting_read == contentId) {//阅读设定
                Intent intent = new Intent(SettingActivity.this, SettingReadActivity.class);
                startActivity(intent);
                AnalyticsEvents.trackSelfReadSet(this);
            }else if(R.string.str_setting_wipe_cache == contentId) {//清除缓存
                // The loading dialog is dismissed in onCompleted or onError below.
                showLoadingDialog(StringUtils.toNonNullString(getString(R.string.str_clean_cache_ing)));
                // The loading dialog stays up until onCompleted or onError. File and cache
                // clearing runs on the io scheduler. Search history is cleared on the main thread
                // right after subscribing, without waiting for this job to finish.
                Observable.<String>create(subscriber -> {
                    //清除AppConfig.cacheRootPath缓存
                    FileUtils.clearDirectory(AppConfig.cacheRootPath);
                    //清除AppConfig.extraCachePath缓存
                    FileUtils.clearDirectory(AppConfig.extraCachePath);
                    //清除AppConfig.cacheFilePath缓存
                    FileUtils.clearFile(AppConfig.cacheFilePath);
                    //清除Fresco缓存
                    Fresco.getImagePipeline().clearDiskCaches();
                    // The app's own image loader memory cache is cleared along with Fresco's disk
                    // caches.
                    ManhuarenApplication.getInstance().imageLoader.clearMemoryCache();
                    //清除缓存根目录下的子目录
                    File[] files = new File(AppConfig.cacheRootPath).listFiles();
                    // listFiles() returns null when the path is missing or is not a directory; an
                    // empty array is used instead so the loop does nothing.
                    for(File file : files == null ? new File[0] : files){
                        if(file.isDirectory()){
                            FileUtils.clearDirectory(file.getAbsolutePath());
                        }
                    }

                    //清除缓存后，重新计算缓存
                    String cacheSize = FileUtils.getTotalCacheSize(new String[]{
                            AppConfig.cacheRootPath + File.separator + "manga_cache",
                            AppConfig.cacheRootPath + File.separator + "manga_read_cache"});

                    // The size is recomputed only over the manga_cache and manga_read_cache
                    // subfolders, the same two that getCacheSize reads. The entity is changed on
                    // the io thread, but the list is redrawn only in onCompleted on the main
                    // thread.
                    List<SelfListEntity> list = mAdapter.getItems2();
                    for(SelfListEntity entity : list){
                        if(entity.getContentId() == R.string.str_setting_wipe_cache){
                            entity.setContentRight(StringUtils.defaultIfEmpty(cacheSize, "0.00 MB"));
                            break;
                        }
                    }
                    // No value is emitted, so onNext is never called and the work finishes in
                    // onCompleted.
                    subscriber.onCompleted();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onCompleted() {
                        // Redraws the row with the size text set on the io thread, then closes the
                        // loader and confirms.
                        mAdapter.notifyDataSetChanged();
                        dismissLoadingDialog();
                        SettingActivity.this.showToast(R.string.str_wipe_cache_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader closes, with no toast and no list refresh, so the
                        // row keeps its old size text.
                        dismissLoadingDialog();
                    }
                });

                //清除搜索历史
                SearchHistory.clearSearchHistory();

                //统计
                AnalyticsEvents.trackSelfClearCache(this);
            } else if(R.string.str_setting_about == contentId) {//关于APP
                Intent intent = new Intent(this, MHRWebActivity.class);
                intent.putExtra("webType", MHRWebActivity.ABOUT_US);
                startActivity(intent);
                AnalyticsEvents.trackSelfAboutApp(this);
            }else if(R.string.str_setting_download_directory == contentId) { //下载目录
                // Taps within 1500 ms of the previous throttled call are ignored, so
                // StorageActivity cannot be opened twice.
                if(ClickThrottle.isRecentCall(1500)){
                    return;
                }
                // On Android R and later the directory is only shown in a dialog and cannot be
                // changed from here.
                if(CommonUtils.isAndroidR()){
                    CommonUtils.showSimpleDialog(this, "下载目录", "当前存储目录为" + AppConfig.downloadDirectory);
                }else {
                    Intent intent = new Intent(this, StorageActivity.class);
                    intent.putExtra("storageType", "storageTypeDownloadDirectory");
                    // The result comes back through onActivityResult with
                    // REQUEST_CODE_DOWNLOAD_DIRECTORY.
                    startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_DIRECTORY);
                    AnalyticsEvents.trackSelfDownloadPath(this);
                }
            }else if(R.string.str_setting_find_manga == contentId) {//查找本地漫画
                Intent intent = new Intent(this, StorageActivity.class);
                intent.putExtra("storageType", "storageTypeFindManga");
                startActivity(intent);
                AnalyticsEvents.trackSelfAddLocalManga(this);
            }else if(R.string.str_setting_privacy == contentId){ //隐私设置
                Intent intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                AnalyticsEvents.trackSelfPrivacySet(this);
            }else if(R.string.str_setting_updates == contentId){//检查更新
                getUpgradeInfo();
                AnalyticsEvents.trackSelfCheckUpdate(this);
            }
        });
    }

    private View.OnClickListener onClick() {
        return v -> {
            if(v.getId() == R.id.iv_left){
                finish();
                AnalyticsEvents.trackSetBackButton(this);
            }
        };
    }

    /**
     * 设置界面的列表
     */
    private ArrayList<SelfListEntity> settingData() {
        // A login id of -1 means no user is logged in; only then are the personal-info and logout
        // rows left out.
        boolean isLogin = UserSession.getLoginUserId() != -1;
        ArrayList<SelfListEntity> dataSource = new ArrayList<>();
        
        // Rows appear in the order added: reading, privacy, find local manga, download directory,
        // clear cache, about, check update. Logged-in users get personal info at index 0 and
        // logout at the end, 9 rows in all.
        SelfListEntity selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(0);
        selfListEntity.setIconId((R.drawable.icon_s_read_set));
        selfListEntity.setContentId(R.string.str_setting_read);
        dataSource.add(selfListEntity);

        selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(1);
        selfListEntity.setIconId((R.drawable.icon_s_privacy));
        selfListEntity.setContentId(R.string.str_setting_privacy);
        dataSource.add(selfListEntity);
        
        selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(1);
        selfListEntity.setIconId((R.drawable.icon_add_download));
        selfListEntity.setContentId(R.string.str_setting_find_manga);
        dataSource.add(selfListEntity);

        selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(1);
        selfListEntity.setIconId((R.drawable.icon_download_dir));
        // The subtitle starts as the current download directory and is replaced in
        // onActivityResult after the user picks a new one.
        selfListEntity.setSubContent(AppConfig.downloadDirectory);
        selfListEntity.setContentId(R.string.str_setting_download_directory);
        dataSource.add(selfListEntity);

        selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(2);
        selfListEntity.setIconId((R.drawable.icon_s_clear));
        selfListEntity.setContentId(R.string.str_setting_wipe_cache);
        // Starts an async size read; the row shows no size text until that read delivers a value.
        getCacheSize(selfListEntity);
        dataSource.add(selfListEntity);

        selfListEntity = new SelfListEntity();
        selfListEntity.setLineType(0);
        selfListEntity.setIconId((R.drawable.icon_s_about));
        selfListEntity.setContentId(R.string.str_setting_about);
        dataSource.add(selfListEntity);

        //检查更新
        selfListEntity= new SelfListEntity();
        selfListEntity.setLineType(2);
        selfListEntity.setIconId(R.drawable.icon_check_update);
        selfListEntity.setContentId(R.string.str_setting_updates);
        dataSource.add(selfListEntity);

        if(isLogin){//登录后显示
            //退出登录
            selfListEntity = new SelfListEntity();
            selfListEntity.setLineType(3);
            selfListEntity.setIconId(0);
            selfListEntity.setContentId(R.string.str_setting_exit);
            dataSource.add(selfListEntity);

            //个人信息
            selfListEntity = new SelfListEntity();
            selfListEntity.setLineType(3);
            selfListEntity.setIconId((R.drawable.icon_s_personal));
            selfListEntity.setContentId(R.string.str_setting_personal);
            // Inserted at index 0 rather than appended, so personal info becomes the first row
            // once logged in.
            dataSource.add(0, selfListEntity);
        }
        return dataSource;
    }

    /**
     * 用户退出登录
     * @param userId 匿名用户ID
     */
    private void postUserLogout(int userId) {
        // Only a non-null success response logs the user out locally; a failure or custom error
        // shows a toast and leaves the session in place.
        MangaApi.logout(userId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> response) {
                // A null response does nothing: the session stays and the screen stays open.
                if (response == null) {
                    return;
                }

                // 退出当前用户
                UserSession.clearSession();
                // The launching intent is returned with result code 1 so the caller can see that
                // logout happened.
                SettingActivity.this.setResult(REQUEST_CODE_SETTING_EXIT, getIntent());
                // Sets a static flag on HomeModularFragment to 'true' after logout.
                HomeModularFragment.IS_VIP_REFRESH = true;

                SettingActivity.this.finish();
            }

            @Override
            public void onFailure(HttpException result) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(SettingActivity.this.getString(R.string.str_exit_error)), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(SettingActivity.this.getString(R.string.str_exit_error)), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * 获取缓存大小
     * @param entity 更新用
     */
    private void getCacheSize(SelfListEntity entity) {
        // Emits one size string from the io thread and sets it as the row's right-hand text on the
        // main thread, with "0.00 MB" used when the string is empty. Errors are ignored, so the
        // row keeps no size text.
        Observable.<String>create(subscriber ->
                subscriber.onNext(FileUtils.getTotalCacheSize(new String[]{AppConfig.cacheRootPath + File.separator + "manga_cache",AppConfig.cacheRootPath + File.separator +  "manga_read_cache"}))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String totalCacheSize) {
                entity.setContentRight(StringUtils.defaultIfEmpty(totalCacheSize, "0.00 MB"));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle bundle) {

    }

    /**
     * 获取最新版本号接口
     */
    private void getUpgradeInfo() {
        // The progress indicator shows in onPreExecute and is dismissed in every result callback.
        MangaApi.getUpgradeInfo(3,new MHRCallbackListener<GetUpgradeInfoBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            @SuppressLint("RtlHardcoded")
            public void onSuccess(final GetUpgradeInfoBean response) {
                dismissCircularProgress();
                if (response == null) {
                    return;
                }
                final String routeParams = response.getRouteParams();
                final String routeUrl = response.getRouteUrl();
                // If there is no download URL and the route is incomplete, nothing can be
                // installed, so only the message title is shown. Example: downloadUrl "",
                // routeParams "x", routeUrl "" takes this branch. A non-blank downloadUrl always
                // takes the download dialog.
                if(StringUtils.isBlank(response.getDownloadUrl())
                        && (StringUtils.isBlank(routeParams) || StringUtils.isBlank(routeUrl))){
                    final SimpleDialog dialog = new SimpleDialog(SettingActivity.this);
                    dialog.setContentText(response.getMessageTitle());
                    dialog.setConfirmButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Does not show the dialog if the activity is finishing.
                    if(!dialog.isShowing() && !SettingActivity.this.isFinishing()){
                        dialog.show();
                    }
                }else {
                    final SimpleDialog dialog = new SimpleDialog(SettingActivity.this);
                    // An upgradeType of 1 makes the dialog forced; any other value lets the user
                    // dismiss it.
                    dialog.setForceUpgrade(response.getUpgradeType() == 1);
                    dialog.setTitleText(response.getMessageTitle());
                    dialog.setContentText(response.getMessageContent());
                    dialog.setContentGravity(Gravity.LEFT);
                    dialog.setDialogType(BaseDialog.DialogType.DOWNLOAD);
                    dialog.setDownloadUrl(response.getDownloadUrl());
                    dialog.setCancelButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A forced dialog cannot be cancelled; the tap only shows a toast.
                            if(dialog.isForceUpgrade()){
                                showToast(R.string.str_upgrade_force);
                            }else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setConfirmButton(new View.OnClickListener() {
                        // Belongs to this listener instance, so each dialog starts one download or
                        // route; later taps only show the repeat toast.
                        boolean isDownload = false;
                        @Override
                        public void onClick(View v) {
                            if(isDownload){
                                showToast(R.string.str_download_repeat);
                                return;
                            }
                            isDownload = true;

                            // When both route fields are present the route wins over the download
                            // URL; otherwise the dialog downloads from the URL it was given.
                            if(!StringUtils.isBlank(routeParams) && !StringUtils.isBlank(routeUrl)){
                                Router.route(SettingActivity.this, routeUrl, routeParams);
                            }else {
                                dialog.startDownload();
                            }
                            // A forced dialog stays open after confirm, so the user cannot get
                            // back to the app.
                            if(!dialog.isForceUpgrade()){
                                dialog.dismiss();
                            }
                        }
                    });
                    if(!SettingActivity.this.isFinishing()){
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                // A null exception just closes the progress indicator, with no message.
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs the request code and the result code both to equal 2 and non-null data; any other
        // result leaves the row unchanged.
        if (REQUEST_CODE_DOWNLOAD_DIRECTORY == requestCode && resultCode == REQUEST_CODE_DOWNLOAD_DIRECTORY && data != null){
            String downloadDirectory = data.getStringExtra("resultDownloadDirectory");

            List<SelfListEntity> list = mAdapter.getItems2();
            for(SelfListEntity entity : list){
                if(entity.getContentId() == R.string.str_setting_download_directory){
                    // A blank or missing result falls back to AppConfig.downloadDirectory, which
                    // may already hold the new value.
                    entity.setSubContent(StringUtils.isBlank(downloadDirectory)? AppConfig.downloadDirectory : downloadDirectory);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
