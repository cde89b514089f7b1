/*
 * Shows a confirmation dialog when a comment's delete button is tapped, and deletes the comment
 * only if the user confirms. The outer listener builds the dialog and wires two inner listeners to
 * its buttons, both holding the same dialog instance. Cancel just dismisses the dialog. Confirm
 * dismisses it and asks the adapter to delete, using the comment and position captured when the
 * row was bound. The dialog opening and each button tap log their own analytics event.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.CommentInfoEntity;

/**
 * The adapter creates one instance per row bind, so the comment and position held here are those
 * of the bind that created it.
 */
class CommentDeleteListener implements View.OnClickListener {

    final TopicCommentDetailAdapter adapter;
    final CommentInfoEntity comment;
    final int position;

    CommentDeleteListener(final TopicCommentDetailAdapter adapter, final CommentInfoEntity comment, final int position) {
        this.adapter = adapter ;
        this.comment = comment ;
        this.position = position ;
    }
    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, so repeated taps open separate dialogs.
        SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this,dialog));
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this,dialog));
        dialog.show();
        AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
    }

    class CancelDeleteListener implements View.OnClickListener {
        final CommentDeleteListener commentDeleteListener;
        final SimpleDialog dialog ;

        /**
         * The outer listener is stored but unused here; only the dialog is needed to dismiss.
         */
        CancelDeleteListener(CommentDeleteListener commentDeleteListener, final SimpleDialog dialog) {
            this.commentDeleteListener = commentDeleteListener ;
            this.dialog = dialog ;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            AnalyticsEvents.trackTopicDetailCommentDelDialogCancelButton(v.getContext());
        }
    }

    class ConfirmDeleteListener implements View.OnClickListener {
        final CommentDeleteListener commentDeleteListener;
        final SimpleDialog dialog;

        ConfirmDeleteListener(CommentDeleteListener commentDeleteListener, final SimpleDialog dialog) {
            this.commentDeleteListener = commentDeleteListener;
            this.dialog = dialog;
        }

        /**
         * The dialog is dismissed before the delete request starts, so the progress indicator
         * shown by deleteComment is not hidden behind it.
         */
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The position may be stale if rows moved after binding.
            commentDeleteListener.adapter.deleteComment(commentDeleteListener.comment.getId(), commentDeleteListener.position);
            AnalyticsEvents.trackTopicDetailCommentDelConfirmButton(v.getContext());
        }
    }
}
