/*
 * Runs one report RPC on its own thread and publishes the outcome in DataReportClient.lastResult
 * for the waiting upload call. Any Throwable becomes a result with success false and a resultCode
 * holding the stack trace text, so the wait ends early instead of timing out.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import vendor.security.device.sdk.core.util.StringUtils;

class DataReportTask  implements Runnable {

    final DataReportClient client;
    final DataReportRequest request;

    DataReportTask(DataReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {

        try {
            DataReportClient.lastResult = client.reportRpc.a(request);
        } catch (Throwable ex) {

            DataReportClient.lastResult = new DataReportResult();
            DataReportClient.lastResult.success = false;
            DataReportClient.lastResult.resultCode = "static data rpc upload error, " + StringUtils.stackTraceOf(ex);
            StringUtils.stackTraceOf(ex);
        }
    }
}
