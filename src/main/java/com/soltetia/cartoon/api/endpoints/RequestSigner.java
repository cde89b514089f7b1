/*
 * Computes MD5 request signatures and holds the header and query parameter names used by the
 * endpoint classes. Both signing methods sort the parameter keys and build a string of the secret,
 * the HTTP method, each key followed by its encoded value, and the secret again. That string is
 * then hashed with Md5Utils. The POST variant first adds the request body to the caller's map
 * under the body key and removes it after signing. A lazily created singleton carries only the key
 * prefix.
 */
package com.soltetia.cartoon.api.endpoints;

import com.soltetia.cartoon.common.utils.Md5Utils;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

/**
 * 请求签名器：负责MD5签名计算及请求参数、Header 名称常量。
 */
public class RequestSigner {

    public static final String SIGN_MD5 = "md5";
    public static final String FORMAT_JSON = "json";
    public static final String APP_KEY_ANDROID = "android_manhuaren2";
    private static RequestSigner instance;
    private String keyPrefix;
    // Headers
    public static final String HEADER_CHANNEL = "X-Yq-Yqci";
    public static final String HEADER_DEVICE_KEY = "X-Yq-Key";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_IS_ANONYMOUS = "yq_is_anonymous";
    public static final String HEADER_REQUEST_ID = "x-request-id";
    public static final String HEADER_ACCEPT_ENCODING = "X-Yq-Accept-Encoding";
    public static final String HEADER_DATE = "X-Yq-Date";
    public static final String HEADER_TIMEZONE = "X-Yq-TimeZone";
    public static final String HEADER_YQPP = "X-Yq-Yqpp";
    public static final String HEADER_REFERER = "Referer";
    public static final String HEADER_CLUB_REFERER = "clubReferer";
    // Params
    public static final String PARAM_SN = "gsn";
    public static final String PARAM_SIGN_METHOD = "gsm";
    public static final String PARAM_FORMAT = "gft";
    public static final String PARAM_TIMESTAMP = "gts";
    public static final String PARAM_APP_KEY = "gak";
    public static final String PARAM_ACCESS_TOKEN = "gat";
    public static final String PARAM_ANON_UID = "gaui";
    public static final String PARAM_USER_ID = "gui";
    public static final String PARAM_USER_TYPE = "gut";
    public static final String PARAM_LN = "gln";
    public static final String PARAM_CY = "gcy";
    public static final String PARAM_LE = "gle";
    public static final String PARAM_OS = "gos";
    public static final String PARAM_OV = "gov";
    public static final String PARAM_APP_VERSION = "gav";
    public static final String PARAM_DEVICE_ID = "gdi";
    public static final String PARAM_CHANNEL = "gcl";
    public static final String PARAM_FIRST_CHANNEL = "gfcl";
    public static final String PARAM_FIRST_UPDATE_TIME = "gfut";
    public static final String PARAM_LAST_UPDATE_TIME = "glut";
    public static final String PARAM_PHONE_TYPE = "gpt";
    public static final String PARAM_COUNTRY_ISO = "gciso";
    public static final String PARAM_LOCATION_AUTH = "glbsaut";
    public static final String PARAM_CITY_CODE = "gcut";
    public static final String PARAM_FIRST_CITY_CODE = "gfcc";
    public static final String PARAM_FIRST_LANGUAGE = "gflg";
    public static final String PARAM_LONGITUDE = "glot";
    public static final String PARAM_LATITUDE = "glat";
    public static final String PARAM_LOCATION_COUNTRY = "glcn";
    public static final String PARAM_LOCATION_CITY_CODE = "glcc";
    public static final String PARAM_FIRST_LONGITUDE = "gflot";
    public static final String PARAM_FIRST_LATITUDE = "gflat";
    public static final String PARAM_FIRST_LOCATION_CITY = "gflcc";
    public static final String PARAM_AREA_CODE = "gac";
    public static final String PARAM_BODY = "body";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_DEBUG = "debug";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    /**
     * Returns the host part of ApiEndpoints.mangaApiUrl, or an empty string if that URL cannot be
     * parsed.
     */
    public static String getMangaApiHost(){
         String host="";
        try {
            URL url = new URL(ApiEndpoints.mangaApiUrl);
            host=url.getHost();
                    } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }
    private RequestSigner() {
        // keyPrefix is fixed at "mk" here and has no setter, so getKeyPrefix always returns that
        // value.
        keyPrefix = "mk";
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     * The second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static RequestSigner getInstance() {
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }
        return instance;
    }

    /**
     * The secret is placed at both ends of the string that is hashed, so the signature depends on
     * it as well as on the parameters.
     */
    private static final String SECRET_KEY="YOUR_SIGN_SECRET";
    /**
     * Appends the form-encoded value of key, then rewrites it: + becomes %20, %7E goes back to ~,
     * and * becomes %2A, so "a b*" is appended as a%20b%2A. The encoding name comes from
     * RequestParams.getParamsEncoding(). A null value makes URLEncoder.encode throw
     * NullPointerException, which neither signing method catches.
     */
    private static void appendEncoded(Map<String, String> params, StringBuilder qry, Object key) throws UnsupportedEncodingException {
        qry.append(URLEncoder.encode(params.get(key),
                RequestParams.getParamsEncoding()).
                replace("+", "%20").
                replace("%7E", "~").
                replace("*", "%2A"));
    }

    /**
     * 计算 GET 请求签名。
     *
     * @return MD5 签名。
     */
    public static String computeGetSignature(Map<String, String> params) {

        // Keys are sorted in natural String order so the signature does not depend on map
        // iteration order. For example, gts and gak are signed as the secret, GET, gak, its value,
        // gts, its value, then the secret. Keys are appended without encoding.
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder qry = new StringBuilder();
        qry.append(SECRET_KEY);
        qry.append(METHOD_GET);
        for (Object ok : keys) {
            qry.append((String) ok);
            try {
                appendEncoded(params, qry, ok);
            } catch (UnsupportedEncodingException e) {
                // If the encoding is unsupported, the key stays in the string and only its value
                // is left out.
                continue;
            }
        }
        qry.append(SECRET_KEY);
        return Md5Utils.md5Text(qry.toString());
    }

    /**
     * 计算 POST 请求签名。
     *
     * @return MD5 签名。
     */
    public static String computePostSignature(final byte[] content, Map<String, String> params) throws HttpException {

        // The caller's map must be mutable, because the body is inserted under the body key and
        // any existing entry there is replaced. It is removed again before returning, so an
        // earlier body entry is lost. The bytes are decoded with the platform default charset, and
        // a null body signs as an empty string.
        if (content == null) {
            params.put(PARAM_BODY, "");
        }else{
            params.put(PARAM_BODY, new String(content));
        }
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder qry = new StringBuilder();
        qry.append(SECRET_KEY);
        qry.append(METHOD_POST);
        for (Object ok : keys) {
            qry.append((String) ok);
            try {
                appendEncoded(params, qry, ok);
            } catch (UnsupportedEncodingException e) {
                // Unlike the GET variant, an encoding failure aborts signing with HttpException
                // code 6.
                throw new HttpException(6, e.getMessage());
            }
        }
        qry.append(SECRET_KEY);
        // This line is reached only when every value encoded; when HttpException is thrown above,
        // the body entry remains in the caller's map.
        params.remove(PARAM_BODY);
        return Md5Utils.md5Text(qry.toString());
    }

    /**
     * 获取 keyPrefix。
     */
    public String getKeyPrefix() {
        return keyPrefix;
    }
}
