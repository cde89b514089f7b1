/*
 * Shows a dialog telling the user that VIP content is restricted in their region, with a region
 * label and a message. The close icon and the underlined cancel text finish the hosting Activity,
 * when the dialog's context is one. The confirm button only dismisses the dialog. initListeners
 * depends on initViews having found the three clickable views.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * VIP地区弹窗
 * @ClassName: VipAreaLimitDialog
 */
public class VipAreaLimitDialog extends BaseDialog {
	//属性
	private ImageView iconView;
	private TextView areaText;
	private TextView contentText;
	private TextView confirmButton;
	private TextView cancelButton;
	/**
	 * 构造函数
	 * @param context context
	 * @Description: 构造函数
	 */
	public VipAreaLimitDialog(Context context) {
		super(context, R.style.dialogStyle);
	}

	@Override
	protected int getLayoutId(int dialogType) {
		return R.layout.dialog_vip_area_limit;
	}

	@Override
	protected void initListeners() {
		iconView.setOnClickListener(createCloseClickListener());
		confirmButton.setOnClickListener(createCloseClickListener());
		cancelButton.setOnClickListener(createCloseClickListener());
	}

	@Override
	protected void initViews() {
		iconView = (ImageView) findViewById(R.id.iv_close);
		areaText = (TextView) findViewById(R.id.tv_area);
		confirmButton = (TextView) findViewById(R.id.tv_confirm);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		contentText = (TextView) findViewById(R.id.tv_content);

		// setFlags replaces the whole paint flag set with underline alone, which clears
		// anti-aliasing, so the next line turns it back on.
		cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		cancelButton.getPaint().setAntiAlias(true);
	}

	private View.OnClickListener createCloseClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int resId = v.getId();
				if (resId == R.id.iv_close || resId == R.id.tv_cancel) {
					// If the context is not an Activity, close and cancel do nothing and the
					// dialog stays open.
					if (context instanceof Activity) {
						((Activity)context).finish();
					}
				} else if (resId == R.id.tv_confirm) {
					dismiss();
				}
			}
		};
	}

	/**
	 * 设置区域名和提示文字
	 * @param area area
	 * @param content content
	 */
	public void setAreaAndContent(String area, String content) {
		// Both texts go through toNonNullString, so null arguments do not reach setText.
		areaText.setText(StringUtils.toNonNullString(area));
		contentText.setText(StringUtils.toNonNullString(content));
	}
}
