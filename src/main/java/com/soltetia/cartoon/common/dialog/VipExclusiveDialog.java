/*
 * Shows a VIP-only dialog with a title, cover image, name, message and confirm button, and reports
 * to an optional callback. The callback's dismiss() runs on every close except one that follows a
 * confirm: the confirm button sets confirmed before it dismisses, and the dismiss listener checks
 * that flag. showDialog builds, wires and shows the dialog in one step, leaving the texts at their
 * layout defaults.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * VIP专享弹窗
 * @ClassName: VipExclusiveDialog
 */
public class VipExclusiveDialog extends BaseDialog {
	public interface VipExclusiveCallback {
		void dismiss();
		void onConfirm();
	}
	//属性
	private TextView titleView;
	private SimpleDraweeView iconView;
	private TextView nameView;
	private TextView contentView;
	private TextView confirmView;
	private VipExclusiveCallback callback;
	/**
	 * 构造函数
	 * @param context context
	 * @Description: 构造函数
	 */
	public VipExclusiveDialog(Context context) {
		super(context, R.style.dialogStyle);
	}

	/**
	 * 创建并显示弹窗
	 * @param context context
	 * @param callback 回调
	 */
	public static void showDialog(Context context, VipExclusiveCallback callback) {
		VipExclusiveDialog dialog = new VipExclusiveDialog(context);
		// The listeners read the callback only when they fire, so setting it here before show is
		// enough.
		dialog.setCallback(callback);
		dialog.show();
	}

	@Override
	protected int getLayoutId(int dialogType) {
		return R.layout.dialog_vip_exclusive;
	}

	@Override
	protected void initListeners() {
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Runs for every dismissal, whether from the close icon, the confirm button or
				// cancelling with the back key.
				if (callback != null && !confirmed) {
					callback.dismiss();
				}
			}
		});
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (callback != null) {
					// The flag is set before dismiss() below, so the dismiss listener skips
					// callback.dismiss() after a confirm. Without a callback the flag stays false
					// and the button only closes the dialog.
					confirmed = true;
					callback.onConfirm();
				}
				dismiss();
			}
		});
	}

	/**
	 * Stays true once set, so a second show after a confirm would also skip callback.dismiss().
	 */
	boolean confirmed = false;
	@Override
	protected void initViews() {
		confirmView = (TextView) findViewById(R.id.tv_confirm);
		titleView = (TextView) findViewById(R.id.tv_title);
		iconView = (SimpleDraweeView) findViewById(R.id.img_icon);
		nameView = (TextView) findViewById(R.id.tv_name);
		contentView = (TextView) findViewById(R.id.tv_content);
		// The close icon only dismisses, so it reaches the callback through the dismiss listener
		// as a non-confirm close.
		findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	public void setCallback(VipExclusiveCallback callback) {
		this.callback = callback;
	}

	/**
	 * 设置确定文字
	 * @param txt
	 */
	public void setConfirmText(String txt) {
		confirmView.setText(StringUtils.toNonNullString(txt));
	}

	/**
	 * 设置内容区域内容
	 * @param content
	 */
	public void setContentText(CharSequence content) {
		contentView.setText(content);
	}

	/**
	 * 设置漫画封面地址
	 * @param content 地址
	 */
	public void setIconUrl(String content) {
		// The text is parsed as-is into a Uri for the image view to load.
		iconView.setImageURI(Uri.parse(content));
	}

	/**
	 * 设置漫画名称
	 * @param content 漫画名称
	 */
	public void setNameText(CharSequence content) {
		nameView.setText(content);
	}

	/**
	 * 设置标题
	 * @param title 标题
	 */
	public void setTitle(String title) {
		// A blank or null title hides the title view instead of showing empty text.
		if (StringUtils.isBlank(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}
}
