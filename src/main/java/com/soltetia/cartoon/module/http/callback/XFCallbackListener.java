/*
 * Gives every HttpCallback method a default so subclasses override only the steps they need. Hooks
 * that return values yield null, except onAsyncIsNetWork, which yields true; void hooks do
 * nothing. The only real state is a cancel flag and the last RequestParams handed to onParams.
 */
package com.soltetia.cartoon.module.http.callback;

import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;
import com.brinotor.http.callback.HttpCallback;

import java.util.Map;

import org.apache.http.Header;

public abstract class XFCallbackListener<T> implements HttpCallback<T> {
	/** 当前的请求参数对象 */
	protected RequestParams params;
	/**
	 * 请求是否中断
	 */
	private boolean isCancelled = false;

	@Override
	public void cancel() {
		// Only records the request; nothing stops until checkIfCancelled or isCancel is consulted.
		isCancelled = true;
	}

	@Override
	public void checkIfCancelled() throws HttpException {
		// Turns an earlier cancel() into HttpException code 5, so a caller can abort between steps
		// by calling this.
		if (isCancelled) {
			throw new HttpException(5,
					"request has been cancelled");
		}
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onProgressUpdate(int curPos, int contentLength) {
	}

	/**
	 * 返回请求参数
	 */
	public RequestParams getParams() {
		// Null until onParams has been called.
		return params;
	}

	@Override
	public boolean isCancel() {
		return isCancelled;
	}

	/**
	 * 请求参数回调
	 */
	@Override
	public void onParams(RequestParams params) {
		// Kept so getParams and subclasses can read the parameters later.
		this.params = params;
	}

	/**
	 * 请求开始前
	 */
	@Override
	public void onPreExecute() {
	}

	@Override
	public void onOver() {
	}

	/**
	 * 请求开始前
	 */
	@Override
	public T onAsyncPreRequest() {
		return null;
	}

	/**
	 * 这里可以修改请求参数,并检查是否参数合法
	 */
	@Override
	public void onAsyncLastParams(RequestParams params) throws HttpException {
	}

	@Override
	public Map<String, Object> onAsyncPreParams() {
		// Null here means no extra parameters; BaseParamsCallbackListener overrides the POST
		// variant to supply them.
		return null;
	}

	@Override
	public Map<String, Object> onAsyncPrePostParams() {
		return null;
	}

	/**
	 * 原始字符串返回时回调
	 */
	@Override
	public void onAsyncPreOriginal(String original) {
	}

	/**
	 * 解析网络数据,返回解析后的对象
	 */
	@Override
	public T onAsyncParsing(String original) throws HttpException {
		return null;
	}

	@Override
	public Object onAsyncCustomData(T preObj, boolean isNetWork) {
		return null;
	}

	@Override
	public boolean onAsyncIsNetWork() {
		return true;
	}

	@Override
	public void onAsyncPreSuccess(T original) {
	}

	/**
	 * 该方法可以处理初始请求成功的字符串
	 */
	@Override
	public void onAsyncFirstSuccess(String response) {
	}

	/**
	 * 该方法可以处理response的头
	 */
	@Override
	public void onAsyncAllHeaders(Header[] allHeaders) {
	}

	/**
	 * 请求成功时的回调
	 * 
	 * @param result
	 *            网络返回数据
	 * @param isNetWork
	 *            是否是网络返回数据
	 */
	@Override
	public void onSuccess(T result, boolean isNetWork) {
	}

	@Override
	public void onCustomData(Object preObj, boolean isNetWork) {
	}

	/**
	 * 记录请求失败时的请求
	 * 
	 * @param request
	 *            失败的请求
	 */
	@Override
	public void onFailureLog(Request request, HttpException ex) {
	}
}
