/*
 * Binds a video player to the activity lifecycle with a template pattern. Subclasses supply the
 * layout and view setup and assign mVideoView, and this base forwards pause, resume, destroy and
 * back to it. Every forwarding step checks for a null player, so screens without one work
 * unchanged.
 */
package com.soltetia.cartoon.video.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the video screens: sets getLayoutResId() as the content, then calls initView(). The
 * player (mVideoView, created by the subclass) pauses and resumes with the screen, is released
 * when it closes, and gets the first say on back.
 */
public abstract class BaseVideoActivity extends AppCompatActivity {

    /**
     * Assigned by the subclass. While it is null, every lifecycle hook and the back handling skip
     * the player.
     */
    protected VideoView mVideoView;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before initView, so the subclass can look up views from the layout
        // there.
        setContentView(getLayoutResId());
        initView();
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    protected void setStatusBarTransparent() {
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to take effect. LAYOUT_FULLSCREEN extends content beneath
        // the bar, and LAYOUT_STABLE keeps the layout insets steady when bars change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player is asked first. Only when it returns false, or there is no player, does the
        // default back handling run.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
