package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.base.ManhuarenApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * @Package com.soltetia.cartoon.common.utils
 */
public class IntentUtils {

    public static void route(Context context, String targetClassName, String params) {
        // Only an exact match on this string takes this branch; params is then the whole URI to
        // view.
        if (StringUtils.equals(targetClassName, "manhuaren://")) {
            Uri uri = Uri.parse(params);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        startActivityByClassName(context, targetClassName, params);
    }

    // 反射获取 AppConfig.IntentKey 中对应的 INTENT 参数名
    private static String getIntentKey(String filedName) {
        try {
            @SuppressWarnings("rawtypes")
            Class cls = Class.forName("com.soltetia.cartoon.config.AppConfig$IntentKey");
            // Reads the public static String field whose name equals the route key; a missing
            // class or field gives null, and the caller then drops that parameter.
            return (String) cls.getField(filedName).get(cls);
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        } catch (NoSuchFieldException e) {
        }
        return null;
    }

    public static void putRouteParams(Intent intent, String routeParams) {
        String tempKeyString = "";
        String[] allParams = routeParams.split("&");
        int length = allParams == null ? 0 : allParams.length;
        ArrayList<String> newParamsList = new ArrayList<String>();
        // Walks the pieces from the end, so a piece without a type prefix is glued, with its '&'
        // restored, onto the piece before it, letting values contain '&'. "STR_A=x&y&INT_B=2"
        // gives ["INT_B=2", "STR_A=x&y"]; a leading piece with no prefix is never added and is
        // lost.
        for (int i = (length - 1); i >= 0; i--) {
            String eachParam = allParams[i];
            tempKeyString = eachParam + tempKeyString;
            if (!tempKeyString.startsWith("INT_")
                    && !tempKeyString.startsWith("STR_")
                    && !tempKeyString.startsWith("OBJ_")
                    && !tempKeyString.startsWith("BOOL_")
                    && !tempKeyString.startsWith("LONG_")) {
                tempKeyString = "&" + tempKeyString;
            } else {
                newParamsList.add(tempKeyString);
                tempKeyString = "";
            }
        }
        // The list runs in reverse order of the string, so when a key repeats, its first
        // occurrence is put last and wins: "INT_A=1&INT_A=2" sets 1.
        boolean fromTypeIsSet = false;
        for (String eachPram : newParamsList) {
            if (StringUtils.isBlank(eachPram)) {
                continue;
            }
            if (!eachPram.contains("=")) {
                continue;
            }
            // Splitting at the first '=' keeps any later '=' inside the value.
            int equalIndex = eachPram.indexOf("=");
            String key = eachPram.substring(0, equalIndex);
            String value = eachPram.substring(equalIndex + 1);
            if (StringUtils.isBlank(key)) {
                continue;
            }
            if (key.equals("STR_FROM_TYPE")) {
                // Set before the key lookup, so FROM_TYPE changes even when IntentKey has no
                // matching field.
                ManhuarenApplication.getInstance().FROM_TYPE = value;
                fromTypeIsSet = true;
            }
            String finalKey = getIntentKey(key);
            if (StringUtils.isBlank(finalKey)) {
                continue;
            }
            if (key.startsWith("INT_")) {
                // A value that isn't a number becomes -1; STR_ and OBJ_ keys fall through to the
                // string branch.
                intent.putExtra(finalKey, StringUtils.toIntOr(value, -1));
            } else if (key.startsWith("BOOL_")) {
                intent.putExtra(finalKey, StringUtils.toBoolean(value));
            } else if (key.startsWith("LONG_")) {
                intent.putExtra(finalKey, StringUtils.toLong(value));
            } else {
                intent.putExtra(finalKey, value);
            }
        }
        if (!fromTypeIsSet) {
            // 未指定来源时默认为 bsr
            ManhuarenApplication.getInstance().FROM_TYPE = "bsr";
        }
    }

    /**
     * Starts an explicit activity in this context's package; any failure, such as no matching
     * activity, is printed and swallowed, so callers get no signal.
     */
    private static void startActivityByClassName(Context context, String moduleRouteURL, String moduleRouteParams) {
        try {
            if (StringUtils.isBlank(moduleRouteURL)) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(context, moduleRouteURL);
            if (!StringUtils.isBlank(moduleRouteParams)) {
                putRouteParams(intent, moduleRouteParams);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 路由地址前缀
    public static final String CLASS_PREFIX = "class/";
    public static final String METHOD_PREFIX = "method/";

    /**
     * 处理 class/ 或 method/ 开头的路由地址，打开对应的页面
     */
    public static boolean handleRouteUrl(Context context, String targetClassName) {
        if (StringUtils.isBlank(targetClassName)) {
            return false;
        }
        try {
            // Decoding runs before the path is split on '/', so an encoded '/' also acts as a
            // separator; a malformed escape leaves the string as it was.
            targetClassName = URLDecoder.decode(targetClassName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e1) {
        }
        try {
            if (targetClassName.startsWith(CLASS_PREFIX)) {
                if (targetClassName.length() > CLASS_PREFIX.length()) {
                    String className = targetClassName
                            .substring(CLASS_PREFIX.length());
                    String params = null;
                    // Only the first '/' after the prefix splits: "class/a.B/INT_C=1" gives class
                    // a.B and params "INT_C=1".
                    int index = className.indexOf("/");
                    if (index > -1) {
                        String classNameTemp = className.substring(0, index);
                        params = className.substring(index + 1);
                        className = classNameTemp;
                    }
                    if (!StringUtils.isBlank(className)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, className);
                        if (!StringUtils.isBlank(params)) {
                            putRouteParams(intent, params);
                        }
                        context.startActivity(intent);
                        return true;
                    }
                }
            } else if (targetClassName.startsWith(METHOD_PREFIX)) {
                if (targetClassName.length() > METHOD_PREFIX.length()) {
                    String classNameAndMethodParams = targetClassName.substring(METHOD_PREFIX.length());
                    String className = classNameAndMethodParams;
                    String methodParamsStr = null;
                    int classIndex = classNameAndMethodParams.indexOf("/");
                    if (classIndex > -1) {
                        className = classNameAndMethodParams.substring(0, classIndex);
                        methodParamsStr = classNameAndMethodParams.substring(classIndex + 1);
                    }
                    if (!StringUtils.isBlank(className)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, className);
                        String methodName = methodParamsStr;
                        String methodParams = null;
                        // "method/a.B/open/INT_C=1" gives methodName "open" and params "INT_C=1";
                        // with no further '/' the rest is all method name.
                        int methodIndex = methodParamsStr == null ? -1 : methodParamsStr.indexOf("/");
                        if (methodIndex > -1) {
                            methodName = methodParamsStr.substring(0, methodIndex);
                            methodParams = methodParamsStr.substring(methodIndex + 1);
                        }
                        // Params are applied only with a method name; a blank name still starts
                        // the activity, just without extras.
                        if (!StringUtils.isBlank(methodName)) {
                            intent.putExtra("methodName", methodName);
                            if (!StringUtils.isBlank(methodParams)) {
                                putRouteParams(intent, methodParams);
                            }
                        }
                        context.startActivity(intent);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached for a blank or unknown prefix, an empty class name, or any exception swallowed
        // above.
        return false;
    }

    /**
     * Same as route, with no extra handling.
     */
    public static void openRoute(Context context, String routeUrl, String routeParams) {
        route(context, routeUrl, routeParams);
    }
}
