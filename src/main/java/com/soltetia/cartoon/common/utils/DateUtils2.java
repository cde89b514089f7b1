/*
 * Parses server time strings or timestamps into Dates and formats them for display. It also builds
 * relative and remaining-time text and schedules the sign-in reminder alarm. Everything goes
 * through parse and format: parse takes long digit strings as timestamps or tries several patterns
 * in a given zone, while output is always formatted in the device's default zone. That is how the
 * GMT variants turn server GMT time into local time. Unparseable input usually comes back as the
 * original string, or as 0 from parseTimeMillis.
 */
package com.soltetia.cartoon.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.soltetia.cartoon.broadcast.SignAlarmReceiver;
import com.soltetia.cartoon.module.save.UserSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间工具。服务器时间格式为 yyyy-MM-dd HH:mm:ss；带 Gmt/Utc 的方法把服务器给的 GMT 时间换成本地时间。
 */
public class DateUtils2 {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String[] PARSE_PATTERNS = {PATTERN_DATE_TIME, "yyyy-MM-dd HH:mm", PATTERN_DATE,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final int SIGN_ALARM_REQUEST_CODE = 1001;

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        // A fresh SimpleDateFormat is made per call, because the class keeps mutable state and a
        // shared instance could not be used from several threads. A null zone means the device
        // default.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        if (zone != null) {
            sdf.setTimeZone(zone);
        }
        return sdf;
    }

    private static Date parse(String time, TimeZone zone) {
        if (StringUtils.isBlank(time)) {
            return null;
        }
        // Replacing T lets yyyy-MM-ddTHH:mm:ss match the first pattern.
        String value = time.trim().replace('T', ' ');
        // Ten or more digits is a timestamp: ten digits are seconds and more are milliseconds, so
        // 1234567890 becomes 1234567890000 ms. Shorter digit strings fall through to the patterns
        // and fail.
        if (value.matches("\\d{10,}")) {
            long number = Long.parseLong(value);
            return new Date(value.length() <= 10 ? number * 1000L : number);
        }
        // Patterns run from longest to shortest because parse accepts a matching prefix. Trying
        // yyyy-MM-dd first would also accept a full date-time and drop its time.
        for (String pattern : PARSE_PATTERNS) {
            try {
                return format(pattern, zone).parse(value);
            } catch (ParseException ignore) {
            }
        }
        return null;
    }

    private static String formatMillis(long millis, String pattern) {
        return format(pattern, null).format(new Date(millis));
    }

    /**
     * 服务器时间转毫秒，无法解析时为 0。
     */
    public static long parseTimeMillis(String time) {
        // 0 stands for unparseable throughout this class.
        Date date = parse(time, null);
        return date == null ? 0 : date.getTime();
    }

    public static String emptyString() {
        return "";
    }

    public static String getCurrentDateTime() {
        return formatMillis(System.currentTimeMillis(), PATTERN_DATE_TIME);
    }

    public static String getToday() {
        return formatMillis(System.currentTimeMillis(), PATTERN_DATE);
    }

    /**
     * 日期（yyyy-MM-dd 或完整时间）是否是今天。
     */
    public static boolean isToday(String date) {
        Date parsed = parse(date, null);
        // Compares day strings in the local zone, so any time of day today counts.
        return parsed != null && getToday().equals(format(PATTERN_DATE, null).format(parsed));
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd。
     */
    public static String parseDate(long millis) {
        return formatMillis(toMillis(millis), PATTERN_DATE);
    }

    public static String formatToDateOnly(String time) {
        Date date = parse(time, null);
        return date == null ? StringUtils.toNonNullString(time) : format(PATTERN_DATE, null).format(date);
    }

    public static String formatDateOnly(String time) {
        return formatToDateOnly(time);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return format(pattern, null).format(date);
    }

    public static String formatTimestampDate(long timestamp) {
        return formatMillis(toMillis(timestamp), PATTERN_DATE);
    }

    public static String formatDate(long timestamp) {
        return formatMillis(toMillis(timestamp), "yyyy-MM-dd HH:mm");
    }

    /**
     * 秒或毫秒时间戳统一为毫秒。
     */
    private static long toMillis(long timestamp) {
        // Values below 100000000000 are taken as seconds: 1234567890 becomes 1234567890000, while
        // a 13-digit millisecond value passes through.
        return timestamp < 100000000000L ? timestamp * 1000L : timestamp;
    }

    public static String formatTime(Date date) {
        return format("HH:mm", null).format(date);
    }

    public static String formatTime(String time) {
        Date date = parse(time, null);
        // Gives yyyy-MM-dd HH:mm; unparseable input is returned as is.
        return date == null ? StringUtils.toNonNullString(time) : format("yyyy-MM-dd HH:mm", null).format(date);
    }

    public static String formatHourMinute(Date date) {
        return format("HH:mm", null).format(date);
    }

    public static String formatMonthDayTime(String time) {
        Date date = parse(time, null);
        return date == null ? StringUtils.toNonNullString(time) : format("MM月dd日 HH:mm", null).format(date);
    }

    /**
     * GMT 时间转为本地 MM-dd HH:mm。
     */
    public static String formatUtcToMonthDayTime(String gmtTime) {
        // Parsed as GMT and printed in the local zone, so 08:00 GMT shows as 16:00 on a UTC+8
        // device.
        Date date = parse(gmtTime, TimeZone.getTimeZone("GMT"));
        return date == null ? StringUtils.toNonNullString(gmtTime) : format("MM-dd HH:mm", null).format(date);
    }

    /**
     * GMT 时间转为本地 yyyy-MM-dd HH:mm。
     */
    public static String formatGmtDateTime(String gmtTime) {
        Date date = parse(gmtTime, TimeZone.getTimeZone("GMT"));
        return date == null ? StringUtils.toNonNullString(gmtTime) : format("yyyy-MM-dd HH:mm", null).format(date);
    }

    /**
     * 毫秒时间戳转为本地时间 yyyy-MM-dd HH:mm:ss。
     */
    public static String formatGmtDateTimeMillis(long millis) {
        // A timestamp carries no zone, so this is only local formatting.
        return formatMillis(toMillis(millis), PATTERN_DATE_TIME);
    }

    /**
     * 服务器（GMT）时间转为本地完整时间。
     */
    public static String formatCountdownFromServer(String gmtTime) {
        Date date = parse(gmtTime, TimeZone.getTimeZone("GMT"));
        return date == null ? StringUtils.toNonNullString(gmtTime) : format(PATTERN_DATE_TIME, null).format(date);
    }

    /**
     * 按日比较两个时间：同一天为 0，前者早为 -1，晚为 1。
     */
    public static int compareDateTimes(String first, String second) {
        String a = formatToDateOnly(first);
        String b = formatToDateOnly(second);
        // Plain string comparison works because yyyy-MM-dd is fixed width and zero padded. An
        // unparseable input is compared as its raw text.
        int result = a.compareTo(b);
        return result == 0 ? 0 : (result < 0 ? -1 : 1);
    }

    /**
     * 两个日期相隔的天数（后者减前者）。
     */
    public static int daysBetween(String start, String end) {
        // Both sides are cut to local midnight first, so the time of day does not count.
        Date a = parse(formatToDateOnly(start), null);
        Date b = parse(formatToDateOnly(end), null);
        if (a == null || b == null) {
            return 0;
        }
        // Rounding absorbs the 23-hour day around a daylight-saving change; plain truncation would
        // give 0 instead of 1.
        return (int) Math.round((b.getTime() - a.getTime()) / (double) DAY);
    }

    public static boolean isUpdateNewer(String updateTime, String readTime) {
        // Unparseable times count as 0, so any parseable update time is newer than an unparseable
        // read time.
        return parseTimeMillis(updateTime) > parseTimeMillis(readTime);
    }

    public static boolean isNowBetween(String begin, String end) {
        long now = System.currentTimeMillis();
        long b = parseTimeMillis(begin);
        long e = parseTimeMillis(end);
        // An unparseable begin is 0 and always passed. An unparseable end is 0 and means there is
        // no end.
        return now >= b && (e == 0 || now <= e);
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / 昨天 / 日期。
     */
    public static String formatRelativeTime(String time) {
        long millis = parseTimeMillis(time);
        if (millis == 0) {
            return StringUtils.toNonNullString(time);
        }
        // A future time gives a negative diff and shows as 刚刚.
        long diff = System.currentTimeMillis() - millis;
        // Example: 90 s ago shows 1分钟前, and 3 h ago earlier today shows 3小时前. A time a few hours
        // ago but before midnight goes to the 昨天 branch.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY && isToday(time)) {
            return diff / HOUR + "小时前";
        } else if (daysBetween(time, getToday()) == 1) {
            return "昨天 " + formatMillis(millis, "HH:mm");
        }
        return formatMillis(millis, PATTERN_DATE);
    }

    /**
     * 今天 / 昨天 / N天前 / 日期。
     */
    public static String formatRelativeDay(String time) {
        if (parseTimeMillis(time) == 0) {
            return StringUtils.toNonNullString(time);
        }
        int days = daysBetween(time, getToday());
        // Future days give negative counts and show as 今天. A count of 3 gives 3天前, and 7 or more
        // gives the plain date.
        if (days <= 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days < 7) {
            return days + "天前";
        }
        return formatToDateOnly(time);
    }

    private static String formatRemaining(long diff, boolean withSeconds) {
        if (diff <= 0) {
            return withSeconds ? "0秒" : "0分钟";
        }
        // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving 1天1小时1分钟, plus 1秒
        // when seconds are wanted.
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        long minutes = diff % HOUR / MINUTE;
        long seconds = diff % MINUTE / 1000;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are written whenever days are, even at zero, as in 1天0小时5分钟; minutes are always
        // written.
        if (hours > 0 || days > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        if (withSeconds) {
            sb.append(seconds).append("秒");
        }
        return sb.toString();
    }

    /**
     * 距离某时间还剩多久（X天X小时X分钟）。
     */
    public static String parseRemainingTime(String time) {
        // An unparseable time gives 0 minus now, a negative diff, so the text is 0分钟.
        return formatRemaining(parseTimeMillis(time) - System.currentTimeMillis(), false);
    }

    public static String formatGmtMinuteRemaining(String gmtEndTime) {
        Date date = parse(gmtEndTime, TimeZone.getTimeZone("GMT"));
        // An unparseable end time is treated as no time left.
        return formatRemaining(date == null ? 0 : date.getTime() - System.currentTimeMillis(), false);
    }

    public static String formatGmtSecondRemaining(String gmtEndTime) {
        Date date = parse(gmtEndTime, TimeZone.getTimeZone("GMT"));
        return formatRemaining(date == null ? 0 : date.getTime() - System.currentTimeMillis(), true);
    }

    /**
     * 有效期（秒）转为 X天X小时X分钟。
     */
    public static String formatValidDuration(long validSecond) {
        // Seconds become milliseconds, so 3660 gives 1小时1分钟.
        return formatRemaining(validSecond * 1000L, false);
    }

    public static String formatValidSecond(long validSecond) {
        return formatRemaining(validSecond * 1000L, false);
    }

    public static String formatShortValidTime(long validSecond) {
        // Only the largest unit is shown: 90000 s gives 1天, 7200 gives 2小时, and anything under a
        // minute becomes 1分钟.
        long days = validSecond / (24 * 3600);
        if (days > 0) {
            return days + "天";
        }
        long hours = validSecond / 3600;
        if (hours > 0) {
            return hours + "小时";
        }
        return Math.max(1, validSecond / 60) + "分钟";
    }

    // ---- 签到提醒闹钟 ----

    private static PendingIntent signIntent(Context context) {
        // The same receiver intent and request code serve scheduling and cancelling, so cancel
        // matches the alarm set earlier. With FLAG_UPDATE_CURRENT, a new schedule replaces the old
        // one.
        Intent intent = new Intent(context, SignAlarmReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from Android 6, and newer releases require a mutability flag
            // on PendingIntents.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context.getApplicationContext(), SIGN_ALARM_REQUEST_CODE, intent, flags);
    }

    /**
     * 每天 hour:minute 提醒签到；nextDayIfPassed 为 true 时今天已过该时刻则从明天开始。
     */
    public static void scheduleSignAlarm(Context context, int hour, int minute, boolean nextDayIfPassed) {
        if (context == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Without nextDayIfPassed, a time already past today is set anyway, and AlarmManager fires
        // a past trigger right away.
        if (nextDayIfPassed && calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // set registers one wake-up alarm at that moment, not a repeating one.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), signIntent(context));
        }
    }

    /**
     * 按已保存的设置（client_sign_remind_config 为 1 时，时间 client_sign_time_config，如 9:30）重新设置闹钟。
     */
    public static void setupSignReminder(Context context) {
        // Does nothing unless the setting is exactly 1; it does not cancel an existing alarm.
        if (!"1".equals(UserSettings.getString("client_sign_remind_config"))) {
            return;
        }
        String time = StringUtils.toNonNullString(UserSettings.getString("client_sign_time_config"));
        // Example: 9:30 splits into hour 9 and minute 30. Missing parts use the defaults 9 and 30,
        // which are also the fallbacks passed to toIntOr.
        String[] parts = time.split(":");
        int hour = parts.length > 0 ? StringUtils.toIntOr(parts[0], 9) : 9;
        int minute = parts.length > 1 ? StringUtils.toIntOr(parts[1], 30) : 30;
        scheduleSignAlarm(context, hour, minute, true);
    }

    public static void cancelSignAlarm(Context context) {
        if (context == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(signIntent(context));
        }
    }
}
