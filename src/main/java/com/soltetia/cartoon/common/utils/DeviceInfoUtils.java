/*
 * Reads hardware and system identifiers and combines them into one persisted device id.
 * getDeviceInfo tries, in order, the telephony id (or DeviceIdUtils.getDrmDeviceId on Android 10
 * and later), the MAC address, getDrmDeviceId again and the android_id. It saves the first
 * non-blank result under "deveice_info_config" so later calls reuse it. Telephony reads return an
 * empty string when READ_PHONE_STATE is not granted, and getUuid keeps a separate random id in
 * user settings.
 */
package com.soltetia.cartoon.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.xfad.PermissionUtil;

import java.util.UUID;

public class DeviceInfoUtils
{
	public static final int VALUE_INVALID = -1;
    /**
     * 值为0
     */
    public static final int VALUE_ZERO = 0;
    /**
     * 值为1
     */
    public static final int VALUE_ONE = 1;
    /**
     * 值为2
     */
    public static final int VALUE_TWO = 2;
    /**
     * 值为3
     */
    public static final int VALUE_THREE = 3;
	/**
	 * 缓存device_info
	 */
	private static String cachedDeviceId = "";

	/**
	 * 获取应用所在的用户手机的 android_id
	 *
	 * @return 获取应用所在的用户手机的 android_id
	 */
	public static String getAndroidId() {
		return readAndroidId(ManhuarenApplication.getInstance());
	}

	/**
	 * 通过系统接口读取Android_id
	 *
	 * @param context
	 *            the context
	 * @return the string
	 */
	private static String readAndroidId(Context context) {
		String android_id = Settings.System.getString(ManhuarenApplication.getInstance().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return android_id;
	}

	/**
	 * 获取DeviceId
	 * <p>需要权限 {@code android.permission.READ_PHONE_STATE}</p>
	 *
	 * @return IMEI get device id
	 */
	public static String getDeviceId2()
	{
		// On Android 10 (Q) and later the telephony id is not read, and the id from
		// DeviceIdUtils.getDrmDeviceId is returned instead.
		if (isAndroidQOrLater()) {
			return DeviceIdUtils.getDrmDeviceId();
		} else {
			return readDeviceId(ManhuarenApplication.getInstance());
		}
	}

	private static String readDeviceId(Context context) {
		String deviceId ="";
		// Both PermissionUtil.hasPermission and, on Marshmallow and later, the runtime permission
		// check must pass; otherwise the empty string is returned and getDeviceInfo falls back to
		// the next source.
		if (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			return deviceId;
		}
		if(AppUtils.hasMarshmallow())
		{
			if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED)
			{
				return deviceId;
			}
		}
		try
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can give null, which is returned as is; any exception leaves the empty
			// string.
			deviceId = tm.getDeviceId();
		}
		catch (Exception e)
		{
		}
		return deviceId;
	}


	public static String getDeviceInfo()
	{
		// The persisted value wins over the in-memory one, so each call reads settings first; the
		// field only serves as the default when nothing is stored.
		cachedDeviceId = AppSettings.getStringOrDefault("deveice_info_config", cachedDeviceId);
		if (StringUtils.isBlankObject(cachedDeviceId))
		{
			String deviceId = DeviceInfoUtils.getDeviceId2();
			if (TextUtils.isEmpty(deviceId))
			{
				deviceId = getMacAddress();
			}

			// The fixed MAC value is treated like a missing one, so in that case the DRM id is
			// tried.
			if (TextUtils.isEmpty(deviceId) || "02:00:00:00:00:00".equals(deviceId))
			{
				deviceId = DeviceIdUtils.getDrmDeviceId();
			}

			if (TextUtils.isEmpty(deviceId))
			{
				deviceId = getAndroidId();
			}

			cachedDeviceId = deviceId;

			// Only a non-blank id is saved, so if every source fails the whole chain runs again on
			// the next call.
			if (!StringUtils.isBlankObject(cachedDeviceId)) {
				AppSettings.putString("deveice_info_config",cachedDeviceId);
			}
		}
		return cachedDeviceId;
	}
	/**
	 * @return mac address
	 */
	public static String getMacAddress() {
		String no = readMacAddress(ManhuarenApplication.getInstance());
		return no;
	}

	/**
	 * 获取mac
	 *
	 * @param context the context
	 * @return mac
	 */
	private static String readMacAddress(Context context)
	{
		return MacUtils.getMacAddress(context);
	}
	/**
	 * 获取SimSerialNumber
	 * <p>需要权限 {@code android.permission.READ_PHONE_STATE}</p>
	 *
	 * @return sim serial number
	 */
	public static String getSimSerialNumber2()
	{
		return readSimSerialNumber(ManhuarenApplication.getInstance());
	}

	private static String readSimSerialNumber(Context context) {
		String simSerialNumber = "";
		// On Android 10 and later the SIM serial number is not read and the empty string is
		// returned, as when the permission is missing.
		if (isAndroidQOrLater()) {
			return simSerialNumber;
		}
		if (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			return simSerialNumber;
		}
		if(AppUtils.hasMarshmallow())
		{
			if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED)
			{
				return simSerialNumber;
			}
		}
		try
		{
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			simSerialNumber = tm.getSimSerialNumber();
		}
		catch (Exception e)
		{

		}
		return simSerialNumber;
	}

	private static boolean isAndroidQOrLater(){
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}
	/**
	 * 获取UUID，首次生成后保存
	 *
	 * @return 保存的UUID
	 */
	public static String getUuid()
	{
		// Generated once from a random UUID and stored under "uuid_info_config"; later calls
		// return the stored value for as long as it is not blank.
		String no = UserSettings.getString("uuid_info_config");
		if (StringUtils.isBlank(no))
		{
			no = UUID.randomUUID().toString();
			UserSettings.putString("uuid_info_config", no);
		}
		return no;
	}

}
