/*
 * Smooth scroller for RecyclerView that ends with the target item lined up on the start edge, top
 * when scrolling vertically and left when scrolling horizontally.
 */
package com.soltetia.cartoon.common.view.recyclerview.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller{

    //构造方法
    public TopSmoothScroller(Context context){
        super(context);
    }

    //这里主要是实现SNAP_TO_START这种效果
    @Override
    protected int getVerticalSnapPreference(){
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference(){
        return SNAP_TO_START;
    }
}
