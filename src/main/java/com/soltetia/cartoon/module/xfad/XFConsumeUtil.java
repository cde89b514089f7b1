/*
 * Acts on a clicked ad material and reports its tracking URLs. handleAdClick opens a resolvable
 * deeplink first, otherwise it branches on the ad type: redirect opens the in-app web page,
 * download asks for confirmation unless on wifi and then starts the download, and brand fires the
 * impression trackers. Each tracking URL is requested with a retry budget, and a failed request
 * hands the remaining count to a JobScheduler job or a background service. A static map keeps one
 * download observer per vendorPid, and that observer fires the download and install trackers as
 * progress events arrive.
 */
package com.soltetia.cartoon.module.xfad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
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

public class XFConsumeUtil {
    /**
     * These values are compared with material.getAdtype() in handleAdClick; any other ad type
     * makes the click do nothing.
     */
    public static final String REDIRECT_TYPE = "redirect";
    public static final String DOWNLOAD_TYPE = "download";
    public static final String BRAND_TYPE = "brand";
    /** 最大重试次数：6次 */
    private static final int MAX_RETRY_COUNT = 6;
    /** 每个 vendorPid 当前的下载监听 */
    private static final Map<String, DownloadObserver> sDownloadObservers = new HashMap<>();

    /** 展示下载对话框 */
    private static void showDownloadDialog(final Context context, final MaterialBean material, final String vendorPid){

        // Without a network connection nothing happens, not even a message.
        if(!AppUtils.isNetworkAvailable(context)){
            return;
        }
        // Index 1 is treated as wifi, as in NetworkUtil.isWifi, so the download starts without
        // asking.
        if (AppConfig.DEFAULT_INDEX == 1){
            startDownload(context,material,vendorPid);//wifi不走弹框
            return;
        }

        SimpleDialog dialog = new SimpleDialog(context);
        // The dialog is not cancelable, so it closes only through one of its two buttons. Only the
        // left button starts the download.
        dialog.setCancelable(false);
        dialog.setContentText(context.getString(R.string.str_download_remind));
        dialog.setLeftButtonStyled(context.getString(R.string.str_exit_yes),context.getResources().getColor(R.color.color_8), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss ();
                startDownload(context,material,vendorPid);
            }
        });
        dialog.setRightButtonStyled(context.getString(R.string.str_exit_no),context.getResources().getColor(R.color.color_3), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
        dialog.show();
    }


    /** query 追踪数据 */
    public static Request requestTracking(final String url, final int count) {
        // Passes no callback; requestTrackingWithCallback shows how count drives the retries.
        return requestTrackingWithCallback(url, count, null);
    }

    public static Request requestTrackingWithCallback(final String url, final int count,
                                                  final JobSchedulerService.JobCallback callback) {
        // A blank URL or a count of zero or less gives null, and no request is made.
        if(StringUtils.isBlank(url) || count <= 0){
            return null;
        }

        return MangaApi.requestByUrl(url, new XFCallbackListener<String>() {

            String xfURL = url;
            // The failing attempt is counted here. With count 6, a failure schedules a retry with
            // 5; with count 1 it passes 0, which scheduleRetry ignores.
            int times = count - 1;

            @Override
            public void onFailureLog(Request request, HttpException result) {
                XFConsumeUtil.scheduleRetry(xfURL, times);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onOver() {
                super.onOver();
                // The optional callback is notified after the base class's onOver handling; when
                // none is passed, nothing more happens.
                if(callback != null){
                        callback.onFinished();
                }
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(HttpException result) {
            }
        });
    }

    public static void trackUrls(final ArrayList<String> urls) {
        // Each URL gets its own request with the full retry budget; an empty list does nothing.
        if(StringUtils.isListEmpty(urls)){ return; }


        for (String url : urls) {
            requestTracking(url,MAX_RETRY_COUNT);
        }
    }


    private static void startDownload(final Context context, final MaterialBean material, final String vendorPid){

        ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_xf_donwload_begin));

        //追踪数据
        DownloadHelper2.getInstance(context).startDownload(vendorPid, material.getLanding_url());
        trackUrls(material.getInst_downstart_url());

        /** 监听下载进度 */
        DownloadObserver observer = new DownloadObserver() {
            @Override
            public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downloadInfo) {
                // Events whose id differs from this vendorPid are ignored.
                if (!StringUtils.isEqual (vendorPid, downloadInfo.getId ())) {
                    return;
                }
                // Any other download state sends nothing.
                if (downloadInfo.getDownloadState()   == 6) {//下载成功
                    trackUrls(material.getInst_downsucc_url());
                } else if (downloadInfo.getDownloadState()   == 9) {//开始安装
                    trackUrls(material.getInst_installstart_url());
                }

            }

            @Override
            public void onDownloadIdChanged(String id) {
                // Install completion arrives as the installed package name, not as vendorPid. The
                // observer is removed here, or when a later click on the same vendorPid replaces it.
                if (StringUtils.isEqual (id, material.getPackage_name())){
                    trackUrls(material.getInst_installsucc_url());//安装完成追踪
                    DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).removeObserver(this);
                    synchronized (sDownloadObservers) {
                        // The entry is removed only if it still maps to this observer, so a newer
                        // observer registered for the same vendorPid stays in place.
                        if (sDownloadObservers.get(vendorPid) == this) {
                            sDownloadObservers.remove(vendorPid);
                        }
                    }
                }
            }
        };
        synchronized (sDownloadObservers) {
            // Replacing an earlier observer for this vendorPid also unregisters it from the
            // download helper, so only the newest observer for a vendorPid keeps receiving events.
            DownloadObserver old = sDownloadObservers.put(vendorPid, observer);
            if (old != null) {
                DownloadHelper2.getInstance(context).removeObserver(old);
            }
        }
        // Registered after the map update and outside the lock.
        DownloadHelper2.getInstance(context).addObserver(observer);
    }

    /** 上传点击追踪 */
    public static void reportClick(MaterialBean material) {
         // Uses "0" for all four touch coordinates.
         reportClickWithPoints(material, "0", "0", "0", "0");
    }

    /** 上传点击追踪：带触摸点 */
    public static void reportClickWithPoints(MaterialBean material, String downX, String
            downY, String upX, String upY) {
        // Needs a material with at least one click URL.
        if(material == null || StringUtils.isListEmpty(material.getClick_url())){
            return;
        }

        for(String url : material.getClick_url()){
            if(StringUtils.isBlank(url)){
                return;
            }
            // check point coordinate vars
            if (url.contains("IT_CLK_PNT_DOWN_X")
                    || url.contains("IT_CLK_PNT_DOWN_Y")
                    || url.contains("IT_CLK_PNT_UP_X")
                    || url.contains("IT_CLK_PNT_UP_Y")) {
                url = url.replaceAll("IT_CLK_PNT_DOWN_X", downX);
                url = url.replaceAll("IT_CLK_PNT_DOWN_Y", downY);
                url = url.replaceAll("IT_CLK_PNT_UP_X", upX);
                url = url.replaceAll("IT_CLK_PNT_UP_Y", upY);
            }

            // Every click URL is sent with the full retry budget.
            requestTracking(url,MAX_RETRY_COUNT);

        }
    }

    /** 进行广告点击 */
    public static void handleAdClick(Context context, String vendorPid, MaterialBean material) {

        if(material == null){
            return;
        }
        // A deeplink is used only when the flag is 1, the URL is not blank and some activity can
        // handle the intent. Otherwise the click falls through to the ad type handling below.
        if (material.getIs_support_deeplink() == 1) {
                if(!StringUtils.isBlank(material.getDeeplink_url())){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(material.getDeeplink_url()));
                    if (AppUtils.canResolveIntent(context, intent)) {
                        context.startActivity(intent);
                        return;
                    }
                }
        }


        if (StringUtils.isEqual(material.getAdtype(), REDIRECT_TYPE)) {
            // Opens the in-app web activity with the landing URL and title passed through
            // toNonNullString.
            Intent intent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            intent.putExtra("webType",MHRWebActivity.AD);//类型-广告
            intent.putExtra("webAdUrl",StringUtils.toNonNullString(material.getLanding_url()));//链接
            intent.putExtra("webTitle",StringUtils.toNonNullString(material.getTitle()));//标题
            context.startActivity(intent);
        } else if (StringUtils.isEqual(material.getAdtype(), DOWNLOAD_TYPE)) {
            showDownloadDialog(context,material,vendorPid);
        } else if (StringUtils.isEqual(material.getAdtype(), BRAND_TYPE)) {
                // A brand click fires the impression trackers instead of opening anything.
                trackUrls(material.getImpr_url());
        }
    }

    /** 请求失败，继续请求 */
    private static void scheduleRetry(String url, int times) {
        // 判断保护
        if (StringUtils.isBlank(url)|| times <= 0) {
            return;
        }
        // From Android N on, the retry goes to JobScheduler through the helper. Earlier versions
        // start HttpService with the URL and the remaining count as extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobSchedulerHelper.scheduleUrlRetry(ManhuarenApplication.getInstance(), url, times);
        } else {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), HttpService.class);
            intent.putExtra("uploadData", HttpService.TAG_XF_CONSUME);
            intent.putExtra("xfUrl", url);
            intent.putExtra("xfConnectTimes", times);
            ManhuarenApplication.getInstance().startService(intent);
        }
    }
}
