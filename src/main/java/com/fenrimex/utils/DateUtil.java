/*
 * Turns a millisecond timestamp into local date-time text for the debug log, building a new
 * formatter on each call.
 */
package com.fenrimex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps for the debug log.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Millisecond timestamp as "yyyy-MM-dd HH:mm:ss"; 0 or less means never and gives "-".
     */
    public static String formatTime(long timeMillis) {
        // Zero or negative means the event never happened, so 0 gives "-".
        if (timeMillis <= 0) {
            return "-";
        }
        // A new SimpleDateFormat per call keeps instances unshared between threads, and Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
