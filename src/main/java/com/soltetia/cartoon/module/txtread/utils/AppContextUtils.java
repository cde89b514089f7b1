/*
 * Static helpers over the application instance: resource and asset lookups, a recorded main thread
 * for identity checks, and a Handler on the main looper for posting or cancelling work.
 */
package com.soltetia.cartoon.module.txtread.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DimenRes;

import com.soltetia.cartoon.base.ManhuarenApplication;

public class AppContextUtils {

    private static Thread mainThread;
    /**
     * Created at class load on the main looper, so posted tasks run on the main thread whichever
     * thread posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context getAppContext(){
        return ManhuarenApplication.getInstance();
    }

    public static AssetManager getAssets() {
        return getAppContext().getAssets();
    }

    public static float getDimension(@DimenRes int id) {
        return getAppContext().getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }


    public static void bindMainThread(Context context){
        mainThread = Thread.currentThread();
    }

    public static boolean isMainThread(){
        // Until bindMainThread has run, mainThread is null and this returns false for every
        // thread.
        return Thread.currentThread() ==  mainThread;
    }

    /**
     * r 为 null 时移除所有回调和消息
     */
    public static void removeCallbacks(Runnable r){
        if (r == null) {
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            mainHandler.removeCallbacks(r);
        }
    }

    public static void postTask(Runnable r){
        mainHandler.post(r);
    }


    /**
     * delayMills is passed to postDelayed as the delay in milliseconds.
     */
    public static void postTaskDelayed(Runnable r, long delayMills){
        mainHandler.postDelayed(r,delayMills);
    }
}
