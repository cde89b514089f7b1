/*
 * Shows a list of reward tasks loaded through MangaApi.getTaskInfos and moves each task through
 * receiving it, opening or downloading its app, installing, launching, completing and claiming the
 * reward. Each content row is a WelfareHallEntity in the adapter's list. Its welfareAppStatus,
 * recomputed by DownloadStatusResolver from the URL, package, code and server status, picks what a
 * click on the row's action does. The network callbacks, the download observer and
 * onActivityResult change that shared list in place and then call notifyDataSetChanged. Task
 * completion depends on call order: a launch click sets isAppOpenClick and appOpenCode, onPause
 * stamps appClickTime, and onResume compares the elapsed time with the row's openSecond.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.WelfareHallAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetTaskInfosBean;
import com.soltetia.cartoon.bean.ReceiveTaskBean;
import com.soltetia.cartoon.bean.TaskInfoBean;
import com.soltetia.cartoon.common.dialog.PayConfirmDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DownloadStatusResolver;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.entity.WelfareHallEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.BaseParamsCallbackListener;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.util.ArrayList;

/**
 * 福利大厅
 */
public class WelfareHallActivity extends BaseActivity {
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private RecyclerView mContentRlv;
    private WelfareHallAdapter welfareHallAdapter;
    /**
     * One dialog is reused for every message. getDialog creates it on first use and resets its
     * title, confirm text and callback before each reuse.
     */
    private PayConfirmDialog mDialog;
    /**
     * Set when a row's app is launched from the list. onPause then records appClickTime, and the
     * next onResume consumes the flag.
     */
    private boolean isAppOpenClick = false;
    /**
     * Code of the task whose app was launched. onResume finds the row by this code and clears it
     * only after calling taskCompleted.
     */
    private String appOpenCode = "";
    /**
     * Milliseconds stamped in onPause after a launch click. onResume measures from this moment how
     * long the user stayed away.
     */
    long appClickTime = 0L;

    @Override
    protected int getLayoutId() {
        // Uses the recharge layout, which supplies the back icon, title, divider and list views
        // that initView looks up.
        return R.layout.activity_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        View viewLin = findViewById(R.id.v_line);
        viewLin.setVisibility(View.GONE);
        mTitleTv.setText(R.string.str_welfare_hall);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mContentRlv = findViewById(R.id.rlv_content);
        mContentRlv.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        welfareHallAdapter = new WelfareHallAdapter(this);
        // Rows report two kinds of click: the row itself opens the detail page, while its action
        // area runs the step chosen by the row's welfareAppStatus.
        welfareHallAdapter.setItemClickListener(new WelfareHallAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(WelfareHallActivity.this, WelfareDetailActivity.class);
                intent.putExtra("id", id);
                // Request code 100 is matched in onActivityResult, which copies the detail page's
                // code and statuses back onto the row with the same id.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onActionClick(int clickPosition) {
                // Guards against a position that no longer exists, for example after getTaskInfos
                // has refilled the list.
                if (!StringUtils.isIndexInRange(clickPosition, welfareHallAdapter.getList().size())) {
                    return;
                }
                WelfareHallEntity item = welfareHallAdapter.getList().get(clickPosition);
                if (item == null) {
                    return;
                }
                // Server status 5 or app status 6 shows the expired-task message and resets the
                // row. Its status becomes 0, and welfareAppStatus is recomputed as for a task with
                // status 0.
                if (item.getStatus() == 5 || item.getWelfareAppStatus() == 6) {
                    getDialog();
                    mDialog.setConfirmText("确定");
                    mDialog.setContent("任务已过期，请重新领取任务。");
                    mDialog.show();
                    welfareHallAdapter.getList().get(clickPosition).setStatus(0);
                    welfareHallAdapter.getList().get(clickPosition).setWelfareAppStatus(
                            DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), 0));
                    welfareHallAdapter.notifyDataSetChanged();
                    return;
                }
                // Status 5 only shows the quota-full message. With no return here, it continues
                // into the chain below, where no branch matches 5.
                if (item.getWelfareAppStatus() == 5) {
                    getDialog();
                    mDialog.setContent("任务名额已满，请选择其他任务");
                    mDialog.show();
                }
                // Each remaining app status picks one action. 0 receives the task, 1 opens a page,
                // the store or a download, 2 installs the downloaded APK, 3 launches the app, 4
                // claims the reward, and 7 and 8 only show a message.
                if (item.getWelfareAppStatus() == 0) {
                    receiveTask(item.getId(), clickPosition);
                } else if (item.getWelfareAppStatus() == 1) {
                    // isRedirectPage takes priority over isRedirect. When neither is 1, the APK is
                    // downloaded through DownloadHelper2 under the row id, which
                    // mhrDownloadFileWatcher later matches.
                    if (item.getIsRedirectPage() == 1) {
                        //直接打开新页面
                        AppUtils.openUrlInBrowser(WelfareHallActivity.this, StringUtils.toNonNullString(item.getDownloadUrl()));
                    } else if (item.getIsRedirect() == 1) {
                        //直接去市场下载
                        AppUtils.openUrlWithChooser(WelfareHallActivity.this, "market://details?id=" + StringUtils.toNonNullString(item.getPackageName()));
                    } else {
                        //走下载逻辑
                        DownloadHelper2 downloadUtils = DownloadHelper2.getInstance(WelfareHallActivity.this);
                        downloadUtils.startDownload(item.getId(), item.getDownloadUrl());
                    }
                } else if (item.getWelfareAppStatus() == 2) {
                    // The APK path is rebuilt from the download URL the same way here, in
                    // receiveTask's confirm callback and in onDownloadIdChanged. All three must
                    // stay in step with DownloadHelper2.buildFileName.
                    String savePath = DownloadHelper2.DOWNLOAD_DIR + DownloadHelper2.buildFileName(item.getDownloadUrl(), "apk");
                    AppUtils.installApk(WelfareHallActivity.this, savePath);
                } else if (item.getWelfareAppStatus() == 3) {
                    // Storing the code before launching lets onResume find this row when the user
                    // returns and check whether the app stayed open long enough.
                    isAppOpenClick = true;
                    appOpenCode = item.getCode();
                    AppUtils.launchApp(WelfareHallActivity.this, item.getPackageName());
                } else if (item.getWelfareAppStatus() == 4) {
                    //领取奖励
                    receiveReward(item.getCode(), clickPosition);
                } else if (item.getWelfareAppStatus() == 7) {
                    getDialog();
                    mDialog.setContent("您已安装任务应用，无法领取该任务");
                    mDialog.show();
                } else if (item.getWelfareAppStatus() == 8) {
                    showToast("任务已经完成");
                }
            }
        });
        // The list is requested before the adapter is attached. Results arrive in onCustomData,
        // which refills the adapter's list.
        getTaskInfos();
        mContentRlv.setAdapter(welfareHallAdapter);
    }

    /**
     * The progress indicator shown in onPreExecute is dismissed on each outcome: data, custom
     * exception and failure.
     */
    private void getTaskInfos() {
        MangaApi.getTaskInfos(new BaseParamsCallbackListener<GetTaskInfosBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onCustomException(String code, String desc) {
                dismissCircularProgress();
            }

            @Override
            public Object onAsyncCustomData(GetTaskInfosBean result, boolean isNetWork) {
                if (result == null) {
                    return null;
                }
                ArrayList<WelfareHallEntity> welfareBeans = new ArrayList<>();
                if (result.getTodayReward() != null) {
                    WelfareHallEntity head = new WelfareHallEntity();
                    head.setContent(result.getTodayReward());
                    head.setItemType(WelfareHallAdapter.ITEM_TYPE.TYPE_HEAD);
                    welfareBeans.add(head);
                }
                if (!StringUtils.isListEmpty(result.getTaskThemes())) {
                    for (GetTaskInfosBean.TaskThemeBean taskTheme : result.getTaskThemes()) {
                        // Themes without tasks are dropped entirely, so a title row never appears
                        // with no content under it.
                        if (StringUtils.isListEmpty(taskTheme.getTaskInfos())) {
                            continue;
                        }
                        WelfareHallEntity title = new WelfareHallEntity();
                        title.setTitle(StringUtils.toNonNullString(taskTheme.getTitle()));
                        title.setItemType(WelfareHallAdapter.ITEM_TYPE.TYPE_TITLE);
                        welfareBeans.add(title);
                        for (TaskInfoBean taskInfo : taskTheme.getTaskInfos()) {
                            // A task is left out only when all three hold: isHide is 1, its status
                            // is 0 and its package is already installed.
                            if (taskInfo.getIsHide() == 1 && taskInfo.getStatus() == 0 && AppUtils.isPackageExists(WelfareHallActivity.this, StringUtils.toNonNullString(taskInfo.getPackageName()))) {
                                continue;
                            }
                            WelfareHallEntity welfare = new WelfareHallEntity();
                            welfare.setId(StringUtils.toNonNullString(taskInfo.getId()));
                            welfare.setCode(StringUtils.toNonNullString(taskInfo.getCode()));
                            welfare.setIcon(StringUtils.toNonNullString(taskInfo.getIconUrl()));
                            welfare.setContent(StringUtils.toNonNullString(taskInfo.getName()));
                            welfare.setPackageName(StringUtils.toNonNullString(taskInfo.getPackageName()));
                            welfare.setDownloadUrl(StringUtils.toNonNullString(taskInfo.getDownloadUrl()));
                            welfare.setSubContent(StringUtils.toNonNullString(taskInfo.getReward()));
                            welfare.setOpenSecond(taskInfo.getOpenSecond());
                            welfare.setIsRedirect(taskInfo.getIsRedirect());
                            welfare.setIsRedirectPage(taskInfo.getIsRedirectPage());
                            welfare.setStatus(taskInfo.getStatus());
                            // welfareAppStatus is derived from the raw task fields. It is the
                            // value onActionClick switches on.
                            welfare.setWelfareAppStatus(DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, taskInfo.getDownloadUrl(), taskInfo.getPackageName(), taskInfo.getCode(), taskInfo.getStatus()));
                            welfare.setItemType(WelfareHallAdapter.ITEM_TYPE.TYPE_CONTENT);
                            welfareBeans.add(welfare);
                        }
                    }
                }
                return welfareBeans;
            }

            @Override
            public void onCustomData(Object data, boolean isNetWork) {
                dismissCircularProgress();
                if (data == null) {
                    return;
                }
                ArrayList<WelfareHallEntity> lst = (ArrayList<WelfareHallEntity>) data;
                // The list is cleared and refilled in place because the click handlers, the
                // observer and onActivityResult all read welfareHallAdapter.getList().
                welfareHallAdapter.getList().clear();
                welfareHallAdapter.append(lst);
                welfareHallAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
            }
        });
    }

    /**
     * Claims the task at clickPosition. The response's result decides the row's new status and
     * which dialog is shown.
     */
    private void receiveTask(String id, int clickPosition) {
        MangaApi.receiveTask(id, new BaseParamsCallbackListener<ReceiveTaskBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onSuccess(ReceiveTaskBean result) {
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                getDialog();
                // The response may arrive after the list has changed, so the row is updated only
                // if the same position still holds the requested id.
                if (!StringUtils.isIndexInRange(clickPosition, welfareHallAdapter.getList().size())) {
                    return;
                }
                WelfareHallEntity item = welfareHallAdapter.getList().get(clickPosition);
                if (!StringUtils.isEqual(item.getId(), id)) {
                    return;
                }
                // Result 0 stores the returned code and sets status 1, result 1 sets status 0, and
                // result 2 sets status 4. Any other value leaves the status unchanged, but the row
                // is still re-resolved and redrawn.
                if (result.getResult() == 0) {
                    welfareHallAdapter.getList().get(clickPosition).setCode(result.getCode());
                    item.setCode(result.getCode());
                    welfareHallAdapter.getList().get(clickPosition).setStatus(1);
                    item.setStatus(1);
                } else if (result.getResult() == 1) {
                    welfareHallAdapter.getList().get(clickPosition).setStatus(0);
                    item.setStatus(0);
                } else if (result.getResult() == 2) {
                    welfareHallAdapter.getList().get(clickPosition).setStatus(4);
                    item.setStatus(4);
                }
                // welfareAppStatus is re-resolved from the new status, and the confirm callback
                // below reads this recomputed value.
                welfareHallAdapter.getList().get(clickPosition).setWelfareAppStatus(
                        DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), item.getStatus()));
                welfareHallAdapter.notifyDataSetChanged();
                if (result.getResult() == 0) {
                    mDialog.setTitleText("任务领取成功");
                    // The string resource is formatted with the valid time plus a suffix. Newlines
                    // become <br/> because Html.fromHtml treats them as plain whitespace.
                    mDialog.setContent(Html.fromHtml(getString(R.string.str_w_receive, DateUtils2.formatValidSecond(result.getValidSecond()) + "内").replace("\n", "<br/>")));
                    mDialog.setCallback(new PayConfirmDialog.PayConfirmCallback() {
                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void onConfirm() {
                            // Confirming repeats the open-or-download choice from onActionClick.
                            // On the download route it checks the row's current app status: 1
                            // starts the download, 2 installs the existing APK, and anything else
                            // does nothing.
                            if (item.getIsRedirectPage() == 1) {
                                //直接打开新页面
                                AppUtils.openUrlInBrowser(WelfareHallActivity.this, StringUtils.toNonNullString(item.getDownloadUrl()));
                            } else if (item.getIsRedirect() == 1) {
                                //直接去市场下载
                                AppUtils.openUrlWithChooser(WelfareHallActivity.this, "market://details?id=" + StringUtils.toNonNullString(item.getPackageName()));
                            } else {
                                //走下载逻辑
                                if (welfareHallAdapter.getList().get(clickPosition).getWelfareAppStatus() == 1) {
                                    DownloadHelper2 downloadUtils = DownloadHelper2.getInstance(WelfareHallActivity.this);
                                    downloadUtils.startDownload(item.getId(), item.getDownloadUrl());
                                } else if (welfareHallAdapter.getList().get(clickPosition).getWelfareAppStatus() == 2) {
                                    String savePath = DownloadHelper2.DOWNLOAD_DIR + DownloadHelper2.buildFileName(item.getDownloadUrl(), "apk");
                                    AppUtils.installApk(WelfareHallActivity.this, savePath);
                                }
                            }
                        }
                    });
                    // Skips showing the dialog when the activity is already finishing, since the
                    // response can arrive after the user has left.
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                } else if (result.getResult() == 1) {
                    mDialog.setContent("任务已过期，请重新领取任务。");
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                } else if (result.getResult() == 2) {
                    mDialog.setContent("任务名额已满，请选择其他任务");
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                }
            }

            @Override
            public void onCustomException(String code, String desc) {
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
            }
        });
    }

    /**
     * Must run before each use of mDialog, because the field stays null until the first call.
     * Resetting the title, confirm text and callback keeps settings from an earlier message, such
     * as receiveTask's confirm action, out of the next one.
     */
    private void getDialog() {
        if (mDialog == null) {
            mDialog = new PayConfirmDialog(WelfareHallActivity.this);
        }
        mDialog.setTitleText("");
        mDialog.setConfirmText("确定");
        mDialog.setCallback(null);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_left) {
                    finish();
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the detail page (request 100) that carry RESULT_OK and data are
        // applied. A missing status extra defaults to 0.
        if (requestCode == 100 && RESULT_OK == resultCode && data != null) {
            String id = data.getStringExtra("id");
            if (StringUtils.isBlank(id)) {
                return;
            }
            String code = data.getStringExtra("code");
            int status = data.getIntExtra("status", 0);
            int welfareAppStatus = data.getIntExtra("welfareAppStatus", 0);
            // Only the first row with a matching id is updated, and then the method returns.
            for (int i = 0; i < welfareHallAdapter.getList().size(); i++) {
                WelfareHallEntity entity = welfareHallAdapter.getList().get(i);
                if (StringUtils.isEqual(entity.getId(), id)) {
                    welfareHallAdapter.getList().get(i).setCode(code);
                    welfareHallAdapter.getList().get(i).setStatus(status);
                    welfareHallAdapter.getList().get(i).setWelfareAppStatus(welfareAppStatus);
                    welfareHallAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer that onResume added, so DownloadHelper2 no longer holds this
        // activity's watcher.
        DownloadHelper2 downloadUtils = DownloadHelper2.getInstance(this);
        downloadUtils.removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DownloadHelper2 downloadUtils = DownloadHelper2.getInstance(this);
        // Registers mhrDownloadFileWatcher so that download and install events update the rows.
        downloadUtils.addObserver(mhrDownloadFileWatcher);
        // The flag is cleared on the first resume after a launch whether or not the time check
        // passes. appOpenCode is cleared only when taskCompleted is called.
        if (isAppOpenClick) {
            isAppOpenClick = false;
            if (StringUtils.isBlank(appOpenCode)) {
                return;
            }
            // Scans for the row whose code matches the launched task to read its openSecond, the
            // minimum time away in seconds.
            int openSecond = 0;
            WelfareHallEntity entity = null;
            for (int i = 0; i < welfareHallAdapter.getList().size(); i++) {
                entity = welfareHallAdapter.getList().get(i);
                if (StringUtils.isEqual(entity.getCode(), appOpenCode)) {
                    openSecond = entity.getOpenSecond();
                    break;
                }
            }
            // The time since onPause is compared in milliseconds. With openSecond 30, the user
            // must have been away at least 30000 ms; otherwise nothing is reported.
            if (entity != null && (System.currentTimeMillis() - appClickTime) >= openSecond * 1000) {
                taskCompleted(appOpenCode, entity);
                appOpenCode = "";
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isAppOpenClick) {
            // The time is stamped only after a launch click, so appClickTime marks when this
            // screen gave way to the launched app.
            appClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Only a successful completion marks the row; errors are ignored and nothing is shown.
     */
    private void taskCompleted(final String code, final WelfareHallEntity entity) {
        MangaApi.completeTask(code, new BaseParamsCallbackListener<Object>() {

            @Override
            public void onSuccess(Object result) {
                // The code is recorded in UserSettings before the row's status is re-resolved.
                // receiveReward clears the same key once the reward is claimed.
                UserSettings.saveReceiveReward(code, 1);
                entity.setWelfareAppStatus(
                        DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, entity.getDownloadUrl(), entity.getPackageName(), entity.getCode(), entity.getStatus()));
                welfareHallAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCustomException(String code, String desc) {

            }

            @Override
            public void onFailure(HttpException result) {

            }
        });
    }

    /**
     * Claims the reward for a finished task. The server message is toasted for any non-null
     * response, but only result 0 changes the row.
     */
    private void receiveReward(String code, int clickPosition) {
        MangaApi.receiveReward(code, new BaseParamsCallbackListener<ReceiveTaskBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onSuccess(ReceiveTaskBean bean) {
                dismissCircularProgress();
                if (bean == null) {
                    return;
                }
                showToast(StringUtils.toNonNullString(bean.getMessage()));
                if (bean.getResult() == 0) {
                    if (!StringUtils.isIndexInRange(clickPosition, welfareHallAdapter.getList().size())) {
                        return;
                    }
                    WelfareHallEntity entity = welfareHallAdapter.getList().get(clickPosition);
                    if (entity == null) {
                        return;
                    }
                    // On result 0 the row moves to status 3, and its app status is resolved for 3.
                    welfareHallAdapter.getList().get(clickPosition).setStatus(3);
                    welfareHallAdapter.getList().get(clickPosition).setWelfareAppStatus(
                            DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, entity.getDownloadUrl(), entity.getPackageName(), entity.getCode(), 3));
                    welfareHallAdapter.notifyDataSetChanged();
                    // Removes the mark that taskCompleted saved for this code.
                    UserSettings.clearReceiveReward(code);
                }
            }

            @Override
            public void onCustomException(String code, String desc) {
                showToast("领取失败");
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                showToast("领取失败");
                dismissCircularProgress();
            }
        });
    }

    /**
     * Maps download progress and install notices from DownloadHelper2 onto rows. It is registered
     * in onResume and removed in onDestroy.
     */
    DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            if (downFileInfo == null) {
                return;
            }
            for (int i = 0; i < welfareHallAdapter.getList().size(); i++) {
                WelfareHallEntity item = welfareHallAdapter.getList().get(i);
                // Progress events are matched on the row id, which is the id passed to
                // startDownload.
                if (StringUtils.isEqual(item.getId(), downFileInfo.getId())) {
                    // States 4, 6 and 9 re-resolve the row's app status. State 4 also shows a
                    // percentage: percent 42 gives the text 下载42%. Other states only cause a
                    // redraw.
                    if (downFileInfo.getDownloadState() == 4) {
                        welfareHallAdapter.getList().get(i).setWelfareAppStatus(
                                DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), item.getStatus()));
                        welfareHallAdapter.getList().get(i).setRightContent("下载" + downFileInfo.getPercent() + "%");
                    } else if (downFileInfo.getDownloadState() == 6) {
                        welfareHallAdapter.getList().get(i).setWelfareAppStatus(
                                DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), item.getStatus()));
                    } else if (downFileInfo.getDownloadState() == 9) {
                        welfareHallAdapter.getList().get(i).setWelfareAppStatus(
                                DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), item.getStatus()));
                    }
                    welfareHallAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onDownloadIdChanged(String id) {
            if (StringUtils.isBlank(id)) {
                return;
            }
            for (int i = 0; i < welfareHallAdapter.getList().size(); i++) {
                WelfareHallEntity item = welfareHallAdapter.getList().get(i);
                // The event's id is compared with the package name, not the row id. A row at
                // status 1 goes straight to app status 3, the launch step in onActionClick; other
                // rows are re-resolved.
                if (StringUtils.isEqual(item.getPackageName(), id)) {
                    if (item.getStatus() == 1) {
                        welfareHallAdapter.getList().get(i).setWelfareAppStatus(3);
                    } else {
                        welfareHallAdapter.getList().get(i).setWelfareAppStatus(DownloadStatusResolver.resolveDownloadStatus(WelfareHallActivity.this, item.getDownloadUrl(), item.getPackageName(), item.getCode(), item.getStatus()));
                    }
                    // The APK at the path also built in onActionClick is deleted, a toast reports
                    // it, and then the list redraws.
                    String savePath = DownloadHelper2.DOWNLOAD_DIR + DownloadHelper2.buildFileName(item.getDownloadUrl(), "apk");
                    File file = new File(savePath);
                    file.delete();
                    showToast(R.string.str_g_installations_del);
                    welfareHallAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };
}
