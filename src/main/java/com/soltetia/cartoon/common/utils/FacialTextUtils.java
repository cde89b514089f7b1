/*
 * Turns bracketed tokens in a string into inline images. Each token is matched against a
 * string-array resource, and the drawable at the same index of a parallel id-array resource is
 * used; the text itself is unchanged and only spans are added.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.soltetia.cartoon.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FacialTextUtils {
    public static SpannableStringBuilder buildFacialText(Context context, String text) {
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // The lazy match takes the shortest '[...]' run with at least one character inside, so
        // "[a][b]" yields two tokens rather than one.
        final Pattern pattern = Pattern.compile("(\\[[\\s\\S]+?\\])");
        final Matcher matcher = pattern.matcher(text);
        String tempText = "";
        final Resources res = context.getResources();
        String[] emoji = res.getStringArray(R.array.facial_array);
        TypedArray array = res.obtainTypedArray(R.array.facial_id_array);
        while (matcher.find()) {
            tempText = matcher.group();
            // Brackets are stripped for the lookup, but the span still covers them, so the image
            // replaces the whole token.
            tempText = tempText.substring(1, tempText.length() - 1);
            for (int i = 0; i < emoji.length; i++) {
                if (emoji[i].equals(tempText)) {
                    int id = array.getResourceId(i, 0);
                    if (id != 0) {
                        Drawable d = res.getDrawable(id);
                        if (d != null) {
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            ImageSpan span = new ImageSpan(d);
                            stringBuilder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Stops at the first name match; a token with no match stays as plain text.
                    break;
                }
            }
        }
        return stringBuilder;
    }
}
