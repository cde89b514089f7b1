/*
 * Drives phone-number registration: the user picks an area code, enters a number, asks for a
 * verification code and submits it, and a code that the server accepts leads on to password setup.
 * Pressing send first asks the server whether the number is already registered. Only a number that
 * is free reaches sendChild, which picks the SMS or the server code path from bindingCodeType and
 * starts the 60-second resend countdown. Pressing next sends the area code, the number, the rule
 * type and the typed code for checking. A non-blank key in the reply is packed with the form
 * values into a RegisterUserBean and handed to PasswordSetupActivity. The region label, the phone
 * field and bindingCodeType are the shared state that every request reads.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class PhoneRegisterActivity extends BaseActivity {

    private TextView mTitleTv;
    private TextView mRightTv;
    private ImageView mLeftIv;
    //区号
    private TextView mRegionTv;
    private LinearLayout mRegionLl;
    private EditText mContentTopEt;
    private EditText mContentBottomEt;
    private Button mSendCodeBtn, mVerificationBtn;//发送验证码,注册
    private TextView mVerificationTv;//注册条款

    /**
     * Created in initData with a 60000 ms span and 1000 ms ticks, started after each send request
     * and cancelled in onDestroy.
     */
    private CodeCountDownTimer timeCount;

    /**
     * 注册验证码规则
     */
    private int bindingCodeType = 1;
    /**
     * Read from the launching intent's "int_vip_source" extra, 0 when absent, and forwarded
     * unchanged to PasswordSetupActivity.
     */
    private int vipSource;
    /**
     * Passed to startActivityForResult for the area-code picker; onActivityResult branches on the
     * result code instead of this value.
     */
    public static final int REQUEST_CODE = 100;//请求区号码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        vipSource = getIntent().getIntExtra("int_vip_source", 0);
    }

    @Override
    protected void initView() {
        int bgColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_title).setBackgroundColor(bgColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(bgColor);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mRegionTv = (TextView) findViewById(R.id.tv_position);
        mRegionLl = (LinearLayout) findViewById(R.id.ll_position);
        mContentTopEt = (EditText) findViewById(R.id.et_phone_number_input);
        mContentBottomEt = (EditText) findViewById(R.id.et_content_child);
        mSendCodeBtn = (Button) findViewById(R.id.btn_send_child);
        mVerificationBtn = (Button) findViewById(R.id.btn_verification);
        mVerificationTv = (TextView) findViewById(R.id.tv_verification);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        // A stored "register_controll_mode" of 0, which is also the default when unset, shows the
        // email-registration link. Any other value hides it with INVISIBLE, which keeps its space
        // in the layout.
        boolean mode = UserSettings.getIntOrDefault("register_controll_mode", 0) == 0;
        mRightTv.setVisibility(mode ? View.VISIBLE : View.INVISIBLE);
        // Called last because it writes into the views bound above.
        initData();
    }

    /**
     * 获取手机区号
     */
    private String getPhoneCity() {
        // Stays empty only when the region view has not been bound yet.
        String areaCode = "";
        if (mRegionTv != null) {
            areaCode = StringUtils.toNonNullString(mRegionTv.getText().toString());
            // Blank label text falls back to the "86" area code.
            if (StringUtils.isBlank(areaCode)) {//默认中国区号
                areaCode = "86";
            } else {
                // Every plus sign is removed, so a label of "+852" becomes "852"; text without a
                // plus sign is returned as is.
                if (areaCode.indexOf("+") >= 0) {
                    areaCode = areaCode.replaceAll("\\+", "");
                }
            }
        }
        return areaCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String city;
        // Only a result code of 86 is handled, and its intent is read for an "area_code" extra.
        // The request code is not compared, and any other result, a cancelled picker included,
        // leaves the area code unchanged.
        switch (resultCode) {
            case 86:
                city = data.getExtras().getString("area_code");
                mRegionTv.setText(StringUtils.toNonNullString(city));
                break;
        }
    }

    protected void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_phone_register)));
        mRightTv.setTextSize(12);
        mRightTv.setText(StringUtils.toNonNullString(getString(R.string.str_email_register)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mVerificationBtn.setText(StringUtils.toNonNullString(getString(R.string.str_identifying_phone)));
        // 60 s countdown with one tick per second; CodeCountDownTimer turns each tick into the
        // send button's label.
        timeCount = new CodeCountDownTimer(60000, 1000);
        mVerificationTv.setText(Html.fromHtml("注册即视为同意<font color=\"#2dbcff\">《漫画人用户协议》</font"));
        // Overrides the field's initial value; a missing setting keeps 1, which selects the
        // server-side code path in sendChild.
        bindingCodeType = UserSettings.getIntOrDefault("register_rule", 1);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());//左侧返回键
        mRightTv.setOnClickListener(onClick());//右侧切换邮箱
        mRegionLl.setOnClickListener(onClick());//区号选择
        mContentBottomEt.setOnClickListener(onClick());//文字验证码
        mSendCodeBtn.setOnClickListener(onClick());//发送文字验证码
        mVerificationBtn.setOnClickListener(onClick());//点击验证码下一步
        mVerificationTv.setOnClickListener(onClick());//注册条款

        // Starts disabled on an empty phone field. The watcher below re-enables it once at least
        // one character is typed and disables it again when the field is cleared.
        if (StringUtils.isBlank(mContentTopEt.getText().toString())) {
            mVerificationBtn.setEnabled(false);
        }

        mContentTopEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVerificationBtn.setEnabled(mContentTopEt.getText().toString().length() >= 1);
            }
        });
    }

    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {//左侧返回键
                    finish();
                } else if (v.getId() == R.id.tv_right) {//右侧切换邮箱注册
                    Intent intent = new Intent(PhoneRegisterActivity.this, EmailRegisterActivity.class);
                    startActivity(intent);
                    // Finishes this screen so the email form replaces it instead of stacking above
                    // it.
                    finish();
                } else if (v.getId() == R.id.ll_position) {//区号选择
                    Intent intent = new Intent(PhoneRegisterActivity.this, AccountAreaActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (v.getId() == R.id.et_content_child) {//文字验证码

                } else if (v.getId() == R.id.btn_send_child) {//发送文字验证码
                    // Only a blank number is stopped here; any non-blank text goes straight to the
                    // register check.
                    if (mContentTopEt != null && StringUtils.isBlank(mContentTopEt.getText().toString())) {
                        ToastUtils.showShortToast(StringUtils.toNonNullString(getResources().getString(R.string.str_input_null)));
                        return;
                    }
                    getVerifyPhoneRegister();

                } else if (v.getId() == R.id.btn_verification) {//点击验证码下一步
                    // Sends the stripped area code, the number, the current rule type and the
                    // typed code; an empty code is not blocked here.
                    getVerificationPhoneCode(getPhoneCity(),
                            StringUtils.toNonNullString(mContentTopEt.getText().toString()), bindingCodeType,
                            StringUtils.toNonNullString(mContentBottomEt.getText().toString()), "YOUR_APP_KEY");
                } else if (v.getId() == R.id.tv_verification) {//注册条款
                    Intent intent = new Intent(PhoneRegisterActivity.this, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.USER_CLAUSE);
                    startActivity(intent);
                }
            }
        };
    }


    /**
     * 暂时未收到验证码计时
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long arg0) {
            // Each tick makes the button unclickable and shows the whole seconds left, truncated,
            // so 42300 ms remaining shows "42S重发".
            mSendCodeBtn.setClickable(false);
            mSendCodeBtn.setText((arg0 / 1000) + "S重发");
        }

        @Override
        public void onFinish() {
            // Restores the send label and clickability once the 60 s run out.
            mSendCodeBtn.setText(StringUtils.toNonNullString(getString(R.string.str_get_identifying_code)));
            mSendCodeBtn.setClickable(true);
        }

        /**
         * Stops the countdown early and makes the button clickable again without restoring its
         * label; onDestroy calls it.
         */
        public void cancelTimer() {
            cancel();
            mSendCodeBtn.setClickable(true);
        }

    }

    private void sendChild() {
        // On API level 14 or lower it returns before sending anything, so neither a request nor
        // the countdown happens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        String areaMobile = getPhoneCity();
        // A rule type of 0 or below uses the SMS code request. Any positive value, including the
        // default 1, uses the server code request.
        if (bindingCodeType <= 0) {
            getSendPhoneCode(areaMobile, StringUtils.toNonNullString(mContentTopEt.getText()));//短信验证码
        } else {
            // Exceptions thrown out of sendCodeByServer are logged instead of propagated, so the
            // countdown below still starts.
            try {
                sendCodeByServer(areaMobile, mContentTopEt.getText().toString());//服务端验证码
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
        }
        // Starts as soon as a request is issued, whether or not it later succeeds.
        timeCount.start();
    }
    /**
     * 获取验证条件
     */
    private void getVerifyPhoneRegister() {
        MangaApi.verifyPhoneRegister(getPhoneCity(),StringUtils.toNonNullString(mContentTopEt.getText()), new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {
                // A null result neither sends a code nor shows a message.
                if (result != null) {
                    // An isRegister of 1 means the number is taken: the server's message is shown
                    // and no code is sent; any other value goes on to sendChild.
                    if (StringUtils.toIntOrZero(result.get("isRegister")) == 1){//号码已经存在
                        ToastUtils.showPlainToast(PhoneRegisterActivity.this, StringUtils.toNonNullString(result.get("message")));
                    }else {//号码可注册
                        sendChild();
                    }
                }
            }
            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }
        });

    }
    /**
     * 获取服务端验证码
     */
    private void sendCodeByServer(String area_code, String mobile) {

        // Reached from sendChild when bindingCodeType is positive.
        MangaApi.sendLoginPhoneCode(area_code, mobile, new MHRCallbackListener<HashMap<String, Object>>() {

            @Override
            public void onSuccess(HashMap<String, Object> result) {
                if (result != null && result.get("isSuccess") != null) {
                    // isSuccess is parsed from its string form, so an Integer 1 and a string "1"
                    // both pass, while a non-numeric value throws NumberFormatException. Any
                    // result other than 1 shows nothing.
                    int isSuccess = Integer.parseInt(result.get("isSuccess").toString());
                    if (isSuccess == 1) {
                        ToastUtils.showPlainToast(PhoneRegisterActivity.this, getString(R.string.str_code_send_phone));
                    }
                }
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }


            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void getSendPhoneCode(String area_code, String mobile) {
        // Same reply handling as sendCodeByServer; reached when bindingCodeType is 0 or below.
        MangaApi.sendUserCenterPhoneCode(area_code, mobile, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {
                if (result != null && result.get("isSuccess") != null) {
                    int isSuccess = Integer.parseInt(result.get("isSuccess").toString());
                    if (isSuccess == 1) {
                        ToastUtils.showPlainToast(PhoneRegisterActivity.this, getString(R.string.str_code_send_phone));
                    }
                }

            }

            @Override
            public void onFailure(HttpException result) {

                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }

        });
    }

    /**
     * 校验验证码
     *
     * @param areaMobile  区号
     * @param mobile      手机号
     * @param ruleType    验证码类型
     * @param code        验证码值
     * @param productCode 应用标识
     */
    private void getVerificationPhoneCode(String areaMobile, String mobile, int ruleType, String code, String productCode) {
        MangaApi.verifyPhoneCode(areaMobile, mobile, ruleType, code, productCode, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                // The progress indicator shown in onPreExecute is dismissed on every outcome of
                // this request.
                dismissCircularProgress();
                // A non-blank key marks the code as accepted. A reply without one only dismisses
                // the progress and leaves the user on this form.
                if (result != null && result.get("key") != null && !StringUtils.isBlank(result.get("key"))) {//获得key之后跳进设置密码的界面
                    RegisterUserBean bean = new RegisterUserBean();
                    // The bean reads the fields again at reply time instead of using the method
                    // arguments, so edits made while the request was pending are what get
                    // forwarded.
                    bean.setAreaCode(getPhoneCity());
                    bean.setTelephone(mContentTopEt.getText().toString());
                    bean.setPhoneCodeVerify(bindingCodeType);
                    bean.setMode(1);//手机
                    bean.setVerificationCode(mContentBottomEt.getText().toString());
                    bean.setKey(result.get("key"));
                    Intent intent = new Intent(PhoneRegisterActivity.this, PasswordSetupActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean travels under the "fansRefresh" key, together with vipSource as a
                    // separate extra.
                    bundle.putSerializable("fansRefresh", bean);
                    intent.putExtras(bundle);
                    intent.putExtra("int_vip_source", vipSource);
                    startActivity(intent);
                    // Finishing removes this form from the back stack once the code is verified.
                    PhoneRegisterActivity.this.finish();
                }
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the send button after the screen is
        // destroyed. The null check covers destruction before initData ran.
        if (timeCount != null) {
            timeCount.cancelTimer();
        }
    }
}
