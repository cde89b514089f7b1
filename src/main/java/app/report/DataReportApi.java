/*
 * Contract for uploading a report request, which declares InterruptedException, and for checking
 * an app key, which declares JSONException.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReportApi {

    /**
     * 上传统计数据
     */
    DataReportResult upload(DataReportRequest request) throws InterruptedException;

    /**
     * 验证appkey是否正确
     * @throws JSONException
     */
    boolean verify(String appKey) throws JSONException;
}
