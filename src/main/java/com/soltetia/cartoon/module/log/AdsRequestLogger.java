/*
 * Records ad request events: each call builds an AdsRequest with the event and selected values
 * from the given map, then buffers it through LogManager, which ignores it when general logging is
 * off; save flushes the buffer to disk.
 */
package com.soltetia.cartoon.module.log;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdsRequest;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdsRequestLogger {
    private static final List<AdsRequest> logs = new ArrayList<AdsRequest>();

    private static void addLog(AdsRequest adsRequest) {
        LogManager.getInstance().recordAdsRequest(adsRequest, logs);
    }

    public static void log(String event, Map<String, Object> adviertisements) {
        final AdsRequest apiRequestErrorLog = new AdsRequest();
        ManhuarenApplication.getInstance().setLogRecord(apiRequestErrorLog);
        LogRecordHelper.attachCommonInfo(apiRequestErrorLog);
        apiRequestErrorLog.setEvent(event);
        // With a null map, only the event is set here.
        if (adviertisements != null) {
            // Each value, including adPosition, is converted with StringUtils.toNonNullString, so
            // a missing key yields that method's result for null and numbers are stored as
            // strings.
            apiRequestErrorLog.setAdId(StringUtils.toNonNullString(adviertisements.get("adId")));
            apiRequestErrorLog.setAdPosition(StringUtils.toNonNullString(adviertisements
                    .get("adPosition")));
            apiRequestErrorLog.setAdDesc(StringUtils.toNonNullString(adviertisements.get("adDesc")));
            apiRequestErrorLog.setVendorName(StringUtils.toNonNullString(adviertisements
                    .get("vendorName")));
            apiRequestErrorLog.setDate(StringUtils.toNonNullString(adviertisements.get("date")));
        }
        addLog(apiRequestErrorLog);
    }

    public static void save() {
        LogManager.getInstance().flushLogs(LogType.ADS_REQUEST, logs);
    }

}
