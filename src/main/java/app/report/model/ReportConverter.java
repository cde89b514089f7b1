/*
 * Converts the app's StaticDataRequest into the report RPC request and the RPC result back into
 * StaticDataResult. Requests carry a fixed biz type and RPC version. Business fields go into
 * bizData on top of the caller's params, and device fields go into deviceData. A missing result
 * becomes a failure result, so convertResult never returns null.
 */
package app.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;

/**
 * StaticDataRequest/StaticDataResult 与上报 RPC 的 DataReportRequest/DataReportResult 之间的转换
 */
public class ReportConverter {

    public static final String BIZ_TYPE = "1";

    public static final String RPC_VERSION = "1";

    public static DataReportRequest convertRequest(StaticDataRequest request) {
        DataReportRequest r = new DataReportRequest();
        // A null request yields an empty request object rather than null, with bizType and
        // rpcVersion left unset.
        if (request == null) {
            return r;
        }
        r.bizType = BIZ_TYPE;
        r.rpcVersion = RPC_VERSION;
        r.os = request.getPlatform();

        // params is copied so the caller's map is left unchanged, and the named fields are put
        // afterwards, so they override: params channel "x" with getChannel() "y" ends as "y"; a
        // null params map would make this constructor throw.
        Map<String, String> bizData = new HashMap<String, String>(request.getParams());
        putIfNotNull(bizData, "appKey", request.getAppKey());
        putIfNotNull(bizData, "userId", request.getUserId());
        putIfNotNull(bizData, "channel", request.getChannel());
        putIfNotNull(bizData, "timestamp", request.getTimestamp());
        putIfNotNull(bizData, "signature", request.getSignature());
        putIfNotNull(bizData, "nonce", request.getNonce());
        r.bizData = bizData;

        Map<String, String> deviceData = new HashMap<String, String>();
        putIfNotNull(deviceData, "deviceId", request.getDeviceId());
        putIfNotNull(deviceData, "osVersion", request.getOsVersion());
        // The platform is sent twice: as os and inside deviceData.
        putIfNotNull(deviceData, "platform", request.getPlatform());
        r.deviceData = deviceData;
        return r;
    }

    /**
     * 结果为 null(超时或没有 RPC)时返回失败的结果
     */
    public static StaticDataResult convertResult(DataReportResult result) {
        StaticDataResult r = new StaticDataResult();
        if (result == null) {
            r.setSuccess(false);
            r.setMessage("static data rpc upload error, result is null");
            return r;
        }
        r.setSuccess(result.success);
        // resultCode becomes the message, and a null code becomes "".
        r.setMessage(result.resultCode == null ? "" : result.resultCode);
        Map<String, String> data = result.resultData;
        if (data != null) {
            // extra is left untouched when the key is absent, while the keys below are set even
            // when their value is null.
            if (data.get("extra") != null) {
                r.setExtra(data.get("extra"));
            }
            r.setSign(data.get("sign"));
            r.setSessionId(data.get("sessionId"));
            r.setStatus(data.get("status"));
            r.setVersion(data.get("version"));
            r.setBizCode(data.get("bizCode"));
            r.setDetail(data.get("detail"));
            r.setNonce(data.get("nonce"));
            r.setRemark(data.get("remark"));
        }
        return r;
    }

    /**
     * Skipping nulls keeps the outgoing maps free of null values from these getters.
     */
    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
