/*
 * Builds styled text in one SpannableStringBuilder. segmentStart marks where the latest append
 * began, and each style call spans from there to the current end. Order therefore matters: a style
 * call made before the next append styles the previous segment, and styles never reach back past
 * the latest append. create ends the chain by setting the text on the TextView, if one was given.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 分段设置样式的文字：每个样式方法作用于最近一次 append 的那段；create 把结果设到 TextView。
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset where the latest appended segment begins; it is 0 before any append.
     */
    private int segmentStart;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Recorded before appending, so the new segment runs from segmentStart to
        // builder.length(); for example, "ab" followed by "cd" gives the segment 2 to 4.
        segmentStart = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    private SpanUtils applySpan(Object span) {
        // An empty segment, from null or "", gets no span because start would equal end.
        if (builder.length() > segmentStart) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later.
            builder.setSpan(span, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return applySpan(new ForegroundColorSpan(color));
    }

    /**
     * @param isDp true 时 size 为 dp，否则为 px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return applySpan(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setBold() {
        return applySpan(new StyleSpan(Typeface.BOLD));
    }

    public SpannableStringBuilder create() {
        // With a null TextView the built text is still returned.
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }
}
