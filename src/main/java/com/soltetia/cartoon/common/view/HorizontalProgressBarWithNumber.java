/*
 * Draws a horizontal progress bar with the current value written as text at the progress point,
 * the filled part to its left and the unfilled part to its right. The constructor reads colors,
 * heights, text size, spacing and text visibility from XML attributes, falling back to the dp/sp
 * defaults held in the fields, then sets up the shared Paint. onMeasure stores the width between
 * the paddings in contentWidth, and onDraw uses it to place both line segments and the label, so
 * positions are only meaningful after a measure pass.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.soltetia.cartoon.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {
    /**
     * Text size is in sp and the heights and spacing are in dp; dpToPx and spToPx turn them into
     * pixels when the fields below are initialized.
     */
    private static final int DEFAULT_TEXT_SIZE = 10;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFd3d6da;
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    // 文字和进度条之间的默认间距
    private static final int DEFAULT_SPACE = 10;
    // 画笔
    protected Paint paint = new Paint();
    // 进度条文字颜色
    protected int textColor = DEFAULT_TEXT_COLOR;
    // 进度截止, 进度条和背景色
    protected int reachedBarHeight = dpToPx(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    /**
     * The filled segment defaults to the text color, and readStyledAttrs keeps this by using the
     * read textColor as its fallback.
     */
    protected int reachedBarColor = DEFAULT_TEXT_COLOR;
    protected int unreachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    protected int unreachedBarHeight = dpToPx(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
    // 内容宽度, 去除了padding后的宽度
    protected int contentWidth;
    // 文字大小
    protected int textSize = spToPx(DEFAULT_TEXT_SIZE);
    // 文字和进度条之间的间距
    protected int textOffset = dpToPx(DEFAULT_SPACE);
    //文字是否显示
    protected boolean textVisible = true;
    
    protected static final int DEFAULT_VALUE = 0;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性和默认值
        readStyledAttrs(attrs);
        
        // Runs after readStyledAttrs so the paint carries the XML text size and color, which
        // measureHeight also depends on for the text height.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * 获取自定义属性和默认值
     *
     * @param attrs
     */
    private void readStyledAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBarWithNumber);
        textColor = typedArray.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_color, DEFAULT_TEXT_COLOR);
        // Dimension attributes come back in pixels and are truncated to int; when an attribute is
        // absent, the dp/sp-derived field value is kept.
        textSize = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_size,
                textSize);
        reachedBarColor = typedArray
                .getColor(
                        R.styleable.HorizontalProgressBarWithNumber_progress_reached_color,
                        textColor);
        unreachedBarColor = typedArray
                .getColor(
                        R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color,
                        DEFAULT_COLOR_UNREACHED_COLOR);
        reachedBarHeight = (int) typedArray
                .getDimension(
                        R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height,
                        reachedBarHeight);
        unreachedBarHeight = (int) typedArray
                .getDimension(
                        R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height,
                        unreachedBarHeight);
        textOffset = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_offset,
                textOffset);
        // Any value other than DEFAULT_VALUE (0) hides the label; 0 or an absent attribute leaves
        // it visible.
        int textVisibleIndex = typedArray
                .getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
                        DEFAULT_VALUE);
        if( textVisibleIndex != DEFAULT_VALUE ){
            textVisible = false;
        }
        
        // Returns the TypedArray to the framework, so it must not be read after this point.
        typedArray.recycle();
    }

    /**
     * dp转px
     * @param dpVal
     * @return
     */
    protected int dpToPx(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp转px
     * @param spVal
     * @return
     */
    protected int spToPx(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 移动坐标系到区域中心
        canvas.save();
        // The origin moves to the left padding edge and the vertical middle, so every line is
        // drawn at y = 0 with x from 0 to contentWidth.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        boolean noNeedBg = false;
        // 当前进度和总进度的比例
        float radio = getProgress() * 1.0f / getMax();
        // Example: contentWidth 300 with progress 50 of max 100 gives a label position of 150.
        float progressPosX = (int) (contentWidth * radio);
        // The label is the raw progress value plus "%", so it reads as a percentage only when max
        // is 100.
        String text = getProgress() + "%";
        // 测量字体宽度
        float textWidth = paint.measureText(text);
        // Half of descent plus ascent is negative, and drawing at baseline -textHeight centers the
        // glyphs vertically on the bar line.
        float textHeight = (paint.descent() + paint.ascent()) / 2;
        // Near the end the label would run past the right edge, so it is pinned there and the
        // unfilled segment is skipped. Example: progress 95 of 100 with a 30 px label gives 285 +
        // 30 > 300, so the label starts at 270.
        if (progressPosX + textWidth > contentWidth) {
            progressPosX = contentWidth - textWidth;
            noNeedBg = true;
        }
        // 初始绘制进度条左边长度
        float endX = progressPosX - textOffset / 2;
        if (endX > 0) {
            // The same Paint draws both lines and text, so its color and stroke width are set
            // again before each draw.
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        // 绘制进度文字
        if( textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeight, paint);
        }
        // 绘制背景进度条右边
        if (!noNeedBg) {
            // Starts after the label plus the other half of the gap, 150 + 10 + 30 = 190, and runs
            // to 300 in the example. The label width is reserved even when the text is hidden.
            float start = progressPosX + textOffset / 2 + textWidth;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, contentWidth,
                    0, paint);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Width is taken from the spec size whatever its mode; only the height is computed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Computed after setMeasuredDimension so onDraw works inside the padded content area.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the given size. Otherwise the height is the vertical padding plus the
        // larger of the two bar strokes and the full text height, capped by the spec size under
        // AT_MOST and used as is when UNSPECIFIED.
        if (mode != MeasureSpec.EXACTLY) {
            float textHeight = paint.descent() - paint.ascent();
            int height = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(height, size);
            } else {
                size = height;
            }
        }
        return size;
    }
}
