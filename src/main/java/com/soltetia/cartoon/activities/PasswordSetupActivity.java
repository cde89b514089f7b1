/*
 * Collects a password and uses it in one of two ways, chosen by the intent. When a
 * RegisterUserBean arrives under "fansRefresh", the password is set on that bean and the account
 * is registered. The saved user is stored in UserSession, an optional VIP-source event is tracked,
 * a login broadcast is sent and the screen closes. With no bean, the screen sets a new password
 * through MangaApi.changePassword, using the "phoneResetPassword" key that
 * PasswordModificationActivity passes in, and closes when the response reports success. The shared
 * click handler and text watcher follow the same pattern as the verification screen, with the link
 * opening the user agreement page here.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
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

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.bean.event.RechargeVIPEventBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 类描述：密码设置 Activity
 */
public class PasswordSetupActivity extends BaseActivity {

    private TextView mTitleTv,mVerificationTv;

    private ImageView mLeftIv;

    private EditText mPasswordEt;

    private Button mVerificationBtn;

    private CheckBox mPasswordCb;

    /** 用户注册信息 */
    private RegisterUserBean registerUserBean;

    /**
     * 充值VIP来源
     */
    private int vipSource;

    /**
     * key值
     */
    private String key = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, and 0 turns off the VIP event tracking after registration.
        vipSource = getIntent().getIntExtra("int_vip_source", 0);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());
        mVerificationBtn.setOnClickListener(onClick());
        mVerificationTv.setOnClickListener(onClick());
        mPasswordCb.setOnClickListener(onClick());

        //初始 --- 编辑框的输入作出响应动作
        if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
            mVerificationBtn.setEnabled(false);
        }

        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even a space, enables the button; the click handler still rejects
                // blank input with a toast.
                mVerificationBtn.setEnabled(mPasswordEt.getText().toString().length() >= 1);
            }
        });
    }

    @Override
    protected void initView() {
        int colorId = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_title).setBackgroundColor(colorId);
        findViewById(R.id.rl_title_gap).setBackgroundColor(colorId);

        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);

        mPasswordEt = (EditText) findViewById(R.id.et_password_input);
        mPasswordCb = (CheckBox) findViewById(R.id.cb_password_forget);
        mVerificationBtn = (Button) findViewById(R.id.btn_verification);
        mVerificationTv = (TextView) findViewById(R.id.tv_verification);


        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Whether this bean is present is what picks registration mode or password-reset mode for
        // the labels and for the submit action.
        registerUserBean = (RegisterUserBean) getIntent().getSerializableExtra("fansRefresh");
        // getStringExtra returns null when the extra is absent, replacing the "" default; the key
        // is only read by postChangePwd, which runs only in reset mode.
        key = getIntent().getStringExtra("phoneResetPassword");
        mLeftIv.setImageResource(R.drawable.icon_goback);
        // In reset mode the agreement link is hidden, so the tv_verification branch of the click
        // handler can only fire in registration mode.
        if (null == registerUserBean) {
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_setting_new_password)));
            mVerificationBtn.setText(StringUtils.toNonNullString(getString(R.string.str_confirm)));
            mVerificationTv.setVisibility(View.GONE);
        } else {
            mVerificationTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_self_reg)));
            // Renders the agreement sentence from HTML so the agreement title shows in a different
            // colour; tapping it opens the user-clause web page.
            mVerificationTv.setText(Html.fromHtml("注册即视为同意<font color=\"#2dbcff\">《星海用户协议》</font"));
            mVerificationBtn.setText(StringUtils.toNonNullString(getString(R.string.str_register_done)));
        }
    }

    /**
     * 设置监听
     */
    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                } else if (view.getId() == R.id.btn_verification) {
                    if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
                        showToast(getString(R.string.str_input_null));
                        return;
                    }  else {
                        if (null == registerUserBean) {
                            //忘记密码，提交修改新密码
                            postChangePwd(mPasswordEt.getText().toString());
                        } else {
                            //设置密码
                            registerUserBean.setUserPassword(mPasswordEt.getText().toString());

                            //注册
                            postUserRegister(registerUserBean);
                        }
                    }
                } else if (view.getId() == R.id.tv_verification) {
                    Intent intent = new Intent(PasswordSetupActivity.this, MHRWebActivity.class);
                    // MHRWebActivity.USER_CLAUSE selects which page the web screen loads.
                    intent.putExtra("webType", MHRWebActivity.USER_CLAUSE);
                    startActivity(intent);
                } else if (view.getId() == R.id.cb_password_forget) {
                    if (mPasswordCb.isChecked()) {
                        mPasswordCb.setChecked(true);
                        mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        mPasswordCb.setChecked(false);
                        mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    mPasswordEt.setSelection(mPasswordEt.getText().toString().length());
                }
            }
        };
    }


    /**
     * 修改登录密码提交
     * @param password_change
     */
    private void postChangePwd(String password_change) {
        showCircularProgress();
        // The key received from the verification screen is sent together with the new password.
        MangaApi.changePassword(key, password_change, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onCustomException(String code,String errorMessage){
                dismissCircularProgress();
                showToast(StringUtils.toNonNullString(errorMessage));
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                // 网络访问失败
                if (null != result){
                    showToast(StringUtils.toNonNullString(result.getErrorMessage()));
                }
            }

            @Override
            public void onSuccess(HashMap<String, Object> userBean) {
                dismissCircularProgress();
                if(null != userBean) {
                    // The "isSuccess" value is read through toString and parsed as an integer;
                    // only 1 closes the screen, and any other number leaves the user here to try
                    // again.
                    if (Integer.parseInt(userBean.get("isSuccess").toString()) == 1) {
                        finish();
                    }
                    // The server's "mes" text is shown as a toast whether or not the change
                    // succeeded, even just after finish() was called.
                    if(userBean.get("mes") != null) {
                        showToast(StringUtils.toNonNullString(userBean.get("mes").toString()));
                    }
                }
            }
        });
    }


    /**
     * 提交注册信息
     * @param userBean - 注册信息
     */
    private void postUserRegister(final RegisterUserBean userBean) {
        // Without a bean there is nothing to register, so no progress indicator or request is
        // started.
        if (null == userBean) {
            return;
        }
        showCircularProgress();
        MangaApi.register(userBean, new MHRCallbackListener<MHRUserBean>() {
            @Override
            public void onCustomException(String code,String errorMessage){
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                // 网络访问失败
                if (null != result){
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onAsyncPreSuccess(MHRUserBean result) {
                if (null != result) {
                    // The user type is set to 1, and the user is saved in UserSession inside this
                    // hook before the superclass version runs, so the session is stored before the
                    // account broadcast is sent from onSuccess.
                    result.setUserType(1);
                    UserSession.setUser(result);
                }
                super.onAsyncPreSuccess(result);
            }

            @Override
            public void onSuccess(MHRUserBean userBean) {
                dismissCircularProgress();
                if(null != userBean) {
                    if (0 != vipSource) {
                        boolean isVip = false;
                        // isVip is true only when the VIP object exists and reports VIP; the event
                        // then gets type 1 for a VIP and 2 otherwise, and is tracked with code
                        // 140.
                        if (null != userBean.getVip() && userBean.getVip().isVip()) {
                            isVip = true;
                        }
                        RechargeVIPEventBean eventBean = new RechargeVIPEventBean(isVip ? 1 : 2,
                                vipSource, 1, 1, null);
                        BigDataTracker.trackEvent(140,
                                eventBean, true);
                    }
                    // A null user dismisses the progress without a toast, a broadcast or closing
                    // the screen.
                    sendAccountInfo(userBean, getResources().getString(R.string.str_register_and_login));
                }
            }
        });
    }

    /**
     * 发送广播刷新账户信息
     * @param userBean - 账号信息
     * @param msg - 登录后显示Toast文本内容
     */
    private void sendAccountInfo(MHRUserBean userBean, String msg){
        //刷新标识信息
        HomeModularFragment.IS_VIP_REFRESH = true;

        //账号登录成功
        Intent intent = new Intent();
        // Receivers listening for this action get the logged-in user.
        intent.setAction("com.soltetia.cartoon.fragments.SelfFragment");
        // Limiting the broadcast to this app's own package keeps other apps from receiving the
        // user bean.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        // The message travels on the bean itself, so a receiver can show it as the post-login
        // toast.
        userBean.setMessage(msg);
        bundle.putSerializable("loginSuccess", userBean);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        // Registration ends here, so the screen closes only after the account broadcast has been
        // sent.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setup;
    }
}
