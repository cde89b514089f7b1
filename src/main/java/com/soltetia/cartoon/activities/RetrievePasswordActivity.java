/*
 * Runs a two-stage password recovery screen. In the first stage the user enters a phone number or
 * email plus an image captcha. The captcha key is kept in the captcha button's tag, and the Next
 * button posts it to forgotPassword. A success reply that carries an area code switches to the
 * phone stage. That stage stores areaCode and phoneNumber, sends an SMS code and starts a
 * 60-second resend countdown. Verifying the SMS code yields a reset key, which is handed to
 * PasswordSetupActivity. A success reply without an area code shows an email reminder instead. The
 * feedback link reads cached config from the feedback text view's tag.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetForgotPasswordBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.bean.VerificationCodeBean;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.file.CacheStore;
import com.soltetia.cartoon.module.save.UserSettings;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 找回密码界面
 */
public class RetrievePasswordActivity extends BaseActivity {

    private TextView mTitleTv;
    private ImageView mLeftIv;
    private EditText mAccountEt;
    private EditText mCodeEt;
    private Button mCodeBtn;
    private Button mNextBtn;
    private TextView mVerificationTv;
    private RelativeLayout mRetrievePasswordRl;
    /**
     * Built once in initView with a 60 s span and 1 s tick. getPhoneVerificationCode starts it,
     * and onDestroy stops it.
     */
    private SendCodeTimer timeCount;
    private LinearLayout mVerificationCodeLl;
    private Button mSendChildBtn;
    private EditText mContentChildEt;

    /**
     * Stays null until forgotPassword succeeds with an area code. After that, areaCode and
     * phoneNumber are reused for every SMS send and for SMS verification.
     */
    private String areaCode;//区号
    private String phoneNumber;//手机号码
    /**
     * Read in initData from the "register_rule" setting, defaulting to 1. A value above 0 sends
     * SMS through sendLoginPhoneCode, otherwise sendUserCenterPhoneCode is used. The same value is
     * passed as the type to verifyPhoneCode.
     */
    private int bindingCodeType;//短信验证码的发送方式
    private RelativeLayout mCodeInputRl;
    private RelativeLayout mEmailRemindRl;
    private TextView mEmailRemindTv;


    /**
     * 请求验证码
     */
    private void getVerificationCode() {
        // Fetches a new image captcha. The pressed-style background is shown before the request
        // goes out. If the reply has no image, or the image cannot be turned into a drawable, the
        // previous key and background are left in place.
        MangaApi.getVerificationCode(new MHRCallbackListener<VerificationCodeBean>() {
            @Override
            public void onPreExecute() {
                mCodeBtn.setBackgroundResource(R.mipmap.icon_code_onclick);
                super.onPreExecute();
            }
            @Override
            public void onSuccess(VerificationCodeBean t) {
                if (t != null && t.getVerificationCodeImage() != null) {
                    Drawable drawable = ImageUtils.toDrawable(t.getVerificationCodeImage());
                    if (drawable != null) {
                        // The captcha key travels on the button itself, so the Next handler can
                        // read it back. Each successful refresh overwrites the previous key.
                        mCodeBtn.setTag(StringUtils.toNonNullString(t.getKey()));
                        mCodeBtn.setText("");
                        mCodeBtn.setBackgroundDrawable(drawable);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // A null exception produces no toast at all.
                if (e != null)
                    showToast(StringUtils.toNonNullString(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                showToast(StringUtils.toNonNullString(errorMessage));
            }
        });
    }

    //找回密码
    private void postForgotPassword(final String phoneOrEmail,String verificationCode,String key,int  type) {
        // The progress indicator is shown before the request, and each of the three callbacks
        // dismisses it first.
        showCircularProgress();
        MangaApi.forgotPassword(phoneOrEmail, verificationCode, key, type,new MHRCallbackListener<GetForgotPasswordBean>() {
                    @Override
                    public void onSuccess(GetForgotPasswordBean t) {
                        dismissCircularProgress();
                        if (t != null) {
                            // Only an isSuccess of 1 changes the screen. With any other value,
                            // just the server message at the end of this block is shown.
                            if (t.getIsSuccess() == 1) {
                                // The stage fields must be assigned before
                                // getPhoneVerificationCode, because it reads them. For example,
                                // account "5550100" with a returned area code "1" switches to the
                                // phone stage and sends the SMS to 1/5550100.
                                if(!StringUtils.isBlank(t.getAreaCode())){//若服务器返回区号，表示用手机找回
                                    initRetrievePhoneStyle();
                                    areaCode=t.getAreaCode();
                                    phoneNumber=phoneOrEmail;
                                    getPhoneVerificationCode();
                                }else{
                                    initRetrieveEmailStyle(phoneOrEmail);//用邮箱找回
                                }
                            }
                            showToast(StringUtils.toNonNullString(t.getMes()));
                        }

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        dismissCircularProgress();
                        if (e != null)
                            showToast(StringUtils.toNonNullString(e.getErrorMessage()));
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        dismissCircularProgress();
                        showToast(StringUtils.toNonNullString(errorMessage));
                    }
                });
    }


    /**
     * 获取文件缓存中全局配置信息
     */
    private void getFileGlobalConfigBean() {
        // Reads the config from the file cache under "GlobalConfigBean". If nothing is cached, the
        // tag stays null and the feedback link falls back to FeedbackActivity.
        GlobalConfigBean globalConfigBean = (GlobalConfigBean) CacheStore.get("GlobalConfigBean");
        if (globalConfigBean == null)
            return;
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("uri", StringUtils.toNonNullString(globalConfigBean.getOpinionConfig().getH5PageUrl()));
        // The readiness flag is stored as a string by concatenation, so the click handler parses
        // it back with Integer.parseInt. For example, 1 is stored as "1".
        urlMap.put("isReady", globalConfigBean.getOpinionConfig().getIsH5PageReady() + "");
        mVerificationTv.setTag(urlMap);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // The same colour resource paints both the title bar and its gap view.
        int titleResId = R.color.color_ffffff_333333;
        findViewById(R.id.rl_title).setBackgroundColor(ContextCompat.getColor(this, titleResId));
        findViewById(R.id.rl_title_gap).setBackgroundColor(ContextCompat.getColor(this, titleResId));
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mRetrievePasswordRl = (RelativeLayout) findViewById(R.id.rl_retrieve_password);
        mAccountEt = (EditText) findViewById(R.id.et_input);
        mCodeEt = (EditText) findViewById(R.id.et_code_input);
        mCodeBtn = (Button) findViewById(R.id.btn_code);
        mNextBtn = (Button) findViewById(R.id.btn_verification);
        mVerificationTv = (TextView) findViewById(R.id.tv_verification);
        mCodeInputRl =  (RelativeLayout) findViewById(R.id.rl_code_input);

        mVerificationCodeLl = (LinearLayout) findViewById(R.id.ll_verification_code);
        mSendChildBtn = (Button) findViewById(R.id.btn_send_child);
        mContentChildEt = (EditText) findViewById(R.id.et_content_child);

        mEmailRemindRl = (RelativeLayout) findViewById(R.id.rl_email_remind);
        mEmailRemindTv = (TextView) findViewById(R.id.tv_email_remind);

        // onTick shows whole seconds by integer division. For example, 59999 ms left displays as
        // "59 s".
        timeCount=new SendCodeTimer(60000,1000);
        //初始化条目
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        // The screen always opens in the account-and-captcha stage. initData then loads a captcha
        // and the config, so it must run after the views above are bound.
        initRetrievePasswordStyle();

        initData();
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());
        mNextBtn.setOnClickListener(onClick());
        mCodeBtn.setOnClickListener(onClick());
        mVerificationTv.setOnClickListener(onClick());
        mSendChildBtn.setOnClickListener(onClick());

        // Next starts disabled while the account is empty. The watcher enables it once the text
        // has at least one character, so input of only spaces enables it, but the click handler
        // still rejects blank input.
        if (StringUtils.isBlank(mAccountEt.getText().toString())) {
            mNextBtn.setEnabled(false);
        }
        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNextBtn.setEnabled(mAccountEt.getText().toString().length() >= 1);
            }
        });

    }

    //初始化数据内容
    private void initData(){
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mNextBtn.setText(StringUtils.toNonNullString(getString(R.string.str_next)));
        mVerificationTv.setText(StringUtils.toNonNullString(getString(R.string.str_connection_customer_service)));
        //读取短信验证码的发送方式
        bindingCodeType = UserSettings.getIntOrDefault("register_rule", 1);
        getVerificationCode();
        getFileGlobalConfigBean();
    }

    //申请手机验证码
    private void getPhoneVerificationCode(){

        // On API level 14 or lower, the method returns before any SMS is sent and before the
        // countdown starts.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH){//此版本暂时不支持
            return;
        }

        if(bindingCodeType>0){//通过服务器发送短信验证码
            sendCodeByServer(areaCode,phoneNumber);
        }else{
            // Exceptions from this send path are only logged, and the countdown below still
            // starts.
            try {
                getSendPhoneCode(areaCode, phoneNumber);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The countdown starts as soon as the request is dispatched, not when the send is
        // confirmed. The resend button locks for up to 60 s even if the send later fails.
        timeCount.start();
    }


    /**
     * 获取短信验证码
     * @param areaCode 国家代码
     * @param telephone 电话号码
     */
    private void getSendPhoneCode(String areaCode, String telephone) {
        // Sends the SMS code through the user-center endpoint. isSuccess is compared through
        // toString, so either an Integer 1 or the string "1" counts as sent.
        MangaApi.sendUserCenterPhoneCode(areaCode,telephone, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> t) {
                if(t != null&& t.get("isSuccess")!=null){
                    if(Integer.parseInt(t.get("isSuccess").toString())==1){
                        ToastUtils.showPlainToast(RetrievePasswordActivity.this,getString(R.string.str_code_send_phone));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }


    //校验手机验证码
    private void getVerificationPhoneCode(final String areaCode, String telephone, int type, String code, String key){

        // Here the progress indicator is shown from onPreExecute rather than before the call, and
        // each result callback dismisses it.
        MangaApi.verifyPhoneCode(areaCode, telephone, type, code,key,
                new MHRCallbackListener<HashMap<String, String>>() {
                    @Override
                    public void onPreExecute() {
                        showCircularProgress();
                    }

                    @Override
                    public void onSuccess(HashMap<String, String> t) {
                        dismissCircularProgress();
                        // Only a non-blank key moves on. Otherwise the progress is hidden and the
                        // user stays on the SMS stage with no message.
                        if (t != null && t.get("key") != null && !StringUtils.isBlank(t.get("key"))) {
                            RegisterUserBean registerUserBean=new RegisterUserBean();
                            registerUserBean.setAreaCode(areaCode);
                            registerUserBean.setTelephone(phoneNumber);
                            registerUserBean.setKey(t.get("key"));

                            Intent intent=new Intent(RetrievePasswordActivity.this, PasswordSetupActivity.class);
                            Bundle bundle =new Bundle();
                            // PasswordSetupActivity reads the reset key under this name as a String.
                            bundle.putString("phoneResetPassword",registerUserBean.getKey());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing here means going back from password setup does not return
                            // to this recovery screen.
                            finish();//关闭找回密码界面
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        dismissCircularProgress();
                        if (e != null) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        dismissCircularProgress();
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                    }
        });
    }

    /**
     * 监听事件
     */
    private View.OnClickListener onClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI stays empty unless the config tag was set.
                String uri = "";
                if (v.getId() == R.id.iv_left) {
                    finish();

                } else if (v.getId() == R.id.tv_verification) {
                    // isReady defaults to 0, so without cached config the native FeedbackActivity
                    // opens. A value above 0 opens the web feedback page at the cached URI
                    // instead.
                    int isReady = 0;
                    if (mVerificationTv.getTag() != null) {
                        HashMap<String, String> verificationMap = (HashMap<String, String>) mVerificationTv.getTag();
                        isReady = Integer.parseInt(String.valueOf(verificationMap.get("isReady")));
                        uri = String.valueOf(verificationMap.get("uri"));
                    }

                    Intent intent;
                    if (isReady > 0) {
                        intent = new Intent(RetrievePasswordActivity.this,
                                MHRWebActivity.class);
                        intent.putExtra("webType", MHRWebActivity.FEED_BACK);
                        intent.putExtra("webAdUrl", uri);
                    } else {
                        intent = new Intent(RetrievePasswordActivity.this, FeedbackActivity.class);
                    }
                    startActivity(intent);
                } else if (v.getId() == R.id.btn_verification) {

                    // Which stage is active is decided by the SMS layout's visibility. The phone
                    // style makes it VISIBLE and the password style makes it INVISIBLE, so one
                    // Next button submits either the SMS code or the account.
                    if(mVerificationCodeLl.getVisibility() == View.VISIBLE){//手机找回，提交短信验证码
                        if(StringUtils.isBlank(mContentChildEt.getText().toString())){
                            ToastUtils.showPlainToast(RetrievePasswordActivity.this, StringUtils.toNonNullString(getString(R.string.str_input_null)));
                            return;
                        }
                        getVerificationPhoneCode(areaCode, phoneNumber,bindingCodeType ,
                                StringUtils.toNonNullString(mContentChildEt.getText().toString()),"YOUR_SMS_APP_KEY");
                    }else{//提交找回密码
                        if (StringUtils.isBlank(mAccountEt.getText().toString()) || StringUtils.isBlank(mCodeEt.getText().toString())) {
                            ToastUtils.showPlainToast(RetrievePasswordActivity.this, StringUtils.toNonNullString(getString(R.string.str_input_message_not_null)));
                            return;
                        }


                        int type=0;//手机找回
                        if(StringUtils.isEmail(mAccountEt.getText().toString()))//邮箱找回
                            type=1;

                        // The key is empty if no captcha has loaded successfully yet.
                        String key = "";
                        if (mCodeBtn.getTag() != null) {
                            key = mCodeBtn.getTag().toString();
                        }
                        postForgotPassword(mAccountEt.getText().toString(), mCodeEt.getText().toString(),
                                key,type);
                    }
                }else if (v.getId() == R.id.btn_code) {
                     // Tapping the captcha image requests a new captcha and a new key.
                     getVerificationCode();

                }else if (v.getId() == R.id.btn_send_child) {
                    // Resends the SMS code. The timer's ticks keep the button unclickable until
                    // the countdown ends.
                    getPhoneVerificationCode();
                }
            }
        };
    }

    //初始化邮件发送样式
    private void initRetrieveEmailStyle(String phoneOrEmail){
        // The email path hides the whole form and shows the reminder text, then the address, a
        // line break, and the login hint.
        mRetrievePasswordRl.setVisibility(View.GONE);
        mEmailRemindRl.setVisibility(View.VISIBLE);

        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_send_ok)));
        String email=StringUtils.toNonNullString(getString(R.string.str_send_email_remind))+ phoneOrEmail+"\n"+
                StringUtils.toNonNullString(getString(R.string.str_send_email_remind_login));
        mEmailRemindTv.setText(email);
    }


    //初始化密码样式
    private void initRetrievePasswordStyle(){
        mRetrievePasswordRl.setVisibility(View.VISIBLE);
        mEmailRemindRl.setVisibility(View.GONE);
        mAccountEt.setVisibility(View.VISIBLE);
        mVerificationTv.setVisibility(View.VISIBLE);
        mCodeInputRl.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the SMS row's space in the layout, whereas the phone style uses GONE to
        // drop the account and captcha rows.
        mVerificationCodeLl.setVisibility(View.INVISIBLE);

        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_password_get)));
    }

    //初始化手机样式
    private void initRetrievePhoneStyle(){
        mRetrievePasswordRl.setVisibility(View.VISIBLE);
        mEmailRemindRl.setVisibility(View.GONE);
        // The phone stage hides the account field, the captcha row and the feedback link, leaving
        // only the SMS code input and the resend button.
        mAccountEt.setVisibility(View.GONE);
        mVerificationTv.setVisibility(View.GONE);
        mCodeInputRl.setVisibility(View.GONE);
        mVerificationCodeLl.setVisibility(View.VISIBLE);

        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_password_get)));
    }


    /**
     * 通过服务器接口发送短信验证码
     * @param areaCode 国家代码
     * @param telephone 电话号码
     */
    private void sendCodeByServer(String areaCode, String telephone) {
        // Handles the reply the same way as getSendPhoneCode but calls the login SMS endpoint. It
        // is chosen when bindingCodeType is above 0.
        MangaApi.sendLoginPhoneCode(areaCode,telephone, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> t) {
                if(t != null&& t.get("isSuccess")!=null){
                    if(Integer.parseInt(t.get("isSuccess").toString())==1){
                        ToastUtils.showPlainToast(RetrievePasswordActivity.this,getString(R.string.str_code_send_phone));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from updating the resend button after the screen is
        // destroyed.
        super.onDestroy();
        if(timeCount!=null){
            timeCount.stopCountDown();
        }
    }


    /**
     * 定义一个倒计时的内部类
     */
    private class SendCodeTimer extends CountDownTimer {
        /**
         * An inner class, so its callbacks can update mSendChildBtn directly.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void stopCountDown(){
            // Cancelling re-enables the button but leaves its text at the last count shown.
            cancel();
            mSendChildBtn.setClickable(true);
        }
        @Override
        public void onFinish() {
            // Restores the resend label and makes the button clickable again when the 60 s run
            // out.
            mSendChildBtn.setText(StringUtils.toNonNullString(getString(R.string.str_get_identifying_code)));
            mSendChildBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is re-locked on every tick, so it stays unclickable while the countdown
            // runs.
            mSendChildBtn.setClickable(false);
            mSendChildBtn.setText(millisUntilFinished / 1000 + " s");
        }
    }
}
