/*
 * Helpers that animate reader views in and out: slides built with FluentTranslateAnimation from or
 * toward one of four sides, and plain alpha fades. The slide helpers manage visibility themselves,
 * making the view visible before sliding in and gone after sliding out. They then pass the end to
 * an optional AnimationEndCallback. The fades only run the alpha change and hand events to the
 * caller's listener.
 */
package com.soltetia.cartoon.common.read;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.soltetia.cartoon.anim.FluentTranslateAnimation;

public class ReadAnimUtil {

    public static void showBySlide(View child, AnimLocation location) {
        showBySlideWithCallback(child, location, null);
    }

    public static void hideBySlide(final View child, AnimLocation location) {
        hideBySlideWithCallback(child, location, null);
    }

    /**
     * Fades out over 800 ms.
     */
    public static void fadeOutDefault(View view, final Animation.AnimationListener animationListener) {
        fadeOut(view, 800, animationListener);
    }

    public static void fadeIn(View view, int duration, Animation.AnimationListener animationListener) {
        // Starts from 0.2 alpha rather than fully transparent. Neither fade sets fill-after or
        // changes visibility, so the view shows at normal opacity once the animation ends unless
        // the listener acts.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1);
        animation.setDuration(duration);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    public static void fadeOut(View view, int duration, Animation.AnimationListener animationListener) {
        AlphaAnimation animation = new AlphaAnimation(1, 0.0f);
        animation.setDuration(duration);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    public static void showBySlideWithCallback(final View child, AnimLocation location, final AnimationEndCallback animationEndCallback) {
        // Only the start value on the side's axis is set: -1 for TOP and LEFT, 1 for BOTTOM and
        // RIGHT. A null location leaves the builder as constructed.
        FluentTranslateAnimation.Builder builder = new FluentTranslateAnimation.Builder(false, 100, 0);
        if (location != null) {
            switch (location) {
                case TOP: {
                    builder.setFromYValue(-1);
                    break;
                }
                case BOTTOM: {
                    builder.setFromYValue(1);
                    break;
                }
                case RIGHT: {
                    builder.setFromXValue(1);
                    break;
                }
                case LEFT: {
                    builder.setFromXValue(-1);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        Animation animation = builder.build();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationEndCallback != null) {
                    animationEndCallback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Made visible before the animation starts so the slide is seen from its first frame.
        child.setVisibility(View.VISIBLE);
        child.startAnimation(animation);
    }

    public static void hideBySlideWithCallback(final View child, AnimLocation location, final AnimationEndCallback callback) {
        // Uses the same side mapping as showBySlideWithCallback, but applied to the end values.
        FluentTranslateAnimation.Builder builder = new FluentTranslateAnimation.Builder(false, 300, 0);
        if (location != null) {
            switch (location) {
                case TOP: {
                    builder.setToYValue(-1);
                    break;
                }
                case BOTTOM: {
                    builder.setToYValue(1);
                    break;
                }
                case RIGHT: {
                    builder.setToXValue(1);
                    break;
                }
                case LEFT: {
                    builder.setToXValue(-1);
                    break;
                }
                default:
                    break;
            }
        }
        Animation animation = builder.build();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden before the callback runs, so the callback sees the view already GONE.
                child.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        child.startAnimation(animation);
    }

    /**
     * The side a slide starts from or ends at.
     */
    public enum AnimLocation {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    /**
     * Called once a slide animation has ended. Pass null to skip it.
     */
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}
