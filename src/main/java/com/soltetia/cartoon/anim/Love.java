/*
 * Watches for two touch events less than 500 ms apart on the layout and answers with a floating
 * heart. A new ImageView is added at the touch point, run through pop, settle, rise, fade and grow
 * by one AnimatorSet, and removed when the set ends. The static factory methods build the
 * ObjectAnimators that make up the set. A registered DoubleClickListener is told each time a heart
 * is shown.
 */
package com.soltetia.cartoon.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.cache.log.DebugLog;

import java.util.Random;

public class Love extends RelativeLayout {
    //五个种情况，0表示不旋转
    float [] rotationValues = {-30f, -20f, 0f, 20f, 30f};
    private Context context;
    private DoubleClickListener listener;
    // 最近两次点击的时间
    private final long[] clickTimes = new long[2];

    private void initContext(Context context) {
        this.context = context;
    }

    public Love(Context context) {
        super(context);
        initContext(context);
    }


    public Love(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * 渐入/渐出
     */
    public static ObjectAnimator fadeAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 旋转
     */
    public static ObjectAnimator rotateAnimator(View target, long duration, long startDelay, float... value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", value);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        // Returns input unchanged, so the rotation runs linearly like the other animators.
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return animator;
    }

    public static ObjectAnimator propertyAnimator(View target,String property, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationXAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationYAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 500ms以内的连续点击会显示爱心动画
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 500)) {
            // 新建一个image，添加到布局中
            final ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300,300);
            // 图片放到点击的位置
            params.leftMargin = (int) event.getX() - 150;
            params.topMargin = (int) event.getY() - 300;
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_like_after));
            imageView.setLayoutParams(params);
            addView(imageView);

            // 同时执行的动画们
            AnimatorSet animatorSet = new AnimatorSet();
            // All animators start together, and their delays set the timeline. From 0 to 100 ms
            // the heart shrinks from 2x to 0.9x while fading in, and from 150 to 200 ms it settles
            // to 1x. From 400 ms it rises 600 px until 1200 ms, fades out until 700 ms and grows
            // to 3x until 1100 ms. The set ends at 1200 ms.
            animatorSet.play(propertyAnimator(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                    .with(propertyAnimator(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                    .with(rotateAnimator(imageView, 0, 0, rotationValues[new Random().nextInt(4)]))
                    .with(fadeAnimator(imageView, 0, 1, 100, 0))
                    .with(propertyAnimator(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                    .with(propertyAnimator(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                    .with(translationYAnimator(imageView, 0f, -600f, 800, 400))
                    // 上移时渐出
                    .with(fadeAnimator(imageView, 1, 0, 300, 400))
                    .with(propertyAnimator(imageView, "scaleX", 1.0f, 3.0f, 700, 400))
                    .with(propertyAnimator(imageView, "scaleY", 1.0f, 3.0f, 700, 400));
            animatorSet.start();
            // Adding the listener after start still works, because the set finishes on a later
            // frame. Removing the heart at the end keeps finished images from piling up in the
            // layout.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(imageView);
                }
            });
            if(listener != null){
                DebugLog.error("Love onTouchEvent ---------");
                listener.onDoubleClick();
            }
        }
        // The event still goes through normal RelativeLayout handling, so ordinary touch behaviour
        // is kept.
        return super.onTouchEvent(event);
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, since onTouchEvent checks
     * for null.
     */
    public void setDblClick(DoubleClickListener clickListener){
        DebugLog.error("Love setDblClick --------- 2");
        this.listener = clickListener;
    }
}
