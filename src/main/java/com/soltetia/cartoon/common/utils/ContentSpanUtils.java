/*
 * Converts post and comment content between its stored form and what users see. In stored form,
 * each mention or link is a JSON object wrapped in TAG_START and TAG_END. render scans the text,
 * copies plain runs, swaps each tag for its display text and hands the new span range to a
 * TagHandler. The public builders differ only in that handler, giving clickable spans or plain
 * gray or pink color. insertContentIntoEditText keeps the raw tag in the editor text but draws it
 * as a label, and createTouchListener sends taps to the clickable spans.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.span.InnerWebViewUrlSpan;

/**
 * 帖子/评论内容中的标签：@用户（type "mention"）与链接（type "link"）。
 * 标签在内容中写作 TAG_START + JSON + TAG_END，JSON 字段同 ContentParserBean；
 * 显示时换成“@昵称”或链接文字（可点击），输入框中原文保留标签、显示为昵称。
 */
public class ContentSpanUtils {

    /**
     * Stored content must wrap each tag's JSON in exactly these markers, because render matches
     * them literally.
     */
    public static final String TAG_START = "<mhr-tag>";
    public static final String TAG_END = "</mhr-tag>";

    private static final int COLOR_LINK = Color.parseColor("#F77D05");
    private static final int COLOR_GRAY = Color.parseColor("#999999");
    private static final int COLOR_PINK = Color.parseColor("#FF6699");

    /**
     * 把一个 @用户 或链接写成内容中的标签文本。
     */
    public static String toTagJson(ContentParserBean bean) {
        // Every string field is written as empty rather than null, so each key is always present;
        // userId and ignoreAtSymbol are written as the bean returns them.
        JSONObject object = new JSONObject();
        object.put("type", StringUtils.toNonNullString(bean.getType()));
        object.put("userId", bean.getUserId());
        object.put("userName", StringUtils.toNonNullString(bean.getUserName()));
        object.put("ignoreAtSymbol", bean.getIgnoreAtSymbol());
        object.put("uri", StringUtils.toNonNullString(bean.getUri()));
        object.put("text", StringUtils.toNonNullString(bean.getText()));
        object.put("displayType", StringUtils.toNonNullString(bean.getDisplayType()));
        object.put("moduleRouteURL", StringUtils.toNonNullString(bean.getModuleRouteURL()));
        object.put("moduleRouteParams", StringUtils.toNonNullString(bean.getModuleRouteParams()));
        return TAG_START + object.toJSONString() + TAG_END;
    }

    private static ContentParserBean parseTag(String json) {
        try {
            // Returns null on malformed JSON. render then drops the whole tag, showing neither the
            // raw text nor a label.
            return JSON.parseObject(json, ContentParserBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** 标签显示的文字：@昵称（ignoreAtSymbol 为 1 时不带 @）或链接文字。 */
    private static String displayText(ContentParserBean bean) {
        if ("mention".equals(bean.getType())) {
            // Example: userName Tom gives @Tom, or just Tom when ignoreAtSymbol is 1.
            return (bean.getIgnoreAtSymbol() == 1 ? "" : "@") + StringUtils.toNonNullString(bean.getUserName());
        }
        String text = StringUtils.toNonNullString(bean.getText());
        // Any type other than mention shows its text, or its uri when the text is blank.
        return StringUtils.isBlank(text) ? StringUtils.toNonNullString(bean.getUri()) : text;
    }

    /**
     * Called once per parsed tag. start and end are positions in the builder, not in the source
     * string, since the display text is shorter or longer than the tag.
     */
    private interface TagHandler {
        void onTag(SpannableStringBuilder builder, ContentParserBean bean, int start, int end);
    }

    /**
     * 把内容中的标签换成显示文字，每个标签交给 handler 加样式。
     */
    private static SpannableStringBuilder render(String content, TagHandler handler) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = StringUtils.toNonNullString(content);
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf(TAG_START, index);
            // The end marker is searched for only after the start marker, so a stray end marker
            // earlier in the text stays as plain text.
            int end = start < 0 ? -1 : text.indexOf(TAG_END, start + TAG_START.length());
            if (start < 0 || end < 0) {
                // When no further complete tag exists, the rest of the text is appended as is,
                // including any unclosed start marker.
                builder.append(text.substring(index));
                break;
            }
            builder.append(text, index, start);
            // Example: hi, then a tag with type mention and userName Tom, then ! becomes hi @Tom!,
            // with the span covering @Tom.
            ContentParserBean bean = parseTag(text.substring(start + TAG_START.length(), end));
            if (bean != null) {
                int spanStart = builder.length();
                builder.append(displayText(bean));
                if (handler != null) {
                    handler.onTag(builder, bean, spanStart, builder.length());
                }
            }
            // Skips past the end marker so the next search starts after this tag.
            index = end + TAG_END.length();
        }
        return builder;
    }

    /**
     * 内容显示：@用户与链接可点击（链接在应用内网页打开，带路由的按路由打开）。
     */
    public static SpannableStringBuilder buildSpannableWithContext(final Context context, String content) {
        return render(content, new TagHandler() {
            @Override
            public void onTag(SpannableStringBuilder builder, final ContentParserBean bean, int start, int end) {
                // The order decides the span. A link with a uri opens in the in-app web view.
                // Otherwise any tag with a route URL, mention or link, becomes clickable through
                // IntentUtils.route, and the rest is only colored. Exclusive bounds keep text
                // inserted at either edge out of the span.
                if ("link".equals(bean.getType()) && !StringUtils.isBlank(bean.getUri())) {
                    builder.setSpan(new InnerWebViewUrlSpan(context, bean.getUri()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (!StringUtils.isBlank(bean.getModuleRouteURL())) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            IntentUtils.route(context, bean.getModuleRouteURL(), bean.getModuleRouteParams());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Drawn orange without an underline, so route taps look like the other
                            // tags.
                            ds.setColor(COLOR_LINK);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(new ForegroundColorSpan(COLOR_LINK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    public static SpannableStringBuilder buildContent(Context context, String content) {
        return buildSpannableWithContext(context, content);
    }

    private static SpannableStringBuilder colored(String content, final int color) {
        return render(content, new TagHandler() {
            @Override
            public void onTag(SpannableStringBuilder builder, ContentParserBean bean, int start, int end) {
                // Colors each tag's display text. No span here is clickable, so taps on it do
                // nothing.
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    /**
     * 标签换成文字并显示为灰色（不可点击，用于引用的原文）。
     */
    public static SpannableStringBuilder linkifyGray(String content, Context context) {
        return colored(content, COLOR_GRAY);
    }

    /**
     * 标签换成文字并显示为粉色（不可点击，用于列表摘要）。
     */
    public static SpannableStringBuilder linkifyPink(String content, Context context) {
        return colored(content, COLOR_PINK);
    }

    /**
     * 在光标处插入标签：输入框文本中是标签原文（发送时原样提交），显示为 @昵称 或链接文字。
     */
    public static void insertContentIntoEditText(EditText editText, ContentParserBean bean) {
        if (editText == null || bean == null) {
            return;
        }
        String tag = toTagJson(bean);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tag);
        // The LabelSpan covers the whole raw tag. getText keeps the JSON for sending, while the
        // editor draws only the label plus a trailing space; that space exists in the drawing, not
        // in the text.
        ssb.setSpan(new LabelSpan(displayText(bean) + " ", COLOR_LINK), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = editText.getText();
        // getSelectionStart is -1 when the field has no cursor, and clamping inserts at the start
        // instead of throwing.
        int start = Math.max(0, editText.getSelectionStart());
        editable.insert(start, ssb);
        // Moves the cursor past the inserted tag; the min keeps the cursor within the text.
        editText.setSelection(Math.min(editable.length(), start + tag.length()));
    }

    /**
     * 让 TextView 中的可点击文字响应点击，其它位置的点击仍交给 TextView 本身。
     */
    public static View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!(v instanceof TextView)) {
                    return false;
                }
                TextView textView = (TextView) v;
                CharSequence text = textView.getText();
                if (!(text instanceof Spannable) || textView.getLayout() == null) {
                    return false;
                }
                int action = event.getAction();
                // Only DOWN and UP are handled. Returning false for other actions leaves moves and
                // cancels to the TextView.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, so the offset lookup matches the drawn text.
                int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((Spannable) text).getSpans(offset, offset, ClickableSpan.class);
                // With no clickable span under the touch, the event goes back to the TextView.
                if (spans.length == 0) {
                    return false;
                }
                // DOWN over a span returns true to claim the gesture, so the matching UP arrives
                // here. The click fires on UP, using only the first span at that offset.
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(textView);
                }
                return true;
            }
        };
    }

    public static View.OnTouchListener getLinkTouchListener() {
        return createTouchListener();
    }

    /**
     * 在输入框中把标签原文画成一段文字。
     */
    private static class LabelSpan extends ReplacementSpan {
        private final String label;
        private final int color;

        LabelSpan(String label, int color) {
            this.label = label;
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Copying the paint's own metrics keeps the line height equal to plain text. The width
            // is the label's, so the long raw tag takes up only the label's space.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(label));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with the rest of the line, so its color is restored after
            // drawing; y is the baseline.
            int oldColor = paint.getColor();
            paint.setColor(color);
            canvas.drawText(label, x, y, paint);
            paint.setColor(oldColor);
        }
    }
}
