/*
 * Declares the hooks an HTTP request calls back into, typed by T, the parsed response body.
 * onAsyncParsing turns the raw response string into T and may throw HttpException, as may
 * onAsyncLastParams and checkIfCancelled. There are two onSuccess overloads, one also taking the
 * ignoreOtherObj flag that onAsyncCustomData and onCustomData receive.
 */
package com.brinotor.http.callback;

import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import java.util.Map;

import org.apache.http.Header;

public interface HttpCallback<T> {

	T onAsyncPreRequest();

	Map<String, Object> onAsyncPreParams();

	Map<String, Object> onAsyncPrePostParams();

	void onAsyncPreOriginal(String originalResponse);

	T onAsyncParsing(String originalResponse) throws HttpException;

	void onAsyncPreSuccess(T obj);

	void onAsyncAllHeaders(Header[] headers);

	Object onAsyncCustomData(T responseBodyObj, boolean ignoreOtherObj);

	void onAsyncLastParams(RequestParams params) throws HttpException;

	void onAsyncFirstSuccess(String result);

	boolean onAsyncIsNetWork();

	void onPreExecute();

	void onCancelled();

	void onOver();

	void onParams(RequestParams params);

	void onSuccess(T t);

	void onCustomData(Object tag, boolean ignoreOtherObj);

	void onSuccess(T t, boolean ignoreOtherObj);

	void onProgressUpdate(int progress, int max);

	/**
	 * 检测是否已取消http事务执行
	 */
	public void checkIfCancelled() throws HttpException;

	/**
	 * Return the flag of whether or not current request been cancelled
	 */
	public boolean isCancel();

	public void onCustomException(String title, String message);

	void onFailure(HttpException exception);

	public void cancel();

	public void onFailureLog(Request request, HttpException e);
}
