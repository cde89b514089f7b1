/*
 * Replaces every URLSpan in a TextView's spanned text with an InnerWebViewUrlSpan for the same
 * URL, keeping each span's range and flags. It then sets LinkMovementMethod so that taps reach the
 * spans.
 */
package com.soltetia.cartoon.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.soltetia.cartoon.span.InnerWebViewUrlSpan;

/**
 * 说明文字（Html）中的链接改为在应用内网页打开，并使其可点击。
 */
public class TextLinkUtils {

    public static void makeLinksClickable(TextView textView) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        // Plain strings have no spans to replace, but they still get the movement method below.
        if (text instanceof Spanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // getSpans returns an array snapshot, so removing and adding spans inside the loop
            // does not disturb the iteration.
            for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                // The old flags are reused so the new span reacts to text edits the same way.
                int flags = builder.getSpanFlags(span);
                builder.removeSpan(span);
                builder.setSpan(new InnerWebViewUrlSpan(textView.getContext(), span.getURL()), start, end, flags);
            }
            textView.setText(builder);
        }
        // Without LinkMovementMethod, taps are not passed to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
