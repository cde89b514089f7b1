/*
 * Sends report requests through RPC proxies created once per process and turns the asynchronous
 * call into a blocking one. upload starts a DataReportTask thread that writes its outcome into the
 * static lastResult field, then polls that field until it is set or the wait runs out. UPLOAD_LOCK
 * keeps a single upload in flight so concurrent calls do not overwrite the shared field. verify
 * calls the other proxy and reads the success flag from its JSON reply.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import vendor.security.device.sdk.core.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportClient implements DataReportApi{

    /**
     * Volatile so that the polling thread sees the worker thread's write.
     */
    static volatile DataReportResult lastResult;
    private static final Object UPLOAD_LOCK = new Object();
    private static DataReportClient instance;

    private w rpcFactory = null;
    private com.alipay.tscenter.biz.rpc.a.a_2 uploadRpc = null;
    com.alipay.tscenter.biz.rpc.report.general.a_2 reportRpc = null;

    /**
     * Only the first call's context and app key are used; arguments to later calls are ignored.
     */
    public synchronized static DataReportClient getInstance(Context context, String appKey) {
        if (instance == null) {
            instance = new DataReportClient(context, appKey);
        }
        return instance;
    }

    private DataReportClient(Context context, String appKey) {
        aa config = new aa();
        config.a(appKey);

        rpcFactory = new h(context);

        uploadRpc = rpcFactory.a(com.alipay.tscenter.biz.rpc.a.a_2.class, config);
        reportRpc = rpcFactory.a(com.alipay.tscenter.biz.rpc.report.general.a_2.class, config);
    }

    @Override
    public DataReportResult upload(DataReportRequest request) throws InterruptedException {

        if(null == request){
            return null;
        }

        synchronized (UPLOAD_LOCK) {
            if(null != reportRpc) {
                // Cleared first so that a result left by an earlier upload cannot end this wait.
                lastResult = null;
                new Thread(new DataReportTask(this, request)).start();
                // 最多等待约 300000 次计数，每次 50ms
                int waitCount = 50 * 6 * 1000;
                while (lastResult == null && waitCount >= 0) {
                    Thread.sleep(50);
                    waitCount = waitCount - 50;
                }
            }
            return lastResult;
        }
    }

    @Override
    public boolean verify(String appKey) throws JSONException {

        // An empty app key, a missing proxy, or a call that throws all lead to false.
        if(StringUtils.isEmpty(appKey)){
            return false;
        }

        String res = null;
        if(uploadRpc != null) {
            try {
                StringUtils.checkAppKey(appKey);
                res = uploadRpc.a();
            } catch (Throwable ex) {
            }

            if (!StringUtils.isEmpty(res)) {
                JSONObject object = new JSONObject(res);
                // A reply without a "success" key makes JSONObject.get throw JSONException, which
                // propagates to the caller.
                return (Boolean) object.get("success");
            }
        }
        return false;
    }
}
