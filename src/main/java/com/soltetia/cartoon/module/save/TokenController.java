/*
 * Obtains and renews auth tokens through MangaApi. uploadDeviceKeys sends the device's
 * identifiers, each DES-encrypted, to create an anonymous user and stores the reply in
 * UserSession. The two refresh methods act only when the stored anonymous or logged-in user has no
 * token. They call registerDevice and keep a returned token only when both its scheme and
 * parameter are present. On code 1 they either re-run uploadDeviceKeys (anonymous) or clear the
 * session and open the login screen (logged in). Requests are asynchronous, and failure callbacks
 * do nothing.
 */
package com.soltetia.cartoon.module.save;

import android.content.Intent;

import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetRgtBean;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DesHexCipher;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Token管理器
 */
public class TokenController {
	/**
	 * 提交设备唯一标识
	 */
	public static void uploadDeviceKeys() {
		MangaApi.createAnonyUser2(new MHRCallbackListener<MHRAnonyUserBean>() {

			@Override
			public Map<String, Object> onAsyncPrePostParams() {
				// Starts from the listener's default parameters and adds a "keys" list. Each of
				// the five identifiers is included only when not blank, so the list holds zero to
				// five entries.
				Map<String, Object> postParamsMap = super.onAsyncPrePostParams();
				try {
					ArrayList<Map<String, Object>> keys = new ArrayList<Map<String, Object>>();
					// imei
					String imeiKey = DeviceInfoUtils.getDeviceInfo();
					Map<String, Object> mapImei = new HashMap<String, Object>();
					if (!StringUtils.isBlank(imeiKey)) {
						// Each entry pairs the encrypted value with a keyType code: 0 here, then
						// 1, 2 and 3 for MAC, Android id and SIM serial, and -1 for the UUID.
						mapImei.put("key", DesHexCipher.encrypt(imeiKey, "YOUR_DES_KEY"));
						mapImei.put("keyType", "0");
						keys.add(mapImei);
						AppLogger.info("KEY_TYPE_IMEI:" + imeiKey);
					}
					// mac
					String macKey = DeviceInfoUtils.getMacAddress();
					if (!StringUtils.isBlank(macKey)) {
						Map<String, Object> mapMac = new HashMap<String, Object>();
						mapMac.put("key", DesHexCipher.encrypt(macKey, "YOUR_DES_KEY"));
						mapMac.put("keyType", "1");
						keys.add(mapMac);
						AppLogger.info("KEY_TYPE_MAC:" + macKey);
					}
					// android_id
					String aidKey = DeviceInfoUtils.getAndroidId();
					if (!StringUtils.isBlank(aidKey)) {
						Map<String, Object> mapAid = new HashMap<String, Object>();
						mapAid.put("key", DesHexCipher.encrypt(aidKey, "YOUR_DES_KEY"));
						mapAid.put("keyType", "2");
						keys.add(mapAid);
						AppLogger.info("KEY_TYPE_ANDROID_ID:" + aidKey);
					}
					// SN
					String simSN = DeviceInfoUtils.getSimSerialNumber2();
					if (!StringUtils.isBlank(simSN)) {
						Map<String, Object> mapSN = new HashMap<String, Object>();
						mapSN.put("key", DesHexCipher.encrypt(simSN, "YOUR_DES_KEY"));
						mapSN.put("keyType", "3");
						keys.add(mapSN);
						AppLogger.info("KEY_TYPE_SN:" + simSN);
					}
					String uuid = DeviceInfoUtils.getUuid();
					if (!StringUtils.isBlank(uuid)) {
						Map<String, Object> mapUuid = new HashMap<String, Object>();
						mapUuid.put("key", DesHexCipher.encrypt(uuid, "YOUR_DES_KEY"));
						mapUuid.put("keyType", "-1");
						keys.add(mapUuid);
						AppLogger.info("KEY_TYPE_UUID:" + uuid);
					}

					postParamsMap.put("keys", keys);
					return postParamsMap;
				} catch (Exception e) {
					AppLogger.errorException(e);
					// An exception while building the parameters is reported through
					// onCustomException, which does nothing here. The request is then cancelled
					// and null is returned instead of partial parameters.
					onCustomException("AppCodeException", e.getMessage());
					cancel();
					return null;
				}
			}

			@Override
			public void onAsyncPreSuccess(MHRAnonyUserBean result) {
				if (result == null) {
					return;
				}
				UserSession.setAnonyUser(result);
			}

			@Override
			public void onFailure(HttpException result) {
			}

			@Override
			public void onCustomException(String errCode, String errMsg) {
			}

		});
	}

	/**
	 * 游客：登录游客组件（刷新游客Token）
	 */
	public static void refreshAnonyToken() {
		final MHRAnonyUserBean anonyUserBean = UserSession.getAnonyUser();
		// Does nothing when there is no anonymous user or it already has a token; the user type
		// sent is the fixed "0".
		if (anonyUserBean != null && anonyUserBean.getTokenResult() == null) {
			final String deviceKey = DeviceInfoUtils.getDeviceInfo();
			MangaApi.registerDevice(anonyUserBean.getUserId() + "", "0", deviceKey,
					new MHRCallbackListener<GetRgtBean>() {

						@Override
						public void onAsyncPreSuccess(GetRgtBean result) {
							if (result == null) {
								return;
							}
							// 需要上传设备标识
							if (1 == result.getCode()) {
								// Code 1 starts a fresh anonymous registration and ignores any
								// token in this reply.
								uploadDeviceKeys();
								return;
							}
							// UserSession later joins scheme, a space and parameter into the auth
							// string, so a token missing either part is not stored.
							if (result.getTokenResult() != null
									&& !StringUtils.isBlankObject(result.getTokenResult().getParameter())
									&& !StringUtils.isBlankObject(result.getTokenResult().getScheme())) {
								anonyUserBean.setTokenResult(result.getTokenResult());
								UserSession.setAnonyUser(anonyUserBean);
							}
						}

						@Override
						public void onFailure(HttpException result) {
						}

						@Override
						public void onCustomException(String errCode, String errMsg) {
						}
					});
		}
	}

	/**
	 * 登录用户：重新登录（刷新登录用户Token）
	 */
	public static void refreshUserToken() {
		final MHRUserBean userBean = UserSession.getUser();
		if (userBean != null && userBean.getTokenResult() == null) {
			final String deviceKey = DeviceInfoUtils.getDeviceInfo();
			MangaApi.registerDevice(userBean.getUserId() + "", userBean.getUserType() + "", deviceKey,
					new MHRCallbackListener<GetRgtBean>() {

						@Override
						public void onAsyncPreSuccess(GetRgtBean result) {
							if (result == null) {
								return;
							}
							// 需要登录
							if (1 == result.getCode()) {
								// Code 1 means the login must be redone, so the session is dropped
								// and the login screen opened.
								redirectToLogin();
								return;
							}
							if (result.getTokenResult() != null
									&& !StringUtils.isBlankObject(result.getTokenResult().getParameter())
									&& !StringUtils.isBlankObject(result.getTokenResult().getScheme())) {
								userBean.setTokenResult(result.getTokenResult());
								// Persists through CartoonCache directly rather than
								// UserSession.setUser. The bean is the one UserSession.getUser
								// cached, so the session holds the new token, and the cached auth
								// string picks it up on the next loadUser.
								CartoonCache.saveMhrUser(userBean);
							}
						}

						@Override
						public void onFailure(HttpException result) {
						}

						@Override
						public void onCustomException(String errCode, String errMsg) {
						}
					});
		}
	}

	/**
	 * 跳转登录页面
	 */
	public static void redirectToLogin() {
		// Clears the in-memory and stored user before opening LoginActivity.
		// FLAG_ACTIVITY_NEW_TASK is required because the application context, not an activity,
		// starts it.
		UserSession.clearSession();
		Intent i = new Intent(ManhuarenApplication.getInstance(), LoginActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ManhuarenApplication.getInstance().startActivity(i);
	}

}
