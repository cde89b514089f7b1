/*
 * Builds SpannableStrings that color keyword matches, with colors given as text that
 * Color.parseColor accepts. highlightKeyword colors the first match, while getHighlightText colors
 * a sequence of keywords, each search starting after the previous match. Both rely on mark, which
 * finds one match from a start index and returns its end offset or -1.
 */
package com.soltetia.cartoon.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 把文字中的关键词标成指定颜色（颜色为 #RRGGBB 文本）。
 */
public class HighlightTextUtils {

    /**
     * 标出 keyword 第一次出现的位置。
     */
    public static SpannableString highlightKeyword(String text, String keyword, String color) {
        SpannableString spannable = new SpannableString(StringUtils.toNonNullString(text));
        mark(spannable, keyword, color, 0);
        return spannable;
    }

    public static SpannableString highlight(String text, String keyword, String color) {
        return highlightKeyword(text, keyword, color);
    }

    /**
     * 依次标出多个关键词，每个用对应的颜色，后一个从前一个之后开始找。
     */
    public static SpannableString getHighlightText(String text, String[] keywords, String[] colors) {
        SpannableString spannable = new SpannableString(StringUtils.toNonNullString(text));
        int from = 0;
        for (int i = 0; keywords != null && i < keywords.length; i++) {
            // A missing color, from a null array or one shorter than keywords, makes mark skip
            // that keyword.
            String color = colors != null && i < colors.length ? colors[i] : null;
            int end = mark(spannable, keywords[i], color, from);
            // A skipped or unmatched keyword leaves from unchanged. In "abcabc" with keywords a,
            // x, b: a spans 0..1, x is not found, and b is then found at 1.
            if (end > 0) {
                from = end;
            }
        }
        return spannable;
    }

    private static int mark(SpannableString spannable, String keyword, String color, int from) {
        if (StringUtils.isBlank(keyword) || StringUtils.isBlank(color)) {
            return -1;
        }
        // The match is case-sensitive and runs on the plain text of the spannable.
        int start = spannable.toString().indexOf(keyword, from);
        if (start < 0) {
            return -1;
        }
        int end = start + keyword.length();
        try {
            // An unparseable color leaves the text uncolored, but the end offset is still
            // returned, so later keywords still search after this match.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException ignore) {
            // 颜色文本无效时不标色
        }
        return end;
    }
}
