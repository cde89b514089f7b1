/*
 * Collects analytics events in a static in-memory list and hands them in batches to
 * AnalyticsAgent. initBigData must run first to set up the agent and the launch timestamps. start
 * queues a launch event, flushes it on a new thread and starts a loop that queues and flushes a
 * periodic event every minute. stop halts the loop and flushes an exit event. Each event map comes
 * from buildEventBean using session, device and network state, and trackEvent merges caller fields
 * into it.
 */
package com.soltetia.cartoon.module.statistics;

import android.app.Application;
import android.os.Build;

import com.basis.common.analytics.AnalyticsAgent;
import com.basis.common.analytics.BeanMapper;
import com.basis.common.bean.YqEventAgentBean;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.YqUserAgentBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.xfad.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @ClassName: BigDataTracker
 * @Description: 埋点.
 */
public class BigDataTracker {
	// 上次退出时间
	private static long lastExitTimestamp = 0;
	// 本次启动的时间
	private static long launchTimestamp;
	/**
	 * Gates the report loop. start sets it and stop clears it.
	 */
	private static boolean running;
	// 定时上报线程
	private static Thread reportThread = new Thread(new ReportTask());

	/**
	 * Cached from the first non-null session read and reused afterwards; while the session returns
	 * null it is fetched again per event.
	 */
	private static VipBean vipInfo;
	// 事件
	private static List<Map<String, Object>> pendingEvents = null;

	public static class ReportTask implements Runnable {
		@Override
		public void run() {
			while (running) {
				// Sleeps first, so the first periodic event comes a minute after start; an
				// interrupt only logs and the loop goes on.
				try {
					Thread.sleep(60 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Rechecks after sleeping so a stop during the wait produces no periodic event.
				if (!running) {
					continue;
				}
				enqueueEvent(3, 0);
				flush();
			}
		}
	}

	static void flush() {
		flushPending();
	}

	/**
	 * 记录事件. 1启动, 2退出, 3定时上报.
	 * @param eventType
     */
	private static void enqueueEvent(int eventType, int visitPageCount ) {
		enqueueEventWithClick(eventType,0, visitPageCount);
	}

	private static synchronized void enqueueEventWithClick(int eventType,int clickType, int visitPageCount ){
		// Created lazily on the first queued event; until then trackEvent queues nothing.
		if (pendingEvents == null) {
			pendingEvents = new ArrayList<>();
		}
		Map<String, Object> map = buildEventBean(eventType,clickType, visitPageCount);
		pendingEvents.add(map);
	}

	public static void trackClick(int viewId){
		enqueueEventWithClick(7,viewId,0);
	}

	/**
	 * 构建事件并转换为map
	 *
	 * @param eventType
	 * @param visitPageCount
	 * @return
     */
	private static Map<String, Object> buildEventBean(int eventType, int clickType, int visitPageCount) {
		if(vipInfo == null) {
			vipInfo = UserSession.getVip();
		}

		String isVip = "0";
		// A user counts as VIP only when status is 0 and the flag is 1, e.g. flag 1 with status 1
		// gives "0".
		if(vipInfo != null && vipInfo.getVipStatus()==0 && vipInfo.getIsVip()==1){
			isVip = "1";
		} else {
			isVip = "0";
		}

		long loginUserId = UserSession.getLoginUserId();
		String username = UserSession.getUserName();
		String nickname = UserSession.getNickName();

		YqEventAgentBean eventAgents = new YqEventAgentBean();
		eventAgents.setAppKey("YOUR_APP_KEY"); // 标识key
		eventAgents.setVersion("5.7.1.2"); //版本
		eventAgents.setEventType(eventType); // 事件类型
		// A login id above -1 marks a logged-in user; otherwise user type is 0 and the anonymous
		// id is sent if one exists.
		if (loginUserId > -1) {
			eventAgents.setUserId(loginUserId); // 用户ID
		}
		eventAgents.setUserName(username); // 用户名
		eventAgents.setUserNickname(nickname); // 用户昵称
		eventAgents.setUserType(loginUserId > -1 ? 1 : 0); // 用户类型. 1登录,0匿名
		// 匿名用户
		if (eventAgents.getUserType() == 0) {
			long anonyUserId = UserSession.getAnonyUserId();
			if (anonyUserId > -1) {
				eventAgents.setAnonymousUserId(anonyUserId); // 匿名用户Id
			}
		}
		eventAgents.setIsVip(isVip); // 是否为vip
		if(clickType!=0) {
			eventAgents.setElementType(clickType); // 控件ID
		}
		if (visitPageCount != 0) {
			eventAgents.setVisitPageCount(visitPageCount); // 访问页数
		}
		eventAgents.setLaunchTimestamp(launchTimestamp); // 本次启动时间，毫秒
		if (eventType == 1) {
			// Only launch events carry this. After a restart it holds the launch time initBigData
			// stored last run; within one process stop overwrites it with the exit time.
			if (lastExitTimestamp != 0) {
				eventAgents.setLastLaunchTimestamp(lastExitTimestamp); // 上次退出时间
			}
		}
		eventAgents.setTimestamp(ServerTimeSync.getServerMillis()); // 事件时间
		eventAgents.setDeviceNo(UserSession.getDeviceId()); // 设备号
		// 设备类型,1:Android手机
		eventAgents.setDeviceType(1);
		eventAgents.setAppStore(ManhuarenApplication.UMENG_CHANNEL); // 应用商店
		eventAgents.setChannel(ManhuarenApplication.UMENG_CHANNEL); // 渠道名称
		eventAgents.setPackageName("com.soltetia.cartoon");// 包名
		eventAgents.setDeviceVersion(StringUtils.toNonNullString(Build.MODEL)); // 设备型号
		eventAgents.setOperation(Build.BRAND); // 设备品牌
		eventAgents.setOperationVers(Build.VERSION.RELEASE); // 操作系统版本号
		eventAgents.setResolution(ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight()); // 分辨率
		String longitude = ManhuarenApplication.getInstance().getLongitude();
		String latitude = ManhuarenApplication.getInstance().getLatitude();
		// Coordinates arrive as text, so non-blank values must be numeric or Float.valueOf throws.
		if (!StringUtils.isBlank(longitude)) {
			eventAgents.setLon(Float.valueOf(longitude));
		}
		if (!StringUtils.isBlank(latitude)) {
			eventAgents.setLat(Float.valueOf(latitude));
		}
		YqUserAgentBean yqUserAgent = ManhuarenApplication.getInstance().getYqUserAgent();
		eventAgents.setVestBagType(yqUserAgent != null ? yqUserAgent.getSt() : 0);
		String carrierName = getCarrierName();
		if (!StringUtils.isBlank(carrierName)) {
			eventAgents.setCarrier(carrierName); // 运营商名称
		}
		// 网络类型
		eventAgents.setNetwork(AppConfig.DEFAULT_INDEX);
		String le = "";
		String cy = "";
		if (yqUserAgent != null) {
			le = yqUserAgent.getLe();
			cy = yqUserAgent.getCy();
		}
		if (!StringUtils.isBlank(cy)) {
			eventAgents.setCountry(cy); // 国家
		}
		if (!StringUtils.isBlank(le)) {
			eventAgents.setLanguage(le); // 语言
		}

		return BeanMapper.toMap(eventAgents);
	}
 
	/**
	 * Initialize the big data.
	 *
	 * @param paramContext
	 *            the application
	 * @param paramString
	 *            the server url
	 */
	public static void initBigData(Application paramContext, String paramString) {
		Map<String, Object> configInfo = new HashMap<>();

		AnalyticsAgent.getInstance().init(paramContext, paramString, configInfo);

		// 获取上次退出的时间
		lastExitTimestamp = PreferenceFacade.getLongOr("launch_big_data", 0L);
		launchTimestamp = ServerTimeSync.getServerMillis();
		// 缓存本次启动的时间
		PreferenceFacade.putLong("launch_big_data", launchTimestamp);
	}

 
	/**
	 * 获取当前运营商名称.46000为中国移动，46001中国联通，46003中国电信
	 */
	private static String getCarrierName() {
		String imsi = DeviceInfo.getOperator();
		if (StringUtils.isEqual(imsi, "46000")) {
			return "中国移动";
		}
		else if (StringUtils.isEqual(imsi, "46001")) {
			return "中国联通";
		}
		else if (StringUtils.isEqual(imsi, "46003")) {
			return "中国电信";
		}
		return "";
	}
 
	/**
	 * 刷新待发事件.发送埋点事件
	 */
	private static void flushPending() {
		List<Map<String, Object>> events;
		synchronized (BigDataTracker.class) {
			// Copies and clears under the class lock so the upload runs outside it and events
			// queued meanwhile go to the next batch. The list must already exist; start queues an
			// event before its first flush.
			events = new ArrayList<>(pendingEvents);
			pendingEvents.clear();
		}
		uploadEvents(events);
	}

	/**
	 * 启动.
	 */
	public static void start() {
		enqueueEvent(1, 0);
		flushAsync();
		running = true;
		// The initial thread is never started, so the first start replaces it; a start while an
		// old loop is still sleeping reuses that thread.
		if (reportThread == null || !reportThread.isAlive()) {
			reportThread = new Thread(new ReportTask());
			reportThread.start();
		}
	}

	/**
	 * 停止.
	 */
	public static void stop(int visitPageCount) {
		running = false;
		// 记录退出的时间
		lastExitTimestamp = ServerTimeSync.getServerMillis();
		enqueueEvent(2, visitPageCount);
		flushAsync();
	}
	
	/**
	 * 事件写入到缓存, 以后自动上传.
	 *
	 * @param eventType
	 * @param paramObj
	 */
	public static void trackEvent(int eventType, Object paramObj) {
		// 缓存
		trackEvent(eventType, paramObj, false);

	}

	/**
	 * real_time为true时实时上传，不进行缓存
	 *
	 * @param eventType
	 */
	public static void trackEvent(int eventType, Object paramObj, boolean real_time) {
		Map attrsMap = BeanMapper.toMap(paramObj);
		AppLogger.info("trackEvent: 业务参数---: "+attrsMap.toString());
		// Common fields are added after the caller's, so on a key clash the common value wins.
		attrsMap.putAll(buildEventBean(eventType,0, 0));
		AppLogger.info("trackEvent: 整体参数---: "+attrsMap.toString());
		if(real_time){
			List<Map<String,Object>> list = new ArrayList<>();
			list.add(attrsMap);
			uploadEvents(list);
		} else {
			synchronized (BigDataTracker.class) {
				if (pendingEvents != null) {
					pendingEvents.add(attrsMap);
				}
			}
		}
	}

	/**
	 * 上传事件
	 * @param list
     */
	private static void uploadEvents(List<Map<String, Object>> list) {
		// 加入待上传事件
		AnalyticsAgent.getInstance().addEvents(list);
		// 初始化 用户id
		AnalyticsAgent.getInstance().setUserInfo(UserSession.getAuthHeader(), UserSession.getLoginUserId(), UserSession.getAnonyUserId());
		// 有网就刷新
		if (AppConfig.DEFAULT_INDEX > 0) {
			AnalyticsAgent.getInstance().upload();
		}
	}

	/**
	 * 异步.
	 */
	private static void flushAsync() {
		// Flushes off the calling thread, so start and stop return without waiting for the upload.
		new Thread(() -> {
			flushPending();
		}).start();
	}
}
