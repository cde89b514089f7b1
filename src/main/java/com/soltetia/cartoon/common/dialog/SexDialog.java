/*
 * Lets the user pick a gender from two options, marks the choice with its check icon and reports
 * the localized label to an optional listener. It then sends the matching code to the server
 * through modifyUserInfo and dismisses the dialog. The constructor can preselect an icon from the
 * text it receives. Server errors show as failure toasts, with a fallback message when the error
 * text is blank.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.bean.ModifyUserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

/**
 * 性别选择
 * 
 */
public class SexDialog extends BaseDialog {

	public interface SexSelectListener {
		void onSexSelected(String sex);
	}
	
	private SexSelectListener sexListener;
	private String sexText;
	
	private TextView manView;
	private TextView womenView;
	private ImageView manSelectedIcon;
	private ImageView womenSelectedIcon;

	public SexDialog(Context context, String selectText, SexSelectListener listener) {
		super(context, R.style.dialogStyle);
		sexListener = listener;
		sexText = selectText;
		
		// Preselection happens only when the text is non-blank and a listener exists; text equal
		// to the man label selects man, and any other non-blank text selects woman.
		if( !StringUtils.isBlank(sexText) && sexListener != null){
			if(sexText.equals(mContext.getString(R.string.str_man))){
				manSelectedIcon.setVisibility(View.VISIBLE);
				womenSelectedIcon.setVisibility(View.GONE);
			}else{
				manSelectedIcon.setVisibility(View.GONE);
				womenSelectedIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected int getLayoutId(int layoutType) {
		return R.layout.dialog_sex;
	}
	
	private View.OnClickListener createSexClickListener(){
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Both views share this handler and branch on the view id; an unknown id changes
				// nothing, but the dialog is still dismissed.
				switch (view.getId()) {
				case R.id.tv_man:
					manSelectedIcon.setVisibility(View.VISIBLE);
					womenSelectedIcon.setVisibility(View.GONE);
					if(sexListener != null){
						sexListener.onSexSelected(mContext.getString(R.string.str_man));
					}
					// Only the sex field is sent; the other profile fields and the two extra
					// arguments are null.
					updateUserSex(null, null, "m", null, null);
					break;
				case R.id.tv_women:
					manSelectedIcon.setVisibility(View.GONE);
					womenSelectedIcon.setVisibility(View.VISIBLE);
					if(sexListener != null){
						sexListener.onSexSelected(mContext.getString(R.string.str_women));
					}
					updateUserSex(null, null, "f", null, null);
					break;
				}
				dismiss();
			}
		};
	}

	private void updateUserSex(String headimageUrl, String nickname, String sex, String job, String birthday) {
		// Success does nothing here; only failures give the user feedback, as toasts.
		MangaApi.modifyUserInfo(headimageUrl, nickname, sex, job, birthday, null, null, new MHRCallbackListener<ModifyUserInfoBean>() {
			
			@Override
			public void onSuccess(ModifyUserInfoBean t) {
			}
			
			@Override
			public void onFailure(HttpException e) {
				// A null exception shows no toast; a blank message falls back to the
				// str_self_update string.
				if (e != null) {
					if (StringUtils.isBlank(e.getErrorMessage())) {
						ToastUtils.showTypedToastText(StringUtils.toNonNullString(mContext.getString(R.string.str_self_update)), ToastUtils.ToastPersonType.FAILURE);
					} else {
						ToastUtils.showTypedToastText(e.getErrorMessage(), ToastUtils.ToastPersonType.FAILURE);
					}
				}
			}
			
			@Override
			public void onCustomException(String type, String error) {
				if (StringUtils.isBlank(error)) {
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(mContext.getString(R.string.str_self_update)), ToastUtils.ToastPersonType.FAILURE);
				} else {
					ToastUtils.showTypedToastText(error, ToastUtils.ToastPersonType.FAILURE);
				}
			}
		});
		
	}

	@Override
	protected void setListeners() {
		manView.setOnClickListener(createSexClickListener());
		womenView.setOnClickListener(createSexClickListener());
	}

	@Override
	protected void initViews() {
		manView = (TextView) findViewById(R.id.tv_man);
		womenView = (TextView) findViewById(R.id.tv_women);
		manSelectedIcon = (ImageView) findViewById(R.id.iv_man_select);
		womenSelectedIcon = (ImageView) findViewById(R.id.iv_women_select);
	}
}
