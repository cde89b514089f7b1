/*
 * Arranges child views left to right and starts a new row when the next child, with its horizontal
 * margins, would pass the available width. onMeasure sizes the layout with that row rule, and
 * onLayout rebuilds rows and rowHeights from the measured sizes before placing each child. In
 * single-line mode (isLineFeed true), measuring keeps every child on one row. Layout still splits
 * rows by width but places only the first row, and when occupyWidth is set it keeps only the
 * children that fit inside it.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标签流式布局
 */
public class BaseLabelledLayout extends ViewGroup {

    /**
     * 为 true 时不换行，只排列第一行
     */
    private boolean isLineFeed = false;
    /**
     * 单行模式下可占用的最大宽度，0 表示不限制
     */
    private int occupyWidth;
    /**
     * 记录所有的行
     */
    private List<List<View>> rows = new ArrayList<>();

    /**
     * 记录所有的行高
     */
    private List<Integer> rowHeights = new ArrayList<>();

    public BaseLabelledLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three generateLayoutParams variants produce MarginLayoutParams, which the casts in
     * onMeasure and onLayout rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 清空 rows rowHeights
        rows.clear();
        rowHeights.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        // 存储每一行所有的childView
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();
        // 遍历所有的孩子，将其添加到指定行、列
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果需要换行
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                // 记录rows rowHeights
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                // 重置行宽、行高，新的换行准备新空间
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            // With occupyWidth set, a child is kept only while the running row width including it
            // stays below occupyWidth, and once one child is dropped every later one in the row is
            // dropped too because the width only grows; e.g. occupyWidth 300 with three 120-px
            // children gives 120 and 240 (kept), then 360 (dropped).
            if(isLineFeed){
                if(occupyWidth != 0){
                    if(lineWidth < occupyWidth){
                        lineViews.add(child);
                    }
                }else{
                    lineViews.add(child);
                }
            }else{
                lineViews.add(child);
            }
        }
        // 记录最后一行
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        int left = 0;
        int top = 0;
        //得到总行数
        int rowCount = rows.size();
        // In single-line mode only row 0 is placed, so children sorted into later rows get no
        // layout call.
        int count = isLineFeed?1:rowCount;
        // 遍历所有的行 rows
        for (int i = 0; i < count; i++) {
            // 当前行所有的view
            List<View> lineViews2 = rows.get(i);
            // 当前行的最大高度
            int lineHeight2 = rowHeights.get(i);
            // Each row starts at x 0, and lastChildRight is the running edge, including the
            // previous child's right margin.
            int lastChildRight = left;
            // 遍历当前行所有的View
            for (int j = 0; j < lineViews2.size(); j++) {
                View child = lineViews2.get(j);
                // GONE children take no horizontal space here, though the row split above still
                // counted their measured width.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = lastChildRight + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                lastChildRight += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            // The next row starts below the tallest child of this row, vertical margins included.
            top += lineHeight2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);


        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 换行时候
            if (lineWidth + childWidth > widthVal&&!isLineFeed) {
                width = Math.max(width, lineWidth);
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后一个view，将当前行的宽度与高度也进行相加
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // Only an EXACTLY spec overrides the computed size; AT_MOST and UNSPECIFIED both report
        // the content size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthVal : width,
                heightMode == MeasureSpec.EXACTLY ? heightVal : height);

    }

    /**
     * Used only by onLayout in single-line mode, and it takes effect on the next layout pass.
     */
    public void setOccupyWidth(int occupyWidth) {
        this.occupyWidth = occupyWidth;
    }

    public void setIsLineFeed(boolean isLineFeed) {
        this.isLineFeed = isLineFeed;
    }
}
