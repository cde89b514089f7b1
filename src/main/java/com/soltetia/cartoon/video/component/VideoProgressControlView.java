/*
 * A player control component with no view of its own that relays timing. Once attached, it asks
 * the wrapper to start progress updates when playback reaches the playing state. It then forwards
 * every setProgress duration and position pair to an optional listener.
 */
package com.soltetia.cartoon.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class VideoProgressControlView extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;
    private OnVideoProgressListener progressListener;

    public VideoProgressControlView(@NonNull Context context) {
        super(context);
    }

    public VideoProgressControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoProgressControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // Returns null rather than this, so the component offers no view and only relays
        // callbacks.
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 3 is the player's "playing" state
        if (playState == 3) {
            // controlWrapper is read without a null check, so attach must come before this state
            // arrives.
            this.controlWrapper.startProgress();
        }
    }

    /**
     * 屏幕锁定
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Only one listener is held. A later call replaces it, and null stops forwarding.
     */
    public void setOnVideoProgressListener(OnVideoProgressListener videoProgressListener) {
        this.progressListener = videoProgressListener;
    }

    @Override
    public void setProgress(int duration, int position) {
        // With no listener set, progress updates are dropped. Otherwise the values pass through
        // unchanged, duration first.
        if (this.progressListener != null) {
            this.progressListener.onProgress(duration, position);
        }
    }

    public interface OnVideoProgressListener {
        void onProgress(int duration, int position);
    }
}
