/*
 * Lets a user request a password reset by email. The button click checks the address format
 * locally and then calls resetPassword, reporting the server's message or error as a toast. The
 * email field changes its background as focus changes.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * <p>
 * 		忘记密码
 * </p>
 *
 */
public class ForgetPasswordActivity extends BaseActivity {

	private EditText mEmailEt;

	private Button  mGetPasswordBtn;

	private ImageView mLeftIv;

	private TextView mTitleTv;

	private View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.iv_left:
					finish();
					// The back-button event is tracked after finish(); this is fine because finish
					// only schedules the activity to close.
					AnalyticsEvents.trackForgetPswBackButton(ForgetPasswordActivity.this);
					break;
				case R.id.btn_get_password:
					String email = mEmailEt.getText().toString();
					// Only an address that passes StringUtils.isEmail reaches the server and the
					// analytics event. Anything else shows a format-error toast.
					if (StringUtils.isEmail(email)) {
						postUserResetpwd(email);
						AnalyticsEvents.trackForgetPswFindButton(ForgetPasswordActivity.this);
					} else {
						ToastUtils.showTypedToastRes(R.string.str_input_email_style_error,
								ToastUtils.ToastPersonType.NONE);
					}
					break;
				default:
					break;
				}
				
			}
		};
		
	}

	private void initData() {
		mTitleTv.setVisibility(View.VISIBLE);
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mTitleTv.setText(getResources().getString(R.string.str_password_get));

	}

	
	/**
	 * 获取密码
	 */
	private void postUserResetpwd(String email) {
        MangaApi.resetPassword(email, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String code, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                // A null result ends the call silently, with no toast and the keyboard still open.
                if (result == null) {
                    return;
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // The keyboard is hidden only on success, after the server's "message" has been
                // shown.
                closeSoftKeyword(mEmailEt);
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget_password;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(getOnClickListener());
		mGetPasswordBtn.setOnClickListener(getOnClickListener());
		mEmailEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Reads the field's current focus instead of the hasFocus argument, switching
				// between the selected and normal login backgrounds.
				if (mEmailEt.hasFocus()) {
					mEmailEt.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.bg_login_et_select));
				} else {
					mEmailEt.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.bg_login_et));
				}
				
			}
		});
	}

	@Override
	protected void initView() {
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mEmailEt = (EditText) findViewById(R.id.et_mail);
		mGetPasswordBtn = (Button) findViewById(R.id.btn_get_password);
		initData();
	}

}
