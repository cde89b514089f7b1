/*
 * Holds the settings of one HTTP call: URL, method, header map and array, params, body type and
 * callback. It starts the call on one of three shared thread pools. The stacks read its fields,
 * store the encoded URL back through setFinalUrl and poll throwIfCancelled. Cancellation state
 * lives in the callback, so a request without one cannot be cancelled. Timeouts and pool sizes are
 * static and shared by all requests.
 */
package com.brinotor.request;

import android.os.Handler;
import android.os.Looper;

import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;

public class Request {

	/**
	 * The same set both stacks pass to Uri.encode as the characters left unescaped.
	 */
	public static final String URL_SAFE_CHARS = "@#&=*+-_.,:!?()/~'%";
	protected String url;
	protected String finalUrl;
	/**
	 * Created lazily by addHeader; a repeated key replaces the earlier value.
	 */
	public Map<String, String> headers;
	protected Header[] extraHeaders;
	protected RequestParams params;
	private int postContentType = 0;
	protected HttpCallback<? extends Object> listener;

	/**
	 * One factory serves all three pools, so thread numbers count up across them (Request 1,
	 * Request 2, ...). Priority 4 is one step below Thread.NORM_PRIORITY (5).
	 */
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger threadCount = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "Request " + this.threadCount.getAndIncrement());
			t.setPriority(4);
			return t;
		}
	};

	/**
	 * These are non-final and are read each time a client or connection is set up, so a change
	 * applies to later requests.
	 */
	public static int MAX_CONNECTIONS_PER_ROUTE = 10;
	public static int TIMEOUT_MS = 20000;
	public static final int BUFFER_SIZE = 8192;

	public static int LARGE_POOL_SIZE = 12;
	public static int SMALL_POOL_SIZE = 14;

	/**
	 * The pools are built during class initialisation from the size fields declared above them, so
	 * changing LARGE_POOL_SIZE or SMALL_POOL_SIZE later does not resize them. The third pool also
	 * uses SMALL_POOL_SIZE (14 threads).
	 */
	private static final Executor LARGE_POOL_EXECUTOR = Executors.newFixedThreadPool(LARGE_POOL_SIZE, THREAD_FACTORY);
	private static final Executor SMALL_POOL_EXECUTOR = Executors.newFixedThreadPool(SMALL_POOL_SIZE, THREAD_FACTORY);
	private static final Executor OTHER_POOL_EXECUTOR = Executors.newFixedThreadPool(SMALL_POOL_SIZE, THREAD_FACTORY);
	public static final String ENCODING_GZIP = "gzip";
	public static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
	private String charset = "utf-8";
	private boolean over = false;
    private int method = Method2.GET;
	private int httpMode = 1;

	public Request(String url) {
		this(url, Method2.GET, null, null, null);
	}
	public Request(String url,int method){
		this(url, method, null, null, null);
	}
	public Request(String url, RequestParams params){
		this(url, Method2.GET, null, params, null);
	}
	public Request(String url,HttpCallback<? extends Object> callbackListener){
		this(url,Method2.GET,null,null,callbackListener);
	}
	public Request(String url,RequestParams params,HttpCallback<? extends Object> callbackListener){
		this(url,Method2.GET,null,params,callbackListener);
	}
	public Request(String url, int method, RequestParams params, HttpCallback<? extends Object> callbackListener) {
		this(url,method,null,params,callbackListener);
	}
	/**
	 * The header array, params and callback may each be null; the shorter constructors pass null
	 * for them and default to GET.
	 */
	public Request(String url,int method,Header[] header,RequestParams params,HttpCallback<? extends Object> callbackListener){
		this.url = url;
		this.method = method;
		this.extraHeaders = header;
		this.params = params;
		this.listener = callbackListener;
	}

	public void addHeader(String key,String value){
		if(headers == null){
			headers = new HashMap<String,String>();
		}
		headers.put(key,value);
	}

	/**
	 * Does nothing when there is no callback.
	 */
	public void cancel() {
		if(listener != null) {
			listener.cancel();
		}
	}

	public void throwIfCancelled() throws HttpException {
		if(listener != null) {
			listener.checkIfCancelled();
		}
	}

	/**
	 * On the main thread the task starts directly; from any other thread it is first posted to the
	 * main looper. Either way, RequestTask is always created and started on the main thread. The
	 * other two pool methods follow the same pattern.
	 */
	public void executeOnLargePool() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new RequestTask(this).executeOn(LARGE_POOL_EXECUTOR);
		} else {
			Handler hander = new Handler(Looper.getMainLooper());
			hander.post(new Runnable() {
				@Override
				public void run() {
					new RequestTask(Request.this).executeOn(LARGE_POOL_EXECUTOR);
				}
			});
		}
	}

	public String getCharset() {
		return charset;
	}

	public String getFinalUrl() {
		return finalUrl;
	}

	public Header[] getExtraHeaders() {
		return extraHeaders;
	}

	public RequestParams getParams() {
		return params;
	}

	public int getPostContentType() {
		return postContentType;
	}

	public String getUrl() {
		return url;
	}

	public int getMethod() {
		return method;
	}

	public int getHttpMode() {
		return httpMode;
	}

	public boolean isCancelled() {
		return listener != null?listener.isCancel():false;
	}

	public boolean isOver() {
		return over;
	}

	public void executeOnSmallPool() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new RequestTask(this).executeOn(SMALL_POOL_EXECUTOR);
		} else {
			Handler hander = new Handler(Looper.getMainLooper());
			hander.post(new Runnable() {
				@Override
				public void run() {
					new RequestTask(Request.this).executeOn(SMALL_POOL_EXECUTOR);
				}
			});
		}
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void setFinalUrl(String fullUrl) {
		this.finalUrl = fullUrl;
	}

	public void setOver(boolean isOver) {
		over = isOver;
	}
	public void setPostContentType(int postContentType) {
		this.postContentType = postContentType;
	}

    public void setMethod(int mMethod) {
        this.method = mMethod;
    }

	public void setHttpMode(int mRequestHttpMode) {
		this.httpMode = mRequestHttpMode;
	}

	public void executeOnOtherPool() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new RequestTask(this).executeOn(OTHER_POOL_EXECUTOR);
		} else {
			Handler hander = new Handler(Looper.getMainLooper());
			hander.post(new Runnable() {
				@Override
				public void run() {
					new RequestTask(Request.this).executeOn(OTHER_POOL_EXECUTOR);
				}
			});
		}
	}
	public interface Method2 {
		int GET = 0;
		int POST = 1;
	}

	public interface Priority {
		int LOW = 0;
		int NORMAL = 1;
		int HIGH = 2;
		int IMMEDIATE = 3;
	}

	public interface PostContentType {
		int NONE = 0;
		int FORM = 1;
		int JSON = 2;
	}

}
