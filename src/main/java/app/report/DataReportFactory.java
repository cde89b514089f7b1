/*
 * Entry points that return the shared report client or the static data service, or null when the
 * context is null; the app key only matters on the first call. getToken always returns null.
 */
package app.report;

import android.content.Context;

import app.report.service.StaticDataService;
import app.report.service.StaticDataServiceImpl;

public class DataReportFactory {
    public static DataReportApi create(Context context, String appkey){
        if(null == context){
            return null;
        }
        return DataReportClient.getInstance(context, appkey);
    }

    public static String getToken(){
        return null;
    }

    public static StaticDataService createStaticService(Context context, String appKey){
        if(null == context){
            return null;
        }
        return StaticDataServiceImpl.getInstance(context, appKey);
    }
}
