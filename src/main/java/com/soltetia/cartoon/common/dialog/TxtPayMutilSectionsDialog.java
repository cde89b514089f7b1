/*
 * Shows a bottom-anchored dialog for buying several text chapters in one purchase, offering one
 * selectable tile per chapter-cost option. bind fills the balance lines, the title and the tiles.
 * selectSection keeps exactly one tile highlighted and copies its option onto the buy button's
 * tag, label and price views. The buy click reads that tag and either purchases directly through
 * purchaseBookChapter or opens recharge first and buys once recharge succeeds. The shouldDismiss
 * flag is shared by the click handlers and the purchase callback, and it decides whether a
 * dismissal reports a cancel to the pay-status listener.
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
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetTxtMoreChapterNeedCostBean;
import com.soltetia.cartoon.bean.TxtPurchaseChapterBean;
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

public class TxtPayMutilSectionsDialog extends BaseDialog {
    private RelativeLayout readCodeContainer;
    private TextView readCodeVView;
    private TextView readCodeHView;
    private TextView titleView;
    private ImageView closeButton;
    private LinearLayout buySectionLayout;
    private ArrayList<View> sectionViews;
    private TextView buyButton;
    private TextView curCostView;
    private TextView originalCostView;
    private LinearLayout accountLayout;
    private TextView curCoinView;
    private TextView curGiftCoinView;
    /**
     * Sum of remaining gift and manga coin from the last bind that carried account info, and zero
     * when the account info was null.
     */
    private int totalCoin = 0;

    private PurchaseListener purchaseListener;
    /**
     * When true, the dismiss listener reports a cancel through notifyCancel; only a successful
     * purchase sets it to false, so that dismissal is not reported as a cancel.
     */
    private boolean shouldDismiss = true;
    /**
     * Stays -1 until bind runs, and buySections refuses to send a request while it is -1.
     */
    private int mangaId = -1;
    private long sectionId = -1;
    private int status = -1;

    /**
     * Forwards to the pay-status listener's onCancel when one is set; the dismiss listener calls
     * this whenever shouldDismiss is true.
     */
    public void notifyCancel() {
        if (payStatusListener != null) {
            payStatusListener.onCancel();
        }
    }

    /**
     * Receives the exact chapter id array that was sent in a purchase the server answered with
     * status 1.
     */
    public interface PurchaseListener {
        void onPurchased(Long[] purchasedIds);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPurchaseListener(PurchaseListener mCallback) {
        this.purchaseListener = mCallback;
    }

    public TxtPayMutilSectionsDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    /**
     * Does nothing while buySectionLayout is still null, so initViews must already have looked up
     * the views; setHorizontal should come first too, because the horizontal flag picks both the
     * tile layout and which reading-coupon view is shown.
     */
    public void bind(int mangaId, GetTxtMoreChapterNeedCostBean moreChapterNeedCostBean, long sectionId, String chapterName, String chapterSort) {
        if (moreChapterNeedCostBean == null || buySectionLayout == null) {
            return;
        }
        this.mangaId = mangaId;
        this.sectionId = sectionId;
        if (moreChapterNeedCostBean.getUserAccountInfo() != null) {
            // The coupon count is stored only when positive; otherwise both coupon views are
            // hidden and the previous count is left in place.
            if (moreChapterNeedCostBean.getUserAccountInfo().getReadingCouponCount() > 0) {
                readingCouponCount = moreChapterNeedCostBean.getUserAccountInfo().getReadingCouponCount();
                getReadCodeView().setVisibility(View.VISIBLE);
            } else {
                readCodeHView.setVisibility(View.GONE);
                readCodeVView.setVisibility(View.GONE);
            }
            totalCoin = moreChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin() + moreChapterNeedCostBean.getUserAccountInfo().getRemainingMangaCoin();
            // The manga-coin line always uses the plain format, while the gift-coin line below
            // depends on whether a charge strategy is present.
            curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2),
                    "" + moreChapterNeedCostBean.getUserAccountInfo().getRemainingMangaCoin()));

            // With no strategy text the gift line is plain; with strategy text and a positive gift
            // balance it becomes "gift text(strategy)" in two font sizes.
            if (StringUtils.isBlank(moreChapterNeedCostBean.getChargeStrategy())) {
                curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                        "" + moreChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin()));
            } else {
                if (moreChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin() > 0) {
                    String sectionGET = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                            "" + moreChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin());
                    String totalContent = sectionGET + "(" + moreChapterNeedCostBean.getChargeStrategy() + ")";
                    SpannableString spStr = new SpannableString(totalContent);
                    spStr.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), false), 0, sectionGET.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The second span starts where the gift text ends and adds 2 for the
                    // parentheses, so a 3-character strategy after 8 characters of gift text spans
                    // 8 to 13, the full string length.
                    spStr.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), false), sectionGET.length(), sectionGET.length() + moreChapterNeedCostBean.getChargeStrategy().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    curGiftCoinView.setText(spStr);
                } else {
                    curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                            "" + moreChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin()));
                }
            }

        } else {
            // Without account info, only the total is reset; both coin lines keep whatever text
            // they showed before.
            totalCoin = 0;
        }
        // A non-blank chapter sort is appended to the chapter name inside angle brackets before it
        // is formatted into the title.
        if (StringUtils.isBlank(chapterSort)) {
            titleView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(chapterName)));
        } else {
            titleView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(chapterName) + "<" + chapterSort + ">"));
        }
        // Old tiles are removed and the list is cleared so that a second bind does not leave stale
        // options selectable.
        buySectionLayout.removeAllViews();
        if (sectionViews == null) {
            sectionViews = new ArrayList<>();
        }
        sectionViews.clear();
        if (!StringUtils.isListEmpty(moreChapterNeedCostBean.getChapterCost())) {
            if (horizontal) {
                // Each row holds up to two chapter cost items
                for (int i = 0; i < moreChapterNeedCostBean.getChapterCost().size(); ) {
                    View mutilPayItem = LayoutInflater.from(context).inflate(R.layout.view_mutil_pay_items, null);
                    View s1Layout = mutilPayItem.findViewById(R.id.view1);
                    View s2Layout = mutilPayItem.findViewById(R.id.view2);
                    TextView sectionTextView1 = (TextView) s1Layout.findViewById(R.id.tv_section_count);
                    TextView costTextView1 = (TextView) s1Layout.findViewById(R.id.tv_pay_count);
                    RotateTextView separateLabel = (RotateTextView) s1Layout.findViewById(R.id.tv_label);
                    // Each tile's tag carries its ChapterCost, which selectSection later copies
                    // onto the buy button.
                    s1Layout.setTag(moreChapterNeedCostBean.getChapterCost().get(i));
                    // A row is added to the layout only when its left option has chapter info, and
                    // an option without info never enters sectionViews, so it cannot be
                    // preselected.
                    if (moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo() != null) {
                        sectionTextView1.setText(StringUtils.toNonNullString(moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo().getTitle()));
                        costTextView1.setText(StringUtils.toNonNullString(moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo().getContent()));
                        sectionViews.add(s1Layout);
                        buySectionLayout.addView(mutilPayItem);
                    }

                    if (moreChapterNeedCostBean.getChapterCost().get(i).getDiscount() != null && !StringUtils.isBlank(moreChapterNeedCostBean.getChapterCost().get(i).getDiscount().getContent())) {
                        separateLabel.setVisibility(View.VISIBLE);
                        separateLabel.setText(moreChapterNeedCostBean.getChapterCost().get(i).getDiscount().getContent());
                    } else {
                        separateLabel.setVisibility(View.GONE);
                    }

                    i++;
                    if (i < moreChapterNeedCostBean.getChapterCost().size()) {
                        s2Layout.setVisibility(View.VISIBLE);
                        TextView sectionTextView2 = (TextView) s2Layout.findViewById(R.id.tv_section_count);
                        TextView costTextView2 = (TextView) s2Layout.findViewById(R.id.tv_pay_count);
                        // The label variable is reused here for the right tile's own discount
                        // label.
                        separateLabel = (RotateTextView) s2Layout.findViewById(R.id.tv_label);
                        s2Layout.setTag(moreChapterNeedCostBean.getChapterCost().get(i));
                        if (moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo() != null) {
                            sectionTextView2.setText(StringUtils.toNonNullString(moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo().getTitle()));
                            costTextView2.setText(StringUtils.toNonNullString(moreChapterNeedCostBean.getChapterCost().get(i).getChapterInfo().getContent()));
                            sectionViews.add(s2Layout);
                        }
                        if (moreChapterNeedCostBean.getChapterCost().get(i).getDiscount() != null && !StringUtils.isBlank(moreChapterNeedCostBean.getChapterCost().get(i).getDiscount().getContent())) {
                            separateLabel.setVisibility(View.VISIBLE);
                            separateLabel.setText(moreChapterNeedCostBean.getChapterCost().get(i).getDiscount().getContent());
                        } else {
                            separateLabel.setVisibility(View.GONE);
                        }
                    } else {
                        // With an odd option count the last row shows only its left tile.
                        s2Layout.setVisibility(View.GONE);
                    }
                    i++;
                    // Both halves get the same handler, which re-highlights among all tiles of all
                    // rows, not just this row.
                    s1Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectSection(v, sectionViews);
                        }
                    });
                    s2Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectSection(v, sectionViews);
                        }
                    });
                }
            } else {
                for (GetTxtMoreChapterNeedCostBean.ChapterCost chapterCost : moreChapterNeedCostBean.getChapterCost()) {
                    // In the vertical layout every option gets its own inflated row.
                    View mutilPayItem = LayoutInflater.from(context).inflate(R.layout.view_mutil_pay_item, null);
                    TextView sectionTextView = (TextView) mutilPayItem.findViewById(R.id.tv_section_count);
                    TextView costTextView = (TextView) mutilPayItem.findViewById(R.id.tv_pay_count);
                    RotateTextView separateLabel = (RotateTextView) mutilPayItem.findViewById(R.id.tv_label);
                    mutilPayItem.setTag(chapterCost);
                    if (chapterCost.getChapterInfo() != null) {
                        sectionTextView.setText(StringUtils.toNonNullString(chapterCost.getChapterInfo().getTitle()));
                        costTextView.setText(StringUtils.toNonNullString(chapterCost.getChapterInfo().getContent()));
                        buySectionLayout.addView(mutilPayItem);
                        sectionViews.add(mutilPayItem);
                    }
                    mutilPayItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectSection(v, sectionViews);
                        }
                    });
                    // A discount label appears only when the discount object exists and its text
                    // is not blank.
                    if (chapterCost.getDiscount() != null && !StringUtils.isBlank(chapterCost.getDiscount().getContent())) {
                        separateLabel.setVisibility(View.VISIBLE);
                        separateLabel.setText(chapterCost.getDiscount().getContent());
                    } else {
                        separateLabel.setVisibility(View.GONE);
                    }
                }
            }
            // Preselecting the first listed tile gives the buy button a tag right after bind, so a
            // tap on buy has an option to buy.
            if (sectionViews.size() > 0) {
                selectSection(sectionViews.get(0), sectionViews);
            }
        }
    }

    /**
     * Reuses the listener type declared by TxtPaySectionDialog; only its onCancel is called here.
     */
    private TxtPaySectionDialog.PayStatusListener payStatusListener;

    public void setPayStatusListener(TxtPaySectionDialog.PayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }

    @Override
    protected void bindListeners() {
        // Each view gets its own listener instance, and all of them dispatch on the clicked view's
        // id.
        readCodeVView.setOnClickListener(createClickListener());
        readCodeHView.setOnClickListener(createClickListener());
        closeButton.setOnClickListener(createClickListener());
        buyButton.setOnClickListener(createClickListener());
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        shouldDismiss = true;
                        dismiss();
                        break;
                    case R.id.tv_buy_btn:
                        // A buy tap with no selected option closes the dialog and is reported as a
                        // cancel.
                        if (v.getTag() == null) {
                            shouldDismiss = true;
                            dismiss();
                            return;
                        }
                        switch (status) {
                        }
                        if (v.getTag() instanceof GetTxtMoreChapterNeedCostBean.ChapterCost) {
                            // The buy listener is removed before any request or recharge starts,
                            // so repeated taps cannot fire a second purchase; the recharge and
                            // purchase callbacks put it back.
                            buyButton.setOnClickListener(null);
                            final GetTxtMoreChapterNeedCostBean.ChapterCost bean = (GetTxtMoreChapterNeedCostBean.ChapterCost) v.getTag();
                            if (bean == null) {
                                ToastUtils.showShortToast("请重新选择需要购买章节");
                                return;
                            }
                            // The path is chosen from the label that selectSection or the coupon
                            // toggle set: the recharge label leads to recharge-then-buy without
                            // coupons; otherwise coupons are requested (type 1) only while the
                            // current coupon view is visible and selected.
                            if (StringUtils.toNonNullString(buyButton.getText()).startsWith("充值并")) {
                                rechargeThenBuy(mangaId, bean.getChapters(), sectionId, bean, 0);
                                BigDataTracker.trackClick(14);
                            } else {
                                if (getReadCodeView().getVisibility() == View.VISIBLE && getReadCodeView().isSelected()) {
                                    buySections(mangaId, bean.getChapters(), sectionId, bean, false, 1);
                                } else {
                                    buySections(mangaId, bean.getChapters(), sectionId, bean, false, 0);
                                }
                                BigDataTracker.trackClick(28);
                            }
                        }
                        break;
                    case R.id.tv_read_code_h:
                    case R.id.tv_read_code_v:
                        // Toggles coupon use, then recomputes the buy label from the option stored
                        // on the button.
                        v.setSelected(!v.isSelected());
                        if (buyButton.getTag() instanceof GetTxtMoreChapterNeedCostBean.ChapterCost) {
                            final GetTxtMoreChapterNeedCostBean.ChapterCost bean = (GetTxtMoreChapterNeedCostBean.ChapterCost) buyButton.getTag();
                            if (bean == null) {
                                return;
                            }
                            // With coupons selected and the coupon view visible, the plain buy
                            // label is shown even when the option is flagged as lacking balance;
                            // otherwise the lack-of-balance flag of 1 picks the recharge label.
                            if (v.isSelected()) {
                                if (getReadCodeView().getVisibility() == View.VISIBLE) {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                } else {
                                    if (1 == bean.getIsLackOfBalance()) {
                                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                                        buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                                    } else {
                                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                        buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                    }
                                }
                            } else {
                                if (1 == bean.getIsLackOfBalance()) {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                                } else {
                                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                                }
                            }
                            // Only the current cost is refreshed here; the struck-through original
                            // cost keeps the value set by selectSection.
                            curCostView.setText("" + bean.getPreferentialMangaCoin());
                        }
                        break;
                }
            }
        };
    }

    /**
     * Refetches both balances and rewrites the two coin lines in plain format, which drops any
     * charge-strategy suffix bind had added; failures leave the lines untouched.
     */
    private void loadBalance() {
        MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean result) {
                if (result != null && curCoinView != null && curGiftCoinView != null) {
                    curCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2),
                            "" + result.getMangaCoinBalance()));
                    curGiftCoinView.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
                            "" + result.getGiftCoinBalance()));
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }
        });
    }

    private TextView getReadCodeView() {
        // Two coupon views exist, one per orientation, and the horizontal flag decides which one
        // is checked for visibility and selection.
        return horizontal ? readCodeHView : readCodeVView;
    }

    /**
     * Upper bound on the number of chapters a coupon deduction can cover; written by bind only
     * when the account reports a positive count.
     */
    private int readingCouponCount;

    /**
     * On recharge success the controller's listener is cleared, the buy listener is restored, and
     * the purchase is retried with isRechargePay true so a later insufficient-balance reply also
     * reloads the balances; on failure only the listener is restored.
     */
    private void rechargeThenBuy(final int mangaId, final ArrayList<Long> chapters, final long sectionId, final GetTxtMoreChapterNeedCostBean.ChapterCost bean, final int useReadingCouponType) {
        RechargeController.openRecharge(context, new RechargeController.RechargeBuyListener() {
            @Override
            public void onSuccess() {
                RechargeController.clearBuyListener();
                buyButton.setOnClickListener(createClickListener());
                buySections(mangaId, chapters, sectionId, bean, true, useReadingCouponType);
            }

            @Override
            public void onFailed() {
                RechargeController.clearBuyListener();
                buyButton.setOnClickListener(createClickListener());
            }
        });
    }

    /**
     * Called by setHorizontal, so accountLayout must already be looked up by initViews.
     */
    private void adjustLayout() {
        int width = ManhuarenApplication.getScreenWidth();
        int height = ManhuarenApplication.getScreenHeight();

        // When horizontal and the version condition holds, a portrait-reported size is swapped so
        // width is the longer side; 1080 by 1920 becomes height 3000, then width 1920, then height
        // 1080.
        if (horizontal && (!AppUtils.hasHoneycomb() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            // Swap width and height so the landscape width is used
            if (height > width) {
                height = height + width;
                width = height - width;
                height = height - width;
            }
        }
        // Window setup failures are swallowed, and the account layout below is still sized.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = width;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) accountLayout.getLayoutParams();
        // The account block takes the shorter screen side, so in landscape it stays as wide as it
        // is in portrait.
        lp1.width = (width > height) ? height : width;
        accountLayout.setLayoutParams(lp1);
    }

    @Override
    protected void initViews() {
        readCodeVView = (TextView) findViewById(R.id.tv_read_code_v);
        readCodeHView = (TextView) findViewById(R.id.tv_read_code_h);
        // Coupon views start hidden but selected, so once bind shows one, coupon use is on by
        // default.
        readCodeVView.setVisibility(View.GONE);
        readCodeHView.setVisibility(View.GONE);
        readCodeVView.setSelected(true);
        readCodeHView.setSelected(true);
        readCodeContainer = (RelativeLayout) findViewById(R.id.rl_root_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        buySectionLayout = (LinearLayout) findViewById(R.id.ll_buy_section);
        buyButton = (TextView) findViewById(R.id.tv_buy_btn);
        curCostView = (TextView) findViewById(R.id.tv_cur_cost);
        originalCostView = (TextView) findViewById(R.id.tv_original_cost);
        accountLayout = (LinearLayout) findViewById(R.id.rl_account_layout);
        curCoinView = (TextView) findViewById(R.id.tv_cur_coin);
        curGiftCoinView = (TextView) findViewById(R.id.tv_cur_gift_coin);
        // The window is first sized to the raw screen width; adjustLayout later overrides this for
        // the horizontal case.
        setCanceledOnTouchOutside(true);
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = ManhuarenApplication.getScreenWidth();
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing by touching outside also passes through here and counts as a cancel
                // unless a purchase has just succeeded.
                if (shouldDismiss)
                    notifyCancel();
            }
        });
        // Draws the original price struck through beside the discounted price.
        originalCostView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId(int orientation) {
        // The orientation argument is ignored; one vertical layout serves both modes, and only the
        // tile layouts inflated in bind differ.
        return R.layout.dialog_pay_mutil_sections_v;
    }

    /**
     * Every tile must contain the background, count, cost and check-mark views, since their
     * lookups are used without null checks.
     */
    private void selectSection(View itemView, ArrayList<View> itemViews) {
        if (StringUtils.isListEmpty(itemViews)) {
            return;
        }
        // All tiles are reset to the normal look first, so exactly one tile ends up highlighted
        // even when the chosen tile was already selected.
        for (View sectionView : itemViews) {
            RelativeLayout backgroundLayout = ((RelativeLayout) sectionView.findViewById(R.id.rl_bg_layout));
            TextView tvSectionCount = (TextView) sectionView.findViewById(R.id.tv_section_count);
            TextView tvPayCount = (TextView) sectionView.findViewById(R.id.tv_pay_count);
            ImageView selectImageView = (ImageView) sectionView.findViewById(R.id.iv_select);

            backgroundLayout.setBackgroundResource(R.drawable.bg_mutil_section_normal);
            tvSectionCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front1));
            tvPayCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
            selectImageView.setVisibility(View.INVISIBLE);
        }
        RelativeLayout backgroundLayout = ((RelativeLayout) itemView.findViewById(R.id.rl_bg_layout));
        TextView tvSectionCount = (TextView) itemView.findViewById(R.id.tv_section_count);
        ImageView selectImageView = (ImageView) itemView.findViewById(R.id.iv_select);

        // The selected tile recolors only its count text; its cost text keeps the normal color set
        // in the loop above.
        backgroundLayout.setBackgroundResource(R.drawable.bg_buy_mutil_section);
        tvSectionCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_main));
        selectImageView.setVisibility(View.VISIBLE);
        if (itemView.getTag() != null && itemView.getTag() instanceof GetTxtMoreChapterNeedCostBean.ChapterCost) {
            GetTxtMoreChapterNeedCostBean.ChapterCost bean = (GetTxtMoreChapterNeedCostBean.ChapterCost) itemView.getTag();
            if (bean != null) {
                // The label rule matches the coupon toggle: an active coupon view means a plain
                // buy, otherwise a lack-of-balance value of 1 means recharge-then-buy.
                if (getReadCodeView().getVisibility() == View.VISIBLE && getReadCodeView().isSelected()) {
                    buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                    buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                } else {
                    if (1 == bean.getIsLackOfBalance()) {
                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
                        buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                    } else {
                        buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
                        buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                    }
                }
                originalCostView.setText("" + bean.getOriginalMangaCoin());
                curCostView.setText("" + bean.getPreferentialMangaCoin());
                // Equal original and discounted prices mean no discount, so the struck-through
                // price is hidden.
                if (bean.getOriginalMangaCoin() == bean.getPreferentialMangaCoin()) {
                    originalCostView.setVisibility(View.GONE);
                } else {
                    originalCostView.setVisibility(View.VISIBLE);
                }
            }
            if (!StringUtils.isListEmpty(bean.getChapters())) {
                // Coupons cover at most one chapter each, so 10 chapters with 3 coupons shows a
                // deduction of 3, and 2 chapters with 5 coupons shows 2.
                int readingCouponUseCount = Math.min(bean.getChapters().size(), readingCouponCount);
                // Both orientation views get the same text, so switching orientation needs no
                // re-selection.
                readCodeHView.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().getString(R.string.str_d_read_code_deduction), "" + readingCouponUseCount)));
                readCodeVView.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().getString(R.string.str_d_read_code_deduction), "" + readingCouponUseCount)));
            }
        }
        // The tag is copied even when it is null, and a null tag makes the next buy tap close the
        // dialog.
        buyButton.setTag(itemView.getTag());
    }

    private boolean horizontal;

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Also resizes the window right away, so it must run after initViews.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        adjustLayout();
    }

    /**
     * An empty chapter list or an unbound manga id closes the dialog as a cancel without sending
     * anything.
     */
    private void buySections(int mangaId, ArrayList<Long> chapters, final long sectionId, final GetTxtMoreChapterNeedCostBean.ChapterCost bean, final boolean isRechargePay, final int useReadingCouponType) {
        if (StringUtils.isListEmpty(chapters) || mangaId == -1) {
            shouldDismiss = true;
            dismiss();
            return;
        }
        // A circular progress indicator is shown only when the context is a BaseActivity, and
        // onOver hides it the same way.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showCircularProgress();
        }
        // The same array sent to the server is later handed to PurchaseListener, so the ids
        // reported match the ids bought.
        final Long[] sectionIds = chapters.toArray(new Long[chapters.size()]);
        MangaApi.purchaseBookChapter(mangaId, sectionIds, new MHRCallbackListener<TxtPurchaseChapterBean>() {
            private long tempSectionId = sectionId;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onSuccess(TxtPurchaseChapterBean customTxtNovelDetail) {
                // The buy listener is restored before the result is inspected, so every status
                // path leaves the button active again.
                buyButton.setOnClickListener(createClickListener());
                if (customTxtNovelDetail == null) {
                    shouldDismiss = true;
                    return;
                }
                if (tempSectionId != sectionId) {
                    shouldDismiss = true;
                    return;
                }
                // Status 0 means insufficient balance: after a recharge-backed attempt the
                // balances are reloaded, and recharge is opened again using the dialog's stored
                // ids, not this call's arguments.
                if (customTxtNovelDetail.getStatus() == 0) {
                    shouldDismiss = true;
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    if (isRechargePay) {
                        loadBalance();
                    }
                    rechargeThenBuy(TxtPayMutilSectionsDialog.this.mangaId, bean.getChapters(), TxtPayMutilSectionsDialog.this.sectionId, bean, useReadingCouponType);
                } else if (customTxtNovelDetail.getStatus() == 1) {
                    // Clearing the flag before dismiss keeps the dismiss listener from reporting a
                    // cancel after a success.
                    shouldDismiss = false;
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    dismiss();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchased(sectionIds);
                    }
                } else if (customTxtNovelDetail.getStatus() == 2) {
                    // Status 2 shows a service-error toast and leaves the dialog open; any other
                    // status changes only the flag.
                    shouldDismiss = true;
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // Network or server-side errors show a generic retry toast and re-enable buying,
                // and the dialog stays open.
                ToastUtils.showShortToast("购买失败,请稍后重试");
                buyButton.setOnClickListener(createClickListener());
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showShortToast("购买失败,请稍后重试");
                buyButton.setOnClickListener(createClickListener());
            }

            @Override
            public void onOver() {
                // Runs after every outcome, so the progress indicator shown in buySections is
                // always hidden.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissCircularProgress();
                }
            }
        });
    }
}
