/*
 * Serializable holder for one int switch with a getter and setter; it reads 0 until set, and any
 * int is accepted.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class BarrageConfigBean implements Serializable {

    private static final long serialVersionUID = 7174923142262026651L;

    private int enableBarrage;// 是否开启弹幕功能

    public int getEnableBarrage() {
        return enableBarrage;
    }

    public void setEnableBarrage(int enableBarrage) {
        this.enableBarrage = enableBarrage;
    }
}
