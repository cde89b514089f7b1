/*
 * A TextView that draws its text rotated and shifted. The angle and offsets are read once from the
 * degree, transX and transY attributes in the attribute-set constructor; the context-only
 * constructor leaves all three at zero, so it draws like a plain TextView.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltetia.cartoon.R;

/**
 * 旋转后的说明文字
 */
public class RotateTextView extends TextView {
    /**
     * TypedArray indexes follow this array's order: 0 is degree, 1 is transX and 2 is transY.
     */
    private static final int[] ROTATE_ATTRS = {R.attr.degree, R.attr.transX, R.attr.transY};

    private int degree;
    private int translateX;
    private int translateY;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ROTATE_ATTRS);
        degree = a.getInteger(0, 0);
        translateX = a.getDimensionPixelSize(1, 0);
        translateY = a.getDimensionPixelSize(2, 0);
        a.recycle();
    }

    public RotateTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Rotating about the centre before translating means the offset is applied along the
        // rotated axes. save and restore keep the transform from affecting later drawing.
        canvas.rotate(degree, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        canvas.translate(translateX, translateY);
        super.onDraw(canvas);
        canvas.restore();
    }
}
