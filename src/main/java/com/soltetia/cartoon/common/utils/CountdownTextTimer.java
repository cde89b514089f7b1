/*
 * Runs a countdown and, on each tick, splits the remaining milliseconds into zero-padded text
 * fields, then writes minutes and seconds into two TextViews. CountDownTimer calls onTick, which
 * must run formatRemaining first because it reads the text fields that method fills. onFinish only
 * forwards to the listener set with setFinishListener.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;

/**
 * Describe:倒计时
 */
public class CountdownTextTimer extends CountDownTimer {
    private TextView minutesView, secondsView;
    private String hourText = "", minuteText = "", secondText = "";
    private Context context;

    /**
     * Callback run from onFinish when the countdown ends; when no listener is set, the call is
     * skipped.
     */
    public interface OnFinishListener {
        void onFinished();
    }

    private OnFinishListener finishListener;


    /**
     * @param millisInFuture    倒计时总时间
     * @param countDownInterval 一个倒计时间隔时间
     * @param minuteView        分钟显示
     * @param secondView        秒钟显示
     */
    public CountdownTextTimer(Context context, long millisInFuture, long countDownInterval, TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        minutesView = minuteView;
        secondsView = secondView;
    }

    /**
     * @param millisUntilFinished 设置倒计时
     */
    public void formatRemaining(long millisUntilFinished) {
        // Truncates to whole seconds and pads each part below 10 with a leading zero. For 3725000
        // ms, time is 3725, which gives hour "01", minute "02" (62 mod 60) and second "05".
        int time = (int) (millisUntilFinished / 1000);
        int hour = time / 3600;
        int minute = (time / 60) % 60;
        int second = time % 60;
        if (hour < 10) {
            hourText = "0" + hour;
        } else {
            hourText = hour + "";
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = minute + "";
        }
        if (second < 10) {
            secondText = "0" + second;
        } else {
            secondText = second + "";
        }
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onFinish() {
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        formatRemaining(millisUntilFinished);
        // Only minutes and seconds reach the views: the minutes view gets the colored label
        // followed by "MM:", and the seconds view gets "SS".
        String timeStr = minuteText + ":";
        // The resolved color int is inserted into the font tag as its decimal string.
        String colorStr = ContextCompat.getColor(context,R.color.color_black_78777A) + "";
        timeStr = "<font color=" + colorStr + ">剩余</font>" + timeStr;
        minutesView.setText(Html.fromHtml(timeStr));
        secondsView.setText(secondText);
    }
}
