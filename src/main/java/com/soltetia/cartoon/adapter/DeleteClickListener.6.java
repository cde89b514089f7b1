package com.soltetia.cartoon.adapter;

import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

/**
 * Opens the delete confirmation for one comment. It holds the adapter, entity and bound position
 * for ConfirmDeleteListener.
 */
class DeleteClickListener implements View.OnClickListener {
    final TxtDetailCommentAdapter adapter;
	final HotCommentEntity entity;
	final int position;
	DeleteClickListener(final TxtDetailCommentAdapter adapter, final HotCommentEntity entity, final int position){
        this.adapter=adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// A new dialog is built for each click, with cancel on the left and confirm on the right.
		SimpleDialog dialog = new SimpleDialog(v.getContext());
		dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
		dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new CancelDeleteListener(this, dialog));
		dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new ConfirmDeleteListener(this, dialog));
		if(!dialog.isShowing()) {
			dialog.show();
		}
		AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
	}
}
