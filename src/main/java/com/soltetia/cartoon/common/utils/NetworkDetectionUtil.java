/*
 * Collects network diagnostics and streams them to an LDNetDiagnoListener: a public IP-info
 * lookup, a four-packet ping of a host, and a start/stop toggle for an LDNetDiagnoService run.
 * Output is handed to the listener's b method as it arrives and to its a method at the end. The
 * diagnosis state lives in two static fields, so only one service is tracked at a time across all
 * callers.
 */
package com.soltetia.cartoon.common.utils;

import android.util.Log;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.http.callback.ThirdPartyCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.core.RequestParams;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 网络诊断 工具类
 */
public class NetworkDetectionUtil {

    /**
     * Changed only by toggleDiagnosis; true while a diagnosis started there has not been toggled
     * off.
     */
    public static boolean isRunning = false;
    private static LDNetDiagnoService diagnoser;

    public static void fetchIpInfo(final LDNetDiagnoListener ldNetDiagnoListener) {
        // The response text is forwarded wrapped in newlines; a null body forwards nothing, and
        // onOver still calls a with an empty string.
        MangaApi.requestNone("http://ip-api.com/json", new RequestParams(), new ThirdPartyCallbackListener<String>() {
            @Override
            public void onSuccess(String results) {
                if (results == null) {
                    return;
                }

                ldNetDiagnoListener.b("\n" + results + "\n");
            }

            @Override
            public void onOver() {
                ldNetDiagnoListener.a("");
            }
        });

    }

    public static void ping(final String host, final LDNetDiagnoListener listener) {

        // Runs on a new thread because reading the process output blocks until ping exits, so the
        // listener calls happen off the calling thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                // -c 4 表示ping 4次；主机名作为单独参数传入
                String[] pingCommand = {"/system/bin/ping", "-c", "4", String.valueOf(host)};
                Log.e("TAG", "ping thread is running");
                BufferedReader bufferedReader = null;
                try {
                    Process process = runtime.exec(pingCommand);
                    bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    StringBuilder result = new StringBuilder();
                    // Each line goes to b as soon as it is read and is also kept, so a receives
                    // the whole output once the stream ends.
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        result.append(line + "\n");

                        listener.b(line + "\n");
                        line = bufferedReader.readLine();
                    }
                    listener.a(result.toString());
                } catch (IOException e) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }

    public static void toggleDiagnosis(String host, LDNetDiagnoListener ldNetDiagnoListener) {
        // The first call creates a service for host, runs it and marks running; the next call
        // clears the flag, cancels the service and drops it, so calls alternate start and stop.
        if (!isRunning) {
            diagnoser = new LDNetDiagnoService(ManhuarenApplication.getInstance(), "", "漫画人",
                    ManhuarenApplication.APP_VERSION,
                    "", "",
                    host, "", "", "", "", ldNetDiagnoListener);
            diagnoser.C(true);
            diagnoser.execute(new String[0]);
        } else {
            isRunning = false;
            if (diagnoser == null) {
                return;
            }
            diagnoser.cancel(true);
            diagnoser = null;
            return;
        }
        isRunning = !isRunning;
    }
}
