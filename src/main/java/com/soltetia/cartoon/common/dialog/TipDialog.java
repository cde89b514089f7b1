/*
 * Shows a message above a single system OK button that dismisses the dialog. The layout is built
 * in the constructor, and only the message text changes afterwards.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one button that closes it.
 */
public class TipDialog extends Dialog {

    private final TextView messageView;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same 20dp padding as the confirm dialog, with half of it below the panel and half below
        // the message.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        root.setBackgroundColor(Color.WHITE);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 0, 0, padding / 2);
        root.addView(messageView);
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        // Dismisses without notifying anyone; callers that need to react should set a dismiss
        // listener.
        okButton.setOnClickListener(v -> dismiss());
        root.addView(okButton);
        setContentView(root);
    }

    public void setMessage(String message) {
        // Can be called before or after show, since the TextView updates in place.
        messageView.setText(message);
    }
}
