/*
 * Each begin needs a matching end on the same thread; Trace.endSection closes the section begun
 * most recently.
 */
package com.soltetia.cartoon.common.utils;

import android.os.Trace;

/**
 * 性能分析用的 systrace 区段。
 */
public class TraceLog {

    public static void begin(String section) {
        Trace.beginSection(section);
    }

    public static void end(String section) {
        Trace.endSection();
    }
}
