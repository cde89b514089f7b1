/*
 * Shows a result dialog that can be closed with its close image, the back key or a tap outside,
 * since it is cancelable and cancels on outside touch.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;

/**
 * 打赏结果
 * 
 */
public class RewardOkDialog extends BaseDialog {

	private ImageView closeImage;

	public RewardOkDialog(Context context) {
		super(context, R.style.dialogStyle);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

	}

	@Override
	protected int getLayoutId(int layoutType) {
		return R.layout.dialog_reward_ok;
	}

	@Override
	protected void setListeners() {
		closeImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	protected void initViews() {
		// setListeners attaches the close handler to this field.
		closeImage = (ImageView) findViewById(R.id.iv);
	}
}
