/*
 * Keeps a server-minus-device clock offset and applies it to the device clock to give corrected
 * times, as epoch millis or as formatted strings. updateFromServer computes and saves the offset.
 * Every getter reads it through getServerOffset, which loads the saved values lazily and falls
 * back to 0. Device time always comes through currentMillisAtZone, so every result has
 * whole-second precision.
 */
package com.soltetia.cartoon.module.sync;

import android.text.TextUtils;

import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.module.save.CartoonCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 服务器时间同步
 */

public class ServerTimeSync {

    /**
     * Null until it is loaded from or written to CartoonCache. While the cache holds nothing it
     * stays null, and each getter retries the load.
     */
    private static SyncTimeBean syncBean;

    /**
     * 获取东八区时间
     */
    public static String getFormattedGmt8Now() {
        // Adds the offset to the device time, so device 12:00:00 GMT with an offset of +5000
        // formats as 20:00:05 in GMT+8.
        long now = currentMillisAtZone(0) + getServerOffset();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    /**
     * 获取带时区的同步时间戳
     */
    public static long getServerMillisWithZone() {
        // Adds the saved stz, in whole hours, on top of the corrected GMT time; e.g. stz 8 adds
        // 28,800,000 ms.
        return currentMillisAtZone(getSavedStz()) + getServerOffset();
    }

    /**
     * Returns 0 when the string does not parse, and callers treat 0 as no value.
     */
    private static long parseGmtTime(String gmtTime) {
        long gmtTimeLong = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(gmtTime);
            gmtTimeLong = date.getTime();
        } catch (ParseException ignore) {
        }
        return gmtTimeLong;
    }

    public static String getFormattedGmtNow() {
        long now = currentMillisAtZone(0) + getServerOffset();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static long getGmtMillisDefault() {
        return getGmtMillis("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Formatting with pattern and parsing back resets any field the pattern leaves out, so
     * "yyyy-MM-dd" gives midnight GMT of the server's current day. Returns 0 if the parse fails.
     */
    public static long getGmtMillis(String pattern) {
        long result = 0;
        long now = currentMillisAtZone(0) + getServerOffset();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmtStr = sdf.format(date);
        try {
            result = sdf.parse(gmtStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据指定格式获取GMT时间
     */
    public static String getFormattedGmtNowWithFormat(String pattern) {
        long now = currentMillisAtZone(0) + getServerOffset();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * 0 means either no sync yet or an exact match, and updateFromServer treats both alike.
     */
    public static long getServerOffset() {
        if (syncBean == null) {
            loadSyncBean();
        }
        return syncBean != null ? syncBean.getOffset() : 0;
    }

    public static long getStutcAsMillis() {
        if (syncBean == null) {
            loadSyncBean();
        }
        if (syncBean != null && !TextUtils.isEmpty(syncBean.getStutc())) {
            return parseGmtTime(syncBean.getStutc());
        }
        return 0;
    }

    public static int getSavedStz() {
        if (syncBean == null) {
            loadSyncBean();
        }
        return syncBean != null ? syncBean.getStz() : 0;
    }

    public static long getServerMillis() {
        return currentMillisAtZone(0) + getServerOffset();
    }

    /**
     * Formatting to seconds and parsing back drops the milliseconds, e.g. 10:15:30.750 becomes
     * 10:15:30.000. The zone then adds whole hours, and the result is 0 if the parse fails.
     */
    public static long currentMillisAtZone(int zone) {
        long gmtTimeLong = 0;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmtTime = sdf.format(date);
        try {
            gmtTimeLong = sdf.parse(gmtTime).getTime() + zone * 60 * 60 * 1000;
        } catch (ParseException e) {
            AppLogger.debugException(e);
        }
        return gmtTimeLong;
    }

    private static void loadSyncBean() {
        syncBean = CartoonCache.getSyncTime();
    }

    /**
     * Sets the in-memory bean before persisting it, so getters see the new values without
     * reloading.
     */
    private static void saveSyncBean(String stutc, int stz, long offset) {
        SyncTimeBean syncTimeBean = new SyncTimeBean();
        syncTimeBean.setOffset(offset);
        syncTimeBean.setStutc(stutc);
        syncTimeBean.setStz(stz);
        syncBean = syncTimeBean;
        CartoonCache.saveSyncTime(syncTimeBean);
    }

    /**
     * The offset is server time minus device time. It is saved together with stutc and stz only
     * when the stored offset is 0 or the new one differs from it by more than 3000 ms. E.g. stored
     * 9000 and new 10500 differ by 1500, so nothing is saved, not even a new stz. Empty or
     * unparsable input is ignored.
     */
    public static void updateFromServer(String stutcGmt,int stz) {
        if(TextUtils.isEmpty(stutcGmt)){
            return;
        }
        long strTime=parseGmtTime(stutcGmt);
        if(strTime==0){
            return;
        }
        long stutc=strTime-currentMillisAtZone(0);
        if(getServerOffset()==0){
            saveSyncBean(stutcGmt,stz, stutc);
        }else  if ((stutc - getServerOffset()) > 3000 ||(stutc - getServerOffset()) < -3000) {
            saveSyncBean(stutcGmt,stz, stutc);
        }
    }

    /** Same as getServerMillisWithZone. */
    public static long getServerTime() {
        return getServerMillisWithZone();
    }
}
