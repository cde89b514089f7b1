/*
 * Confirms a batch chapter purchase for download as a bottom sheet. It shows the selection count,
 * prices, coin balances, any promotion line and an optional reading-coupon toggle. Callers fill it
 * through setPayType, showPriceInfo and then updateCouponState. updateCouponState reads the prices
 * and chapter count stored by showPriceInfo and the payType stored by setPayType, so that order
 * keeps the cost and the buy label consistent. The buy button reports a payment mode or a recharge
 * request to the listener, and a dismissal without buying reports a cancellation.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 批量下载时的购买弹窗
 *
 * @description 该弹窗为底部弹窗。
 */
public class BatchPayDialog extends BaseDialog {

    private ImageView closeButton;
    private TextView showCostText;
    private TextView payInfoText; //应支付
    private TextView buyButton; // 购买按钮
    private TextView currentCoinText; //当前漫币
    private TextView currentGiftCoinText; //当前赠币
    private TextView currentCostText; //消费（实际支付）
    private TextView originalCostText; //原价
    private TextView countdownText; //倒计时文案
    private TextView readCodeButton;

    /**
     * Total chapter count taken from showPriceInfo. It caps the coupon count advertised by
     * updateCouponState.
     */
    private int chapterCount;
    /** 一共可以使用多少张阅读券 */
    private int couponCount;
    /** 如果使用阅读券，需要支付的漫币 */
    private int readingCouponMangaCoin;
    /** 原始支付的漫币 */
    private int mangaCoin;
    /** 应支付类型，1-全选 **/
    private int payType;
    /** 购买回调 监听 */
    private DownloadActivity.PaySuccessListener payListener = null;
    /** 保存是否已经支付了 */
    private boolean paid = false;

    /**
     * True when the balance is short. When no coupon is in use, the buy button then requests a
     * recharge instead of paying.
     */
    private boolean recharge = false;

    public BatchPayDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_batch_pay_download;
    }

    private View.OnClickListener createClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int viewId = v.getId();

                if (viewId == R.id.iv_close) {
                    dismiss();
                } else if (viewId == R.id.tv_buy_btn) {
                    // Set before dismiss so that the dismiss listener does not report a
                    // cancellation. It is set even when no listener is registered.
                    paid = true;
                    if (payListener != null) {
                        // 如果可以使用阅读券
                        if (couponCount > 0 && readCodeButton.getVisibility() == View.VISIBLE && readCodeButton.isSelected()) {
                            payListener.onBatchPay(2, payType);
                            dismiss();
                            return;
                        }
                        // Without coupons, a short balance requests a recharge; otherwise mode 0
                        // pays with coins. payType is passed back unchanged.
                        if (recharge) {
                            payListener.onRechargeRequested();
                        } else {
                            payListener.onBatchPay(0, payType);
                        }
                    }
                    dismiss();
                } else if (viewId == R.id.tv_read_code) {
                    // Flips the coupon selection. When selected, it shows the coupon price and
                    // always the pay label. When deselected, it restores the full price and picks
                    // the recharge or pay label from the recharge flag.
                    boolean isSelected = !v.isSelected();
                    v.setSelected(isSelected);
                    if (isSelected) {
                        if (readCodeButton.getVisibility() == View.VISIBLE) {
                            currentCostText.setText(readingCouponMangaCoin + "");
                        }
                        buyButton.setText(R.string.str_dialog_batch_pay_download_pay);
                        buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                    } else {
                            currentCostText.setText(mangaCoin + "");
                        if (recharge) {
                            buyButton.setText(R.string.str_dialog_batch_pay_download_recharge);
                            buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
                        } else {
                            buyButton.setText(R.string.str_dialog_batch_pay_download_pay);
                            buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void bindListeners() {

        readCodeButton.setOnClickListener(createClickListener());
        closeButton.setOnClickListener(createClickListener());
        buyButton.setOnClickListener(createClickListener());
        // Runs on every dismissal, including close, back and an outside touch. The paid flag is
        // what separates a purchase from a cancellation.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!paid && payListener != null) {
                    payListener.onPayCancelled();
                }
            }
        });
    }

    @Override
    protected void initView() {

        closeButton = (ImageView) findViewById(R.id.iv_close);
        showCostText = (TextView) findViewById(R.id.tv_show_cost);
        payInfoText = (TextView) findViewById(R.id.tv_pay_info);
        buyButton = (TextView) findViewById(R.id.tv_buy_btn);
        currentCoinText = (TextView) findViewById(R.id.tv_cur_coin);
        currentGiftCoinText = (TextView) findViewById(R.id.tv_cur_gift_coin);
        currentCostText = (TextView) findViewById(R.id.tv_cur_cost);
        originalCostText = (TextView) findViewById(R.id.tv_original_cost);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        readCodeButton = (TextView) findViewById(R.id.tv_read_code);
        // The toggle starts out selected, so once updateCouponState makes it visible, coupon
        // payment is the default.
        readCodeButton.setSelected(true);

        // 初始化为隐藏
        readCodeButton.setVisibility(View.GONE);
        // The cost summary is centered while the coupon toggle is hidden; updateCouponState
        // left-aligns it when the toggle appears.
        showCostText.setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(true);
        // Full screen width, bottom gravity and the bottom slide animation make this a bottom
        // sheet. Exceptions from these window calls are caught and ignored.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            lp.width = ManhuarenApplication.getScreenWidth();
            getWindow().setAttributes(lp);

        } catch (Exception e) {

        }

        // Strikes through the original price, which is only visible when it differs from the
        // current price.
        originalCostText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
    }

    /**
     * 设置应支付的文案
     * @param payType 1-应支付（全部），其他-应支付
     */
    public void setPayType(int payType) {
        this.payType = payType;
        // payType 1 means the whole set was selected. The value is also kept for the buy label in
        // updateCouponState and is passed back in onBatchPay.
        if (payType == 1) {
            payInfoText.setText(R.string.str_pay_dialog_shouldpay_all);
        } else {
            payInfoText.setText(R.string.str_pay_dialog_shouldpay);
        }
    }

    public void showPriceInfo(int selectedCount, int totalChapterCount, int totalPrice, int coinBalance, int giftBalance, String giftInfo, int timeRemainingShown, String promotionInfo, String promotionTime, int originalPrice, int readingCouponPrice) {

        // The coupon price and the full price are stored so the toggle and updateCouponState can
        // swap the shown cost without asking the caller again.
        this.readingCouponMangaCoin = readingCouponPrice;
        this.mangaCoin = totalPrice;
        this.chapterCount = totalChapterCount;

        String showCost = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_batch_pay_download_pay_info_show), selectedCount + "", totalChapterCount + "");
        SpannableString ss = new SpannableString(showCost);
        // The span offsets assume the formatted text puts the selected count at index 2 and the
        // total count just before the final character. For example, selectedCount 12 and
        // totalChapterCount 30 in a 10-character string enlarge and color [2,4) and [7,9). The
        // sizes are 16dp because the dip flag is true.
        ss.setSpan(new AbsoluteSizeSpan(16, true), 2, 2 + (selectedCount + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true), showCost.length() - (totalChapterCount + "").length() - 1, showCost.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main)), 2, 2 + (selectedCount + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_secondary)), showCost.length() - (totalChapterCount + "").length() - 1, showCost.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        showCostText.setText(ss);
        // Equal prices hide the struck-through original price with INVISIBLE, which keeps its
        // space in the layout.
        if (originalPrice == totalPrice) {
            originalCostText.setVisibility(View.INVISIBLE);
        } else {
            originalCostText.setVisibility(View.VISIBLE);
        }
        originalCostText.setText("" + originalPrice);
        currentCostText.setText(totalPrice + "");

        countdownText.setVisibility(View.VISIBLE);
        // timeRemainingShown selects the promotion line. A value of 1 appends the minutes left,
        // computed from promotionTime. A value of 2 appends promotionTime as a deadline. A value
        // of 0 shows only the promotion text and hides the line when that text is blank. Any other
        // value leaves the line visible with its previous text.
        if (timeRemainingShown == 1) {
            countdownText.setText(StringUtils.toNonNullString(promotionInfo) + "  剩余" + DateUtils2.formatGmtMinuteRemaining(promotionTime));
        } else if (timeRemainingShown == 2) {
            countdownText.setText(StringUtils.toNonNullString(promotionInfo) + "  截止至" + StringUtils.toNonNullString(promotionTime));
        } else if (timeRemainingShown == 0) {
            if (StringUtils.isBlank(promotionInfo))
                countdownText.setVisibility(View.GONE);
            countdownText.setText(StringUtils.toNonNullString(promotionInfo));
        }

        currentCoinText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), coinBalance + ""));

        // Gift info is appended in parentheses only when the gift balance is positive. The balance
        // part is sized by space_12 and the bracketed part by space_10, both in pixels because the
        // dip flag is false. For example, a showGift of length 8 and giftInfo of length 4 give
        // spans [0,8) and [8,14); the end of 14 covers both parentheses.
        if (StringUtils.isBlank(giftInfo)) {
            currentGiftCoinText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), giftBalance + ""));
        } else {
            if (giftBalance > 0) {
                String showGift = String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), giftBalance + "");
                SpannableString ss2 = new SpannableString(showGift + "(" + giftInfo + ")");
                ss2.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12), false), 0, showGift.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss2.setSpan(new AbsoluteSizeSpan((int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), false), showGift.length(), showGift.length() + giftInfo.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                currentGiftCoinText.setText(ss2);
            } else {
                currentGiftCoinText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), giftBalance + ""));
            }
        }
    }

    /**
     * 更新阅读券状态
     * @param recharge 余额不足
     * @param couponCount 阅读券数量
     */
    public void updateCouponState(boolean recharge, int couponCount) {
        this.recharge = recharge;
        this.couponCount = couponCount;
        // The advertised coupon count is capped at the chapter count: 30 chapters with 50 coupons
        // shows 30, and 5 chapters with 2 coupons shows 2. This relies on showPriceInfo having set
        // chapterCount.
        int count = Math.min(this.chapterCount, couponCount);

        readCodeButton.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().getString(R.string.str_d_read_code_deduction), count + "")));
        // With coupons, the shown cost becomes the coupon price and the button reads pay whatever
        // the recharge flag says. Without coupons, the full price is shown, and the label follows
        // recharge first and then payType, where 1 gives the pay-all label.
        if(couponCount > 0) {
            readCodeButton.setVisibility(View.VISIBLE);
            showCostText.setGravity(Gravity.LEFT);
            buyButton.setText(R.string.str_dialog_batch_pay_download_pay);
            buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
            currentCostText.setText(readingCouponMangaCoin + "");
        } else {
            // 没有阅读券，需要把按钮隐藏
            readCodeButton.setVisibility(View.GONE);
            showCostText.setGravity(Gravity.CENTER);
            currentCostText.setText(mangaCoin + "");
            if (recharge) {
                buyButton.setText(R.string.str_dialog_batch_pay_download_recharge);
                buyButton.setBackgroundResource(R.drawable.bg_buy_and_recharge);
            } else {
                if (payType == 1) {
                    buyButton.setText(R.string.str_dialog_batch_pay_download_pay_all);
                } else {
                    buyButton.setText(R.string.str_dialog_batch_pay_download_pay);
                }
                buyButton.setBackgroundResource(R.drawable.bg_confirm_buy);
            }
        }
    }

    /**
     * 设置购买监听事件
     */
    public void setPaySuccessListener(DownloadActivity.PaySuccessListener iPaySuccess) {
        // A cancellation on dismiss is only reported if this listener was set before the dialog
        // closes.
        this.payListener = iPaySuccess;
    }

}
