/*
 * Subclasses the player library's base controller with only two overrides: a layout id of 0 and a
 * back handler that never consumes the event.
 */
package com.soltetia.cartoon.video.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen short-video pager. It has no layout of its own: what shows on top
 * of a video (cover, progress) comes from the control components added to it, and it never
 * hides them on a timer.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back, so handling falls to the caller.
        return false;
    }
}
