/*
 * Handles the cancel button of the comment-delete confirmation dialog. A click closes the dialog
 * and records an analytics event, and leaves the comment in place. DeleteClickListener builds it
 * together with the dialog it closes.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.analytics.Navigator.AnalyticsEvents;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.adapter.TopicHotCommentAdapter.DeleteClickListener;

class CancelClickListener implements View.OnClickListener {
	final DeleteClickListener deleteListener;
	final SimpleDialog dialog;

	CancelClickListener(DeleteClickListener deleteListener, SimpleDialog dialog) {
		this.deleteListener = deleteListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		AnalyticsEvents.trackTopicDetailCommentDelDialogCancelButton(v.getContext());
	}
}
