/*
 * Records ad request failures: each call builds a fresh AdsError from the URL and error fields and
 * buffers it through LogManager, which drops it when general logging is off; save pushes the
 * buffer to disk.
 */
package com.soltetia.cartoon.module.log;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdsError;

import java.util.ArrayList;
import java.util.List;

public class AdsErrorLogger {
    private static final List<AdsError> logs = new ArrayList<AdsError>();

    private static void addLog(AdsError adsError) {
        LogManager.getInstance().recordAdsError(adsError, logs);
    }

    public static void log(String requestUrl, String errorParam, String errorCode, String errorDesc) {
        AdsError adsError = new AdsError();
        // Unlike the other loggers, LogRecordHelper.attachCommonInfo is not called here.
        ManhuarenApplication.getInstance().setLogRecord(adsError);
        adsError.setUrl(requestUrl);
        adsError.setError_code(errorCode);
        adsError.setError_desc(errorDesc);
        adsError.setError_param(errorParam);

        addLog(adsError);
    }

    public static void save() {
        LogManager.getInstance().flushLogs(LogType.ADS_ERROR, logs);
    }

}
