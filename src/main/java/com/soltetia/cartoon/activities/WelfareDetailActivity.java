/*
 * Shows the details of one welfare task, fetched by the id in the launching intent, and walks the
 * user through its stages: claim the task, get the app, install it, open it, then claim the
 * reward. The detail request stores the result in taskDetailBean, starts the validity countdown,
 * fills the views and builds the banner dots. setTaskStatus turns the bean's fields into a welfare
 * app status code, which sets the button label, the step highlight and what a click does. A
 * download observer, added in onResume and removed in onDestroy, redraws on download progress or
 * package changes. onPause and onResume time how long the user stays in the launched app before
 * completion is reported, and setResultActivity keeps the result intent current for the caller.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetApplicationTaskDetailBean;
import com.soltetia.cartoon.bean.ReceiveTaskBean;
import com.soltetia.cartoon.common.dialog.PayConfirmDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DownloadStatusResolver;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.BaseParamsCallbackListener;
import com.soltetia.cartoon.module.save.UserSettings;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * Screen state is held in taskDetailBean; setTaskStatus, setResultActivity and runMain read it
 * without a null check, so they may only run after the detail request has succeeded.
 */
public class WelfareDetailActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv, mRightTv;
    private LinearLayout mPointLl;
    /**
     * Small connector views, four per step, between the step circles; setTaskProgress switches
     * them to the selected background as stages are reached.
     */
    private View v_task1_1, v_task1_2, v_task1_3, v_task1_4, v_task2_1, v_task2_2, v_task2_3, v_task2_4, v_task3_1,
            v_task3_2, v_task3_3, v_task3_4;
    private ImageView mIconIv;
    private TextView mNameTv, mInfoTv, mWelfareContentTv, mWelfareInfoTv, mTask1Tv, mTask2Tv, mTask3Tv, mTask4Tv,
            mDownloadTv, mAppInfoTv, mValidTimeTv;
    private ViewPager mContentVp;
    private ImagePagerAdapter2 pagerAdapter;
    private String id;
    /**
     * Step count last drawn by setTaskProgress; starting at -1 ensures the first call always
     * draws.
     */
    private int taskStatus = -1;
    /**
     * Remaining validity in seconds; the countdown thread lowers it by one after each one-second
     * sleep.
     */
    private long validTime;
    /**
     * Set in onDestroy so that the countdown loop stops.
     */
    private boolean isDestroy = false;
    private PayConfirmDialog mDialog;
    /**
     * Set when the user launches the task app; onResume reads and clears it to decide whether to
     * report completion.
     */
    private boolean isAppOpenClick = false;
    private GetApplicationTaskDetailBean taskDetailBean;
    /**
     * Backing list for the pager adapter; fillView clears and refills it in place, so the adapter
     * keeps reading the same list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    // mhr 下载文件监听
    DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {
        @Override
        public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
            // Ignores events that arrive before the detail has loaded and events for other
            // downloads, matched by task id.
            if (downFileInfo == null || taskDetailBean == null) {
                return;
            }
            if (!StringUtils.isEqual(downFileInfo.getId(), taskDetailBean.getId())) {

                return;
            }
            // State 4 shows the percentage on the button and keeps the first step lit; states 6
            // and 9 re-resolve the whole status instead of setting it here.
            if (downFileInfo.getDownloadState() == 4) {
                mDownloadTv.setText("下载" + downFileInfo.getPercent() + "%");
                setTaskProgress(1);
            } else if (downFileInfo.getDownloadState() == 6) {
                setTaskStatus();
            } else if (downFileInfo.getDownloadState() == 9) {
                setTaskStatus();
            }

        }

        @Override
        public void onDownloadIdChanged(String packageName) {
            // This callback is keyed by package name, not task id, so it is matched against the
            // bean's package name.
            if (StringUtils.isBlank(packageName)) {

                return;
            }
            if (taskDetailBean == null || !StringUtils.isEqual(packageName, taskDetailBean.getPackageName())) {

                return;
            }

            // Status 1 is what receiveTask sets after a successful claim; in that case the button
            // jumps straight to the open-app stage (code 3) without going through the resolver.
            if (taskDetailBean.getStatus() == 1) {
                taskDetailBean.setWelfareAppStatus(3);
                setTaskProgress(3);
                mDownloadTv.setText("打开应用");
            } else {
                setTaskStatus();
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_detail;
    }

    /**
     * Nothing to restore here; all setup happens in initView.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.str_customer_service);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(R.string.str_welfare_hall);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mPointLl = (LinearLayout) findViewById(R.id.ll_point);

        v_task1_1 = findViewById(R.id.v_task1_1);
        v_task1_2 = findViewById(R.id.v_task1_2);
        v_task1_3 = findViewById(R.id.v_task1_3);
        v_task1_4 = findViewById(R.id.v_task1_4);
        v_task2_1 = findViewById(R.id.v_task2_1);
        v_task2_2 = findViewById(R.id.v_task2_2);
        v_task2_3 = findViewById(R.id.v_task2_3);
        v_task2_4 = findViewById(R.id.v_task2_4);
        v_task3_1 = findViewById(R.id.v_task3_1);
        v_task3_2 = findViewById(R.id.v_task3_2);
        v_task3_3 = findViewById(R.id.v_task3_3);
        v_task3_4 = findViewById(R.id.v_task3_4);
        mIconIv = (ImageView) findViewById(R.id.iv_icon);
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mInfoTv = (TextView) findViewById(R.id.tv_info);
        mWelfareContentTv = (TextView) findViewById(R.id.tv_welfare_content);
        mWelfareInfoTv = (TextView) findViewById(R.id.tv_welfare_info);
        mTask1Tv = (TextView) findViewById(R.id.tv_task1);
        mTask2Tv = (TextView) findViewById(R.id.tv_task2);
        mTask3Tv = (TextView) findViewById(R.id.tv_task3);
        mTask4Tv = (TextView) findViewById(R.id.tv_task4);
        mDownloadTv = (TextView) findViewById(R.id.tv_download);
        mAppInfoTv = (TextView) findViewById(R.id.tv_app_info);
        mValidTimeTv = findViewById(R.id.tv_validTime);
        mContentVp = (ViewPager) findViewById(R.id.vp_content);

        // Keeps the banner at a 375:164 ratio of the screen width; for example a width of 1080
        // gives 1080 * 164 / 375 = 472 after integer division.
        int width = ManhuarenApplication.getWidth();
        int height = width * 164 / 375;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContentVp.getLayoutParams();
        params.width = width;
        params.height = height;
        mContentVp.setLayoutParams(params);

        // The adapter reads imageUrls live, so it is empty until the detail arrives and fillView
        // refills the list.
        pagerAdapter = new ImagePagerAdapter2();
        mContentVp.setAdapter(pagerAdapter);

        // The same id is sent to both the detail request and the claim request.
        id = getIntent().getStringExtra("id");
        getApplicationTaskDetail();
    }

    /**
     * Copies the loaded detail into the views and ends with setTaskStatus, so the button and the
     * steps match the bean. A blank description or introduce leaves that view's existing text
     * unchanged.
     */
    private void fillView() {
        if (taskDetailBean == null) {
            return;
        }

        imageUrls.clear();
        // A null or empty picture list leaves the pager with no pages.
        if (!StringUtils.isListEmpty(taskDetailBean.getBigPics())) {
            imageUrls.addAll(taskDetailBean.getBigPics());
        }
        // Needed because the list was changed in place; without it the pager would keep its old
        // page count.
        pagerAdapter.notifyDataSetChanged();

        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(taskDetailBean.getIconUrl()), mIconIv, DisplayOptions
                .getFadeOptions());
        mNameTv.setText(StringUtils.toNonNullString(taskDetailBean.getName()));
        mInfoTv.setText(StringUtils.toNonNullString(taskDetailBean.getTitle()));
        mWelfareContentTv.setText(StringUtils.toNonNullString(taskDetailBean.getReward()));
        if (!StringUtils.isBlank(taskDetailBean.getDescription())) {
            mWelfareInfoTv.setText(Html.fromHtml(taskDetailBean.getDescription()));
        }
        if (!StringUtils.isBlank(taskDetailBean.getIntroduce())) {
            mAppInfoTv.setText(Html.fromHtml(taskDetailBean.getIntroduce()));
        }
        setTaskStatus();
    }

    /**
     * Builds one dot per banner image, each 8-unit square with 4-unit side margins. On an empty
     * list it returns early and leaves any earlier dots as they were.
     */
    private void displayAdsPoints() {
        if (StringUtils.isListEmpty(imageUrls)) {
            return;
        }
        mPointLl.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            int width = (int) getResources().getDimension(R.dimen.space_8);
            int margin = (int) getResources().getDimension(R.dimen.space_4);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width, width);
            layoutParams.setMargins(margin, 0, margin, 0);
            View pointView = new View(this);
            pointView
                    .setBackgroundResource(R.mipmap.icon_white_point_normal);
            mPointLl.addView(pointView, layoutParams);
        }
        // A single image hides the dot row; for example three images give three visible dots with
        // the first one selected.
        if (imageUrls.size() == 1) {
            mPointLl.setVisibility(View.GONE);
        } else {
            mPointLl.setVisibility(View.VISIBLE);
        }
        setPositionPoint(0);
    }

    /**
     * 设置选中位置
     */
    private void setPositionPoint(int position) {
        // Resets every dot, then selects the one at position; a position with no dot leaves all of
        // them unselected.
        for (int i = 0; i < mPointLl.getChildCount(); i++) {
            mPointLl.getChildAt(i).setBackgroundResource(
                    R.mipmap.icon_white_point_normal);
        }
        if (mPointLl.getChildAt(position) != null) {
            mPointLl.getChildAt(position).setBackgroundResource(
                    R.mipmap.icon_white_point_select);
        }
    }

    /**
     * Each page is a new ImageView filled from imageUrls; instantiateItem returns the view itself,
     * which is why isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter2 extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(WelfareDetailActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ManhuarenApplication
                    .getInstance()
                    .imageLoader
                    .displayImage(StringUtils.toNonNullString(imageUrls.get(position)), iv,
                            DisplayOptions.getLoadingOptionsNoScale());

            // Pages are inserted at index 0 of the container; the pager places them by position,
            // not by child order.
            container.addView(iv, 0);

            return iv;

        }

    }

    /**
     * With time left, starts a background thread that ticks once a second and shows the current
     * remaining time at once. With no time left, it hides the label.
     */
    private void setWelfareValidTime() {
        if (validTime > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop ends when the activity is destroyed or the counter reaches zero.
                    while (!isDestroy && validTime > 0) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                        }
                        validTime--;
                        String text = DateUtils2.formatShortValidTime(validTime);
                        // Posts to the UI thread only when the formatted text changes, which
                        // avoids a UI update on ticks where the text stays the same.
                        if (!text.equals(mValidTimeTv.getText().toString())) {
                            runMain(text);
                        }
                    }
                }
            }).start();
            String text = DateUtils2.formatShortValidTime(validTime);
            mValidTimeTv.setText(Html.fromHtml(getString(R.string.str_w_validTime, text)));
            mValidTimeTv.setVisibility(View.VISIBLE);
        } else {
            mValidTimeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the UI thread. If time has run out, it hides the label, resets the bean to status 0,
     * redraws, updates the result and shows the expiry dialog; the label text is updated either
     * way.
     */
    private void runMain(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (validTime <= 0) {
                    mValidTimeTv.setVisibility(View.GONE);
                    getDialog();
                    taskDetailBean.setStatus(0);
                    setTaskStatus();
                    setResultActivity();
                    mDialog.setContent("任务已过期，请重新领取任务。");
                    mDialog.show();
                }
                mValidTimeTv.setText(Html.fromHtml(getString(R.string.str_w_validTime, text)));
            }
        });
    }

    /**
     * All three clickable views share one dispatcher that branches on view id, and page changes
     * move the selected dot.
     */
    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        mRightTv.setOnClickListener(getOnClickListener());
        mDownloadTv.setOnClickListener(getOnClickListener());

        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setPositionPoint(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Returns a new listener on each call; the download button branches on the welfare app status
     * set by the last setTaskStatus.
     */
    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_left) {
                    finish();
                } else if (viewId == R.id.tv_right) {
                    startActivity(new Intent(WelfareDetailActivity.this,
                            WelfareCustomerServiceActivity.class));
                } else if (viewId == R.id.tv_download) {
                    if (taskDetailBean == null) {
                        return;
                    }
                    // Code 5 shows a full-quota dialog whose confirm closes the screen; getDialog
                    // first clears any earlier callback.
                    if (taskDetailBean.getWelfareAppStatus() == 5) {
                        getDialog();
                        mDialog.setContent("任务名额已满，请选择其他任务");
                        mDialog.setCallback(new PayConfirmDialog.PayConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                        mDialog.show();
                    } else if (taskDetailBean.getWelfareAppStatus() == 0) {
                        receiveTask();
                    } else if (taskDetailBean.getWelfareAppStatus() == 1) {
                        // The redirect page takes priority over the store redirect; otherwise the
                        // app is downloaded in-app, keyed by task id so the observer can match its
                        // progress events.
                        if (taskDetailBean.getIsRedirectPage() == 1) {
                            AppUtils.openUrlInBrowser(WelfareDetailActivity.this, StringUtils.toNonNullString(taskDetailBean.getDownloadUrl()));
                        } else if (taskDetailBean.getIsRedirect() == 1) {
                            AppUtils.openUrlWithChooser(WelfareDetailActivity.this, "market://details?id=" +
                                    StringUtils.toNonNullString(taskDetailBean.getPackageName()));
                        } else {
                            DownloadHelper2.getInstance(WelfareDetailActivity.this).startDownload(taskDetailBean.getId(),
                                    taskDetailBean.getDownloadUrl());
                        }
                    } else if (taskDetailBean.getWelfareAppStatus() == 2) {
                        // The APK path is built from the download directory plus a file name
                        // derived from the download URL with an apk extension.
                        String path = DownloadHelper2.DOWNLOAD_DIR
                                + DownloadHelper2.buildFileName(taskDetailBean.getDownloadUrl(), "apk");
                        AppUtils.installApk(WelfareDetailActivity.this, path);
                    } else if (taskDetailBean.getWelfareAppStatus() == 3) {
                        AppUtils.launchApp(WelfareDetailActivity.this, taskDetailBean.getPackageName());
                        // Lets onPause and onResume measure how long the user stays in the
                        // launched app.
                        isAppOpenClick = true;
                    } else if (taskDetailBean.getWelfareAppStatus() == 4) {
                        receiveReward();
                    } else if (taskDetailBean.getWelfareAppStatus() == 6) {
                        // Code 6 shows the expiry message, resets the task to status 0 and
                        // re-resolves, so the button returns to the claim stage.
                        getDialog();
                        mDialog.setContent("任务已过期，请重新领取任务。");
                        mDialog.show();
                        taskDetailBean.setStatus(0);
                        setTaskStatus();
                        setResultActivity();
                    } else if (taskDetailBean.getWelfareAppStatus() == 7) {
                        getDialog();
                        mDialog.setContent("您已安装任务应用，无法领取该任务");
                        mDialog.show();
                    } else if (taskDetailBean.getWelfareAppStatus() == 8) {
                        showToast("任务已经完成");
                    }
                }

            }
        };
    }

    /**
     * If the status is 5, shows the expiry dialog, sets status 0 and calls itself once; the
     * recursion stops because the status is now 0, and the outer call then resolves and draws
     * again with that same status.
     */
    private void setTaskStatus() {
        if (taskDetailBean.getStatus() == 5) {
            getDialog();
            mDialog.setConfirmText("确定");
            mDialog.setContent("任务已过期，请重新领取任务。");
            mDialog.show();
            taskDetailBean.setStatus(0);
            setTaskStatus();
            setResultActivity();
        }
        // Resolves the status code from the download URL, the package name, the claim code and the
        // server status; the switch below and the click dispatcher both depend on this value.
        taskDetailBean.setWelfareAppStatus(DownloadStatusResolver.resolveDownloadStatus(this, taskDetailBean
                .getDownloadUrl(), taskDetailBean.getPackageName(), taskDetailBean.getCode(), taskDetailBean.getStatus()));
        // The mapping is: codes 0, 5, 7 and any unknown code show the claim label at step 1; 1
        // shows download at step 1; 2 shows install at step 2; 3 shows open at step 3; 4 shows
        // claim reward at step 4; 8 shows done at step 4.
        if (taskDetailBean.getWelfareAppStatus() == 0) {
            mDownloadTv.setText("领取任务");
            setTaskProgress(1);
        } else if (taskDetailBean.getWelfareAppStatus() == 1) {
            mDownloadTv.setText("下载应用");
            setTaskProgress(1);
        } else if (taskDetailBean.getWelfareAppStatus() == 2) {
            mDownloadTv.setText("安装应用");
            setTaskProgress(2);
        } else if (taskDetailBean.getWelfareAppStatus() == 3) {
            setTaskProgress(3);
            mDownloadTv.setText("打开应用");
        } else if (taskDetailBean.getWelfareAppStatus() == 4) {
            setTaskProgress(4);
            mDownloadTv.setText("领取奖励");
        } else if (taskDetailBean.getWelfareAppStatus() == 5 || taskDetailBean.getWelfareAppStatus() == 7) {
            mDownloadTv.setText("领取任务");
            setTaskProgress(1);
        } else if (taskDetailBean.getWelfareAppStatus() == 8) {
            mDownloadTv.setText("已完成");
            setTaskProgress(4);
        } else {
            mDownloadTv.setText("领取任务");
            setTaskProgress(1);
        }

    }

    /**
     * Returns early when the step has not changed. Otherwise it clears the four circles and relies
     * on switch fall-through to light steps n down to 1. For example, 3 lights circles 3, 2 and 1
     * and all three sets of connectors, while 4 also lights circle 4. Values outside 1 to 4 leave
     * all four circles unselected.
     */
    private void setTaskProgress(int taskStatus) {
        if (this.taskStatus == taskStatus) {
            return;
        }
        this.taskStatus = taskStatus;
        mTask1Tv.setBackgroundResource(R.drawable.bg_w_detail_round_unselected);
        mTask2Tv.setBackgroundResource(R.drawable.bg_w_detail_round_unselected);
        mTask3Tv.setBackgroundResource(R.drawable.bg_w_detail_round_unselected);
        mTask4Tv.setBackgroundResource(R.drawable.bg_w_detail_round_unselected);
        switch (taskStatus) {
            case 4:
                mTask4Tv.setBackgroundResource(R.drawable.bg_w_detail_round_selected);
            case 3:
                mTask3Tv.setBackgroundResource(R.drawable.bg_w_detail_round_selected);
                v_task3_1.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task3_2.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task3_3.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task3_4.setBackgroundResource(R.drawable.bg_w_small_round_selected);
            case 2:
                mTask2Tv.setBackgroundResource(R.drawable.bg_w_detail_round_selected);
                v_task2_1.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task2_2.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task2_3.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task2_4.setBackgroundResource(R.drawable.bg_w_small_round_selected);
            case 1:
                mTask1Tv.setBackgroundResource(R.drawable.bg_w_detail_round_selected);
                v_task1_1.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task1_2.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task1_3.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                v_task1_4.setBackgroundResource(R.drawable.bg_w_small_round_selected);
                break;
        }
    }

    /**
     * Creates one dialog lazily and reuses it. Each call resets the title, the confirm text and
     * the callback, so a previous callback (such as finishing on confirm) does not carry over;
     * callers set the content afterwards.
     */
    private void getDialog() {
        if (mDialog == null) {
            mDialog = new PayConfirmDialog(this);
        }
        mDialog.setTitleText("");
        mDialog.setConfirmText("确定");
        mDialog.setCallback(null);
    }

    /**
     * On success the order matters: validTime must be set before the countdown starts, and
     * fillView must fill imageUrls before displayAdsPoints counts the dots. A null result, a
     * failure or a custom error each show a toast and close the screen.
     */
    private void getApplicationTaskDetail() {
        MangaApi.getApplicationTaskDetail(id, new BaseParamsCallbackListener<GetApplicationTaskDetailBean>() {
            @Override
            public void onSuccess(GetApplicationTaskDetailBean result) {
                dismissCircularProgress();
                if (result == null) {
                    showToast(R.string.str_http_error_out);
                    finish();
                    return;
                }
                taskDetailBean = result;
                validTime = result.getValidTime();
                setWelfareValidTime();
                fillView();
                displayAdsPoints();
            }

            @Override
            public void onFailure(HttpException ex) {
                dismissCircularProgress();
                showToast(R.string.str_http_error_out);
                finish();
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onCustomException(String rc, String msg) {
                dismissCircularProgress();
                showToast(R.string.str_http_error_out);
                finish();
            }
        });
    }

    /**
     * The claim code is stored before the result is checked. Result 0 means claimed: status 1, a
     * fresh countdown and a dialog whose confirm continues to the app. Result 1 resets to an
     * expired claimable state, and result 2 offers to close the screen. Failures only hide the
     * progress spinner.
     */
    private void receiveTask() {
        MangaApi.receiveTask(id, new BaseParamsCallbackListener<ReceiveTaskBean>() {
            @Override
            public void onSuccess(final ReceiveTaskBean result) {
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                taskDetailBean.setCode(result.getCode());
                getDialog();
                if (result.getResult() == 0) {
                    taskDetailBean.setStatus(1);
                    setTaskStatus();
                    setResultActivity();
                    // The countdown restarts from the validity the server grants for this claim,
                    // not from the value in the detail.
                    validTime = result.getValidSecond();
                    setWelfareValidTime();
                    mDialog.setTitleText("任务领取成功");
                    mDialog.setCallback(new PayConfirmDialog.PayConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (taskDetailBean.getIsRedirectPage() == 1) {
                                AppUtils.openUrlInBrowser(WelfareDetailActivity.this, StringUtils.toNonNullString(taskDetailBean.getDownloadUrl()));
                            } else if (taskDetailBean.getIsRedirect() == 1) {
                                AppUtils.openUrlWithChooser(WelfareDetailActivity.this, "market://details?id=" +
                                        StringUtils.toNonNullString(taskDetailBean.getPackageName()));
                            } else {
                                // Uses the code resolved by setTaskStatus just above; codes other
                                // than 1 and 2 make confirm do nothing.
                                if (taskDetailBean.getWelfareAppStatus() == 1) {
                                    DownloadHelper2.getInstance(WelfareDetailActivity.this).startDownload(taskDetailBean.getId(),
                                            taskDetailBean.getDownloadUrl());
                                } else if (taskDetailBean.getWelfareAppStatus() == 2) {
                                    String path = DownloadHelper2.DOWNLOAD_DIR
                                            + DownloadHelper2.buildFileName(taskDetailBean.getDownloadUrl(), "apk");
                                    AppUtils.installApk(WelfareDetailActivity.this, path);
                                }
                            }
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                    // Raw newlines are replaced with br tags because Html.fromHtml treats newlines
                    // as plain whitespace.
                    mDialog.setContent(Html.fromHtml(getString(R.string.str_w_receive, DateUtils2.formatValidDuration(result.getValidSecond()) +
                            "内").replace("\n", "<br/>")));
                    mDialog.show();
                } else if (result.getResult() == 1) {
                    taskDetailBean.setStatus(0);
                    setTaskStatus();
                    setResultActivity();
                    mDialog.setContent("任务已过期，请重新领取任务。");
                    mDialog.show();
                } else if (result.getResult() == 2) {
                    mDialog.setContent("任务名额已满，请选择其他任务");
                    mDialog.setCallback(new PayConfirmDialog.PayConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                    mDialog.show();
                }
            }

            @Override
            public void onFailure(HttpException ex) {
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onCustomException(String rc, String msg) {
                dismissCircularProgress();
            }
        });
    }

    /**
     * Failures are ignored. Only a successful completion stores the reward flag and redraws.
     */
    private void taskCompleted(final String code) {
        MangaApi.completeTask(code, new BaseParamsCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The flag is stored under the task code before the redraw; receiveReward clears
                // it after a successful claim.
                UserSettings.saveReceiveReward(code, 1);
                setTaskStatus();
                setResultActivity();
            }

            @Override
            public void onFailure(HttpException ex) {

            }

            @Override
            public void onCustomException(String rc, String msg) {

            }
        });
    }

    /**
     * Needs a claim code, so nothing happens before a successful claim. The spinner is shown here
     * directly instead of in onPreExecute.
     */
    private void receiveReward() {
        if (taskDetailBean == null || StringUtils.isBlank(taskDetailBean.getCode())) {
            return;
        }
        showCircularProgress();
        MangaApi.receiveReward(taskDetailBean.getCode(), new BaseParamsCallbackListener<ReceiveTaskBean>() {
            @Override
            public void onSuccess(ReceiveTaskBean result) {
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                // Result 0 moves the task to status 3 and clears the stored reward flag; any
                // non-null result shows the server message, whether it succeeded or not.
                if (result.getResult() == 0) {
                    taskDetailBean.setStatus(3);
                    setTaskStatus();
                    setResultActivity();
                    UserSettings.clearReceiveReward(taskDetailBean.getCode());
                }
                showToast(StringUtils.toNonNullString(result.getMessage()));
            }

            @Override
            public void onFailure(HttpException ex) {
                dismissCircularProgress();
                showToast("领取失败");
            }

            @Override
            public void onCustomException(String rc, String msg) {
                dismissCircularProgress();
                showToast("领取失败");
            }
        });

    }

    /**
     * Overwrites the result on every state change, so the caller gets the latest code, id, status
     * and welfare app status whenever the screen closes.
     */
    private void setResultActivity() {
        Intent intent = new Intent();
        intent.putExtra("code", taskDetailBean.getCode());
        intent.putExtra("id", taskDetailBean.getId());
        intent.putExtra("status", taskDetailBean.getStatus());
        intent.putExtra("welfareAppStatus", taskDetailBean.getWelfareAppStatus());
        setResult(RESULT_OK, intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread at its next check and removes the download observer that
        // onResume added.
        isDestroy = true;
        DownloadHelper2.getInstance(this).removeObserver(mhrDownloadFileWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the user left for the launched app; onResume measures the time away from
        // this.
        if (isAppOpenClick) {
            appClickTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so completion is checked only once per launch. For example,
        // with an open time of 30 seconds, a return after 20 s (20000 < 30000) returns without
        // reporting, while a return after 45 s calls taskCompleted.
        if (isAppOpenClick) {
            isAppOpenClick = false;
            if (taskDetailBean == null || StringUtils.isBlank(taskDetailBean.getCode())) {
                return;
            }
            if (System.currentTimeMillis() - appClickTime < taskDetailBean.getOpenSecond() * 1000) {
                return;
            }
            taskCompleted(taskDetailBean.getCode());
        }
        // The observer is added on each resume that reaches this line and removed only in
        // onDestroy.
        DownloadHelper2.getInstance(this).addObserver(mhrDownloadFileWatcher);
    }

    /**
     * Time in milliseconds of the last pause that followed a launch of the task app.
     */
    long appClickTime = 0;
}
