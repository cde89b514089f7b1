/*
 * Shows a bitmap tile with a label and a like check box. Checking the box dims the image to 0.5
 * and the label to 0.3; unchecking restores 1 and 0.8. Every bind resets the box to unchecked, and
 * a tap anywhere on the tile toggles the box together with the alphas.
 */
package com.soltetia.cartoon.adapter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;

@Deprecated
public class LabelledBitmapAdapter extends BaseListAdapter2<Bitmap> {
	@Override
	protected int getLayoutId() {
		return R.layout.gv_item_detail_labelled;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void convert(final CommonViewHolder viewHolder, final Bitmap item, int position) {
		final TextView label = (TextView) viewHolder.findView(R.id.tv_detail_labelled);
		final CheckBox loveCheck = (CheckBox) viewHolder.findView(R.id.cb_detail_labelled_love);
		final ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_detail_labelled);
		RelativeLayout rl_layout = (RelativeLayout) viewHolder.findView(R.id.rl_detail_labelled);

		// ===================图片 贴纸===================
		imageView.setImageBitmap(getItems2().get(position));
		// ===================贴纸标题===================
		label.getBackground().setAlpha(153);//0~255透明度值 153 即60%
		// ===================贴纸点赞===================
		loveCheck.setOnCheckedChangeListener(null);
		// Clearing the listener just above keeps this reset from firing a listener that a recycled
		// view still holds for another row.
		loveCheck.setChecked(false);
		imageView.setAlpha(1f);
		label.setAlpha(0.8f);
		loveCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (loveCheck.isChecked()) {
					imageView.setAlpha(0.5f);
					label.setAlpha(0.3f);
				} else {
					imageView.setAlpha(1f);
					label.setAlpha(0.8f);
				}
			}
		});

		// The tile click sets the alphas itself and then flips the box, which also fires the
		// checked listener with the same alpha values.
		rl_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loveCheck.isChecked()) {
					imageView.setAlpha(1f);
					label.setAlpha(0.8f);
					loveCheck.setChecked(false);
				} else {
					imageView.setAlpha(0.5f);
					label.setAlpha(0.3f);
					loveCheck.setChecked(true);
				}
			}
		});

	}
}
