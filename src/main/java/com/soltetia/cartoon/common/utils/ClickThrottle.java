/*
 * Two separate static time gates for suppressing repeated taps. Each gate keeps its own last
 * timestamp, shared by every caller in the process.
 */
package com.soltetia.cartoon.common.utils;

public class ClickThrottle {
    private static final int MIN_INTERVAL_MS = 500; // 500ms阈值
    private static long lastTickMillis;

    private static long lastCallMillis;

    public static boolean isIntervalElapsed() {
        // Returns true and restarts the window only when more than 500 ms have passed; the
        // absolute value also lets a clock moved back by more than 500 ms pass.
        if (Math.abs(System.currentTimeMillis() - lastTickMillis) > MIN_INTERVAL_MS) {
            lastTickMillis = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRecentCallDefault() {
        return isRecentCall(800);
    }

    public static boolean isRecentCall(int timeInterval) {
        long now = System.currentTimeMillis();
        long duration = now - lastCallMillis;
        // The result is inverted here: true means too soon. For example, 300 ms after the last
        // accepted call with an 800 ms interval, it returns true and leaves the timestamp
        // unchanged; a zero or negative gap counts as not recent and resets the timestamp.
        if (0 < duration && duration < timeInterval) {
            return true;
        } else {
            lastCallMillis = now;
            return false;
        }
    }
}
