/*
 * Shows a VIP center screen: two requests, one for VIP center info and one for VIP topic lists,
 * fill a shared item list. That list is sorted and handed to a RecyclerView adapter once the
 * center info has arrived. Clicks on the bottom button, privilege rows and reading-coupon rows
 * branch on login state, the isVip flag and the session's VIP status. They lead to login,
 * purchase, claim requests or explanatory dialogs. Claim results come back through the
 * UserVipControl callbacks, which open dialogs and, on success, reload everything through
 * requestData. Scrolling fades in a title background and swaps the back icon; a changed login on
 * resume or the open-VIP event also triggers a reload.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.MyVipActivity;
import com.soltetia.cartoon.activities.control.UserVipControl;
import com.soltetia.cartoon.adapter.myvip.UserVipAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.user.GainGiftCoinEventDayBean;
import com.soltetia.cartoon.bean.user.GainReadingCouponWeekBean;
import com.soltetia.cartoon.bean.user.GetTopicByPayTypeBean;
import com.soltetia.cartoon.bean.user.GetVipCenter;
import com.soltetia.cartoon.common.dialog.VipExclusiveDialog;
import com.soltetia.cartoon.common.dialog.VipGiftDialog;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.common.view.recyclerview.base.TopSmoothScroller;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.user.UserVipEnum;
import com.soltetia.cartoon.entity.user.VipCenterItem;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的VIP
 */
public class UserVipActivity extends BaseActivity {
    /**
     * mLoadDataVi is shown from initView until sortingList fills the adapter, and again by noData;
     * mProgress and mNoData switch between the loading and empty states.
     */
    private View mNoData;
    private View mProgress;
    private View mLoadDataVi;
    private TextView mTvRenewal;
    private ImageView mIvLeft;
    /**
     * Kept so the scroll listener can read the first visible position and onScroller can start
     * smooth scrolls.
     */
    private MyLinearLayoutManager mLayoutManager;
    private UserVipAdapter mAdapter;
    /**
     * Entry type from the launch intent; any nonzero value makes the first sortingList pass scroll
     * to the privileges row, after which it is reset to 0.
     */
    private int mVipType;
    /**
     * 会员数据
     */
    private final List<VipCenterItem> mVipData = new ArrayList<>();
    /**
     * 监听用户数据变换
     */
    private int firstUserId;
    /**
     * 是否VIP
     */
    private boolean isVip;
    /**
     * 阅读礼包选择数据
     */
    private GetVipCenter.ReadingCoupons mReadingMan;
    /**
     * 阅读弹框
     */
    private VipExclusiveDialog mReadDialog;
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 标题背景
     */
    private View mViewTitleBg;
    /**
     * 底部布局
     */
    private View mClBottom;
    /**
     * 标题悬浮高度
     */
    private final float scrollDenominator = ScreenUtils.dpToPx(180f);
    /**
     * Pixel sizes read once from the application resources; the scroll listener uses them as
     * back-icon padding, with the narrower dp10 sides only in dark mode past the fade point.
     */
    private int dp10 = AppContextUtils.getAppContext().getResources().getDimensionPixelSize(R.dimen.space_10);
    private int dp15 = AppContextUtils.getAppContext().getResources().getDimensionPixelSize(R.dimen.space_15);

    private View mErrorRefresh;

    /**
     * Same as passing intoType 0, which adds no extra; initView reads a missing extra as 0 as
     * well.
     */
    public static void intoActivity(Context context) {
        intoActivity(context, 0);
    }

    /**
     * A null context is ignored without starting anything.
     */
    public static void intoActivity(Context context, int intoType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserVipActivity.class);
        if (intoType != 0) {
            intent.putExtra("key_into_type", intoType);
        }
        context.startActivity(intent);
    }

    private View.OnClickListener btnClickListener() {
        return v -> {
            int id = v.getId();
            if (id == R.id.iv_left) {
                finish();
            } else if (id == R.id.tv_renewal) {
                intoActivity();
            }
        };
    }

    /**
     * Login id -1 is treated as logged out throughout this class, so such users go to login first.
     */
    private void intoActivity() {
        if (UserSession.getLoginUserId() == -1) {
            LoginActivity.intoActivity(this);
            return;
        }
        // isVip comes from the last VIP center response; users who are not VIP go straight to the
        // VIP page.
        if (isVip) {
            intoStatusActivity();
        } else {
            intoMyVipActivity();
        }
    }

    private void intoStatusActivity() {
        // A session VIP status of 1 opens the VIP page; any other status opens the purchase flow
        // with argument 4, and a successful purchase reloads the page.
        if (UserSession.getVip().getVipStatus() == 1) {
            intoMyVipActivity();
        } else {
            RechargeController.openVipWithListener(this, 4, new RechargeController.RechargeBuyListener() {
                @Override
                public void onSuccess() {
                    requestData();
                }

                @Override
                public void onFailed() {
                }

            });
        }
    }

    private void intoMyVipActivity() {
        MyVipActivity.start(this, 4);
    }

    /**
     * Uses the same branches as intoActivity, so the label matches the action: login text when
     * logged out, renew text only for a VIP with a status other than 1 (the purchase flow), and
     * the open text for the VIP page cases.
     */
    private void setTvRenewalStata() {
        if (UserSession.getLoginUserId() == -1) {
            mTvRenewal.setText(getString(R.string.str_self_login));
        } else if (isVip) {
            if (UserSession.getVip().getVipStatus() == 1) {
                mTvRenewal.setText(getString(R.string.str_h_vip_info_open));
            } else {
                mTvRenewal.setText(getString(R.string.str_user_vip_renew));
            }
        } else {
            mTvRenewal.setText(getString(R.string.str_h_vip_info_open));
        }
    }

    /**
     * Types 1 and 2 need a login; users who are not VIP, or VIP with status 1, get an explanatory
     * dialog, while other VIPs claim the daily gift coins (type 1) or open recharge (type 2). Type
     * 3 scrolls to the coupon row, types 4 to 6 follow the privilege's own route, and other types
     * do nothing.
     */
    private void clickVipPrivileges(GetVipCenter.VipPrivileges vipPrivileges) {
        int loginUserId = UserSession.getLoginUserId();
        int privilegeType = vipPrivileges.getPrivilegeType();

        if (privilegeType == 1) {
            if (loginUserId == -1) {
                LoginActivity.intoActivity(this);
                return;
            }
            if (isVip) {
                if (UserSession.getVip().getVipStatus() == 1) {
                    showVipDialog(UserVipEnum.GITF);
                } else {
                    mVipControl.loadGiftCoinEventDay();
                }
            } else {
                showVipDialog(UserVipEnum.GITF);
            }
        } else if (privilegeType == 2) {
            if (loginUserId == -1) {
                LoginActivity.intoActivity(this);
                return;
            }
            if (isVip) {
                if (UserSession.getVip().getVipStatus() == 1) {
                    showVipDialog(UserVipEnum.RECHARGE);
                } else {
                    RechargeController.openRechargeWithoutListener(this, 0, 6);
                }
            } else {
                showVipDialog(UserVipEnum.RECHARGE);
            }
        } else if (privilegeType == 3) {
            // A position of 0 is treated as not yet recorded by sortingList, so no scroll starts.
            int typeReadPosition = mAdapter.getTypeReadPosition();
            if (typeReadPosition != 0) {
                onScroller(typeReadPosition);
            }
        } else if (privilegeType == 4) {
            IntentUtils.route(this, vipPrivileges.getRouteUrl(), vipPrivileges.getRouteParams());
        } else if (privilegeType == 5) {
            IntentUtils.route(this, vipPrivileges.getRouteUrl(), vipPrivileges.getRouteParams());
        } else if (privilegeType == 6) {
            IntentUtils.route(this, vipPrivileges.getRouteUrl(), vipPrivileges.getRouteParams());
        }
    }

    /**
     * The layout manager animates to the target row instead of jumping.
     */
    private void onScroller(int position) {
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(this);
        scroller.setTargetPosition(position);
        mLayoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        RecyclerView mRvVip = findViewById(R.id.rv_recyclerView);
        mTvRenewal = findViewById(R.id.tv_renewal);
        mClBottom = findViewById(R.id.cl_bottom);
        mViewTitleBg = findViewById(R.id.view_titleBg);
        SimpleDraweeView mUserAvatar = findViewById(R.id.user_avatar);
        mLoadDataVi = findViewById(R.id.ll_load_data);
        // The loading placeholder stays visible until sortingList has data to show.
        mLoadDataVi.setVisibility(View.VISIBLE);
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mProgress = findViewById(R.id.ll_progress);
        mNoData = findViewById(R.id.ll_no_data);
        mErrorRefresh = findViewById(R.id.iv_error_refresh);
        // Read before the first requestData so the first sortingList pass can act on it.
        mVipType = getIntent().getIntExtra("key_into_type", 0);
        // Remembered so onResume can reload when the logged-in user changes while this screen is
        // hidden.
        firstUserId = UserSession.getLoginUserId();
        NightModeUtils.applyNightAlpha(this, mUserAvatar);
        // The avatar is set only when a user is cached; otherwise the view keeps its default
        // image.
        if (UserSession.getUser() != null) {
            mUserAvatar.setImageURI(Uri.parse(UserSession.getUser().getUserHeadimageUrl()));
        }
        mRvVip.setLayoutManager(mLayoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new UserVipAdapter();
        // Three callbacks, in order: the open-VIP button, a privilege row and a reading-coupon
        // row.
        mAdapter.setClickListener(view -> {
            // 立即开通会员
            intoActivity();
        }, vipPrivileges -> {
            // VIP特权
            clickVipPrivileges(vipPrivileges);
        }, readingCoupons -> {
            // 阅读礼包
            if (UserSession.getLoginUserId() == -1) {
                LoginActivity.intoActivity(this);
                return;
            }
            if (isVip) {
                if (UserSession.getVip().getVipStatus() == 1) {
                    showVipDialog(UserVipEnum.READ);
                } else {
                    // Kept so the success dialog's confirm button can open this coupon's manga.
                    mReadingMan = readingCoupons;
                    mVipControl.loadReadingCouponWeek(readingCoupons.getReadingCouponId());
                }
            } else {
                showVipDialog(UserVipEnum.READ);
            }
        });
        mRvVip.setAdapter(mAdapter);
        mRvVip.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the bottom bar at the top of the list and shows it from the third item on;
                // at position 1 it keeps its current state, so it does not flicker at the
                // boundary.
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0 && mClBottom.getVisibility() == View.VISIBLE) {
                    mClBottom.setVisibility(View.GONE);
                } else if (firstVisibleItemPosition >= 2 && mClBottom.getVisibility() == View.GONE) {
                    mClBottom.setVisibility(View.VISIBLE);
                }
                // dy is signed, so scrolling back up lowers the running total.
                scrollDistance += dy;
                AppLogger.info("scrollDistance: " + scrollDistance);
                // Example: with scrollDenominator at 540 px and scrollDistance at 270, proportion
                // is 0.5, so the title background is half opaque and the brown back icon stays; at
                // 540 or more the dark-mode or black icon is used.
                float proportion = scrollDistance / scrollDenominator;
                mViewTitleBg.setAlpha(proportion);
                if (proportion < 1) {
                    mIvLeft.setPadding(dp15, dp15, dp15, dp15);
                    mIvLeft.setImageResource(R.drawable.icon_back_brown);
                    mTvTitle.setTextColor(getResources().getColor(R.color.color_75482e_333333));
                } else {
                    if (getDarkModeStatus(UserVipActivity.this)) {
                        mIvLeft.setPadding(dp10, dp15, dp10, dp15);
                        mIvLeft.setImageResource(R.drawable.icon_goback);
                    } else {
                        mIvLeft.setPadding(dp15, dp15, dp15, dp15);
                        mIvLeft.setImageResource(R.drawable.icon_back_black);
                    }
                    mTvTitle.setTextColor(getResources().getColor(R.color.color_212121_a7a49d));
                }
            }
        });
        // Loads start only after the adapter exists, because every response callback writes into
        // mAdapter.
        requestData();
    }

    @Override
    protected void initListener() {
        // Both views share one id-based dispatcher; a new listener instance is built for each.
        findViewById(R.id.iv_left).setOnClickListener(btnClickListener());
        mTvRenewal.setOnClickListener(btnClickListener());
    }

    /**
     * @Description: 会员中心数据请求
     */
    private void requestData() {
        // Clearing isEmpty keeps sortingList from showing topic results until the new VIP center
        // response is in the list. If topics arrive first they wait in mVipData; if they arrive
        // later, the list is sorted and shown again.
        mVipData.clear();
        isEmpty = false;
        mVipControl.loadVipCenter();
        mVipControl.loadTopicByPayType();
    }

    /**
     * Callbacks for the requests started by requestData and by the claim actions; each handles one
     * response or error.
     */
    private final UserVipControl mVipControl = new UserVipControl() {

        @Override
        public void onVipCenterError(String errorMsg) {
            // An error only shows the empty state when nothing is displayed yet, so old content
            // stays after a failed reload.
            if (mAdapter.getItemCount() == 0) {
                noData();
            }
        }

        @Override
        public void onVipCenterLoaded(GetVipCenter result) {
            // The fresh VIP info is stored on the session user before getInfo and
            // setTvRenewalStata read the VIP state.
            if (result.getVipInfo() != null) {
                MHRUserBean user = UserSession.getUser();
                if (user != null) {
                    user.setVip(result.getVipInfo());
                    UserSession.setUser(user);
                }
            }
            getInfo(result);
            setTvRenewalStata();
        }

        @Override
        public void onTopicError(String errorMsg) {
            if (mAdapter.getItemCount() == 0) {
                noData();
            }
        }

        @Override
        public void onTopicLoaded(GetTopicByPayTypeBean result) {
            getTopVipManga(result);
        }

        @Override
        public void onGiftCoinEventError(String errorMsg) {
            // Called with no bean, so showVipDialog takes its GITF_FAIL early return and no dialog
            // appears.
            showVipDialog(UserVipEnum.GITF_FAIL);
        }

        @Override
        public void onGiftCoinEventLoaded(GainGiftCoinEventDayBean result) {
            // Status 0 shows the success dialog and reloads; status 1 shows the failure dialog;
            // any other status is ignored.
            if (result.getGainStatus() == 0) {
                //弹框显示
                showVipDialog(UserVipEnum.GITF_SUC, result);
                requestData();
            } else if (result.getGainStatus() == 1) {
                showVipDialog(UserVipEnum.GITF_FAIL, result);
            }
        }

        @Override
        public void onReadingCouponWeekError(String errorMsg) {
            showVipDialog(UserVipEnum.READ_FAIL, null);
        }

        @Override
        public void onReadingCouponWeekLoaded(GainReadingCouponWeekBean result) {
            // Status 0 opens the coupon dialog and reloads, status 1 shows a toast plus the
            // failure dialog, and any other status shows the READ_USE dialog.
            if (result.getGainStatus() == 0) {
                //弹框显示
                showReadDialog(result);
                requestData();

            } else if (result.getGainStatus() == 1) {
                //领取失败
                ToastUtils.showToastMessage(result.getDescription(), Toast.LENGTH_SHORT);
                showVipDialog(UserVipEnum.READ_FAIL, result);

            } else {
                showVipDialog(UserVipEnum.READ_USE, result);
            }
        }
    };

    /**
     * Always adds the header item (type 1), then the privileges (5) and coupons (6) items only for
     * non-empty lists. isVip needs VIP info with isVip 1 and a logged-in session. Setting isEmpty
     * lets sortingList show the list, including any topic items that arrived first.
     */
    private void getInfo(GetVipCenter result) {
        mVipData.add(new VipCenterItem(1, result));
        VipBean vipInfo = result.getVipInfo();
        isVip = vipInfo != null && vipInfo.getIsVip() == 1 && UserSession.isLoggedIn();
        mAdapter.setVip(isVip);
        // VIP特权
        if (!StringUtils.isListEmpty(result.getVipPrivileges())) {
            mVipData.add(new VipCenterItem(5, result));
        }
        // 阅读礼包
        if (!StringUtils.isListEmpty(result.getReadingCoupons())) {
            mVipData.add(new VipCenterItem(6, result));
        }
        isEmpty = true;
        sortingList();
    }

    /**
     * @Description: 获取VIP专题漫画数据
     */
    private void getTopVipManga(GetTopicByPayTypeBean result) {
        // VIP专题
        if (!StringUtils.isListEmpty(result.getTopics())) {
            // Topic items (types 4, 7 and 8) are added only for non-empty lists, and become
            // visible only after getInfo has set isEmpty.
            mVipData.add(new VipCenterItem(4, result));
        }
        // VIP限免
        if (!StringUtils.isListEmpty(result.getVipFreeMangas())) {
            mVipData.add(new VipCenterItem(7, result));
        }
        // VIP折扣漫画
        if (!StringUtils.isListEmpty(result.getVipDisccountMangas())) {
            mVipData.add(new VipCenterItem(8, result));
        }
        sortingList();
    }

    /**
     * Retry shows progress and reloads; the listener is set again on each call, replacing the
     * previous one.
     */
    private void noData() {
        mLoadDataVi.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
        mErrorRefresh.setOnClickListener(v -> {
            mProgress.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            requestData();
        });
    }

    /**
     * True once VIP center data is in mVipData for the current load; sortingList runs only while
     * it is true.
     */
    private boolean isEmpty;
    /**
     * Running sum of vertical scroll deltas in pixels, used for the title fade.
     */
    private int scrollDistance;

    /**
     * 排序列表数据
     */
    private void sortingList() {
        if (!isEmpty) {
            return;
        }
        // Order comes from VipCenterItem's natural ordering, so arrival order of the two responses
        // does not matter. The adapter is cleared and refilled with the whole list each time.
        Collections.sort(mVipData);
        mAdapter.clear();
        mAdapter.append(mVipData);
        mLoadDataVi.setVisibility(View.GONE);
        // Runs 100 ms later on the looper of the calling thread, after the adapter has been
        // refilled, and then walks the list to find row positions.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < mVipData.size(); i++) {
                int viewType = mVipData.get(i).getViewType();
                // Resetting mVipType makes the privileges scroll happen once per launch, not after
                // every reload.
                if (mVipType != 0 && viewType == 5) {
                    onScroller(i);
                    mVipType = 0;
                }
                // Recorded for privilege type 3, which scrolls to this row.
                if (viewType == 6) {
                    mAdapter.setTypeReadPosition(i);
                }
            }
        }, 100);
    }

    @Override
    protected void onReceiveEvent(Object msg) {
        if (msg instanceof String) {
            // Any other event string is ignored.
            if ("event_open_vip_success".equals(msg)) {
                requestData();
            }
        }
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }

    @Override
    protected String onRegisterEvent() {
        return "page_event_user_center";
    }

    @Override
    protected boolean isTransparency() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int loginUserId = UserSession.getLoginUserId();
        // Reloads when a different user logged in or out while the screen was hidden; with an
        // unchanged id nothing is requested.
        if (firstUserId != loginUserId) {
            firstUserId = loginUserId;
            requestData();
        }
    }

    /**
     * One dialog instance is reused; each showVipDialog call resets its texts and callback.
     */
    private VipGiftDialog mDialog;

    private void showVipDialog(final UserVipEnum vipEnum) {
        // Passes an empty string as the object, which no prompt case reads; GITF_FAIL returns
        // early for it.
        showVipDialog(vipEnum, "");
    }

    /**
     * Starts from the open-VIP title and button text and overrides them per case; every branch
     * sets contentText. The object must match the case: GITF_SUC casts it to the gift bean
     * directly, while GITF_FAIL and READ_FAIL check its type first.
     */
    private void showVipDialog(final UserVipEnum vipEnum, final Object object) {
        String title = getString(R.string.str_my_open_vip_title);
        String description = getString(R.string.str_h_vip_info_open);
        String contentText;

        if (vipEnum == UserVipEnum.GITF) {
            contentText = getString(R.string.str_off_vip_gift);

        } else if (vipEnum == UserVipEnum.GITF_SUC) {
            GainGiftCoinEventDayBean result = (GainGiftCoinEventDayBean) object;
            title = getString(R.string.str_receive_successful);
            description = getString(R.string.str_receive_use);
            contentText = result.getDescription();

        } else if (vipEnum == UserVipEnum.GITF_FAIL) {
            if (!(object instanceof GainGiftCoinEventDayBean)) {
                return;
            }
            GainGiftCoinEventDayBean result = (GainGiftCoinEventDayBean) object;
            title = getString(R.string.str_receive_fail);
            if (result != null) {
                contentText = result.getDescription();
            } else {
                contentText = title;
            }
            description = getString(R.string.str_vip_limite_dialog_btn);

        } else if (vipEnum == UserVipEnum.READ_FAIL) {
            // READ_FAIL accepts null or another type and then uses the failure title as the
            // content.
            GainReadingCouponWeekBean result = null;
            if (object instanceof GainReadingCouponWeekBean) {
                result = (GainReadingCouponWeekBean) object;
            }
            title = getString(R.string.str_receive_fail);
            if (result != null) {
                contentText = result.getDescription();
            } else {
                contentText = title;
            }
            description = getString(R.string.str_vip_limite_dialog_btn);

        } else if (vipEnum == UserVipEnum.RECHARGE) {
            contentText = getString(R.string.str_off_vip_recharge);

        } else if (vipEnum == UserVipEnum.READ) {
            contentText = getString(R.string.str_off_vip_read);

        } else if (vipEnum == UserVipEnum.READ_USE) {
            title = getString(R.string.str_user_vip_use);
            description = getString(R.string.str_vip_limite_dialog_btn);
            contentText = "";
        } else {
            contentText = getString(R.string.str_off_vip);
        }

        if (mDialog == null) {
            mDialog = new VipGiftDialog(this);
        }
        mDialog.setTitleText(title);
        mDialog.setYearText(description);
        mDialog.setContent(contentText);
        // The callback captures this call's vipEnum and object, replacing the one from any earlier
        // dialog.
        mDialog.setCallback(new VipGiftDialog.GiftDialogCallback() {

            @Override
            public void onChoiceSelected(int selectIndex) {
                // Only success routes to the bean's target; the three prompt cases open the VIP
                // page, and the failure or READ_USE cases just close.
                if (vipEnum == UserVipEnum.GITF_SUC) {
                    GainGiftCoinEventDayBean result = (GainGiftCoinEventDayBean) object;
                    IntentUtils.route(UserVipActivity.this,
                            result.getRouteUrl(),
                            result.getRouteParams());
                } else if (vipEnum == UserVipEnum.GITF || vipEnum == UserVipEnum.RECHARGE || vipEnum == UserVipEnum.READ) {
                    intoMyVipActivity();
                }
                mDialog.dismiss();
            }

            @Override
            public void dismiss() {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * @Description: 本周阅读礼包弹框
     */
    private void showReadDialog(final GainReadingCouponWeekBean result) {
        // Reused like mDialog; texts and callback are reset from the latest claim result.
        if (mReadDialog == null) {
            mReadDialog = new VipExclusiveDialog(this);
        }
        mReadDialog.setTitle(getString(R.string.str_receive_successful));
        mReadDialog.setNameText(result.getDescription());
        mReadDialog.setIconUrl(result.getCoverImageUrl());
        mReadDialog.setConfirmText(getString(R.string.str_receive_read));
        mReadDialog.setContentText(result.getContent());
        mReadDialog.setCallback(new VipExclusiveDialog.VipExclusiveCallback() {

            @Override
            public void onConfirm() {
                // mReadingMan is the coupon last clicked; if none is stored, the button only
                // closes the dialog.
                if (mReadingMan != null) {
                    DetailActivity.intoActivity(UserVipActivity.this, mReadingMan.getMangaId());
                }
                mReadDialog.dismiss();
            }

            @Override
            public void dismiss() {
                mReadDialog.dismiss();
            }

        });
        mReadDialog.show();
    }
}
