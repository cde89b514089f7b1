package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

/**
 * Left dialog button: closes the dialog and records the cancel. Nothing is deleted.
 */
class CancelDeleteListener implements View.OnClickListener {
    final DeleteClickListener clickListener;
    final SimpleDialog dialog;

    CancelDeleteListener(final DeleteClickListener clickListener, final SimpleDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
    }
}
