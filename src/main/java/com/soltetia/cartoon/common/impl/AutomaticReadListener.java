/*
 * Reports a new automatic reading time; onAutomaticTimeChanged forwards to onAutomaticRead.
 */
package com.soltetia.cartoon.common.impl;

/**
 * 自动阅读速度改变（ReadBottomView 的滑条）。
 */
public interface AutomaticReadListener {

    void onAutomaticRead(int time);

    default void onAutomaticTimeChanged(int time) {
        onAutomaticRead(time);
    }
}
