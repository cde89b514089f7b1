/*
 * Assembles ad request parameters. adParams builds one placement map, and adPlacesParams
 * serialises a list of such maps to a JSON array. The other methods each return a JSON object
 * string for the app, device, network or location. Nullable string inputs pass through
 * StringUtils.toNonNullString before being stored.
 */
package com.soltetia.cartoon.common.utils;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告请求的参数：广告位、媒体（应用）、设备、网络、位置。各部分为 JSON 文本。
 */
public class AdParamsUtils {

    /**
     * 一个广告位的参数。
     */
    public static HashMap<String, Object> adParams(int vendor, String vendorPid, int width, int height) {
        // A HashMap, so key order in the serialised JSON is not fixed.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("vendor", vendor);
        map.put("adplaceId", StringUtils.toNonNullString(vendorPid));
        map.put("width", width);
        map.put("height", height);
        return map;
    }

    /**
     * 按视图实际尺寸的广告位参数。
     */
    public static HashMap<String, Object> buildParams(int vendor, String vendorPid, int viewWidth, int viewHeight) {
        // Identical to adParams; the view size becomes the placement width and height.
        return adParams(vendor, vendorPid, viewWidth, viewHeight);
    }

    public static String adPlacesParams(ArrayList<HashMap<String, Object>> places) {
        // A null list is serialised as an empty array, giving [] rather than null.
        return com.alibaba.fastjson.JSON.toJSONString(places == null ? new ArrayList<HashMap<String, Object>>() : places);
    }

    /**
     * Every call builds a new JSON object, with the app fields read from the application instance
     * and its static fields.
     */
    public static String userAgentParams() {
        JSONObject object = new JSONObject();
        object.put("appName", "manhuaren");
        object.put("packageName", ManhuarenApplication.getInstance().getPackageName());
        object.put("appVersion", ManhuarenApplication.APP_VERSION);
        object.put("channel", ManhuarenApplication.UMENG_CHANNEL);
        return object.toJSONString();
    }

    /**
     * @param orientation 屏幕方向：0 竖屏，1 横屏
     */
    public static String deviceParams(String orientation) {
        JSONObject object = new JSONObject();
        object.put("os", "android");
        object.put("osVersion", Build.VERSION.RELEASE);
        object.put("brand", Build.BRAND);
        object.put("model", Build.MODEL);
        object.put("screenWidth", ManhuarenApplication.getScreenWidth());
        object.put("screenHeight", ManhuarenApplication.getScreenHeight());
        object.put("density", ManhuarenApplication.getDensity());
        object.put("orientation", StringUtils.toNonNullString(orientation));
        // The Android id is read from DeviceInfoUtils at call time and normalised like the other
        // strings.
        object.put("androidId", StringUtils.toNonNullString(DeviceInfoUtils.getAndroidId()));
        return object.toJSONString();
    }

    public static String networkParams() {
        JSONObject object = new JSONObject();
        // connectionType is always AppConfig.DEFAULT_INDEX here; it is not measured from the
        // device.
        object.put("connectionType", AppConfig.DEFAULT_INDEX);
        object.put("ip", StringUtils.toNonNullString(ManhuarenApplication.IP));
        return object.toJSONString();
    }

    public static String locationParams(String longitude, String latitude) {
        JSONObject object = new JSONObject();
        // Stored as the given strings, without parsing or range checks.
        object.put("lon", StringUtils.toNonNullString(longitude));
        object.put("lat", StringUtils.toNonNullString(latitude));
        return object.toJSONString();
    }
}
