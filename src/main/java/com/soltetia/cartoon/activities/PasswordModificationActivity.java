/*
 * Asks a signed-in user to re-enter the current password before changing it, and sends it to the
 * server through MangaApi.verifyPassword. When the server returns a non-blank "key", the key is
 * forwarded to PasswordSetupActivity as "phoneResetPassword" and this screen closes. If the stored
 * user is flagged as needing a bound phone, a dialog appears first, and either of its buttons
 * leaves this screen. One click handler, chosen by view id, serves the back icon, the next button,
 * the forgot-password link and the show-password checkbox, while a text watcher keeps the button
 * disabled while the field is empty.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 类描述：密码验证 Activity
 */
public class PasswordModificationActivity extends BaseActivity {

    private TextView mTitleTv,mVerificationTv,mPasswordRemind;

    private ImageView mLeftIv;

    private EditText mPasswordEt;

    private Button mVerificationBtn;

    private CheckBox mPasswordCb;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Each onClick() call builds a new listener, so these four views hold separate instances
        // with the same id-based dispatch; this relies on initView having bound the views already.
        mLeftIv.setOnClickListener(onClick());
        mVerificationBtn.setOnClickListener(onClick());
        mVerificationTv.setOnClickListener(onClick());
        mPasswordCb.setOnClickListener(onClick());

        //初始 --- 编辑框的输入作出响应动作
        if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
            // The button starts disabled for a blank field, but the watcher below enables it for
            // any length of 1 or more, so a single space enables it and the click handler's
            // isBlank check then shows the empty-input toast instead of submitting.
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
                mVerificationBtn.setEnabled(mPasswordEt.getText().toString().length() >= 1);
            }
        });
    }

    @Override
    protected void initView() {
        int colorId = ContextCompat.getColor(this, R.color.color_ffffff_333333);
        findViewById(R.id.rl_title).setBackgroundColor(colorId);
        findViewById(R.id.rl_title_gap).setBackgroundColor(colorId);
        mTitleTv = findViewById(R.id.tv_title);
        mLeftIv = findViewById(R.id.iv_left);

        mPasswordEt = findViewById(R.id.et_password_input);
        mPasswordCb = findViewById(R.id.cb_password_forget);
        mVerificationBtn = findViewById(R.id.btn_verification);
        mVerificationTv = findViewById(R.id.tv_verification);
        mPasswordRemind = findViewById(R.id.tv_password_remind);


        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        MHRUserBean userBean = UserSession.getUser();
        // A null user skips the dialog; only a needBindPhone value of exactly 1 triggers it.
        if(null != userBean && 1 == userBean.getNeedBindPhone()){
            showBindDialog();
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_identifying_password)));
        mVerificationBtn.setText(StringUtils.toNonNullString(getString(R.string.str_next)));
        // A full-width question mark is appended after the forgot-password label.
        mVerificationTv.setText(StringUtils.toNonNullString(getString(R.string.str_password_forget)) + "？");
        mPasswordRemind.setText(StringUtils.toNonNullString(getString(R.string.str_password_review_remind)));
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
                        //提交
                        postVerifyPassword(mPasswordEt.getText().toString());
                    }
                } else if (view.getId() == R.id.tv_verification) {
                    //忘记密码,跳转到找回密码页面
                    Intent intent = new Intent(PasswordModificationActivity.this, RetrievePasswordActivity.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.cb_password_forget) {
                    // The click has already toggled the checkbox, so its new state decides the
                    // mode: checked shows the password as plain text and unchecked masks it again.
                    if (mPasswordCb.isChecked()) {
                        mPasswordCb.setChecked(true);
                        mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        mPasswordCb.setChecked(false);
                        mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Places the cursor after the last character, for example at index 6 for a
                    // six-character password, so editing continues at the end after the display
                    // mode changes.
                    mPasswordEt.setSelection(mPasswordEt.getText().toString().length());
                }
            }
        };
    }

    /**
     * 验证登录密码提交
     * @param password
     */
    private void postVerifyPassword(final String password) {
        // Every callback path below dismisses this progress indicator, so it does not stay on
        // screen after a server error, a network failure or a success.
        showCircularProgress();
        MangaApi.verifyPassword(password, new MHRCallbackListener<HashMap<String, String>>() {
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
            public void onSuccess(HashMap<String, String> userBean) {
                dismissCircularProgress();
                // Only a non-blank "key" moves on; a null map or a missing key just dismisses the
                // progress and leaves the user on this screen with no message.
                if(null != userBean && !StringUtils.isBlank(userBean.get("key"))) {
                    //跳转到输入新密码页面
                    Intent intent = new Intent(PasswordModificationActivity.this, PasswordSetupActivity.class);
                    intent.putExtra("phoneResetPassword", userBean.get("key"));
                    startActivity(intent);
                    // Closing here means Back from the new-password screen does not return to this
                    // verification step.
                    finish();
                }
            }
        });
    }


    private void showBindDialog(){
        // Declared final so both button listeners can dismiss the same dialog instance.
        final SimpleDialog dialog = new SimpleDialog(this);
        dialog.setContentText(getString(R.string.str_is_binding_phone));
        dialog.setLeftButtonStyled(getString(R.string.str_not_ed), getResources().getColor(R.color.color_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining to bind also closes this screen, so password verification cannot go
                // ahead for a user who still needs phone binding.
                finish();

            }
        });
        dialog.setRightButtonStyled(getString(R.string.str_confirm), getResources().getColor(R.color.color_8), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(PasswordModificationActivity.this,PhoneBindingActivity.class));
                // After the binding screen is started this one closes, so the user does not come
                // back to it from there.
                finish();
            }
        });
        dialog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_modification;
    }
}
