/*
 * Holds two int switches, enableLog and enableAdLog, both 0 until set; this class attaches no
 * meaning to any value and does no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class LogConfig implements Serializable {
    private static final long serialVersionUID = -6784818812765719776L;
    private int enableLog;
    private int enableAdLog;

    public int getEnableAdLog() {
        return enableAdLog;
    }

    public int getEnableLog() {
        return enableLog;
    }

    public void setEnableAdLog(int enableAdLog) {
        this.enableAdLog = enableAdLog;
    }

    public void setEnableLog(int enableLog) {
        this.enableLog = enableLog;
    }
}
