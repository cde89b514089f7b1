/*
 * Gathers the device's country, time zone and location signals into a parameter map, or its JSON
 * form, for requests. Most values are read from the application object and a few are computed
 * here. The SIM country and GMT offset are cached in static fields once nonblank, and the user
 * info behind the area code is kept once found, so later calls skip the system and cache lookups.
 * requestUserLocation fetches the first country, language and coordinates from the server while
 * any of them is blank and writes them onto the application, where buildLocationParams later reads
 * them.
 */
package com.soltetia.cartoon.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.location.Address;
import android.location.Geocoder;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.GetUserLocation;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.xfad.PermissionUtil;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CountryInfo {

    /**
     * Maps country name to country code, with all whitespace removed from both. It is built lazily
     * by lookupCountryCode from the countryCode.txt asset.
     */
    private static HashMap<String, String> countryNameToCode;
    /**
     * Cached SIM country ISO. A blank value means it was not read yet or the system gave nothing,
     * so the next call asks again.
     */
    private static String simCountryCache;
    /**
     * Cached "GMT+H" or "GMT-H" string, computed once per process.
     */
    private static String gmtOffsetCache;
    /**
     * User info read by getAreaCode. It is loaded from the chapter cache on first need or set
     * directly through setUserInfo.
     */
    private static GetUserInfoBean userInfo = null;

    /**
     * Reverse-geocodes the point with the default locale and returns the first result's country
     * code. Geocoder.getFromLocation blocks while it looks up. Any exception is printed, and both
     * that case and an empty result list give "".
     */
    public static String getCountryCodeByLocation(double lat, double lng) {
        String countryCodeLocation = "";
        Geocoder gc = new Geocoder(ManhuarenApplication.getInstance(), Locale.getDefault());
        try {
            List<Address> ls = gc.getFromLocation(lat, lng, 1);
            if (ls != null && ls.size() > 0) {
                countryCodeLocation = ls.get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtils.toNonNullString(countryCodeLocation);
    }

    /**
     * Only a non-null cache hit is kept, so while nothing is cached for the session user each call
     * reads the cache again and returns "". Once loaded, the object stays even if the session user
     * changes; setUserInfo is the way to replace it.
     */
    public static String getAreaCode() {
        String ac = "";
        if (null == userInfo) {
            Object temp = ChapterCacheStore.readCacheObject(
                    "my_material" + UserSession.getUserIdFromSession());
            if (temp != null) {
                userInfo = (GetUserInfoBean) temp;
            }
        }
        if (null != userInfo) {
            ac = userInfo.getAreaCode();
        }
        return ac;
    }

    /**
     * Blank names give "" without loading the table. The map is assigned before loading, so a
     * failed asset read leaves it empty for the rest of the process and lookups return null. Keys
     * are stored without whitespace, so a line "AB<tab>Some Name" is found only by "SomeName".
     */
    private static String lookupCountryCode(String countryName) {
        if (StringUtils.isBlank(countryName)) {
            return "";
        }
        if (countryNameToCode == null) {
            countryNameToCode = new HashMap<String, String>();
            loadCountryCodes(ManhuarenApplication.getInstance());
        }
        return countryNameToCode.get(countryName);
    }

    public static String getAppFirstCountryCode() {
        return ManhuarenApplication.getInstance().getFirstCountryCode();
    }

    public static String getAppFirstLanguage() {
        return ManhuarenApplication.getInstance().getFirstLanguage();
    }

    public static String getAppFirstLocationCountryCode() {
        return ManhuarenApplication.getInstance().getFirstLocationCountryCode();
    }

    public static String getAppCountryCode() {
        return ManhuarenApplication.getInstance().getCountryCode();
    }

    public static String getAppCountryName() {
        return ManhuarenApplication.getInstance().getCountryName();
    }

    /**
     * A cached nonblank value is returned at once. Otherwise the SIM ISO is read from
     * TelephonyManager, and "noPermission" is prepared as the fallback for an empty value when
     * READ_PHONE_STATE is not granted.
     */
    public static String getSimCountryCode() {
        if (!StringUtils.isBlank(simCountryCache)) {
            return simCountryCache;
        }
        TelephonyManager manager = (TelephonyManager) ManhuarenApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        String permissionTip = "";
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissionTip = "noPermission";
        }
        if (StringUtils.isBlank(simCountryCache)) {
            simCountryCache = manager.getSimCountryIso();
        }
        return StringUtils.defaultIfEmpty(simCountryCache, permissionTip);
    }

    /**
     * Only lines with exactly two tab-separated fields are used: the second becomes the key and
     * the first the value. An IOException ends loading silently, keeping the lines read so far,
     * and the reader is closed in finally.
     */
    private static void loadCountryCodes(Context context) {
        AssetManager am = context.getAssets();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(am.open("countryCode.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 2) {
                    countryNameToCode.put(parts[1].replaceAll("\\s", ""), parts[0].replaceAll("\\s", ""));
                }
            }
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * The offset is taken from the default zone at the current instant, so any daylight saving in
     * effect now is included. Because the result is cached, a zone change later in the same
     * process is not picked up.
     */
    public static String getGmtOffsetString() {
        if (!StringUtils.isBlank(gmtOffsetCache)) {
            return gmtOffsetCache;
        }
        TimeZone timeZone = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(timeZone);
        int offsetInMillis = timeZone.getOffset(cal.getTimeInMillis());

        // Integer division drops the minutes. For example, +5:30 (19800000 ms) gives 5 and so
        // "GMT+5", and -3:30 (-12600000 ms) gives -3, printed as "3" with the sign added below as
        // "GMT-3". A zero offset gives "GMT+0".
        String hour = String.format("%d", Math.abs(offsetInMillis / 3600000));
        //Formatting GMT Offset
        gmtOffsetCache = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + hour;
        return gmtOffsetCache;
    }

    /**
     * 需要第一次的国家，语言和地理位置，如果没有就触发请求
     */
    public static void requestUserLocation() {
        String fcc = ManhuarenApplication.getInstance().getFirstCountryCode();//第一次的国家
        String flg = ManhuarenApplication.getInstance().getFirstLanguage();//第一次的语言
        String flat = ManhuarenApplication.getInstance().getFirstLocationLatitude();//根据开始定位逻辑第一次定位成功的纬度
        String flot = ManhuarenApplication.getInstance().getFirstLocationLongitude();//根据开始定位逻辑第一次定位成功的经度
        String flcc = ManhuarenApplication.getInstance().getFirstLocationCountryCode();//根据开始定位逻辑第一次获取的国家代码
        // Any one blank value triggers the request. Failures and custom errors are ignored, so a
        // later call retries while values remain blank.
        if (StringUtils.isBlank(fcc) || StringUtils.isBlank(flg) || StringUtils.isBlank(flat) ||
                StringUtils.isBlank(flot) || StringUtils.isBlank(flcc)) {
            MangaApi.getUserLocation(new MHRCallbackListener<GetUserLocation>() {

                @Override
                public void onSuccess(GetUserLocation result, boolean isNetWork) {
                    if (null == result) {
                        return;
                    }
                    // Null fields are stored as "", which still counts as blank in the check
                    // above, so such values are requested again on the next call.
                    ManhuarenApplication.getInstance().setFirstCountryCode(StringUtils.toNonNullString(result.getFirstCountryCode()));
                    ManhuarenApplication.getInstance().setFirstLanguage(StringUtils.toNonNullString(result.getFirstLanguage()));
                    ManhuarenApplication.getInstance().setFirstLocationLatitude(StringUtils.toNonNullString(result.getFirstLocationLatitude()));
                    ManhuarenApplication.getInstance().setFirstLocationLongitude(StringUtils.toNonNullString(result.getFirstLocationLongitude()));
                    ManhuarenApplication.getInstance().setFirstLocationCountryCode(StringUtils.toNonNullString(result.getFirstLocationCountryCode()));
                }

                @Override
                public void onFailure(HttpException e) {
                }

                @Override
                public void onCustomException(String code, String error) {
                }

                @Override
                public void onAsyncPreSuccess(GetUserLocation result) {
                    if (null == result) {
                        return;
                    }
                    // The raw result is saved through CartoonCache, separately from the
                    // application fields that onSuccess sets.
                    CartoonCache.saveUserLocation(result);
                }
            });
        }
    }

    /**
     * JSON form of buildLocationParams, serialized by FastJsonTools, for callers that send the
     * parameters as one string.
     */
    public static String getLocationParamsJson() {
        Map<String, Object> paramter = buildLocationParams();
        return FastJsonTools.toJson(paramter);
    }

    /**
     * Keys and their sources: ciso is the SIM country (possibly "noPermission"); laut is the
     * location-allowed flag as a string; lot and lat are the current coordinates; cut is the GMT
     * offset; fcc and flg are the first country and language; lcc and lcn are the current country
     * code and name; flcc, flot and flat are the first located country and coordinates; ac is the
     * area code.
     */
    public static Map<String, Object> buildLocationParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ciso", CountryInfo.getSimCountryCode());
        map.put("laut", "" + ManhuarenApplication.getInstance().getIsAllowLocation());
        map.put("lot", ManhuarenApplication.getInstance().getLongitude());
        map.put("lat", ManhuarenApplication.getInstance().getLatitude());
        map.put("cut", CountryInfo.getGmtOffsetString());
        map.put("fcc", CountryInfo.getAppFirstCountryCode());
        map.put("flg", CountryInfo.getAppFirstLanguage());
        map.put("lcc", CountryInfo.getAppCountryCode());
        try {
            // The name is URL-encoded as UTF-8 so it survives in a query string; for example, a
            // space becomes "+". The catch falls back to the raw name.
            map.put("lcn", URLEncoder.encode(CountryInfo.getAppCountryName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            map.put("lcn", CountryInfo.getAppCountryName());
        }
        map.put("flcc", CountryInfo.getAppFirstLocationCountryCode());
        map.put("flot", ManhuarenApplication.getInstance().getFirstLocationLongitude());
        map.put("flat", ManhuarenApplication.getInstance().getFirstLocationLatitude());
        // getAreaCode may read the chapter cache on its first successful use.
        map.put("ac", getAreaCode());
        return map;
    }

    /**
     * 检测Google Play服务是否可用
     */
    private static boolean isGooglePlayAvailable(Activity activity) {
        // A null activity counts as unavailable, and only ConnectionResult.SUCCESS counts as
        // available.
        if (activity == null) {
            return false;
        }
        GoogleApiAvailability googleAPI = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the user info that getAreaCode reads. Passing null makes the next getAreaCode try
     * the cache again.
     */
    public static void setUserInfo(GetUserInfoBean mUserInfo) {
        userInfo = mUserInfo;
    }

    /**
     * Delegates to requestUserLocation, with the same check for blank values.
     */
    public static void requestLocation() {
        requestUserLocation();
    }
}
