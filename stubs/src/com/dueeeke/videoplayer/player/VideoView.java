// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.player.VideoView), which no registry serves.
// A plain stand-in: a FrameLayout that takes a URL and reports the play states (preparing, prepared, playing,
// paused, ...) to its listeners and controller; nothing is decoded, the position only follows the clock while
// "playing", and the duration stays unknown (0).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    protected final FrameLayout mPlayerContainer;
    protected BaseVideoController mVideoController;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory;
    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    protected float mSpeed = 1f;
    protected final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    private long mPositionBase;
    private long mPlayingSince = -1;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ setup

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    public void setOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        mOnStateChangeListeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        mOnStateChangeListeners.clear();
    }

    public void setLooping(boolean looping) {
        // The flag is stored but has no effect here, because playback never reaches an end that
        // could loop.
        mIsLooping = looping;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    // ------------------------------------------------------------------ playback

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    private void addRenderView() {
        if (mRenderView != null || mRenderViewFactory == null) {
            return;
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        if (mRenderView != null && mRenderView.getView() != null) {
            mRenderView.setScaleType(mScreenScaleType);
            mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            startClock();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PREPARING) {
            return;
        }
        if (mUrl == null || mUrl.trim().length() == 0) {
            setPlayState(STATE_ERROR);
            return;
        }
        // Nothing is opened here: the URL and headers are only checked for being non-blank, and
        // PREPARED then PLAYING follow one message-queue turn later, whereas DKPlayer's VideoView
        // hands the URL to a media engine and waits for it to prepare.
        addRenderView();
        mPositionBase = 0;
        setPlayState(STATE_PREPARING);
        post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentPlayState != STATE_PREPARING) {
                    return;
                }
                setPlayState(STATE_PREPARED);
                startClock();
                setPlayState(STATE_PLAYING);
            }
        });
    }

    private void startClock() {
        mPlayingSince = SystemClock.elapsedRealtime();
    }

    private void stopClock() {
        if (mPlayingSince >= 0) {
            mPositionBase += (long) ((SystemClock.elapsedRealtime() - mPlayingSince) * mSpeed);
            mPlayingSince = -1;
        }
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING) {
            stopClock();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            startClock();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        stopClock();
        mPositionBase = 0;
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mPositionBase = 0;
        }
        stopClock();
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            start();
            return;
        }
        startClock();
        setPlayState(STATE_PLAYING);
    }

    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    @Override
    public long getDuration() {
        // Always 0, whereas a real player reports the media's length, so callers that divide by
        // the duration or compare the position with it must allow for 0.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        // The position is the saved base plus the time elapsed since the clock started, multiplied
        // by the speed; for example, 2000 ms at speed 1.5 adds 3000. Because no media end is ever
        // reached, PLAYBACK_COMPLETED is never set by playback itself.
        long pos = mPositionBase;
        if (mPlayingSince >= 0) {
            pos += (long) ((SystemClock.elapsedRealtime() - mPlayingSince) * mSpeed);
        }
        return pos;
    }

    @Override
    public void seekTo(long pos) {
        mPositionBase = Math.max(0, pos);
        if (mPlayingSince >= 0) {
            mPlayingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void startFullScreen() {
        // Only the flag changes and the listeners are notified; the view is not moved or resized
        // here, unlike DKPlayer's, which rearranges the player to fill the window.
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    @Override
    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void setMute(boolean isMute) {
        // The flag is only stored, whereas DKPlayer's VideoView also silences its player's volume.
        mIsMute = isMute;
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    @Override
    public void setSpeed(float speed) {
        stopClock();
        mSpeed = speed;
        if (mCurrentPlayState == STATE_PLAYING) {
            startClock();
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        // Always 0, because no data is downloaded.
        return 0;
    }

    @Override
    public void setMirrorRotation(boolean enable) {
        mPlayerContainer.setScaleX(enable ? -1 : 1);
    }

    @Override
    public int[] getVideoSize() {
        // Always {0, 0}, whereas a real player reports the decoded video's width and height.
        return new int[]{0, 0};
    }

    @Override
    public void setRotation(float rotation) {
        if (mRenderView != null) {
            mRenderView.setVideoRotation((int) rotation);
        }
    }

    @Override
    public void startTinyScreen() {
        if (!mIsTinyScreen) {
            mIsTinyScreen = true;
            setPlayerState(PLAYER_TINY_SCREEN);
        }
    }

    @Override
    public void stopTinyScreen() {
        if (mIsTinyScreen) {
            mIsTinyScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }
}
