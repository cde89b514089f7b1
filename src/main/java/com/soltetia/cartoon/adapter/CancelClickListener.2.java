package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

/**
 * Closes the delete dialog without deleting anything and logs the cancel tap.
 */
class CancelClickListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final SimpleDialog dialog;

    CancelClickListener(final DeleteClickListener deleteListener, final SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
    }
}
