package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

/**
 * Right dialog button: closes the dialog, then asks the adapter to delete.
 */
class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener clickListener;
    final SimpleDialog dialog;

    ConfirmDeleteListener(final DeleteClickListener clickListener, final SimpleDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Uses the entity's comment and topic ids and the row position captured at bind time.
        clickListener.adapter.deleteComment(clickListener.entity.getCommentId(), clickListener.entity.getTopicId(), clickListener.position);
        AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
    }
}
