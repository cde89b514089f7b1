/*
 * A plain HttpCallback for outside endpoints. It adds no common parameters or signature, returns
 * null from the pre-request hooks and false from onAsyncIsNetWork. Responses are parsed into T
 * from the subclass's type argument, falling back to the raw text. Cancellation works through the
 * same flag and type 5 exception as the app's own listener. All other hooks do nothing and are
 * meant to be overridden.
 */
package com.soltetia.cartoon.module.http.callback;

import com.brinotor.http.callback.HttpCallback;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.apache.http.Header;

public class ThirdPartyCallbackListener<T> implements HttpCallback<T> {
    /**
     * onParams here ignores its argument, so this field stays null unless a subclass assigns it.
     */
    protected RequestParams params;
    private boolean isCancelled = false;

    @Override
    public void onParams(RequestParams requestParams) {

    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Map<String, Object> onAsyncPreParams() {
        return null;
    }

    @Override
    public Map<String, Object> onAsyncPrePostParams() {
        return null;
    }

    @Override
    public T onAsyncPreRequest() {
        return null;
    }

    @Override
    public void onAsyncPreSuccess(T t) {

    }

    @Override
    public void onSuccess(T t, boolean b) {

    }

    @Override
    public T onAsyncParsing(String s) throws HttpException {
        // If T cannot be resolved from the direct superclass, or T is String and parsing throws,
        // the raw text is returned unchecked as T. A caller with a non-String T then fails where
        // it uses the value. Parse errors for other resolved types fail the request.
        Type type = null;
        try {
            // Using the class directly, as "new ThirdPartyCallbackListener<Foo>()", makes the
            // generic superclass Object. The cast then fails with type still null, so the raw text
            // is returned. An anonymous subclass such as "new ThirdPartyCallbackListener<Foo>(){}"
            // resolves Foo.
            type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return FastJsonTools.parseType(s, type);
        } catch (RuntimeException e) {
            if (type != null && type != String.class) {
                // A parse failure for a resolved non-String type becomes exception type 1 carrying
                // the parser's message.
                throw new HttpException(1, e.getMessage());
            }
            return (T) s.toString();
        }
    }

    @Override
    public void onAsyncLastParams(RequestParams requestParams) throws HttpException {

    }

    @Override
    public void onAsyncPreOriginal(String s) {

    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onAsyncFirstSuccess(String s) {

    }

    @Override
    public boolean onAsyncIsNetWork() {
        // Returns false, where the app's own listener returns true.
        return false;
    }

    @Override
    public Object onAsyncCustomData(T t, boolean b) {
        return null;
    }

    @Override
    public void onCustomData(Object o, boolean b) {

    }

    @Override
    public void onCustomException(String s, String s1) {

    }

    @Override
    public void onFailure(HttpException e) {

    }

    @Override
    public void onFailureLog(Request request, HttpException e) {

    }

    @Override
    public void onOver() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public boolean isCancel() {
        return isCancelled;
    }

    @Override
    public void checkIfCancelled() throws HttpException {
        // Same cancellation rule as the app listener: once cancel() has been called, this throws
        // type 5.
        if (isCancelled) {
            throw new HttpException(5, "request has been cancelled");
        }
    }

    @Override
    public void cancel() {
        this.isCancelled = true;
    }

    @Override
    public void onAsyncAllHeaders(Header[] headers) {

    }

    @Override
    public void onProgressUpdate(int progress, int max) {

    }
}
