/*
 * Binds the views of the dialog_pay_section_v layout to typed fields, so callers reach its
 * buttons, labels, containers, scroll area and promotion image without their own lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each required child
 * by id under that root, stops at the first one it cannot find and throws, and otherwise hands
 * every view to the private constructor. Every field is final, so a binding stays tied to the one
 * view tree it was built from, and inflating again yields a new tree and a new binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Every public field is a final, non-null view reference set once in the constructor, and callers
 * read the fields directly.
 */
public final class DialogPaySectionVBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBuySingle;

  @NonNull
  public final ImageView ivAutoPayInfo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so the element with this id may be of any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llBuySection;

  @NonNull
  public final LinearLayout llBuyWithAd;

  /**
   * Declared as LinearLayout, so the element with this id must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAccountLayout;

  /**
   * The element with this id must likewise be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rlAdView;

  @NonNull
  public final RelativeLayout rlAllBuyLayout;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlMultisectionBuyLayout;

  @NonNull
  public final RelativeLayout rlReadCode;

  @NonNull
  public final RelativeLayout rlRootLayout;

  /**
   * Fresco's SimpleDraweeView, so images are set on it through Fresco's URI or controller calls.
   */
  @NonNull
  public final SimpleDraweeView sdvPayPromotion;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAllBuy;

  @NonNull
  public final TextView tvAllBuyZhekou;

  @NonNull
  public final TextView tvAutoPay;

  @NonNull
  public final TextView tvBuyBtn;

  @NonNull
  public final TextView tvBuyBtn2;

  @NonNull
  public final TextView tvBuySingle;

  @NonNull
  public final TextView tvChargeStrategy;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurCoin;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvCurGiftCoin;

  @NonNull
  public final TextView tvCurReadingCoupons;

  @NonNull
  public final TextView tvFreeDeblocking;

  @NonNull
  public final TextView tvIconXsfl;

  @NonNull
  public final TextView tvMultisectionBuy;

  @NonNull
  public final TextView tvMultisectionBuyZhekou;

  @NonNull
  public final TextView tvOriginalCost;

  @NonNull
  public final TextView tvReadCodeSelect;

  @NonNull
  public final TextView tvReadcodeBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipInfo;

  private DialogPaySectionVBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBuySingle, @NonNull ImageView ivAutoPayInfo,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llBuySection, @NonNull LinearLayout llBuyWithAd,
      @NonNull LinearLayout rlAccountLayout, @NonNull FrameLayout rlAdView,
      @NonNull RelativeLayout rlAllBuyLayout, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlMultisectionBuyLayout, @NonNull RelativeLayout rlReadCode,
      @NonNull RelativeLayout rlRootLayout, @NonNull SimpleDraweeView sdvPayPromotion,
      @NonNull ScrollView svContent, @NonNull TextView tvAllBuy, @NonNull TextView tvAllBuyZhekou,
      @NonNull TextView tvAutoPay, @NonNull TextView tvBuyBtn, @NonNull TextView tvBuyBtn2,
      @NonNull TextView tvBuySingle, @NonNull TextView tvChargeStrategy,
      @NonNull TextView tvCountdown, @NonNull TextView tvCurCoin, @NonNull TextView tvCurCost,
      @NonNull TextView tvCurGiftCoin, @NonNull TextView tvCurReadingCoupons,
      @NonNull TextView tvFreeDeblocking, @NonNull TextView tvIconXsfl,
      @NonNull TextView tvMultisectionBuy, @NonNull TextView tvMultisectionBuyZhekou,
      @NonNull TextView tvOriginalCost, @NonNull TextView tvReadCodeSelect,
      @NonNull TextView tvReadcodeBtn, @NonNull TextView tvTitle, @NonNull TextView tvVipInfo) {
    // These are plain assignments with no lookup, and the views stay part of the tree under
    // rootView.
    this.rootView = rootView;
    this.flBuySingle = flBuySingle;
    this.ivAutoPayInfo = ivAutoPayInfo;
    this.ivClose = ivClose;
    this.line = line;
    this.llBuy = llBuy;
    this.llBuySection = llBuySection;
    this.llBuyWithAd = llBuyWithAd;
    this.rlAccountLayout = rlAccountLayout;
    this.rlAdView = rlAdView;
    this.rlAllBuyLayout = rlAllBuyLayout;
    this.rlBuy = rlBuy;
    this.rlMultisectionBuyLayout = rlMultisectionBuyLayout;
    this.rlReadCode = rlReadCode;
    this.rlRootLayout = rlRootLayout;
    this.sdvPayPromotion = sdvPayPromotion;
    this.svContent = svContent;
    this.tvAllBuy = tvAllBuy;
    this.tvAllBuyZhekou = tvAllBuyZhekou;
    this.tvAutoPay = tvAutoPay;
    this.tvBuyBtn = tvBuyBtn;
    this.tvBuyBtn2 = tvBuyBtn2;
    this.tvBuySingle = tvBuySingle;
    this.tvChargeStrategy = tvChargeStrategy;
    this.tvCountdown = tvCountdown;
    this.tvCurCoin = tvCurCoin;
    this.tvCurCost = tvCurCost;
    this.tvCurGiftCoin = tvCurGiftCoin;
    this.tvCurReadingCoupons = tvCurReadingCoupons;
    this.tvFreeDeblocking = tvFreeDeblocking;
    this.tvIconXsfl = tvIconXsfl;
    this.tvMultisectionBuy = tvMultisectionBuy;
    this.tvMultisectionBuyZhekou = tvMultisectionBuyZhekou;
    this.tvOriginalCost = tvOriginalCost;
    this.tvReadCodeSelect = tvReadCodeSelect;
    this.tvReadcodeBtn = tvReadcodeBtn;
    this.tvTitle = tvTitle;
    this.tvVipInfo = tvVipInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySectionVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into LayoutParams
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySectionVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root rather
    // than parent. When a parent is given, it is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pay_section_v, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a null parent makes
    // addView throw NullPointerException, so callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated tree lacks any required id.
    return bind(root);
  }

  /**
   * Views are looked up in the order of the fields, and the first failure aborts the bind. The
   * exception message carries the full resource name, e.g. "Missing required view with ID:
   * com.soltetia.cartoon:id/fl_buy_single". Any id that is missing from a layout variant makes this
   * throw.
   */
  @NonNull
  public static DialogPaySectionVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one. Reaching the end of the block means
    // all 37 views were found.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. Setting it after findViewById would report the wrong id.
      id = R.id.fl_buy_single;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id is duplicated, whichever view comes first in the tree is bound.
      FrameLayout flBuySingle = rootView.findViewById(id);
      if (flBuySingle == null) {
        break missingId;
      }

      id = R.id.iv_auto_pay_info;
      ImageView ivAutoPayInfo = rootView.findViewById(id);
      if (ivAutoPayInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_buy_section;
      LinearLayout llBuySection = rootView.findViewById(id);
      if (llBuySection == null) {
        break missingId;
      }

      id = R.id.ll_buy_with_ad;
      LinearLayout llBuyWithAd = rootView.findViewById(id);
      if (llBuyWithAd == null) {
        break missingId;
      }

      id = R.id.rl_account_layout;
      LinearLayout rlAccountLayout = rootView.findViewById(id);
      if (rlAccountLayout == null) {
        break missingId;
      }

      id = R.id.rl_ad_view;
      FrameLayout rlAdView = rootView.findViewById(id);
      if (rlAdView == null) {
        break missingId;
      }

      id = R.id.rl_all_buy_layout;
      RelativeLayout rlAllBuyLayout = rootView.findViewById(id);
      if (rlAllBuyLayout == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_multisection_buy_layout;
      RelativeLayout rlMultisectionBuyLayout = rootView.findViewById(id);
      if (rlMultisectionBuyLayout == null) {
        break missingId;
      }

      id = R.id.rl_read_code;
      RelativeLayout rlReadCode = rootView.findViewById(id);
      if (rlReadCode == null) {
        break missingId;
      }

      // findViewById also tests rootView's own id, so this lookup succeeds whether the element is
      // the root or a descendant.
      id = R.id.rl_root_layout;
      RelativeLayout rlRootLayout = rootView.findViewById(id);
      if (rlRootLayout == null) {
        break missingId;
      }

      id = R.id.sdv_pay_promotion;
      SimpleDraweeView sdvPayPromotion = rootView.findViewById(id);
      if (sdvPayPromotion == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // Any TextView subclass, such as a Button or an EditText, satisfies this and the following
      // TextView lookups.
      id = R.id.tv_all_buy;
      TextView tvAllBuy = rootView.findViewById(id);
      if (tvAllBuy == null) {
        break missingId;
      }

      id = R.id.tv_all_buy_zhekou;
      TextView tvAllBuyZhekou = rootView.findViewById(id);
      if (tvAllBuyZhekou == null) {
        break missingId;
      }

      id = R.id.tv_auto_pay;
      TextView tvAutoPay = rootView.findViewById(id);
      if (tvAutoPay == null) {
        break missingId;
      }

      id = R.id.tv_buy_btn;
      TextView tvBuyBtn = rootView.findViewById(id);
      if (tvBuyBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy_btn2;
      TextView tvBuyBtn2 = rootView.findViewById(id);
      if (tvBuyBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_single;
      TextView tvBuySingle = rootView.findViewById(id);
      if (tvBuySingle == null) {
        break missingId;
      }

      id = R.id.tv_charge_strategy;
      TextView tvChargeStrategy = rootView.findViewById(id);
      if (tvChargeStrategy == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cur_coin;
      TextView tvCurCoin = rootView.findViewById(id);
      if (tvCurCoin == null) {
        break missingId;
      }

      id = R.id.tv_cur_cost;
      TextView tvCurCost = rootView.findViewById(id);
      if (tvCurCost == null) {
        break missingId;
      }

      id = R.id.tv_cur_gift_coin;
      TextView tvCurGiftCoin = rootView.findViewById(id);
      if (tvCurGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_cur_reading_coupons;
      TextView tvCurReadingCoupons = rootView.findViewById(id);
      if (tvCurReadingCoupons == null) {
        break missingId;
      }

      id = R.id.tv_free_deblocking;
      TextView tvFreeDeblocking = rootView.findViewById(id);
      if (tvFreeDeblocking == null) {
        break missingId;
      }

      id = R.id.tv_icon_xsfl;
      TextView tvIconXsfl = rootView.findViewById(id);
      if (tvIconXsfl == null) {
        break missingId;
      }

      id = R.id.tv_multisection_buy;
      TextView tvMultisectionBuy = rootView.findViewById(id);
      if (tvMultisectionBuy == null) {
        break missingId;
      }

      id = R.id.tv_multisection_buy_zhekou;
      TextView tvMultisectionBuyZhekou = rootView.findViewById(id);
      if (tvMultisectionBuyZhekou == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = rootView.findViewById(id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      id = R.id.tv_read_code_select;
      TextView tvReadCodeSelect = rootView.findViewById(id);
      if (tvReadCodeSelect == null) {
        break missingId;
      }

      id = R.id.tv_readcode_btn;
      TextView tvReadcodeBtn = rootView.findViewById(id);
      if (tvReadcodeBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is left at tv_vip_info and reported like the
      // others.
      id = R.id.tv_vip_info;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast runs after all child lookups and
      // throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogPaySectionVBinding((RelativeLayout) rootView, flBuySingle, ivAutoPayInfo,
          ivClose, line, llBuy, llBuySection, llBuyWithAd, rlAccountLayout, rlAdView,
          rlAllBuyLayout, rlBuy, rlMultisectionBuyLayout, rlReadCode, rlRootLayout, sdvPayPromotion,
          svContent, tvAllBuy, tvAllBuyZhekou, tvAutoPay, tvBuyBtn, tvBuyBtn2, tvBuySingle,
          tvChargeStrategy, tvCountdown, tvCurCoin, tvCurCost, tvCurGiftCoin, tvCurReadingCoupons,
          tvFreeDeblocking, tvIconXsfl, tvMultisectionBuy, tvMultisectionBuyZhekou, tvOriginalCost,
          tvReadCodeSelect, tvReadcodeBtn, tvTitle, tvVipInfo);
    }
    // Turns the numeric id back into its package:type/name form for the message. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
