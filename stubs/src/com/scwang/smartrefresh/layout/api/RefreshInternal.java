// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header or footer of a RefreshLayout. */
public interface RefreshInternal {
    /**
     * The library's RefreshInternal also declares getSpinnerStyle, onMoving and other hooks that
     * this stub leaves out.
     */
    @NonNull
    View getView();

    /** Called when the layout changes its state. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);

    /** Called when refreshing/loading ends; returns the delay (ms) before the layout springs back. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
