/*
 * Detects when a downward drag reaches the top of the list and reports it through OnTopListener.
 * dispatchTouchEvent tracks the drag direction and total movement of each gesture and runs
 * checkTopReached on every move. After setupScrollListener has been called, checkTopReached also
 * runs on every scroll callback. Once the top is confirmed, the listener fires, this list's own
 * touch scrolling is turned off, and a flag makes the next onInterceptTouchEvent take the gesture
 * if the finger is still pulling down. setStop turns interception off entirely.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.soltetia.cartoon.common.utils.AppLogger;

public class MyListView extends ListView {
    float lastX;
    float lastY;
    float totalDx;
    float totalDy;

    private OnTopListener onTopListener;

    private boolean isPullingDown = false;

    private boolean hasMoved = false;

    private int topCounter = 0;

    private boolean topReached = false;

    private boolean canScroll = true;
    private boolean stop=false;

    public interface OnTopListener {
        void onTop();
    }

    public void setmIOnTopListener(OnTopListener mIOnTopListener) {
        this.onTopListener = mIOnTopListener;
    }


    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Two qualifying checks in a row are needed before onTop fires. The first raises topCounter to
     * 1 and returns, and the second resets it to 0 and fires. A check where the list is not at the
     * top, or the finger is not moving down, restarts the count. Exceptions, such as having no
     * child at index 0, are ignored.
     */
    private void checkTopReached() {
        try{
            final View c = getChildAt(0);
            int top = c.getTop();
            if (getFirstVisiblePosition() == 0 && top >= 0 && isPullingDown) {
                if(null != onTopListener){
                    topCounter++;
                    if (topCounter < 2) {
                        return;
                    }
                    topCounter = 0;
                    onTopListener.onTop();
                    // After onTop, this list ignores its own touch scrolling until
                    // setCanScroll(true) is called. topReached stays set for the next
                    // onInterceptTouchEvent.
                    canScroll = false;
                    topReached = true;
                }
            } else {
                topCounter = 0;
            }
        }catch (Exception e){

        }
    }

    /**
     * This must be called for scroll callbacks to run checkTopReached too. It replaces any scroll
     * listener set earlier.
     */
    public void setupScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                AppLogger.warn("onScroll=======================");
                checkTopReached();
            }

            ;
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // A finger moving down has a larger Y than the last event. For example, lastY 100
                // and curY 130 give -30, which counts as pulling down.
                if (lastY - curY < 0) {
                    isPullingDown = true;
                } else {
                    isPullingDown = false;
                }
                checkTopReached();

                // Absolute steps are summed from ACTION_DOWN, so back-and-forth motion still adds
                // up. hasMoved turns true once horizontal travel passes 20 or vertical travel
                // passes 5, and it stays true until the next ACTION_DOWN.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if (totalDx > 20 || totalDy > 5) {
                    hasMoved = true;
                }
                break;

            // Each gesture starts fresh, and lastX and lastY are seeded here so the first move is
            // measured from the touch point.
            case MotionEvent.ACTION_DOWN:
                isPullingDown = false;
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                hasMoved = false;
                break;


        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.stop){
            return false;
        }
        // The flag is used up by this call, so only the first intercept check after the top is
        // reached can force interception.
        if (this.topReached) {
            this.topReached = false;
            if(isPullingDown){//下拉时拦截
                return true;
            }
            if (!hasMoved) {//没有滑动时不拦截
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the event is left unhandled by this list.
        return canScroll ? super.onTouchEvent(event) : false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }


    public void setStop(boolean stop) {
        this.stop = stop;
    }

}
