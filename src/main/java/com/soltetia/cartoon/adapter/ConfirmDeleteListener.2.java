package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

/**
 * Confirm button of the delete dialog. The dialog is closed before the request starts, and the
 * progress indicator then takes over. Deletion uses the bound comment id and position.
 */
class ConfirmDeleteListener implements View.OnClickListener {
    final CommentDeleteListener commentDeleteListener;
    final SimpleDialog dialog;

    ConfirmDeleteListener(CommentDeleteListener commentDeleteListener, final SimpleDialog dialog) {
        this.commentDeleteListener = commentDeleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        commentDeleteListener.adapter.deleteComment(commentDeleteListener.comment.getId(), commentDeleteListener.position);
        AnalyticsEvents.trackTopicDetailCommentDelConfirmButton(v.getContext());
    }
}
