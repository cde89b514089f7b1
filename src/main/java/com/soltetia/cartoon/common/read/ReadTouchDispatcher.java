/*
 * Splits the screen width into thirds and reports a tap as left, right or centre to the listener;
 * a null listener receives nothing. In horizontal mode the wider cached dimension is used, so a
 * 1080x1920 size gives a width of 1920 and thirds of 640. A tap below 640 counts as left, above
 * 1280 as right, and anything else as centre, including exactly 640 and 1280.
 */
package com.soltetia.cartoon.common.read;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;

/**
 * 阅读中心化事件分发器 控制所在区域事件的分发
 */
public class ReadTouchDispatcher {

    public static void dispatchTouchZone(float x, float y, boolean isHorizontalScreen, IReadMangaTouchListener mangeTouchListener) {
        int screenWidth = ManhuarenApplication.getScreenWidth();
        int screenHeight = ManhuarenApplication.getScreenHeight();
        int width = isHorizontalScreen ? (screenWidth > screenHeight ? screenWidth : screenHeight) : screenWidth;
        // Integer division, so any remainder pixels fall into the right zone.
        width /= 3;
        if (x < width) {
            if (mangeTouchListener != null) {
                mangeTouchListener.onReadMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
            }
        } else if (x > 2 * width) {
            if (mangeTouchListener != null) {
                mangeTouchListener.onReadMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
            }
        } else {
            if (mangeTouchListener != null) {
                mangeTouchListener.onReadMangaTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
            }
        }
    }
}
