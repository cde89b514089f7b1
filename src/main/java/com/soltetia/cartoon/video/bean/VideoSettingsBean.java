/*
 * Serializable holder of two bullet-comment settings: an int display region and a force-open flag.
 * It has plain getters and setters, and the values default to 0 and false.
 */
package com.soltetia.cartoon.video.bean;

import java.io.Serializable;

public class VideoSettingsBean implements Serializable {

    private int barrageDisplayRegion;
    private boolean barrageForceOpen;

    public int getBarrageDisplayRegion() {
        return barrageDisplayRegion;
    }

    public void setBarrageDisplayRegion(int barrageDisplayRegion) {
        this.barrageDisplayRegion = barrageDisplayRegion;
    }

    public boolean isBarrageForceOpen() {
        return barrageForceOpen;
    }

    public void setBarrageForceOpen(boolean barrageForceOpen) {
        this.barrageForceOpen = barrageForceOpen;
    }
}
