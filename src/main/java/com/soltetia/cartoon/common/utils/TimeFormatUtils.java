/*
 * Forwards to DateUtils2.formatRelativeTime, so both give identical output for the same input
 * string.
 */
package com.soltetia.cartoon.common.utils;

/**
 * 评论等处的相对时间（刚刚、N分钟前……），与 DateUtils2 相同。
 */
public class TimeFormatUtils {

    public static String formatRelativeTime(String time) {
        return DateUtils2.formatRelativeTime(time);
    }
}
