/*
 * Collects device, app and network facts through the application singleton and packs them into ad
 * request payloads, either as a JSON object or as a map with different key names. Both builders
 * call the individual getters in a fixed order and add the requested ad size, boot flag and batch
 * count as strings. The user agent is cached in a static field that is filled by creating a
 * WebView. getDeviceType reads that field directly, so it depends on getUserAgent having run
 * first. Telephony data is gated on READ_PHONE_STATE and comes back empty when that permission is
 * not granted.
 */
package com.soltetia.cartoon.module.xfad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DeviceInfo {

    /**
     * Cached WebView user agent. It stays null until setUserAgentProperty runs, and getDeviceType
     * reads it as well as getUserAgent.
     */
    private static String userAgent;
    /**
     * Called from the main-thread task posted by getUserAgent; it only delegates to
     * setUserAgentProperty.
     */
    static void initUserAgent() {
        setUserAgentProperty();
    }

    /*
     * 是否为平板（大屏及以上）
     */
    public static boolean isTablet() {
        // Masks the size bits of screenLayout and compares them with LARGE, so large and xlarge
        // layouts count as tablets while small and normal ones do not.
        return (ManhuarenApplication.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public static String getAppName() {
        // Stays empty if the package lookup throws NameNotFoundException; otherwise it holds the
        // label loaded through the same PackageManager.
        String appName = "";
        try{
            appName = ManhuarenApplication.getInstance().getPackageManager()
                    .getApplicationInfo(ManhuarenApplication.getInstance().getPackageName(), 0)
                    .loadLabel(ManhuarenApplication.getInstance().getPackageManager()).toString();

        }catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Get Cellular information
     * 获取基站信息
     * @return json info of cell
     * @throws JSONException
     */
    public static JSONObject getCellInfo() throws JSONException {
        // Returned with no keys when the permission is missing or no TelephonyManager is
        // available.
        JSONObject json = new JSONObject();
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return json;
        }
        TelephonyManager telephonyManager = (TelephonyManager) ManhuarenApplication.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return json;
        }

        // The operator code is split by position: the first three characters become mcc and the
        // next two become mnc, so a code of 12345 gives mcc 123 and mnc 45.
        json.put("mcc", telephonyManager.getNetworkOperator().substring(0, 3));
        json.put("mnc", telephonyManager.getNetworkOperator().substring(3, 5));
        json.put("ptype", telephonyManager.getPhoneType());

        // Only the GSM and CDMA branches add location keys. Any other phone type, or a null cell
        // location, returns just mcc, mnc and ptype.
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:

                GsmCellLocation gcl = (GsmCellLocation) telephonyManager.getCellLocation();
                if (gcl == null) return json;
                json.put("cid", gcl.getCid());
                json.put("lac", gcl.getLac());
                break;

            case TelephonyManager.PHONE_TYPE_CDMA:
                CdmaCellLocation ccl = (CdmaCellLocation) telephonyManager.getCellLocation();
                if (ccl == null) return json;
                json.put("bid", ccl.getBaseStationId());
                json.put("nid", ccl.getNetworkId());
                json.put("sid", ccl.getSystemId());
                break;
        }

        return json;
    }
    /**
     * 屏幕密度dpi
     */
    public static String getDensityDpi(){
        return String.valueOf(ManhuarenApplication.getInstance().getResources().getDisplayMetrics().densityDpi);
    }
    /**
     * 构建广告请求JSON报文
     */

    public static JSONObject buildAdRequestJson(int adw,int adh,int isboot,int batch_cnt) {
        JSONObject jo = null;
        // Any exception stops the filling, and the object is returned with whatever keys were put
        // before it.
        try {
            jo = new JSONObject();
            // ua is filled before devicetype. On the main thread this lets getUserAgent populate
            // the field before getDeviceType reads it.
            jo.put("ua",getUserAgent());
            jo.put("devicetype",getDeviceType());
            jo.put("os", "Android");
            jo.put("osv", getOsVersion());
            jo.put("adid", DeviceInfoUtils.getAndroidId());
            jo.put("imei", DeviceInfoUtils.getDeviceId2());
            jo.put("mac", DeviceInfoUtils.getMacAddress());
            jo.put("appname", getAppName());
            jo.put("pkgname", getPackageName());
            jo.put("operator", getOperator());
            jo.put("net", getNetworkType());
            jo.put("ip", getIp());
            jo.put("dvw", String.valueOf(getScreenWidth()));
            jo.put("dvh", String.valueOf(getScreenHeight()));
            jo.put("density", getDensityDpi());
            jo.put("orientation", getOrientation());
            jo.put("vendor", getVendor());
            jo.put("model", getModel());
            jo.put("lan", getLanguage());
            // csinfo nests the cell JSON object; buildAdRequestMap has no counterpart for it.
            jo.put("csinfo", getCellInfo());
            // The ad size, boot flag and batch count are sent as strings, so an adw of 640 becomes
            // "640".
            jo.put("adw", String.valueOf(adw));
            jo.put("adh", String.valueOf(adh));
            jo.put("isboot",String.valueOf(isboot));
            jo.put("batch_cnt", String.valueOf(batch_cnt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo;

    }

    /**
     * 构建通用广告请求报文
     */
    public static HashMap<String, Object> buildAdRequestMap(int adw, int adh,int isboot,int batch_cnt) {
        // Carries the same data as buildAdRequestJson, but under keys such as deviceType, dvWidth
        // and language, and without cell info. If an exception is thrown, the partly filled map is
        // returned.
        HashMap<String,Object> map = new HashMap<String, Object>();
        try {

            map.put("ua", getUserAgent());
            map.put("deviceType", getDeviceType());
            map.put("os", "Android");
            map.put("osVersion", getOsVersion());
            map.put("androidId", DeviceInfoUtils.getAndroidId());
            // defaultIfEmpty substitutes "" for imei here and the literal "46000" for operator
            // below.
            map.put("imei", StringUtils.defaultIfEmpty(DeviceInfoUtils.getDeviceId2(),""));
            map.put("mac", DeviceInfoUtils.getMacAddress());
            map.put("appname", getAppName());
            map.put("pkgname", getPackageName());
            map.put("operator", StringUtils.defaultIfEmpty(getOperator(),"46000"));
            map.put("net", getNetworkType());
            map.put("ip", getIp());
            map.put("dvWidth", String.valueOf(getScreenWidth()));
            map.put("dvHeight", String.valueOf(getScreenHeight()));
            map.put("density", getDensityDpi());
            map.put("orientation", getOrientation());
            map.put("vendor", getVendor());
            map.put("model", getModel());
            map.put("language", getLanguage());
            map.put("adWidth", String.valueOf(adw));
            map.put("adHeight", String.valueOf(adh));
            map.put("isboot",String.valueOf(isboot));
            map.put("batch_cnt", String.valueOf(batch_cnt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    public static String readFileToString(String fileName) throws Exception {
        // FileReader decodes with the platform default charset. The reader is closed after
        // readAllToString returns.
        FileReader reader = new FileReader(fileName);
        String s = readAllToString(reader);
        reader.close();
        return s;
    }
    public static String readAllToString(Reader reader) throws Exception {
        StringBuilder result = new StringBuilder();
        char[] buffer = new char[4096];
        // Reads chunks of up to 4096 characters until read returns -1. For example, a
        // 10000-character file can arrive as 4096, 4096 and 1808 characters.
        int len = reader.read(buffer);
        while (len >= 0) {
            result.append(buffer, 0, len);
            len = reader.read(buffer);
        }
        return result.toString();
    }


    public static String getDeviceType() {
        // Returns "-1" when the cached agent is blank or lacks Android, and "0" for an Android
        // agent containing Mobile. An Android agent without Mobile gives "1" on a tablet-sized
        // screen and "0" otherwise. Because it reads the field rather than calling getUserAgent,
        // it returns "-1" until the agent is cached.
        if(StringUtils.isBlank(userAgent)){
            return "-1";
        }
        if (userAgent.contains("Mobile") && userAgent.contains("Android")) {
            return "0";
        } else if (userAgent.contains("Android")) {
            if(isTablet()){
                return "1";
            }else{
                return "0";
            }
        } else {
            return "-1";
        }
    }

    public static String getLanguage() {
        Locale locale = ManhuarenApplication.getInstance().getResources().getConfiguration().locale;
        // Joins language and country with a dash, so zh and CN give zh-CN. An empty country leaves
        // a trailing dash.
        return locale != null ? locale.getLanguage() + "-" + locale.getCountry() : "";
    }


    public static int getScreenHeight() {
        return ManhuarenApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return ManhuarenApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getIp() {
        // Fixed value; no address lookup is done.
        return "1";//N/A
    }

    /**
     * Get Network Type
     * 获取网络类型
     * @return "2" wifi, "4" 2G, "5" 3G, "6" 4G, "0" unknown
     */
    public static String getNetworkType() {
        // Maps AppConfig.DEFAULT_INDEX, read with the same meaning as in NetworkUtil (1 wifi, 2
        // 2G, 3 3G, 4 4G, -1 no network), to these codes. Index -1 and any unlisted index give
        // "0".
        if (AppConfig.DEFAULT_INDEX   == 3) {
            return "5";
        } else if (AppConfig.DEFAULT_INDEX   == 4) {
            return "6";
        } else if  (AppConfig.DEFAULT_INDEX   == 2) {
            return "4";
        } else if (AppConfig.DEFAULT_INDEX   == -1) {
            return "0"; //unknown
        }else if (AppConfig.DEFAULT_INDEX   == 1) {
            return "2";
        }else{
            return "0";
        }
    }

    public static String getOperator() {
        // Permission is checked twice: first through PackageManager, then, on Marshmallow and
        // later, through ContextCompat's runtime check. Either check failing gives an empty
        // string.
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        if (AppUtils.hasMarshmallow
                ()) {
            if (ContextCompat.checkSelfPermission(ManhuarenApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }
        try {
            TelephonyManager tm = (TelephonyManager) ManhuarenApplication.getInstance().getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }

            // Prefers the SIM operator code and falls back to the subscriber ID when that code is
            // blank. Any exception from the telephony calls yields an empty string.
            String simOper = tm.getSimOperator();
            return StringUtils.isBlank(simOper) ? tm.getSubscriberId() : simOper;
        } catch (Exception e) {
            return "";
        }
    }
    public static String getOrientation() {
        // Fixed value, whatever the actual screen orientation is.
        return "0";
    }

    public static String getPackageName() {
        return ManhuarenApplication.getInstance().getPackageName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUserAgent() {

        // A WebView must be created on the main thread. Off that thread, creation is posted to the
        // main thread and the current value, possibly still null, is returned at once. On the main
        // thread the agent is built before returning. Once the agent is cached, later calls reuse
        // it.
        if(StringUtils.isBlank(userAgent)){
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        initUserAgent();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }else{
                setUserAgentProperty();
            }
        }
        return userAgent;

    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    private static void setUserAgentProperty() {
        // A throwaway WebView supplies the default agent string, which is cached and also set as
        // the http.agent system property.
        WebView webView = new WebView(ManhuarenApplication.getInstance());
        WebSettings settings = webView.getSettings();
        userAgent = settings.getUserAgentString();
        System.setProperty("http.agent", userAgent);
    }
}
