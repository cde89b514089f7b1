// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer), which no registry serves. A plain stand-in: no decoding.
package com.dueeeke.videoplayer.controller;

import androidx.annotation.NonNull;

/** Gives control components one handle on both the player and the controller. */
public class ControlWrapper implements MediaPlayerControl, IVideoController {
    private final MediaPlayerControl mPlayerControl;
    private final IVideoController mController;

    public ControlWrapper(@NonNull MediaPlayerControl playerControl, @NonNull IVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    @Override public void start() { mPlayerControl.start(); }
    @Override public void pause() { mPlayerControl.pause(); }
    @Override public long getDuration() { return mPlayerControl.getDuration(); }
    @Override public long getCurrentPosition() { return mPlayerControl.getCurrentPosition(); }
    @Override public void seekTo(long pos) { mPlayerControl.seekTo(pos); }
    @Override public boolean isPlaying() { return mPlayerControl.isPlaying(); }
    @Override public int getBufferedPercentage() { return mPlayerControl.getBufferedPercentage(); }
    @Override public void startFullScreen() { mPlayerControl.startFullScreen(); }
    @Override public void stopFullScreen() { mPlayerControl.stopFullScreen(); }
    @Override public boolean isFullScreen() { return mPlayerControl.isFullScreen(); }
    @Override public void setMute(boolean isMute) { mPlayerControl.setMute(isMute); }
    @Override public boolean isMute() { return mPlayerControl.isMute(); }
    @Override public void setScreenScaleType(int screenScaleType) { mPlayerControl.setScreenScaleType(screenScaleType); }
    @Override public void setSpeed(float speed) { mPlayerControl.setSpeed(speed); }
    @Override public float getSpeed() { return mPlayerControl.getSpeed(); }
    @Override public long getTcpSpeed() { return mPlayerControl.getTcpSpeed(); }
    @Override public void replay(boolean resetPosition) { mPlayerControl.replay(resetPosition); }
    @Override public void setMirrorRotation(boolean enable) { mPlayerControl.setMirrorRotation(enable); }
    @Override public int[] getVideoSize() { return mPlayerControl.getVideoSize(); }
    @Override public void setRotation(float rotation) { mPlayerControl.setRotation(rotation); }
    @Override public void startTinyScreen() { mPlayerControl.startTinyScreen(); }
    @Override public void stopTinyScreen() { mPlayerControl.stopTinyScreen(); }
    @Override public boolean isTinyScreen() { return mPlayerControl.isTinyScreen(); }

    @Override public void startFadeOut() { mController.startFadeOut(); }
    @Override public void stopFadeOut() { mController.stopFadeOut(); }
    @Override public boolean isShowing() { return mController.isShowing(); }
    @Override public void setLocked(boolean locked) { mController.setLocked(locked); }
    @Override public boolean isLocked() { return mController.isLocked(); }
    @Override public void startProgress() { mController.startProgress(); }
    @Override public void stopProgress() { mController.stopProgress(); }
    @Override public void hide() { mController.hide(); }
    @Override public void show() { mController.show(); }
}
