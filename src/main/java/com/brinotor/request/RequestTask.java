/*
 * Runs one HTTP request as an AsyncTask and reports each stage of it to the request's
 * HttpCallback. doInBackground lets the callback offer cached data first, then merges the
 * callback's parameters into request.params, picks an executor from the request's http mode, runs
 * it, reads the body through pooled buffers and lets the callback parse the text, calling
 * checkCancelled between steps so an HttpException can abort at any point. Interim results travel
 * through publishProgress as (message type, result code, payload) triples that onProgressUpdate
 * unpacks on the main thread. The final value, a result object or an HttpException, goes to
 * onPostExecute, which maps exception types to user messages and ends with onOver when a callback
 * is present.
 */
package com.brinotor.request;

import android.os.SystemClock;

import com.brinotor.http.core.AsyncTask;
import com.brinotor.http.core.ByteArrayPool;
import com.brinotor.http.core.PoolingByteArrayOutputStream;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.HttpConfig;
import com.brinotor.http.callback.HttpCallback;
import com.brinotor.http.callback.HttpExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * 
 * 所有数据请求事物都封装在这个类里面
 * 
 * 数据请求事物都有模板方法编写
 * 
 */
public class RequestTask extends AsyncTask<Object, Object, Object> {

    /**
     * 请求参数封装类
     */
    private Request request;

    /**
     * 一些公共的业务回调,主要是在各个业务执行过程中回调出去使用
     */
    private HttpCallback listener;

    /**
     * One pool per task, built from bufferSize; readEntity takes both its read buffer and its
     * output stream's storage from it and hands them back in its finally block.
     */
    private final ByteArrayPool bufferPool;

    /**
     * First element of every publishProgress call, which onProgressUpdate branches on; readEntity
     * passes a literal 0, which matches PROGRESS.
     */
    private static interface MessageType {
        public static int PROGRESS = 0;

        public static int SUCCESS = 1;

        public static int CUSTOM_DATA = 2;
    }

    /**
     * Second element of a SUCCESS or CUSTOM_DATA update: ONE and THREE mark cached payloads, ZERO
     * and TWO network ones, and for SUCCESS the codes TWO and THREE also fire the one-argument
     * onSuccess.
     */
    private static interface ResultCode {
        public static int ZERO = 0;

        public static int ONE = 1;

        public static int TWO = 2;

        public static int THREE = 3;
    }

    /**
     * Passed to each new task's ByteArrayPool constructor.
     */
    private static int bufferSize = 4096;

    /**
     * The listener is read from the request once, here, so the request must not be null and a
     * later change to request.listener does not reach this task.
     */
    public RequestTask(Request requset) {
        this.bufferPool = new ByteArrayPool(bufferSize);
        this.request = requset;
        this.listener = request.listener;
    }

    /**
     * 从请求参数中获取到请求的网络数据
     * 
     * @param requestParam
     */
    @SuppressWarnings("unchecked")
    private void addRequestParams(Map<String, Object> requestParam) throws HttpException {
        // Creates the parameter holder on demand so the puts below always have a target.
        if (request.params == null) {
            request.params = new RequestParams();
        }
        for (Map.Entry<String, Object> entry : requestParam.entrySet()) {
            // Null values are skipped, so their keys are not sent at all.
            if (entry.getValue() != null) {
                if (entry.getValue() instanceof String) {
                    request.params.put(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof File) {
                    try {
                        request.params.putFile(entry.getKey(), (File) entry.getValue());
                    } catch (FileNotFoundException e) {
                        // Wrapped as an HttpException of type 4 so doInBackground's catch turns it
                        // into the task result.
                        throw new HttpException(4, "找不到需要上传的文件:" + e.getMessage());
                    }
                } else if (entry.getValue() instanceof InputStream) {
                    // A stream is uploaded under a file name built from its key, e.g. key "avatar"
                    // is sent as "avatar.jpg".
                    request.params.putStream(entry.getKey(), (InputStream) entry.getValue(), entry.getKey() + ".jpg");
                } else {
                    // Any other type is sent as its toString, e.g. Integer 42 becomes "42".
                    request.params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

    /**
     * 从请求参数中获取到将要用POST或者PUT请求的自定信息
     * 
     * @param requestParam
     */
    private void addPostParams(Map<String, Object> requestParam) {
        if (request.params == null) {
            request.params = new RequestParams();
        }
        // Unlike addRequestParams, values go in unchanged, nulls included, with no type
        // conversion.
        for (Map.Entry<String, Object> entry : requestParam.entrySet()) {
            request.params.putPostParam(entry.getKey(), entry.getValue());
        }
    }

    /**
     * With no callback a cancel is never detected here; otherwise any HttpException from
     * checkIfCancelled unwinds doInBackground into its catch, and onPostExecute routes type 5 to
     * onCancelled.
     */
    private void checkCancelled() throws HttpException {
        // 没有回调时不做取消检查
        if (this.listener != null)
            this.listener.checkIfCancelled();
    }

    /**
     * 将HttpEntity转换为byte数组
     * 
     * @param entity
     * @return
     * @throws HttpException
     */
    private byte[] readEntity(final HttpEntity entity) throws HttpException {
        InputStream in = null;
        // The entity's content length is passed as the stream's starting size.
        PoolingByteArrayOutputStream bytesPool = new PoolingByteArrayOutputStream(bufferPool,
                (int) entity.getContentLength());
        byte[] buffer = null;
        try {
            // 读取返回数据
            in = entity.getContent();
            if (in == null) {
                throw new HttpException(3, "httpEntity null");
            }
            // 创建缓存.
            buffer = bufferPool.getBuffer(1024);
            int count;
            long pos = 0;
            long contentLength = entity.getContentLength();
            // Cancellation is checked once per chunk, so a cancel stops the download between
            // reads.
            while ((count = in.read(buffer)) != -1) {
                checkCancelled();
                if (listener != null) {
                    pos += count;
                    // Progress is in KiB and only sent when a callback exists: after 3072 of 10240
                    // bytes it publishes (0, 3, 10).
                    publishProgress(0, (int) (pos / 1024), (int) (contentLength / 1024));
                }
                bytesPool.write(buffer, 0, count);
            }
            // The finally block still runs after this return, and an IOException thrown while
            // cleaning up replaces the returned bytes with an HttpException of type 2.
            return bytesPool.toByteArray();
        } catch (IOException e) {
            throw new HttpException(2, "httpEntity Conversion failure:" + e.getMessage());
        } finally {
            // 清理
            try {
                entity.consumeContent();
            } catch (IOException e) {
                throw new HttpException(2, "httpEntity Conversion failure:" + e.getMessage());
            }
            bufferPool.returnBuffer(buffer);
            try {
                bytesPool.close();
            } catch (IOException e) {
                throw new HttpException(2, "httpEntity Conversion failure:" + e.getMessage());
            }
        }
    }

    /**
     * 数据请求的模板方法，将数据请求的执行放在子线程里面
     */
    @Override
    protected Object doInBackground(Object... params) {
        // With no callback the 2xx path never sets this, so the task ends with null.
        Object returnValue = null;
        try {
            checkCancelled();
            // Total time, which covers callback work too; needTime below only covers the network
            // call and body read.
            long time = SystemClock.elapsedRealtime();
            // 1-缓存数据预处理
            if (listener != null) {
                // A non-null value from onAsyncPreRequest is treated as cached data and delivered
                // before any network work.
                Object cacheObject = listener.onAsyncPreRequest();
                if (cacheObject != null) {

                    // 设置缓存进度
                    Object temp = listener.onAsyncCustomData(cacheObject, false);
                    if (temp != null) {
                        checkCancelled();
                        publishProgress(MessageType.CUSTOM_DATA, ResultCode.THREE, temp);
                    }

                    // 判断是否需要立即返回
                    if (!listener.onAsyncIsNetWork()) {
                        checkCancelled();
                        publishProgress(MessageType.SUCCESS, ResultCode.ONE, cacheObject);
                        return cacheObject;
                    }
                    checkCancelled();
                    // Code THREE triggers onSuccess(cache, false) and onSuccess(cache) now, and
                    // the network request still follows.
                    publishProgress(MessageType.SUCCESS, ResultCode.THREE, cacheObject);
                }
            }
            // 2-获取要上传的参数
            checkCancelled();
            if (listener != null) {
                Map<String, Object> preParams = listener.onAsyncPreParams();
                if (preParams != null && preParams.size() > 0) {
                    // Both branches merge through addRequestParams, which also creates the holder
                    // when it is missing.
                    if (request.params == null) {
                        request.params = new RequestParams();
                        addRequestParams(preParams);
                    } else {
                        addRequestParams(preParams);
                    }
                    checkCancelled();
                    // onParams sees the merged parameters; it runs again after the POST parameters
                    // are added.
                    listener.onParams(request.params);
                }
                preParams = listener.onAsyncPrePostParams();
                if (preParams != null && preParams.size() > 0) {
                    addPostParams(preParams);
                    listener.onParams(request.params);
                }
                // 3-设置一些自定义的参数
                checkCancelled();
                // Runs even when neither map added anything, so it receives null if the request
                // never had parameters.
                listener.onAsyncLastParams(request.params);
            }

            // 初始化网络请求对象
            checkCancelled();
            HttpExecutor httpExecutor = null;
            // Mode 0 uses ApacheHttpStack and mode 1 HttpUrlConnectionStack; any other mode
            // returns an HttpException of type 0 as the result instead of throwing.
            if (request.getHttpMode() == 0) {
                httpExecutor = new ApacheHttpStack();
            } else if (request.getHttpMode() == 1) {
                httpExecutor = new HttpUrlConnectionStack();
            } else {
                return new HttpException(0, "the httpMethod " + request.getHttpMode()
                        + " is not supported");
            }
            checkCancelled();
            // 开始访问网络
            long needTime = SystemClock.elapsedRealtime();

            // Failures thrown as HttpException by the executor land in the catch below.
            HttpResponse response = httpExecutor.execute(request);
            checkCancelled();
            if (response == null) {
                return new HttpException(3, "HttpResponse is null");
            }
            int statusCode = response.getStatusLine().getStatusCode();
            checkCancelled();
            // 获取返回数据的实体对象
            byte[] responseBody = null;
            // A response without an entity gets an empty body, so the status check and decoding
            // below still run.
            if (response.getEntity() != null) {
                responseBody = readEntity(response.getEntity());
            } else {
                responseBody = new byte[0];
            }
            time = SystemClock.elapsedRealtime() - time;
            // Logs the network-plus-read time and the total time side by side.
            HttpConfig.log(request.getUrl() + "请求耗时:"
                    + (SystemClock.elapsedRealtime() - needTime) + "====" + time);

            // 判断请求响应码
            if (statusCode >= 200 && statusCode <= 299) {
                checkCancelled();
                // 保存头域
                if (listener != null) {
                    listener.onAsyncAllHeaders(response.getAllHeaders());
                }
                // Decoded with the request's charset; an unknown charset name throws
                // UnsupportedEncodingException, turned into type 0 below.
                String responseText = new String(responseBody, request.getCharset());
                // 开始解析响应数据
                if (listener != null) {

                    checkCancelled();
                    // Callbacks run in a fixed order: raw text, parse, pre-success hook, then
                    // custom data marked true, published as CUSTOM_DATA with code TWO.
                    listener.onAsyncFirstSuccess(responseText);
                    checkCancelled();
                    returnValue = listener.onAsyncParsing(responseText);
                    checkCancelled();
                    listener.onAsyncPreSuccess(returnValue);
                    // 判断是否提交到主线程
                    checkCancelled();
                    Object temp = listener.onAsyncCustomData(returnValue, true);
                    if (temp != null) {
                        checkCancelled();
                        publishProgress(MessageType.CUSTOM_DATA, ResultCode.TWO, temp);
                    }

                    checkCancelled();
                    // Code ZERO triggers onSuccess(value, true); the same value is returned, so
                    // onPostExecute calls onSuccess(value) too unless the parser returned a
                    // Boolean.
                    publishProgress(MessageType.SUCCESS, ResultCode.ZERO, returnValue);
                }
            } else {
                // 获取错误请求异常
                String builder = "response status error code:" + statusCode;
                // Logs the error body decoded with the platform default charset, not the
                // request's.
                HttpConfig.log(new String(responseBody) + "请求状态====" + builder);
                return new HttpException(8, statusCode, builder);
            }
        } catch (HttpException e) {
            // Only HttpException and UnsupportedEncodingException become results; other exceptions
            // leave doInBackground.
            returnValue = e;
        } catch (UnsupportedEncodingException e) {
            returnValue = new HttpException(0, "UnsupportedEncodingException:"
                    + e.getMessage());
        }
        return returnValue;
    }

    /**
     * 数据请求结束后,在主线程中将数据返回给用户
     */
    @Override
    protected void onPostExecute(Object obj) {
        // Without a callback nothing happens here, including the setOver call.
        if (listener != null) {
            // A null result still counts as success, while a Boolean result gets no success or
            // failure callback, only onOver.
            if (obj == null) {
                listener.onSuccess(null);
            } else if (obj instanceof Boolean) {
                // doNothing
            } else if (obj instanceof HttpException) {
                // Every exception is also passed to onFailureLog after its branch, cancellations
                // and type 7 included.
                HttpException exceptionCode = (HttpException) obj;
                // Type 5 calls onCancelled and type 7 calls onCustomException with the exception's
                // own code and message; neither reaches onFailure nor has its message rewritten.
                if (exceptionCode.getExceptionType() == 5) {
                    listener.onCancelled();
                } else if (exceptionCode.getExceptionType() == 7) {
                    listener.onCustomException(exceptionCode.getErrorCode(), exceptionCode.getErrorMessage());
                } else {
                    // The message is replaced before onFailure: type 8 with status 404 gets the
                    // client message, 503 the server message, 302 the generic one, and types 9, 10
                    // and any other share the network message.
                    switch (exceptionCode.getExceptionType()) {
                        case 9:
                        case 10:
                            exceptionCode.setErrorMessage("亲,网络连接不稳...");
                            break;
                        case 8:
                            // 返回码400-500之间为客户端错误
                            if (400 <= exceptionCode.getStatusCode() && exceptionCode.getStatusCode() < 500) {
                                exceptionCode.setErrorMessage("^_^ 服务器返回资源有误,正在加紧修复中...");// 客户端错误,
                                // 需要服务端跟进请求参数等
                            } else if (500 <= exceptionCode.getStatusCode() && exceptionCode.getStatusCode() < 600) {
                                exceptionCode.setErrorMessage("^_^ 服务器出错了,正在加紧修复中...");// 服务器端出错
                            } else {
                                exceptionCode.setErrorMessage("^_^ 服务器返回数据有误,请稍后重试...");
                            }
                            break;
                        default:
                            exceptionCode.setErrorMessage("亲,网络连接不稳...");
                            break;
                    }
                    listener.onFailure(exceptionCode);
                }
                // 本地异常日志
                listener.onFailureLog(request, exceptionCode);
            } else {
                // 请求成功回调.
                listener.onSuccess(obj);
            }

            // 不管怎么样,最终一定有一个结束的回调
            listener.onOver();
            // Marks the request finished after onOver has run.
            if (request != null) {
                request.setOver(true);
            }// 标记请求已完成
        }
    }

    /**
     * 数据请求开始前的参数准备方法
     */
    @Override
    protected void onPreExecute() {
        // The HTTP method is copied onto the parameters only when they exist; onParams below may
        // receive null.
        if (request.params != null) {
            request.params.setMethod(request.getMethod());
        }
        if (listener != null) {
            listener.onParams(request.params);
            listener.onPreExecute();
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // values[0] must be an Integer, or this cast throws.
            int resultFlag = (Integer) values[0];
            if (resultFlag == MessageType.PROGRESS) {
                // Both values are KiB counts from readEntity.
                listener.onProgressUpdate(Integer.valueOf(String.valueOf(values[1])),
                        Integer.valueOf(String.valueOf(values[2])));
            } else if (resultFlag == MessageType.SUCCESS) {
                if (values[1] != null) {
                    // An exception thrown by the callback's onSuccess is caught here and reported
                    // through onCustomException with its full stack trace.
                    try {
                        int resultCode = Integer.parseInt(values[1].toString());
                        if (resultCode == ResultCode.THREE) {
                            // 缓存数据,之后还会继续请求网络
                            listener.onSuccess(values[2], false);
                            listener.onSuccess(values[2]);
                        } else if (resultCode == ResultCode.TWO) {
                            listener.onSuccess(values[2], true);
                            listener.onSuccess(values[2]);
                        } else if (resultCode == ResultCode.ONE) {
                            // 加载缓存成功数据
                            listener.onSuccess(values[2], false);
                        } else if (resultCode == ResultCode.ZERO) {
                            // 网络请求成功的数据
                            listener.onSuccess(values[2], true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 捕获在onSuccess中出现的异常
                        StackTraceElement[] stackTraceElements = e.getStackTrace();
                        // The exception message, then one line per stack frame.
                        StringBuffer buffer = new StringBuffer(e.getMessage() + "\r\n");
                        if (stackTraceElements != null) {
                            for (StackTraceElement stackTraceElement : stackTraceElements) {
                                buffer.append("ClassName:" + stackTraceElement.getClassName() + ",FileName:"
                                        + stackTraceElement.getFileName() + ",MethodName:"
                                        + stackTraceElement.getMethodName() + ",LineNumber:"
                                        + stackTraceElement.getLineNumber() + "\r\n");
                            }
                        }
                        HttpConfig.logError(buffer.toString());
                        listener.onCustomException("调用onSuccess出错啦,自己好好检查", buffer.toString());
                    }
                }
            } else if (resultFlag == MessageType.CUSTOM_DATA) {
                if (values[1] != null) {
                    try {
                        int resultCode = Integer.parseInt(values[1].toString());
                        // ONE and THREE mark data from cache, ZERO and TWO data from the network.
                        if (resultCode == ResultCode.THREE || resultCode == ResultCode.ONE) {
                            // 缓存数据对应的自定义数据
                            listener.onCustomData(values[2], false);
                        } else if (resultCode == ResultCode.TWO || resultCode == ResultCode.ZERO) {
                            // 网络请求数据对应的自定义数据
                            listener.onCustomData(values[2], true);
                        }
                    } catch (Exception e) {
                        // 捕获在onCustomData中出现的异常
                        StackTraceElement[] stackTraceElements = e.getStackTrace();
                        // The same trace format is used for failures raised inside onCustomData.
                        StringBuffer buffer = new StringBuffer(e.getMessage() + "\r\n");
                        if (stackTraceElements != null) {
                            for (StackTraceElement stackTraceElement : stackTraceElements) {
                                buffer.append("ClassName:" + stackTraceElement.getClassName() + ",FileName:"
                                        + stackTraceElement.getFileName() + ",MethodName:"
                                        + stackTraceElement.getMethodName() + ",LineNumber:"
                                        + stackTraceElement.getLineNumber() + "\r\n");
                            }
                        }
                        HttpConfig.logError(buffer.toString());
                        // Reports the onCustomData failure to the callback instead of letting it
                        // escape the main-thread handler.
                        listener.onCustomException("调用onCustomData出错啦,自己好好检查", buffer.toString());
                    }
                }
            }
        }
    }
}
