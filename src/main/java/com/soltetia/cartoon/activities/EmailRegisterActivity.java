/*
 * Registers a new account by email. It loads a captcha image, checks the entered email, password
 * and code, sends a registration request, and on success stores the user and broadcasts the login.
 * The captcha key that comes with the image is kept as the code button's tag and sent back with
 * the registration. initView binds the views and starts the first captcha load through initData.
 * initListener attaches one shared click handler and enables submit only while the email field has
 * text.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.bean.VerificationCodeBean;
import com.soltetia.cartoon.bean.event.RechargeVIPEventBean;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

public class EmailRegisterActivity extends BaseActivity {

	private TextView mTitleTv, mRightTv, mVerificationTv;
	private ImageView mLeftIv;
	private EditText mEmailEt;// 邮箱
	private EditText mPasswordEt;// 密码
	private CheckBox mPasswordCb;// 显示或隐藏密码
	private EditText mCodeEt;// 验证码
	private Button mRegisterBtn, mCodeBtn;// 注册（提交）
    /**
     * Source value from the launching intent. The default 0 means no VIP event is tracked after
     * registration.
     */
    private int vipSource;

	@Override
	protected void initView() {
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mRightTv = (TextView) findViewById(R.id.tv_right);
	    mLeftIv = (ImageView) findViewById(R.id.iv_left);
	    mEmailEt = (EditText) findViewById(R.id.et_email_input);
	    mPasswordEt = (EditText) findViewById(R.id.et_pwd_input);
	    mPasswordCb = (CheckBox) findViewById(R.id.cb_password_forget);
	    mCodeEt = (EditText) findViewById(R.id.et_code_input);
	    mCodeBtn = (Button) findViewById(R.id.btn_code);
		mRegisterBtn = (Button) findViewById(R.id.btn_verification);
		mVerificationTv = (TextView) findViewById(R.id.tv_verification);
	    
	    mTitleTv.setVisibility(View.VISIBLE);
	    mLeftIv.setVisibility(View.VISIBLE);
	    // The switch to phone registration is hidden when the saved "register_controll_mode"
	    // setting is non-zero; the default 0 shows it.
	    mRightTv.setVisibility(UserSettings.getIntOrDefault("register_controll_mode", 0) != 0 ? View.INVISIBLE : View.VISIBLE);
	    initData();
	}
	
	private void initData(){
		mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_email_register)));
		mRightTv.setTextSize(12);
		mRightTv.setText(StringUtils.toNonNullString(getString(R.string.str_phone_register)));
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mRegisterBtn.setText(StringUtils.toNonNullString(getString(R.string.str_register_done)));
		mVerificationTv.setText(Html.fromHtml("注册即视为同意<font color=\"#2dbcff\">《漫画人用户协议》</font"));
		getVerificationCode();
	}
	
	/**
	 * Each call requests a new captcha. onPreExecute first shows a placeholder background, and
	 * only an image that decodes to a drawable replaces it, sets the key tag and clears the text.
	 * If decoding fails, the earlier tag stays.
	 */
	private void getVerificationCode(){
		MangaApi.getVerificationCode(new MHRCallbackListener<VerificationCodeBean>() {
			
			@Override
			public void onSuccess(VerificationCodeBean result) {
				if(result!=null&&result.getVerificationCodeImage()!=null){
					Drawable drawable = ImageUtils.toDrawable(result.getVerificationCodeImage());
					if(drawable!=null){
						mCodeBtn.setTag(StringUtils.toNonNullString(result.getKey()));
						mCodeBtn.setText("");
						mCodeBtn.setBackgroundDrawable(drawable);
					}
				}
			}
			
			@Override
			public void onPreExecute() {
				mCodeBtn.setBackgroundResource(R.mipmap.icon_code_onclick);
				super.onPreExecute();
			}
			
			@Override
			public void onCustomException(String error, String msg) {
				showToast(StringUtils.toNonNullString(msg));
			}
			
			@Override
			public void onFailure(HttpException result) {
				if(result!=null){
					showToast(StringUtils.toNonNullString(result.getErrorMessage()));
				}
			}
		});
	}
	
	/**
	 * Each call builds a new listener. It dispatches on view id, so the same logic serves all six
	 * views wired in initListener.
	 */
	private View.OnClickListener onClick(){
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.iv_left) {//返回点击事件
					finish();
					
				}else if (v.getId() == R.id.tv_right) {//手机注册
					// Opens phone registration and finishes this screen, so back does not return
					// here.
					Intent mPhoneRegisterIntent = new Intent(EmailRegisterActivity.this, PhoneRegisterActivity.class);
					startActivity(mPhoneRegisterIntent);
					finish();
					
				}else if (v.getId() == R.id.tv_verification) {// 协议
					Intent mMHRWebIntent = new Intent(EmailRegisterActivity.this, MHRWebActivity.class);
					mMHRWebIntent.putExtra("webType", MHRWebActivity.USER_CLAUSE);
					startActivity(mMHRWebIntent);
					
				}else if (v.getId() == R.id.btn_verification) {//注册（提交）
					// A blank email, password or code stops with a toast. After that only the
					// email format is checked; the password and code get no further checks.
					if(StringUtils.isBlank(mEmailEt.getText().toString())||StringUtils.isBlank(mPasswordEt.getText().toString())||StringUtils.isBlank(mCodeEt.getText().toString())){
						ToastUtils.showPlainToast(EmailRegisterActivity.this, StringUtils.toNonNullString(getString(R.string.str_input_message_not_null)));
						return;
					}
					if(!StringUtils.isEmail(mEmailEt.getText().toString())){
						ToastUtils.showPlainToast(EmailRegisterActivity.this, StringUtils.toNonNullString(getString(R.string.str_input_email_style_error)));
						return;
					}
					
					RegisterUserBean registerUserBean = new RegisterUserBean();
					registerUserBean.setUserMailbox(mEmailEt.getText().toString());
					registerUserBean.setUserPassword(mPasswordEt.getText().toString());
					registerUserBean.setMode(2);
					if(mCodeBtn.getTag()!=null)//有可能为空，需要判空处理
						registerUserBean.setKey(mCodeBtn.getTag().toString());
					registerUserBean.setVerificationCode(mCodeEt.getText().toString());
					postUserRegister(registerUserBean);
				}else if (v.getId() == R.id.cb_password_forget) {//mPasswordCb显示或隐藏密码点击事件
					// The click has already toggled the box, so isChecked reports the new state.
					// Checked shows the password as plain text and unchecked masks it; the
					// setChecked calls keep that same state.
					if(mPasswordCb.isChecked())
					{
						mPasswordCb.setChecked(true);
						mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					}
					else
					{
						mPasswordCb.setChecked(false);
						mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					// Puts the cursor after the last character once the transformation has
					// changed.
					mPasswordEt.setSelection(mPasswordEt.getText().toString().length());
					
				}else if(v.getId() == R.id.btn_code){//重新获取验证码
					getVerificationCode();
				}
			}
		};
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(onClick());
		mRightTv.setOnClickListener(onClick());
		mRegisterBtn.setOnClickListener(onClick());
		mCodeBtn.setOnClickListener(onClick());
		mPasswordCb.setOnClickListener(onClick());
		mVerificationTv.setOnClickListener(onClick());

		// Submit starts disabled when the email is empty. The watcher enables it as soon as the
		// email has at least one character, whatever the other fields hold, because those fields
		// are checked on click.
		if(StringUtils.isBlank(mEmailEt.getText().toString())){
			mRegisterBtn.setEnabled(false);
		}
		mEmailEt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				mRegisterBtn.setEnabled(mEmailEt.getText().toString().length()>=1);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_email_register;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
        vipSource = getIntent().getIntExtra("int_vip_source", 0);
	}
	
	
	/**
	 * onAsyncPreSuccess marks the user as type 1 and saves it in UserSession. onSuccess then
	 * broadcasts the login and, when vipSource is non-zero, tracks event 140 with 1 for a user who
	 * is already VIP and 2 otherwise. A null user argument returns without a request.
	 */
	private void postUserRegister(RegisterUserBean user){
		if(user==null){
			return;
		}
		
		MangaApi.register(user, new MHRCallbackListener<MHRUserBean>() {
			
			@Override
			public void onSuccess(MHRUserBean result) {
				if(result!=null){
					sendAccountInfo(result, getResources().getString(R.string.str_register_and_login));
                    if(vipSource != 0){
                        // A null VIP object counts as not VIP, so the first argument becomes 2.
                        boolean isFreeVip = result.getVip() != null && result.getVip().isVip();
                        RechargeVIPEventBean rechargeVIPEventBean = new RechargeVIPEventBean(isFreeVip ? 1 : 2, vipSource, 1, 1, null);
                        BigDataTracker.trackEvent(140, rechargeVIPEventBean, true);
                    }
				}
			}
			
			@Override
			public void onCustomException(String error, String msg) {
				ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
			}
			
			@Override
			public void onAsyncPreSuccess(MHRUserBean mhrUserBean) {
				if(mhrUserBean!=null){
					mhrUserBean.setUserType(1);
					UserSession.setUser(mhrUserBean);
				}
				super.onAsyncPreSuccess(mhrUserBean);
			}
			
			@Override
			public void onFailure(HttpException result) {
				if(result!=null){
					ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
				}
			}
		});
		
	}
	
	/**
	 * Sets the home screen's VIP refresh flag, puts the user with the given message under
	 * "loginSuccess" in a broadcast with this action, then closes the screen. user must not be
	 * null, since setMessage is called on it.
	 */
	private void sendAccountInfo(MHRUserBean user, String msg){
		HomeModularFragment.IS_VIP_REFRESH = true;
		Intent loginIntent = new Intent();
		loginIntent.setAction("com.soltetia.cartoon.fragments.SelfFragment");
		Bundle loginBundle = new Bundle();
		user.setMessage(msg);
		loginBundle.putSerializable("loginSuccess", user);
		loginIntent.putExtras(loginBundle);
	    sendBroadcast(loginIntent);
	    finish();
	}

}
