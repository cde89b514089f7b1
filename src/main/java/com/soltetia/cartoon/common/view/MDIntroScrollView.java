/*
 * A ScrollView that tracks finger direction in dispatchTouchEvent and calls
 * OnTopListener.onReachTop while the content is at the top and the finger moves downward. The
 * check runs on each move event and each scroll change, so the listener can fire many times during
 * one gesture.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动到顶部且继续下拉时通知 OnTopListener 的 ScrollView
 */
public class MDIntroScrollView extends ScrollView
{
     private OnTopListener topListener;
     private boolean pullingDown = false;
     float lastX;
     float lastY;
     float totalDx = 0,totalDy = 0;
     
     public MDIntroScrollView(Context context)
    {
        this(context, null);
    }

    public MDIntroScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MDIntroScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private void notifyIfAtTop()
    {
        // Exceptions thrown by the listener are caught and ignored.
        try {
            // pullingDown changes only on touch events, so a scroll change reuses the direction of
            // the last move.
            if (getScrollY() <= 0 && pullingDown)
            {
                if (topListener != null)
                {
                    topListener.onReachTop();
                }

            }
        } catch (Exception e) {
            
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:

                pullingDown = false;
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                float curX = ev.getX();
                float curY = ev.getY();
                // Screen y grows downward, so a current y larger than the previous one means the
                // finger moved down.
                if (lastY - curY < 0) {
                    pullingDown = true;
                } else {
                    pullingDown = false;
                }

                notifyIfAtTop();

                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Lets the parent intercept touches again on every move, undoing any earlier
                // request by a child.
                getParent().requestDisallowInterceptTouchEvent(false);
                
                break;
        }

        // Every event still reaches ScrollView, so the direction tracking never blocks normal
        // scrolling.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        notifyIfAtTop();

    }



    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setmIOnTopListener(OnTopListener mIOnTopListener)
    {
        this.topListener = mIOnTopListener;
    }

    public interface OnTopListener
    {
        void onReachTop();
    }



}
