/*
 * Measures its width from the dot count, which is read live from the pager's adapter, and draws
 * the row centred in the width it is given. Its state is the pager reference and the selected
 * index; listeners added in setUpWithViewPager update that index and request a remeasure and
 * redraw.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled. It follows the
 * pager once setUpWithViewPager is called, and redraws when the pages change.
 */
public class CircleIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp radius and 8dp gap, in pixels; at density 2 they are 6 and 16.
     */
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int selected = 0;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        selectedPaint.setColor(Color.WHITE);
        // White at about half alpha (0x80) for the dots that are not selected.
        normalPaint.setColor(0x80FFFFFF);
    }

    public void setUpWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        // With null, getCount returns 0, so later measures and draws show no dots.
        if (pager == null) {
            return;
        }
        selected = pager.getCurrentItem();
        // Listeners are added on every call, so call this only once per pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                // A new adapter can change the dot count, so the width is measured again.
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    /**
     * Read from the adapter on every measure and draw rather than cached.
     */
    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For example, 4 pages with radius 6 and spacing 16 give 4*12 + 3*16 = 96px plus
        // horizontal padding; the max keeps a count of 0 from producing a negative gap.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // With one page or none nothing is drawn, although one dot's width is still measured for a
        // single page.
        if (count <= 1) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * spacing;
        // Centres the row: the first centre is half the leftover width plus one radius, so a width
        // of 120 with a total of 96 gives x = 18.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : normalPaint);
            // Centres are one diameter plus one gap apart.
            x += radius * 2 + spacing;
        }
    }
}
