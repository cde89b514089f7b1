/*
 * Handles the cancel button of the delete-confirmation dialog that DeleteClickListener builds. It
 * closes the dialog and records an analytics event, and the comment is left untouched.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.MangaCommentDetailAdapter.DeleteClickListener;

class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final SimpleDialog dialog;

    CancelDeleteClickListener(final DeleteClickListener deleteListener,
                              final SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing reaches the adapter here, so the server and the list stay as they were.
        dialog.dismiss();
        AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
    }
}
