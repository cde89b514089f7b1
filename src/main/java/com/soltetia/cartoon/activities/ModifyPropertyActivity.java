/*
 * Lets the user edit one profile field (nickname, job or personal sign), chosen by the
 * "modifyPropertyType" int extra and prefilled from the "modifyPropertyValue" string extra.
 * initView reads the type and shows either the shared nickname/job row or the sign row. One
 * TextWatcher filters input and caps its length at 10 for nickname and job, or 20 for the sign.
 * Save sends only the edited field to MangaApi.modifyUserInfo, with every other argument null. On
 * success the nickname or sign is written to the UserSession user, and the new value and type are
 * returned under result code 316 before the activity finishes.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.ModifyUserInfoBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

/**
 * 描述： 修改昵称个性签名和职业
 */
public class ModifyPropertyActivity extends BaseActivity {
    /**
     * Values of the "modifyPropertyType" extra. Any other value skips all three setup branches in
     * initView, and save then sends nothing.
     */
    public static final int ATY_TYPE_NICKNAME = 0;
    public static final int ATY_TYPE_JOB = 1;
    public static final int ATY_TYPE_SIGN = 2;

    /**
     * Passed to setResult on a successful save, in place of RESULT_OK.
     */
    public static final int resultCode = 316;

    private RelativeLayout mNickNameRl, mSignRl;
    private ImageView mLeftIv, mDelIv;
    private TextView mTitleTv, mRightTv, mInfoTv, mSignTv;
    /**
     * mContentEt is shared by the nickname and job modes; mSignEt is used only in sign mode.
     */
    private EditText mContentEt, mSignEt;

    private View mTopLine, mBottomLine;

    /**
     * Set once in initView from the intent and read later by the watcher, the click handler and
     * the success callback.
     */
    private int type;


    /**
     * The same instance is attached to both edit texts. It picks its target by type, not by which
     * view fired, so only the field shown for the current mode is checked.
     */
    private TextWatcher InputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (type == ATY_TYPE_SIGN) {
                String temStr = mSignEt.getText().toString();
                String str = StringUtils.filterInput(temStr.toString());
                // When filtering changed the text, setText re-enters this watcher. On that second
                // pass the text already equals its filtered form, so the recursion stops there.
                if (!temStr.equals(str)) {
                    mSignEt.setText(str);
                    // setText leaves the cursor at the start, so it is moved back to the end to
                    // keep typing natural.
                    mSignEt.setSelection(mSignEt.getText().length());
                }
                // Live counter of the current length against the 20 cap, for example "7/20".
                mSignTv.setText(mSignEt.getText().length() + "/20");

            } else {
                String temStr = mContentEt.getText().toString();
                String str = StringUtils.filterInput(temStr.toString());
                if (!temStr.equals(str)) {
                    mContentEt.setText(str);
                    mContentEt.setSelection(mContentEt.getText().length());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Drop the last typed character once the length limit is exceeded
            if (type == ATY_TYPE_SIGN) {
                if (mSignEt.getText().toString().length() > 20) {
                    ToastUtils.showToast(StringUtils.toSafeString(getResources().getString(R.string.str_input_exceed)));
                    // Deleting re-enters this watcher. An over-long paste is therefore trimmed one
                    // character per nested call until it fits: 23 characters go through three
                    // deletions down to 20.
                    mSignEt.getText().delete(mSignEt.getText().length() - 1, mSignEt.getText().length());
                }
            } else {
                // Nickname and job share a limit of 10 characters.
                if (mContentEt.getText().toString().length() > 10) {
                    ToastUtils.showToast(StringUtils.toSafeString(getResources().getString(R.string.str_input_exceed)));
                    mContentEt.getText().delete(mContentEt.getText().length() - 1, mContentEt.getText().length());
                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mNickNameRl = findViewById(R.id.rl_nickname);
        mRightTv = findViewById(R.id.tv_right);
        mDelIv = findViewById(R.id.iv_delete);
        mInfoTv = findViewById(R.id.tv_info);
        mContentEt = findViewById(R.id.et_nickname);

        mSignRl = findViewById(R.id.rl_sign);
        mSignEt = findViewById(R.id.et_sign);
        mSignTv = findViewById(R.id.tv_sign);

        mTopLine = findViewById(R.id.line1);
        mBottomLine = findViewById(R.id.line2);


        mTitleTv.setVisibility(View.VISIBLE);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.str_save));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        Intent intent = getIntent();
        // A missing extra falls back to nickname mode.
        type = intent.getIntExtra("modifyPropertyType", ATY_TYPE_NICKNAME);
        if (type == ATY_TYPE_NICKNAME) {
            mTitleTv.setText(getString(R.string.str_modify_nickname_title));
            initNicknameView();
            mContentEt.setText(StringUtils.toSafeString(intent.getStringExtra("modifyPropertyValue")));
        } else if (type == ATY_TYPE_JOB) {
            mTitleTv.setText(getString(R.string.str_modify_job_title));
            initJobView();
            mContentEt.setText(StringUtils.toSafeString(intent.getStringExtra("modifyPropertyValue")));
        } else if (type == ATY_TYPE_SIGN) {
            mTitleTv.setText(getString(R.string.str_personal_sign));
            initSignView();
            mSignEt.setText(StringUtils.toSafeString(intent.getStringExtra("modifyPropertyValue")));
        }


    }

    /**
     * 初始化职业
     */
    private void initJobView() {
        // Job mode shows the info text but no delete button, so it has no one-tap clear.
        mNickNameRl.setVisibility(View.VISIBLE);
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
        mDelIv.setVisibility(View.GONE);
        mInfoTv.setVisibility(View.VISIBLE);
        mSignRl.setVisibility(View.GONE);
    }


    /**
     * 初始化昵称
     */
    private void initNicknameView() {
        mNickNameRl.setVisibility(View.VISIBLE);
        mDelIv.setVisibility(View.VISIBLE);
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
        mInfoTv.setVisibility(View.GONE);
        mSignRl.setVisibility(View.GONE);
        // Only nickname mode attaches a listener to the delete button.
        mDelIv.setOnClickListener(btnOnClickListener());
    }

    /**
     * 初始化签名
     */
    private void initSignView() {
        mNickNameRl.setVisibility(View.GONE);
        mTopLine.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);
        mDelIv.setVisibility(View.GONE);
        mInfoTv.setVisibility(View.GONE);
        mSignRl.setVisibility(View.VISIBLE);

    }


    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        mRightTv.setOnClickListener(btnOnClickListener());
        mContentEt.addTextChangedListener(InputWatcher);
        mSignEt.addTextChangedListener(InputWatcher);
    }

    /**
     * Builds a new listener on each call. Each one dispatches on the clicked view's id, so all
     * instances behave the same.
     */
    private View.OnClickListener btnOnClickListener() {
        View.OnClickListener btnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackModifyProBackButton(ModifyPropertyActivity.this);
                } else if (id == R.id.tv_right) {
                    // Only the edited field is non-null. The nickname goes in the 2nd argument,
                    // the job in the 4th and the sign in the 6th.
                    if (type == ATY_TYPE_NICKNAME) {
                        postModifyUserInfo(null, mContentEt.getText().toString(), null, null, null, null, null);
                    } else if (type == ATY_TYPE_JOB) {
                        postModifyUserInfo(null, null, null, mContentEt.getText().toString(), null, null, null);
                    } else if (type == ATY_TYPE_SIGN) {
                        postModifyUserInfo(null, null, null, null, null, mSignEt.getText().toString(), null);
                    }
                    // Tracked on every save tap, whatever the type.
                    AnalyticsEvents.trackModifyProModifyButton(ModifyPropertyActivity.this);
                } else if (id == R.id.iv_delete) {
                    // Clearing the text also passes through the shared watcher.
                    mContentEt.setText("");
                    AnalyticsEvents.trackModifyProDelButton(ModifyPropertyActivity.this);

                }
            }
        };
        return btnOnClickListener;

    }

    /**
     * 修改用户信息
     *
     * @param headimageUrl 头像
     * @param sex          性别
     * @param job          工作
     * @param birthday     生日
     * @param interestserId 兴趣ids
     */
    private void postModifyUserInfo(String headimageUrl, final String nickname, String sex, String job, String birthday, final String personalStatus, int[] interestserId) {
        // A new dialog is created for each save. It is captured by the callback, which dismisses
        // it on success and on both error paths.
        final LoadingDialog2 loadingDialog = new LoadingDialog2(ModifyPropertyActivity.this);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        MangaApi.modifyUserInfo(headimageUrl, nickname, sex, job, birthday, personalStatus, interestserId, new MHRCallbackListener<ModifyUserInfoBean>() {
            @Override
            public void onSuccess(ModifyUserInfoBean result) {
                if (result == null) {
                    return;
                }

                // Only the nickname or sign that was sent is written to the stored user.
                MHRUserBean userBean = UserSession.getUserBean();
                // The null checks keep other fields intact. Saving a sign passes nickname as null,
                // so the stored nickname is left unchanged, while an empty nickname "" is still
                // written.
                if (nickname != null) {
                    userBean.setNickName(nickname);
                }
                if (personalStatus != null) {
                    userBean.setSign(personalStatus);
                }

                UserSession.saveUserBean(userBean);

                Intent intent = new Intent();

                // In nickname and job modes personalStatus is null, so the returned value is the
                // content field's text.
                if (StringUtils.isEmpty(personalStatus)) {
                    intent.putExtra("modifyPropertyValue", mContentEt.getText().toString());
                } else {
                    intent.putExtra("modifyPropertyValue", mSignEt.getText().toString());
                }

                intent.putExtra("modifyPropertyType", type);

                // The dismiss is skipped once the activity is already finishing.
                if (!isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                setResult(resultCode, intent);
                finish();

            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // An empty server message falls back to the timeout string.
                if (StringUtils.isEmpty(errorMessage)) {
                    ToastUtils.showTypedToast(StringUtils.toSafeString(getString(R.string.str_http_time_out)), ToastUtils.ToastPersonType.FAILURE);
                } else {
                    ToastUtils.showTypedToast(errorMessage, ToastUtils.ToastPersonType.FAILURE);
                }

                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException mangaException) {
                // A null exception shows no toast, but the dialog is still dismissed below.
                if (mangaException != null) {
                    if (StringUtils.isEmpty(mangaException.getErrorMessage())) {
                        ToastUtils.showTypedToast(StringUtils.toSafeString(getString(R.string.str_http_time_out)), ToastUtils.ToastPersonType.FAILURE);
                    } else {
                        ToastUtils.showTypedToast(mangaException.getErrorMessage(), ToastUtils.ToastPersonType.FAILURE);
                    }
                }

                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }


}
