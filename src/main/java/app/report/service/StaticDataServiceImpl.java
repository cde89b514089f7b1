/*
 * Adapts StaticDataRequest and StaticDataResult to the report client's request and result types.
 * getInstance builds the delegate and the service once, from the first non-null context and app
 * key. submit converts the request with ReportConverter, blocks in the delegate's upload and
 * converts the reply back, while verify passes straight through.
 */
package app.report.service;

import android.content.Context;

import app.report.DataReportApi;
import app.report.DataReportFactory;
import app.report.model.ReportConverter;
import app.report.model.StaticDataRequest;
import app.report.model.StaticDataResult;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public class StaticDataServiceImpl  implements StaticDataService{

    private static StaticDataService instance;
    private static DataReportApi delegate;

    public static StaticDataService getInstance(Context context, String appKey){
        if(null == context){
            return null;
        }
        if(null == instance){
            delegate = DataReportFactory.create(context, appKey);
            instance = new StaticDataServiceImpl();
        }
       return instance;

    }

    @Override
    public StaticDataResult submit(StaticDataRequest request) throws InterruptedException {
        DataReportRequest r = ReportConverter.convertRequest(request);
        // Blocks until the upload returns or its wait runs out.
        DataReportResult result = delegate.upload(r);
        return ReportConverter.convertResult(result);
    }

    @Override
    public boolean verify(String appKey) throws JSONException {
        return delegate.verify(appKey);
    }
}
