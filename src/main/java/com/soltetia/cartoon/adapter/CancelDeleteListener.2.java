package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;

/**
 * Cancel button of the delete dialog. It only closes the dialog and records the event; the comment
 * is untouched.
 */
class CancelDeleteListener implements View.OnClickListener {
    final CommentDeleteListener commentDeleteListener;
    final SimpleDialog dialog ;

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
