/*
 * Handles the first step of changing a bound phone number: it sends an SMS code to the number
 * already bound to the user and checks the code the user types in. initView finds the views and
 * then calls initData. initData loads the number and area code from the session, reads the
 * register_rule setting and sends the first code at once. The resend button starts a 60-second
 * countdown that keeps it unclickable until the timer ends. A successful check returns a key,
 * which is forwarded to PhoneBindingActivity before this screen closes.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 功能描述：换绑手机前验证已绑定的手机号
 */
public class PhoneModificationActivity extends BaseActivity {
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private LinearLayout mRegionLl;
    private TextView mRegionTv;
    private TextView mPhoneNumberTv;
    private Button mSendCodeBtn;
    private EditText mContentEt;
    private Button mVerificationBtn;
    public static final int REQUEST_CODE = 100;
    /**
     * Bound number taken from the session user in initData; it stays empty if the user has no
     * telephone.
     */
    private String Telephone = "";
    /**
     * Raw area code from the session, which may be blank or carry a leading plus; read it through
     * getPhoneCity instead of directly.
     */
    private String phoneCity = "";
    private SendCodeCountDownTimer timeCount;
    /**
     * Read from the register_rule setting (default 1). A value of 0 or less sends the code through
     * the user-center endpoint and any higher value through the login endpoint. The value is also
     * sent as the area argument of the verify call and stored as phoneCodeVerify on the bean.
     */
    private int bindingCodeType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_modification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Normalises the area code and writes the result back into phoneCity. For example, a blank
     * value becomes "86" and "+852" becomes "852", so every request gets digits only.
     */
    private String getPhoneCity() {
        if (StringUtils.isBlank(phoneCity)) {
            phoneCity = "86";
        }
        if (phoneCity.indexOf("+") >= 0) {
            phoneCity = phoneCity.replaceAll("\\+", "");
        }
        return phoneCity;
    }


    private void getSendPhoneCode(String areaCode, String telephone) {
        MangaApi.sendUserCenterPhoneCode(areaCode, telephone, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {
                // A missing result or missing isSuccess flag is ignored silently. The flag is read
                // through toString so that a number or a string both parse, and only 1 shows the
                // "code sent" toast.
                if (result == null || result.get("isSuccess") == null) {
                    return;
                }
                int isSuccessCoed = Integer.parseInt(result.get("isSuccess").toString());
                if (isSuccessCoed == 1) {
                    ToastUtils.showPlainToast(PhoneModificationActivity.this,
                            getString(R.string.str_code_send_phone));
                }

            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    showToast(StringUtils.toNonNullString(result.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                showToast(StringUtils.toNonNullString(errorMessage));
            }
        });
    }

    private void getVerificationCode() {
        // On API level 14 or below the method returns at once, so no code is sent and the
        // countdown never starts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        String phoneCity = getPhoneCity();

        // Picks the sending endpoint from bindingCodeType. Only the user-center branch is wrapped
        // in try/catch, so an exception thrown while building that request is printed rather than
        // crashing the screen.
        if (bindingCodeType <= 0) {
            try {
                getSendPhoneCode(phoneCity, StringUtils.toNonNullString(Telephone));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            sendCodeByServer(phoneCity, Telephone);
        }
        // The countdown starts right after the request is sent, not when it succeeds, so a failed
        // send still locks the button for 60 seconds. timeCount must already exist here, which is
        // why initData creates it first.
        timeCount.start();
    }

    private void getVerificationPhoneCode(String areaCode, String telephone, int
            area, String sms, String projectcode) {
        MangaApi.verifyPhoneCode(areaCode, telephone, area, sms, projectcode, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);

            }

            @Override
            public void onFailure(HttpException t) {
                dismissCircularProgress();
                if (t != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(t.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> result) {
                dismissCircularProgress();
                // Without a non-blank key the user stays on this screen with no message.
                if (result == null || result.get("key") == null || StringUtils.isBlank(result.get("key"))) {
                    return;
                }
                // The bean carries the normalised area code, the bound number, the current
                // bindingCodeType, mode 1 and the server key, and it is passed under the
                // "fansRefresh" extra. finish removes this screen, so pressing back on the binding
                // screen does not return to the old-number check.
                RegisterUserBean mRegisterUserBean = new RegisterUserBean();
                mRegisterUserBean.setAreaCode(getPhoneCity());
                mRegisterUserBean.setTelephone(Telephone);
                mRegisterUserBean.setPhoneCodeVerify(bindingCodeType);
                mRegisterUserBean.setMode(1);
                mRegisterUserBean.setKey(result.get("key"));
                Intent intent = new Intent(PhoneModificationActivity.this, PhoneBindingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("fansRefresh", mRegisterUserBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    private void sendCodeByServer(String areaCode, String msisdn) {
        MangaApi.sendLoginPhoneCode(areaCode, msisdn, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {

                if (result == null || result.get("isSuccess") == null) {
                    return;
                }
                // Same isSuccess handling as getSendPhoneCode; only the value 1 produces the
                // success toast.
                int isSuccessCoed = Integer.parseInt(result.get("isSuccess").toString());
                if (isSuccessCoed == 1) {
                    ToastUtils.showPlainToast(PhoneModificationActivity.this,
                            getString(R.string.str_code_send_phone));
                }
            }

            @Override
            public void onFailure(HttpException t) {
                if (t != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(t.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Drives the send button's countdown label. The tick interval and the total time are set by
     * the caller (60000 ms total, 1000 ms steps in initData).
     */
    private class SendCodeCountDownTimer extends CountDownTimer {

        public SendCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 取消倒计时
         */
        public void cancelCountDown() {
            // Unlike onFinish, this does not restore the button text, so the last "N s" label
            // stays visible.
            cancel();
            mSendCodeBtn.setClickable(true);
        }

        @Override
        public void onFinish() {
            mSendCodeBtn.setText(StringUtils.toNonNullString(getString(R.string.str_get_identifying_code)));
            mSendCodeBtn.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSendCodeBtn.setClickable(false);
            // Whole seconds are shown with integer division, for example 59400 ms remaining is
            // shown as "59 s".
            mSendCodeBtn.setText(millisUntilFinished / 1000 + " s");
        }
    }

    /**
     * Each call builds a new listener, but every instance routes clicks by view id in the same
     * way, so sharing one is not required.
     */
    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                } else if (v.getId() == R.id.ll_position) {
                    Intent intent = new Intent(PhoneModificationActivity.this, AccountAreaActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (v.getId() == R.id.btn_send_child) {
                    getVerificationCode();
                } else if (v.getId() == R.id.btn_verification) {
                    // Here the text is checked with isBlank, while the TextWatcher only checks the
                    // length. Whitespace-only input therefore enables the button but is rejected
                    // with a toast on click.
                    if (StringUtils.isBlank(mContentEt.getText().toString())) {
                        showToast(getString(R.string.str_input_null));
                        return;
                    }
                    getVerificationPhoneCode(getPhoneCity(), Telephone, bindingCodeType, StringUtils.toNonNullString(mContentEt.getText().toString()), "YOUR_SMS_APP_KEY");
                }
            }
        };
    }

    protected void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_identifying_phone_number)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mVerificationBtn.setText(StringUtils.toNonNullString(getString(R.string.str_next)));
        MHRUserBean user = UserSession.getUser();
        if (user != null) {
            if (!StringUtils.isBlank(user.getTelephone())) {
                Telephone = user.getTelephone();
                phoneCity = user.getAreaCode();
            }
        }
        // Only a masked form of the bound number is shown in the prompt.
        mPhoneNumberTv.setText(StringUtils.toNonNullString("请输入已绑定手机") + StringUtils.maskPhoneNumber(Telephone) + "收到的短信验证码");
        // The timer must be created before getVerificationCode below, which calls
        // timeCount.start().
        timeCount = new SendCodeCountDownTimer(60000, 1000);
        // bindingCodeType is read before the first send, because getVerificationCode uses it to
        // choose the endpoint.
        bindingCodeType = UserSettings.getIntOrDefault("register_rule", 1);
        getVerificationCode();
    }


    @Override
    protected void initListener() {

        mLeftIv.setOnClickListener(onClick());
        mSendCodeBtn.setOnClickListener(onClick());
        mVerificationBtn.setOnClickListener(onClick());
        // The verify button starts disabled when the field is empty. After that, afterTextChanged
        // keeps it enabled exactly while the field has at least one character.
        if (StringUtils.isBlank(mContentEt.getText().toString())) {
            mVerificationBtn.setEnabled(false);
        }

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mContentEt.getText().toString().length() < 1) {
                    mVerificationBtn.setEnabled(false);
                } else {
                    mVerificationBtn.setEnabled(true);
                }
            }
        });

    }


    @Override
    protected void initView() {
        // One colour resource is applied to both the title bar and its gap view, so the two always
        // match.
        int defaultColor = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_title).setBackgroundColor(defaultColor);
        findViewById(R.id.rl_title_gap).setBackgroundColor(defaultColor);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mRegionTv = (TextView) findViewById(R.id.tv_position);
        mPhoneNumberTv = (TextView) findViewById(R.id.tv_phone_remind);
        mRegionLl = (LinearLayout) findViewById(R.id.ll_position);
        mContentEt = (EditText) findViewById(R.id.et_content_child);
        mSendCodeBtn = (Button) findViewById(R.id.btn_send_child);
        mVerificationBtn = (Button) findViewById(R.id.btn_verification);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        // initData runs last, because it writes into the views looked up above and triggers the
        // first SMS send.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the displayed region text changes here. phoneCity, which the requests use, keeps
        // the value set in initData.
        if (resultCode == AccountAreaActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            String area_code = bundle.getString("area_code");
            mRegionTv.setText(StringUtils.toNonNullString(area_code));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            // Stops any running countdown when the activity is destroyed, so its onTick and
            // onFinish callbacks no longer touch this screen's button.
            timeCount.cancelCountDown();
        }
    }
}
