/*
 * Draws a progress bar as a ring instead of a line, reusing the paint, colours and bar heights of
 * its horizontal parent. onMeasure sizes a square from the wanted radius and recomputes the radius
 * that fits. onDraw uses that radius for a full ring in the unreached colour, a clockwise arc for
 * the progress, and optional centred text. The constructor reads the radius and stroke width from
 * styled attributes.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.soltetia.cartoon.R;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {
    /**
     * 半径
     */
    private int radius = dpToPx(30);
    /**
     * 画笔宽度
     */
    private int strokeWidth = 3;
    /**
     * 是否显示中间的进度
     */
    private boolean textVisible2 = false;

    private int drawPadding;

    /**
     * Keeps the requested radius, since onMeasure overwrites radius with whatever fits the space
     * given.
     */
    private int desiredRadius = radius;

    /**
     * 自定义显示的文字
     */
    private String showText;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible2 = textVisible;
        if (!textVisible) {
            invalidate();
        }
    }

    public boolean isTextVisible() {
        return textVisible2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = "";
        if (textVisible2) {
            // The text is the custom string when one is set; otherwise it is the progress as a
            // percentage, such as "42%".
            text = this.showText == null ? (getProgress() + "%") : this.showText;
        }
        paint.setTextSize(dpToPx(30));
        float textWidth = paint.measureText(text);
        // Half of descent plus ascent is the offset from the baseline to the text's middle, so
        // subtracting it from radius centres the text vertically on the ring.
        float textHeight=(paint.descent() + paint.ascent()) / 2;
        canvas.save();
        // Shifting by half the draw padding leaves room for the stroke, so the ring is not clipped
        // at the view's edge.
        canvas.translate(getPaddingLeft() + drawPadding / 2, getPaddingTop() + drawPadding / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedBarColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachedBarColor);
        paint.setStrokeWidth(strokeWidth);
        // The sweep starts at the 3 o'clock position and runs clockwise; progress 25 of 100 gives
        // 90 degrees.
        float sweepAngle = getProgress() * 1f / getMax() * 360;
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), 0, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, radius - textWidth / 2, radius - textHeight, paint);
        canvas.restore();
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        drawPadding = Math.max(reachedBarHeight, unreachedBarHeight);
        // 指定圆环Layout的尺寸
        int desiredWH = desiredRadius * 2 + drawPadding + getPaddingLeft() + getPaddingRight();
        // Taking the smaller resolved side keeps the view square. Example: a desired radius of 90
        // px, a draw padding of 10 and no view padding want 190 px. If the parent allows at most
        // 150, the view becomes 150 by 150 and the radius becomes (150 - 10) / 2 = 70.
        int measureWidth = ProgressBar.resolveSize(desiredWH, widthMeasureSpec);
        int measureHeight = ProgressBar.resolveSize(desiredWH, heightMeasureSpec);
        int realWidth = Math.min(measureWidth, measureHeight);
        radius = (realWidth - getPaddingLeft() - getPaddingRight() - drawPadding) / 2;
        setMeasuredDimension(realWidth, realWidth);
    }

    /**
     * @param context 上下文对象
     * @param attrs   属性集合
     */
    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The reached bar height is 2.5 times the unreached one, and the larger of the two sets
        // drawPadding in onMeasure.
        reachedBarHeight = (int) (unreachedBarHeight * 2.5f);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        // Index 1 is the radius, defaulting to 30 dp, and index 0 is the stroke width, defaulting
        // to 3 dp.
        radius = (int) ta.getDimension(1, radius);
        desiredRadius = radius;
        strokeWidth = (int) ta.getDimension(0, dpToPx(strokeWidth));
        ta.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 消除锯齿
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND); // 磨平边缘

    }
}
