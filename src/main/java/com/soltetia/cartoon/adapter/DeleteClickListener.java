/*
 * Asks the user to confirm deleting one comment row and, on confirm, hands the comment's id and
 * topic id to the adapter's deleteComment. A new two-button dialog is built on every tap. Cancel
 * only dismisses it. Each button, like the opening tap, records its own analytics event.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.HotCommentEntity;

final class DeleteClickListener implements View.OnClickListener {
    final MangaCommentAdapter adapter;
    final HotCommentEntity comment;
    final int position;

    /**
     * Keeps the adapter, comment and row index given at bind time; MangaCommentAdapter creates one
     * for each bound comment row's delete icon.
     */
    DeleteClickListener(final MangaCommentAdapter adapter, final HotCommentEntity comment, final int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AnalyticsEvents.trackDetailDelDialogCancelButton(view.getContext());
            }
        });
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts; deleteComment then reports success
                // or failure through toasts.
                dialog.dismiss();
                adapter.deleteComment(comment.getCommentId(), comment.getTopicId(), position);
                AnalyticsEvents.trackDetailDelDialogConfirmButton(view.getContext());
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
    }
}
