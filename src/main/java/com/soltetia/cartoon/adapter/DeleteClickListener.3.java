package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.CommentInfoEntity;

// 删除点击监听器
class DeleteClickListener implements View.OnClickListener {
    /**
     * Holds the comment and its list position from bind time. Both dialog buttons reach back
     * through this object.
     */
    final PostCommentDialogAdapter adapter;
    final CommentInfoEntity comment;
    final int position;

    DeleteClickListener(PostCommentDialogAdapter adapter, CommentInfoEntity comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing is deleted at this step. The dialog asks first, and only the right button calls
        // the adapter.
        SimpleDialog dialog = new SimpleDialog(v.getContext());
        dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
        dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this, dialog));
        dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this, dialog));
        dialog.show();
        AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
    }
}
