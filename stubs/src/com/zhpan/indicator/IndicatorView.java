// Stand-in for the zhpan viewpager indicator (com.zhpan.indicator.IndicatorView), which no registry serves.
// Draws one dot per page (style 0 = circle, otherwise rounded rectangle) and marks the selected page.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private int mNormalColor = 0x8C18171C;
    private int mCheckedColor = 0x8C6C6D72;
    private float mSliderWidth;
    private float mSliderHeight;
    private float mSliderGap;
    private int mSlideMode;
    private int mIndicatorStyle;
    private int mPageSize;
    private int mCurrentPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mSliderWidth = 8 * density;
        mSliderHeight = 8 * density;
        mSliderGap = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        mSliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        mSliderGap = sliderGap;
        return this;
    }

    /**
     * The mode is stored but never read in this stub: the checked dot only moves on
     * onPageSelected, whatever mode is set.
     */
    public IndicatorView setSlideMode(int slideMode) {
        mSlideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void notifyDataChanged() {
        if (mCurrentPosition >= mPageSize) {
            mCurrentPosition = Math.max(0, mPageSize - 1);
        }
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    /**
     * Empty in this stub, so the checked dot jumps when a page is selected instead of following
     * the scroll offset as the library's indicator does.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (mPageSize * mSliderWidth + Math.max(0, mPageSize - 1) * mSliderGap)
                + getPaddingLeft() + getPaddingRight();
        int h = (int) mSliderHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        float total = mPageSize * mSliderWidth + (mPageSize - 1) * mSliderGap;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - mSliderHeight) / 2f;
        float radius = Math.min(mSliderWidth, mSliderHeight) / 2f;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrentPosition ? mCheckedColor : mNormalColor);
            float x = left + i * (mSliderWidth + mSliderGap);
            if (mIndicatorStyle == 0) {
                canvas.drawCircle(x + mSliderWidth / 2f, top + mSliderHeight / 2f, radius, mPaint);
            } else {
                mRect.set(x, top, x + mSliderWidth, top + mSliderHeight);
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
            }
        }
    }
}
