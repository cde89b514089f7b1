/*
 * Inflates the controller layout into itself once and exposes the binding, so the pager adapter
 * can fill in text and set listeners. The player hands it a ControlWrapper through attach, and
 * togglePlay goes through that wrapper, so taps do nothing before attach. Play-state callbacks
 * switch the cover and play button. The other component callbacks are left empty.
 */
package com.soltetia.cartoon.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.soltetia.cartoon.databinding.LayoutTiktokControllerBinding;

/**
 * What lies over one short video (layout layout_tiktok_controller): the cover shown until the
 * video plays, the play button shown while paused, the author, title, like and bullet-comment
 * controls. As a control component it follows the player's state; a tap toggles play and pause.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private LayoutTiktokControllerBinding binding;
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToParent is true, so the layout's views become children of this FrameLayout.
        binding = LayoutTiktokControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public LayoutTiktokControllerBinding getBinding() {
        return binding;
    }

    /**
     * Plays or pauses the attached player.
     */
    public void togglePlay() {
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component is its own view.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // IDLE brings the cover back, as when a player is reset. PREPARED hides the cover but
        // leaves the play button as it was. Unlisted states change nothing.
        switch (playState) {
            case VideoView.STATE_IDLE:
                binding.ivThumb.setVisibility(VISIBLE);
                binding.playBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                binding.ivThumb.setVisibility(GONE);
                binding.playBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                binding.ivThumb.setVisibility(GONE);
                binding.playBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                binding.ivThumb.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
