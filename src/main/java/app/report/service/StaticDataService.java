/*
 * Contract for submitting a static data request and getting back a StaticDataResult, and for
 * checking an app key; submit declares InterruptedException.
 */
package app.report.service;

import app.report.model.StaticDataRequest;
import app.report.model.StaticDataResult;

import org.json.JSONException;

public interface StaticDataService {

    /**
     * 上传静态数据
     * @throws InterruptedException
     */
    StaticDataResult submit(StaticDataRequest request) throws InterruptedException;

    /**
     * 验证appkey
     * @throws JSONException
     */
    boolean verify(String appKey) throws JSONException;
}
