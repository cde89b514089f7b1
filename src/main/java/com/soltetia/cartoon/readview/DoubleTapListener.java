/*
 * Turns gestures on a VerticalReadView into reader actions. A double tap cycles the zoom from
 * minimum to medium to maximum and back, centred on the tap point. A confirmed single tap is
 * classed as a left, right or center screen zone and reported to the view's current-item listener.
 * While no view is set, both taps return false.
 */
package com.soltetia.cartoon.readview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;

/**
 * 双击监听
 *
 */
public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private VerticalReadView readView;

    public DoubleTapListener(VerticalReadView readView) {

        setReadView(readView);

    }

    public void setReadView(VerticalReadView readView) {

        this.readView = readView;

    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (null == this.readView)
            return false;
        try {

            float scale = readView.getScale();

            float x = event.getX();

            float y = event.getY();

            // Below medium zooms to medium, from medium up to below maximum zooms to maximum, and
            // anything else returns to minimum; with medium 2 and maximum 3, a scale of 2.5 goes
            // to 3.
            if (scale < this.readView.getMediumScale()) {

                readView.zoomTo(
                        this.readView
                                .getMediumScale(), x,
                        y, true);

            } else if (scale >= this.readView.getMediumScale() && scale < this.readView.getMaximumScale()) {

                readView.zoomTo(
                        this.readView
                                .getMaximumScale(), x,
                        y, true);

            } else {

                readView.zoomTo(
                        this.readView
                                .getMinimumScale(), x,
                        y, true);
            }

        } catch (ArrayIndexOutOfBoundsException e) {

        }

        return true;

    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent arg0) {

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        //上一页和下一页点击区域
        if (readView == null)
            return false;
        if (readView.getCurItemListener() != null) {
            // Screen coordinates become content coordinates by adding the scroll offsets and
            // dividing by the scale factor: a tap at x 300 with offset 100 and factor 2 gives 200.
            final int x = (int) ((event.getX() + readView.getHorizontalOffset()) / readView.preloadTask.getScaleFactor());
            final int y = (int) ((event.getY() + readView.preloadTask.getCurrentY()) / readView.preloadTask.getScaleFactor());
            int[] position = new int[2];
            final int curItem = readView.findChildAt(x, y, position);
            // When isItemLoaded returns true for the item and the two position values filled in by
            // findChildAt, no zone is reported.
            if (readView.getCurItemListener().isItemLoaded(curItem, position[0], position[1]))
                return false;
            int scanWidth = ManhuarenApplication.getScreenWidth();
            int scanHeight = ManhuarenApplication.getScreenHeight();
            //获取屏幕信息
            if (readView.isHorizontalScreen() && !AppUtils.isLandscape() && scanHeight > scanWidth) {
                int tt = scanWidth + scanHeight;
                scanWidth = tt - scanWidth;
                scanHeight = tt - scanWidth;
            }
            int thirdWidth = scanWidth / 3;
            int thirdHeight = scanHeight / 3;
            // Zones use raw screen coordinates on a 3 by 3 grid. Left is the left column plus the
            // top-middle cell, and right is the right column plus the bottom-middle cell. With
            // thirds of 360 and 640, a tap at (500, 300) counts as left.
            if (event.getX() < thirdWidth || event.getX() < thirdWidth * 2 && event.getY() < thirdHeight) {
                readView.getCurItemListener().onTouchArea(VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_LEFT);
            } else if (event.getX() > thirdWidth * 2 || event.getX() > thirdWidth && event.getY() > thirdHeight * 2) {
                readView.getCurItemListener().onTouchArea(VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_RIGHT);
            } else if (event.getY() > thirdHeight && event.getY() < thirdHeight * 2) {
                readView.getCurItemListener().onTouchArea(VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_CENTER);
            } else {
                readView.getCurItemListener().onTouchArea(VerticalReadView.onCurItemListener.TOUCH_MODE.TOUCH_CENTER);
            }

        }
        return false;
    }
}
