/*
 * Handles the confirm button of the comment-delete confirmation dialog that DeleteClickListener
 * builds. A click closes the dialog, then asks that listener's adapter to delete the listener's
 * comment at its recorded row, then records an analytics event.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.TopicHotCommentAdapter.DeleteClickListener;

class ConfirmClickListener implements View.OnClickListener {
	final DeleteClickListener deleteListener;
	final SimpleDialog dialog;

	ConfirmClickListener(DeleteClickListener deleteListener, SimpleDialog dialog) {
		this.deleteListener = deleteListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		deleteListener.adapter.deleteComment(deleteListener.comment.getId(), deleteListener.position);
		AnalyticsEvents.trackTopicDetailCommentDelConfirmButton(v.getContext());
	}
}
