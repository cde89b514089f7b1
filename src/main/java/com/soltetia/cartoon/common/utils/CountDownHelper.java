/*
 * Each CountDownTimer tick turns the remaining milliseconds into whole seconds. It writes hours,
 * minutes and seconds, each padded to two digits, to whichever of the three views are not null. On
 * finish it writes zeros and calls both listener methods.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 时:分:秒 倒计时，每秒把两位数的时、分、秒分别写到三个 TextView。
 */
public class CountDownHelper extends CountDownTimer {

    /**
     * 倒计时结束回调；各调用处覆写其中一个方法。
     */
    public interface CountDownFinishListener {
        /**
         * Both methods are called on finish and both default to nothing, so a caller overrides
         * whichever one it uses.
         */
        default void onCountDownFinished() {
        }

        default void onCountDownFinish() {
        }
    }

    private final TextView hourView;
    private final TextView minuteView;
    private final TextView secondView;
    private CountDownFinishListener countDownFinishListener;

    public CountDownHelper(Context context, long millisInFuture, long countDownInterval,
                           TextView hourView, TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    public void setCountDownFinishListener(CountDownFinishListener listener) {
        this.countDownFinishListener = listener;
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms is 3725 s, giving 01, 02 and 05. Hours do not wrap, so 100 hours
        // shows 100.
        long time = millisUntilFinished / 1000;
        if (hourView != null) {
            hourView.setText(twoDigits(time / 3600));
        }
        if (minuteView != null) {
            minuteView.setText(twoDigits(time / 60 % 60));
        }
        if (secondView != null) {
            secondView.setText(twoDigits(time % 60));
        }
    }

    @Override
    public void onFinish() {
        // Forces a final 00:00:00, since the last tick need not reach zero.
        onTick(0);
        if (countDownFinishListener != null) {
            countDownFinishListener.onCountDownFinished();
            countDownFinishListener.onCountDownFinish();
        }
    }
}
