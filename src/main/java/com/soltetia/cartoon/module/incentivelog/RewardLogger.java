/*
 * Buffers reward log entries in a static list shared with LogManager, which writes them to disk
 * once more than twenty accumulate or when save is called. Recording is skipped while reward
 * logging is disabled.
 */
package com.soltetia.cartoon.module.incentivelog;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.log.LogManager;
import com.soltetia.cartoon.module.log.LogRecordHelper;
import com.soltetia.cartoon.module.log.LogType;

import java.util.ArrayList;
import java.util.List;

public class RewardLogger {
    private static final List<RewardLogBean> logs = new ArrayList<RewardLogBean>();

    private static void addLog(RewardLogBean apiRequestErrorLog) {
        AppLogger.error("putAdsRequestLog " + apiRequestErrorLog.toString());
        LogManager.getInstance().recordRewardRequest(apiRequestErrorLog, logs);
    }

    /**
     * 
     * @param event 事件
     * @param adDetailBean 日志对象,为空时新建
     */
    public static void log(String event, RewardLogBean adDetailBean) {
        // A null bean is replaced by a new one, so an entry is still recorded with at least os and
        // event set.
        if (adDetailBean == null) {
            adDetailBean = new RewardLogBean();
        }
        final RewardLogBean apiRequestErrorLog = adDetailBean;
        ManhuarenApplication.getInstance().setLogRecord(apiRequestErrorLog);
        LogRecordHelper.attachCommonInfo(apiRequestErrorLog);
        apiRequestErrorLog.setOs(1);
        apiRequestErrorLog.setEvent(event);
        addLog(apiRequestErrorLog);
    }

    public static void save() {
        AppLogger.warn("saveAdsRequestLog==========");
        // Hands whatever is buffered to a background write, leaving the list empty.
        LogManager.getInstance().flushLogs(LogType.REWARD_REQUEST, logs);
    }

}
