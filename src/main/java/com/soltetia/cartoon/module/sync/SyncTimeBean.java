/*
 * Serializable record of one server time sync as saved through CartoonCache: the server's GMT time
 * string, its zone in whole hours and the offset. Both numbers start at 0, the same value
 * ServerTimeSync returns when nothing is saved.
 */
package com.soltetia.cartoon.module.sync;

import java.io.Serializable;

public class SyncTimeBean implements Serializable {

    private String stutc;
    private int stz=0;
    //与设备时间的偏差毫秒数
    private long offset=0;
    public long getOffset() {
        return offset;
    }

    public String getStutc() {
        return stutc;
    }

    public int getStz() {
        return stz;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setStutc(String stutc) {
        this.stutc = stutc;
    }

    public void setStz(int stz) {
        this.stz = stz;
    }

    @Override
    public String toString() {
        return "SyncTimeBean{" +
                "stutc='" + stutc + '\'' +
                ", stz=" + stz +
                ", offset=" + offset +
                '}';
    }
}
