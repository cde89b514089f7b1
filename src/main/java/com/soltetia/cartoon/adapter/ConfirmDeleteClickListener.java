/*
 * Handles the confirm button of the delete-confirmation dialog. It closes the dialog, asks the
 * adapter held by the DeleteClickListener to delete that listener's comment, and records an
 * analytics event.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.MangaCommentDetailAdapter.DeleteClickListener;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;

    final SimpleDialog dialog;

    ConfirmDeleteClickListener(final DeleteClickListener deleteListener,
                               final SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The comment id, topic id and position all come from the DeleteClickListener created when
        // the row was bound.
        deleteListener.adapter.deleteComment(deleteListener.comment.getCommentId(), deleteListener.comment.getTopicId(), deleteListener.position);
        AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
    }
}
