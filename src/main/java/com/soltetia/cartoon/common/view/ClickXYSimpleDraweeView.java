/*
 * A Fresco image view that records where a finger pressed and released on it. Each touch-down and
 * touch-up writes its X and Y, as strings, into the params map of a ClickAreaDescriptor before the
 * event is passed on. A click handler running afterwards can then read the last press and release
 * points through getDescriptor().
 */
package com.soltetia.cartoon.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;

public class ClickXYSimpleDraweeView extends SimpleDraweeView implements ViewDescriptor {

    /**
     * Keys for the coordinates in the descriptor's params; a new press overwrites the DOWN entries
     * but leaves the previous UP entries until the release replaces them.
     */
    public static final String UP_X_KEY = "IT_CLK_PNT_UP_X";
    public static final String UP_Y_KEY = "IT_CLK_PNT_UP_Y";
    public static final String DOWN_X_KEY = "IT_CLK_PNT_DOWN_X";
    public static final String DOWN_Y_KEY = "IT_CLK_PNT_DOWN_Y";

    private ClickAreaDescriptor descriptor = new ClickAreaDescriptor();

    public ClickXYSimpleDraweeView(Context context) {
        super(context);
    }

    public ClickXYSimpleDraweeView(Context context, GenericDraweeHierarchy hierar) {
        super(context, hierar);
    }

    public ClickXYSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickXYSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClickXYSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getX and getY are relative to this view's top-left corner, so a tap 40 px from the left
        // edge stores 40 under DOWN_X_KEY; -1 is the fallback given to StringUtils.toStringOr.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (descriptor != null) {
                    descriptor.getParams().put(DOWN_X_KEY, StringUtils.toStringOr(ev.getX(), -1));
                    descriptor.getParams().put(DOWN_Y_KEY, StringUtils.toStringOr(ev.getY(), -1));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (descriptor != null) {
                    descriptor.getParams().put(UP_X_KEY, StringUtils.toStringOr(ev.getX(), -1));
                    descriptor.getParams().put(UP_Y_KEY, StringUtils.toStringOr(ev.getY(), -1));
                }
                break;
            default:
                break;
        }
        // The points are stored before dispatching, so click listeners fired by the up event
        // already see them.
        return super.dispatchTouchEvent(ev);
    }

    public ClickAreaDescriptor getDescriptor() {
        return descriptor == null ? new ClickAreaDescriptor() : descriptor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {

        }
    }

    /**
     * A null argument is ignored, which keeps the field non-null after construction.
     */
    public void setDescriptor(ClickAreaDescriptor descriptor) {
        if (descriptor != null) {
            this.descriptor = descriptor;
        }
    }
}
