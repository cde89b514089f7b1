/*
 * Shows a bottom-sheet purchase dialog for a paid text chapter, with paths to buy that chapter, a
 * batch of chapters, or the whole book. setChapterInfo fills the views from a chapter-status bean
 * and stores that bean as the buy button's tag. The shared click listener branches on the tag's
 * type and status: single-chapter status 2 or whole-book lack of balance opens RechargeController
 * first, while status 3 or enough balance buys directly. The all-buy button fetches a whole-book
 * status, and showWholeChapter replaces the tag so the next buy click takes the whole-book branch.
 * The cancelOnDismiss flag decides whether a dismissal is reported to PayStatusListener as a
 * cancel. Success paths and the hand-off to TxtPayMutilSectionsDialog clear it first.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetTxtChapterStatusBean;
import com.soltetia.cartoon.bean.GetTxtMoreChapterNeedCostBean;
import com.soltetia.cartoon.bean.GetTxtWholeChapterStatusBean;
import com.soltetia.cartoon.bean.ModifyMangaAutoPayedBean;
import com.soltetia.cartoon.bean.TxtPurchaseChapterBean;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

public class TxtPaySectionDialog extends BaseDialog {
    private ImageView closeButton;
    private TextView autoPayView;
    private TextView buyButton;
    private PayCallback payCallback;
    private PayStatusListener payStatusListener;
    /**
     * -1 means no chapter has been set. The buy and read-code clicks then just dismiss, and the
     * multi-section click does nothing. Only setChapterInfo with a non-null status replaces it.
     */
    private long sectionId = -1;
    /**
     * Empty until setChapterInfo runs. Both are forwarded unchanged to the multi-section dialog's
     * bind.
     */
    private String sectionName = "", sectionTitle = "";
    /**
     * Created lazily on the first successful multi-section load and reused afterwards. Its
     * purchase listener is attached only at creation time.
     */
    private TxtPayMutilSectionsDialog mutilDialog;
    /**
     * Read by the dismiss listener: true makes the dismissal call notifyCancel. Every path that
     * dismisses after a successful purchase, or hands off to the multi-section dialog, sets it to
     * false just before dismiss.
     */
    private boolean cancelOnDismiss = true;
    private TxtPayMutilSectionsDialog.PurchaseListener mutilCallback;
    private RelativeLayout rootLayout;
    /**
     * Set through setHorizontal, used by adjustWindowSize, and passed on to the multi-section
     * dialog each time it is shown.
     */
    private boolean horizontal;
    private TextView titleView;
    RelativeLayout multisectionBuyLayout;
    private TextView multisectionBuyButton;
    private TextView multisectionDiscountView;
    private TextView curCostView;
    private TextView originalCostView;
    private TextView wholePayCountView;
    private TextView countdownView;
    private TextView allBuyButton;
    private TextView allBuyDiscountView;
    private LinearLayout accountLayout;
    private TextView curCoinView;
    private TextView curGiftCoinView;
    /**
     * Stays 0 until setChapterInfo accepts a status. Every purchase, auto-pay and cost request
     * uses this value.
     */
    private int bookId;
    private TextView vipInfoView;
    private TextView readCodeButton;
    private TextView readCodeSelectView;

    /**
     * onPaid fires after a single-chapter or whole-book purchase returns status 1, once the dialog
     * has been dismissed without the cancel notice. onDismissed is never invoked in this class.
     */
    public interface PayCallback {
        void onPaid();

        void onDismissed();
    }

    /**
     * onCancel is reached through notifyCancel. The same listener is also handed to the
     * multi-section dialog.
     */
    public interface PayStatusListener {
        void onCancel();
    }

    public TxtPaySectionDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int layoutId) {
        // Always returns the same layout whatever the argument. Horizontal mode changes only
        // window and account-area sizing in adjustWindowSize.
        return R.layout.dialog_pay_section_v;
    }

    /**
     * Returns a new listener on each call. Buttons whose listener was nulled while a request ran
     * are re-armed with a fresh instance from here. The click is dispatched by view id.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_close) {
                    cancelOnDismiss = true;
                    dismiss();
                } else if (i == R.id.tv_auto_pay) {
                    // Only toggles the selection. The selected state is read later when buying,
                    // sent via setAutoPay2, and compared with the stored tag in
                    // showMutilSectionsDialog.
                    v.setSelected(!v.isSelected());
                } else if (i == R.id.tv_buy_btn) {
                    // A null tag means setChapterInfo never accepted a status. Closing here still
                    // counts as a cancel.
                    if (v.getTag() == null || sectionId == -1) {
                        cancelOnDismiss = true;
                        dismiss();
                        return;
                    } else if (v.getTag() instanceof GetTxtChapterStatusBean) {
                        // The reading activity gets the current auto-pay choice before any request
                        // is sent.
                        if (context instanceof TxtReadActivity) {
                            ((TxtReadActivity) context).setAutoPay(autoPayView.isSelected());
                        }
                        //设置自动购买单独的接口
                        setAutoPay2(bookId, autoPayView.isSelected() ? 1 : 0);
                        GetTxtChapterStatusBean statusInfo = (GetTxtChapterStatusBean) v.getTag();
                        // Clearing the listener makes further taps do nothing until a recharge or
                        // purchase callback re-arms it, so one tap sends at most one request.
                        buyButton.setOnClickListener(null);
                        // Status 2 means the balance is too low: recharge first, and on success
                        // buy with isRechargePay true. On failure the button is only re-armed.
                        if (statusInfo.getStatus() == 2) {
                            //余额不足 去充值
                            RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
                                @Override
                                public void onSuccess() {
                                    RechargeController.clearBuyListener();
                                    buyButton.setOnClickListener(createClickListener());
                                    // Passing true makes purchaseChapter refresh the balance
                                    // labels if the server still reports too little coin after the
                                    // recharge.
                                    purchaseChapter(bookId, sectionId, true);
                                }

                                @Override
                                public void onFailed() {
                                    RechargeController.clearBuyListener();
                                    buyButton.setOnClickListener(createClickListener());
                                }
                            });
                            return;
                        } else if (statusInfo.getStatus() == 3) {
                            buyButton.setOnClickListener(null);
                            purchaseChapter(bookId, sectionId, false);
                            return;
                        }
                    } else if (v.getTag() instanceof GetTxtWholeChapterStatusBean) {
                        GetTxtWholeChapterStatusBean info = (GetTxtWholeChapterStatusBean) v.getTag();
                        buyButton.setOnClickListener(null);
                        // The coupon path asks the server for use-reading-coupon type 1 and skips
                        // the balance check, matching the plain buy label set when the option is
                        // selected.
                        if (readCodeSelectView.getVisibility() == View.VISIBLE && readCodeSelectView.isSelected()) {
                            purchaseWithCoupon(bookId, false, 1);
                        } else {
                            // isLackOfBalance 1 recharges first and then buys the whole book with
                            // coins (type 0). Other values buy at once.
                            if (info.getIsLackOfBalance() == 1) {
                                //余额不足 去充值
                                RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
                                    @Override
                                    public void onSuccess() {
                                        RechargeController.clearBuyListener();
                                        buyButton.setOnClickListener(createClickListener());
                                        purchaseWithCoupon(bookId, true, 0);
                                        BigDataTracker.trackClick(14);
                                    }

                                    @Override
                                    public void onFailed() {
                                        RechargeController.clearBuyListener();
                                        buyButton.setOnClickListener(createClickListener());
                                    }
                                });
                                return;
                            } else {
                                buyButton.setOnClickListener(null);
                                purchaseWithCoupon(bookId, false, 0);
                                return;
                            }
                        }
                    }
                    // Reached for single-chapter statuses other than 2 or 3, for other tag types,
                    // and after the coupon purchase above is started. In each case the dialog
                    // closes and the close counts as a cancel.
                    cancelOnDismiss = true;
                    dismiss();
                } else if (i == R.id.tv_multisection_buy) {
                    if (sectionId == -1) {
                        return;
                    }
                    // loadMultiSections re-arms this button in each of its result callbacks.
                    multisectionBuyButton.setOnClickListener(null);
                    loadMultiSections(bookId, sectionId);
                } else if (i == R.id.tv_all_buy) {
                    // The all-buy button is not unhooked, so each tap issues a new status request.
                    // A non-null result re-renders the dialog in whole-book mode.
                    loadWholeChapterStatus(bookId);
                } else if (i == R.id.tv_readcode_btn) {
                    if (sectionId == -1) {
                        cancelOnDismiss = true;
                        dismiss();
                        return;
                    }
                    //设置自动购买单独的接口
                    setAutoPay2(bookId, autoPayView.isSelected() ? 1 : 0);
                    readCodeButton.setOnClickListener(null);
                    purchaseChapter(bookId, sectionId, false);
                    cancelOnDismiss = true;
                    dismiss();
                } else if (i == R.id.tv_read_code_select) {
                    // Toggling the coupon option relabels the buy button, but only while a
                    // whole-book bean is tagged. In single-chapter mode only the selection flips.
                    v.setSelected(!v.isSelected());
                    if (buyButton.getTag() != null && buyButton.getTag() instanceof GetTxtWholeChapterStatusBean) {
                        GetTxtWholeChapterStatusBean info = (GetTxtWholeChapterStatusBean) buyButton.getTag();
                        curCostView.setText("" + info.getMangaCoin());
                        // With the coupon selected the label is always plain buy. Without it, the
                        // label follows isLackOfBalance, as in showWholeChapter.
                        if (readCodeSelectView.getVisibility() == View.VISIBLE && readCodeSelectView.isSelected()) {
                            buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                            buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                        } else {
                            if (info.getIsLackOfBalance() == 1) {
                                buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                                buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                            } else {
                                buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Fetches the balance and rewrites both coin labels when the result and views exist. Server
     * errors and network failures are ignored, leaving the old text.
     */
    private void refreshBalance() {
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean info) {
                if (info != null && curCoinView != null && curGiftCoinView != null) {
                    curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), info.getMangaCoinBalance() + ""));
                    curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), info.getMangaCoinBalance() + ""));
                }
            }

            @Override
            public void onCustomException(String code, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException httpException) {

            }
        });
    }

    /**
     * Fetches the batch cost with a circular progress indicator when the context is a
     * BaseActivity. On success this dialog is swapped for the multi-section dialog.
     */
    private void loadMultiSections(int bookId, final long sectionId) {
        MangaApi.getBookMoreChapterNeedCost(bookId, sectionId, new MHRCallbackListener<GetTxtMoreChapterNeedCostBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showCircularProgress();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissCircularProgress();
                }
            }

            // Snapshot of the id the request was made for, compared again when the result arrives.
            final long tempSectionId = sectionId;

            @Override
            public void onSuccess(GetTxtMoreChapterNeedCostBean result) {
                multisectionBuyButton.setOnClickListener(createClickListener());
                // The cast assumes any non-null context is a BaseActivity.
                if (result == null || context == null || ((BaseActivity) context).isFinishing()) {
                    ToastUtils.showShortToast("多章信息获取失败");
                    return;
                }
                if (tempSectionId != sectionId) {
                    ToastUtils.showShortToast("多章信息获取失败");
                    return;
                }
                // False keeps the dismiss listener from reporting a cancel, since the flow
                // continues in the multi-section dialog.
                cancelOnDismiss = false;
                dismiss();
                showMutilSectionsDialog(result);
            }

            @Override
            public void onCustomException(String code, String errorMessage) {
                ToastUtils.showShortToast("多章信息获取失败");
                multisectionBuyButton.setOnClickListener(createClickListener());
            }

            @Override
            public void onFailure(HttpException httpException) {
                ToastUtils.showShortToast("多章信息获取失败");
                multisectionBuyButton.setOnClickListener(createClickListener());
            }
        });
    }

    /**
     * Static, so any caller can push the book's auto-pay flag: 1 on, 0 off. The request's result,
     * server errors and failures are all ignored.
     */
    public static void setAutoPay2(int bookId, int autoPay) {
        MangaApi.modifyBookAutoPayed(bookId, autoPay, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onSuccess(ModifyMangaAutoPayedBean info) {
            }

            @Override
            public void onCustomException(String code, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException httpException) {

            }
        });
    }

    /**
     * Sizes the window to the screen width and makes the account area as wide as the shorter side.
     * Example: reported 1080x1920 in horizontal mode with the swap condition true gives width
     * 1920, height 1080, window 1920 wide, account area 1080 wide.
     */
    private void adjustWindowSize() {

        int screenWidth = ManhuarenApplication.getScreenWidth();
        int screenHeight = ManhuarenApplication.getScreenHeight();
        if (horizontal) {
            // The swap runs only in horizontal mode, when the reported height exceeds the width
            // and either AppUtils.hasHoneycomb() is false or the SDK is N or later.
            if ((!AppUtils.hasHoneycomb() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && screenHeight > screenWidth) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        }

        // Any exception from window access is swallowed, leaving the window as configured in
        // initViews.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            params.width = screenWidth;
            getWindow().setAttributes(params);
        } catch (Exception ignored) {
        }

        RelativeLayout.LayoutParams accountParams = (RelativeLayout.LayoutParams) accountLayout.getLayoutParams();
        // Taking the smaller dimension keeps the account strip at portrait width when the window
        // spans the long side.
        accountParams.width = (screenWidth > screenHeight) ? screenHeight : screenWidth;
        accountLayout.setLayoutParams(accountParams);
    }

    /**
     * Reuses or builds the multi-section dialog, refreshes its listener, orientation and chapter
     * data, then shows it.
     */
    private void showMutilSectionsDialog(GetTxtMoreChapterNeedCostBean result) {
        if (mutilDialog == null) {
            mutilDialog = new TxtPayMutilSectionsDialog(context);
            mutilDialog.setPurchaseListener(mutilCallback);
        }
        mutilDialog.setPayStatusListener(payStatusListener);
        mutilDialog.setHorizontal(horizontal);
        mutilDialog.bind(bookId, result, sectionId, sectionName, sectionTitle);
        // Status -1 is sent when the stored initial auto-pay tag equals the current selection,
        // meaning the user did not change it. Otherwise 1 or 0 is sent. Example: tag "true",
        // selected false gives 0. A null tag always gives the selection.
        if (autoPayView.getTag() != null && (autoPayView.getTag() == null || Boolean.valueOf(autoPayView.getTag().toString()) == autoPayView.isSelected())) {
            mutilDialog.setStatus(-1);
        } else {
            mutilDialog.setStatus(autoPayView.isSelected() ? 1 : 0);
        }
        mutilDialog.show();
    }

    /**
     * Buys one chapter by wrapping the id in a one-element array, showing progress on a
     * BaseActivity context. Results are handled by status: 0 means not enough coin, 1 success, 2
     * server error.
     */
    private void purchaseChapter(int bookId, final long sectionId, final boolean isRechargePay) {
        MangaApi.purchaseBookChapter(bookId, new Long[]{sectionId}, new MHRCallbackListener<TxtPurchaseChapterBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showCircularProgress();
                }
            }

            @Override
            public void onOver() {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissCircularProgress();
                }
            }

            final long tempSectionId = sectionId;

            @Override
            public void onSuccess(TxtPurchaseChapterBean result) {
                // Both buttons are re-armed before any early return, so every success outcome
                // leaves them clickable.
                buyButton.setOnClickListener(createClickListener());
                readCodeButton.setOnClickListener(createClickListener());
                if (result == null) {
                    return;
                }
                // Results whose id differs from the requested one are dropped without a message.
                if (tempSectionId != sectionId) {
                    return;
                }

                // Status 0 after a recharge refreshes the balance labels, then opens recharge
                // again, retrying the same way on success.
                if (result.getStatus() == 0) {
                    //余额不足
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    if (isRechargePay) {
                        refreshBalance();
                    }
                    RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
                        @Override
                        public void onSuccess() {
                            RechargeController.clearBuyListener();
                            buyButton.setOnClickListener(createClickListener());
                            // The retry reads the dialog's current fields rather than the captured
                            // parameters, so it buys whatever chapter the dialog holds at that
                            // moment.
                            purchaseChapter(TxtPaySectionDialog.this.bookId, TxtPaySectionDialog.this.sectionId, true);
                        }

                        @Override
                        public void onFailed() {
                            RechargeController.clearBuyListener();
                            buyButton.setOnClickListener(createClickListener());
                        }
                    });
                } else if (result.getStatus() == 1) {
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    // The flag is cleared before dismiss so the dismiss listener skips
                    // notifyCancel. onPaid then runs after the dialog has closed.
                    cancelOnDismiss = false;
                    dismiss();
                    if (payCallback != null) {
                        payCallback.onPaid();
                    }
                } else if (result.getStatus() == 2) {
                    //服务器错误
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
            }

            @Override
            public void onCustomException(String code, String errorMessage) {
                // The toast shows the server's message and code after the generic text. Both
                // buttons are re-armed.
                ToastUtils.showShortToast("购买失败,请稍后重试" + " = " + errorMessage + " = " + code);
                buyButton.setOnClickListener(createClickListener());
                readCodeButton.setOnClickListener(createClickListener());
            }

            @Override
            public void onFailure(HttpException httpException) {
                ToastUtils.showShortToast("购买失败,请稍后重试");
                buyButton.setOnClickListener(createClickListener());
                readCodeButton.setOnClickListener(createClickListener());
            }
        });
    }

    /**
     * Buys the whole book. useReadingCouponType is 1 for the coupon path and 0 for coins. The
     * status mapping matches purchaseChapter, but no progress indicator is shown and no id check
     * is made.
     */
    private void purchaseWithCoupon(int bookId, final boolean isRechargePay, final int useReadingCouponType) {
        MangaApi.purchaseWholeBookChapter(bookId, useReadingCouponType, new MHRCallbackListener<TxtPurchaseChapterBean>() {
            @Override
            public void onSuccess(TxtPurchaseChapterBean result) {
                buyButton.setOnClickListener(createClickListener());
                if (result == null) {
                    return;
                }

                if (result.getStatus() == 0) {
                    //余额不足
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    if (isRechargePay) {
                        refreshBalance();
                    }
                    RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
                        @Override
                        public void onSuccess() {
                            RechargeController.clearBuyListener();
                            buyButton.setOnClickListener(createClickListener());
                            // The retry after a successful recharge keeps the same coupon type and
                            // marks the attempt as recharge-paid.
                            purchaseWithCoupon(TxtPaySectionDialog.this.bookId, true, useReadingCouponType);
                        }

                        @Override
                        public void onFailed() {
                            RechargeController.clearBuyListener();
                            buyButton.setOnClickListener(createClickListener());
                        }
                    });
                } else if (result.getStatus() == 1) {
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    cancelOnDismiss = false;
                    dismiss();
                    if (payCallback != null) {
                        payCallback.onPaid();
                    }
                } else if (result.getStatus() == 2) {
                    //服务器错误
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
            }

            @Override
            public void onCustomException(String code, String errorMessage) {
                // Only logs the code and message; no toast is shown.
                AppLogger.warn("onCustomException===" + code + " errorMessage==" + errorMessage);
            }

            @Override
            public void onFailure(HttpException httpException) {
            }
        });
    }

    /**
     * Only a non-null result changes the dialog. Server errors and failures leave the current mode
     * and tag in place.
     */
    private void loadWholeChapterStatus(int bookId) {
        MangaApi.getBookWholeChapterStatus(bookId, new MHRCallbackListener<GetTxtWholeChapterStatusBean>() {
            @Override
            public void onSuccess(GetTxtWholeChapterStatusBean info) {
                if (info == null) {
                    return;
                }
                showWholeChapter(info);
            }

            @Override
            public void onCustomException(String code, String errorMessage) {
            }

            @Override
            public void onFailure(HttpException httpException) {

            }
        });
    }

    /**
     * Public so a caller can report a cancel directly. The dismiss listener also calls it whenever
     * cancelOnDismiss is true.
     */
    public void notifyCancel() {
        if (payStatusListener != null) {
            payStatusListener.onCancel();
        }
    }

    /**
     * Returns null until the first successful multi-section load.
     */
    public TxtPayMutilSectionsDialog getMutilDialog() {
        return mutilDialog;
    }

    /**
     * Switches the dialog into whole-book mode. It hides read-code, countdown, batch, all-buy and
     * auto-pay controls, fills prices and balances from the bean, and retags the buy button so its
     * next click takes the whole-book branch.
     */
    public void showWholeChapter(GetTxtWholeChapterStatusBean info) {
        readCodeSelectView.setVisibility(View.GONE);
        readCodeButton.setVisibility(View.GONE);
        titleView.setText("全书购买");
        // The struck-through original price shows only when it differs from the current price.
        // INVISIBLE keeps its space in the layout.
        if (info.getOriginalMangaCoin() == info.getMangaCoin()) {
            originalCostView.setVisibility(View.INVISIBLE);
        } else {
            originalCostView.setVisibility(View.VISIBLE);
        }

        originalCostView.setText(info.getOriginalMangaCoin() + "");
        curCostView.setText(info.getMangaCoin() + "");
        // When chapterIds is null the count line keeps whatever visibility and text it had before.
        if (info.getChapterIds() != null) {
            wholePayCountView.setVisibility(View.VISIBLE);
            wholePayCountView.setText(" " + String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_whole_pay_count), info.getChapterIds().length + ""));
        }
        countdownView.setVisibility(View.GONE);
        allBuyButton.setVisibility(View.GONE);
        allBuyDiscountView.setVisibility(View.GONE);
        multisectionBuyButton.setVisibility(View.GONE);
        multisectionDiscountView.setVisibility(View.GONE);
        curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), info.getRemainingMangaCoin() + ""));
        if (StringUtils.isBlank(info.getChargeStrategy())) {
            curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), info.getRemainingGiftCoin() + ""));
        } else {
            // A charge strategy is appended only when gift coin is positive. Example: an
            // 8-character gift string plus strategy "abc" gives 13 characters, sized space_12 over
            // 0 to 8 and space_10 over 8 to 13, covering "(abc)".
            if (info.getRemainingGiftCoin() > 0) {
                String giftCoinStr = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), info.getRemainingGiftCoin() + "");
                SpannableString span = new SpannableString(giftCoinStr + "(" + info.getChargeStrategy() + ")");
                span.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), false), 0, giftCoinStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), false), giftCoinStr.length(), giftCoinStr.length() + info.getChargeStrategy().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                curGiftCoinView.setText(span);
            } else {
                curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), info.getRemainingGiftCoin() + ""));
            }
        }
        // Auto-pay is hidden because the whole-book purchase sends no auto-pay flag.
        autoPayView.setVisibility(View.GONE);
        buyButton.setTag(info);
        // This sets only the label and background. The click handler re-reads isLackOfBalance from
        // the tagged bean.
        if (info.getIsLackOfBalance() == 1) {
            buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
            buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
        } else {
            buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
            buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
        }
    }

    /**
     * Every clickable view gets its own listener instance from createClickListener.
     */
    @Override
    protected void bindListeners() {
        readCodeSelectView.setOnClickListener(createClickListener());
        readCodeButton.setOnClickListener(createClickListener());
        closeButton.setOnClickListener(createClickListener());
        autoPayView.setOnClickListener(createClickListener());
        buyButton.setOnClickListener(createClickListener());
        multisectionBuyButton.setOnClickListener(createClickListener());
        allBuyButton.setOnClickListener(createClickListener());
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    protected void initViews() {
        // All views must be found here before setChapterInfo, setHorizontal or showWholeChapter
        // run, since those methods dereference them without checks.
        readCodeSelectView = (TextView) findViewById(R.id.tv_read_code_select);
        readCodeButton = (TextView) findViewById(R.id.tv_readcode_btn);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        autoPayView = (TextView) findViewById(R.id.tv_auto_pay);
        buyButton = (TextView) findViewById(R.id.tv_buy_btn);

        multisectionBuyLayout = (RelativeLayout) findViewById(R.id.rl_multisection_buy_layout);
        multisectionBuyButton = (TextView) findViewById(R.id.tv_multisection_buy);
        curCostView = (TextView) findViewById(R.id.tv_cur_cost);
        originalCostView = (TextView) findViewById(R.id.tv_original_cost);
        wholePayCountView = (TextView) findViewById(R.id.tv_whole_pay_count);
        countdownView = (TextView) findViewById(R.id.tv_countdown);
        multisectionDiscountView = (TextView) findViewById(R.id.tv_multisection_buy_zhekou);
        allBuyButton = (TextView) findViewById(R.id.tv_all_buy);
        allBuyDiscountView = (TextView) findViewById(R.id.tv_all_buy_zhekou);
        accountLayout = (LinearLayout) findViewById(R.id.rl_account_layout);
        curCoinView = (TextView) findViewById(R.id.tv_cur_coin);
        curGiftCoinView = (TextView) findViewById(R.id.tv_cur_gift_coin);
        vipInfoView = (TextView) findViewById(R.id.tv_vip_info);
        vipInfoView.setVisibility(View.GONE);
        // Paint.setFlags replaces the whole flag set, so anti-aliasing is switched back on right
        // after underlining.
        vipInfoView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vipInfoView.getPaint().setAntiAlias(true);

        readCodeButton.setVisibility(View.GONE);
        readCodeSelectView.setVisibility(View.GONE);
        // Touching outside dismisses with cancelOnDismiss as it stands. It starts true, so that
        // counts as a cancel.
        this.setCanceledOnTouchOutside(true);
        // Bottom gravity with full screen width and a slide animation. adjustWindowSize redoes the
        // width when orientation is set.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            params.width = ManhuarenApplication.getScreenWidth();
            getWindow().setAttributes(params);
        } catch (Exception ignored) {
        }

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only dismissals with the flag still true report a cancel. A completed purchase
                // or the batch hand-off clears it first.
                if (cancelOnDismiss) {
                    notifyCancel();
                }
                // Inside the reading activity, closing the dialog restores the system bars.
                if (context != null && context instanceof TxtReadActivity) {
                    ReadScreenUtils.restoreBarsOnFocus((Activity) context, false);
                }
            }
        });
        // setFlags replaces the paint's other flags, leaving strike-through as the only flag on
        // the original-price text.
        originalCostView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPayCallback(PayCallback mCallback) {
        payCallback = mCallback;
    }

    /**
     * Resizes immediately, so it must be called after the views exist because adjustWindowSize
     * reads accountLayout.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        adjustWindowSize();
    }

    /**
     * A null status returns before anything is stored. The previous chapter, tag and texts stay,
     * and on first use sectionId stays -1, so a buy click just dismisses.
     */
    public void setChapterInfo(long sectionId, String sectionName, String sectionTitle, int bookId, GetTxtChapterStatusBean tempCacheStatus) {
        if (tempCacheStatus == null) {
            return;
        }
        this.bookId = bookId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        buyButton.setTag(tempCacheStatus);
        // isUserSet 1 uses the saved auto-pay choice and 0 the default. The tag keeps that initial
        // value for the change check in showMutilSectionsDialog, and other values leave both
        // untouched.
        if (tempCacheStatus.getIsUserSet() == 1) {
            autoPayView.setSelected(tempCacheStatus.getIsAutoPay() == 1);
            autoPayView.setTag(Boolean.valueOf(tempCacheStatus.getIsAutoPay() == 1));
        } else if (tempCacheStatus.getIsUserSet() == 0) {
            autoPayView.setSelected(tempCacheStatus.getDefaultAutoPay() == 1);
            autoPayView.setTag(Boolean.valueOf(tempCacheStatus.getDefaultAutoPay() == 1));
        }

        // With the read-code button hidden here, the margin rule below depends only on whether the
        // batch layout is visible.
        readCodeButton.setVisibility(View.GONE);
        // Only statuses 2 and 3 relabel the button. Any other status keeps the previous label and
        // background.
        if (tempCacheStatus.getStatus() == 2) {
            buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
            buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
        } else if (tempCacheStatus.getStatus() == 3) {
            buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
            buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
        }
        // A blank section title gives name plus one suffix. Otherwise the title is put in angle
        // brackets between name and a different suffix.
        if (StringUtils.isBlank(sectionTitle)) {
            titleView.setText(StringUtils.toNonNullString(sectionName) + ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_is_paysection_read));
        } else {
            titleView.setText(StringUtils.toNonNullString(sectionName) + "<" + StringUtils.toNonNullString(sectionTitle) + ">" + ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_is_paysection));
        }

        curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), tempCacheStatus.getRemainingMangaCoin() + ""));
        // isShowBatch 1 shows the batch area. Inside DownloadActivity the button is hidden again
        // while the layout stays visible.
        multisectionBuyLayout.setVisibility((tempCacheStatus.getIsShowBatch() == 1) ? View.VISIBLE : View.GONE);
        multisectionBuyButton.setVisibility((tempCacheStatus.getIsShowBatch() == 1) ? View.VISIBLE : View.GONE);
        if (context instanceof DownloadActivity) {
            multisectionBuyButton.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams nomLayoutParams = (LinearLayout.LayoutParams) multisectionBuyLayout.getLayoutParams();
        // A visible batch layout gets no left margin. When hidden, it keeps a space_10 left
        // margin.
        if (readCodeButton.getVisibility() == View.GONE && multisectionBuyLayout.getVisibility() == View.VISIBLE) {
            nomLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            nomLayoutParams.setMargins((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        }
        multisectionBuyLayout.setLayoutParams(nomLayoutParams);

        if (tempCacheStatus.getOriginalMangaCoin() == tempCacheStatus.getMangaCoin()) {
            originalCostView.setVisibility(View.INVISIBLE);
        } else {
            originalCostView.setVisibility(View.VISIBLE);
        }

        originalCostView.setText(tempCacheStatus.getOriginalMangaCoin() + "");
        curCostView.setText(tempCacheStatus.getMangaCoin() + "");
        Drawable countdownDrawable;
        // From Lollipop on, the drawable is resolved against the application theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            countdownDrawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.pay_dialog_coutdown, ManhuarenApplication.getInstance().getTheme());
        } else {
            countdownDrawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.pay_dialog_coutdown);
        }

        countdownView.setVisibility(View.VISIBLE);
        Drawable countdownSuoDrawable;
        // Promotion type 1 shows the description with the time left until the end time, and 2
        // shows it with the end time as a deadline. Type 0 shows the free-unlock countdown or the
        // bare description. Other types keep the previous text visible.
        if (tempCacheStatus.getShowPromotionTimeType() == 1) {
            //有促销
            countdownView.setText(StringUtils.toNonNullString(tempCacheStatus.getPromotionDescription()) + "  剩余" + DateUtils2.formatGmtMinuteRemaining(tempCacheStatus.getPromotionEndTime()));
        } else if (tempCacheStatus.getShowPromotionTimeType() == 2) {
            //有截止时间
            countdownView.setText(StringUtils.toNonNullString(tempCacheStatus.getPromotionDescription()) +"  截止至" + StringUtils.toNonNullString(tempCacheStatus.getPromotionEndTime()));
        } else if (tempCacheStatus.getShowPromotionTimeType() == 0) {
            //免费解锁时间
            //根据BeFreeSince判断
            if (tempCacheStatus.getHasUnlockDate() == 1 && !StringUtils.isBlank(tempCacheStatus.getBeFreeSince())) {
                countdownView.setText(DateUtils2.parseRemainingTime(tempCacheStatus.getBeFreeSince()) + "后免费");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    countdownSuoDrawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.pay_dialog_coutdown_suo, ManhuarenApplication.getInstance().getTheme());
                } else {
                    countdownSuoDrawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.pay_dialog_coutdown_suo);
                }
                countdownDrawable = countdownSuoDrawable;
            } else {
                countdownView.setText(StringUtils.toNonNullString(tempCacheStatus.getPromotionDescription()));

                if (StringUtils.isBlank(tempCacheStatus.getPromotionDescription())) {
                    countdownView.setVisibility(View.GONE);
                }
            }
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        countdownDrawable.setBounds(0, 0, countdownDrawable.getMinimumWidth(), countdownDrawable.getMinimumHeight());
        countdownView.setCompoundDrawables(countdownDrawable, null, null, null);

        allBuyDiscountView.setVisibility(View.GONE);
        // The batch discount text shows only when the batch button is visible and the discount
        // content is non-blank.
        if (tempCacheStatus.getBatchDiscount() != null && !StringUtils.isBlank(tempCacheStatus.getBatchDiscount().getContent()) && multisectionBuyButton.getVisibility() == View.VISIBLE) {
            multisectionDiscountView.setVisibility(View.VISIBLE);
            multisectionDiscountView.setText(tempCacheStatus.getBatchDiscount().getContent());
        } else {
            multisectionDiscountView.setVisibility(View.GONE);
        }
        // Same gift-coin rendering as in showWholeChapter, driven by this chapter's remaining gift
        // coin and charge strategy.
        if (StringUtils.isBlank(tempCacheStatus.getChargeStrategy())) {
            curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), tempCacheStatus.getRemainingGiftCoin() + ""));
        } else {
            if (tempCacheStatus.getRemainingGiftCoin() > 0) {
                String giftCoinStr = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), tempCacheStatus.getRemainingGiftCoin() + "");
                SpannableString span = new SpannableString(giftCoinStr + "(" + tempCacheStatus.getChargeStrategy() + ")");
                span.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), false), 0, giftCoinStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), false), giftCoinStr.length(), giftCoinStr.length() + tempCacheStatus.getChargeStrategy().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                curGiftCoinView.setText(span);
            } else {
                curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), tempCacheStatus.getRemainingGiftCoin() + ""));
            }
        }
        vipInfoView.setVisibility(View.GONE);
    }

    /**
     * This callback is attached to the multi-section dialog only when that dialog is first
     * created, so it must be set before the first batch load.
     */
    public void setMutilSectionsCallback(TxtPayMutilSectionsDialog.PurchaseListener mMutilsCallback) {
        this.mutilCallback = mMutilsCallback;
    }

    /**
     * Passed to the multi-section dialog each time it is shown, and used here by notifyCancel.
     */
    public void setPayStatusListener(PayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }
}
