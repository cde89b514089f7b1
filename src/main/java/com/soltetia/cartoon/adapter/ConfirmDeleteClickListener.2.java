package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final SimpleDialog dialog;

    ConfirmDeleteClickListener(final DeleteClickListener deleteListener, final SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the request; deleteComment shows its own spinner and
        // removes the row only after a successful reply.
        dialog.dismiss();
        deleteListener.adapter.deleteComment(deleteListener.comment.getCommentId(), deleteListener.comment.getTopicId(), deleteListener.position);
        AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
    }
}
