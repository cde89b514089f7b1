/*
 * Screen that binds a phone number to the signed-in user, or replaces the bound number when a
 * RegisterUserBean arrives under the "fansRefresh" extra. initView looks up the views and then
 * calls initData, which builds the 60-second code timer, picks the mode from that extra and reads
 * the code-sender setting. The send-code button first asks the server whether the number is
 * already registered, and only if it is not does sendChild request a code and start the countdown.
 * The confirm button calls the modify or bind endpoint, and on success updates the cached user in
 * UserSession before finishing. The area code chosen in AccountAreaActivity comes back through
 * onActivityResult into the region label, which getPhoneCity reads for every request.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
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
import com.soltetia.cartoon.bean.BindPhoneBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.RegisterUserBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * * 功能描述： 绑定手机页面
 */
public class PhoneBindingActivity extends BaseActivity {
    /**
     * Request code used when starting AccountAreaActivity for the area-code pick.
     */
    public static final int REQUEST_CODE = 100;
    /* 标题栏*/
    private TextView mTitleTv;
    private ImageView mLeftIv;
    /* 中间内容 */
    private EditText mContentTopEt;//输入手机号
    private LinearLayout mRegionLl;//请选择国籍-ll
    private TextView mRegionTv;//请选择国籍-文本
    /* 中间内容-底部 */
    private EditText mContentBottomEt;//输入验证码
    private Button mSendCodeBtn;//获取验证码
    /*底部确定按钮*/
    private Button mVerificationBtn;
    private SimpleDialog mBindSuccessDialog;
    /**
     * Created in initData, started by sendChild after each code request and reset in onDestroy.
     */
    private CodeCountDownTimer timeCount;

    /**
     * 验证码提供商类型
     */
    private int bindingCodeType = 1;

    /**
     * Null means a first-time binding; non-null means the number is being changed, and its area
     * code, telephone and key are sent as the old-phone credentials.
     */
    private RegisterUserBean phoneInfoBean;

    /**
     * Blocks repeated code requests: every tick keeps the send button unclickable and shows whole
     * seconds left, so 59400 ms remaining shows "59 s" through integer division. onFinish restores
     * the original label and clickability.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Cancels pending ticks and makes the send button clickable again without waiting for
         * onFinish.
         */
        public void reset() {
            this.cancel();
            mSendCodeBtn.setClickable(true);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mSendCodeBtn.setText(R.string.str_get_identifying_code);
            mSendCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mSendCodeBtn.setClickable(false);
            mSendCodeBtn.setText(millisUntilFinished / 1000 + " s");
        }
    }


    @Override
    protected int appStyleVersion() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_binding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Region label text with a blank value falling back to "86" and every "+" removed, so "+852"
     * becomes "852". It returns "" only while mRegionTv has not yet been found in initView.
     */
    private String getPhoneCity() {
        String cityCode = "";
        if (mRegionTv != null) {
            cityCode = mRegionTv.getText().toString();
            if (StringUtils.isBlank(cityCode))
                cityCode = "86";//默认中国地区电话号码
            if (cityCode.indexOf("+") >= 0)
                cityCode = cityCode.replaceAll("\\+", "");
        }
        return cityCode;
    }

    /**
     * 获取验证码
     *
     * @param areaCode    地区
     * @param phoneNumber 电话号码
     */
    private void getSendPhoneCode(String areaCode, String phoneNumber) {
        // Code sender used when bindingCodeType is 0 or less. A missing map or missing "isSuccess"
        // key returns quietly; the value is read through toString() and Integer.parseInt, and only
        // 1 shows the "code sent" toast.
        MangaApi.sendUserCenterPhoneCode(areaCode, phoneNumber, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onCustomException(String errorCode, String message) {
                ToastUtils.showTypedToast(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null)
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, Object> data) {
                if (data == null || data.get("isSuccess") == null)
                    return;
                if (Integer.parseInt(data.get("isSuccess").toString()) == 1) {
                    ToastUtils.showPlainToast(PhoneBindingActivity.this, getString(R.string.str_code_send_phone));
                }
            }
        });
    }

    /**
     * Gate before any code is sent: the number typed is checked against existing accounts. When
     * "isRegister" reads as 1, the server's message is shown and no code is requested; any other
     * value proceeds to sendChild.
     */
    private void getVerifyPhoneRegister() {
        MangaApi.verifyPhoneRegister(getPhoneCity(), StringUtils.toNonNullString(mContentTopEt.getText()), new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.showTypedToast(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null)
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, Object> dataBean) {
                if (dataBean == null)
                    return;
                if (StringUtils.toIntOrZero(dataBean.get("isRegister")) == 1) {
                    ToastUtils.showPlainToast(PhoneBindingActivity.this, StringUtils.toNonNullString(dataBean.get("message")));
                } else {
                    sendChild();
                }
            }
        });
    }

    private View.OnClickListener onClick() {
        // One lambda dispatches on the clicked view's id; initListener builds a separate but
        // identical instance for each view.
        return v -> {
            if (v.getId() == R.id.iv_left) {
                finish();
            } else if (v.getId() == R.id.ll_position) {//请选择国籍 跳转
                Intent intent = new Intent(this, AccountAreaActivity.class);

                startActivityForResult(intent, REQUEST_CODE);
                //获取验证码按钮
            } else if (v.getId() == R.id.btn_send_child) {
                //判断输入是否为空
                if (StringUtils.isBlank(mContentTopEt.getText().toString())) {
                    // Only emptiness is checked here; the number's format is left to the server.
                    ToastUtils.showShortToast(getResources().getString(R.string.str_input_null));
                    return;
                }
                getVerifyPhoneRegister();
            } else if (v.getId() == R.id.btn_verification) {
                // A passed-in RegisterUserBean switches the request from binding to changing the
                // number; both paths read the current area code, number and typed code from the
                // screen.
                if (phoneInfoBean != null)
                    postModifybindphone(getPhoneCity(), StringUtils.toNonNullString(mContentTopEt.getText().toString()), bindingCodeType, StringUtils.toNonNullString(mContentBottomEt.getText().toString())
                            , "YOUR_APP_KEY", StringUtils.toNonNullString(phoneInfoBean.getAreaCode()), StringUtils.toNonNullString(phoneInfoBean.getTelephone()), StringUtils.toNonNullString(phoneInfoBean.getKey()));
                else
                    postBindPhone("YOUR_APP_KEY", getPhoneCity(), StringUtils.toNonNullString(mContentTopEt.getText().toString()), bindingCodeType, StringUtils.toNonNullString(mContentBottomEt.getText().toString()));
            }
        };
    }

    /**
     * 绑定手机
     *
     * @param appKey          必填(api_key_mhr)
     * @param areaCode        必填区号(例如中国区：86)
     * @param phoneNumber     手机号码
     * @param sendSmsProvider 验证码提供商
     * @param verificationCode 验证码
     */
    private void postBindPhone(String appKey, String areaCode, final String phoneNumber, int sendSmsProvider, String verificationCode) {
        // The progress indicator is shown in onPreExecute and dismissed first in each of the other
        // three callbacks. Only isSuccess 1 changes anything; any other value just dismisses the
        // indicator and leaves the screen open.
        MangaApi.bindPhone(appKey, areaCode, phoneNumber, sendSmsProvider
                , verificationCode, new MHRCallbackListener<BindPhoneBean>() {
                    @Override
                    public void onCustomException(String code, String message) {
                        dismissCircularProgress();
                        ToastUtils.showTypedToast(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        dismissCircularProgress();
                        if (error != null)
                            ToastUtils.showTypedToast(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                    }

                    @Override
                    public void onPreExecute() {
                        showCircularProgress();
                    }

                    @Override
                    public void onSuccess(BindPhoneBean data) {
                        dismissCircularProgress();
                        if (data == null)
                            return;
                        if (data.getIsSuccess() == 1) {
                            // The cached user is updated locally so other screens see the bound
                            // number and no longer require verification without a fresh fetch.
                            MHRUserBean userBean = UserSession.getUser();
                            if (userBean != null) {
                                userBean.setIsNeedToVerify(0);
                                userBean.setTelephone(phoneNumber);
                                UserSession.setUser(userBean);
                            }
                            // A blank bind message finishes at once after a toast; otherwise the
                            // dialog is shown and its button finishes the screen.
                            if (StringUtils.isBlank(data.getBindMessage())) {
                                showToast(StringUtils.toNonNullString(getString(R.string.str_bind_success)));
                                finish();
                            } else
                                showBindsuccessDialog(data.getBindMessage());
                        }
                    }
                });
    }


    /**
     * 修改绑定的手机号
     *
     * @param newAreaCode        新手机号归属区域号码
     * @param newPhone           新手机号码
     * @param sendSmsProvider    验证码提供商
     * @param verificationCode    验证码
     * @param appKey             必填(api_key_mhr)
     * @param oldAreaCode        旧的区域号码
     * @param oldTelephone       旧的手机号
     * @param oldPhoneloginToken 旧手机号对应的 key
     */
    private void postModifybindphone(String newAreaCode, final String newPhone, int sendSmsProvider
            , String verificationCode, String appKey, String oldAreaCode, String oldTelephone
            , String oldPhoneloginToken) {
        // Same progress handling as postBindPhone. On isSuccess 1 only the cached telephone is
        // replaced, leaving the verification flag as it was, and the screen finishes; a missing or
        // other value leaves the screen open.
        MangaApi.modifyBindPhone(newAreaCode, newPhone, sendSmsProvider, verificationCode, appKey, oldAreaCode, oldTelephone, oldPhoneloginToken, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onCustomException(String code, String message) {
                dismissCircularProgress();
                ToastUtils.showTypedToast(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                dismissCircularProgress();
                if (error != null)
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(HashMap<String, Object> dataBean) {
                dismissCircularProgress();
                if (dataBean == null || dataBean.get("isSuccess") == null)
                    return;
                if (Integer.parseInt(dataBean.get("isSuccess").toString()) == 1) {
                    showToast(StringUtils.toNonNullString(getString(R.string.str_bind_success)));
                    MHRUserBean userBean = UserSession.getUser();
                    if (userBean != null) {
                        userBean.setTelephone(newPhone);
                        UserSession.setUser(userBean);
                    }
                    finish();
                }
            }
        });
    }


    /**
     * 发送验证码
     */
    private void sendChild() {
        // A setting of 0 or less uses the user-center code endpoint; anything else, including the
        // default 1, uses sendCodeByServer.
        String areaCode = getPhoneCity();
        if (bindingCodeType <= 0)
            getSendPhoneCode(areaCode, StringUtils.toNonNullString(mContentTopEt.getText().toString()));
        else
            sendCodeByServer(areaCode, mContentTopEt.getText().toString());
        // The countdown starts as soon as the request is issued, without waiting for its result,
        // so the button stays locked for 60 s even if sending fails.
        timeCount.start();
    }


    /**
     * 发送验证码验证
     *
     * @param phonePrifix 国家代码
     * @param phone       电话号码
     */
    private void sendCodeByServer(String phonePrifix, String phone) {
        // Code sender for bindingCodeType above 0; it treats the response map like
        // getSendPhoneCode does, showing the toast only when "isSuccess" parses to 1.
        MangaApi.sendLoginPhoneCode(phonePrifix, phone, new MHRCallbackListener<HashMap<String, Object>>() {

            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.showTypedToast(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null)
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, Object> data) {
                if (data == null || data.get("isSuccess") == null)
                    return;
                if (Integer.parseInt(data.get("isSuccess").toString()) == 1)
                    ToastUtils.showPlainToast(PhoneBindingActivity.this, getString(R.string.str_code_send_phone));
            }
        });
    }

    /**
     * The dialog and its title are created once and reused; content and button listener are set
     * again on each call so the latest message is shown.
     */
    private void showBindsuccessDialog(String content) {
        if (mBindSuccessDialog == null) {
            mBindSuccessDialog = new SimpleDialog(this);
            mBindSuccessDialog.setTitleText(StringUtils.toNonNullString(getString(R.string.str_bind_success)));
        }
        mBindSuccessDialog.setContentText(StringUtils.toNonNullString(content));
        // Dismissing before finish keeps the dialog from outliving the activity window.
        mBindSuccessDialog.setRightButtonText("我知道了", v -> {
            mBindSuccessDialog.dismiss();
            finish();
        });
        mBindSuccessDialog.show();
    }


    /**
     * Runs at the end of initView because it sets text on views that must already be found. The
     * timer lasts 60000 ms with 1000 ms ticks.
     */
    protected void initData() {
        timeCount = new CodeCountDownTimer(60000, 1000);
        phoneInfoBean = (RegisterUserBean) getIntent().getSerializableExtra("fansRefresh");
        if (phoneInfoBean != null) {
            mTitleTv.setText(R.string.str_update_phone_number);
            mVerificationBtn.setText(R.string.str_confirm_update);
        } else {
            mTitleTv.setText(R.string.str_personal_binding_phone);
            mVerificationBtn.setText(R.string.str_personal_binding_phone);
        }
        // Chooses the code sender used by sendChild; a missing "register_rule" setting falls back
        // to 1.
        bindingCodeType = UserSettings.getIntOrDefault("register_rule", 1);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());
        mRegionLl.setOnClickListener(onClick());
        mContentBottomEt.setOnClickListener(onClick());
        mSendCodeBtn.setOnClickListener(onClick());
        mVerificationBtn.setOnClickListener(onClick());

        // The confirm button starts disabled when no code is entered, and the watcher below keeps
        // it in step with the code field.
        if (StringUtils.isBlank(mContentBottomEt.getText().toString())) {
            mVerificationBtn.setEnabled(false);
        }
        mContentBottomEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled as soon as the code field holds at least one character and disabled
                // again when it is cleared.
                mVerificationBtn.setEnabled(mContentBottomEt.getText().toString().length() < 1 ? false : true);
            }
        });
    }

    @Override
    protected void initView() {
        // Title bar and the gap beneath it share one theme color so they read as a single strip.
        int color = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_title).setBackgroundColor(color);
        findViewById(R.id.rl_title_gap).setBackgroundColor(color);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);

        mRegionTv = (TextView) findViewById(R.id.tv_position);
        mRegionLl = (LinearLayout) findViewById(R.id.ll_position);
        mContentTopEt = (EditText) findViewById(R.id.et_phone_number_input);

        mContentBottomEt = (EditText) findViewById(R.id.et_content_child);
        mSendCodeBtn = (Button) findViewById(R.id.btn_send_child);

        mVerificationBtn = (Button) findViewById(R.id.btn_verification);
        initData();
    }

    /**
     * Only result code 0x56 is handled; its "area_code" extra becomes the region label, which
     * getPhoneCity later strips of "+". Any other result code leaves the label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0x56:
                String areaCode = data.getExtras().getString("area_code");
                mRegionTv.setText(StringUtils.toNonNullString(areaCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick runs against the send button after the screen is
        // destroyed; the null check covers a destroy before initData ran.
        if (timeCount != null)
            timeCount.reset();
    }
}
