/*
 * Handles the confirm button of the delete-comment confirmation dialog: it closes the dialog and
 * asks the adapter to delete the comment held by the delete listener, at that listener's row
 * position, then records an analytics event.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.PostCommentDialogAdapter.DeleteClickListener;

// 确认删除监听器
class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final SimpleDialog dialog;

    ConfirmDeleteListener(DeleteClickListener deleteListener, SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The id and position are the values captured when the row was bound; on success,
        // deleteComment removes the list entry at that position.
        deleteListener.adapter.deleteComment(deleteListener.comment.getId(), deleteListener.position);
        AnalyticsEvents.trackTopicDetailCommentDelConfirmButton(v.getContext());
    }
}
