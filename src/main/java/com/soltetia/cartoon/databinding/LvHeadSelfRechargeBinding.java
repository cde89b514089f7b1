/*
 * Holds typed references to the views of the lv_head_self_recharge layout, whose RelativeLayout
 * root carries the user info, VIP, wallet, amount and sign views plus a ViewStub. Callers either
 * call inflate, which builds the tree and passes it to bind, or pass an existing tree straight to
 * bind. bind looks up each required id under the root in a fixed order. At the first id it cannot
 * find, it throws with that id's resource name; when all are found, it builds the binding through
 * the private constructor. The fields are final, so each keeps pointing at the view found at bind
 * time.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvHeadSelfRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final CardView clWallet;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivShade;

  @NonNull
  public final ImageView ivVipHat;

  @NonNull
  public final RelativeLayout llUserinfoLayout;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final LinearLayout llVipTag;

  @NonNull
  public final LinearLayout llVipTagTorightUsername;

  @NonNull
  public final ConstraintLayout rlHead;

  /**
   * Same object as rootView: bind casts the root itself for this field instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlHeadSelf;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SimpleDraweeView sdvHead;

  /**
   * Refers to the stub as found at bind time; once the stub inflates it removes itself from its
   * parent, so this field then points at a view outside the tree.
   */
  @NonNull
  public final ViewStub stubview;

  @NonNull
  public final TextView tvCiYuanBi;

  @NonNull
  public final TextView tvCybAmount;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftAmountTop;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLoginReg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipTitle;

  @NonNull
  public final TextView tvReadAmount;

  @NonNull
  public final TextView tvReadCouponTop;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every argument is
   * already non-null when it is stored.
   */
  private LvHeadSelfRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull CardView clWallet,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ImageView ivFirst, @NonNull ImageView ivShade, @NonNull ImageView ivVipHat,
      @NonNull RelativeLayout llUserinfoLayout, @NonNull RelativeLayout llUsername,
      @NonNull LinearLayout llVipTag, @NonNull LinearLayout llVipTagTorightUsername,
      @NonNull ConstraintLayout rlHead, @NonNull RelativeLayout rlHeadSelf,
      @NonNull RelativeLayout rlLayout, @NonNull SimpleDraweeView sdvHead,
      @NonNull ViewStub stubview, @NonNull TextView tvCiYuanBi, @NonNull TextView tvCybAmount,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvGiftAmountTop, @NonNull TextView tvInfo,
      @NonNull TextView tvLoginReg, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
      @NonNull TextView tvOpenVipTitle, @NonNull TextView tvReadAmount,
      @NonNull TextView tvReadCouponTop, @NonNull TextView tvSign, @NonNull TextView tvUserTag,
      @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.clWallet = clWallet;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.ivFirst = ivFirst;
    this.ivShade = ivShade;
    this.ivVipHat = ivVipHat;
    this.llUserinfoLayout = llUserinfoLayout;
    this.llUsername = llUsername;
    this.llVipTag = llVipTag;
    this.llVipTagTorightUsername = llVipTagTorightUsername;
    this.rlHead = rlHead;
    this.rlHeadSelf = rlHeadSelf;
    this.rlLayout = rlLayout;
    this.sdvHead = sdvHead;
    this.stubview = stubview;
    this.tvCiYuanBi = tvCiYuanBi;
    this.tvCybAmount = tvCybAmount;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftAmountTop = tvGiftAmountTop;
    this.tvInfo = tvInfo;
    this.tvLoginReg = tvLoginReg;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTitle = tvOpenVipTitle;
    this.tvReadAmount = tvReadAmount;
    this.tvReadCouponTop = tvReadCouponTop;
    this.tvSign = tvSign;
    this.tvUserTag = tvUserTag;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the layout's root layout_* attributes have no
   * parent to produce layout params; use the three-argument form when the container is known.
   */
  @NonNull
  public static LvHeadSelfRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeadSelfRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent; a
    // non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.lv_head_self_recharge, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, because both rlHeadSelf and the constructor's root
   * come from casting it; any other type throws ClassCastException once the first twelve lookups
   * have passed.
   */
  @NonNull
  public static LvHeadSelfRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // When a break happens, id still holds the id that failed, so the code after the block reports
    // exactly the first missing view in this order; later ids are never looked up.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view counts as present
      // anywhere in the tree; if an id repeats, the first match in traversal order is bound.
      id = R.id.cl_vip;
      ConstraintLayout clVip = rootView.findViewById(id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      CardView clWallet = rootView.findViewById(id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.guideLineLeft;
      Guideline guideLineLeft = rootView.findViewById(id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guideLineRight;
      Guideline guideLineRight = rootView.findViewById(id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_shade;
      ImageView ivShade = rootView.findViewById(id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.iv_vip_hat;
      ImageView ivVipHat = rootView.findViewById(id);
      if (ivVipHat == null) {
        break missingId;
      }

      id = R.id.ll_userinfo_layout;
      RelativeLayout llUserinfoLayout = rootView.findViewById(id);
      if (llUserinfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.ll_vip_tag;
      LinearLayout llVipTag = rootView.findViewById(id);
      if (llVipTag == null) {
        break missingId;
      }

      id = R.id.ll_vip_tag_toright_username;
      LinearLayout llVipTagTorightUsername = rootView.findViewById(id);
      if (llVipTagTorightUsername == null) {
        break missingId;
      }

      id = R.id.rl_head;
      ConstraintLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is the rlHeadSelf view, and the cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlHeadSelf = (RelativeLayout) rootView;

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      // Bind before the stub is inflated, because an inflated ViewStub leaves the hierarchy and
      // this lookup would no longer find the stub.
      id = R.id.stubview;
      ViewStub stubview = rootView.findViewById(id);
      if (stubview == null) {
        break missingId;
      }

      id = R.id.tv_ciYuanBi;
      TextView tvCiYuanBi = rootView.findViewById(id);
      if (tvCiYuanBi == null) {
        break missingId;
      }

      id = R.id.tv_cybAmount;
      TextView tvCybAmount = rootView.findViewById(id);
      if (tvCybAmount == null) {
        break missingId;
      }

      id = R.id.tv_giftAmount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_giftAmountTop;
      TextView tvGiftAmountTop = rootView.findViewById(id);
      if (tvGiftAmountTop == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_reg;
      TextView tvLoginReg = rootView.findViewById(id);
      if (tvLoginReg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_title;
      TextView tvOpenVipTitle = rootView.findViewById(id);
      if (tvOpenVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_readAmount;
      TextView tvReadAmount = rootView.findViewById(id);
      if (tvReadAmount == null) {
        break missingId;
      }

      id = R.id.tv_readCouponTop;
      TextView tvReadCouponTop = rootView.findViewById(id);
      if (tvReadCouponTop == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.viewLineLeft;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.viewLineRight;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed twice, once as
      // rootView and once as rlHeadSelf.
      return new LvHeadSelfRechargeBinding((RelativeLayout) rootView, clVip, clWallet,
          guideLineLeft, guideLineRight, ivFirst, ivShade, ivVipHat, llUserinfoLayout, llUsername,
          llVipTag, llVipTagTorightUsername, rlHead, rlHeadSelf, rlLayout, sdvHead, stubview,
          tvCiYuanBi, tvCybAmount, tvGiftAmount, tvGiftAmountTop, tvInfo, tvLoginReg, tvName,
          tvOpenVip, tvOpenVipTitle, tvReadAmount, tvReadCouponTop, tvSign, tvUserTag, viewLineLeft,
          viewLineRight);
    }
    // Runs only after a break and turns the numeric id into its package:type/entry resource name;
    // for example, a layout without tv_sign gives a message ending in id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no other failure signal, so a caller that wants to tolerate an incomplete layout
    // has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
