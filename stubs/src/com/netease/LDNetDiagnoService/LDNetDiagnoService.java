// Stand-in for the NetEase network diagnosis SDK (com.netease.LDNetDiagnoService), which no registry serves.
// Diagnoses the connection to a domain in the background: app and network facts, DNS resolution of the
// domain and a TCP connect to port 80 of each address, reporting each line through the listener (b) and the
// whole log at the end (a). C(flag) is the SDK's switch for its native traceroute, which this stand-in lacks.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class LDNetDiagnoService extends AsyncTask<String, String, String> {

    private static final int CONNECT_TIMEOUT_MS = 6000;

    private final Context context;
    private final String appCode;
    private final String appName;
    private final String appVersion;
    private final String uid;
    private final String deviceId;
    private final String domain;
    private final String carrierName;
    private final String isoCountryCode;
    private final String mobileCountryCode;
    private final String mobileNetCode;
    private final LDNetDiagnoListener listener;
    private final StringBuilder log = new StringBuilder();
    private boolean useJniTrace;

    public LDNetDiagnoService(Context context, String theAppCode, String theAppName, String theAppVersion,
                              String theUID, String theDeviceID, String theDormain, String theCarrierName,
                              String theISOCountryCode, String theMobileCountryCode, String theMobileNetCode,
                              LDNetDiagnoListener theListener) {
        this.context = context;
        this.appCode = theAppCode;
        this.appName = theAppName;
        this.appVersion = theAppVersion;
        this.uid = theUID;
        this.deviceId = theDeviceID;
        this.domain = theDormain;
        this.carrierName = theCarrierName;
        this.isoCountryCode = theISOCountryCode;
        this.mobileCountryCode = theMobileCountryCode;
        this.mobileNetCode = theMobileNetCode;
        this.listener = theListener;
    }

    /** setIfUseJNICTrace. */
    public void C(boolean use) {
        useJniTrace = use;
    }

    private void record(String line) {
        log.append(line).append('\n');
        publishProgress(line + "\n");
    }

    @Override
    protected String doInBackground(String... params) {
        record("开始诊断...");
        record("应用code:\t" + nz(appCode));
        record("应用名称:\t" + nz(appName));
        record("应用版本:\t" + nz(appVersion));
        record("用户id:\t" + nz(uid));
        record("机器类型:\t" + android.os.Build.MANUFACTURER + ":" + android.os.Build.BRAND + ":" + android.os.Build.MODEL);
        record("系统版本:\t" + android.os.Build.VERSION.RELEASE);
        record("机器ID:\t" + nz(deviceId));
        record("运营商:\t" + nz(carrierName));
        record("ISOCountryCode:\t" + nz(isoCountryCode));
        record("MobileCountryCode:\t" + nz(mobileCountryCode));
        record("MobileNetworkCode:\t" + nz(mobileNetCode));
        String netType = networkType();
        record("当前是否联网:\t" + (netType != null ? "已联网" : "未联网"));
        if (netType == null) {
            record("\n网络诊断结束\n");
            return log.toString();
        }
        record("当前联网类型:\t" + netType);
        if (domain == null || domain.length() == 0 || isCancelled()) {
            return log.toString();
        }
        record("\n诊断域名 " + domain + "...");
        InetAddress[] addresses = null;
        long start = System.currentTimeMillis();
        try {
            addresses = InetAddress.getAllByName(domain);
            StringBuilder ips = new StringBuilder();
            for (InetAddress address : addresses) {
                ips.append(address.getHostAddress()).append(',');
            }
            if (ips.length() > 0) {
                ips.setLength(ips.length() - 1);
            }
            record("DNS解析结果:\t" + ips + " (" + (System.currentTimeMillis() - start) + "ms)");
        } catch (Exception e) {
            record("DNS解析结果:\t解析失败 " + e.getMessage());
        }
        if (addresses != null) {
            record("\n开始TCP连接测试...");
            for (InetAddress address : addresses) {
                if (isCancelled()) {
                    break;
                }
                long t = System.currentTimeMillis();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address, 80), CONNECT_TIMEOUT_MS);
                    record("connect to host " + address.getHostAddress() + "...\t" + (System.currentTimeMillis() - t) + "ms");
                } catch (Exception e) {
                    record("connect to host " + address.getHostAddress() + "...\tfailed " + e.getMessage());
                }
            }
        }
        if (useJniTrace) {
            record("\n不支持 traceroute");
        }
        record("\n网络诊断结束\n");
        return log.toString();
    }

    private String networkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return null;
            }
            return info.getTypeName();
        } catch (Exception e) {
            return null;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (listener != null && values != null && values.length > 0) {
            listener.b(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            listener.a(log.toString());
        }
    }
}
