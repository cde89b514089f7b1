/*
 * Keeps a list of comments, each with a start time on the view's own clock. onDraw places every
 * comment from how long ago it started and drops those fully past the left edge. The clock is
 * elapsedBeforePause plus, while running, the uptime since resumedAt. setDanmaStatus starts and
 * stops it from the player state. While the clock runs and comments remain, onDraw keeps
 * scheduling frames. Lines are dealt round-robin, so comments added in a row go on successive
 * lines whatever their overlap.
 */
package com.soltetia.cartoon.video.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bullet comments over a video: each comment enters at the right edge at its time and crosses to
 * the left, on one of a few lines. The clock only runs while the video plays (setDanmaStatus).
 * The viewer's own comments are drawn with a border.
 */
public class MyDanmakuView extends View {

    /**
     * Comments cycle through this many lines, so the fifth comment added returns to the first
     * line.
     */
    private static final int LINE_COUNT = 4;
    /**
     * Time a comment takes to cross the view.
     */
    private static final long CROSS_DURATION = 6000L;

    /**
     * time is on the view clock in ms, line is in 0 to LINE_COUNT-1, and width is measured once
     * with textPaint when the comment is added.
     */
    private static class Danmaku {
        String text;
        long time;
        boolean self;
        int line;
        float width;
    }

    private final List<Danmaku> danmakus = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Run time banked from earlier stretches of play.
     */
    private long elapsedBeforePause = 0;
    /**
     * Uptime when the clock last started, or -1 while it is stopped.
     */
    private long resumedAt = -1;
    private int nextLine = 0;
    private boolean shown = true;

    public MyDanmakuView(Context context) {
        super(context);
        init();
    }

    public MyDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        textPaint.setShadowLayer(2, 1, 1, Color.BLACK);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Milliseconds the clock has run (video play time since the view started).
     */
    public long getCurrentTime() {
        // For example, 3000ms banked, resumed at uptime 10000, and now 10500 give 3500.
        return resumedAt < 0 ? elapsedBeforePause : elapsedBeforePause + SystemClock.uptimeMillis() - resumedAt;
    }

    public void addDanmaku(String text, long time, boolean isSelf) {
        Danmaku danmaku = new Danmaku();
        danmaku.text = text == null ? "" : text;
        danmaku.time = time;
        danmaku.self = isSelf;
        danmaku.line = nextLine;
        danmaku.width = textPaint.measureText(danmaku.text);
        // Round-robin: lines go 0, 1, 2, 3, then back to 0.
        nextLine = (nextLine + 1) % LINE_COUNT;
        danmakus.add(danmaku);
        invalidate();
    }

    /**
     * Removes all comments; with resetClock the clock starts again from zero.
     */
    public void clearDanmakus(boolean resetClock) {
        danmakus.clear();
        if (resetClock) {
            elapsedBeforePause = 0;
            // A running clock restarts at the current uptime, so it reads 0 at once. A stopped one
            // stays stopped at 0.
            resumedAt = resumedAt < 0 ? -1 : SystemClock.uptimeMillis();
        }
        invalidate();
    }

    /**
     * Follows the player: the clock runs while it plays and stops otherwise.
     */
    public void setDanmaStatus(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            // Repeated PLAYING calls keep the original start, so the clock does not jump.
            if (resumedAt < 0) {
                resumedAt = SystemClock.uptimeMillis();
            }
        } else if (resumedAt >= 0) {
            // Any other state stops the clock. The time must be banked before resumedAt is
            // cleared, because getCurrentTime reads it.
            elapsedBeforePause = getCurrentTime();
            resumedAt = -1;
        }
        invalidate();
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
    }

    public void release() {
        danmakus.clear();
        // Stops the clock but keeps the banked time.
        resumedAt = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout or while hidden nothing is drawn, and no next frame is scheduled.
        if (!shown || getWidth() == 0) {
            return;
        }
        long now = getCurrentTime();
        float lineHeight = textPaint.getTextSize() * 1.6f;
        Iterator<Danmaku> iterator = danmakus.iterator();
        while (iterator.hasNext()) {
            Danmaku danmaku = iterator.next();
            // Comments whose time has not come are kept but not drawn yet.
            if (danmaku.time > now) {
                continue;
            }
            // The comment travels the view width plus its own width over CROSS_DURATION, so it
            // leaves exactly then. For example, view 1080, text 200, 3000ms in: 1280 × 3000 / 6000
            // = 640, so x = 440.
            float distance = (getWidth() + danmaku.width) * (now - danmaku.time) / CROSS_DURATION;
            float x = getWidth() - distance;
            if (x + danmaku.width < 0) {
                iterator.remove();
                continue;
            }
            float y = lineHeight * (danmaku.line + 1);
            canvas.drawText(danmaku.text, x, y, textPaint);
            if (danmaku.self) {
                // The border reaches 4px beyond the text on both sides, from the text size above
                // the baseline to 8px below it.
                canvas.drawRect(x - 4, y - textPaint.getTextSize(), x + danmaku.width + 4, y + 8, borderPaint);
            }
        }
        // A paused clock or empty list stops the animation loop. The next invalidate, from
        // setDanmaStatus or addDanmaku, restarts it.
        if (resumedAt >= 0 && !danmakus.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
