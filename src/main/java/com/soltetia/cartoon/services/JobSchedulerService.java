package com.soltetia.cartoon.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMessageBean;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.ManyPlatformConsumeUtil;
import com.soltetia.cartoon.common.utils.NotificationUtils;
import com.soltetia.cartoon.common.utils.ServiceUtil;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 通知使用Job工作调度器
 */
@RequiresApi(24)
public class JobSchedulerService extends JobService {
    // 消息通知任务
    public static final int messageJobId = 1;
    // 消耗任务ID
    public static final int xfConsumeJobId = 2;
    // 消耗任务ID
    public static final int manyPlatformConsumeJobId = 3;
    public static final int reserveJobId = 4;
    // 请求baseUrl并同步消息的任务ID
    public static final int baseUrlJobId = 5;
    public static final int clearCacheJobId =6;
    public static final int clearLogJobId =7;

    public interface JobCallback {
        void onFinished();
    }

    /**
     * 请求baseUrls
     */
    private void fetchBaseUrls(final JobParameters jobParams) {
        MangaApi.getBaseUrl(new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onOver() {
                super.onOver();
            }

            @Override
            public void onSuccess(HashMap<String, String> returnInfo) {
                if (returnInfo == null) {
                    return;
                }
                if (!StringUtils.isBlankObject(returnInfo.get("baseurl"))) {
                    UserSettings.putString("base_url_config", returnInfo.get("baseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("mangaBaseurl"))) {
                    UserSettings.putString("manga_baseurl_config", returnInfo.get("mangaBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("clubBaseurl"))) {
                    UserSettings.putString("club_baseurl_config", returnInfo.get("clubBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("adsBaseurl"))) {
                    UserSettings.putString("ads_baseurl_config", returnInfo.get("adsBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("logBaseurl"))) {
                    UserSettings.putString("log_baseurl_config", returnInfo.get("logBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("subAccountBaseurl"))) {
                    UserSettings.putString("sub_account_baseurl_config", returnInfo.get("subAccountBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("payBaseurl"))) {
                    UserSettings.putString("pay_baseurl_config", returnInfo.get("payBaseurl"));
                }
                if (!StringUtils.isBlankObject(returnInfo.get("adLogBaseurl"))) {
                    UserSettings.putString("ad_log_baseurl_config", returnInfo.get("adLogBaseurl"));
                }
                ApiEndpoints.initAllUrls();
            }

            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    /**
     * 给服务器发送请求，请求消息内容
     * @param userId 用户ID
     * @param param  任务参数，请求结束后结束任务
     */
    private void fetchMessages(final int userId, String version, final JobParameters param) {
        MangaApi.getMessage(version, new MHRCallbackListener<GetMessageBean>() {
            @Override
            public void onSuccess(GetMessageBean returnInfo, boolean isNetWork) {
                if (returnInfo == null) {
                    return;
                }
                CartoonCache.saveMessage(returnInfo, userId);
                if (returnInfo.getMessages() != null) {
                    for (GetMessageBean.Messages messages : returnInfo.getMessages()) {
                        NotificationUtils.notifyMessageIfAllowed(messages);
                    }
                }
            }

            @Override
            public void onOver() {
                finishJob(param);
            }

            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    /**
     * 从本地获取Message信息
     *
     * @param userId  用户ID
     * @param param 任务参数，置入fetchMessages中，请求结束后结束任务
     */
    private void syncMessages(int userId, JobParameters param) {
        if (UserSession.getUserIdFromSession() == -1) {
            finishJob(param);
            return;
        }
        GetMessageBean getMessageBean = CartoonCache.getMessage(userId);

        if (getMessageBean == null) {
            fetchMessages(UserSession.getUserIdFromSession(), "", param);
        } else {
            fetchMessages(UserSession.getUserIdFromSession(), StringUtils.toNonNullString(getMessageBean.getVersion()), param);
        }
    }

    /**
     * 结束Job任务
     */
    private void finishJob(JobParameters param) {
        if (null != param) {
            JobSchedulerHelper.scheduleJobWithNetworkDelay(ManhuarenApplication.getInstance(), param.getJobId());
        } else {
            JobSchedulerHelper.scheduleJobWithNetworkDelay(ManhuarenApplication.getInstance(), messageJobId);
        }
        if (null != param) {
            jobFinished(param, false);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters param) {
        if (null == param) {
            return false;
        }
        if (param.getJobId() == messageJobId) {
            syncMessages(UserSession.getUserIdFromSession(), param);
        } else if (param.getJobId() == xfConsumeJobId) {
            PersistableBundle bundle = param.getExtras();
            // 调用send请求，在回调中结束任务
            XFConsumeUtil.requestTrackingWithCallback(StringUtils.toNonNullString(bundle.get("url")),
                    StringUtils.toIntOrZero(bundle.get("times")), new JobCallback() {
                        @Override
                        public void onFinished() {
                            jobFinished(param, false);
                        }
                    });
        } else if (param.getJobId() == manyPlatformConsumeJobId) {
            PersistableBundle bundle = param.getExtras();
            // 调用send请求，在回调中结束任务
            ManyPlatformConsumeUtil.requestUrlWithCallback(StringUtils.toNonNullString(bundle.get("url")),
                    StringUtils.toIntOrZero(bundle.get("times")), new JobCallback() {
                        @Override
                        public void onFinished() {
                            jobFinished(param, false);
                        }
                    });
        } else if (param.getJobId() == baseUrlJobId) {
            fetchBaseUrls(param);
            syncMessages(UserSession.getUserIdFromSession(), param);
        }else if (param.getJobId() == clearCacheJobId) {
            ServiceUtil.syncReadHistory(new JobCallback() {
                @Override
                public void onFinished() {
                    jobFinished(param, false);
                }
            });
        }else if (param.getJobId() == clearLogJobId) {
            ServiceUtil.syncCollect(new JobCallback() {
                @Override
                public void onFinished() {
                    jobFinished(param, false);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
