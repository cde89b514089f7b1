/*
 * Shows a bottom-anchored dialog for buying a chosen bundle of comic chapters in one purchase.
 * setData fills in the balance, the title and one option view per ChapterCost, and stores each
 * ChapterCost as that view's tag. selectSection highlights one option and copies its tag onto the
 * buy button, whose label then decides between a direct purchase and recharge-then-purchase.
 * purchase sends the chapter ids through MangaApi and branches on the returned status. The shared
 * cancelOnDismiss flag decides whether closing the dialog reports a cancel to payStatusListener,
 * and it is cleared only after a successful purchase.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetMoreChapterNeedCostBean;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RotateTextView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class PayMutilSectionsDialog extends BaseDialog {
    /**
     * Starting value of payStatus, before setPayStatus is called.
     */
    private static final int nothing = -1;
    /**
     * Passed to purchase as useReadingCouponType when the reading-coupon toggle is visible and
     * selected; 0 is passed otherwise.
     */
    private static final int read_code = 1;
    private RelativeLayout rootLayout;
    private TextView titleView;
    private ImageView closeView;
    private LinearLayout sectionsLayout;
    private TextView buyButton;
    //详情
    private TextView originalCostView;
    private TextView curCostView;
    //个人余额
    private LinearLayout accountLayout;
    private TextView curCoinView;
    private TextView curGiftCoinView;

    private TextView readCodeVView;
    private TextView readCodeHView;

    /**
     * The option views that can be selected. An option is added only when its ChapterCost has
     * chapterInfo, and selectSection restyles every entry.
     */
    private ArrayList<View> sectionViews;

    /**
     * -1 means no section has been set yet; setData overwrites it.
     */
    private int sectionId = -1;
    /**
     * purchase treats -1 as "no comic set" and dismisses the dialog instead of sending a request.
     */
    private int mangaId = -1;
    /**
     * Gift coins plus manga coins, taken from setData. It is compared with cost.getMangaCoin() to
     * choose between the plain buy label and the recharge-and-buy label.
     */
    private int coinBalance = 0;
    /**
     * Selects the two-per-row option layout and the horizontal coupon view in setData, and changes
     * the window sizing in updateLayoutSize.
     */
    private boolean horizontal;
    private SectionPurchaseListener sectionListener;
    private PaySectionDialog.PayStatusListener payStatusListener;
    /**
     * True by default, so any dismiss reports a cancel. Only a purchase with status 1 sets it to
     * false before dismissing.
     */
    private boolean cancelOnDismiss = true;
    private int payStatus = nothing;
    /**
     * Set only when the account reports a positive coupon count; it caps the deduction count shown
     * for each option.
     */
    private int readingCouponCount;

    public PayMutilSectionsDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Each call returns a new listener that handles close, buy and coupon-toggle clicks. The buy
     * branch detaches the listener from the button, and the recharge and purchase callbacks
     * install a fresh one when they finish.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        cancelOnDismiss = true;
                        dismiss();
                        break;
                    case R.id.tv_buy_btn:
                        // A null tag means no option has been selected, for example because
                        // setData found no chapter costs; the click then closes the dialog as a
                        // cancel.
                        if (v.getTag() == null) {
                            cancelOnDismiss = true;
                            dismiss();
                        } else {
                            int tabIndex = payStatus;
                            if (v.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {
                                // The listener is removed before the request starts, so a second
                                // tap cannot send a duplicate purchase while one is still pending.
                                buyButton.setOnClickListener(null);
                                GetMoreChapterNeedCostBean.ChapterCost cost = (GetMoreChapterNeedCostBean.ChapterCost) v.getTag();
                                if (cost == null) {
                                    ToastUtils.showShortToast("请重新选择需要购买章节");
                                    return;
                                }

                                // The branch follows the label that selectSection or the coupon
                                // toggle last wrote. The recharge label is used only when no
                                // coupon applies and the balance is below the option's mangaCoin.
                                if (StringUtils.toNonNullString(buyButton.getText()).startsWith("充值并")) {
                                    //充值购买
                                    rechargeThenBuy(mangaId, cost.getChapters(), sectionId, cost, 0);
                                    BigDataTracker.trackClick(13);
                                } else {
                                    // The coupon applies only if the toggle for the current
                                    // orientation is both visible and selected.
                                    if (getReadingCouponView().getVisibility() == View.VISIBLE
                                            && getReadingCouponView().isSelected()) {
                                        purchase(mangaId, cost.getChapters(), sectionId, cost, false, read_code);
                                    } else {
                                        purchase(mangaId, cost.getChapters(), sectionId, cost, false, 0);
                                    }
                                    BigDataTracker.trackClick(27);
                                }
                            }
                        }
                        break;
                    case R.id.tv_read_code_h:
                    case R.id.tv_read_code_v:
                        //阅读券抵扣
                        v.setSelected(!v.isSelected());

                        // Recomputes the button label and the displayed price for the option
                        // currently stored on the buy button.
                        if (buyButton.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {
                            GetMoreChapterNeedCostBean.ChapterCost cost = (GetMoreChapterNeedCostBean.ChapterCost) buyButton.getTag();
                            if (cost == null) return;

                            // With the coupon on and visible, the plain buy label is shown
                            // whatever the balance is. Otherwise the balance is checked: for
                            // example, a balance of 30 against a mangaCoin of 50 gives the
                            // recharge label.
                            if (v.isSelected()) {
                                if (getReadingCouponView().getVisibility() == View.VISIBLE) {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                } else {
                                    if (coinBalance < cost.getMangaCoin()) {
                                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                                        buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                                    } else {
                                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                        buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                    }
                                }
                            } else {
                                if (coinBalance < cost.getMangaCoin()) {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                                } else {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                }
                            }

                            // The price shows the coupon-adjusted amount when the coupon applies,
                            // and the preferential amount otherwise.
                            if (getReadingCouponView().getVisibility() == View.VISIBLE
                                    && getReadingCouponView().isSelected()) {
                                curCostView.setText(cost.getReadingCouponMangaCoin() + "");
                            } else {
                                curCostView.setText(cost.getPreferentialMangaCoin() + "");
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Re-fetches the balance and rewrites only the two balance labels; coinBalance is left
     * unchanged. On failure the labels keep their old text.
     */
    private void refreshBalance() {
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean result) {
                if (result != null && curCoinView != null && curGiftCoinView != null) {
                    curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), result.getMangaCoinBalance() + ""));
                    curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), result.getGiftCoinBalance() + ""));
                }
            }

            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onCustomException(String errorKey, String errorMsg) {
            }
        });
    }

    /**
     * setData only ever makes this orientation's toggle visible, so the other toggle stays hidden.
     */
    private TextView getReadingCouponView() {
        return horizontal ? readCodeHView : readCodeVView;
    }

    /**
     * Opens the recharge flow. On success it unregisters the recharge listener, restores the buy
     * click handler and retries the purchase with isRechargePay set to true. On failure it only
     * restores the handler.
     */
    private void rechargeThenBuy(final int mangaId, final ArrayList<Integer> chapters, final int sectionId, final GetMoreChapterNeedCostBean.ChapterCost cost, final int useReadingCouponType) {
        RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
            @Override
            public void onSuccess() {
                RechargeController.clearBuyListener();
                buyButton.setOnClickListener(createClickListener());
                purchase(mangaId, chapters, sectionId, cost, true, useReadingCouponType);
            }

            @Override
            public void onFailed() {
                RechargeController.clearBuyListener();
                buyButton.setOnClickListener(createClickListener());
            }
        });
    }

    /**
     * Sends the purchase of the given chapter ids. An empty list or an unset comic id closes the
     * dialog as a cancel without making any request.
     */
    private void purchase(int mangaId, ArrayList<Integer> sections, final int sectionId, final GetMoreChapterNeedCostBean.ChapterCost bean, final boolean isRechargePay, final int useReadingCouponType) {
        if (StringUtils.isListEmpty(sections) || mangaId == -1) {
            cancelOnDismiss = true;
            dismiss();
            return;
        }

        // The API takes an array, so the list is copied into an Integer[]. The same array is later
        // handed to sectionListener on success.
        final Integer[] sectionIds = sections.toArray(new Integer[sections.size()]);
        MangaApi.purchaseMangaChapter(mangaId, sectionIds, useReadingCouponType, 0, new MHRCallbackListener<PurchaseChapterBean>() {
            int tempSectionId = sectionId;

            @Override
            public void onSuccess(PurchaseChapterBean result) {
                // The handler is restored first, so any status, including unknown ones, leaves the
                // button usable again.
                buyButton.setOnClickListener(createClickListener());

                // With no result the dialog stays open, and a later dismiss is still reported as a
                // cancel.
                if (result == null) {
                    cancelOnDismiss = true;
                    return;
                } else if (tempSectionId != sectionId) {
                    cancelOnDismiss = true;
                    return;
                }

                // Status 0 means too few coins. After a recharge attempt the balance labels are
                // refreshed, and the recharge flow is then opened again using the dialog's current
                // mangaId and sectionId fields rather than this call's arguments.
                if (result.getStatus() == 0) { //金币不足
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    cancelOnDismiss = true;
                    if (isRechargePay) {
                        refreshBalance();
                    }
                    rechargeThenBuy(PayMutilSectionsDialog.this.mangaId, bean.getChapters(), PayMutilSectionsDialog.this.sectionId, bean, useReadingCouponType);
                } else if (result.getStatus() == 1) {//付费成功
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    cancelOnDismiss = false;
                    dismiss();
                    if (sectionListener != null) {
                        sectionListener.onPurchased(sectionIds);
                    }
                } else if (result.getStatus() == 2) {//服务器错误
                    cancelOnDismiss = true;
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
            }

            // Network and custom errors both show a retry toast and restore the click handler,
            // leaving the selection unchanged.
            @Override
            public void onFailure(HttpException error) {
                ToastUtils.showShortToast("购买失败,请稍后重试");
                buyButton.setOnClickListener(createClickListener());
            }

            @Override
            public void onCustomException(String errorKey, String errorMsg) {
                ToastUtils.showShortToast("购买失败,请稍后重试");
                buyButton.setOnClickListener(createClickListener());
            }

        });
    }

    /**
     * Sizes the window and the account area for the current orientation using the screen size from
     * ManhuarenApplication.
     */
    private void updateLayoutSize() {
        int width = ManhuarenApplication.getScreenWidth();
        int height = ManhuarenApplication.getScreenHeight();
        // In horizontal mode on these API levels the width is forced to be the larger dimension.
        // The swap uses no temporary variable: with 1080 by 1920, width becomes 3000, height
        // becomes 1080 and width becomes 1920.
        if (horizontal && (!AppUtils.hasHoneycomb() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            if (height > width) {
                width += height;
                height = width - height;
                width = width - height;
            }
        }

        // Any exception here leaves the window attributes as initViews set them.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            attributes.width = width;
            getWindow().setAttributes(attributes);
        } catch (Exception e) {
            
        }

        // The account area is limited to the smaller dimension. With 1920 by 1080, for example, it
        // becomes 1080 wide.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) accountLayout.getLayoutParams();
        params.width = width > height ? height : width;
        accountLayout.setLayoutParams(params);
    }

    /**
     * First resets every option to the normal style, including the one being selected, and then
     * highlights the chosen view. The price count colour is reset for every option but is not
     * recoloured for the selected one.
     */
    private void selectSection(View selectView, ArrayList<View> views) {
        if (StringUtils.isListEmpty(views)) {
            return;
        }

        for (View view : views) {
            //设置背景图
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_bg_layout);
            TextView sectionView = (TextView) view.findViewById(R.id.tv_section_count);
            TextView payCountView = (TextView) view.findViewById(R.id.tv_pay_count);
            ImageView selectedView = (ImageView) view.findViewById(R.id.iv_select);
            layout.setBackgroundResource(R.drawable.bg_mutil_section_normal);
            sectionView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front14));
            payCountView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front61));
            selectedView.setVisibility(View.INVISIBLE);
        }

        RelativeLayout layout = (RelativeLayout) selectView.findViewById(R.id.rl_bg_layout);
        TextView sectionView = (TextView) selectView.findViewById(R.id.tv_section_count);
        ImageView selectedView = (ImageView) selectView.findViewById(R.id.iv_select);
        layout.setBackgroundResource(R.drawable.bg_buy_mutil_section);
        sectionView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_main));
        selectedView.setVisibility(View.VISIBLE);

        // Without a ChapterCost tag, the label, prices and coupon text are left as they were, but
        // the tag is still copied onto the button below.
        if (selectView.getTag() != null && selectView.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {
            GetMoreChapterNeedCostBean.ChapterCost cost = (GetMoreChapterNeedCostBean.ChapterCost) selectView.getTag();
            if (cost != null) {
                if (getReadingCouponView().getVisibility() == View.VISIBLE
                        && getReadingCouponView().isSelected()) {
                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                } else {
                    // The balance decides the label only when no coupon applies; this mirrors the
                    // logic of the coupon toggle.
                    if (coinBalance < cost.getMangaCoin()) {
                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                        buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                    } else {
                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                        buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                    }
                }

                originalCostView.setText(cost.getOriginalMangaCoin() + "");
                if (getReadingCouponView().getVisibility() == View.VISIBLE
                        && getReadingCouponView().isSelected()) {
                    curCostView.setText(cost.getReadingCouponMangaCoin() + "");
                } else {
                    curCostView.setText(cost.getPreferentialMangaCoin() + "");
                }

                // The struck-through original price is hidden when it equals the preferential
                // price, because there is no discount to show.
                if (cost.getOriginalMangaCoin() == cost.getPreferentialMangaCoin()) {
                    originalCostView.setVisibility(View.GONE);
                } else {
                    originalCostView.setVisibility(View.VISIBLE);
                }
            }

            if (!StringUtils.isListEmpty(cost.getChapters())) {
                // The deduction shown is the smaller of the option's chapter count and the coupons
                // owned: 10 chapters with 3 coupons shows 3. Both toggles get the text, so
                // switching orientation needs no recomputation.
                int readingCouponEnableCount = Math.min(cost.getChapters().size(), readingCouponCount);
                readCodeHView.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().getString(R.string.str_d_read_code_deduction), readingCouponEnableCount + "")));
                readCodeVView.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().getString(R.string.str_d_read_code_deduction), readingCouponEnableCount + "")));
            }
        }
        // The buy click reads this tag to know which option to purchase.
        buyButton.setTag(selectView.getTag());
    }

    public void notifyPayCancelled() {
        // Called from the dismiss listener whenever cancelOnDismiss is still true.
        if (payStatusListener != null) payStatusListener.onCancel();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setSectionListener(SectionPurchaseListener mCallback) {
        this.sectionListener = mCallback;
    }

    /**
     * Resizes the window right away. The option layout is chosen only inside setData, so the
     * orientation must be set before setData for the options to match.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        updateLayoutSize();
    }

    /**
     * Does nothing if costBean is null or the views have not been bound yet (sectionsLayout is
     * still null). A later call replaces all options and selects the first selectable one again.
     */
    public void setData(int mangaId, GetMoreChapterNeedCostBean costBean, int sectionId, String sectionName, String sectionTitle) {
        if (costBean == null || sectionsLayout == null) return;

        this.mangaId = mangaId;
        this.sectionId = sectionId;

        //更新帐户余额
        if (costBean.getUserAccountInfo() != null) {
            // A positive coupon count shows only this orientation's toggle; zero or less hides
            // both. A later call with a positive count does not hide a toggle shown earlier for
            // the other orientation.
            if (costBean.getUserAccountInfo().getReadingCouponCount() > 0) {
                readingCouponCount = costBean.getUserAccountInfo().getReadingCouponCount();
                getReadingCouponView().setVisibility(View.VISIBLE);
            } else {
                readCodeHView.setVisibility(View.GONE);
                readCodeVView.setVisibility(View.GONE);
            }

            // For example, 20 gift coins plus 30 manga coins gives a balance of 50 for the label
            // checks.
            coinBalance = costBean.getUserAccountInfo().getRemainingGiftCoin() + costBean.getUserAccountInfo().getRemainingMangaCoin();
            curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2),
                    costBean.getUserAccountInfo().getRemainingMangaCoin() + ""));
            // When a charge strategy is present and gift coins are positive, the strategy is
            // appended in parentheses in smaller text.
            if (StringUtils.isBlank(costBean.getChargeStrategy())) {
                curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                        costBean.getUserAccountInfo().getRemainingGiftCoin() + ""));
            } else {
                if (costBean.getUserAccountInfo().getRemainingGiftCoin() > 0) {
                    String coinString = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                            costBean.getUserAccountInfo().getRemainingGiftCoin() + "");
                    SpannableString string = new SpannableString(coinString + "(" + costBean.getChargeStrategy() + ")");
                    string.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), false), 0, coinString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The second span covers the strategy plus its two parentheses. With a
                    // 6-character coin string and a 4-character strategy it runs from 6 to 12, the
                    // full length of the text.
                    string.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), false), coinString.length(), coinString.length() + costBean.getChargeStrategy().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    curGiftCoinView.setText(string);
                } else {
                    curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                            costBean.getUserAccountInfo().getRemainingGiftCoin() + ""));
                }
            }
        } else {
            // Without account information the balance counts as 0, so any positive price gets the
            // recharge label unless a coupon applies.
            coinBalance = 0;
        }

        // The title always includes the section name; the section title is added in angle brackets
        // only when it is not blank.
        if (StringUtils.isBlank(sectionTitle)) {
            titleView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(sectionName)));
        } else {
            titleView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(sectionName) + "<" + sectionTitle + ">"));
        }

        //更新章节信息
        sectionsLayout.removeAllViews();
        // The list is cleared and the layout emptied so that repeated setData calls do not pile up
        // old options.
        if (sectionViews == null) {
            sectionViews = new ArrayList<>();
        }

        sectionViews.clear();
        // With no chapter costs the list stays empty, nothing is preselected and the buy button
        // keeps its previous tag.
        if (StringUtils.isListEmpty(costBean.getChapterCost())) return;

        // Each inflated row holds two slots, and the index advances twice per pass. Five options
        // give rows (0,1), (2,3) and (4, hidden second slot).
        if (horizontal) {
            //横排
            for (int i = 0; i < costBean.getChapterCost().size(); ) {
                View payItemView = LayoutInflater.from(context).inflate(R.layout.view_mutil_pay_items, null);
                //第一个
                View firstItem = payItemView.findViewById(R.id.view1);
                //第二个
                View secondItem = payItemView.findViewById(R.id.view2);
                //第一个章节
                TextView sectionView = (TextView) firstItem.findViewById(R.id.tv_section_count);
                TextView payCountView = (TextView) firstItem.findViewById(R.id.tv_pay_count);
                RotateTextView labelView = (RotateTextView) firstItem.findViewById(R.id.tv_label);
                firstItem.setTag(costBean.getChapterCost().get(i));
                if (costBean.getChapterCost().get(i).getChapterInfo() != null) {
                    sectionView.setText(StringUtils.toNonNullString(costBean.getChapterCost().get(i).getChapterInfo().getTitle()));
                    payCountView.setText(StringUtils.toNonNullString(costBean.getChapterCost().get(i).getChapterInfo().getContent()));
                    sectionViews.add(firstItem);
                    // The whole row, including its second slot, is attached only when the first
                    // slot's option has chapterInfo.
                    sectionsLayout.addView(payItemView);
                }
                if (costBean.getChapterCost().get(i).getDiscount() != null
                        && !StringUtils.isBlank(costBean.getChapterCost().get(i).getDiscount().getContent())) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(costBean.getChapterCost().get(i).getDiscount().getContent());
                } else {
                    labelView.setVisibility(View.GONE);
                }
                i++;

                //第二个章节
                if (i < costBean.getChapterCost().size()) {
                    secondItem.setVisibility(View.VISIBLE);
                    sectionView = (TextView) secondItem.findViewById(R.id.tv_section_count);
                    payCountView = (TextView) secondItem.findViewById(R.id.tv_pay_count);
                    labelView = (RotateTextView) secondItem.findViewById(R.id.tv_label);
                    secondItem.setTag(costBean.getChapterCost().get(i));
                    if (costBean.getChapterCost().get(i).getChapterInfo() != null) {
                        sectionView.setText(StringUtils.toNonNullString(costBean.getChapterCost().get(i).getChapterInfo().getTitle()));
                        payCountView.setText(StringUtils.toNonNullString(costBean.getChapterCost().get(i).getChapterInfo().getContent()));
                        sectionViews.add(secondItem);
                    }
                    if (costBean.getChapterCost().get(i).getDiscount() != null
                            && !StringUtils.isBlank(costBean.getChapterCost().get(i).getDiscount().getContent())) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setText(costBean.getChapterCost().get(i).getDiscount().getContent());
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                } else {
                    // An odd count leaves the last row's second slot hidden; it still gets a click
                    // listener below but cannot be tapped while gone.
                    secondItem.setVisibility(View.GONE);
                }
                i++;

                firstItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSection(v, sectionViews);
                    }
                });

                secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSection(v, sectionViews);
                    }
                });
            }

            // Preselecting the first selectable option gives the buy button a tag and sets up the
            // prices right after data is loaded.
            if (sectionViews.size() > 0) {
                selectSection(sectionViews.get(0), sectionViews);
            }
        } else {
            //竖排
            for (GetMoreChapterNeedCostBean.ChapterCost item : costBean.getChapterCost()) {
                View payItemView = LayoutInflater.from(context).inflate(R.layout.view_mutil_pay_item, null);

                TextView sectionView = (TextView) payItemView.findViewById(R.id.tv_section_count);
                TextView payCountView = (TextView) payItemView.findViewById(R.id.tv_pay_count);
                RotateTextView labelView = (RotateTextView) payItemView.findViewById(R.id.tv_label);
                payItemView.setTag(item);
                if (item.getChapterInfo() != null) {
                    sectionView.setText(StringUtils.toNonNullString(item.getChapterInfo().getTitle()));
                    payCountView.setText(StringUtils.toNonNullString(item.getChapterInfo().getContent()));
                    sectionsLayout.addView(payItemView);
                    sectionViews.add(payItemView);
                }

                payItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSection(v, sectionViews);
                    }
                });

                if (item.getDiscount() != null && !StringUtils.isBlank(item.getDiscount().getContent())) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(item.getDiscount().getContent());
                } else {
                    labelView.setVisibility(View.GONE);
                }
            }

            if (sectionViews.size() > 0) {
                selectSection(sectionViews.get(0), sectionViews);
            }
        }
    }

    public void setPayStatusListener(PaySectionDialog.PayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }

    @Override
    protected void setListeners() {
        // Each view gets its own listener instance, but all of them share the same click logic and
        // dialog state.
        readCodeVView.setOnClickListener(createClickListener());
        readCodeHView.setOnClickListener(createClickListener());
        closeView.setOnClickListener(createClickListener());
        buyButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initViews() {
        // The toggles start hidden and selected, so once setData shows one, the coupon applies by
        // default.
        readCodeVView = (TextView) findViewById(R.id.tv_read_code_v);
        readCodeHView = (TextView) findViewById(R.id.tv_read_code_h);
        readCodeVView.setVisibility(View.GONE);
        readCodeHView.setVisibility(View.GONE);
        readCodeVView.setSelected(true);
        readCodeHView.setSelected(true);

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.iv_close);
        sectionsLayout = (LinearLayout) findViewById(R.id.ll_buy_section);
        buyButton = (TextView) findViewById(R.id.tv_buy_btn);//充值购买与立即购买切换
        curCostView = (TextView) findViewById(R.id.tv_cur_cost);//当前价格
        originalCostView = (TextView) findViewById(R.id.tv_original_cost);//原价
        accountLayout = (LinearLayout) findViewById(R.id.rl_account_layout);
        curCoinView = (TextView) findViewById(R.id.tv_cur_coin);
        curGiftCoinView = (TextView) findViewById(R.id.tv_cur_gift_coin);

        // Touching outside dismisses the dialog, and with cancelOnDismiss still true this reports
        // a cancel.
        setCanceledOnTouchOutside(true);

        // Initial sizing: the window is anchored to the bottom at full screen width.
        // updateLayoutSize can later widen it for horizontal mode.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            attributes.width = ManhuarenApplication.getScreenWidth();
            getWindow().setAttributes(attributes);
        } catch (Exception e) {
            
        }

        // Every dismiss path passes through here, so only the success branch of purchase avoids
        // reporting a cancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cancelOnDismiss) {
                    notifyPayCancelled();
                }
            }
        });

        //删除线
        originalCostView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Always returns the vertical dialog layout whatever the tag is; orientation changes only the
     * option layouts and the sizing.
     */
    @Override
    protected int getLayoutId(int tag) {
        return R.layout.dialog_pay_mutil_sections_v;
    }

    /**
     * Receives the exact chapter ids sent in a purchase that returned status 1.
     */
    public interface SectionPurchaseListener {
        void onPurchased(Integer[] purchasedSectionIds);
    }
}
