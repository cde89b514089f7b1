/*
 * Records crashes. Constructing an instance installs it as the process-wide default
 * uncaught-exception handler and keeps whichever handler was there before. When a thread dies, its
 * stack trace goes into the shared extra-info map, and the map and the trace are written to a log
 * file named by the current date-time string. The exception is then passed on to the earlier
 * handler, if there was one. The two static helpers turn a throwable, or the fields declared on
 * Build, into text.
 */
package com.soltetia.cartoon.base;

import android.annotation.SuppressLint;
import android.os.Build;

import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 即将废弃
 */
@Deprecated
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    /**
     * Key-value lines written at the top of each log; keys are unique, so a later crash replaces
     * the earlier trace stored under the same key.
     */
    private Map<String, String> extraInfo = new HashMap<String, String>();
    private Thread.UncaughtExceptionHandler defaultHandler; // 应用本身默认的异常捕捉器

    /**
     * The earlier handler must be read before the set call; if the order were swapped it would
     * capture this instance, which would then delegate to itself.
     */
    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

    public static String getDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        try {
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // get(null) reads static fields. A field whose value is null throws on toString,
                // the catch then ends the loop, and only the lines gathered so far are returned.
                sb.append(field.getName() + "=" + field.get(null).toString());
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 保存日志
     */
    private String saveCrashLog(Throwable ex) {
        // 发生异常时写日志
        final StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
            sb.append(entry.getKey() + " = " + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        String fileName = null;

        try {
            String time = DateUtils2.getCurrentDateTime();
            fileName = time + ".log";
            File dir = new File(AppConfig.MANHUAREN_FILES_DIR + "log/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(dir.getAbsolutePath() + File.separator + fileName);
            fos.write(sb.toString().getBytes());
            fos.close();
            return fileName;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        getDeviceInfo();
        String his = getStackTraceString(ex);
        // Stored before saving so the trace also appears in the log header.
        extraInfo.put("errorinfo", his);
        saveCrashLog(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }//处理完如何异常后还是会跳到应用的异常处理页面
    }

}
