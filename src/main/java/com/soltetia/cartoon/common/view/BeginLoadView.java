/*
 * Shows a loading overlay with a four-frame icon animation and a progress bar that fills by
 * itself. show() makes the view visible, tags it with 1, and starts two self-reposting runnables.
 * One swaps the icon background every 100 ms while loading is true. The other adds 4 to the
 * progress every 50 ms and fires the LoadCallback once progress passes 30. fadeOut() animates the
 * view away and ends both loops.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.read.ReadAnimUtil;

public class BeginLoadView extends BaseCustomRlView {

    private ProgressBar progressBar;
    private LoadCallback loadCallback;
    private final int progressIntervalMs = 50;

    private View beginIcon;
    private final Integer[] frameIds = new Integer[]{
            R.mipmap.l1001, R.mipmap.l1002, R.mipmap.l1003, R.mipmap.l1004
    };
    private int frameIndex = 0;
    private boolean loading;

    public BeginLoadView(Context context) {
        super(context);
    }

    public BeginLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeginLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindViews() {
        // Even with a null listener, setOnClickListener marks the view clickable, so the overlay
        // takes taps instead of the views beneath it.
        this.setOnClickListener(null);
        this.beginIcon = this.findViewById(R.id.iv_begin_load);
        this.progressBar = (ProgressBar) this.findViewById(R.id.pb_begin_load);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_r_begin_load;
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    private void startFrameAnimation() {
        this.beginIcon.postDelayed(new Runnable() {

            @Override
            public void run() {

                beginIcon.setBackgroundResource(frameIds[frameIndex]);
                // frameIndex cycles 0, 1, 2, 3, 0 over frameIds.
                if (frameIndex < frameIds.length - 1) {
                    frameIndex++;
                } else {
                    frameIndex = 0;
                }
                // The loop ends on the first tick after loading turns false, which happens at the
                // end of fadeOut.
                if (BeginLoadView.this.loading) {
                    BeginLoadView.this.startFrameAnimation();
                }

            }
        }, 100);
    }

    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            // Starting from 1 in steps of 4, progress goes 1, 5, … 85, 89, and the runnable stops
            // reposting at 89.
            if (BeginLoadView.this.progressBar.getProgress() < 88) {
                BeginLoadView.this.progressBar.setProgress(BeginLoadView.this.progressBar.getProgress() + 4);
                BeginLoadView.this.progressBar.postDelayed(this, progressIntervalMs);
            }
            // The callback fires on the tick that first passes 30 (33, about 350 ms after show)
            // and is then cleared, so it runs at most once per setCallback.
            if (BeginLoadView.this.progressBar.getProgress() > 30 && BeginLoadView.this.loadCallback != null) {
                BeginLoadView.this.loadCallback.load();
                BeginLoadView.this.loadCallback = null;
            }

        }
    };

    @Override
    protected void initViews(Context context) {
        this.bindViews();
    }

    @Override
    public boolean updateContent() {
        return false;
    }

    public void setCallback(LoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
    }


    public void show() {
        this.setVisibility(View.VISIBLE);
        // The tag marks the view as ready to fade; fadeOut returns early while the tag is null.
        this.setTag(Integer.valueOf(1));
        this.loading = true;
        this.frameIndex = 0;
        this.startFrameAnimation();

        this.progressBar.setProgress(1);
        this.progressBar.post(this.progressRunnable);
    }

    public void fadeOut() {
        if (this.getVisibility() == View.GONE) {
            return;
        }
        // The tag is null while a fade is running, so a second call during it does nothing.
        if (this.getTag() == null) {
            return;
        }
        ReadAnimUtil.fadeOutDefault(this, new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                BeginLoadView.this.setTag(Integer.valueOf(1));
                BeginLoadView.this.setVisibility(View.GONE);
                BeginLoadView.this.loading = false;
                // The progress runnable is removed here, while the frame loop stops by itself now
                // that loading is false.
                BeginLoadView.this.progressBar.removeCallbacks(BeginLoadView.this.progressRunnable);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                BeginLoadView.this.setTag(null);

            }
        });
    }


    public interface LoadCallback {
        void load();
    }
}
