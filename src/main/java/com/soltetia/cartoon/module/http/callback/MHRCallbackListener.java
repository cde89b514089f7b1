/*
 * Base callback for requests to the app's own API, supplying defaults for each HttpCallback hook.
 * Before sending, it checks connectivity, then adds the common parameters and a "gsn" signature to
 * the request. Each response is unwrapped from an MHRResult envelope and parsed into T, using the
 * type argument that the subclass gives this class. Error envelopes become HttpException type 7
 * and can also trigger token or real-name handling on the main thread. Response headers drive the
 * server time sync and one-time settings writes. Failures of the ads endpoint are logged. Most
 * hooks are empty for subclasses to override.
 */
package com.soltetia.cartoon.module.http.callback;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.endpoints.CommonParamsFiller;
import com.soltetia.cartoon.api.endpoints.RequestSigner;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MHRResult;
import com.soltetia.cartoon.broadcast.RealNameBroadcast;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.log.AdsErrorLogger;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.TokenController;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.callback.HttpCallback;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public abstract class MHRCallbackListener<T> implements HttpCallback<T> {

    private static final int STATUS_SUCCESS = 1; // 状态成功
    private static final int STATUS_FAILURE = 0; // 状态失败

    /**
     * Client-side error codes; onPreExecute reports CODE_NO_NETWORK through onCustomException.
     */
    public static final String CODE_ERR = "00001"; // 程序异常
    public static final String CODE_NO_NETWORK = "00002"; // 无网络
    public static final String CODE_NO_FAILURE = "50000"; // 网络异常
    public static final String CODE_NO_DEVICE = "00003"; // 无法获取设备信息


    /**
     * CODE_APP labels failures to resolve or parse into T. CODE_SERVER is the fallback code for an
     * unusable or error envelope.
     */
    public static final String CODE_APP = "AppCodeException"; // 程序错误
    public static final String CODE_SERVER = "ServerCodeException"; // 服务器错误
    /**
     * When an error response carries this sub-code, it replaces the numeric code as the
     * exception's error code.
     */
    public static final String SUB_CODE_SERVER_INVALIDKEY = "user.createAnonyUser.invalidKey"; // 服务器错误


    /**
     * Assigned by onParams and read by onFailureLog to add the request parameters to ad error
     * logs.
     */
    protected RequestParams params;
    private boolean isNetwork = true; // 判断网络是否正常
    private boolean isCancelled = false;
    private boolean isLog = false;
    private String resultCache = null; // 缓存结果result

    /**
     * onAsyncParsing routes codes 40009 to 40012 inclusive to accessToken.
     */
    public static final int ACCESSTOKEN_40009 = 40009;
    public static final int ACCESSTOKEN_40010 = 40010;
    public static final int ACCESSTOKEN_40011 = 40011;
    public static final int ACCESSTOKEN_40012 = 40012;
    /**
     * When there is no network, the no-network code is reported through onCustomException. This
     * method does not itself cancel the request.
     */
    @Override
    public void onPreExecute() {
        //检查网络
        if(AppUtils.isNetworkAvailable(ManhuarenApplication.getInstance())){
            isNetwork = true;
            AppLogger.debug("网络正常"+Thread.currentThread().getId()+"=="+Thread.currentThread().getName());
        }else{
            isNetwork = false;
            onCustomException(CODE_NO_NETWORK, ManhuarenApplication.getInstance().getString(R.string.str_nonetworker));
            AppLogger.debug("没有网络"+Thread.currentThread().getId()+"=="+Thread.currentThread().getName());
        }
    }
    @Override
    public void onSuccess(T obt) {

    }
    @Override
    public void onSuccess(T obt, boolean isNetwork) {

    }
    @Override
    public Object onAsyncCustomData(T obt, boolean isNetwork) {
        return null;
    }
    @Override
    public void onCustomData(Object obt, boolean isNetwork) {

    }
    @Override
    public void onCustomException(String code, String messages) {
    }
    @Override
    public void onFailure(HttpException result) {

    }
    @Override
    public void onOver() {
    }

    @Override
    public  void  onCancelled() {
    }

    @Override
    public boolean isCancel() {
        return isCancelled;
    }

    @Override
    public void cancel() {
        this.isCancelled = true;
    }

    /**
     * Throws exception type 5 once cancel() has been called. onFailureLog treats type 5 as not
     * worth logging.
     */
    @Override
    public void checkIfCancelled() throws HttpException {
        if (isCancelled) {
            throw new HttpException(5, "request has been cancelled");
        }
    }

    @Override
    public void onProgressUpdate(int allbyte, int currbyte) {

    }

    @Override
    public boolean onAsyncIsNetWork() {
        return true;
    }
    /**
     * Returns a new empty map on each call, unlike ThirdPartyCallbackListener, which returns null.
     */
    @Override
    public Map<String, Object> onAsyncPrePostParams() {
        return new HashMap<String, Object>();
    }
    @Override
    public Map<String, Object> onAsyncPreParams() {
        return new HashMap<String, Object>();
    }
    @Override
    public void onParams(RequestParams requestParams) {
        params = requestParams;
    }

    /**
     * 获取参数集合
     */
    public RequestParams getParams() {
        return this.params;
    }
    
	@Override
	public void onAsyncFirstSuccess(String result) {
	}

    @Override
    public T onAsyncPreRequest() {
        return null;
    }

    @Override
    public void onAsyncPreSuccess(T result) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public T onAsyncParsing(String result) throws HttpException {
        //屏蔽手动输出log，API日志
        if (isLog) {
            return null;
        }

        // A null body, or one that FastJson cannot read as an envelope, fails with type 7 and the
        // generic server error text.
        if(result == null) throw new HttpException(7, CODE_SERVER, ManhuarenApplication.getInstance().getString(R.string.str_servererr));
        MHRResult envelope = FastJsonTools.parseObject(result, MHRResult.class);
        if (envelope == null) {
            throw new HttpException(7, CODE_SERVER, ManhuarenApplication.getInstance().getString(R.string.str_servererr));
        }
        if (envelope.getErrorResponse() != null) {
            final int code = envelope.getErrorResponse().getCode();
            // The token handling is scheduled on the main thread while this method goes on to
            // throw, so the request still fails.
            if (code >= ACCESSTOKEN_40009 && code <= ACCESSTOKEN_40012) {
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        accessToken(code);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            // The error code is the string form of the numeric code, replaced by the invalid-key
            // sub-code when that matches.
            String errorCode = StringUtils.toStringOr(envelope.getErrorResponse()
                    .getCode(), CODE_SERVER);
            if (StringUtils.isEqual(SUB_CODE_SERVER_INVALIDKEY,envelope.getErrorResponse().getSubCode())) {
                errorCode = SUB_CODE_SERVER_INVALIDKEY;
            }

            // Code 40013 broadcasts the real-name action and fails with an empty message. Other
            // errors use the server message if there is one, or else the generic server error
            // string.
            if (code == 40013) {
                RealNameBroadcast.sendRealNameAction();
                throw new HttpException(7, errorCode, "");
            } else if (!StringUtils.isBlankObject(envelope.getErrorResponse().getMessage())) {
                throw new HttpException(7, errorCode, envelope.getErrorResponse().getMessage());
            } else {
                throw new HttpException(7, errorCode, ManhuarenApplication.getInstance().getString(R.string.str_servererr));
            }
        } else if (!StringUtils.isBlankObject(envelope.getResponse())) {
            AppLogger.debug("请求成功==="+ envelope.getResponse());
        } else {
            AppLogger.debug("请求成功==="+ envelope.toString());
            // A success envelope with a blank response yields a null result, and
            // onAsyncPreOriginal is not called.
            return null;
        }
        // 解析结果 进行回调
        onAsyncPreOriginal(envelope.getResponse());
        try {
            // The type comes from the direct superclass. For example, "class A extends
            // MHRCallbackListener<List<B>>" gives List<B>. A subclass whose direct superclass is
            // not parameterized fails the cast; that failure, and any RuntimeException from
            // parsing, becomes a CODE_APP exception.
            Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (T) FastJsonTools.parseType(envelope.getResponse(), type);
        } catch (RuntimeException e) {
            throw new HttpException(7, CODE_APP, "在CallBackListener 要添加泛型");
        }
    }


    @Override
    public void onAsyncPreOriginal(String originalResponse){

    }


    /**
     * If a header name appears more than once, the last value wins. An unparsable time zone
     * becomes 0, and the sync runs even when no date header was found.
     */
    @Override
    public void onAsyncAllHeaders(Header[] headers) {
        if (headers == null) {
            return;
        }
        String date = null;
        int timeZone = 0;
        for (Header header : headers) {
            if (StringUtils.isEqual(header.getName(), "X-Yq-Date")) {
                date = header.getValue();
            } else if (StringUtils.isEqual(header.getName(), "X-Yq-TimeZone")) {
                timeZone = StringUtils.toIntOr(header.getValue(), 0);
            }
        }
        // use the server time and time zone to update local time
        ServerTimeSync.updateFromServer(date, timeZone);
        //请求到服务器返回的时间，当作用户分配时间点
        if(StringUtils.isBlank(ManhuarenApplication.ASSIGNUSERID_CONFIG)){
            long dateComeFrom = ServerTimeSync.getServerMillisWithZone();
            AppSettings.putString("assignUserID_config", String.valueOf(dateComeFrom));
            ManhuarenApplication.ASSIGNUSERID_CONFIG = String.valueOf(dateComeFrom);
        }
        //记录 此客户端版本的最后使用时间（升级就会被覆盖）
        if(!ManhuarenApplication.APP_VERSION.equals(AppSettings.getString("update_time_ver_config"))){
            long updateDate = ServerTimeSync.getServerMillisWithZone();
            AppSettings.putString("update_time_ver_config", ManhuarenApplication.APP_VERSION);
            AppSettings.putString("update_time_config", String.valueOf(updateDate));
            ManhuarenApplication.LASTUSETIME_CONFIG = String.valueOf(updateDate);
        }
    }




    /**
     * 40009 always sends the user to login. 40010 does so only when a user is logged in (the id is
     * not -1) and otherwise uploads the device keys. 40011 and 40012 refresh both the user token
     * and the anonymous token.
     */
    private void accessToken(int errorCode){
        switch (errorCode){
            case ACCESSTOKEN_40009:
                TokenController.redirectToLogin();
                break;
            case ACCESSTOKEN_40010:
                //如果发现已经登录，直接跳转登录界面
                if(UserSession.getLoginUserId() != -1){
                    TokenController.redirectToLogin();
                }else {
                    //如果没登录，直接传key
                    TokenController.uploadDeviceKeys();
                }
                break;
            case ACCESSTOKEN_40011:
            case ACCESSTOKEN_40012:
                TokenController.refreshUserToken();
                TokenController.refreshAnonyToken();
                break;
        }
    }

    @Override
    public void onAsyncLastParams(RequestParams params) throws HttpException {

        //追加常用参数
        CommonParamsFiller.addCommonParams(params);
        //添加签名
        if (params.getRequestMethod() == 0) {
            params.addParam("gsn", RequestSigner.computeGetSignature(params.getParamMap()));
        } else if (params.getFileParams().size() == 0) {
            params.addParam("gsn", RequestSigner.computePostSignature(params.getPostBody(), params.getParamMap()));
        } else {
            params.addParam("gsn", RequestSigner.computePostSignature(null, params.getParamMap()));
        }


    }

    @Override
    public void onFailureLog(Request request, HttpException exception) {
        // Only failures of URLs ending in "api/v12/ads/get" are logged; every other request
        // returns here.
        if (request == null ||
                StringUtils.isBlank(request.getUrl()) ||
                !request.getUrl().endsWith("api/v12/ads/get") ) {
            return;
        }
        String params2String = this.params != null ? this.params.toParamString() : "";
        if (exception == null) {
            AdsErrorLogger.log(request.getFinalUrl(), params2String, "No Exception", "No Exception");
        }else{
            String Code = "请求错误";
            String Message = "亲,网络连接不稳...";
            boolean isLog = true;
            int type = exception.getExceptionType();
            // Cancellations (type 5) are not logged. Type 7 keeps the parse error's code and
            // message, and types 9 and 10 log the HTTP status. Type 8 chooses its message by
            // status range: a 404, for example, gives Code "404" with the resource error message,
            // a 503 gives the server error message, and anything outside 400–599 gives the data
            // error message.
            if (type == 5) {
                isLog = false;
                Message = "请求错误";
            } else if (exception.getExceptionType() == 7) {
                Code = exception.getErrorCode();
                Message = exception.getErrorMessage();
            } else if (type == 9 ||
                    type == 10) {
                Code = exception.getStatusCode() + "";
            } else if (type == 8) {
                if (HttpStatus.SC_BAD_REQUEST <= exception.getStatusCode() &&
                        exception.getStatusCode() < HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    Code = exception.getStatusCode() + "";
                    Message = "^_^ 服务器返回资源有误,正在加紧修复中...";
                } else if (HttpStatus.SC_INTERNAL_SERVER_ERROR <= exception.getStatusCode() &&
                        exception.getStatusCode() < 600) {
                    Code = exception.getStatusCode() + "";
                    Message = "^_^ 服务器出错了,正在加紧修复中...";
                } else {
                    Code = exception.getStatusCode() + "";
                    Message = "^_^ 服务器返回数据有误,请稍后重试...";
                }
            } else {
                // Any other exception type is logged with its status code and the default
                // unstable-network message.
                Code = +exception.getStatusCode() + "";
            }
            if (isLog) {
                AdsErrorLogger.log(request.getFinalUrl(), params2String, Code, Message);
            }
        }
    }
}
