/*
 * Runs the user's "me" tab inside HomeActivity: a list header with avatar, name, VIP badges, coin
 * and coupon amounts and a sign-in button, and below it a rebuilt list of entries (welfare hall,
 * phone binding, messages, game ads, game center, achievements, settings, dark mode, feedback)
 * plus a footer link. onResume and onScreenEveryVisiable start several MangaApi requests, and
 * their callbacks update the header directly or store values in fields. getUserInfo and
 * showGameList then call initData, which rebuilds every list row from those fields and from
 * UserSession, while getMessagesTotal only patches badge counts on the current rows. A receiver
 * registered in initView for ACTION reacts to login, and a hidden host editor, inflated from a
 * ViewStub for authority type 1, lets API base URLs, version and IP be overridden at runtime.
 */
package com.soltetia.cartoon.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.FeedbackActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.SysMessageActivity;
import com.soltetia.cartoon.activities.PersonalActivity;
import com.soltetia.cartoon.activities.PhoneBindingActivity;
import com.soltetia.cartoon.activities.ReadCodeActivity;
import com.soltetia.cartoon.activities.SelfAnonymousSyncActivity;
import com.soltetia.cartoon.activities.SelfWalletActivity;
import com.soltetia.cartoon.activities.SettingActivity;
import com.soltetia.cartoon.activities.WelfareHallActivity;
import com.soltetia.cartoon.activities.game.GameCenterHomeActivity;
import com.soltetia.cartoon.activities.game.GamePacketNotesActivity;
import com.soltetia.cartoon.activities.game.GameWebActivity;
import com.soltetia.cartoon.activities.ui.UiModeActivity;
import com.soltetia.cartoon.activities.user.CostUseActivity;
import com.soltetia.cartoon.activities.user.UserVipActivity;
import com.soltetia.cartoon.adapter.user.SelfOperationAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAdsBean;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetIpTaoBaoBean;
import com.soltetia.cartoon.bean.GetMessagesTotalBean;
import com.soltetia.cartoon.bean.GetUserBean;
import com.soltetia.cartoon.bean.GetUserCenterBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.RegistrationRuleBean;
import com.soltetia.cartoon.bean.UserIdTagsBean;
import com.soltetia.cartoon.broadcast.RealNameBroadcast;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.CountryInfo;
import com.soltetia.cartoon.common.utils.LoginGuard;
import com.soltetia.cartoon.common.utils.SignH5Utils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UiModeManager;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.entity.UserIdTagsEntity;
import com.soltetia.cartoon.fragments.home.HomeModularFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.http.callback.ThirdPartyCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.file.CacheStore;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.brinotor.http.exception.HttpException;

import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class SelfFragment extends BaseFragment {


    /**
     * Intent action the login receiver listens for. initAccountInfo reads a serialized MHRUserBean
     * under "loginSuccess" and an int "fansRefresh" from the same intent.
     */
    public static final String ACTION = "com.soltetia.cartoon.fragments.SelfFragment";
    /**
     * Static, so it is shared by every instance and outlives the fragment. initAccountInfo sets it
     * when a login has no anonymous data to sync, and onResume clears it after resending the
     * real-name prompt for a user who still needs verifying.
     */
    public static boolean isAnonymousSyncActivityFinish = false;
    /**
     * Filled lazily by getAty. It stays null until getActivity returns a host, so calls made
     * before attach get null.
     */
    private HomeActivity mActivity;

    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView mSelfLv;
    private SelfOperationAdapter mAdapter;
    private SimpleDraweeView mHeadSdv;
    private RelativeLayout mUserInfoLl;
    private RelativeLayout mUserNameRl;
    private TextView mNameTv;
    private TextView mUserTagTv;
    private LinearLayout mVipTagLl;
    private LinearLayout mVipTagToRightUsernameLl;
    private ImageView mVipHat;

    private TextView mInfoTv;
    private TextView mLoginRegTv;
    private TextView mSignTv;
    private TextView mTvCybAmount;
    private TextView mTvGiftAmount;
    private TextView mTvReadAmount;
    private View mIvFist;
    private View mHeadWallet;
    private View mHeadVipRl;
    private TextView mOpenVipTv;
    private TextView mOpenVipTitleTv;
    /**
     * Inflated at most once by setHostLl into mHostLl. A ViewStub cannot be inflated twice, which
     * is why setHostLl checks mHostLl first.
     */
    private ViewStub mViewStub;

    /**
     * Null until the first time the debug host editor is needed. After that only its visibility
     * changes.
     */
    private LinearLayout mHostLl;

    /**
     * Debug editors, created in initHost and prefilled with the current base URLs, app version and
     * IP.
     */
    private EditText mMangaHostEt, mClubHostEt, mSubAccountHostEt, mPayHostEt, mAdsHostEt, mVerHostEt, mIPHostEt;

    /**
     * Rows built from game ads by showGameList. initData inserts them right after the messages
     * row, and they also decide the line type of the game-center row.
     */
    private ArrayList<SelfListEntity> mGames;

    //是否显示游戏（游戏中心），
    private boolean isShowGameCenter = false;
    //是否显示成就（游戏，成长记录）
    private boolean isShowGrowRecrd = false;
    /**
     * Holds the key "uri" and the key "isReady", whose value is stored as a string and parsed back
     * to an int in the feedback click. It stays null when no global config is available, and then
     * the native feedback screen is used.
     */
    private HashMap<String, Object> mFeedbackHashMap = null;


    /**
     * These four welfare fields are copied from the user-info response in getUserInfo. initData
     * shows the welfare-hall row only when welfareName is not blank. The row gets a red dot when
     * onRedDot is 1 and timestamps differs from the last value saved on click.
     */
    private String welfareName;
    private String copywriting;
    private long timestamps;
    private int onRedDot;

    //绑定手机赠送币数量
    private String mBindGiftCoins;


    /**
     * Handles ACTION only for a positive login id, so both -1 and 0 are ignored. The header is
     * refreshed first through initAccountInfo, then the host's gift activity is requested with
     * argument 1, then the balance is loaded for paying users, and last the real-name prompt is
     * considered.
     */
    private final BroadcastReceiver initUserBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserSession.getLoginUserId() <= 0) {
                return;
            }
            initAccountInfo(intent);
            getAty().getGiftActivity(1);
            MHRUserBean userBean = UserSession.getUser();
            // Payment involvement counts if either the session user's flag or the locally saved
            // setting is 1. onResume and onScreenEveryVisiable use the same test.
            if (userBean != null && (userBean.getIsInvolvedInPayment() == 1 || UserSettings.getPaymentInvolvement() == 1)) {
                getBalance();
            }
            // 用户登录成功需要查询实名弹框
            if (userBean != null && userBean.getIsNeedToVerify() == 1) {
                // The real-name prompt is broadcast only when all three hold: verification is
                // needed, the receiver's context is a BaseActivity, and needMerge is non-zero.
                if (context instanceof BaseActivity)
                    if (userBean.getNeedMerge() != 0) {
                        RealNameBroadcast.sendRealNameAction();//实名弹框
                    }
            }
        }
    };
    /**
     * Returns a new listener on each call. Every view wired with onClick() shares the same
     * dispatch on view id. A login id of -1 means anonymous and usually sends the user to
     * LoginActivity.
     */
    private View.OnClickListener onClick(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_login_reg) {
                    startActivity(new Intent(getAty(), LoginActivity.class));
                    AnalyticsEvents.trackSelfLoginButton(getAty());
                } else if (v.getId() == R.id.sdv_head) {
                    // A logged-out user gets no action when tapping the avatar.
                    if (UserSession.getLoginUserId() != -1) {
                        startActivity(new Intent(getAty(), PersonalActivity.class));
                        AnalyticsEvents.trackSelfHeadButton(getAty());
                    }
                } else if (v.getId() == R.id.tv_info) {
                    // The tap reacts only while the text equals the logged-in string that
                    // loginView sets. unLoginView sets a different string, so the tap does nothing
                    // when logged out.
                    if (StringUtils.toNonNullString(mInfoTv.getText()).equals(ManhuarenApplication.getInstance().getString(R.string.str_s_info_login))) {
                        if (UserSession.getLoginUserId() != -1)
                            startActivity(new Intent(getAty(), PersonalActivity.class));
                    }
                } else if (v.getId() == R.id.cl_wallet) {
                    if (UserSession.getLoginUserId() == -1) {
                        getAty().startActivity(new Intent(getAty(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getAty(), SelfWalletActivity.class);
                        // The wallet is told it was opened from source 3. Logged-out users get the
                        // login screen instead.
                        intent.putExtra("INT_RECHARGE_SOURCE", 3);
                        startActivity(intent);
                    }
                } else if (v.getId() == R.id.iv_first) {
                    RechargeController.openRechargeWithoutListener(getAty(), 3, 4);
                    BigDataTracker.trackClick(16);
                } else if (v.getId() == R.id.tv_giftAmount || v.getId() == R.id.tv_giftAmountTop) {
                    // The cost-use page is reached through LoginGuard instead of the explicit
                    // login-id check used by the neighbouring branches.
                    LoginGuard.requireLogin(getAty(), () -> openCostUseActivity());
                } else if (v.getId() == R.id.tv_readAmount || v.getId() == R.id.tv_readCouponTop) {
                    if (UserSession.getLoginUserId() == -1) {
                        getAty().startActivity(new Intent(getAty(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getAty(), ReadCodeActivity.class));
                    }

                } else if (v.getId() == R.id.tv_open_vip) {
                    RechargeController.openVip(getAty(), 2);
                } else if (v.getId() == R.id.cl_vip) {
                    UserVipActivity.intoActivity(activity);
                } else if (v.getId() == R.id.tv_sign) {
                    // Only this branch checks for a missing host activity before building its
                    // intent.
                    if (getAty() == null) {
                        return;
                    }
                    if (UserSession.getLoginUserId() == -1) {
                        startActivity(new Intent(getAty(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getAty(), MHRWebActivity.class);
                        intent.putExtra("webType", MHRWebActivity.AD);
                        // The sign-in page is a web page whose address comes from SignH5Utils.
                        intent.putExtra("webAdUrl", SignH5Utils.getSignH5Url2());
                        getAty().startActivity(intent);
                        BigDataTracker.trackClick(26);
                    }
                }
            }
        };
    }

    /**
     * The cast assumes the host is a HomeActivity; any other host throws ClassCastException on
     * first use. The first non-null activity is cached and returned from then on.
     */
    private HomeActivity getAty() {
        if (mActivity == null) {
            mActivity = (HomeActivity) getActivity();
        }
        return mActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_self;
    }

    /**
     * Reads the global config before any list is built, because initData and showGameList depend
     * on the game flags it sets. Those flags are only ever switched to true in this fragment.
     */
    @Override
    protected void init() {
        getFileGlobalConfigBean();

    }

    @Override
    protected void initListeners() {
        // These views are assigned in initView, so initView must have run before listeners are
        // attached.
        mHeadVipRl.setOnClickListener(onClick());
        mLoginRegTv.setOnClickListener(onClick());
        mSignTv.setOnClickListener(onClick());
        mHeadSdv.setOnClickListener(onClick());
        mHeadWallet.setOnClickListener(onClick());
        mOpenVipTv.setOnClickListener(onClick());
        mInfoTv.setOnClickListener(onClick());
        // The list has a header view at index 0, so ListView positions are one ahead of adapter
        // indexes. Tapping the first real row gives position 1, which becomes adapter index 0.
        mSelfLv.setOnItemClickListener((parent, view, position, id) -> {
            position = position - 1;
            if (mAdapter == null) {
                return;
            }
            // Rejects the header (index -1) and the footer (index == count) before the adapter is
            // read. For example, with 8 rows the footer arrives as position 9, becomes 8, and 8 >=
            // 8 returns here.
            if (mAdapter.getCount() <= position || position < 0) {
                return;
            }
            SelfListEntity item = mAdapter.getItem(position);
            if (item == null) return;
            String feedbackUrl = "";
            // Rows built from ads with a positive ad id report a click with the adapter index
            // before the row's action runs.
            if (item.getGameBean() != null && item.getGameBean().getAdId() > 0) {
                AdEventTracker.reportMineClick(
                        getAty(), item.getGameBean().getAdId() + "", StringUtils.toNonNullString(item.getGameBean().getTitle()),
                        position, "直投");
            }
            // Rows are told apart mainly by their string resource id. The welfare-hall row is
            // matched by its icon instead, and anything left over is treated as an ad row.
            if (item.getContentId() == R.string.str_self_message) {
                getAty().startActivity(new Intent(getAty(), SysMessageActivity.class));
                AnalyticsEvents.trackSelfMsgClick(getAty());
            } else if (item.getContentId() == R.string.str_self_share) {

            } else if (item.getContentId() == R.string.str_self_setting) {
                // Started for a result with request code 0. onActivityResult checks only the
                // result code.
                startActivityForResult(new Intent(getAty(), SettingActivity.class), 0);
                AnalyticsEvents.trackSelfSettingButton(getAty());
            } else if (item.getContentId() == R.string.str_setting_feedback) {
                Intent intent = null;
                int isFeedbackReady = 0;
                if (null != mFeedbackHashMap) {
                    // A missing map or an isReady value of 0 or less opens the native
                    // FeedbackActivity; a positive value opens the configured web page. parseInt
                    // throws if the stored value is not numeric, for example if it were "null".
                    isFeedbackReady = Integer.parseInt(String.valueOf(mFeedbackHashMap.get("isReady")));
                    feedbackUrl = String.valueOf(mFeedbackHashMap.get("uri"));
                }
                if (isFeedbackReady <= 0) {
                    intent = new Intent(getAty(), FeedbackActivity.class);
                } else {
                    intent = new Intent(getAty(), MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.FEED_BACK);
                    intent.putExtra("webAdUrl", feedbackUrl);
                }
                getAty().startActivity(intent);
                AnalyticsEvents.trackSelfFeedback(getAty());
            } else if (item.getContentId() == R.string.str_self_game) {
                // A non-blank game-center URL in the cached global config opens a web game center.
                // Without one, the native game center home opens.
                GlobalConfigBean globalConfig = (GlobalConfigBean) CartoonCache.getGlobalConfig();
                Intent intent = null;
                if (globalConfig != null && globalConfig.getGameConfig() != null && !StringUtils.isBlank(globalConfig.getGameConfig().getGameCenterUrl())) {
                    intent = new Intent(getAty(), GameWebActivity.class);
                    intent.putExtra("h5GameUrl", globalConfig.getGameConfig().getGameCenterUrl());
                } else {
                    intent = new Intent(getAty(), GameCenterHomeActivity.class);
                }
                getAty().startActivity(intent);
                AnalyticsEvents.trackSelfGameCenterClick(getAty());
            } else if (item.getContentId() == R.string.str_self_achievement) {
                getAty().startActivity(new Intent(getAty(), GamePacketNotesActivity.class));
            } else if (item.getIconId() == R.mipmap.icon_s_welfare_hall) {
                if (UserSession.getLoginUserId() == -1) {
                    startActivity(new Intent(getAty(), LoginActivity.class));
                } else {
                    // Clears the row's dot and restores its normal right-hand text at once. Saving
                    // timestamps makes later rebuilds compare equal: after saving 42, a server
                    // value of 42 shows no dot, while 43 shows it again.
                    mAdapter.getItem(position).setRedCount(0);
                    mAdapter.getItem(position).setContentRight(StringUtils.toNonNullString(copywriting));
                    mAdapter.notifyDataSetChanged();
                    UserSettings.saveWelfareTimestamp(timestamps);
                    startActivity(new Intent(getAty(), WelfareHallActivity.class));
                }
            } else if (item.getContentId() == R.string.str_self_realname) {
                startActivity(new Intent(getAty(), PhoneBindingActivity.class));
            } else if (item.getContentId() == R.string.str_self_dark_mode) {
                UiModeActivity.start(getAty());
            } else {
                // The remaining rows are ad entries. Rows without a game bean, or without skip
                // parameters, do nothing when tapped.
                if (item.getGameBean() == null) {
                    return;
                }
                if (item.getGameBean().getSkipParam() != null) {
                    com.soltetia.cartoon.common.utils.PromoteRouter.openBannerSkip(getAty(), item.getGameBean().getSkipType(), item.getGameBean().getSkipParam().getUrl(), item.getGameBean().getSkipParam().getId(), item.getGameBean().getTitle());
                    AnalyticsEvents.trackSelfGameAdsButton(getAty(), item.getGameBean().getAdId(), item.getGameBean().getDescription());
                }
            }
        });
        mSelfLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Pull-to-refresh only ends the refreshing state. Data is reloaded by onResume and
        // onScreenEveryVisiable.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Builds the header from a layout inflated with no parent. The layout parameters then come
        // from the ListView once the header is added.
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mSelfLv = (ListView) view.findViewById(R.id.swipe_target);
        View headView = LayoutInflater.from(getAty()).inflate(R.layout.lv_head_self_recharge, null);
        View rlHead = headView.findViewById(R.id.rl_head);
        // Top padding equal to the status-bar height keeps the header content below the status
        // bar.
        rlHead.setPadding(0, ScreenUtils.getStatusBarHeight(getAty()), 0, (int) getResources().getDimension(R.dimen.space_55));
        mHeadSdv = (SimpleDraweeView) headView.findViewById(R.id.sdv_head);
        mUserInfoLl = (RelativeLayout) headView.findViewById(R.id.ll_userinfo_layout);
        mUserNameRl = (RelativeLayout) headView.findViewById(R.id.ll_username);
        mNameTv = (TextView) headView.findViewById(R.id.tv_name);
        mUserTagTv = (TextView) headView.findViewById(R.id.tv_user_tag);
        mVipTagLl = (LinearLayout) headView.findViewById(R.id.ll_vip_tag);
        // All VIP views start hidden. loginView shows them only for a user with VIP data.
        mVipTagLl.setVisibility(View.GONE);
        mVipTagToRightUsernameLl = (LinearLayout) headView.findViewById(R.id.ll_vip_tag_toright_username);
        mVipTagToRightUsernameLl.setVisibility(View.GONE);
        mVipHat = (ImageView) headView.findViewById(R.id.iv_vip_hat);
        mVipHat.setVisibility(View.GONE);
        mInfoTv = (TextView) headView.findViewById(R.id.tv_info);
        mLoginRegTv = (TextView) headView.findViewById(R.id.tv_login_reg);
        mSignTv = (TextView) headView.findViewById(R.id.tv_sign);
        mHeadWallet = headView.findViewById(R.id.cl_wallet);
        mTvCybAmount = headView.findViewById(R.id.tv_cybAmount);
        mIvFist = headView.findViewById(R.id.iv_first);
        mTvGiftAmount = headView.findViewById(R.id.tv_giftAmount);
        mTvReadAmount = headView.findViewById(R.id.tv_readAmount);
        mTvReadAmount.setOnClickListener(onClick());
        mTvGiftAmount.setOnClickListener(onClick());
        headView.findViewById(R.id.iv_first).setOnClickListener(onClick());//首充任务栏
        headView.findViewById(R.id.tv_readCouponTop).setOnClickListener(onClick());
        headView.findViewById(R.id.tv_giftAmountTop).setOnClickListener(onClick());
        mHeadVipRl = headView.findViewById(R.id.cl_vip);
        mOpenVipTitleTv = (TextView) headView.findViewById(R.id.tv_open_vip_title);
        mOpenVipTv = (TextView) headView.findViewById(R.id.tv_open_vip);
        mViewStub = (ViewStub) headView.findViewById(R.id.stubview);
        // The header is added before setAdapter. Older ListView versions reject a header added
        // after the adapter is set. The header is also why item positions start at 1.
        mSelfLv.addHeaderView(headView);
        mAdapter = new SelfOperationAdapter(SelfFragment.class.getSimpleName());
        mSelfLv.setAdapter(mAdapter);
        mSelfLv.addFooterView(createListFooterView());


        // The receiver is registered on the host activity and removed in onDestroy. On API 33 and
        // higher it is registered as not exported, so it only receives broadcasts from this app.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getAty().registerReceiver(initUserBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getAty().registerReceiver(initUserBroadcast, intentFilter);
        }
    }

    /**
     * Only the result code SettingActivity.REQUEST_CODE_SETTING_EXIT is handled, whatever the
     * request code; SettingActivity is the only screen started for a result here. If the session
     * has no user any more, the header switches to logged out with a toast. Otherwise the user is
     * reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == SettingActivity.REQUEST_CODE_SETTING_EXIT) {
            if (UserSession.getLoginUserId() == -1) {
                ToastUtils.show(getString(R.string.str_exit_account), ToastUtils.ToastPersonType.NONE);
                unLoginView();
            } else {
                getUser(UserSession.getLoginUserId());
            }
        }

    }

    /**
     * Unregistering throws IllegalArgumentException when the receiver was never registered, for
     * example if initView did not run. The exception is swallowed so destruction continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getAty().unregisterReceiver(initUserBroadcast);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Shows the cached session user at once (or the logged-out header), then starts the network
     * refreshes. Their callbacks update the header and rebuild the list as results arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A session user whose id is -1 is treated the same as no user.
        MHRUserBean user = UserSession.getUser();
        if (user != null) {
            if (user.getUserId() != -1)
                getUser(user.getUserId());
            else
                unLoginView();
        } else {
            unLoginView();
        }
        // Uses the session id rather than the login id. getUserInfo caches its result under that
        // id.
        getUserInfo(UserSession.getUserIdFromSession());
        getUserCenter();
        // The host editor visibility is re-evaluated only on resume, so an authority change shows
        // up the next time the fragment resumes.
        setHostLl();
        getMessagesTotal();
        if (user != null && (user.getIsInvolvedInPayment() == 1 || UserSettings.getPaymentInvolvement() == 1)) {
            getBalance();
        }

        // Sends the prompt once and resets the flag, so later resumes do not repeat it until
        // another sync-free login sets it again.
        if (isAnonymousSyncActivityFinish && user != null && user.getIsNeedToVerify() == 1) {//匿名切换隐藏最上层有实名弹框 ，需要重新弹框
            AppLogger.error("getUserCertifyMessage showRealNameDialog -----2");
            RealNameBroadcast.sendRealNameAction();
            isAnonymousSyncActivityFinish = false;
        }
    }

    /**
     * Repeats the resume refresh each time the tab becomes visible, and also loads registration
     * rules and game ads. The host editor is not updated here.
     */
    @Override
    public void onScreenEveryVisiable() {
        super.onScreenEveryVisiable();
        // Hides any progress indicator the host left showing before the tab was opened.
        getAty().dismissCircularProgress();
        MHRUserBean user = UserSession.getUser();
        if (user != null && user.getUserId() != -1)
            getUser(user.getUserId());
        else
            unLoginView();
        getUserInfo(UserSession.getUserIdFromSession());
        getUserCenter();
        getMessagesTotal();
        getRegistrationRule();
        if (user != null && (user.getIsInvolvedInPayment() == 1 || UserSettings.getPaymentInvolvement() == 1)) {
            getBalance();
        }
        getGameAds();
    }

    @Override
    public boolean onScreenFirstVisiable() {
        // The region lookup runs only when the base class reports that nothing was cached.
        boolean isCache = super.onScreenFirstVisiable();
        if (!isCache) {
            getCurrentPosition();
        }
        return isCache;
    }

    public void setHostLl() {
        // Authority type 1 shows the debug host editor; any other value hides it if it was ever
        // inflated.
        if (UserSession.getAuthorityType() == 1) {
            if (mHostLl == null) {
                mHostLl = (LinearLayout) mViewStub.inflate();
                initHost(mHostLl);
            }
            mHostLl.setVisibility(View.VISIBLE);
        } else {
            if (mHostLl != null) mHostLl.setVisibility(View.GONE);
        }

    }

    /**
     * Each label tap follows the same rule. A blank field clears its saved setting key and
     * restores the default address. A non-blank field saves the text and applies it to
     * ApiEndpoints at once, so later requests use it without a restart.
     */
    private void initHost(View view) {
        mMangaHostEt = (EditText) view.findViewById(R.id.et_manga_host);
        TextView mangaHostTv = (TextView) view.findViewById(R.id.tv_manga_host);
        mClubHostEt = (EditText) view.findViewById(R.id.et_club_host);
        TextView clubHostTv = (TextView) view.findViewById(R.id.tv_club_host);
        mSubAccountHostEt = (EditText) view.findViewById(R.id.et_sub_account_host);
        TextView subAccountHostTv = (TextView) view.findViewById(R.id.tv_sub_account_host);
        mPayHostEt = (EditText) view.findViewById(R.id.et_pay_host);
        TextView payHostTv = (TextView) view.findViewById(R.id.tv_pay_host);
        mAdsHostEt = (EditText) view.findViewById(R.id.et_ads_host);
        TextView adsHostTv = (TextView) view.findViewById(R.id.tv_ads_host);
        mVerHostEt = (EditText) view.findViewById(R.id.et_ver_host);
        TextView verHostTv = (TextView) view.findViewById(R.id.tv_ver_host);
        mIPHostEt = (EditText) view.findViewById(R.id.et_ip_host);
        TextView ipHostTv = (TextView) view.findViewById(R.id.tv_ip_host);

        // Fields start with the values in effect now, including any override saved earlier.
        mMangaHostEt.setText(ApiEndpoints.mangaApiUrl);
        mClubHostEt.setText(ApiEndpoints.gameApiUrl);
        mSubAccountHostEt.setText(ApiEndpoints.subAccountApiUrl);
        mPayHostEt.setText(ApiEndpoints.payApiUrl);
        mAdsHostEt.setText(ApiEndpoints.adsApiUrl);
        mVerHostEt.setText(ManhuarenApplication.APP_VERSION);
        mIPHostEt.setText(ManhuarenApplication.IP);

        mangaHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mMangaHostEt.getText())) {
                activity.showToast("主地址已还原");
                UserSettings.putString("set_manga_baseurl_config", "");
                ApiEndpoints.initMangaUrl();
                return;
            }
            UserSettings.putString("set_manga_baseurl_config", mMangaHostEt.getText().toString());
            ApiEndpoints.mangaApiUrl = mMangaHostEt.getText().toString();
            activity.showToast("主地址已设置");
        });
        clubHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mClubHostEt.getText())) {
                activity.showToast("主地址已还原");
                UserSettings.putString("set_club_baseurl_config", "");
                ApiEndpoints.initClubUrl();
                return;
            }
            UserSettings.putString("set_club_baseurl_config", mClubHostEt.getText().toString());
            ApiEndpoints.gameApiUrl = mClubHostEt.getText().toString();
            activity.showToast("主地址已设置");
        });
        subAccountHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mSubAccountHostEt.getText())) {
                activity.showToast("主地址已还原");
                UserSettings.putString("set_sub_account_baseurl_config", "");
                ApiEndpoints.initSubAccountUrl();
                return;
            }
            UserSettings.putString("set_sub_account_baseurl_config", mSubAccountHostEt.getText().toString());
            ApiEndpoints.subAccountApiUrl = mSubAccountHostEt.getText().toString();
            activity.showToast("主地址已设置");

        });
        payHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mPayHostEt.getText())) {
                activity.showToast("主地址已还原");
                UserSettings.putString("set_pay_baseurl_config", "");
                ApiEndpoints.initPayUrl();
                return;
            }
            UserSettings.putString("set_pay_baseurl_config", mPayHostEt.getText().toString());
            ApiEndpoints.payApiUrl = mPayHostEt.getText().toString();
            activity.showToast("主地址已设置");

        });
        adsHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mAdsHostEt.getText())) {
                activity.showToast("主地址已还原");
                UserSettings.putString("set_ads_baseurl_config", "");
                ApiEndpoints.initAdsUrl();
                return;
            }
            UserSettings.putString("set_ads_baseurl_config", mAdsHostEt.getText().toString());
            ApiEndpoints.adsApiUrl = mAdsHostEt.getText().toString();
            activity.showToast("主地址已设置");
        });
        verHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mVerHostEt.getText())) {
                activity.showToast("版本号已还原");
                UserSettings.putString("set_version_config", "");
                ApiEndpoints.initAdsUrl();
                return;
            }
            // The assignment inside the call updates the in-memory version and stores the same
            // text in one step. The IP handler below works the same way.
            UserSettings.putString("set_version_config", ManhuarenApplication.APP_VERSION = mVerHostEt.getText().toString());
            activity.showToast("版本号已设置");
        });
        ipHostTv.setOnClickListener(v -> {
            if (StringUtils.isBlankObject(mIPHostEt.getText())) {
                activity.showToast("IP已还原");
                UserSettings.putString("set_ip_config", "");
                ApiEndpoints.initAdsUrl();
                return;
            }
            UserSettings.putString("set_ip_config", ManhuarenApplication.IP = mIPHostEt.getText().toString());
            activity.showToast("IP已设置");
        });
    }


    /**
     * 用户中心余额、签到与vip状态
     */
    private void getUserCenter() {
        // Fills the header amounts, the sign-in label and the VIP card title from the user-center
        // response.
        MangaApi.getUserCenter(new MHRCallbackListener<GetUserCenterBean>() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(GetUserCenterBean result) {
                // Network callbacks can arrive after the fragment is detached. Updating views then
                // is skipped.
                if (isNotAddedToActivity()) return;
                if (result == null) return;
                mTvGiftAmount.setText(StringUtils.floatToString(result.getGiftCoinBalance()));
                mTvReadAmount.setText(result.getReadingCouponCount() + "");
                // Recharged users see their manga-coin balance and no first-charge banner. Others
                // see a blank balance and the banner.
                if (result.isRecharged()) {
                    mTvCybAmount.setText(StringUtils.floatToString(result.getMangaCoinBalance()));
                    mIvFist.setVisibility(View.GONE);
                } else {
                    mTvCybAmount.setText("");
                    mIvFist.setVisibility(View.VISIBLE);
                }
                //是否签到
                mSignTv.setText(ManhuarenApplication.getInstance().getString(result.isSign() ? R.string.str_signed : R.string.str_sign));

                MHRUserBean userBean = UserSession.getUser();
                // The VIP status comes from the session user, which getUserInfo keeps up to date.
                // Status 0 or 2 with a non-zero total uses title2 with the amount, a zero total
                // uses title3, and a null total leaves the text unchanged. Status 1 uses title1,
                // and no user or no VIP data uses the default title.
                if (userBean != null && userBean.getVip() != null) {
                    if (userBean.getVip().getVipStatus() == 0 || userBean.getVip().getVipStatus() == 2) {
                        if (result.getVipGrandTotalAmount() != null && result.getVipGrandTotalAmount().floatValue() != 0.0F) {
                            // "#.##" keeps at most two decimals and drops trailing zeros: 12.5
                            // shows "12.5", 30.0 shows "30", and 9.999 rounds to "10".
                            DecimalFormat df = new DecimalFormat("#.##");
                            String money = df.format(result.getVipGrandTotalAmount());
                            mOpenVipTitleTv.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip_title2), money));
                        } else if (result.getVipGrandTotalAmount() != null && result.getVipGrandTotalAmount().floatValue() == 0.0F) {
                            mOpenVipTitleTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip_title3));
                        }
                    } else if (userBean.getVip().getVipStatus() == 1) {
                        mOpenVipTitleTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip_title1));
                    }
                } else {
                    mOpenVipTitleTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip_title));
                }
            }
        });
    }

    /**
     * 获取注册规则
     */
    private void getRegistrationRule() {
        // Stores the registration mode, the phone-code verification rule and the control mode in
        // user settings. No view changes here.
        MangaApi.getRegistrationRule(new MHRCallbackListener<RegistrationRuleBean>() {
            @Override
            public void onAsyncPreSuccess(RegistrationRuleBean result) {
                if (result != null) {
                    UserSettings.putInt("register_mode", result.getDefaultmode());
                    UserSettings.putInt("register_rule", result.getPhoneCodeVerify());
                    UserSettings.putInt("register_controll_mode", result.getRegisterControllMode());
                }
            }
        });
    }

    private void getFileGlobalConfigBean() {
        // Prefers the in-memory global config and falls back to the disk cache. When neither
        // exists, the feedback map is cleared but the game flags keep their values.
        GlobalConfigBean globalConfigBean = ManhuarenApplication.getInstance().sGlobalConfigBean;
        if (globalConfigBean == null) {
            globalConfigBean = (GlobalConfigBean) CacheStore.readCache("GlobalConfigBean");
        }
        if (null != globalConfigBean) {
            HashMap<String, Object> map = new HashMap<>();
            if (null != globalConfigBean.getOpinionConfig()) {
                map.put("uri", StringUtils.toNonNullString(globalConfigBean.getOpinionConfig().getH5PageUrl()));
                // Stored as a string and parsed back with Integer.parseInt in the feedback click.
                map.put("isReady", globalConfigBean.getOpinionConfig().getIsH5PageReady() + "");
                mFeedbackHashMap = map;
            }
            if (null != globalConfigBean.getGameConfig()) {
                if (globalConfigBean.getGameConfig().getEnableMyGameCenter() == 1) {
                    isShowGameCenter = true;
                }
                if (globalConfigBean.getGameConfig().getEnableMyGrowthRecord() == 1) {
                    isShowGrowRecrd = true;
                }
            }
        } else {
            mFeedbackHashMap = null;
        }
    }


    /**
     * A cached copy of the ads is read first, and its version (empty when nothing is cached) is
     * sent as the "version" parameter. Each fresh result is written back to the same cache key
     * before the UI is updated.
     */
    private void getGameAds() {
        MangaApi.getAds(2, 0, "", new MHRCallbackListener<GetAdsBean>() {
            String version = "";

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> map = super.onAsyncPreParams();
                map.put("version", version);
                return map;
            }

            @Override
            public GetAdsBean onAsyncPreRequest() {
                GetAdsBean ads = (GetAdsBean) ChapterCacheStore.readCacheObject("selffrag_game_info");
                if (null != ads) {
                    version = ads.getVersion();
                }
                return ads;
            }

            @Override
            public void onAsyncPreSuccess(GetAdsBean result) {
                ChapterCacheStore.writeCacheObject(result, "selffrag_game_info");
                super.onAsyncPreSuccess(result);
            }

            @Override
            public void onSuccess(GetAdsBean result) {
                if (isNotAddedToActivity()) return;
                // An empty result returns without touching the list, so game rows from an earlier
                // load stay.
                if (result == null || StringUtils.isListEmpty(result.getAdsItems())) {
                    return;
                }
                showGameList(result.getAdsItems());
            }
        });
    }

    //显示游戏列表
    private void showGameList(ArrayList<GetAdsBean.AdsItem> data) {
        // With no ads the list is rebuilt from current state, and mGames keeps its previous
        // content.
        if (StringUtils.isListEmpty(data)) {
            if (mAdapter != null)
                initData();
            return;
        }
        // When the game center is disabled, no game rows are built, mGames is not replaced and the
        // list is not rebuilt.
        if (!isShowGameCenter) return;
        mGames = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            GetAdsBean.AdsItem adsItem = data.get(i);
            if (adsItem != null && adsItem.getAdId() > 0) {
                // Each ad with a positive id reports an impression with its index in the response.
                AdEventTracker.reportMineShow(getAty(), adsItem.getAdId() + "", StringUtils.toNonNullString(adsItem.getTitle()),
                        i, "直投");
            }
            SelfListEntity entity = new SelfListEntity();
            // The first game row gets line type 0 and the rest get 1, so only the first row is
            // styled as the start of the group.
            if (i == 0) {
                entity.setLineType(0);
            } else {
                entity.setLineType(1);
            }
            entity.setIsGame(true);
            entity.setGameBean(adsItem);
            entity.setIsGameHalfLine(true);
            mGames.add(entity);
        }
        initData();
    }

    /**
     * Replaces every row on each call, in this order: welfare, phone binding, messages, game ads,
     * game center, achievements, setting, dark mode, feedback. The message row is created fresh
     * here, so its badge count is the default until getMessagesTotal sets it again.
     */
    private void initData() {
        ArrayList<SelfListEntity> entities = new ArrayList<>();
        MHRUserBean userBean = UserSession.getUser();

        // The VIP card follows the anonymous user's flag when logged out and the session user's
        // flag otherwise. It is shown only when that flag is 1.
        if (UserSession.getLoginUserId() == -1) {
            MHRAnonyUserBean anonyUser = UserSession.getAnonyUser();
            if (anonyUser == null || anonyUser.getIsInvolvedInVip() != 1) {
                mHeadVipRl.setVisibility(View.GONE);
            } else {
                mHeadVipRl.setVisibility(View.VISIBLE);
            }
        } else {
            if (userBean == null || userBean.getIsInvolvedInVip() != 1) {
                mHeadVipRl.setVisibility(View.GONE);
            } else {
                mHeadVipRl.setVisibility(View.VISIBLE);
            }
        }

        if ((userBean != null && userBean.getIsInvolvedInPayment() == 1) || UserSettings.getPaymentInvolvement() == 1) {
            mHeadWallet.setVisibility(View.VISIBLE);
        } else {
            mHeadWallet.setVisibility(View.GONE);
        }
        //福利
        SelfListEntity welfareHall = null;
        if (!StringUtils.isBlank(welfareName)) {
            //福利大厅
            welfareHall = new SelfListEntity();
            welfareHall.setLineType(3);
            welfareHall.setIconId(R.mipmap.icon_s_welfare_hall);
            welfareHall.setContentId(R.string.str_welfare_hall);
            welfareHall.setContent2(welfareName);
            welfareHall.setContentRight(StringUtils.toNonNullString(copywriting));
            // The red dot and its replacement text appear only when onRedDot is 1 and the saved
            // timestamp differs from the server's. For example, saved 42 and server 43 shows the
            // dot.
            if (onRedDot == 1) {
                if (UserSettings.getWelfareTimestamp() != timestamps) {
                    welfareHall.setRedCount(-1);//显示红点
                    welfareHall.setContentRight("有未领取的福利哦~");
                }

            }
        }
        //绑定手机
        SelfListEntity bindingPhone = null;
        // Needs a session user whose telephone is blank. The reward text is added only when a
        // gift-coin amount is known.
        if (userBean != null && StringUtils.isBlank(userBean.getTelephone())) {
            bindingPhone = new SelfListEntity();
            bindingPhone.setLineType(0);
            bindingPhone.setIconId(R.drawable.icon_bind_phone);
            bindingPhone.setContentId(R.string.str_self_realname);
            if (StringUtils.isBlank(mBindGiftCoins)) {
                bindingPhone.setContentRight("");
            } else {
                // Night mode selects a second format string for the same reward amount.
                if (NightModeUtils.isNightMode(getActivity())){
                    bindingPhone.setContentRight(String.format(ManhuarenApplication.getInstance().getString(R.string.str_bind_gift_coins2), StringUtils.toNonNullString(mBindGiftCoins)));
                }else{
                    bindingPhone.setContentRight(String.format(ManhuarenApplication.getInstance().getString(R.string.str_bind_gift_coins), StringUtils.toNonNullString(mBindGiftCoins)));
                }
            }
        }
        //我的消息
        SelfListEntity my_message = new SelfListEntity();
        // The messages row uses line type 3 when it starts the group on its own, or 2 when the
        // phone-binding row sits above it.
        my_message.setLineType(bindingPhone == null ? 3 : 2);
        my_message.setIconId(R.drawable.icon_user_message);
        my_message.setContentId(R.string.str_self_message);

        //游戏-游戏中心
        SelfListEntity gameCenter = null;
        // The game-center row uses line type 3 when it stands alone and 2 when ad rows precede it.
        // If an achievements row follows, it is changed below to 0 or 1, and the achievements row
        // takes type 2.
        if (isShowGameCenter) {
            gameCenter = new SelfListEntity();
            if (StringUtils.isListEmpty(mGames)) {
                gameCenter.setLineType(3);
            } else {
                gameCenter.setLineType(2);
            }
            gameCenter.setIconId(R.drawable.icon_game_center);
            gameCenter.setContentId(R.string.str_self_game);
            if (!StringUtils.isListEmpty(mGames)) {
                gameCenter.setIsGameHalfLine(true);
            }
        }
        //游戏-游戏成就
        SelfListEntity gameAchievement = null;
        if (isShowGrowRecrd) {
            gameAchievement = new SelfListEntity();
            gameAchievement.setLineType(2);
            gameAchievement.setIconId(R.mipmap.icon_s_record);
            gameAchievement.setContentId(R.string.str_self_achievement);
            gameAchievement.setIsGameHalfLine(true);
            if (gameCenter != null) {
                if (StringUtils.isListEmpty(mGames)) {
                    gameCenter.setLineType(0);
                } else {
                    gameCenter.setLineType(1);
                }
            }
        }
        //设置
        SelfListEntity setting = new SelfListEntity();
        setting.setLineType(0);
        setting.setIconId(R.drawable.icon_user_setting);
        setting.setContentId(R.string.str_self_setting);
        // 深浅色模式
        SelfListEntity selfListEntityDarkMode = new SelfListEntity();
        selfListEntityDarkMode.setLineType(1);
        selfListEntityDarkMode.setIconId(R.drawable.icon_dark_mode);
        selfListEntityDarkMode.setContentId(R.string.str_self_dark_mode);
        selfListEntityDarkMode.setContentRight(UiModeManager.INSTANCE.getModeLabel());
        //意见反馈
        SelfListEntity feedback = new SelfListEntity();
        feedback.setLineType(1);
        feedback.setIconId(R.drawable.icon_feedback);
        feedback.setContentId(R.string.str_setting_feedback);
        feedback.setContentRight(StringUtils.toNonNullString(getAty().getString(R.string.str_setting_new_feedback)));


        if (welfareHall != null) {
            entities.add(welfareHall);
        }
        if (bindingPhone != null) {
            entities.add(bindingPhone);
        }
        entities.add(my_message);
        if (!StringUtils.isListEmpty(mGames)) {
            entities.addAll(mGames);
        }
        if (gameCenter != null) {
            entities.add(gameCenter);
        }
        if (gameAchievement != null) {
            entities.add(gameAchievement);
        }
        entities.add(setting);
        // The dark-mode row is added only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            entities.add(selfListEntityDarkMode);
        }
        entities.add(feedback);

        mAdapter.replaceAll(entities);
    }

    // 列表底部的投稿入口
    private View createListFooterView() {
        // The footer link opens a fixed submission page in the in-app web view, using the AD web
        // type and a submission title.
        View submitManuscriptWrapperView = View.inflate(getAty(), R.layout.lv_footer_textview, null);
        submitManuscriptWrapperView.findViewById(R.id.tv_submit_manuscript).setOnClickListener(v -> {
            Intent intent = new Intent(getAty(), MHRWebActivity.class);
            intent.putExtra("webAdUrl", "http://www.portal.example/requirements");
            intent.putExtra("webTitle", getString(R.string.str_submission));
            intent.putExtra("webType", MHRWebActivity.AD);
            startActivity(intent);
        });
        return submitManuscriptWrapperView;
    }

    /**
     * Reads the user sent with the login broadcast. A user id of -1 is replaced by the session
     * user. With fansRefresh set to 1, only a server reload is started; otherwise the header is
     * drawn from the broadcast user first.
     */
    private void initAccountInfo(Intent intent) {
        MHRUserBean userBean = (MHRUserBean) intent.getSerializableExtra("loginSuccess");
        int fansRefresh = intent.getIntExtra("fansRefresh", 0);
        if (userBean != null) {
            if (userBean.getUserId() == -1) {
                userBean = UserSession.getUser();
            }
            if (fansRefresh == 1) {
                getUser(userBean.getUserId());
            } else {
                loginView(userBean);
                getUser(userBean.getUserId());
            }
            // needMerge 0 triggers the anonymous-data check. Existing collections or synced
            // history under the anonymous id open the sync screen. Otherwise the static flag is
            // set so onResume can send the real-name prompt.
            if (userBean.getNeedMerge() == 0) {
                boolean hasCollects = CollectManager2.hasCollects(UserSession.getAnonyUserId());
                boolean hasReadHistory = ReadHistoryStore.isReadhistorySynced(UserSession.getAnonyUserId());
                //本地有收藏记录或者历史记录
                if (hasCollects || hasReadHistory) {
                    startActivity(new Intent(getAty(), SelfAnonymousSyncActivity.class));
                } else {
                    isAnonymousSyncActivityFinish = true;
                }
            }
        } else {
            userBean = UserSession.getUser();
            if (userBean != null) {
                getUser(userBean.getUserId());
            }
        }
        // Offers phone binding through a dialog whenever the resolved user is flagged as needing
        // it.
        if (userBean != null && userBean.getNeedBindPhone() == 1) {
            showBindDialog();
        }
    }

    /**
     * Resets the header to the logged-out state and removes any VIP badges. The displayed name is
     * the anonymous nickname, then the anonymous user name, then the default text.
     */
    private void unLoginView() {
        mLoginRegTv.setVisibility(View.VISIBLE);
        mInfoTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_s_info_unlogin));
        mVipTagLl.removeAllViews();
        mVipTagLl.setVisibility(View.GONE);
        mVipTagToRightUsernameLl.removeAllViews();
        mVipTagToRightUsernameLl.setVisibility(View.GONE);
        mVipHat.setVisibility(View.GONE);
        mHeadSdv.setImageResource(R.drawable.icon_user_head);
        MHRAnonyUserBean mhrAnonyUserBeanLocal = UserSession.getAnonyUser();
        if (mhrAnonyUserBeanLocal != null) {
            if (!StringUtils.isBlank(mhrAnonyUserBeanLocal.getNickname())) {
                mNameTv.setText(StringUtils.toNonNullString(mhrAnonyUserBeanLocal.getNickname()));
            } else {
                mNameTv.setText(StringUtils.defaultIfEmpty(mhrAnonyUserBeanLocal.getUserName(), getString(R.string.str_logo_default)));
            }
        } else {
            mNameTv.setText(getString(R.string.str_logo_default));
        }
        mUserTagTv.setVisibility(View.GONE);
        mUserInfoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the full header for a session user. The login texts change even when userBean is null,
     * but then everything else is left as it was.
     */
    private void loginView(MHRUserBean userBean) {
        mLoginRegTv.setVisibility(View.GONE);
        mInfoTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_s_info_login));
        if (userBean == null) return;
        if (mHeadSdv != null && !StringUtils.isBlank(userBean.getUserHeadimageUrl())) {
            // The avatar URL is checked by parsing it with java.net.URI first. If parsing throws,
            // the exception is swallowed and the previous image stays. A blank URL sets an empty
            // Uri instead.
            try {
                new URI(userBean.getUserHeadimageUrl());
                mHeadSdv.setImageURI(Uri.parse(userBean.getUserHeadimageUrl()));
            } catch (Exception e) {
            }
        } else if (null != mHeadSdv) {
            mHeadSdv.setImageURI(Uri.parse(""));
        }
        if (!StringUtils.isBlank(userBean.getNickName())) {
            mNameTv.setText(StringUtils.toNonNullString(userBean.getNickName()));
        } else {
            mNameTv.setText(StringUtils.defaultIfEmpty(userBean.getUserName(), ManhuarenApplication.getInstance().getString(R.string.str_logo_default)));
        }
        // Shows the identity tags next to the name, or hides the tag view when there are none.
        UserInfoViews.bindUserTag(userBean.getIdTags(), mNameTv, mUserTagTv);
        //vip标签
        if (userBean.getVip() == null) {
            mVipTagLl.setVisibility(View.GONE);
            mVipTagToRightUsernameLl.setVisibility(View.GONE);
            mVipHat.setVisibility(View.GONE);
            mVipTagLl.setVisibility(View.GONE);
        } else {
            mVipTagLl.removeAllViews();
            mVipTagLl.setVisibility(View.VISIBLE);
            mVipTagToRightUsernameLl.removeAllViews();
            mVipTagToRightUsernameLl.setVisibility(View.VISIBLE);
            int mVipTagLlW = 0;
            // Status 0 uses the active hat and icons. Status 1 or 2 uses the timeout hat and
            // icons, and other statuses add neither. mVipTagLlW adds up the badge widths used for
            // the layout choice below.
            if (userBean.getVip().getVipStatus() == 0) {
                mVipHat.setVisibility(View.VISIBLE);
                mVipHat.setImageResource(R.mipmap.vip_hat);
                if (userBean.getVip().getVipLevel() >= 1 && userBean.getVip().getVipLevel() <= 5) {
                    // The level icon is looked up by name for levels 1 to 5 only, so level 3
                    // resolves "vip_level_3" in mipmap. A name that does not exist gives id 0.
                    // Each icon is added twice, once to each of the two badge rows.
                    mVipTagLl.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_level_" + userBean.getVip().getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()), false));
                    mVipTagToRightUsernameLl.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_level_" + userBean.getVip().getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()), false));
                    mVipTagLlW += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_43);
                }
                if (userBean.getVip().getVipTag() == 1) {
                    mVipTagLl.addView(getVipImageView(R.mipmap.vip_level_year, true));
                    mVipTagToRightUsernameLl.addView(getVipImageView(R.mipmap.vip_level_year, true));
                    mVipTagLlW += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_18);
                }
            } else if (userBean.getVip().getVipStatus() == 1 || userBean.getVip().getVipStatus() == 2) {
                mVipHat.setVisibility(View.VISIBLE);
                mVipHat.setImageResource(R.mipmap.vip_timeout_hat);
                if (userBean.getVip().getVipLevel() >= 1 && userBean.getVip().getVipLevel() <= 5) {
                    mVipTagLl.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_timeout_level_" + userBean.getVip().getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()), false));
                    mVipTagToRightUsernameLl.addView(getVipImageView(ManhuarenApplication.getInstance().getResources().getIdentifier("vip_timeout_level_" + userBean.getVip().getVipLevel(), "mipmap", ManhuarenApplication.getInstance().getAppPackageName()), false));
                    mVipTagLlW += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_43);
                }
                if (userBean.getVip().getVipTag() == 1) {
                    mVipTagLl.addView(getVipImageView(R.mipmap.vip_timeout_level_year, true));
                    mVipTagToRightUsernameLl.addView(getVipImageView(R.mipmap.vip_timeout_level_year, true));
                    mVipTagLlW += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_18);
                }
            }

            // Badges go on their own row when name width plus badge width reaches the info area's
            // width, and beside the name otherwise. For example, name 500 plus badges 160 is 660,
            // which is at least 600, so the separate row is used. Widths read before layout are 0.
            if (mUserNameRl.getWidth() + mVipTagLlW >= mUserInfoLl.getWidth()) {
                mVipTagToRightUsernameLl.setVisibility(View.GONE);
                mVipTagLl.setVisibility(View.VISIBLE);
            } else {
                mVipTagLl.setVisibility(View.GONE);
                mVipTagToRightUsernameLl.setVisibility(View.VISIBLE);
            }
        }
        mUserInfoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Updates only the login texts and identity tags from a server user. The name, avatar and VIP
     * badges come from the session-user overload.
     */
    private void loginView(GetUserBean getUserBean) {
        mLoginRegTv.setVisibility(View.GONE);
        mInfoTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_s_info_login));
        if (!StringUtils.isListEmpty(getUserBean.getIdTags())) {
            ArrayList<UserIdTagsEntity> idTags = new ArrayList<>();
            for (UserIdTagsBean userIdTagsBean : getUserBean.getIdTags()) {
                idTags.add(new UserIdTagsEntity(userIdTagsBean));
            }
            UserInfoViews.bindUserTag(idTags, mNameTv, mUserTagTv);
        } else {
            mUserTagTv.setVisibility(View.GONE);
        }
    }

    /**
     * 根据ip获取地区信息
     */
    private void getCurrentPosition() {
        // Sends the device's local IP address. The region data is cached under "my_area_config"
        // only for a response with code 0 and non-null data.
        MangaApi.getIpInfo(AppUtils.getLocalIpAddress(), new ThirdPartyCallbackListener<GetIpTaoBaoBean>() {

            @Override
            public void onAsyncPreSuccess(GetIpTaoBaoBean result) {
                if (result == null || result.getCode() != 0 || result.getData() == null)
                    return;
                ChapterCacheStore.writeCacheObject(result.getData(), "my_area_config");
            }
        });
    }

    /**
     * 用户中心数据
     */
    public void getUserInfo(final int userId) {
        MangaApi.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {

            @Override
            public GetUserInfoBean onAsyncPreRequest() {
                // The cache is keyed by user id and used only when the requested id still matches
                // the session. Data cached for an account that is no longer current is not shown.
                if (userId == UserSession.getUserIdFromSession()) {
                    GetUserInfoBean getUserInfoBean = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + userId);
                    if (getUserInfoBean != null) {
                        CountryInfo.setUserInfo(getUserInfoBean);
                        return getUserInfoBean;
                    }
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GetUserInfoBean result) {
                if (result != null && userId == UserSession.getUserIdFromSession()) {
                    CountryInfo.setUserInfo(result);
                    ChapterCacheStore.writeCacheObject(result, "my_material" + userId);
                }
            }

            @Override
            public void onSuccess(GetUserInfoBean result) {
                if (isNotAddedToActivity()) return;
                if (result == null) return;
                // These values feed initData, which runs at the end of this callback.
                welfareName = result.getWelfareName();
                copywriting = result.getCopywriting();
                timestamps = result.getTimestamps();
                onRedDot = result.getOnRedDot();
                mBindGiftCoins = result.getBindGiftCoins();
                if (UserSession.getLoginUserId() != -1) {
                    MHRUserBean user = UserSession.getUser();
                    if (user != null) {
                        // The nickname and avatar are filled only when blank, so values already in
                        // the session win over the response. The VIP fields below are always
                        // overwritten.
                        if (StringUtils.isBlank(user.getNickName())) {
                            user.setNickName(StringUtils.toNonNullString(result.getNickname()));
                            if (StringUtils.isBlank(user.getNickName())) {
                                user.setNickName(StringUtils.toNonNullString(user.getUserName()));
                            }
                        }
                        if (StringUtils.isBlank(user.getUserHeadimageUrl())) {
                            user.setUserHeadimageUrl(StringUtils.toNonNullString(result.getHeadimageUrl()));
                        }
                        // Identity tags are replaced only when the response has some, so an empty
                        // list keeps the old tags.
                        if (!StringUtils.isListEmpty(result.getIdTags())) {
                            ArrayList<UserIdTagsEntity> idTags = new ArrayList<>();
                            for (UserIdTagsBean userIdTagsBean : result.getIdTags()) {
                                idTags.add(new UserIdTagsEntity(userIdTagsBean));
                            }
                            user.setIdTags(idTags);
                        }
                        user.setIsInvolvedInVip(result.getIsInvolvedInVip());
                        user.setMyVipDescription(result.getMyVipDescription());
                        user.setVip(result.getVip());
                        UserSession.setUser(user);
                        loginView(user);
                    }
                } else {
                    MHRAnonyUserBean anonyUser = UserSession.getAnonyUser();
                    if (anonyUser != null) {
                        anonyUser.setIsInvolvedInVip(result.getIsInvolvedInVip());
                        anonyUser.setMyVipDescription(result.getMyVipDescription());
                        anonyUser.setVip(result.getVip());
                        UserSession.setAnonyUser(anonyUser);
                    }
                }
                // Sets a static flag for the home page whenever the VIP status is 1.
                if (result.getVip() != null && result.getVip().getVipStatus() == 1) {
                    HomeModularFragment.IS_VIP_REFRESH = true;
                }
                mSignTv.setVisibility(result.getIsInvolvedInSign() == 1 ? View.VISIBLE : View.GONE);

                // An active VIP with status 0 gets the "continue" label. Any other case gets the
                // "open VIP" label.
                if (result.getVip() != null && result.getVip().isVip()) {
                    if (result.getVip().getVipStatus() == 0) {
                        mOpenVipTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_goon_vip));
                    } else {
                        mOpenVipTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip));
                    }
                } else {
                    mOpenVipTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_self_open_vip));
                }
                // Rebuilds the list last, so the welfare, binding and VIP values stored above are
                // used.
                initData();
            }
        });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public GetBalanceBean onAsyncPreRequest() {
                // The balance is cached per session user. The cached copy is returned first and
                // replaced when a fresh result arrives.
                return CartoonCache.getBalance(UserSession.getUserIdFromSession());
            }

            @Override
            public void onAsyncPreSuccess(GetBalanceBean result) {
                CartoonCache.saveBalance(result, UserSession.getUserIdFromSession());
            }

            @Override
            public void onSuccess(GetBalanceBean result) {

            }
        });
    }

    private void getMessagesTotal() {
        MangaApi.getMessagesTotal(new MHRCallbackListener<GetMessagesTotalBean>() {
            @Override
            public void onSuccess(GetMessagesTotalBean result) {
                if (isNotAddedToActivity()) return;
                if (result == null) return;
                if (mAdapter != null) {
                    // Logged-in users see personal, system and new-follower counts added together:
                    // for example 2 + 3 + 1 gives 6. Anonymous users see only the system count.
                    // The same total drives the host's red dot.
                    for (SelfListEntity entity : mAdapter.getData()) {
                        if (entity.getContentId() == R.string.str_self_message) {
                            if (UserSession.getLoginUserId() != -1) {
                                entity.setRedCount(result.getPersonMessageTotal() + result.getSysMessageTotal() + result.getNewFollowerTotal());
                            } else {
                                entity.setRedCount(result.getSysMessageTotal());
                            }
                        }
                    }
                    if (UserSession.getLoginUserId() != -1) {
                        initRedDrop(result.getPersonMessageTotal() + result.getSysMessageTotal() + result.getNewFollowerTotal());
                    } else {
                        initRedDrop(result.getSysMessageTotal());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * A count of 0 or less hides the host's red dot and any positive count shows it. If the host
     * has no dot view, nothing happens.
     */
    private void initRedDrop(int count) {
        if (getAty().getRedDrop() != null) {
            if (count <= 0) {
                getAty().getRedDrop().setVisibility(View.GONE);
            } else {
                getAty().getRedDrop().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The left button only closes the dialog. The right button closes it and opens phone binding.
     */
    private void showBindDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(getAty());
        simpleDialog.setContentText(getString(R.string.str_is_binding_phone));
        simpleDialog.setLeftButtonStyled(getString(R.string.str_not_ed), ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4), v -> simpleDialog.dismiss());
        simpleDialog.setRightButtonStyled(getString(R.string.str_confirm), ManhuarenApplication.getInstance().getResources().getColor(R.color.color_8), view -> {
            simpleDialog.dismiss();
            startActivity(new Intent(getAty(), PhoneBindingActivity.class));
        });
        simpleDialog.show();
    }

    /**
     * The cached session user is drawn before the request runs, and is drawn again on either kind
     * of failure. Because UserSession.getUser returns an MHRUserBean, those calls use the full
     * overload, and a null user only resets the login texts.
     */
    private void getUser(int userId) {
        MangaApi.getUser(userId, new MHRCallbackListener<GetUserBean>() {

            @Override
            public void onCustomException(String code, String msg) {
                loginView(UserSession.getUser());
            }

            @Override
            public void onFailure(HttpException e) {
                loginView(UserSession.getUser());
            }

            @Override
            public void onPreExecute() {
                MHRUserBean userBean = UserSession.getUser();
                if (userBean != null) {
                    loginView(userBean);
                }
            }

            @Override
            public void onSuccess(GetUserBean result) {
                if (isNotAddedToActivity()) return;
                if (result != null) {
                    // Tags are applied from the server reply first. Missing nickname or avatar are
                    // then filled into the session user, which is saved and redrawn.
                    loginView(result);
                }
                MHRUserBean userBean = UserSession.getUser();
                if (userBean != null) {
                    if (StringUtils.isBlank(userBean.getNickName())) {
                        if (result != null)
                            userBean.setNickName(StringUtils.toNonNullString(result.getUserName()));
                        if (StringUtils.isBlank(userBean.getNickName())) {
                            userBean.setNickName(StringUtils.toNonNullString(userBean.getUserName()));
                        }
                    }
                    if (StringUtils.isBlank(userBean.getUserHeadimageUrl()))
                        if (result != null)
                            userBean.setUserHeadimageUrl(StringUtils.toNonNullString(result.getAvatar()));

                    if (result != null && !StringUtils.isListEmpty(result.getIdTags())) {
                        ArrayList<UserIdTagsEntity> idTags = new ArrayList<>();
                        for (UserIdTagsBean userIdTagsBean : result.getIdTags()) {
                            idTags.add(new UserIdTagsEntity(userIdTagsBean));
                        }
                        userBean.setIdTags(idTags);
                    }
                    UserSession.setUser(userBean);
                    loginView(userBean);
                }
            }
        });
    }

    /**
     * Returns null when there is no host activity. Year tags are narrow with a small left margin,
     * level icons are wider, and all are the same height and stretched with FIT_XY.
     */
    private ImageView getVipImageView(int resId, boolean isThirdImageView) {
        if (getAty() == null) return null;
        ImageView imageView = new ImageView(getAty());
        LinearLayout.LayoutParams mVipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isThirdImageView) {
            mVipParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_4), 0, 0, 0);
            mVipParams.width = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_14);
        } else {
            mVipParams.width = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_40);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mVipParams.height = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15);
        imageView.setLayoutParams(mVipParams);
        imageView.setImageResource(resId);
        return imageView;
    }

    private boolean isNotAddedToActivity() {
        // Returns true and logs when the fragment is not attached. Callbacks use it to skip view
        // updates.
        if (!isAdded()) {
            AppLogger.debug("self page not attached");
            return true;
        }
        return false;
    }

    /**
     * Opens the cost-use page (SelfFragmentCallback).
     */
    void openCostUsePage() {
        openCostUseActivity();
    }

    /**
     * Has a Unit return type so it can serve as the body of the lambda passed to LoginGuard. It
     * opens the cost-use page with source 4.
     */
    private Unit openCostUseActivity() {
        CostUseActivity.intoActivity(getAty(), 4);
        return null;
    }
}
