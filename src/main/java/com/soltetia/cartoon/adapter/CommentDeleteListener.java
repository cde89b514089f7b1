package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.CommentInfoEntity;

/**
 * Delete button handler. It holds the comment and row position as they were when the row was
 * bound, and asks for confirmation first. Nothing is deleted unless the user confirms.
 */
class CommentDeleteListener implements View.OnClickListener {

    final TopicCommentDetailAdapter adapter;
    final CommentInfoEntity comment;
    final int position;

    CommentDeleteListener(final TopicCommentDetailAdapter adapter, final CommentInfoEntity comment, final int position) {
        this.adapter = adapter ;
        this.comment = comment ;
        this.position = position ;
    }
    @Override
    public void onClick(View v) {
        SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this,dialog));
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this,dialog));
        dialog.show();
        AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
    }
}
