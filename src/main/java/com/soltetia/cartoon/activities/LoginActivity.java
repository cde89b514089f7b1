/*
 * Runs the login screen, which offers account and password login plus third-party sign-in through
 * Weibo, WeChat and QQ, with Google and Facebook icons handed to signIn and facebookLogin. One
 * click handler, built by onClick, first checks a view's tag, which is set on the third-party
 * icons, and then its view id, which covers back, login, forgot password, expand, register and
 * clear. Every login path ends in a MangaApi call whose onAsyncPreSuccess stores the user in
 * UserSession before onSuccess broadcasts the user through sendAccountInfo and closes the screen.
 * QQ keeps its session in the static mTencent, and WeChat results come back through a listener
 * registered on the application object.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.core.thirdparty.ThirdAccountCallback;
import com.soltetia.cartoon.core.thirdparty.weibo.WeiboSsoHandler;
import com.soltetia.cartoon.core.thirdparty.weibo.WeiboTokenStore;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.http.callback.ThirdPartyCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.share.tencent.QQBean;
import com.soltetia.cartoon.module.share.tencent.WeChatBean;
import com.soltetia.cartoon.module.share.tencent.WeChatTokenBean;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.brinotor.request.Request;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Implements ThirdAccountCallback so the Weibo handler can report an account through thirdAcount,
 * which sends every third-party result into thirdAcountInfo.
 */
public class LoginActivity extends BaseThirdLogin implements ThirdAccountCallback {

    /**
     * Not read within this class; the requestCode parameter of onActivityResult hides it there.
     */
    public static final int requestCode = 302;

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ImageView mLogoIv;
    private EditText mAccountEt;
    private EditText mPasswordEt;
    private Button mLoginBtn;
    private ImageView mEtCancelIv;
    private TextView mPasswordForgetTv;
    private TextView mRegisterIntentTv;
    private ImageView mOtherLoginPull;
    private LinearLayout mOtherLoginCnLl;
    private LinearLayout mOtherLoginChildLl;
    private LinearLayout mOtherLoginLl;
    /**
     * Not reassigned in this class, so the iv_pull branches in onClick always take the isCN side.
     */
    private boolean isCN = true;

    /**
     * Created anew on each Weibo icon click; onActivityResult forwards results to it only after it
     * exists.
     */
    private WeiboSsoHandler weibo;
    /**
     * Created in initView before any WeChat click can reach the branch that uses it.
     */
    private IWXAPI api;

    /**
     * Static, so one instance is shared by every LoginActivity and by the static
     * initOpenidAndToken, and it survives activity recreation; initView creates it only while it
     * is still null.
     */
    public static Tencent mTencent;

    /**
     * The icon views built in addViewCN and addViewOther carry these strings as tags, and onClick
     * matches a tag against them by index 0 to 4, so reordering this array changes which login
     * each icon starts.
     */
    private final String[] logoOnClick = {"WeiBo", "WeChar", "QQ", "Google", "FaceBook"};

    // QQ登录回调，由onActivityResult转发
    IUiListener loginListener = new IUiListener() {
        // Receives QQ authorization results forwarded from onActivityResult; a response that is
        // not a JSONObject would throw ClassCastException at the cast.
        @Override
        public void onComplete(Object o) {
            JSONObject object = (JSONObject) o;
            AppLogger.warn("response received");
            initOpenidAndToken(object);
            // initOpenidAndToken swallows its own exceptions, so this check is the only thing that
            // keeps getTencentInfo from dereferencing a null mTencent.
            if (mTencent == null) {
                return;
            }
            getTencentInfo();
        }

        // Cancel and error are ignored here: no toast appears and no progress indicator is
        // touched.
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError uiError) {
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BigDataTracker.trackClick(15);
    }

    /**
     * Does nothing for a null context; the intent carries no "loginToast" extra, so initView shows
     * no toast.
     */
    public static void intoActivity(Context context) {
        if (context == null) return;
        Intent login = new Intent(context, LoginActivity.class);
        context.startActivity(login);
    }

    /**
     * Prefills the account from the "user_name" setting, which postUserLogin writes after a
     * successful login and the clear icon resets to an empty string; the clear icon appears only
     * when that value is not blank.
     */
    protected void initData() {
        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_login)));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLoginBtn.setText(StringUtils.toNonNullString(getString(R.string.str_login)));
        mOtherLoginPull.setImageResource(R.mipmap.icon_third_login_down);
        // INVISIBLE rather than GONE, so the arrow still takes up its layout space.
        mOtherLoginPull.setVisibility(View.INVISIBLE);
        String mUserNameStr = UserSettings.getString("user_name");
        if (!StringUtils.isBlank(mUserNameStr)) {
            mAccountEt.setText(mUserNameStr);
            mEtCancelIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_renew;
    }

    /**
     * Views must be bound before initData runs, because initData writes into them.
     */
    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mLogoIv = findViewById(R.id.iv_logo);
        mEtCancelIv = findViewById(R.id.iv_et_cancel);
        mAccountEt = findViewById(R.id.et_account_input);
        mPasswordEt = findViewById(R.id.et_password_input);
        mLoginBtn = findViewById(R.id.btn_login);
        mPasswordForgetTv = findViewById(R.id.tv_password_forget);
        mRegisterIntentTv = findViewById(R.id.tv_register);
        mOtherLoginPull = findViewById(R.id.iv_pull);
        mOtherLoginLl = findViewById(R.id.ll_other_logo);
        mOtherLoginChildLl = findViewById(R.id.ll_other);
        mOtherLoginCnLl = findViewById(R.id.ll_other_cn);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Creates the shared QQ instance only once; later instances of this activity reuse the one
        // already created.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }

        // 初始化数据
        initData();

        // An optional message passed by the caller; if it is missing or blank, nothing is shown.
        String loginToast = getIntent().getStringExtra("loginToast");
        if (!StringUtils.isBlank(loginToast)) {
            showToast(loginToast);
        }

    }

    /**
     * Each control gets its own listener from onClick, but all of them share the same dispatch
     * logic.
     */
    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(onClick());
        mLoginBtn.setOnClickListener(onClick());
        mPasswordForgetTv.setOnClickListener(onClick());
        mRegisterIntentTv.setOnClickListener(onClick());
        mEtCancelIv.setOnClickListener(onClick());
        // Sets the starting state from whatever initData prefilled, since the watcher below reacts
        // only to later edits.
        if (StringUtils.isBlank(mAccountEt.getText().toString())) {
            mLoginBtn.setEnabled(false);
        } else {
            mLoginBtn.setEnabled(true);
        }
        mAccountEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows whether the field is empty, so deleting the last
                // character hides it again.
                if (s.toString().length() > 0) {
                    mEtCancelIv.setVisibility(View.VISIBLE);
                } else {
                    mEtCancelIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses length rather than isBlank, so typing "   " enables the button; the isBlank
                // check in onClick then stops the request and shows the input-null toast.
                if (mAccountEt.getText().toString().length() < 1) {
                    mLoginBtn.setEnabled(false);
                } else {
                    mLoginBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returns a new listener on every call. Tag branches do not return, so the view-id chain runs
     * next; icons created in code have no id, so none of the id branches match them.
     */
    private View.OnClickListener onClick() {
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (v.getTag() != null) {
                    // On API level ICE_CREAM_SANDWICH or lower, a tagged icon click ends here and
                    // does nothing.
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        return;
                    }
                    if (v.getTag().toString().equals(logoOnClick[0])) {
                        // A stored Weibo token is reused only while isSessionValid is true;
                        // otherwise a full authorization starts. Either way the handler reports
                        // back through thirdAcount.
                        weibo = new WeiboSsoHandler(LoginActivity.this);
                        weibo.setCallback(LoginActivity.this);
                        Oauth2AccessToken accessToken = WeiboTokenStore.readAccessToken(ManhuarenApplication.getInstance());
                        if (accessToken != null && accessToken.isSessionValid()) {
                            showToast("正在跳转登录操作…");
                            weibo.loginWithToken(accessToken);
                        } else {
                            weibo.authorize();
                        }
                        AnalyticsEvents.trackThirdLoginClick(LoginActivity.this, "sinaweibo");
                    } else if (v.getTag().toString().equals(logoOnClick[1])) {
                        if (api != null) {
                            // 根据微信请求的APPID调用微信授权登录
                            showToast("正在跳转登录操作…");
                            // Registered on the application before the request is sent, so
                            // WeChat's reply, which arrives at the application, reaches this
                            // activity; each click replaces the previous listener.
                            ManhuarenApplication.getInstance().setWechatCallBackListener(new ManhuarenApplication.WechatLoginListener() {
                                @Override
                                public void onCancel() {
                                    dismissCircularProgress();
                                    showToast("授权操作已取消");
                                }

                                @Override
                                public void onComplete(final String code) {
                                    showToast("正在授权…");
                                    showCircularProgress();
                                    // The authorization code is appended to the URL as it is, with
                                    // no escaping.
                                    String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&grant_type=authorization_code&code="
                                            + code;
                                    // getToken is posted to the UI thread because the thread that
                                    // calls onComplete is not fixed by this code.
                                    LoginActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getToken(url);
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    dismissCircularProgress();
                                    showToast("授权失败");
                                }
                            });
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            // The snsapi_userinfo scope is what lets getUserInfo fetch the profile
                            // later; state is always this fixed string.
                            req.scope = "snsapi_userinfo";
                            req.state = "manhuaren_state";
                            api.sendReq(req);
                        } else {
                            showToast("授权失败,请检查是否安装微信");
                        }
                        AnalyticsEvents.trackThirdLoginClick(LoginActivity.this, "wechat");
                    } else if (v.getTag().toString().equals(logoOnClick[2])) {
                        // If a valid QQ session with an openid already exists, the profile is
                        // fetched at once. Otherwise ready starts a login, and QqLoginListener
                        // fetches the profile when that login finishes.
                        if (ready(LoginActivity.this)) {
                            getTencentInfo();
                        }
                        AnalyticsEvents.trackThirdLoginClick(LoginActivity.this, "qq");
                    } else if (v.getTag().toString().equals(logoOnClick[3])) {
                        // Only addViewOther creates icons with these tags; the "Line" tag matches
                        // no entry, so that icon does nothing.
                        signIn();
                    } else if (v.getTag().toString().equals(logoOnClick[4])) {
                        facebookLogin();
                    }
                }
                if (viewId == R.id.iv_left) {
                    finish();
                } else if (viewId == R.id.btn_login) {
                    String mAccount = mAccountEt.getText().toString();
                    String mPassword = mPasswordEt.getText().toString();
                    // Both empty-field cases show the same input-null message and stop before any
                    // request is made.
                    if (StringUtils.isBlank(mAccount)) {
                        ToastUtils.showTypedToastText(getResources().getString(R.string.str_input_null), ToastUtils.ToastPersonType.NONE);
                        return;
                    } else if (StringUtils.isBlank(mPassword)) {
                        ToastUtils.showTypedToastText(getResources().getString(R.string.str_input_null), ToastUtils.ToastPersonType.NONE);
                        return;
                    }
                    postUserLogin(mAccount, mPassword);
                    AnalyticsEvents.trackAccountLoginClick(LoginActivity.this);
                } else if (viewId == R.id.tv_password_forget) {
                    // 密码找回Activity
                    Intent intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                    startActivity(intent);
                } else if (viewId == R.id.iv_pull) {
                    // Collapses only when both rows are visible, removing one of them from
                    // mOtherLoginLl; any other state expands, and with isCN set, expanding
                    // re-attaches the other-logins row through addViewOther.
                    if (mOtherLoginCnLl.getVisibility() == View.VISIBLE && mOtherLoginChildLl.getVisibility() == View.VISIBLE) {
                        mOtherLoginPull.setImageResource(R.mipmap.icon_third_login_down);
                        if (isCN) {
                            mOtherLoginLl.removeView(mOtherLoginChildLl);
                            mOtherLoginChildLl.setVisibility(View.GONE);
                        } else {
                            mOtherLoginLl.removeView(mOtherLoginCnLl);
                            mOtherLoginCnLl.setVisibility(View.GONE);
                        }
                    } else {
                        mOtherLoginPull.setImageResource(R.mipmap.icon_third_login_up);
                        if (isCN) {
                            addViewOther();
                        }

                    }
                } else if (viewId == R.id.tv_register) {
                    Intent intent;
                    // When "register_controll_mode" is unset or 0, the choice falls to
                    // "register_mode": 1 opens email registration and any other value opens phone.
                    // A mode of 1 opens phone registration; any other non-zero value, such as 2,
                    // opens email. The login screen closes after registration starts.
                    int registerControllMode = UserSettings.getIntOrDefault("register_controll_mode", 0);
                    if (registerControllMode == 0) {
                        int ambiguousIntent = UserSettings.getIntOrDefault("register_mode", 0);
                        if (ambiguousIntent == 1) {
                            intent = new Intent(LoginActivity.this, EmailRegisterActivity.class);
                        } else {
                            intent = new Intent(LoginActivity.this, PhoneRegisterActivity.class);
                        }
                    } else {
                        // Reads the setting again instead of reusing registerControllMode; the two
                        // agree unless the stored value changes in between.
                        if (UserSettings.getInt("register_controll_mode") == 1) {
                            intent = new Intent(LoginActivity.this, PhoneRegisterActivity.class);
                        } else {
                            intent = new Intent(LoginActivity.this, EmailRegisterActivity.class);
                        }
                    }
                    startActivity(intent);
                    finish();
                } else if (viewId == R.id.iv_et_cancel) {
                    if (mAccountEt != null) {
                        // Clears both the field and the stored name, so the next initData leaves
                        // the account empty.
                        mAccountEt.setText("");
                        mEtCancelIv.setVisibility(View.GONE);
                        UserSettings.putString("user_name", "");
                    }
                }
            }
        };
        return onClickListener;
    }

    /**
     * The child-count guard builds the icons only once across repeated expansions. Removing the
     * row before adding it puts the row last in mOtherLoginLl and avoids the IllegalStateException
     * that ViewGroup.addView throws for a view that already has a parent.
     */
    private void addViewOther() {
        mOtherLoginChildLl.setVisibility(View.VISIBLE);
        if (mOtherLoginChildLl.getChildCount() == 0) {
            int padding = (int) getResources().getDimension(R.dimen.space_6);
            ImageView google = new ImageView(this);
            google.setImageResource(R.mipmap.icon_google_nenew);
            google.setPadding(padding, padding, padding, padding);
            google.setTag(logoOnClick[3]);
            ImageView faceBook = new ImageView(this);
            faceBook.setImageResource(R.mipmap.icon_facebook_nenew);
            faceBook.setPadding(padding, padding, padding, padding);
            faceBook.setTag(logoOnClick[4]);
            // The "Line" icon gets a tag and a listener but is never added to the layout.
            ImageView line = new ImageView(this);
            line.setImageResource(R.mipmap.icon_line_nenew);
            line.setPadding(padding, padding, padding, padding);
            line.setTag("Line");

            google.setOnClickListener(onClick());
            faceBook.setOnClickListener(onClick());
            line.setOnClickListener(onClick());
            // 只添加Google和FaceBook
            mOtherLoginChildLl.addView(google);
            mOtherLoginChildLl.addView(faceBook);
        }
        mOtherLoginLl.removeView(mOtherLoginChildLl);
        mOtherLoginLl.addView(mOtherLoginChildLl);
    }

    /**
     * Follows the same build-once and re-attach steps as addViewOther, adding the Weibo, WeChat
     * and QQ icons in that order.
     */
    private void addViewCN() {
        mOtherLoginCnLl.setVisibility(View.VISIBLE);
        if (mOtherLoginCnLl.getChildCount() == 0) {
            int padding = (int) getResources().getDimension(R.dimen.space_6);
            ImageView qq = new ImageView(this);
            qq.setImageResource(R.mipmap.icon_qq_nenew);
            qq.setPadding(padding, padding, padding, padding);
            qq.setTag(logoOnClick[2]);
            ImageView weChar = new ImageView(this);
            weChar.setImageResource(R.mipmap.icon_wechar_nenew);
            weChar.setPadding(padding, padding, padding, padding);
            weChar.setTag(logoOnClick[1]);
            ImageView weibo = new ImageView(this);
            weibo.setImageResource(R.mipmap.icon_weibo_nenew);
            weibo.setPadding(padding, padding, padding, padding);
            weibo.setTag(logoOnClick[0]);
            weibo.setOnClickListener(onClick());
            weChar.setOnClickListener(onClick());
            qq.setOnClickListener(onClick());
            mOtherLoginCnLl.addView(weibo);
            mOtherLoginCnLl.addView(weChar);
            mOtherLoginCnLl.addView(qq);
        }
        mOtherLoginLl.removeView(mOtherLoginCnLl);
        mOtherLoginLl.addView(mOtherLoginCnLl);
    }

    // 用户输入的账号密码登录接口
    private void postUserLogin(String userName, String password) {
        // The progress indicator shown here is dismissed in each of the three callbacks, so every
        // outcome clears it.
        showCircularProgress();
        // 进行登录请求
        MangaApi.login(userName, password, 1, new MHRCallbackListener<MHRUserBean>() {
            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onAsyncPreSuccess(MHRUserBean result) {
                // Runs before onSuccess. It marks the user as type 1, saves the name used by
                // initData's prefill, and sets the session, so the session is already in place
                // when sendAccountInfo broadcasts.
                if (result != null) {
                    result.setUserType(1);
                    // 记录用户存储的名字信息
                    UserSettings.putString("user_name", StringUtils.toNonNullString(result.getUserName()));
                    // 将对象存到内存
                    UserSession.setUser(result);
                }
                super.onAsyncPreSuccess(result);
            }

            @Override
            public void onSuccess(MHRUserBean result) {
                dismissCircularProgress();
                // A null result gets the generic login-error toast, yet trackLoginSuccess is still
                // recorded with false.
                if (result != null) {
                    sendAccountInfo(result);
                } else {

                    ToastUtils.showTypedToastText(getResources().getString(R.string.str_login_error), ToastUtils.ToastPersonType.FAILURE);
                }
                AnalyticsEvents.trackLoginSuccess(LoginActivity.this, false);
            }
        });
    }

    // 通知登录成功并关闭页面
    private void sendAccountInfo(MHRUserBean result) {
        // Posts the bus event and sets the static refresh flag before broadcasting. The message is
        // set on the bean before the bean is placed in the bundle, so the broadcast carries it,
        // and the activity closes last.
        LiveEventBus.get("page_event_open_vip").post("event_login_success");
        HomeModularFragment.IS_VIP_REFRESH = true;
        Intent intent = new Intent();
        intent.setAction("com.soltetia.cartoon.fragments.SelfFragment");
        Bundle bundle = new Bundle();
        result.setMessage(getResources().getString(R.string.str_self_login_success));
        bundle.putSerializable("loginSuccess", result);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Weibo handler once it exists, but only the two listed request
        // codes go to the QQ SDK, and those are answered through loginListener.
        super.onActivityResult(requestCode, resultCode, data);
        if (weibo != null) {
            weibo.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    /**
     * Returns true only when the QQ session is valid and has an openid. Otherwise it starts a
     * login as a side effect and returns false, so a caller must not fetch the profile when it
     * gets false.
     */
    public boolean ready(Context context) {
        if (mTencent == null) {
            return false;
        }
        boolean ready = mTencent.isSessionValid() && mTencent.getQQToken().getOpenId() != null;
        if (!ready && mTencent != null)
            mTencent.login(this, "all", new QqLoginListener());
        return ready;
    }

    /**
     * 第三方登陆请求用户信息
     */
    private void getTencentInfo() {
        // Uses mTencent without a null check, so callers must make sure it exists first. The
        // profile request is built from whatever token initOpenidAndToken last set.
        showCircularProgress();
        QQToken qqToken = mTencent.getQQToken();
        UserInfo info = new UserInfo(this, qqToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onError(UiError e) {
                dismissCircularProgress();
                showToast("授权失败");
            }

            @Override
            public void onComplete(Object response) {
                //获取个人信息内容
                JSONObject json = (JSONObject) response;
                // The openid comes from the mTencent session, not from the profile JSON.
                final String openId = mTencent.getOpenId();
                final QQBean bean = FastJsonTools.parseObject(json.toString(), QQBean.class);
                if (bean != null) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes bindType 2. thirdAcount is posted to the UI thread, but the
                            // progress indicator below is dismissed right away, before
                            // thirdAcountInfo's request finishes.
                            thirdAcount(false, 2, openId, bean.getNickname(), bean.getFigureurl_qq_1());
                        }
                    });
                }
                // Reached even when parsing gives a null bean, so that case ends quietly with no
                // toast and no login.
                dismissCircularProgress();
            }

            @Override
            public void onCancel() {
                dismissCircularProgress();
                showToast("授权操作已取消");
            }
        });
    }

    @Override
    public void thirdAcount(boolean isBind, int bindType, String bindId, String bindName, String bindHeadimageUrl) {
        // The shared entry point for third-party results from the Weibo handler and from the QQ
        // and WeChat flows; it passes every argument straight through.
        thirdAcountInfo(isBind, bindType, bindId, bindName, bindHeadimageUrl);
    }

    /**
     * 第三方登录成功之后调用
     *
     * @param bindType         第三方用户类型：2：QQ，8：微信
     * @param bindId           登录链接返回的用户id
     * @param bindName         登录链接返回的用户的用户名字
     * @param bindHeadimageUrl 登录链接返回的用户头像
     */
    protected void thirdAcountInfo(final boolean success, final int bindType, final String bindId, final String bindName, final String bindHeadimageUrl) {
        // Every third-party user is saved with user type 2, whatever bindType is. Unlike password
        // login, a null success result shows no toast, though trackLoginSuccess is still recorded
        // with true.
        MangaApi.thirdLogin(bindType, bindId, bindName, bindHeadimageUrl, new MHRCallbackListener<MHRUserBean>() {
            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onAsyncPreSuccess(MHRUserBean result) {
                if (result != null) {
                    result.setUserType(2);
                    // 将对象存到内存
                    UserSession.setUser(result);
                }
                super.onAsyncPreSuccess(result);
            }

            @Override
            public void onSuccess(MHRUserBean result) {
                dismissCircularProgress();
                if (result != null) {
                    sendAccountInfo(result);
                }
                AnalyticsEvents.trackLoginSuccess(LoginActivity.this, true);
            }
        });
    }

    /**
     * 用微信授权code换取access_token，成功后请求用户信息
     */
    public Request getToken(final String requestUrl) {
        // All failures, and a success that lacks either access_token or openid, go to the
        // application listener's onError. The listener registered in onClick handles that by
        // dismissing progress and showing a failure toast.
        return MangaApi.requestByUrl(requestUrl, new ThirdPartyCallbackListener<WeChatTokenBean>() {

            @Override
            public void onFailure(HttpException result) {
                if (ManhuarenApplication.getInstance().getWechatCallBackListener() != null) {
                    ManhuarenApplication.getInstance().getWechatCallBackListener().onError();//发送失败，后续处理
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (ManhuarenApplication.getInstance().getWechatCallBackListener() != null) {
                    ManhuarenApplication.getInstance().getWechatCallBackListener().onError();//发送失败，后续处理
                }
            }

            @Override
            public void onSuccess(WeChatTokenBean result) {
                if (result != null && !StringUtils.isBlank(result.getAccess_token()) && !StringUtils.isBlank(result.getOpenid())) {
                    // The token and openid from the first response are joined into the profile
                    // URL, which getUserInfo then requests.
                    String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + result.getAccess_token()
                            + "&openid=" + result.getOpenid();
                    getUserInfo(url);
                } else {
                    //失败处理
                    if (ManhuarenApplication.getInstance().getWechatCallBackListener() != null) {
                        ManhuarenApplication.getInstance().getWechatCallBackListener().onError();//发送失败，后续处理
                    }
                }
            }
        });
    }

    public Request getUserInfo(final String requestUrl) {
        // Network and custom errors go through the application listener's onError, while a null
        // profile is handled directly in onSuccess.
        return MangaApi.requestByUrl(requestUrl, new ThirdPartyCallbackListener<WeChatBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (ManhuarenApplication.getInstance().getWechatCallBackListener() != null) {
                    ManhuarenApplication.getInstance().getWechatCallBackListener().onError();//发送失败，后续处理
                }
            }

            @Override
            public void onFailure(HttpException result) {
                if (ManhuarenApplication.getInstance().getWechatCallBackListener() != null) {
                    ManhuarenApplication.getInstance().getWechatCallBackListener().onError();//发送失败，后续处理
                }
            }

            @Override
            public void onSuccess(final WeChatBean wechatBean) {
                if (wechatBean == null) {
                    dismissCircularProgress();
                    showToast("授权失败");
                } else {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes bindType 8 with WeChat's openid, nickname and head image URL,
                            // and runs on the UI thread like the QQ path.
                            thirdAcount(false, 8, wechatBean.getOpenid(), wechatBean.getNickname(), wechatBean.getHeadimgurl());
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles the login started by ready. An empty JSON response is only logged as a failure, and
     * onError only logs, so the user sees a toast only on cancel.
     */
    private class QqLoginListener implements IUiListener {
        @Override
        public void onCancel() {
            showToast("授权失败");
        }

        @Override
        public void onComplete(Object response) {
            if (response == null) {
                return;
            }
            JSONObject values = (JSONObject) response;
            if (values == null || values.length() == 0) {
                AppLogger.warn("登录失败");
                return;
            }
            AppLogger.warn("登录成功");
            processAuthValues(values);
        }

        @Override
        public void onError(UiError e) {
            AppLogger.warn("===========登陆反馈=====onError   " + e.errorDetail);
            AppLogger.warn("e.errorDetail==" + e.errorDetail);
        }

        /**
         * Order matters: the token must be set on mTencent before getTencentInfo builds a UserInfo
         * from getQQToken.
         */
        protected void processAuthValues(JSONObject values) {
            // 保存授权信息后获取用户资料
            initOpenidAndToken(values);
            getTencentInfo();
        }
    }

    /**
     * 用授权返回的access_token、expires_in和openid初始化Tencent实例
     *
     * @param values 授权返回的Json对象
     */
    public static void initOpenidAndToken(JSONObject values) {
        // If any of the three keys is missing, getString throws a JSONException that is caught and
        // ignored, leaving mTencent unchanged. mTencent is updated only when all three values are
        // non-empty.
        String token = null;
        String expires = null;
        String openId = null;
        try {
            token = values.getString("access_token");
            expires = values.getString("expires_in");
            openId = values.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

}
