/*
 * Carries three integer message counters, for new followers, person messages and system messages,
 * as a serializable holder. Fields default to 0 until their setters run, so an unset count reads
 * as zero rather than missing.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetMessagesTotalBean implements Serializable {
    /**
     * newFollowerTotal : 0
     * personMessageTotal : 0
     * sysMessageTotal : 0
     */

    private static final long serialVersionUID = -6752884563567675173L;
    /**
     * Primitive int, so a missing count cannot be told apart from a real zero.
     */
    private int newFollowerTotal;
    private int personMessageTotal;
    private int sysMessageTotal;

    public int getNewFollowerTotal() {
        return newFollowerTotal;
    }

    public int getPersonMessageTotal() {
        return personMessageTotal;
    }

    public int getSysMessageTotal() {
        return sysMessageTotal;
    }

    public void setNewFollowerTotal(int newFollowerTotal) {
        this.newFollowerTotal = newFollowerTotal;
    }

    public void setPersonMessageTotal(int personMessageTotal) {
        this.personMessageTotal = personMessageTotal;
    }

    public void setSysMessageTotal(int sysMessageTotal) {
        this.sysMessageTotal = sysMessageTotal;
    }
}
