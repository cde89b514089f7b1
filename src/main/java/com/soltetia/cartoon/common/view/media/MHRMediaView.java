/*
 * Plays a video in a frame that inflates its own controller layout: play/pause, a 0–100 seek bar,
 * time labels, a full-screen toggle and a loading spinner. Playback starts through
 * playWithNetworkCheck or checkNetworkAndPlay, which either play or ask by dialog whether to use
 * mobile data. onPrepared reads the duration and schedules a timer that posts to ProgressHandler
 * every 500 ms, which calls updateProgress on the handler's thread. An accelerometer listener
 * turns readings into a 0–359 angle and posts it to OrientationHandler, which rotates the host
 * Activity and resizes this view. Shared state is videoType (0 playing, 1 paused, 2 stopped),
 * videoTag (1 when full-screen) and the URI kept as the video view's tag.
 */
package com.soltetia.cartoon.common.view.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CircularProgress;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于播放视频，音频的View
 */
public class MHRMediaView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Cast to Activity in several places, so this view must be created with an Activity context.
     */
    private Context context;

    //0 为正常播放，1为暂停 ，2 为释放
    private int videoType = 0;
    /**
     * 1 after enterFullScreen and 0 after exitFullScreen; toggleScreenOrientation reads it to
     * decide which way to switch.
     */
    private int videoTag = 0;
    private FrameLayout viewBox;
    private CommonVideoView videoView;
    private LinearLayout pauseButton;
    private LinearLayout screenStatusButton;
    private LinearLayout controllerLayout;
    private ImageView screenStatusImage;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private SeekBar seekBar;
    private ImageView playImage;
    private ImageView pauseImage;
    /**
     * Shown when playback is started, hidden once the seek bar reports progress above 0;
     * updateProgress shows buffering only while it is GONE.
     */
    private CircularProgress progressBar;

    /**
     * The only message code ProgressHandler acts on.
     */
    private static final int PROGRESS_MESSAGE = 8888;
    /**
     * Seek bar maximum, so progress is a percentage of duration.
     */
    private static final int PROGRESS_MAX = 100;
    /**
     * False until playback first passes 2 seconds after a reset; while false the seek bar's touch
     * listener swallows touches and the seek bar is not advanced.
     */
    private boolean coverHidden;
    /**
     * Set true by the dialog's yes button and false by its no button; while true, both network
     * checks skip the dialog.
     */
    private boolean mobileDataAllowed;
    private ProgressHandler progressHandler;
    private OrientationHandler orientationHandler;
    //视频总时长（毫秒）
    private int duration;
    /**
     * Created eagerly together with progressTask; cancelTimer nulls it and onPrepared then builds
     * a new timer and task, since a cancelled Timer cannot schedule again.
     */
    private Timer progressTimer = new Timer();
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OrientationListener orientationListener;
    private int normalScreenHeight;
    private UpdateMediaTitleListener updateMediaTitleListener;

    /**
     * Runs on the timer thread, so it only posts a message; all view updates happen in
     * ProgressHandler.
     */
    private TimerTask progressTask = new TimerTask() {

        @Override
        public void run() {
            progressHandler.sendEmptyMessage(PROGRESS_MESSAGE);
        }
    };

    public MHRMediaView(Context context) {
        this(context, null);
    }

    public MHRMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the context; child views are built later in initViews from onFinishInflate.
     */
    public MHRMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Returning true consumes the event before the SeekBar sees it, so dragging is blocked until
     * coverHidden becomes true.
     */
    private View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //外部不可拖动播放滚动条
                return !coverHidden;
            }
        };

    }

    private void showController() {
        controllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters the orientation sensor so a paused video no longer rotates the screen, and sets
     * videoType 1 so the next toggle resumes.
     */
    private void pausePlayback(){
        sensorManager.unregisterListener(orientationListener);
        videoType = 1;
        videoView.pause();
        pauseImage.setImageResource(R.mipmap.icon_media_play);
        playImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);

    }
    /**
     * videoType 0 pauses, 1 resumes through the network check, and 2 (after stop) reloads the URI
     * kept as the video view's tag; any other value does nothing.
     */
    private void togglePlayPause() {
        if (videoType == 0) {
            pausePlayback();
        } else if (videoType == 1) {
            checkNetworkAndPlay();
        } else if (videoType == 2) {
            if(videoView.getTag() != null){
                playWithNetworkCheck((Uri) videoView.getTag());
            }

        }
    }

    /**
     * 非WiFi网络时，提示是否继续播放
     */
    private void showNetworkWarning(final int type, final Uri uri) {
        // type 0 loads and plays the given uri through playUri; type 1 resumes the already loaded
        // video, and uri is passed as null.
        final SimpleDialog dialog = new SimpleDialog(context);
        dialog.setContentText(StringUtils.toNonNullString(getResources().getString(R.string.str_media_network_error)));
        dialog.setLeftButtonStyled(StringUtils.toNonNullString(getResources().getString(R.string.str_yes)), getResources().getColor(R.color.color_8), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 0) {
                    playUri(uri, true);
                } else if (type == 1) {
                    startPlayback(true);
                }

                // Set after playing, so the next check within this view plays without asking
                // again.
                mobileDataAllowed = true;
            }
        });
        dialog.setRightButtonStyled(StringUtils.toNonNullString(getResources().getString(R.string.str_no)), getResources().getColor(R.color.color_8), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mobileDataAllowed = false;
            }
        });
        dialog.show();
    }

    private View.OnClickListener createClickListener() {
        // One click handler dispatches on view id; bindListeners creates a separate instance for
        // each view, all behaving alike.
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.video_play_img:
                        togglePlayPause();
                        break;

                    case R.id.video_pause_btn:
                        //播放暂停控制按钮
                        togglePlayPause();
                        break;

                    // Tapping the video area toggles the controller's visibility.
                    case R.id.viewBox:
                        if (controllerLayout.getVisibility() == View.VISIBLE) {
                            hideController();
                        } else {
                            showController();
                        }
                        break;

                    case R.id.screen_status_btn:
                        //全屏非全屏按钮
                        toggleScreenOrientation();
                        break;
                }
            }
        };
    }

    /**
     * 隐藏控制条
     */
    private void hideController() {
        controllerLayout.setVisibility(View.GONE);
    }

    /**
     * 将毫秒转换成分秒
     *
     * @param time 单位为毫秒
     * @return 时间
     */
    private int[] toMinutesAndSeconds(int time) {
        // Integer division truncates: 125400 ms gives 125 s and returns [2, 5]. Minutes are not
        // wrapped into hours, so 3725000 ms gives [62, 5].
        int[] minutes = new int[2];

        int second = time / 1000;
        minutes[0] = second / 60;
        minutes[1] = second % 60;
        return minutes;
    }

    private void bindListeners() {
        pauseButton.setOnClickListener(createClickListener());
        viewBox.setOnClickListener(createClickListener());
        screenStatusButton.setOnClickListener(createClickListener());
        playImage.setOnClickListener(createClickListener());

        seekBar.setOnSeekBarChangeListener(createSeekListener());
        seekBar.setOnTouchListener(createTouchListener());
        // Prepared, completion and error events from the video view are handled by this class's
        // overrides.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
    }

    private void initViews() {
        // Inflated without a parent and added with addView only after every lookup and listener is
        // set up.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.view_media_controller, null);
        viewBox = (FrameLayout) inflateView.findViewById(R.id.viewBox);
        videoView = (CommonVideoView) inflateView.findViewById(R.id.video_view);
        pauseButton = (LinearLayout) inflateView.findViewById(R.id.video_pause_btn);
        screenStatusButton = (LinearLayout) inflateView.findViewById(R.id.screen_status_btn);
        controllerLayout = (LinearLayout) inflateView.findViewById(R.id.video_controller_layout);
        screenStatusImage = (ImageView) inflateView.findViewById(R.id.screen_status_img);
        currentTimeText = (TextView) inflateView.findViewById(R.id.video_cur_time);
        totalTimeText = (TextView) inflateView.findViewById(R.id.video_total_time);
        seekBar = (SeekBar) inflateView.findViewById(R.id.video_seek_bar);
        playImage = (ImageView) inflateView.findViewById(R.id.video_play_img);
        pauseImage = (ImageView) inflateView.findViewById(R.id.video_pause_img);
        progressBar = (CircularProgress) inflateView.findViewById(R.id.progressbar);
        progressHandler = new ProgressHandler(this);
        orientationHandler = new OrientationHandler((Activity) context, this);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new OrientationListener(orientationHandler);
        // The controller starts hidden; startPlayback, playUri or a tap on the video area shows
        // it.
        hideController();
        bindListeners();
        addView(inflateView);
    }

    private SeekBar.OnSeekBarChangeListener createSeekListener() {
        return new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isByUser) {
                // Maps progress to milliseconds: duration 90000 and progress 50 give 45000,
                // formatted as "00:45".
                int time = duration * progress / 100;
                int[] minutesAndSeconds = toMinutesAndSeconds(time);
                // The first non-zero progress means playback has begun, so the spinner is hidden.
                if (progress > 0) {
                    progressBar.setVisibility(View.GONE);
                }
                currentTimeText
                        .setText(String.format("%02d:%02d", Math.round(minutesAndSeconds[0]), Math.round(minutesAndSeconds[1])));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                // Pauses while the user drags; onStopTrackingTouch resumes.
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                int progress = seekBar.getProgress();
                // For example, progress 25 of a 200000 ms video seeks to 50000 ms.
                int currentMillis = progress * duration / PROGRESS_MAX;
                videoView.seekTo(currentMillis);
                // Resumes through the network check, which may show the dialog instead of playing.
                checkNetworkAndPlay();
            }
        };
    }
    /**
     * Returns to portrait and normal size, hides the view, notifies the title listener and rewinds
     * to 0 with both seek bar progress values cleared. videoType becomes 0 here; stop sets it to 2
     * after calling this.
     */
    public void reset(final Uri uri) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Called directly because requesting portrait does not change this view's layout params or
        // icon.
        MHRMediaView.this.exitFullScreen();
        if(updateMediaTitleListener != null){
            updateMediaTitleListener.onReset();
        }
        // Stops orientation updates so the hidden view no longer rotates the Activity.
        sensorManager.unregisterListener(orientationListener);
        MHRMediaView.this.setVisibility(View.GONE);
        videoType = 0;
        coverHidden = false;
        // The background is made opaque again, covering the video until updateProgress makes it
        // transparent after 2 seconds.
        videoView.getBackground().setAlpha(255);
        playImage.setVisibility(View.VISIBLE);
        pauseImage.setImageResource(R.mipmap.icon_media_play);
        progressBar.setVisibility(View.GONE);
        hideController();

        // Only a non-empty uri replaces the tag, so reset(null) keeps the last URI for replay
        // after stop.
        if (uri != null && !"".equals(uri.toString())) {
            videoView.setTag(uri);
        }

        videoView.seekTo(0);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
    }

    public void checkNetworkAndPlay() {
        // Plays only when getNetworkType returns 1 or -1 or mobile data was accepted; any other
        // value shows the dialog with type 1.
        if (AppUtils.getNetworkType(context) == 1 || AppUtils.getNetworkType(context) == -1 || mobileDataAllowed) {
            startPlayback(true);
        } else {
            showNetworkWarning(1, null);
        }
    }

    /**
     * Resumes whatever the video view already has loaded. With isPlay false it only registers the
     * sensor and shows the view.
     */
    public void startPlayback(boolean isPlay) {
        sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        MHRMediaView.this.setVisibility(View.VISIBLE);
        if (isPlay) {
            videoType = 0;
            videoView.start();
            progressBar.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.INVISIBLE);
            pauseImage.setImageResource(R.mipmap.icon_media_pause);
            showController();
        }
    }

    public void enterFullScreen() {
        // The parameters are RelativeLayout ones, so the parent is expected to be a
        // RelativeLayout; both sizes become MATCH_PARENT.
        videoTag = 1;
        screenStatusImage.setImageResource(R.mipmap.icon_media_skirt);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        MHRMediaView.this.setLayoutParams(params);
        videoView.requestLayout();
    }

    public void exitFullScreen() {
        videoTag = 0;
        screenStatusImage.setImageResource(R.mipmap.icon_media_full);
        // Falls back to the space_232 dimension when no positive height was given through
        // setNormalScreenHeight.
        int normalHeight = normalScreenHeight <= 0 ? (int) getResources().getDimension(R.dimen.space_232) : normalScreenHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, normalHeight);
        MHRMediaView.this.setLayoutParams(params);
        videoView.requestLayout();
    }

    public void playWithNetworkCheck(Uri uri) {
        // Same check as checkNetworkAndPlay, but loads a new URI rather than resuming.
        if (AppUtils.getNetworkType(context) == 1 || AppUtils.getNetworkType(context) == -1 || mobileDataAllowed) {
            playUri(uri, true);
        } else {
            showNetworkWarning(0, uri);
        }
    }

    /**
     * With isPlay true it loads and starts the URI before preparation, and onPrepared then runs
     * checkNetworkAndPlay again. An empty or null uri only shows a toast. With isPlay false
     * nothing is loaded.
     */
    public void playUri(Uri uri, boolean isPlay) {
        sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        MHRMediaView.this.setVisibility(View.VISIBLE);
        //播放按钮
        if (isPlay) {
            videoType = 0;
            progressBar.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.INVISIBLE);
            pauseImage.setImageResource(R.mipmap.icon_media_pause);
            showController();
            if (uri == null || "".equals(uri.toString())) {
                ToastUtils.showPlainToast(context, StringUtils.toNonNullString(getResources().getString(R.string.str_media_data_error)));
            } else {
                // Stored so togglePlayPause can reload it after stop.
                videoView.setTag(uri);
                videoView.setVideoURI(uri);
                videoView.start();
                videoView.requestFocus();
            }
        }
    }

    /**
     * Runs every 500 ms through ProgressHandler; it returns early when not playing, so a paused
     * video leaves the bar unchanged.
     */
    public void updateProgress() {
        if (!videoView.isPlaying()) {
            return;
        }
        // Once past 2000 ms it rewinds to 0, restarts and makes the background transparent.
        // coverHidden then stays true until the next reset, so this happens once per reset.
        if (!coverHidden && videoView.getCurrentPosition() > 2000) {
            videoView.pause();
            videoView.seekTo(0);
            videoView.start();
            videoView.getBackground().setAlpha(0);
            coverHidden = true;
        }
        if (duration > 0 && coverHidden) {
            // For example, position 30000 of 120000 ms gives progress 25.
            seekBar.setProgress(100 * videoView.getCurrentPosition() / duration);
        }
        // The buffer level is shown as secondary progress only after the spinner is gone.
        if (progressBar.getVisibility() == View.GONE) {
            if (videoView.getBufferPercentage() > 0) {
                seekBar.setSecondaryProgress(videoView.getBufferPercentage());
            }
        }
    }

    public int getVideoTag() {
        return videoTag;
    }

    public int getVideoType() {
        return videoType;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the total time as the final position, then resets; reset(null) keeps the tagged
        // URI.
        currentTimeText.setText(totalTimeText.getText());
        reset(null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        reset(null);
        ToastUtils.showPlainToast(context, StringUtils.toNonNullString(getResources().getString(R.string.str_media_error)));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignored while stopped (videoType 2). Otherwise it reads the duration, sets the total
        // time label and starts or resumes playback through the network check.
        if (videoType != 2) {
            duration = videoView.getDuration();
            int[] minutesAndSeconds = toMinutesAndSeconds(duration);
            totalTimeText.setText(String.format("%02d:%02d", minutesAndSeconds[0], minutesAndSeconds[1]));
            seekBar.setMax(PROGRESS_MAX);
            checkNetworkAndPlay();
            // Rebuilds the timer and task after cancelTimer has nulled them.
            if (progressTimer == null) {
                progressTimer = new Timer();
                progressTask = new TimerTask() {

                    @Override
                    public void run() {
                        progressHandler.sendEmptyMessage(PROGRESS_MESSAGE);
                    }
                };
            }
            try {
                // schedule throws IllegalStateException when the task is already scheduled or the
                // timer is cancelled; it is caught, so a repeated prepare keeps the existing 500
                // ms schedule.
                progressTimer.schedule(progressTask, 0, 500);
            }catch (IllegalStateException e){}

        }
    }

    public void stop() {
        reset(null);
        videoView.pause();
        // Set after reset, which had set 0, so the next toggle reloads the tagged URI instead of
        // pausing.
        videoType = 2;
    }

    @Override
    public void setBackground(Drawable background) {
        // The drawable goes on the video view, not on this frame; null, or a call before
        // initViews, is ignored.
        if (videoView != null && background != null) {
            videoView.setBackgroundDrawable(background);
        }
    }

    public void setNormalScreenHeight(int normalScreenHeight) {
        this.normalScreenHeight = normalScreenHeight;
    }

    public void setUpdateMediaTitleListener(UpdateMediaTitleListener mUpdateMediaTitleListener) {
        this.updateMediaTitleListener = mUpdateMediaTitleListener;
    }

    /**
     * Created in initViews, so it uses that thread's looper, and updateProgress runs there.
     */
    static class ProgressHandler extends Handler {

        MHRMediaView owner;

        ProgressHandler(MHRMediaView owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_MESSAGE) {
                owner.updateProgress();
            }
        }
    }
    /**
     * Maps the sensor angle to an Activity orientation. 100 gives reverse landscape and full
     * screen, 180 gives reverse portrait and normal size. Exact boundaries such as 45, 135, 225,
     * 315 and 0, and -1 for an unknown angle, change nothing.
     */
    static class OrientationHandler extends Handler {
        private Activity activity;
        private MHRMediaView mediaView;

        public OrientationHandler(Activity activity, MHRMediaView mediaView) {
            this.activity = activity;
            this.mediaView = mediaView;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // 888 is the code OrientationListener sends.
            if (msg.what == 888) {
                int orientation = msg.arg1;
                if (orientation > 45 && orientation < 135) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    mediaView.enterFullScreen();
                } else if (orientation > 135 && orientation < 225) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    mediaView.exitFullScreen();
                } else if (orientation > 225 && orientation < 315) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mediaView.enterFullScreen();
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mediaView.exitFullScreen();
                }
            }
            super.handleMessage(msg);
        }
    }

    public void toggleScreenOrientation() {
        // The sensor is turned off so the manual choice is not at once overridden by the device
        // angle; it is turned back on after 6000 ms only if still playing.
        sensorManager.unregisterListener(orientationListener);
        if (videoTag == 1) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterFullScreen();
        }
        screenStatusImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoType == 0) {
                    sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }, 6000);
    }

    class OrientationListener implements SensorEventListener {

        private static final int ORIENTATION_UP = 0;
        private static final int ORIENTATION_RIGHT = 1;
        private static final int ORIENTATION_DOWN = 2;
        public static final int ORIENTATION_NONE = -1;
        private Handler handler;

        public OrientationListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            int orientation = ORIENTATION_NONE;

            // Axes are negated before computing the angle.
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            // Squared horizontal component. The test below needs it to be at least half of |z|, so
            // a device lying nearly flat reports -1.
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z
            // value
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                // Angle in degrees. Upright, raw y about 9.8 gives y = -9.8, atan2(9.8, 0) = 90
                // and orientation 0. Raw x about 9.8 gives atan2(0, -9.8) = 180, -90, then 270.
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            if (null != handler) {
                // One message per sensor event at the UI delay rate; arg1 carries the angle or -1.
                handler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }

    }

    public interface UpdateMediaTitleListener{
        void onReset();
    }

    /**
     * After this, only onPrepared creates a new timer, so progress updates stop until the next
     * prepare.
     */
    public void cancelTimer() {
        if(progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
