/*
 * Gathers static helpers that the rest of the app calls directly: SDK-level checks, screen and
 * night-mode queries through the application instance, and network state read from the active
 * NetworkInfo. It also covers clipboard access and intents that open other apps, install packages
 * or show URLs. The methods share no state beyond the TAG used for logging. The launching helpers
 * add FLAG_ACTIVITY_NEW_TASK and log, rather than throw, when no activity handles the intent, and
 * parseUrlParams is plain string work.
 */
package com.soltetia.cartoon.common.utils;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.config.NightModeUtils;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统版本、网络、剪贴板、安装与打开应用等通用方法。
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Each has* check is true on the named release and on every later one, because it compares
     * SDK_INT with >=; hasKitKat is true on Lollipop, for example.
     */
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 6.0 起危险权限需运行时申请。
     */
    public static boolean needsRuntimePermission() {
        return hasMarshmallow();
    }

    /**
     * 10 起使用分区存储。
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isLandscape() {
        // Reads the application's resources, so it reflects the process-wide configuration rather
        // than the configuration of any one activity.
        return ManhuarenApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 是否刘海屏（9.0 起由系统给出的顶部缺口判断）。
     */
    public static boolean isNotchScreen() {
        // True only from Android 9, when the status_bar_height resource exists and its pixel size
        // is larger than 24dp converted to pixels. The identifier check runs first, so
        // getDimensionPixelSize is never called with id 0, which would throw.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ManhuarenApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android") > 0
                && ManhuarenApplication.getInstance().getResources().getDimensionPixelSize(
                ManhuarenApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android"))
                > ManhuarenApplication.dipConvertPx(24);
    }

    public static boolean isNightMode(Context context) {
        return NightModeUtils.isNightMode(context);
    }

    /**
     * Shared lookup for the network checks below. Null means there is no ConnectivityManager or no
     * active network, and every caller treats that as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Available only means a connection can be made; isNetworkConnected below asks whether one
        // actually exists.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 网络类型：-1 无网络，0 未知，1 WiFi，2/3/4 为 2G/3G/4G。
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A missing or disconnected network is -1 before any type is checked.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any type other than Wi-Fi or mobile, such as Ethernet, is 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            // Every mobile subtype not listed above, including UMTS, HSPA, NR and unknown ones,
            // counts as 3; only LTE gives 4.
            default:
                return 3;
        }
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the first non-loopback IPv4 address, in the order the interfaces and their
            // addresses are enumerated. IPv6 addresses are skipped, and no match or any exception
            // gives an empty string.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "ip", e);
        }
        return "";
    }

    /**
     * 外部存储剩余空间（已格式化，如 1.2 GB）。
     */
    public static String getAvailableStorage() {
        File path = Environment.getExternalStorageDirectory();
        // Falls back to the app's internal files directory when external storage has no usable
        // root, so StatFs always gets an existing path.
        if (path == null || !path.exists()) {
            path = ManhuarenApplication.getInstance().getFilesDir();
        }
        StatFs stat = new StatFs(path.getPath());
        // getAvailableBytes counts the bytes this app can use, and Formatter turns that count into
        // a localized size string.
        return Formatter.formatFileSize(ManhuarenApplication.getInstance(), stat.getAvailableBytes());
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing manager, clip or item yields an empty string; only the first item of the clip
        // is ever read.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns URI or intent items into text instead of giving null.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Overwrites the clip with an empty plain-text clip, so later reads see an empty
            // string.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // A null intent is false; otherwise the result is true when some activity can handle the
        // intent.
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isPackageExists(Context context, String packageName) {
        if (StringUtils.isBlank(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only. NameNotFoundException means the package is not
            // installed or not visible to this app.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        // A null name becomes an empty string. When the package has no launch intent, nothing
        // happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(StringUtils.toNonNullString(packageName));
        if (intent != null) {
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void installApk(Context context, String path) {
        File file = new File(StringUtils.toNonNullString(path));
        // A null path becomes an empty file name, which does not exist, so nothing is launched.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "install", e);
        }
    }

    public static void openUrlInBrowser(Context context, String url) {
        // Blank URLs are ignored, and a URL that no activity can open is only logged.
        if (StringUtils.isBlank(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "browser", e);
        }
    }

    public static void openUrlWithChooser(Context context, String url) {
        // A null URL becomes an empty URI. The chooser lists all handlers even when a default is
        // set.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.toNonNullString(url)));
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "chooser", e);
        }
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        // A null context or receiver makes this a no-op.
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignore) {
            // 未注册过
        }
    }

    /**
     * 解析 url 中 ? 之后的参数。
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (StringUtils.isBlank(url)) {
            return params;
        }
        // Without a '?', the whole string is treated as the query.
        int index = url.indexOf('?');
        String query = index >= 0 ? url.substring(index + 1) : url;
        // Example: page?id=5&name=a%20b&flag&&x=1=2 gives id=5, name=a b, flag with an empty
        // value, and x=1=2. Empty pairs from && are skipped, and a later duplicate key overwrites
        // an earlier one.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                // Only values are decoded (plus becomes a space and %xx sequences become
                // characters). Keys stay raw, and a malformed escape keeps the raw value.
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception ignore) {
            }
            params.put(key, value);
        }
        return params;
    }
}
