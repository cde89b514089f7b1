/*
 * A Fresco SimpleDraweeView that changes only onDraw. Any Exception thrown by the normal drawing
 * is caught and dropped, so that frame simply ends for this view instead of passing the exception
 * on. Every constructor passes its arguments straight to the superclass.
 */
package com.soltetia.cartoon.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class MHRSimpleDraweeView extends SimpleDraweeView {

    public MHRSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);

    }

    public MHRSimpleDraweeView(Context context) {
        super(context);
    }

    public MHRSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHRSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MHRSimpleDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

}
