/*
 * Adds nothing to CommentTextWatcher; the constructor hands the EditText and Context straight to
 * it, so all behavior comes from that superclass.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.widget.EditText;

/**
 * Input box watcher for the novel comment dialog; same length limit as CommentTextWatcher.
 */
public class InputTextWatcher extends CommentTextWatcher {

    public InputTextWatcher(EditText editText, Context context) {
        super(editText, context);
    }
}
