/*
 * Turns platform ad material into user actions and fires the ad's tracking URLs. openAd picks a
 * deeplink, an in-app web page or an app download. A download goes through downloadApp, which
 * checks the network and may ask for confirmation, into startDownload. startDownload starts the
 * download and registers one DownloadStateListener per ad pid to report download start, download
 * finish, install start and install success. Every report goes through requestUrl or
 * requestUrlWithCallback, whose failure path hands the URL and remaining attempt count to
 * retryUrl, which schedules the retry according to the Android version. The pid-to-listener map is
 * static state shared by all calls.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaPlatformAdBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.download.AppDownloadManager;
import com.soltetia.cartoon.module.download.DownloadStateListener;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.module.http.callback.XFCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.services.HttpService;
import com.soltetia.cartoon.services.JobSchedulerService;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 多平台广告事件上报处理工具类
 */
public class ManyPlatformConsumeUtil {
    /** adtype是redirect,即跳转广告 */
    public static final String ADTYPE_REDIRECT = "redirect";
    /** adtype是download,即下载广告 */
    public static final String ADTYPE_DOWNLOAD = "download";
    /** adtype是brand,即品牌广告 */
    public static final String ADTYPE_BRAND = "brand";

    /**
     * Total attempts per tracking URL, the first request included: requestUrlWithCallback keeps
     * times - 1, so a failed first request passes 5 remaining attempts to retryUrl.
     */
    private static final int MAX_RETRY_TIMES = 6;

    /** 每个广告配置id当前注册的下载监听 */
    private static final Map<String, DownloadStateListener> sDownloadListeners = new HashMap<>();

    /**
     * 点击广告，触发相应的动作
     *
     * @param context
     *            跳转对象的 Context
     * @param verdorPid
     *            广告配置id
     * @param materialBean
     *            投放信息Bean
     */
    public static void openAd(final Context context, String verdorPid, MangaPlatformAdBean.MaterialBean materialBean) {
        // Without material nothing is opened or reported.
        if (materialBean == null) {
            return;
        }
        // The deeplink is used only when it is flagged as supported, is non-blank and some
        // activity can handle it; otherwise control falls through to the adtype branches below.
        if (materialBean.getIs_support_deeplink() == 1 && !StringUtils.isBlank(materialBean.getDeeplink_url())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(materialBean.getDeeplink_url()));
            if (AppUtils.canResolveIntent(context, intent)) {
                context.startActivity(intent);
                return;
            }
        }
        if (StringUtils.isEqual(materialBean.getAdtype(), ADTYPE_REDIRECT)) {
            // Redirect ads open the landing URL inside MHRWebActivity, with URL and title passed
            // through toNonNullString before they go into the extras.
            Intent intent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.AD);
            intent.putExtra("webAdUrl", StringUtils.toNonNullString(materialBean.getLanding_url()));
            intent.putExtra("webTitle", StringUtils.toNonNullString(materialBean.getTitle()));
            context.startActivity(intent);
        } else if (StringUtils.isEqual(materialBean.getAdtype(), ADTYPE_DOWNLOAD)) {
            // Download ads go through the network check and optional confirmation in downloadApp.
            downloadApp(context, materialBean, verdorPid);
        } else if (StringUtils.isEqual(materialBean.getAdtype(), ADTYPE_BRAND)) {

        }
    }

    /**
     * 上报点击数据
     *
     * @param hasMeidaClick
     *            是否已点击过，已点击则不再上报
     * @param clickUrls
     *            投放信息地址
     * @param isReportEvent
     *            是否客户端上报
     */
    public static void reportClick(boolean hasMeidaClick, ArrayList<String> clickUrls, int isReportEvent) {
        // An ad already marked as clicked is not reported again.
        if (hasMeidaClick) {
            return;
        }

        // Only the value 1 makes the client hit the click URLs itself; any other value sends
        // nothing.
        if (isReportEvent == 1) {
            requestUrls(clickUrls);
        }
    }

    /**
     * 上报点击数据，带点击位置
     *
     * @param hasMeidaClick
     *            是否已点击过，已点击则不再上报
     * @param clickUrls
     *            投放信息地址
     * @param isReportEvent
     *            是否客户端上报
     * @param clickPointDownX
     *            点击坐标X轴
     * @param clickPointDownY
     *            点击坐标Y轴
     * @param clickPointUPX
     *            按起来的点击坐标X轴
     * @param clickPointUpY
     *            按起来的点击坐标Y轴
     */
    public static void reportClickWithPosition(boolean hasMeidaClick, ArrayList<String> clickUrls, int isReportEvent,
        int clickPointDownX, int clickPointDownY, int clickPointUPX, int clickPointUpY) {
        if (hasMeidaClick) {
            return;
        }
        if (StringUtils.isListEmpty(clickUrls)) {
            return;
        }
        if (isReportEvent == 1) {
            for (String xfUrl : clickUrls) {
                if (StringUtils.isBlank(xfUrl)) {
                    return;
                }
                // Placeholders are replaced only when at least one is present; e.g. a URL holding
                // dx=IT_CLK_PNT_DOWN_X with clickPointDownX 120 becomes dx=120. replaceAll reads
                // each token as a regex, which matches literally here because the tokens hold only
                // letters and underscores.
                if (xfUrl.contains("IT_CLK_PNT_DOWN_X") || xfUrl.contains("IT_CLK_PNT_DOWN_Y")
                    || xfUrl.contains("IT_CLK_PNT_UP_X") || xfUrl.contains("IT_CLK_PNT_UP_Y")) {
                    xfUrl = xfUrl.replaceAll("IT_CLK_PNT_DOWN_X", clickPointDownX + "");
                    xfUrl = xfUrl.replaceAll("IT_CLK_PNT_DOWN_Y", clickPointDownY + "");
                    xfUrl = xfUrl.replaceAll("IT_CLK_PNT_UP_X", clickPointUPX + "");
                    xfUrl = xfUrl.replaceAll("IT_CLK_PNT_UP_Y", clickPointUpY + "");
                }
                // Each URL gets its own request with the full attempt budget.
                ManyPlatformConsumeUtil.requestUrl(xfUrl, MAX_RETRY_TIMES);
            }
        }
    }

    /**
     * 上报展示数据
     *
     * @param impressUrls
     *            投放信息地址
     * @param isReportEvent
     *            是否客户端上报
     */
    public static void reportImpression(ArrayList<String> impressUrls, int isReportEvent) {
        // Impressions have no already-reported guard, so each call with isReportEvent 1 requests
        // the URLs again.
        if (isReportEvent == 1) {
            requestUrls(impressUrls);
        }
    }


    /**
     * 开始下载APP
     *
     * @param context
     * @param verdorPid
     *            广告配置id
     * @param materialBean
     *            投放信息Bean
     */
    private static void downloadApp(final Context context, final MangaPlatformAdBean.MaterialBean materialBean,
        final String verdorPid) {
        // Without a network the tap is dropped silently, with no dialog and no toast.
        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        // 为1时直接下载，否则先弹窗确认
        if (AppConfig.DEFAULT_INDEX == 1) {
            startDownload(context, materialBean, verdorPid);
            return;
        }
        // The dialog is not cancelable, so the choice comes from its buttons: the left (yes)
        // button dismisses and starts the download, the right (no) button only dismisses.
        final SimpleDialog dialog = new SimpleDialog(context);
        dialog.setCancelable(false);
        dialog.setContentText(context.getString(R.string.str_download_remind));
        dialog.setLeftButtonStyled(context.getString(R.string.str_exit_yes), context.getResources().getColor(
            R.color.color_8), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startDownload(context, materialBean, verdorPid);
                }
            });
        dialog.setRightButtonStyled(context.getString(R.string.str_exit_no), context.getResources().getColor(
            R.color.color_3), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        dialog.show();
    }

    /**
     * 访问某个链接，失败时重试
     *
     * @param url
     * @param times
     *            最大请求次数
     */
    public static Request requestUrl(final String url, final int times) {
        // Without a callback only the retry path reacts to the outcome.
        return requestUrlWithCallback(url, times, null);
    }

    /**
     * 访问某个链接
     *
     * @param url
     * @param times
     *            最大请求次数
     * @param callback
     *            处理完成时的回调
     */
    public static Request requestUrlWithCallback(final String url, final int times,
        final JobSchedulerService.JobCallback callback) {
        // 判断URL是否为空
        if (StringUtils.isBlank(url) || times <= 0) {
            // Returns null and sends nothing when the URL is blank or no attempts remain, e.g.
            // times 0.
            return null;
        }
        return MangaApi.requestByUrl(url, new XFCallbackListener<String>() {
            String xfURL = url;
            // This request uses one attempt; e.g. times 6 leaves 5 for retryUrl.
            int xfConnectTimes = times - 1; // 剩余重试次数

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onOver() {
                super.onOver();
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onSuccess(String results) {
            }

            @Override
            public void onFailure(HttpException result) {

            }

            // Retrying is driven from this hook, which hands the URL and remaining count to
            // retryUrl.
            @Override
            public void onFailureLog(Request request, HttpException result) {
                retryUrl(xfURL, xfConnectTimes);
            }
        });
    }

    /**
     * 访问某个链接
     *
     * @param urls
     *            链接地址
     */
    private static void requestUrls(ArrayList<String> urls) {

        // A null or empty list sends nothing.
        if (StringUtils.isListEmpty(urls)) {
            return;
        }

        for (String xfUrl : urls) {
            if (StringUtils.isBlank(xfUrl) ) {
                return;
            }
            // Each URL is requested independently with MAX_RETRY_TIMES attempts.
            ManyPlatformConsumeUtil.requestUrl(xfUrl, MAX_RETRY_TIMES);
        }
    }

    /**
     * 开始下载APP
     * 
     * @param context
     * @param verdorPid
     *            广告配置id
     * @param materialBean
     *            投放信息Bean
     */
    private static void startDownload(final Context context, final MangaPlatformAdBean.MaterialBean materialBean,
        final String verdorPid) {
        ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_xf_donwload_begin));
        // The pid passed here is the value the listener below compares with getId() to pick out
        // this download's events.
        AppDownloadManager.getInstance(context).download(verdorPid, materialBean.getLanding_url());
        // client_report 1 gates all four install-funnel reports of this ad, this one and the three
        // in the listener.
        if (materialBean.getClient_report() == 1) {
            ManyPlatformConsumeUtil.requestUrls(materialBean.getInst_downstart_url());
        }
        // A download started again for the same pid drops the earlier listener first, so each pid
        // has at most one listener from this class.
        DownloadStateListener previous = sDownloadListeners.remove(verdorPid);
        if (previous != null) {
            AppDownloadManager.getInstance(context).unregisterListener(previous);
        }
        // 注册监听，监听下载安装事件
        DownloadStateListener listener = new DownloadStateListener() {
            @Override
            public void onDownloadStateChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
                // status: 6 下载完成；9 安装开始
                if (!StringUtils.isEqual(verdorPid, downFileInfo.getId())) {
                    return;
                }
                if (downFileInfo.getDownloadState() == 6) {
                    // 下载完成
                    if (materialBean.getClient_report() == 1) {
                        ManyPlatformConsumeUtil.requestUrls(materialBean.getInst_downsucc_url());
                    }
                } else if (downFileInfo.getDownloadState() == 9) {
                    // 安装开始
                    if (materialBean.getClient_report() == 1) {
                        ManyPlatformConsumeUtil.requestUrls(materialBean.getInst_installstart_url());
                    }
                }
            }

            @Override
            public void onPackageInstalled(String appPackageName) {
                // 包名相同则认为安装成功
                if (StringUtils.isEqual(appPackageName, materialBean.getPackage_name())) {
                    // 安装成功
                    if (materialBean.getClient_report() == 1) {
                        ManyPlatformConsumeUtil.requestUrls(materialBean.getInst_installsucc_url());
                    }
                    // The listener removes itself only after the matching package is installed.
                    // Until then it stays registered with the manager, unless a later tap for the
                    // same pid replaces it.
                    if (sDownloadListeners.get(verdorPid) == this) {
                        sDownloadListeners.remove(verdorPid);
                    }
                    AppDownloadManager.getInstance(ManhuarenApplication.getInstance()).unregisterListener(this);
                }
            }
        };
        // Stored before registering so a later call for the same pid can find and unregister it.
        sDownloadListeners.put(verdorPid, listener);
        AppDownloadManager.getInstance(context).registerListener(listener);
    }

    /**
     * 重试访问请求
     *
     * @param xfUrl
     * @param xfConnectTimes
     *            剩余重试次数
     */
    private static void retryUrl(String xfUrl, int xfConnectTimes) {
        // Stops when the URL is blank or no attempts remain.
        if (StringUtils.isBlank(xfUrl) || xfConnectTimes <= 0) {
            return;
        }
        // Android N (API 24) and later schedule the retry through JobSchedulerHelper; older
        // versions start HttpService with the URL, the remaining count and the
        // TAG_MANY_PLATFORM_CONSUME marker under uploadData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobSchedulerHelper.scheduleUrlRetryLater(ManhuarenApplication.getInstance(), xfUrl, xfConnectTimes);
        } else {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), HttpService.class);
            intent.putExtra("uploadData", HttpService.TAG_MANY_PLATFORM_CONSUME);
            intent.putExtra("xfUrl", xfUrl);
            intent.putExtra("xfConnectTimes", xfConnectTimes);
            ManhuarenApplication.getInstance().startService(intent);
        }
    }
}
