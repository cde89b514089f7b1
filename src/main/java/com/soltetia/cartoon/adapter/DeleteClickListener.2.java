package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.HotCommentEntity;

/**
 * Opens a confirm dialog for one comment. The comment and its bind-time position are kept for
 * ConfirmDeleteClickListener.
 */
class DeleteClickListener implements View.OnClickListener {
    final MangaCommentDetailAdapter adapter;

    final HotCommentEntity comment;

    final int position;

    DeleteClickListener(final MangaCommentDetailAdapter adapter, final HotCommentEntity comment,
                        final int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        // The left button only cancels; the right one runs the delete.
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteClickListener(this, dialog));
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteClickListener(this, dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
        AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
    }
}
