/*
 * Shows one text at a time from its own copy of the list. A delayed task on the main looper moves
 * to the next index every three seconds while scrolling is on. Each new text slides up and fades
 * in. Auto-scrolling runs only between startAutoScroll and stopAutoScroll or detaching from the
 * window. Callers start it after setting texts and start it again after the view is attached anew.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that rolls upward through a list of texts, one every few seconds. A tap reports
 * the index of the text being shown.
 */
public class VerticalTextView extends TextView {

    /**
     * Delay between two texts and before the first change after startAutoScroll, in milliseconds.
     */
    private static final long SCROLL_INTERVAL = 3000L;
    /**
     * Length of the slide and fade, well under the interval, so one animation ends before the next
     * text arrives.
     */
    private static final long ANIM_DURATION = 300L;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * A copy of the caller's texts: setTextList clears it and adds theirs, so later changes to the
     * caller's list do not show.
     */
    private final List<String> textList = new ArrayList<>();
    /**
     * Bound to the main looper, so scrollTask can call setText and startAnimation directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentIndex = 0;
    /**
     * Gates scrollTask, so a task already posted does nothing once stopAutoScroll has run.
     */
    private boolean scrolling = false;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two texts the task returns without posting itself again, so
            // scrolling stops until startAutoScroll is called after a longer list is set.
            if (!scrolling || textList.size() < 2) {
                return;
            }
            // Wraps around: with three texts, index 2 becomes (2 + 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % textList.size();
            showCurrent(true);
            // The task posts itself again, so one startAutoScroll keeps the cycle going.
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index of the text on screen; with an empty list no click is
                // reported.
                if (itemClickListener != null && !textList.isEmpty()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    /**
     * Replaces the texts and shows the first one.
     */
    public void setTextList(List<String> texts) {
        textList.clear();
        if (texts != null) {
            textList.addAll(texts);
        }
        // The index goes back to 0, so it can never point past the end of a shorter new list.
        currentIndex = 0;
        // The first text is shown without animation; a pending scrollTask keeps its timing and
        // moves on from index 0.
        showCurrent(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startAutoScroll() {
        // Removing any pending task first keeps repeated starts from running two cycles at once.
        handler.removeCallbacks(scrollTask);
        scrolling = true;
        handler.postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Same as startAutoScroll; stopScroll likewise calls stopAutoScroll.
     */
    public void startScroll() {
        startAutoScroll();
    }

    public void stopScroll() {
        stopAutoScroll();
    }

    private void showCurrent(boolean animate) {
        setText(textList.isEmpty() ? "" : textList.get(currentIndex));
        // Before the first layout the height is 0, and the text is set without animation.
        if (animate && getHeight() > 0) {
            AnimationSet set = new AnimationSet(true);
            // Moves the text from one full view height below its place up to its resting position
            // while it fades in.
            set.addAnimation(new TranslateAnimation(0, 0, getHeight(), 0));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.setDuration(ANIM_DURATION);
            startAnimation(set);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending task is removed; scrolling stays true, so the cycle resumes only
        // through a new startAutoScroll.
        handler.removeCallbacks(scrollTask);
    }
}
