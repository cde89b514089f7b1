/*
 * A plain ViewPager whose touch dispatch swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the superclass, so they never reach the caller.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PipelineDrawablePager extends ViewPager
{
    public PipelineDrawablePager(Context context)
    {
        super(context);
    }

    public PipelineDrawablePager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        try
        {
            return super.dispatchTouchEvent(ev);
        }
        catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e)
        {
            // Returning false reports the failed event as not consumed.
            return false;
        }
    }
}
