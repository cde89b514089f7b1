/*
 * Handles the cancel button of the delete-comment confirmation dialog: it closes the dialog and
 * records an analytics event, leaving the comment and the list unchanged.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.PostCommentDialogAdapter.DeleteClickListener;

// 取消删除监听器
class CancelDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final SimpleDialog dialog;

    CancelDeleteListener(DeleteClickListener deleteListener, SimpleDialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is closed here; no delete request is sent.
        dialog.dismiss();
        AnalyticsEvents.trackTopicDetailCommentDelDialogCancelButton(v.getContext());
    }
}
