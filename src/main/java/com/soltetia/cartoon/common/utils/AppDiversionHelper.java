/*
 * Decides whether a dialog should swap its content for diversion progress. Both entry points end
 * in handleDiversion, which returns false for every input, so callers always keep the dialog's
 * normal content.
 */
package com.soltetia.cartoon.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltetia.cartoon.bean.AppDiversion;

/**
 * 引流配置（把用户引到另一个应用）。配置中没有本应用会读取的内容，所以从不开启引流：
 * 返回 false，弹框按原有内容显示。
 */
public class AppDiversionHelper {

    /**
     * @return 是否改为显示引流内容
     */
    public static boolean bindDiversionProgress(Context context, Dialog dialog, AppDiversion diversion,
                                                TextView progressText, ProgressBar progressBar) {
        // Passes every argument through unchanged, and none of them are read.
        return handleDiversion(context, dialog, diversion, progressText, progressBar);
    }

    public static boolean handleDiversion(Context context, Dialog dialog, AppDiversion diversion,
                                          TextView progressText, ProgressBar progressBar) {
        return false;
    }
}
