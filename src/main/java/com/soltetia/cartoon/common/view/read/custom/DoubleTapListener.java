package com.soltetia.cartoon.common.view.read.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;

/**
 * 双击监听（VerticalReadView 用）：双击按最小、中间、最大比例循环缩放，单击按屏幕三分区报告点击位置。
 */
public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private VerticalReadView readView;

    public DoubleTapListener(VerticalReadView readView) {
        this.readView = readView;
    }

    /**
     * Below medium goes to medium, from medium up to maximum goes to maximum, and at or above
     * maximum goes back to minimum, around the tap point.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (readView == null)
            return false;
        try {
            float scale = readView.getScale();
            float x = event.getX();
            float y = event.getY();
            if (scale < readView.getMediumScale()) {
                readView.zoomTo(readView.getMediumScale(), x, y, true);
            } else if (scale < readView.getMaximumScale()) {
                readView.zoomTo(readView.getMaximumScale(), x, y, true);
            } else {
                readView.zoomTo(readView.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    /**
     * The screen is split into thirds: the left column or the top cell of the middle column is
     * TOUCH_LEFT, the right column or the bottom cell of the middle column is TOUCH_RIGHT, the rest
     * is TOUCH_CENTER.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (readView == null || readView.getCurItemListener() == null)
            return false;
        int scanWidth = ManhuarenApplication.getScreenWidth();
        int scanHeight = ManhuarenApplication.getScreenHeight();
        // 横屏阅读但屏幕仍为竖向时交换宽高
        if (readView.isHorizontalScreen() && !AppUtils.isLandscape() && scanHeight > scanWidth) {
            int temp = scanWidth;
            scanWidth = scanHeight;
            scanHeight = temp;
        }
        int thirdWidth = scanWidth / 3;
        int thirdHeight = scanHeight / 3;
        VerticalReadView.onCurItemListener.TOUCH_MODE mode;
        if (event.getX() < thirdWidth || event.getX() < thirdWidth * 2 && event.getY() < thirdHeight) {
            mode = VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_LEFT;
        } else if (event.getX() > thirdWidth * 2 || event.getX() > thirdWidth && event.getY() > thirdHeight * 2) {
            mode = VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_RIGHT;
        } else {
            mode = VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_CENTER;
        }
        readView.getCurItemListener().onTouchMode(mode);
        return false;
    }
}
