/*
 * Shows the dialog that asks the user to pay for a locked manga chapter, anchored at the bottom in
 * portrait or at the right in landscape. It offers a rewarded-video unlock row, a single-chapter
 * row and server-supplied multi-chapter bundles. A caller constructs it, may call setHorizontal,
 * sets its listeners and then calls fillSectionInfo, which fills the views, builds the selectable
 * rows and preselects one. selectItem copies the chosen row's tag onto the buy buttons, and the
 * click listener picks the single-chapter, multi-chapter, whole-book, recharge or reward-video
 * path from that tag's type. Purchase and balance calls go through MangaApi callbacks, and the
 * shared flag cancelOnDismiss decides whether a dismiss is reported to PayStatusListener as a
 * cancel.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetBalanceBean;
import com.soltetia.cartoon.bean.GetChapterStatusBean;
import com.soltetia.cartoon.bean.GetChapterStatusBeanV2;
import com.soltetia.cartoon.bean.GetMoreChapterNeedCostBean;
import com.soltetia.cartoon.bean.GetWholeChapterStatusBean;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.bean.ad.GetIncentiveVideoAdBean;
import com.soltetia.cartoon.bean.event.CostEventBean;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.LogUtils;
import com.soltetia.cartoon.common.utils.SpanUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.RotateTextView;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Dialog for manga paysection pay
 */
public class PaySectionDialog extends BaseDialog {

    private TextView readCodeButton,readCodeSelect;
	private FrameLayout adLayout;
	private TextView adChanceText;
	private ImageView autoPayInfoIcon;
	private TextView purchaseMultiSectionButton;
	private TextView purcahseAllSectionButton;
	private TextView curCoinText, curGiftCoinText, curReadingCouponText;
	private TextView chargeStrategyText;
	private RelativeLayout multiBuyLayout,allBuyLayout;
	private TextView vipInfoText;
	private TextView singleBuyText;
	private TextView countdownText;
	private TextView freeUnlockText;
	private TextView autoPayText;
	private TextView titleText;
	private ImageView closeButton;
	/**
	 * For VIP users this shows the selected row's price label and starts the purchase. For other
	 * users fillSectionInfo turns it into a gift-coin button that opens the VIP recharge flow, and
	 * buyButton2 shows the price label instead.
	 */
	TextView buyButton;
	private TextView buyButton2;
	private TextView originalCostText;
	private TextView curCostText,wholePayCountText;
	int mangaId;
	/**
	 * -1 means no chapter has been filled in yet; the multi-section, read-code and buy handlers
	 * check for it and either return or just dismiss.
	 */
	private int sectionId = -1;
	private String sectionName = "";
	private String sectionTitle = "";
	/**
	 * The status passed to fillSectionInfo; selectItem reads its prices for the video and
	 * single-chapter rows, and purchaseSingleSection reads its manga coin for tracking.
	 */
	private GetChapterStatusBeanV2 chapterStatus;
	/**
	 * Created lazily on the first multi-chapter load and reused afterwards; only its listeners and
	 * data are refreshed on later opens.
	 */
	private PayMutilSectionsDialog multiSectionDialog;
	MangaSectionClickController.PayResultListener purchaseCallback;
	private boolean horizontal;
	/**
	 * When true, dismissing reports a cancel (and a reward unlock if one is pending) through
	 * payStatusListener. Successful purchase and multi-section hand-off paths set it to false just
	 * before dismissing, so those dismissals stay silent.
	 */
	boolean cancelOnDismiss=true;
	/**
	 * Sum of the remaining gift coins and manga coins from the last bindChapterCosts call, e.g.
	 * 200 gift + 300 manga = 500; getPriceLabel compares prices against it.
	 */
	private int totalCoinBalance = 0;
	/**
	 * Reading coupons the user holds, set only when bindChapterCosts receives account info;
	 * without account info it keeps its previous value.
	 */
	private int readingCouponCount;
	private boolean isVipUser;
	/**
	 * Rows that selectItem highlights or resets, in insertion order: the video-ad row if present,
	 * then the single-chapter row, then each chapter-cost bundle. fillSectionInfo clears the list
	 * before rebuilding it.
	 */
	private ArrayList<View> selectableViews = new ArrayList<>();
	private SimpleDraweeView promotionImage;
	private PayStatusListener payStatusListener;
	private PayMutilSectionsDialog.SectionPurchaseListener multiSectionCallback;
	/* 激励视频管理器 */
    private RewardVideoManager rewardVideoManager;
    /**
     * Set when a reward video is started from the buy button; the dismiss listener then calls
     * onRewardUnlocked before onCancel, provided cancelOnDismiss is still true.
     */
    boolean rewardUnlocked = false;
	/**
	 * Cache key for the manga name from ChapterCacheStore; passed to recharge and appended to
	 * tracking labels.
	 */
	String mangaSaveKey;
	private LinearLayout accountLayout;
	private LinearLayout sectionContainer;

	public void setPurchaseCallback(MangaSectionClickController.PayResultListener mCallback) {
        purchaseCallback = mCallback;
    }

	public PaySectionDialog(Context context, boolean isHorizontal) {
		// Picks the landscape or portrait layout once at construction; setHorizontal only changes
		// window placement, not the inflated layout.
		super(context,R.style.dialogStyle,isHorizontal?R.layout.dialog_pay_section_h:R.layout.dialog_pay_section_v);
	}

	public void setHorizontal(boolean isHorizontal) {
		this.horizontal = isHorizontal;
		// Must be called after the window exists, because applyWindowParams overrides the
		// bottom-anchored defaults set in initViews.
		applyWindowParams();
	}

	/**
	 * In landscape the window slides in from the right, is anchored to the right edge, takes its
	 * width from getScreenHeight and fills the height. In portrait it slides from the bottom, is
	 * anchored to the bottom and takes getScreenWidth. Any failure is printed and the window keeps
	 * its previous attributes.
	 */
	private void applyWindowParams() {
		LogUtils.error("isHorizontal:" + horizontal);
		try {
			Window window = this.getWindow();
			WindowManager.LayoutParams attrs = window.getAttributes();
			window.setWindowAnimations(horizontal ? R.style.dialogRightAnimStyle : R.style.dialogBottomAnimStyle);
			window.setGravity(horizontal ? Gravity.RIGHT : Gravity.BOTTOM);
			attrs.width = horizontal ? ManhuarenApplication.getScreenHeight() : ManhuarenApplication.getScreenWidth();
			if (horizontal) {
				attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
			}
			this.getWindow().setAttributes(attrs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int resolveLayoutType(int layoutType) {
		return layoutType;
	}

	@Override
	protected void bindListeners() {
		// Every button gets its own listener instance from createClickListener. Handlers later
		// swap a single button's listener to null and back to block repeat taps without affecting
		// the others.
		readCodeSelect.setOnClickListener(createClickListener());
		readCodeButton.setOnClickListener(createClickListener());
		closeButton.setOnClickListener(createClickListener());
		autoPayText.setOnClickListener(createClickListener());
		buyButton.setOnClickListener(createClickListener());
		purchaseMultiSectionButton.setOnClickListener(createClickListener());
		purcahseAllSectionButton.setOnClickListener(createClickListener());
		buyButton2.setOnClickListener(createClickListener());
	}

	@Override
	protected void initViews() {
		// rootLayout and the discount and single-buy views are fields declared further down the
		// class; all of them must exist in both the horizontal and vertical layouts, or later
		// calls fail on null.
		readCodeSelect = findViewById(R.id.tv_read_code_select);
		readCodeButton = findViewById(R.id.tv_readcode_btn);
		rootLayout = findViewById(R.id.rl_root_layout);
		titleText = findViewById(R.id.tv_title);
		closeButton = findViewById(R.id.iv_close);
		multiBuyLayout = findViewById(R.id.rl_multisection_buy_layout);
		allBuyLayout = findViewById(R.id.rl_all_buy_layout);
		autoPayText = findViewById(R.id.tv_auto_pay);
		autoPayInfoIcon = findViewById(R.id.iv_auto_pay_info);
		buyButton = findViewById(R.id.tv_buy_btn);
		buyButton2 = findViewById(R.id.tv_buy_btn2);
		purchaseMultiSectionButton = findViewById(R.id.tv_multisection_buy);
		curCostText = findViewById(R.id.tv_cur_cost);
		originalCostText = findViewById(R.id.tv_original_cost);

		wholePayCountText = findViewById(R.id.tv_whole_pay_count);
		countdownText = findViewById(R.id.tv_countdown);
		multiBuyDiscountText = findViewById(R.id.tv_multisection_buy_zhekou);
		purcahseAllSectionButton = findViewById(R.id.tv_all_buy);
		allBuyDiscountText = findViewById(R.id.tv_all_buy_zhekou);
		accountLayout = findViewById(R.id.rl_account_layout);

		curCoinText = findViewById(R.id.tv_cur_coin);
		curGiftCoinText = findViewById(R.id.tv_cur_gift_coin);
		curReadingCouponText = findViewById(R.id.tv_cur_reading_coupons);
		vipInfoText = findViewById(R.id.tv_vip_info);
		// The legacy buy block, the VIP info link and both read-code controls start hidden;
		// fillSectionInfo and bindWholeChapterStatus reveal the ones that apply.
		findViewById(R.id.ll_buy).setVisibility(View.GONE);
		vipInfoText.setVisibility(View.GONE);

		vipInfoText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		vipInfoText.getPaint().setAntiAlias(true);
		readCodeButton.setVisibility(View.GONE);
		readCodeSelect.setVisibility(View.GONE);
		adLayout = findViewById(R.id.rl_ad_view);
		singleBuyText = findViewById(R.id.tv_buy_single);
		singleBuyLayout = findViewById(R.id.fl_buy_single);
		promotionImage = findViewById(R.id.sdv_pay_promotion);
		chargeStrategyText = findViewById(R.id.tv_charge_strategy);
		freeUnlockText = findViewById(R.id.tv_free_deblocking);
		adChanceText = findViewById(R.id.tv_icon_xsfl);
		sectionContainer = findViewById(R.id.ll_buy_section);
		// Touching outside cancels the dialog, which goes through dismiss and therefore through
		// the dismiss listener below with cancelOnDismiss at its current value.
		setCanceledOnTouchOutside(true);
		try {

			// Default portrait placement; exceptions are swallowed so a missing window leaves the
			// theme's defaults in place.
			Window window = this.getWindow();
			WindowManager.LayoutParams attrs = window.getAttributes();
			window.setWindowAnimations(R.style.dialogBottomAnimStyle);
			window.setGravity(Gravity.BOTTOM);
			attrs.width = ManhuarenApplication.getScreenWidth();
			this.getWindow().setAttributes(attrs);
		} catch (Exception e) {
			
		}


		// Runs for every dismissal, whether from the close button, an outside touch, a purchase or
		// a recharge success, so the flags set before dismiss decide what gets reported.
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// A pending reward unlock is reported only together with a cancel; if a success
				// path already cleared cancelOnDismiss, neither callback fires.
				if (cancelOnDismiss) {
					if (rewardUnlocked&&payStatusListener!=null){
					    payStatusListener.onRewardUnlocked();
					}
					notifyPayCancelled();
				}
				// The reader hides system bars, so they are restored once the dialog no longer
				// covers it.
				if(context != null && context instanceof ReadActivity){
					ReadScreenUtils.restoreBarsOnFocus((Activity)context,false);
				}
				
			}
		});
		// Strike-through marks the pre-discount price, which is shown next to curCostText when the
		// two differ.
		originalCostText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
	}

	/**
	 * Entry point that binds one chapter's payment status to the dialog. It stores the ids and
	 * names used by the later purchase calls, rebuilds the selectable rows, fills labels and
	 * promotion text, lays out the chapter-cost bundles and preselects a row. A null statusBean
	 * returns at once and leaves all previous state and views unchanged.
	 */
	public void fillSectionInfo(int sectionId,String sectionName, String sectionTitle,int mangaId, final GetChapterStatusBeanV2 statusBean) {
		if (statusBean == null) {
			return;
		}
		chapterStatus = statusBean;
		this.mangaId = mangaId;
		this.sectionId = sectionId;
		this.sectionName = sectionName;
		this.sectionTitle = sectionTitle;
		// mangaSaveKey must be set here, before any purchase, because the recharge and tracking
		// calls append it to their labels.
		this.mangaSaveKey = ChapterCacheStore.getMangaName(mangaId);
		isVipUser = isVip(statusBean);
		selectableViews.clear();
		// The promotion banner appears only in portrait and only when the server sends one;
		// tapping it routes through IntentUtils with the server's route URL and params.
		if (statusBean.getPayPromotion()!=null&&!horizontal){
			promotionImage.setVisibility(View.VISIBLE);
			promotionImage.setImageURI(statusBean.getPayPromotion().getPromotionImageUrl());
			promotionImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtils.route(context,statusBean.getPayPromotion().getRouteUrl(),statusBean.getPayPromotion().getRouteParams());
				}
			});
		}else {
			promotionImage.setVisibility(View.GONE);
		}
		// Non-VIP users see buyButton as a gift-coin offer styled with a black stroke, plus
		// buyButton2 as the real buy button; VIP users use buyButton alone.
		if (isVipUser){
			buyButton2.setVisibility(View.GONE);
		}else {
			buyButton.setText(StringUtils.buildHighlightSpanned(context, "领取%s赠币", "600"));
			buyButton.setBackgroundResource(R.drawable.bg_stroke_black_radius22);
			buyButton.setTextColor(ContextCompat.getColor(context, R.color.TitleColor));
			buyButton2.setVisibility(View.VISIBLE);
		}
		chargeStrategyText.setText(StringUtils.toNonNullString(statusBean.getChargeStrategy()));
		// bindVideoAd must run before singleBuyLayout is added to selectableViews, because the
		// default selection below relies on the ad row sitting at index 0.
		GetIncentiveVideoAdBean getIncentiveVideoAdBean = statusBean.getIncentiveVideoAd();
		//有激励视频广告时显示视频解锁项
		if (getIncentiveVideoAdBean!=null){
			bindVideoAd(getIncentiveVideoAdBean);
			singleBuyText.setText("单章购买");
		}else {
			adLayout.setVisibility(View.GONE);
			singleBuyText.setText("购买当前章节");
		}
		// The tag decides which branch selectItem and onBuyClick take; copying it to the buy
		// buttons is how the chosen option reaches the purchase code.
		singleBuyLayout.setTag(statusBean);
		singleBuyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(v);
			}
		});
		selectableViews.add(singleBuyLayout);
		autoPayInfoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDialog dialog = new SimpleDialog(context);
				dialog.setTitleText("自动购买说明");
				dialog.setContentGravity(Gravity.LEFT);
				dialog.setContentText(context.getResources().getString(R.string.auto_pay_question_mark));
				dialog.setCanceledOnTouchOutside(true);
				dialog.setConfirmButton(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		// The initial auto-pay state is the user's own choice when isUserSet is 1 and the server
		// default when it is 0. The same boolean is stored as the tag, so showMultiSectionDialog
		// can later tell whether the user toggled it. For any other isUserSet value neither the
		// state nor the tag is changed.
		if (statusBean.getIsUserSet()==1){
			autoPayText.setSelected(statusBean.getIsAutoPay()==1);
			autoPayText.setTag(statusBean.getIsAutoPay()==1);
		}else if (statusBean.getIsUserSet()==0){
			autoPayText.setSelected(statusBean.getDefaultAutoPay()==1);
			autoPayText.setTag(statusBean.getDefaultAutoPay()==1);
		}
		// The one-tap read-code button appears only when the server reports at least one reading
		// coupon for this chapter.
		if (statusBean.getReadingCouponCount()>0){
			readCodeButton.setVisibility(View.VISIBLE);
		}else {
			readCodeButton.setVisibility(View.GONE);
		}
		// This title is overwritten by bindChapterCosts later in this method, which formats it
		// with the multi-section title string.
		if (StringUtils.isBlank(sectionTitle)){
			titleText.setText(StringUtils.toNonNullString(sectionName)+ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_is_paysection_read));
		}else {
			titleText.setText(StringUtils.toNonNullString(sectionName)+"<"+StringUtils.toNonNullString(sectionTitle)+">"+ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_is_paysection));
		}
		
		// Both multi-buy and whole-book blocks end up hidden for every context because of the two
		// lines that follow; the DownloadActivity branch additionally hides the multi-section
		// button itself, which in turn hides its discount text below.
		if(context instanceof  DownloadActivity) {
			purchaseMultiSectionButton.setVisibility(View.GONE);
			multiBuyLayout.setVisibility(View.GONE);
		}
		multiBuyLayout.setVisibility(View.GONE );
		allBuyLayout.setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) multiBuyLayout.getLayoutParams();
		if (readCodeButton.getVisibility()==View.GONE&&multiBuyLayout.getVisibility()==View.VISIBLE){
			layoutParams.setMargins(0,0,0,0);
		}else {
			layoutParams.setMargins((int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10),0,0,0);
		}
		multiBuyLayout.setLayoutParams(layoutParams);
		// INVISIBLE keeps the struck-through price's space in the layout, so the current price
		// does not shift; selectItem later uses GONE instead for the chosen row.
		if (statusBean.getOriginalMangaCoin() == statusBean.getMangaCoin()) {
			originalCostText.setVisibility(View.INVISIBLE);
		} else {
			originalCostText.setVisibility(View.VISIBLE);
		}
		// The countdown starts visible, and each branch below may hide it. If no branch matches,
		// because the time type is some other value, it keeps the previous text while still
		// visible.
		countdownText.setVisibility(View.VISIBLE);
		// A VIP promotion shows only its description. Otherwise showPromotionTimeType picks the
		// format: 1 appends the minutes remaining until the promotion end time, 2 appends the end
		// time itself, and 0 shows either the time until the chapter becomes free or the plain
		// description.
		if (statusBean.getIsVipPromotion()==1) {
			if (StringUtils.isBlank(statusBean.getPromotionDescription())) {
				countdownText.setVisibility(View.GONE);
			}
			countdownText.setText(StringUtils.toNonNullString(statusBean.getPromotionDescription()));

		}else if ( statusBean.getShowPromotionTimeType() == 1) {
			countdownText.setText(StringUtils.toNonNullString(statusBean.getPromotionDescription())+"  "+"剩余" + DateUtils2.formatGmtMinuteRemaining(statusBean.getPromotionEndTime()));
		} else if (statusBean.getShowPromotionTimeType() == 2) {
			countdownText.setText(StringUtils.toNonNullString(statusBean.getPromotionDescription())+"  "+"截止至" + StringUtils.toNonNullString(statusBean.getPromotionEndTime()));
		}
		else if (statusBean.getShowPromotionTimeType() == 0) {
			// Free-since time wins only when the server flags an unlock date and sends a non-blank
			// value; otherwise the plain description is shown and the line is hidden if it is
			// blank.
			if (statusBean.getHasUnlockDate()==1&& !StringUtils.isBlank(statusBean.getBeFreeSince())) {
				countdownText.setText(DateUtils2.parseRemainingTime(statusBean.getBeFreeSince())+ "后免费");
			}else {
				countdownText.setText(StringUtils.toNonNullString(statusBean.getPromotionDescription()));
				if (StringUtils.isBlank(statusBean.getPromotionDescription())){
					countdownText.setVisibility(View.GONE);
				}
			}
		}
		// A discount badge is shown only when its button is visible and the server sent non-blank
		// content; since the whole-book button has no visible state set in this method, it depends
		// on the layout's initial visibility.
		if(statusBean.getWholeDiscount() != null && !StringUtils.isBlank(statusBean.getWholeDiscount().getContent())
				&& purcahseAllSectionButton.getVisibility() == View.VISIBLE) {
			allBuyDiscountText.setVisibility(View.VISIBLE);
			allBuyDiscountText.setText(statusBean.getWholeDiscount().getContent());
		} else {
			allBuyDiscountText.setVisibility(View.GONE);
		}

		if(statusBean.getBatchDiscount() != null && !StringUtils.isBlank(statusBean.getBatchDiscount().getContent())
				&& purchaseMultiSectionButton.getVisibility() == View.VISIBLE) {
			multiBuyDiscountText.setVisibility(View.VISIBLE);
			multiBuyDiscountText.setText(statusBean.getBatchDiscount().getContent());
		} else {
			multiBuyDiscountText.setVisibility(View.GONE);
		}
		// Must run before selectItem, because it sets totalCoinBalance and readingCouponCount,
		// which getPriceLabel reads when the buy label is built.
		bindChapterCosts(mangaId, statusBean, sectionId, sectionName, sectionTitle);
		//激励视频不可用时默认选中单章购买
		if (getIncentiveVideoAdBean!=null&&(getIncentiveVideoAdBean.getAdShowCount()==-1||getIncentiveVideoAdBean.getAdShowCount()==0)){
			// With an ad present, the ad row is at index 0 and the single-chapter row at index 1.
			// So an exhausted ad selects the single-chapter row, while a usable ad, or no ad at
			// all, selects index 0.
			selectItem(selectableViews.get(1));//默认选中第二个
		}else {
			selectItem(selectableViews.get(0));//默认选中第一个
		}
			
	}
	public void setMultiSectionCallback(PayMutilSectionsDialog.SectionPurchaseListener mMutilsCallback){
		this.multiSectionCallback = mMutilsCallback;
	}


	public interface PayStatusListener{
        void onRewardUnlocked();
        void onCancel();
    }
    public void setPayStatusListener(PayStatusListener payStatusListener){
        this.payStatusListener = payStatusListener;
    }
	public void setRewardVideoManager(RewardVideoManager rewardVideoManager){
        this.rewardVideoManager = rewardVideoManager;
    }

	/**
	 * Reports a cancel to payStatusListener; does nothing when no listener is set.
	 */
	public void notifyPayCancelled() {
		if (payStatusListener != null) {
			payStatusListener.onCancel();
		}
	}

	public MangaSectionClickController.PayResultListener getPurchaseCallback() {
		return purchaseCallback;
	}

	public PayMutilSectionsDialog getMultiSectionDialog() {
		return multiSectionDialog;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * Source code for purchase tracking: 4 from the detail screen, 2 from the reader, 0 otherwise.
	 */
	private int getStatisticsSourceType() {
		if(context instanceof DetailActivity) {
			return 4;
		} else if(context instanceof ReadActivity) {
			return 2;
		} else {
			return 0;
		}
	}
	/**
	 * Source code for the recharge screen: 1 from the detail screen, 2 from the reader, 0
	 * otherwise; it uses different numbers from getStatisticsSourceType for the detail screen.
	 */
	final int getRechargeSourceType() {
		if(context instanceof DetailActivity) {
			return 1;
		} else if(context instanceof ReadActivity) {
			return 2;
		} else {
			return 0;
		}
	}

	/**
	 * VIP here requires a non-null vip block with isVip equal to 1 and vipStatus equal to 0; a
	 * missing status or vip block counts as not VIP.
	 */
	private boolean isVip(GetChapterStatusBeanV2 chapterStatus) {
		return chapterStatus != null && chapterStatus.getVip() != null && chapterStatus.getVip().getIsVip() == 1
				&& chapterStatus.getVip().getVipStatus() == 0;
	}
	private TextView multiBuyDiscountText;
	private TextView allBuyDiscountText;
	private FrameLayout singleBuyLayout;

	/**
	 * Highlights the given row and resets every other row in selectableViews, then loads the row's
	 * tag into both buy buttons and rewrites the price and label from that tag's data. If the list
	 * is empty, nothing changes.
	 */
	private void selectItem(final View item) {
		if (StringUtils.isListEmpty(selectableViews)) return;
		// Reference comparison means item must be one of the stored row views; a view not in the
		// list resets all rows and leaves the buy buttons untouched.
		for (View view:selectableViews){
			if (view==item){
				// Both buttons get the tag so that whichever of them is visible for this user type
				// carries the selected option to onBuyClick.
				buyButton.setTag(view.getTag());
				buyButton2.setTag(view.getTag());
				// Bundle rows are inflated views with their own background and text children,
				// found inside the row rather than through the dialog fields.
				if (view.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {//分段
					RelativeLayout relativeLayout= (RelativeLayout) view.findViewById(R.id.rl_bg_layout);//背景
					TextView tvSectionCount= (TextView) view.findViewById(R.id.tv_section_count);
					TextView tvPayCount= (TextView) view.findViewById(R.id.tv_pay_count);
					relativeLayout.setBackgroundResource(R.drawable.bg_reward_free);
					tvSectionCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.ThemeControlBgColor));
					tvPayCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.ThemeControlBgColor));
					GetMoreChapterNeedCostBean.ChapterCost chapterCost= (GetMoreChapterNeedCostBean.ChapterCost) view.getTag();
					if (chapterCost!=null){
						String buyLabel = this.getPriceLabel(chapterCost.getPreferentialMangaCoin(),
								chapterCost.getReadingCouponMangaCoin(), chapterCost.getReadingCouponCount());
						if (isVipUser){
							buyButton.setText(buyLabel);
						}else {
							buyButton2.setText(buyLabel);
						}
						originalCostText.setText(chapterCost.getOriginalMangaCoin() + "币");
						// When coupons apply, the price is built as coins plus coupons. For
						// example, 20 coupon-coins and 3 coupons give "20币+3张阅读券", while 0
						// coupon-coins and 3 coupons give only "3张阅读券". Without coupons the
						// preferential coin price is shown alone.
						if(chapterCost.getReadingCouponCount() > 0) {
							SpanUtils spanUtils = SpanUtils.with(curCostText);
							if(chapterCost.getReadingCouponMangaCoin() > 0) {
								spanUtils.append(String.valueOf(chapterCost.getReadingCouponMangaCoin()));
								spanUtils.setFontSize(24, true);
								spanUtils.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor));
								spanUtils.append("币");
							}
							if(chapterCost.getReadingCouponMangaCoin() > 0) {
								spanUtils.append("+");
							}
							if(chapterCost.getReadingCouponCount() > 0) {
								spanUtils.append(String.valueOf(chapterCost.getReadingCouponCount()));
								spanUtils.setFontSize(24, true);
								spanUtils.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor));
								spanUtils.append("张阅读券");
							}
							spanUtils.create();
						} else {
							SpanUtils.with(curCostText).append(String.valueOf(chapterCost.getPreferentialMangaCoin())).
									setFontSize(24, true)
									.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor)).append("币").create();
						}
						// GONE, unlike the INVISIBLE used in fillSectionInfo, collapses the
						// struck-through price when the bundle has no discount.
						if (chapterCost.getOriginalMangaCoin()==chapterCost.getPreferentialMangaCoin()){
							originalCostText.setVisibility(View.GONE);
						}else {
							originalCostText.setVisibility(View.VISIBLE);
						}
					}
				} else if (view.getTag() instanceof GetIncentiveVideoAdBean){//激励视频
					// A video unlock costs nothing, so the current price is shown as 0 and the
					// original chapter price always stays visible struck through.
					freeUnlockText.setTextColor(ContextCompat.getColor(context,R.color.ThemeControlBgColor));
					adLayout.setBackgroundResource(R.drawable.bg_reward_free);
					String buyLabel = "解锁观看";
					if (isVipUser){
						buyButton.setText(buyLabel);
					}else {
						buyButton2.setText(buyLabel);
					}
					originalCostText.setText(chapterStatus.getOriginalMangaCoin() + "币");

					SpanUtils.with(curCostText).append("0").setFontSize(24, true)
							.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor)).append("币").create();
					originalCostText.setVisibility(View.VISIBLE);
				}else if (view.getTag() instanceof GetChapterStatusBean){//单页
					// The single-chapter label asks getPriceLabel about one coupon with no extra
					// coins, so holding any coupon yields the coupon label instead of a coin
					// check.
					singleBuyText.setTextColor(ContextCompat.getColor(context,R.color.ThemeControlBgColor));
					singleBuyLayout.setBackgroundResource(R.drawable.bg_reward_free);
					String buyLabel = this.getPriceLabel(chapterStatus.getMangaCoin(), 0, 1);
					if (isVipUser){
						buyButton.setText(buyLabel);
					}else {
						buyButton2.setText(buyLabel);
					}
					originalCostText.setText(chapterStatus.getOriginalMangaCoin() + "币");
					// One coupon is shown as the price whenever the account holds any coupons;
					// otherwise the chapter's coin price is shown.
					if(chapterStatus.getUserAccountInfo() != null && chapterStatus.getUserAccountInfo().getReadingCouponCount() > 0) {
						SpanUtils.with(curCostText).append("1").
								setFontSize(24, true)
								.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor)).
								append("张阅读券").create();
					} else {
						SpanUtils.with(curCostText).append(String.valueOf(chapterStatus.getMangaCoin()))
								.setFontSize(24, true)
								.setForegroundColor(context.getResources().getColor(R.color.ThemeControlBgColor)).append("币").create();
					}
					// Uses the chapter's own prices from chapterStatus, not the row's tag, to
					// decide whether the struck-through price shows.
					if (chapterStatus.getOriginalMangaCoin()==chapterStatus.getMangaCoin()){
						originalCostText.setVisibility(View.GONE);
					}else {
						originalCostText.setVisibility(View.VISIBLE);
					}
				}
			}else {
				// Unselected rows get the normal background and text colour, so only one row looks
				// selected at a time.
				if (view.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {//分段
					RelativeLayout relativeLayout= (RelativeLayout) view.findViewById(R.id.rl_bg_layout);//背景
					TextView tvSectionCount= (TextView) view.findViewById(R.id.tv_section_count);
					TextView tvPayCount= (TextView) view.findViewById(R.id.tv_pay_count);
					relativeLayout.setBackgroundResource(R.drawable.bg_mutil_section_normal);
					tvSectionCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front14));
					tvPayCount.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front14));
				}else if (view.getTag() instanceof GetIncentiveVideoAdBean){
					freeUnlockText.setTextColor(ContextCompat.getColor(context,R.color.color_front14));
					adLayout.setBackgroundResource(R.drawable.bg_mutil_section_normal);
				}else if (view.getTag() instanceof GetChapterStatusBean){//单页
					singleBuyText.setTextColor(ContextCompat.getColor(context,R.color.color_front14));
					singleBuyLayout.setBackgroundResource(R.drawable.bg_mutil_section_normal);
				}
			}
		}
	}

	/**
     * 根据余额与阅读券数量，生成购买按钮显示文字
     *
     * @param mangaPayPrice         不使用阅读券时所需漫画币
     * @param readingCouponPayPrice 使用阅读券时所需漫画币
     * @param readingCouponCount    所需阅读券张数
     * @return 购买标签文字
     */
	private String getPriceLabel(int mangaPayPrice, int readingCouponPayPrice, int readingCouponCount) {
		// Builds the buy button text from the dialog's stored balance and coupon count, which
		// bindChapterCosts must have set first.
		String buyLabel;
		// Coupons count as usable only when the user holds at least as many as needed, both counts
		// are positive, and the coin balance covers the coin part. For example, balance 500, 2
		// coupons held and arguments (300, 0, 1) take the coupon path and, with 0 coins needed,
		// return the coupon-viewing label. With 0 coupons held the coin path runs instead, and 500
		// ≥ 300 gives the plain buy label, while 200 < 300 would give the recharge-and-buy label.
		if (totalCoinBalance < readingCouponPayPrice || this.readingCouponCount < readingCouponCount
				|| this.readingCouponCount <= 0 || readingCouponCount <= 0) {
			// 阅读券不可用，按漫画币余额判断
			if (totalCoinBalance < mangaPayPrice) {
				buyLabel = ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy);
			} else {
				buyLabel = ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy);
			}
		} else {
			// 阅读券可用
			if (readingCouponPayPrice == 0) {
				buyLabel = "阅读券观看";
			} else {
				buyLabel = ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy);
			}
		}
		return buyLabel;
	}
	protected RelativeLayout rootLayout;

	/**
	 * Fetches the cost options for several chapters starting at sectionId and, on success, swaps
	 * this dialog for PayMutilSectionsDialog. The host activity's progress spinner is shown before
	 * the request and hidden when it ends. The multi-section button's listener, cleared by the
	 * click handler, is restored in each outcome.
	 */
	private void loadMultiSectionCost(final int mangaId, final int sectionId) {
		MangaApi.getMoreChapterNeedCost(mangaId, sectionId, new MHRCallbackListener<GetMoreChapterNeedCostBean>() {
			int tempSectionId=sectionId;
			@Override
			public void onOver() {
				super.onOver();
				if (context instanceof BaseActivity){
					((BaseActivity) context).dismissCircularProgress();
				}
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				if (context instanceof BaseActivity){
					((BaseActivity) context).showCircularProgress();
				}
			}

			@Override
			public void onSuccess(GetMoreChapterNeedCostBean result) {
				// Restored before the checks below, so the button works again even when the result
				// is rejected.
				purchaseMultiSectionButton.setOnClickListener(createClickListener());
				// The cast assumes a non-null context is a BaseActivity; a finishing activity or
				// null result shows the failure toast and keeps this dialog open.
				if (result == null || context == null || ((BaseActivity) context).isFinishing()) {
					ToastUtils.showShortToast("多章信息获取失败");
					return;
				}
				if (tempSectionId!=sectionId){
					ToastUtils.showShortToast("多章信息获取失败");
					return;
				}
				// Cleared before dismissing so that moving to the multi-section dialog is not
				// reported as a cancel.
				PaySectionDialog.this.cancelOnDismiss=false;
				PaySectionDialog.this.dismiss();
				showMultiSectionDialog(result);
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {
				ToastUtils.showShortToast( "多章信息获取失败");
				purchaseMultiSectionButton.setOnClickListener(createClickListener());
			}

			@Override
			public void onFailure(HttpException result) {
				ToastUtils.showShortToast("多章信息获取失败");
				purchaseMultiSectionButton.setOnClickListener(createClickListener());
			}

		});
	}


	/**
	 * Returns a new listener that dispatches on the clicked view's id. Buttons whose listener was
	 * set to null to stop repeat taps are given a fresh instance from here once their request
	 * finishes.
	 */
	final View.OnClickListener createClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Ids not listed below are ignored.
				int viewId = v.getId();
				if (viewId == R.id.iv_close) {
					// An explicit close always reports a cancel, even if an earlier path had
					// cleared the flag.
					cancelOnDismiss = true;
					PaySectionDialog.this.dismiss();
				} else if (viewId == R.id.tv_auto_pay) {
					// Only the local selected state changes here; the server is told when a
					// purchase starts, through setAutoPayStatus.
					v.setSelected(!v.isSelected());
				} else if (viewId == R.id.tv_buy_btn) {
					// For VIP users buyButton buys the selected option; for others it is the
					// gift-coin offer and opens the VIP recharge flow instead.
					if (isVipUser)
					onBuyClick(v);
					else
						rechargeForBalance(v);
				}else if (viewId == R.id.tv_buy_btn2) {
					onBuyClick(v);
				}
				else if (viewId == R.id.tv_multisection_buy) {
					// No chapter has been bound yet, so there is nothing to price.
					if(sectionId == -1) {
						return;
					}
					//防止多次点击
					purchaseMultiSectionButton.setOnClickListener(null);
					loadMultiSectionCost(mangaId, sectionId);
				} else if (viewId == R.id.tv_all_buy) {
					// Replaces the dialog's contents with the whole-book offer; it has no
					// repeat-tap guard.
					loadWholeChapterStatus(mangaId);
				} else if (viewId == R.id.tv_readcode_btn) {
					// Without a bound chapter the read-code button only closes the dialog.
					if (sectionId==-1){
						cancelOnDismiss = true;
						PaySectionDialog.this.dismiss();
						return;
					}
					//上报自动购买状态
					setAutoPayStatus(mangaId,autoPayText.isSelected()?1:0);
					// The listener is restored by purchaseSingleSection's callbacks. The dialog is
					// dismissed right after the request is sent, with a cancel reported, so the
					// purchase result arrives after the dialog has closed.
					readCodeButton.setOnClickListener(null);
					PaySectionDialog.this.purchaseSingleSection(mangaId, sectionId,false,1);

					PaySectionDialog.this.cancelOnDismiss = true;
					PaySectionDialog.this.dismiss();
				}else if(viewId == R.id.tv_read_code_select){//点击阅读券支付
					// The toggle applies only in whole-book mode, which bindWholeChapterStatus
					// marks by putting a GetWholeChapterStatusBean on buyButton; in any other mode
					// only the toggle itself changes.
					v.setSelected(!v.isSelected());
					//修改按钮显示文字   减去阅读券值
					if (buyButton.getTag()==null||!(buyButton.getTag() instanceof GetWholeChapterStatusBean)){
						// Leaves curCostText and the button label as they were for non-whole-book
						// selections.
						return;
					}
					// Recomputes price and label from the stored whole-book status: with coupons
					// on, the price is the coupon-coin amount and the label is plain buy; with
					// coupons off, the price is the full coin amount and the label depends on the
					// server's lack-of-balance flag.
					GetWholeChapterStatusBean getWholeChapterStatusBean= (GetWholeChapterStatusBean) buyButton.getTag();
					if (readCodeSelect.getVisibility()==View.VISIBLE&&readCodeSelect.isSelected()){
						curCostText.setText(""+getWholeChapterStatusBean.getReadingCouponMangaCoin());
					}else {
						curCostText.setText(""+getWholeChapterStatusBean.getMangaCoin());
					}
					if (readCodeSelect.getVisibility()==View.VISIBLE&&readCodeSelect.isSelected()){//阅读劵可用
						buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
					}else {
						//判断余额是否够用
						if (getWholeChapterStatusBean.getIsLackOfBalance()==1){
							buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
						}else {
							buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
						}
					}
				}
			}
		};
	}

	/**
	 * Reloads the account balance after a failed purchase that followed a recharge; errors are
	 * ignored and the views keep their old text.
	 */
	final void refreshBalance() {
		MangaApi.getBalance(new MHRCallbackListener<GetBalanceBean>() {

			@Override
			public void onSuccess(GetBalanceBean result) {
				// The text views are checked because the response may arrive after the dialog's
				// views are gone; a null result also leaves them as they were.
				if (result == null || curCoinText == null || curGiftCoinText == null) {
					return;
				}
				curCoinText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2),
						result.getMangaCoinBalance() + ""));
				// Both lines are formatted from getMangaCoinBalance with the plain format strings,
				// not with the yellow spans that bindChapterCosts uses.
				curGiftCoinText.setText(String.format(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), result.getMangaCoinBalance() + ""));
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {

			}

			@Override
			public void onFailure(HttpException result) {

			}
		});
	}

	@Override
	public void dismiss() {
		// Every dismissal path runs through here, including the purchase and recharge callbacks.
		super.dismiss();
		// Resets the controller's static click flag so another chapter click can open a payment
		// dialog.
		MangaSectionClickController.clicking = false;
		// The vendor ad is released only when the context is an Activity and a manager was
		// supplied through setRewardVideoManager.
		if(context != null && context instanceof Activity && rewardVideoManager!=null) {
            rewardVideoManager.destroyVendorAd();
        }
	}
	/**
	 * Sends the auto-purchase choice, 1 for on and 0 for off, for the whole manga without waiting
	 * for or checking the response; it is static because it uses no dialog state.
	 */
	public static void setAutoPayStatus(int mangaId, int isAutoPay) {
		MangaApi.modifyMangaAutoPayed(mangaId,isAutoPay, new MHRCallbackListener<GetMoreChapterNeedCostBean>() {
			@Override
			public void onSuccess(GetMoreChapterNeedCostBean result) {

			}

			@Override
			public void onCustomException(String returncode, String errormsg) {

			}

			@Override
			public void onFailure(HttpException result) {

			}
		});
	}
	/**
	 * Fills the balance lines and title, stores the balance and coupon count that getPriceLabel
	 * uses, and inflates one selectable row per chapter-cost bundle into sectionContainer. It
	 * returns early without changes when the status or the container is null.
	 */
	private void bindChapterCosts(int mangaId, GetChapterStatusBeanV2 chapterStatus, int sectionId,String sectionName, String sectionTitle){
		if(chapterStatus == null || sectionContainer == null) {
			return;
		}
		// mangaId and sectionId are written again even though fillSectionInfo has just set them to
		// the same values.
		this.mangaId = mangaId;
		this.sectionId = sectionId;
		// Without account info the balance becomes 0 and every line shows 0, which sends
		// getPriceLabel down its coin path with a recharge label for any positive price.
		if (chapterStatus.getUserAccountInfo() != null) {
			this.readingCouponCount = chapterStatus.getUserAccountInfo().getReadingCouponCount();
			this.totalCoinBalance = chapterStatus.getUserAccountInfo().getRemainingGiftCoin()
					+ chapterStatus.getUserAccountInfo().getRemainingMangaCoin();
			curCoinText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2),
					chapterStatus.getUserAccountInfo().getRemainingMangaCoin() + ""));
			curGiftCoinText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3),
					chapterStatus.getUserAccountInfo().getRemainingGiftCoin() + ""));
			curReadingCouponText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin4),
					chapterStatus.getUserAccountInfo().getReadingCouponCount() + ""));
		} else {
			// readingCouponCount is not reset in this branch, so a count from an earlier fill
			// stays in effect.
			this.totalCoinBalance = 0;
			curCoinText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin2), "0"));
			curGiftCoinText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin3), "0"));
			curReadingCouponText.setText(StringUtils.buildYellowSpanned(this.context,
					ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_cur_coin4), "0"));
		}
		// The title appends sectionTitle after a space only when it is non-blank; otherwise only
		// the section name is formatted in.
		if (StringUtils.isBlank(sectionTitle)){
			titleText.setText(String.format(ManhuarenApplication.getInstance().
					getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(sectionName)));
		}else {
		    titleText.setText(String.format(ManhuarenApplication.getInstance().
                    getString(R.string.str_dialog_pay_mutil_sections_title), StringUtils.toNonNullString(sectionName)+" "+sectionTitle));
		}
		// Clears earlier bundle rows, but selectableViews is cleared only in fillSectionInfo, so
		// calling this on its own would leave stale rows in that list.
		sectionContainer.removeAllViews();
		if (StringUtils.isListEmpty(chapterStatus.getChapterCost())) {
			return;
		}
		// Each bundle becomes one row, and its order in the server list is its order on screen and
		// in selectableViews.
		for (GetMoreChapterNeedCostBean.ChapterCost chapterCost : chapterStatus.getChapterCost()) {//多章，分段
			// The row is inflated without a parent, so its root layout params come from addView's
			// defaults, not from the XML.
			View view=LayoutInflater.from(context).inflate(R.layout.view_mutil_pay_item2,null);
			TextView tvSectionCount= (TextView) view.findViewById(R.id.tv_section_count);
			TextView tvPayCount= (TextView) view.findViewById(R.id.tv_pay_count);
			TextView tvLabel= (RotateTextView) view.findViewById(R.id.tv_label);
			// The bundle itself is the tag, which selectItem and onBuyClick recognise as a
			// multi-chapter purchase.
			view.setTag(chapterCost);
			// A bundle without chapterInfo is neither shown nor selectable, though its discount
			// label below is still set on the detached view.
			if (chapterCost.getChapterInfo() != null) {
				tvSectionCount.setText(StringUtils.toNonNullString(chapterCost.getChapterInfo().getTitle()));
				tvPayCount.setText(StringUtils.toNonNullString(chapterCost.getChapterInfo().getContent()));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectItem(v);
					}
				});
				sectionContainer.addView(view);
				selectableViews.add(view);
			}
			//角标
			if (chapterCost.getDiscount()!=null&&!StringUtils.isBlank(chapterCost.getDiscount().getContent())){
				// The corner badge shows the discount text only when it is non-blank.
				tvLabel.setVisibility(View.VISIBLE);
				tvLabel.setText(chapterCost.getDiscount().getContent());
			}else {
				tvLabel.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Opens the multi-chapter dialog with the fetched costs and forwards this dialog's listeners,
	 * orientation and chapter ids to it.
	 */
	private void showMultiSectionDialog(GetMoreChapterNeedCostBean getMoreChapterNeedCostBean) {
		// The section listener is set only when the dialog is first created; later changes to
		// multiSectionCallback do not reach an existing instance.
		if (multiSectionDialog==null){
			multiSectionDialog=new PayMutilSectionsDialog(context);
			multiSectionDialog.setSectionListener(multiSectionCallback);
		}
		// The pay-status listener and orientation are refreshed on every open, so they follow this
		// dialog's current values.
		multiSectionDialog.setPayStatusListener(payStatusListener);
		multiSectionDialog.setHorizontal(horizontal);
		multiSectionDialog.setData(mangaId,getMoreChapterNeedCostBean,sectionId,sectionName,sectionTitle);
		// The tag holds the initial auto-pay boolean from fillSectionInfo. If the user has not
		// changed it, -1 is passed; otherwise 1 or 0 is passed. For example, starting at true and
		// switching it off passes 0. A null tag always passes the current selection.
		if (autoPayText.getTag() != null &&
				Boolean.valueOf(autoPayText.getTag().toString())
						== autoPayText.isSelected()) {
			multiSectionDialog.setPayStatus(-1);
		}else {
			multiSectionDialog.setPayStatus(autoPayText.isSelected()?1:0);
		}
		multiSectionDialog.show();
	}


	//激励视频解锁项
	public void bindVideoAd(final GetIncentiveVideoAdBean adBean){
		// -1 and 0 both mean no free unlocks are left and show the used-up text; any other count
		// is formatted into the remaining-chances string.
		if (adBean.getAdShowCount()==-1||adBean.getAdShowCount()==0) {
			adChanceText.setText("免费解锁机会已用完");
		}else {
			adChanceText.setText(ManhuarenApplication.getInstance().getString(R.string.str_reward_free_ad, adBean.getAdShowCount() + ""));
		}
		// Only a count of exactly 0 gets the greyed style, while -1 keeps the active colours even
		// though the row stays unselectable.
		if (adBean.getAdShowCount() == 0) {
			//无免广用法，则刷新为不可选状态
			freeUnlockText.setTextColor(ContextCompat.getColor(context, R.color.color_c7c7c7));
			freeUnlockText.setText(ManhuarenApplication.getInstance().getString(R.string.str_reward_free_deblocking));
			adLayout.setBackgroundResource(R.drawable.bg_reward_free_unselect);
		} else {
			freeUnlockText.setTextColor(ContextCompat.getColor(context, R.color.color_F76305));
			freeUnlockText.setText(ManhuarenApplication.getInstance().getString(R.string.str_reward_free_deblocking));
			adLayout.setBackgroundResource(R.drawable.bg_reward_free);
		}
		// The ad row is shown whenever an ad bean exists, even with no chances left.
		adLayout.setVisibility(View.VISIBLE);
		// The ad bean is the tag that lets selectItem and onBuyClick treat this row as a video
		// unlock.
		adLayout.setTag(adBean);
		// Taps on an exhausted ad, with a count of -1 or 0, are ignored, so it can never become
		// the selected row.
		adLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adBean.getAdShowCount() == -1 || adBean.getAdShowCount() == 0) {
					//不可选中
				} else {
					selectItem(v);
				}
			}
		});
		// Added before the single-chapter row, so it becomes index 0 of selectableViews;
		// fillSectionInfo's default selection depends on that order.
		selectableViews.add(adLayout);

		// Runs the cooldown timer that keeps the ad row disabled until the cooling time has
		// passed.
		startAdCountdown(adBean);
	}

	/**
	 * Disables the ad row for adCoolingTime seconds and enables it again when the count reaches
	 * zero. A cooling time of zero or less leaves the row as it is.
	 */
	private void startAdCountdown(final GetIncentiveVideoAdBean adBean) {
		// The long cooling time is narrowed to int before use.
		final int overdue = (int) adBean.getAdCoolingTime();
		// No cooldown means no timer, so the row's enabled state is left untouched.
		if (overdue<=0)return;
		// Raw Subscriber: onNext receives the seconds left and onCompleted re-enables the row;
		// errors are ignored, which leaves the row disabled.
		Subscriber subscriber = new Subscriber<Integer>() {
			@Override
			public void onCompleted() {
				LogUtils.error("onCompleted");
				adLayout.setEnabled(true);
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Integer integer) {
				LogUtils.error("onNext integer "+integer);

				// Splits the remaining seconds into parts, for example 3725 gives hour 1, minute 2
				// and second 5, which is formatted as "01:02:05". The hour part is dropped when it
				// is 0, and hours are taken modulo 60. The text goes only to the log.
				long hour = (integer / 60 / 60)%60;
				long mimute = (integer / 60)%60;
				long second= integer % 60;
				StringBuilder builder=new StringBuilder();
				if (hour!=0){
					if(hour>=10){
						builder.append(hour+":");
					}else {
						builder.append("0"+hour+":");
					}
				}
				if (mimute!=0){
					if(mimute>=10){
						builder.append(mimute+":");
					}else {
						builder.append("0"+mimute+":");
					}
				}else {
					builder.append("00"+":");
				}
				if (second!=0){
					if(second>=10){
						builder.append(second);
					}else {
						builder.append("0"+second);
					}
				}else {
					builder.append("00");
				}
				LogUtils.error("还剩"+hour+":"+mimute+":"+second+builder.toString());
			}
		};
		// interval emits 0, 1, 2, … once per second, starting immediately. take(overdue + 1) keeps
		// one more tick than the cooldown, so with overdue 3 the map yields 3, 2, 1, 0 and then
		// completes on the main thread.
		Observable.interval(0, 1, TimeUnit.SECONDS).take(overdue + 1).map(new Func1<Long, Integer>() {
			@Override
			public Integer call(Long aLong) {
				LogUtils.error("overdue " + overdue + "call aLong " + aLong.intValue());
				// Turns the tick count into seconds remaining, counting down to 0 on the last
				// tick.
				return overdue - aLong.intValue();
			}
		}).doOnSubscribe(new Action0() {
			@Override
			public void call() {
				LogUtils.error("call start");
				// The row is disabled as soon as the subscription starts, before the first tick is
				// delivered.
				adLayout.setEnabled(false);
			}
		})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}


	/**
	 * Opens the VIP purchase flow for non-VIP users from the gift-coin button and closes this
	 * dialog when it succeeds; a failure leaves the dialog open. The view argument is not used.
	 */
	private void rechargeForBalance(View view) {
        // The dismiss on success runs with cancelOnDismiss as it stands, so a cancel is normally
        // reported afterwards.
        RechargeController.openVipWithListener(context, 0, new RechargeController.RechargeBuyListener() {
           @Override
			public void onSuccess() {
               // 充值成功后关闭弹窗
               dismiss();

			}

			@Override
			public void onFailed() {

			}
		});
    }

	/**
	 * Buys one chapter. A status of 0 means not enough coins: it opens the recharge screen and
	 * retries after a recharge succeeds. A status of 1 tracks the purchase, dismisses silently and
	 * notifies purchaseCallback. A status of 2 shows a service-error toast. shouldRecharge marks a
	 * retry after recharge, which also refreshes the balance if it fails again.
	 */
	private void purchaseSingleSection(final int mangaId,final int sectionId,final boolean shouldRecharge,final int useReadingCouponType) {
		Integer[] ids = new Integer[] {sectionId};
		// Marks the purchase as triggered by the reader's next-chapter flow when ReadActivity
		// reports that for this section.
		int usedNextPay = 0;
		// In any other context usedNextPay stays 0.
		if(context instanceof ReadActivity) {
			if(((ReadActivity)context).isNextPay(sectionId)) {
				usedNextPay = 1;
			}
		}
		// The chapter is sent as a one-element id array through the same API that multi-chapter
		// purchases use.
		MangaApi.purchaseMangaChapter(mangaId, ids,useReadingCouponType,usedNextPay, new MHRCallbackListener<PurchaseChapterBean>() {
			int tempSectionId=sectionId;
			@Override
			public void onSuccess(PurchaseChapterBean result) {
				// Buy and read-code listeners are restored first, so they work again whatever the
				// outcome.
				buyButton.setOnClickListener(createClickListener());
				readCodeButton.setOnClickListener(createClickListener());
				if (result == null) {
					return;
				}
				if (tempSectionId!=sectionId){
					return;
				}
				// Status codes come from the server: 0 means insufficient balance, 1 success, 2
				// server error; any other value, like a null result, does nothing beyond re-arming
				// the buttons.
				if (result.getStatus() == 0) {
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
					if (shouldRecharge) {
						refreshBalance();
					}
					// On recharge success it retries with the dialog's current fields rather than
					// the original arguments, so a dialog refilled meanwhile buys its new chapter.
					// The buy listener is cleared in both outcomes.
					RechargeController.openRechargeActivity(context, 1, getRechargeSourceType(), mangaSaveKey, new RechargeController.RechargeBuyListener() {
						@Override
						public void onSuccess() {
							RechargeController.clearBuyListener();
							buyButton.setOnClickListener(createClickListener());
							// shouldRecharge=true makes a second shortage refresh the displayed
							// balance before recharging again.
							purchaseSingleSection(PaySectionDialog.this.mangaId, PaySectionDialog.this.sectionId ,true,useReadingCouponType);
						}

						@Override
						public void onFailed() {
							RechargeController.clearBuyListener();
							buyButton.setOnClickListener(createClickListener());
						}
					});
				} else if (result.getStatus() == 1) {
					// Tracking type 4 is a plain purchase; 2 marks a next-chapter purchase from
					// the reader, which also records the section as its last paid one.
					int isNextPay = 4;
					if(context instanceof ReadActivity) {
						ReadActivity readActivity = (ReadActivity)context;
						if(readActivity.isNextPay(sectionId)) {
							isNextPay = 2;
						}
						readActivity.lastPaySectionId = sectionId;
					}
					// The cost is 0 and the coupon flag is 1 when any coupon was spent; otherwise
					// the cost is the chapter's coin price from chapterStatus and the flag is 0.
					// The label joins mangaSaveKey with the section name.
					BigDataTracker.trackEvent(132,
							new CostEventBean(result.getPayOrderNo(), mangaId, (long) sectionId, null, isNextPay
							, result.getPayReadingCoupons() > 0 ? 0 : chapterStatus.getMangaCoin(), null,
							result.getPayReadingCoupons() > 0 ? 1 : 0, false,
							getStatisticsSourceType(), mangaSaveKey + sectionName),true);
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
					// Cleared before dismiss so the success is not reported to payStatusListener
					// as a cancel.
					cancelOnDismiss = false;
					PaySectionDialog.this.dismiss();
					if (purchaseCallback != null) {
						purchaseCallback.onPaySuccess();
					}
				} else if (result.getStatus() == 2) {
					// A server error leaves the dialog open with its buttons re-armed.
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
				}
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {
				ToastUtils.showShortToast("购买失败,"+"请稍后重试");
				buyButton.setOnClickListener(createClickListener());
				readCodeButton.setOnClickListener(createClickListener());
			}

			@Override
			public void onFailure(HttpException result) {
				ToastUtils.showShortToast("购买失败,"+"请稍后重试");
				buyButton.setOnClickListener(createClickListener());
				readCodeButton.setOnClickListener(createClickListener());
			}
		});
	}

	/**
	 * Routes a tap on either buy button by the tag selectItem placed on it. A missing tag or
	 * unbound chapter just closes the dialog with a cancel.
	 */
	private void onBuyClick(View v) {
		// A whole-book status tag matches none of the branches below, so tapping buy in whole-book
		// mode does nothing here.
		if (v.getTag() == null || sectionId == -1) {
             cancelOnDismiss = true;
			PaySectionDialog.this.dismiss();
            return;
        }

		// Multi-chapter bundle: the button is disarmed until the request or recharge callback
		// restores it.
		if (v.getTag() instanceof GetMoreChapterNeedCostBean.ChapterCost) {
			// Removed before the null check below, so an empty bundle tag leaves the button
			// without a listener.
			v.setOnClickListener(null);
			GetMoreChapterNeedCostBean.ChapterCost chapterCost = (GetMoreChapterNeedCostBean.ChapterCost) v.getTag();
			if (chapterCost == null) {
				ToastUtils.showShortToast("请重新选择需要购买章节");
				return;
			}
			// The label comes from getPriceLabel; a label beginning with this prefix means the
			// balance was too low, so recharge runs first and the purchase follows it.
			if (StringUtils.toNonNullString(((TextView) v).getText()).startsWith("充值并")) {
				launchRecharge(v, mangaId, chapterCost.getChapters(), sectionId, chapterCost, 0);
				BigDataTracker.trackClick(13);
			} else {
				purchaseMultiSections(v, mangaId, chapterCost.getChapters(), sectionId, chapterCost, false,1);
				BigDataTracker.trackClick(27);
			}
		} else if (v.getTag() instanceof GetIncentiveVideoAdBean){
			// A count of 0 is skipped; otherwise the video plays and the dialog closes with
			// rewardUnlocked set, so the dismiss listener reports the unlock and then a cancel.
			if (((GetIncentiveVideoAdBean) v.getTag()).getAdShowCount()!=0) {
				rewardVideoManager.playRewardVideo();
				// Set after playRewardVideo but before dismiss, so the flag is already in place
				// when the dismiss listener runs.
				rewardUnlocked=true;
                dismiss();
			}
		} else if (v.getTag() instanceof GetChapterStatusBean) {
			// Sends the auto-pay choice to the server before a single-chapter purchase, whichever
			// path follows.
			setAutoPayStatus(PaySectionDialog.this.mangaId,autoPayText.isSelected()?1:0);
			GetChapterStatusBean chapterStatus= (GetChapterStatusBean) v.getTag();
			v.setOnClickListener(null);
			// Same prefix test as for bundles: recharge first, then buy without coupons (type 0)
			// once recharge succeeds.
			if (StringUtils.toNonNullString(((TextView)v).getText()).startsWith("充值并")) {
				RechargeController.openRechargeActivity(context, 1, getRechargeSourceType(), mangaSaveKey, new RechargeController.RechargeBuyListener() {
					@Override
					public void onSuccess() {
						RechargeController.clearBuyListener();
						v.setOnClickListener(createClickListener());
						// The lambda-free callback captures the values from when the tap happened,
						// unlike the retry inside purchaseSingleSection, which reads the dialog's
						// fields.
						PaySectionDialog.this.purchaseSingleSection(mangaId, sectionId,true,0);
						BigDataTracker.trackClick(13);
					}

					@Override
					public void onFailed() {
						RechargeController.clearBuyListener();
						v.setOnClickListener(createClickListener());
					}
				});
			} else {
				// Buys with coupon type 1; the buy and read-code listeners are restored in
				// purchaseSingleSection's callbacks.
				v.setOnClickListener(null);
				PaySectionDialog.this.purchaseSingleSection(mangaId, sectionId ,false,1);
			}
		}
	}

	/**
	 * 多章节付费
	 */
	private void purchaseMultiSections(final View v, final int mangaId, final ArrayList<Integer> chapters,
							   final int sectionId, final GetMoreChapterNeedCostBean.ChapterCost chapterCost, final boolean shouldRecharge, final int useReadingCouponType) {
		// An empty chapter list or a mangaId of -1 cannot be bought, so the dialog just closes
		// with a cancel.
		if (StringUtils.isListEmpty(chapters) || mangaId == -1) {
			cancelOnDismiss = true;
			PaySectionDialog.this.dismiss();
			return;
		}
		// The id array is also what multiSectionCallback receives on success.
		Integer[] ids = chapters.toArray(new Integer[chapters.size()]);
		LogUtils.info("purchaseChapter");
		// Next-pay is always 0 for bundles; the purchase tracking below uses type 5 instead.
		MangaApi.purchaseMangaChapter(mangaId, ids,useReadingCouponType,0, new MHRCallbackListener<PurchaseChapterBean>() {
			int tempSectionId=sectionId;
			@Override
			public void onSuccess(PurchaseChapterBean result) {
				LogUtils.info("purchaseChapter onSuccess");
				// The button that started the purchase is re-armed before the result checks.
				v.setOnClickListener(createClickListener());
				if (result == null) {
					cancelOnDismiss = true;
					return;
				}
				if (tempSectionId!=sectionId){
					cancelOnDismiss = true;
					return;
				}
				// Same status codes as single purchase: 0 insufficient balance, 1 success, 2
				// server error; any other value only re-arms the button.
				if (result.getStatus() == 0) {
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
					// Kept true so closing during the recharge flow still counts as a cancel.
					cancelOnDismiss = true;
					if (shouldRecharge) {
						refreshBalance();
					}
					// Retries through launchRecharge using the dialog's current ids together with
					// the bundle's chapter list, passing shouldRecharge=true on the retry.
					launchRecharge(v, PaySectionDialog.this.mangaId,
							chapterCost.getChapters(), PaySectionDialog.this.sectionId, chapterCost,useReadingCouponType);
				} else if (result.getStatus() == 1) {
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
					// Silent dismiss, then the listener gets the purchased ids, for example [101,
					// 102, 103] for a three-chapter bundle.
					cancelOnDismiss = false;
					PaySectionDialog.this.dismiss();
					if(multiSectionCallback != null) {
						multiSectionCallback.onPurchased(ids);
					}
					// Tracking cost is the bundle's coupon-coin price if coupons were spent, else
					// its preferential price, and the coupon count is reported as is. The label
					// reads getChapterInfo().getContent(), which requires chapterInfo to be
					// non-null.
					BigDataTracker.trackEvent(132,
							new CostEventBean(result.getPayOrderNo(), mangaId,
									null, StringUtils.joinIntegers(chapters),5,
									result.getPayReadingCoupons() > 0? chapterCost.getReadingCouponMangaCoin() : chapterCost.getPreferentialMangaCoin(), null,
									result.getPayReadingCoupons(),false,
									getStatisticsSourceType(), mangaSaveKey + chapterCost.getChapterInfo().getContent())
							, true);
				} else if (result.getStatus() == 2) {
					//服务器错误
					cancelOnDismiss = true;
					// The dialog stays open with the button already re-armed.
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
				}
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {
				LogUtils.info("purchaseChapter onCustomException");
				ToastUtils.showShortToast("购买失败,"+"请稍后重试");
				v.setOnClickListener(createClickListener());
			}

			@Override
			public void onFailure(HttpException result) {
				LogUtils.info("purchaseChapter onFailure");
				ToastUtils.showShortToast("购买失败,"+"请稍后重试");
				v.setOnClickListener(createClickListener());
			}
		});
	}

	/**
	 * 按章节ID批量购买
	 */
	final void purchaseSections(int mangaId, final Integer[] chapterIds, final boolean shouldRecharge, final int useReadingCouponType) {
		// Buys an explicit id list with the same status handling as single purchase; on recharge
		// success it retries with the same ids and shouldRecharge=true. Network and server errors
		// are ignored and leave buyButton without re-arming.
		MangaApi.purchaseMangaChapter(mangaId, chapterIds, useReadingCouponType, 0, new MHRCallbackListener<PurchaseChapterBean>() {
			@Override
			public void onSuccess(PurchaseChapterBean result) {
				buyButton.setOnClickListener(createClickListener());
				if (result == null) {
					return;
				}
				// A status of 0 refreshes the balance only on a retry, then opens recharge again.
				if (result.getStatus() == 0) {
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
					if (shouldRecharge) {
						refreshBalance();
					}
					RechargeController.openRechargeActivity(context, 1, getRechargeSourceType(), mangaSaveKey, new RechargeController.RechargeBuyListener() {
						@Override
						public void onSuccess() {
							RechargeController.clearBuyListener();
							buyButton.setOnClickListener(createClickListener());
							// Uses the dialog's current mangaId with the original chapterIds on
							// retry.
							purchaseSections(PaySectionDialog.this.mangaId, chapterIds, true, useReadingCouponType);
						}

						@Override
						public void onFailed() {
							RechargeController.clearBuyListener();
							buyButton.setOnClickListener(createClickListener());
						}
					});
				} else if (result.getStatus() == 1) {
					// Success dismisses silently and notifies purchaseCallback, not
					// multiSectionCallback.
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
					cancelOnDismiss = false;
					PaySectionDialog.this.dismiss();
					if (purchaseCallback != null) {
						purchaseCallback.onPaySuccess();
					}
				} else if (result.getStatus() == 2) {
					ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
				}
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {

			}

			@Override
			public void onFailure(HttpException result) {

			}
		});
	}
	/**
	 * Loads whole-book pricing and switches the dialog to whole-book mode; a null result and all
	 * errors leave the dialog unchanged.
	 */
	private void loadWholeChapterStatus(int mangaId) {
		MangaApi.getMangaWholeChapterStatus(mangaId, new MHRCallbackListener<GetWholeChapterStatusBean>() {
			@Override
			public void onSuccess(GetWholeChapterStatusBean result) {
				if (result == null) {
					return;
				}
				bindWholeChapterStatus(result);
			}

			@Override
			public void onCustomException(String returncode, String errormsg) {

			}

			@Override
			public void onFailure(HttpException result) {

			}
		});
	}

	/**
	 * Converts the dialog into a whole-book purchase screen. It hides the per-chapter options,
	 * countdown and auto-pay, shows the book's total price and coupon toggle, and puts the status
	 * on buyButton as the whole-book marker read by the read-code toggle.
	 */
	private void bindWholeChapterStatus(final GetWholeChapterStatusBean statusBean) {
		// The coupon toggle appears preselected only when the user holds coupons; otherwise it is
		// hidden and the full coin price applies.
		if (statusBean.getReadingCouponCount()>0){
			readCodeSelect.setVisibility(View.VISIBLE);
			readCodeSelect.setSelected(true);  //默认选中
			if (statusBean.getChapterIds() != null) {
				// The deduction shows the smaller of the chapter count and the coupons held, for
				// example 12 chapters and 5 coupons give 5.
				int code = Math.min(statusBean.getChapterIds().length,statusBean.getReadingCouponCount());
				readCodeSelect.setText(StringUtils.toNonNullString(String.format(ManhuarenApplication.getInstance().
						getString(R.string.str_d_read_code_deduction), ""+ code)));
			}
		}else {
			readCodeSelect.setVisibility(View.GONE);
		}
		// The single-chapter read-code button is hidden because the whole-book toggle replaces it.
		readCodeButton.setVisibility(View.GONE);
		titleText.setText("全书购买");
		// INVISIBLE keeps the layout stable when there is no discount, while the original price
		// text is still set below.
		if (statusBean.getOriginalMangaCoin() == statusBean.getMangaCoin()) {
			originalCostText.setVisibility(View.INVISIBLE);
		} else {
			originalCostText.setVisibility(View.VISIBLE);
		}
		originalCostText.setText(statusBean.getOriginalMangaCoin() + "币");

		// With coupons selected the price shown is the coupon-coin amount, otherwise the full coin
		// amount; the read-code toggle handler repeats this rule when the user switches.
		if (readCodeSelect.getVisibility()==View.VISIBLE&&readCodeSelect.isSelected()){//阅读劵可用
			curCostText.setText(""+statusBean.getReadingCouponMangaCoin());
		}else {
			curCostText.setText(""+statusBean.getMangaCoin());
		}
		// The chapter-count line is shown only when the server sends chapter ids and otherwise
		// keeps its previous state.
		if (statusBean.getChapterIds() != null) {
			wholePayCountText.setVisibility(View.VISIBLE);
			wholePayCountText.setText(" "+String.format(ManhuarenApplication.getInstance().
					getString(R.string.str_dialog_whole_pay_count), statusBean.getChapterIds().length + ""));
		}
		// Hides every option that belongs to per-chapter buying, so only the whole-book offer
		// remains.
		countdownText.setVisibility(View.GONE);
		purcahseAllSectionButton.setVisibility(View.GONE);
		allBuyLayout.setVisibility(View.GONE);
		allBuyDiscountText.setVisibility(View.GONE);
		purchaseMultiSectionButton.setVisibility(View.GONE);
		multiBuyLayout.setVisibility(View.GONE);
		multiBuyDiscountText.setVisibility(View.GONE);
		curCoinText.setText(String.format(ManhuarenApplication.getInstance().
				getString(R.string.str_dialog_pay_cur_coin2), statusBean.getRemainingMangaCoin() + ""));
		if (StringUtils.isBlank(statusBean.getChargeStrategy())) {
			curGiftCoinText.setText(String.format(ManhuarenApplication.getInstance().
					getString(R.string.str_dialog_pay_cur_coin3), statusBean.getRemainingGiftCoin() + ""));
		} else {
			curGiftCoinText.setText(String.format(ManhuarenApplication.getInstance().
					getString(R.string.str_dialog_pay_cur_coin3), statusBean.getRemainingGiftCoin() + ""));
		}
		// Auto-pay does not apply to whole-book purchase, so its toggle is hidden.
		autoPayText.setVisibility(View.GONE);
		// buyButton carries the whole-book status; the selectable rows keep their own tags but no
		// longer change what the read-code toggle computes.
		buyButton.setTag(statusBean);
		if (readCodeSelect.getVisibility()==View.VISIBLE&&readCodeSelect.isSelected()){//阅读劵可用
			buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
		}else {
			//判断余额是否够用
			if (statusBean.getIsLackOfBalance()==1){
				buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_recharge_buy));
			}else {
				buyButton.setText(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_section_buy));
			}
		}
	}
	/**
	 * Opens the recharge screen for a multi-chapter bundle and, once recharge succeeds, repeats
	 * the bundle purchase with shouldRecharge=true. In both outcomes it clears the controller's
	 * buy listener and re-arms the originating view.
	 */
	private void launchRecharge(final View view, final int mangaId, final ArrayList<Integer> chapters, final int sectionId,
								final GetMoreChapterNeedCostBean.ChapterCost chapterCost, final int useReadingCouponType) {
		LogUtils.info("launchRecharge");
		// The recharge screen is opened with type 1, the context-based source code and the manga
		// cache key, the same as the single-chapter recharge.
		RechargeController.openRechargeActivity(context, 1, getRechargeSourceType(), mangaSaveKey, new RechargeController.RechargeBuyListener() {
			@Override
			public void onSuccess() {
				LogUtils.info("launchRecharge onSuccess");
				RechargeController.clearBuyListener();
				// Re-armed before the retry, so the button responds again even though
				// purchaseMultiSections re-arms it once more in its own callbacks.
				view.setOnClickListener(createClickListener());
				PaySectionDialog.this.purchaseMultiSections(view, mangaId, chapters, sectionId,
						chapterCost, true, useReadingCouponType);
			}

			@Override
			public void onFailed() {
				LogUtils.info("launchRecharge onFailure");
				RechargeController.clearBuyListener();
				view.setOnClickListener(createClickListener());
			}
		});
	}
}
