/*
 * A pull-to-refresh header for SwipeToLoadLayout that draws nothing of its own and reacts to no
 * refresh event. Once it is inflated, it stretches its rl_layout child to the full screen height.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;

/**
 * Empty refresh header view
 */
public class BlankRefreshHeaderView extends SwipeRefreshHeaderLayout {

    private RelativeLayout contentLayout;

    public BlankRefreshHeaderView(Context context) {
        this(context, null);
    }

    public BlankRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlankRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.contentLayout = (RelativeLayout) findViewById(R.id.rl_layout);

        // The cast needs rl_layout's parent to give it FrameLayout.LayoutParams.
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.height = ManhuarenApplication.getScreenHeight();
        contentLayout.setLayoutParams(contentLayoutParams);
    }

    /**
     * All callbacks, b and d included, are empty, so pulling, refreshing and completing change
     * nothing on screen.
     */
    @Override
    public void b() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void d() {
    }
}
