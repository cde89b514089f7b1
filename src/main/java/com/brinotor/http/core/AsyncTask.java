/*
 * Runs one background computation on a caller-chosen Executor and hands progress and the result
 * back to the main thread through a shared Handler on the main Looper. Each instance can be
 * started only once.
 */
package com.brinotor.http.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 简化的异步任务:doInBackground 在给定的线程池中执行,
 * onPreExecute 在调用 executeOn 的线程(主线程)中执行,
 * onProgressUpdate 与 onPostExecute 都投递到主线程执行。
 */
public abstract class AsyncTask<Params, Progress, Result> {

	private static Handler sMainHandler;

	private volatile boolean mStarted = false;

	/**
	 * The Handler is created lazily under the class lock, so every task shares one Handler bound
	 * to the main Looper.
	 */
	private static synchronized Handler getMainHandler() {
		if (sMainHandler == null) {
			sMainHandler = new Handler(Looper.getMainLooper());
		}
		return sMainHandler;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	/**
	 * 在线程池中执行任务;同一个任务只能执行一次
	 */
	@SafeVarargs
	public final AsyncTask<Params, Progress, Result> executeOn(Executor executor, final Params... params) {
		if (mStarted) {
			throw new IllegalStateException("Cannot execute task: the task has already been executed");
		}
		mStarted = true;
		// Runs synchronously on the calling thread before the work is queued, so it finishes
		// before doInBackground can start.
		onPreExecute();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Result result = doInBackground(params);
				// The result is posted even when it is null. An exception thrown by doInBackground
				// propagates on the executor thread, and onPostExecute is then never called.
				getMainHandler().post(new Runnable() {
					@Override
					public void run() {
						onPostExecute(result);
					}
				});
			}
		});
		return this;
	}

	/**
	 * 在后台线程中调用,把进度投递到主线程的 onProgressUpdate
	 */
	@SafeVarargs
	protected final void publishProgress(final Progress... values) {
		// Each call posts its own message to the shared main Handler, so updates from one thread
		// arrive on the main thread in the order they were published.
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				onProgressUpdate(values);
			}
		});
	}
}
