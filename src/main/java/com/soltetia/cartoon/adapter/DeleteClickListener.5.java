package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

/**
 * Opens a confirmation dialog for one comment; it keeps the adapter, the entity and the bind-time
 * position so the confirm button can call deleteComment.
 */
class DeleteClickListener implements View.OnClickListener {
    final TxtCommentAdapter adapter;
    final HotCommentEntity comment;
    final int position;

    DeleteClickListener(final TxtCommentAdapter adapter, final HotCommentEntity comment, final int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap.
        final SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelClickListener(this, dialog));
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteClickListener(this, dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
        AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
    }
}
