/*
 * Builds two TextViews in code and stacks them vertically: the content and, below it, the toggle.
 * setText resets to collapsed and calls applyState, which sets the content's line limit and
 * ellipsis from the collapsed flag and decides whether the toggle shows. A tap on the toggle flips
 * the flag and runs applyState again.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;

/**
 * Comment text that shows at most a few lines until the "expand" toggle under it is tapped; a
 * second tap collapses it again. The toggle only shows when the text is longer than that.
 * A tap on the text itself goes to the content click listener.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 5;

    public interface OnContentClickListener {
        void onClick();
    }

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    /**
     * Only set here; with the default of 5, an 8-line text shows 5 lines ending in an ellipsis
     * while collapsed.
     */
    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private OnContentClickListener contentClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        // the id the comment screens' click listeners read for a tap on the text (the view the adapters tag)
        contentView.setId(R.id.tv_comment_content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // LinkMovementMethod lets link spans in the text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener != null) {
                    contentClickListener.onClick();
                }
            }
        });
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleView.setGravity(Gravity.START);
        // Hidden until applyState finds the text longer than the collapsed limit.
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // A new text always starts collapsed, even if the previous one had been expanded.
        collapsed = true;
        // Null is shown as empty text.
        contentView.setText(text == null ? "" : text);
        applyState();
        // The line count is only known after layout.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public TextView getTextViewContent() {
        return contentView;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    private void applyState() {
        Layout layout = contentView.getLayout();
        // Before the first layout, the layout may be null and the count 0, so the first call of
        // applyState can find the text short.
        int lineCount = contentView.getLineCount();
        // While collapsed, the layout may already be cut at the line limit, so an ellipsis on its
        // last line also marks the text as long.
        boolean longText = lineCount > maxCollapsedLines
                || (layout != null && lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0);
        if (collapsed) {
            contentView.setMaxLines(maxCollapsedLines);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.setEllipsize(null);
        }
        // Once the text is expanded, the toggle stays visible so it can be collapsed again, even
        // when the line count alone would not call for it.
        if (longText || !collapsed) {
            toggleView.setVisibility(longText || !collapsed ? VISIBLE : GONE);
            // The label offers the opposite action: the expand label while collapsed, and the
            // collapse label while expanded.
            toggleView.setText(collapsed ? "展开" : "收起");
        } else {
            toggleView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        applyState();
    }
}
