package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.CommentInfoEntity;

/**
 * Opens the confirm dialog for deleting one comment. It keeps the adapter, comment and position
 * from the bind so the confirm button can call deleteComment.
 */
class DeleteClickListener implements View.OnClickListener {
	final TopicHotCommentAdapter adapter;
	final CommentInfoEntity comment ;
	final int position ;

	DeleteClickListener(TopicHotCommentAdapter adapter, CommentInfoEntity comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SimpleDialog dialog = new SimpleDialog(v.getContext());
		dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
		dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelClickListener(this, dialog));
		dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmClickListener(this, dialog));
		// The dialog is shown before the analytics event is logged.
		dialog.show();
		AnalyticsEvents.trackTopicDetailCommentDelDialogButton(v.getContext());
	}
}
