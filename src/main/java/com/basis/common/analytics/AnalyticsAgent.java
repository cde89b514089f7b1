/*
 * Collects analytics events in memory and sends them in batches. addEvents appends to a shared
 * pending list capped at MAX_PENDING. upload() moves the whole list out under its lock and hands
 * it to a single-thread executor, which POSTs it as JSON together with the config and user ids. A
 * failed POST puts the batch back in front of newer events for the next upload.
 */
package com.basis.common.analytics;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 大数据统计上报:缓存事件,upload 时在后台线程把全部待传事件以 JSON 数组 POST 到 init 给出的服务器地址,
 * 上传失败的事件留到下次再传。
 */
public class AnalyticsAgent {

	private static final String TAG = "AnalyticsAgent";

	/** 待传事件的上限,超出时丢弃最早的事件 */
	private static final int MAX_PENDING = 500;

	/**
	 * volatile makes the double-checked locking in getInstance() publish a fully built instance.
	 */
	private static volatile AnalyticsAgent instance;

	private final List<Map<String, Object>> pendingEvents = new ArrayList<Map<String, Object>>();

	/**
	 * One thread means uploads are posted one at a time, in the order they were requested.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private Context context;
	private String serverUrl;
	private Map<String, Object> configInfo = new HashMap<String, Object>();
	private String authHeader;
	private long userId = -1;
	private long anonyUserId = -1;

	public static AnalyticsAgent getInstance() {
		if (instance == null) {
			synchronized (AnalyticsAgent.class) {
				if (instance == null) {
					instance = new AnalyticsAgent();
				}
			}
		}
		return instance;
	}

	public void init(Context context, String serverUrl, Map<String, Object> configInfo) {
		// Keeping only the application context avoids holding an Activity in this long-lived
		// singleton.
		this.context = context == null ? null : context.getApplicationContext();
		this.serverUrl = serverUrl;
		if (configInfo != null) {
			// A null configInfo keeps the previous map instead of clearing it.
			this.configInfo = configInfo;
		}
	}

	public void addEvents(List<Map<String, Object>> events) {
		if (events == null) {
			return;
		}
		synchronized (pendingEvents) {
			pendingEvents.addAll(events);
			// Oldest events are dropped first: 450 pending plus 100 new makes 550, so the first 50
			// are removed.
			while (pendingEvents.size() > MAX_PENDING) {
				pendingEvents.remove(0);
			}
		}
	}

	public void setUserInfo(String authHeader, long userId, long anonyUserId) {
		this.authHeader = authHeader;
		this.userId = userId;
		this.anonyUserId = anonyUserId;
	}

	/**
	 * 在后台线程上传全部待传事件
	 */
	public void upload() {
		// With no server address, the events stay pending for a later upload.
		if (serverUrl == null || serverUrl.length() == 0) {
			return;
		}
		final List<Map<String, Object>> events;
		synchronized (pendingEvents) {
			if (pendingEvents.isEmpty()) {
				return;
			}
			// A snapshot is taken and the list cleared under the lock, so events added during the
			// POST collect separately.
			events = new ArrayList<Map<String, Object>>(pendingEvents);
			pendingEvents.clear();
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (!post(events)) {
					synchronized (pendingEvents) {
						// The failed batch goes back to the front to keep the original order, and
						// trimming then drops from that older batch first.
						pendingEvents.addAll(0, events);
						while (pendingEvents.size() > MAX_PENDING) {
							pendingEvents.remove(0);
						}
					}
				}
			}
		});
	}

	private boolean post(List<Map<String, Object>> events) {
		HttpURLConnection connection = null;
		try {
			// Config values are copied first, so userId, anonymousUserId and events override any
			// config keys with the same names.
			Map<String, Object> body = new HashMap<String, Object>(configInfo);
			body.put("userId", userId);
			body.put("anonymousUserId", anonyUserId);
			body.put("events", events);
			byte[] bytes = JSON.toJSONString(body).getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(serverUrl).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			if (authHeader != null) {
				connection.setRequestProperty("Authorization", authHeader);
			}
			OutputStream os = connection.getOutputStream();
			os.write(bytes);
			os.close();
			int code = connection.getResponseCode();
			// Any 2xx status counts as delivered; everything else, including exceptions, keeps the
			// batch for retry.
			return code >= 200 && code < 300;
		} catch (Exception e) {
			Log.w(TAG, "upload failed: " + e.getMessage());
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
