/*
 * Only afterTextChanged does any work: it trims the Editable in place, moves the cursor to the new
 * end and shows a toast.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.soltetia.cartoon.common.utils.ToastUtils;

/**
 * Keeps a comment box within MAX_LENGTH characters: anything typed or pasted past the limit is cut
 * off and the user is told once per cut.
 */
public class CommentTextWatcher implements TextWatcher {

    public static final int MAX_LENGTH = 500;

    private final EditText editText;
    private final Context context;

    public CommentTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() <= MAX_LENGTH) {
            return;
        }
        // Deleting from the Editable fires afterTextChanged again, but the length is then exactly
        // MAX_LENGTH, so the early return ends that second call. For example, pasting up to 520
        // characters deletes characters 500 to 520.
        s.delete(MAX_LENGTH, s.length());
        if (editText != null) {
            // Math.min keeps the selection within the text the view actually holds.
            editText.setSelection(Math.min(MAX_LENGTH, editText.length()));
        }
        ToastUtils.show(context, "最多输入" + MAX_LENGTH + "字");
    }
}
