/*
 * Turns raw AppBarLayout offsets into expanded, collapsed or in-between states. It calls
 * onStateChanged once per change and onStateOffsetChanged on every offset.
 */
package com.soltetia.cartoon.common.impl;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态变化：状态改变时回调 onStateChanged，每次位移回调 onStateOffsetChanged（折叠比例 0-1）。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset in between raises no state change.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A zero scroll range yields 0, avoiding a division by zero. With range 300 and offset
        // -150 the result is 0.5, and the state is IDLE.
        float percentage = range == 0 ? 0f : Math.abs(verticalOffset) / (float) range;
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
        onStateOffsetChanged(state, percentage);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onStateOffsetChanged(State state, float percentage);
}
