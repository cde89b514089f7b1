/*
 * Shows a progress dialog that the user cannot cancel, with a single text line. An optional
 * callback is told whenever the dialog is dismissed, unless suppressDismiss is set, which lets a
 * caller close it without triggering that callback.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
* 离线进度弹窗
* @ClassName: OfflineProgressDialog
*/
public class OfflineProgressDialog extends BaseDialog {
	public interface ProgressDismissCallback {
		void dismiss();
	}
	//属性
	private TextView contentView;
	private ProgressDismissCallback dismissCallback;
	/**
	 * 构造函数
	 * @param context context
	 * @Description: 构造函数
	 */
	public OfflineProgressDialog(Context context) {
		super(context, R.style.dialogProgressStyle);
		// The back key and outside touches cannot close the dialog, so it only goes away through a
		// dismiss() call.
		setCancelable(false);
	}

	@Override
	protected int getLayoutId(int dialogType) {
		return R.layout.dialog_offline_txt_progress;
	}

	@Override
	protected void initListeners() {
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Both a registered callback and a false suppressDismiss are needed before the
				// callback runs.
				if (dismissCallback != null && !suppressDismiss) {
					dismissCallback.dismiss();
				}
			}
		});
	}

	/**
	 * Package-visible switch that callers in this package set to true before dismissing when the
	 * dismiss callback must not fire.
	 */
	boolean suppressDismiss = false;
	@Override
	protected void initViews() {
		contentView = (TextView) findViewById(R.id.tv_content);
	}

	/**
	 * 设置弹窗关闭回调
	 * @param c 回调
	 */
	public void setDismissCallback(ProgressDismissCallback c) {
		dismissCallback = c;
	}

	/**
	 * 设置显示的内容
	 * @param content 显示内容
	 */
	public void setContent(String content) {
		// contentView is assigned in initViews, so this works only after the views are set up;
		// null content is passed through toNonNullString before display.
		contentView.setText(StringUtils.toNonNullString(content));
	}
}
