// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves.
// In the app's copy of the library, onReset/onMove/onRelease of the header are named b()/c(..)/d(); both names
// exist here and the real-named methods call the short ones.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {

    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        c(y, isComplete, automatic);
    }

    @Override
    public void onRelease() {
        d();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
        b();
    }

    /** onReset. */
    public void b() {
    }

    /** onMove. */
    public void c(int y, boolean isComplete, boolean automatic) {
    }

    /** onRelease. */
    public void d() {
    }
}
