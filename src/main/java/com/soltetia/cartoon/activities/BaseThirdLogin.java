/*
 * Base activity that runs Google sign-in and hands the account to the subclass through
 * thirdAcount. signIn builds the GoogleApiClient on first use, shows a progress dialog and starts
 * the sign-in intent under RC_SIGN_IN. onActivityResult routes that request code to
 * handleSignInResult, which closes the dialog and, on success with an account, reports it with
 * account type 7. Connection failures are shown as a toast, and sign-out and revoke reuse the same
 * client, so that client must be built first.
 */
package com.soltetia.cartoon.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * <p/>第三方登录 父类
 */

public abstract class BaseThirdLogin extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * 登录||注销相关
     **/
    private static final String PERMISSION = "public_profile";
    /**
     * Request code that picks out the sign-in result in onActivityResult; other request codes only
     * reach super.
     */
    private static final int RC_SIGN_IN = 9001;
    private ProgressDialog mProgressDialog;
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        showToast(connectionResult.toString());
    }

    /**
     * <p/>用户成功登录后回调
     *
     * @param isFaceBook          是否是facebook登录
     * @param accountType         用户的账户类型，7:谷歌
     * @param bindId              第三方id
     * @param openId              第三方名称
     * @param headimageUrl        第三方头像
     */
    protected abstract void thirdAcount(boolean isFaceBook, int accountType, String bindId, String openId, String headimageUrl);

    /**
     * 初始化google sign
     */
    protected void initGoogleSign() {

        // 配置Requested Scopes
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved connection errors to onConnectionFailed; it may be set up only once
        // per activity, which the null check in signIn keeps on that path.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    protected void facebookLogin() {

    }

    /*google登录*/
    protected void signIn() {
        if (mGoogleApiClient == null) {
            initGoogleSign();
        }

        // The dialog is closed in handleSignInResult on both success and failure.
        showProgressDialog();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The result is parsed only for RC_SIGN_IN; handleSignInResult also accepts a null
            // result and treats it as a failure.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        hideProgressDialog();
        if (result != null && result.isSuccess()) {
            // 登陆成功
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                // false marks this as not a Facebook login and 7 is the Google account type; the
                // Google id goes in as bindId, the display name as openId, and the photo URL
                // passes through StringUtils.toNonNullString.
                thirdAcount(
                        false,
                        7,
                        account.getId(),
                        account.getDisplayName(),
                        StringUtils.toNonNullString(account.getPhotoUrl()));
            }

            // Runs after any successful result, even when no account came back.
            updateUI(true);

        } else {
            // 登陆失败
            updateUI(false);
        }
    }

    private void signOut() {
        // Uses the client from initGoogleSign, so it must run after signIn or initGoogleSign;
        // every status is reported as signed out.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        updateUI(false);
                    }
                });
    }

    private void revokeAccess() {
        // Revokes access on the same client; any returned status leads to updateUI(false).
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        updateUI(false);
                    }
                });
    }

    private void updateUI(boolean signedIn) {
    }

    private void showProgressDialog() {
        // Created once with the loading text and indeterminate style, then reused for each
        // sign-in.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.str_third_login_loading));
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // hide() keeps the dialog object for reuse by showProgressDialog instead of dismissing
            // it.
            mProgressDialog.hide();
        }
    }
}
