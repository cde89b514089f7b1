/*
 * Binds the activity_open_vip layout, whose root is a ConstraintLayout, to an object holding
 * twenty-five plain child views plus two nested bindings for included sub-layouts. inflate builds
 * the tree from the layout resource and hands its root to bind, which can also be used directly on
 * a tree inflated elsewhere. bind visits the ids in a fixed order and wraps each included layout
 * in its own binding type as soon as its view is found. It constructs the object only when every
 * lookup succeeds; the first absent id ends the walk and is reported by resource name in a
 * NullPointerException.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * The private constructor leaves bind as the only way to create an instance. Each field is
 * therefore set once from a completed lookup and never reassigned.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clRights;

  /**
   * Holds a nested binding, not a View. The included view found under R.id.include_loading was
   * wrapped with ViewLoadDataBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewLoadDataBinding includeLoading;

  /**
   * Same pattern as includeLoading, wrapping the view found under R.id.include_title with
   * IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final RecyclerView rvVipQa;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipDesc;

  @NonNull
  public final TextView tvPrivilegeMore;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvUserBottomHint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTopHint;

  @NonNull
  public final TextView tvVipQaTitle;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Parameter order must match the call at the end of bind exactly. There are eleven TextView,
   * five RecyclerView and three ImageView parameters, so a swap between same-typed arguments
   * compiles and binds the wrong views without any error.
   */
  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardUser,
      @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clRights, @NonNull ViewLoadDataBinding includeLoading,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivLogin,
      @NonNull ImageView ivUser, @NonNull RecyclerView rvActivity, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvPayType, @NonNull RecyclerView rvPrivilege,
      @NonNull RecyclerView rvVipQa, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceBottom, @NonNull TextView tvAgreement, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvOpenVip, @NonNull TextView tvOpenVipDesc,
      @NonNull TextView tvPrivilegeMore, @NonNull TextView tvPrivilegeTitle,
      @NonNull TextView tvRenewal, @NonNull TextView tvUserBottomHint,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTopHint,
      @NonNull TextView tvVipQaTitle, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.cbAgreement = cbAgreement;
    this.clBottom = clBottom;
    this.clRights = clRights;
    this.includeLoading = includeLoading;
    this.includeTitle = includeTitle;
    this.ivLogin = ivLogin;
    this.ivUser = ivUser;
    this.rvActivity = rvActivity;
    this.rvGoods = rvGoods;
    this.rvPayType = rvPayType;
    this.rvPrivilege = rvPrivilege;
    this.rvVipQa = rvVipQa;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.tvAgreement = tvAgreement;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipDesc = tvOpenVipDesc;
    this.tvPrivilegeMore = tvPrivilegeMore;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvRenewal = tvRenewal;
    this.tvUserBottomHint = tvUserBottomHint;
    this.tvUserName = tvUserName;
    this.tvUserTopHint = tvUserTopHint;
    this.tvVipQaTitle = tvVipQaTitle;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and no container-specific layout params
    // are generated for it. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without attaching it. It also keeps the returned view the layout's own root rather than
    // parent. Attaching happens only in the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw after this block. There id holds the lookup
    // that found nothing, which is always the first failure because nothing runs after it.
    missingId: {
      id = R.id.card_user;
      CardView cardUser = rootView.findViewById(id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_rights;
      ConstraintLayout clRights = rootView.findViewById(id);
      if (clRights == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View, so its type is not checked here. Only the
      // nested binding created from it is kept.
      id = R.id.include_loading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      ViewLoadDataBinding binding_includeLoading = ViewLoadDataBinding.bind(includeLoading);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // For example, if both included layouts are found but iv_login is not, both nested bindings
      // have already been built. They are dropped when the block exits with id equal to
      // R.id.iv_login.
      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_payType;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.rv_vipQa;
      RecyclerView rvVipQa = rootView.findViewById(id);
      if (rvVipQa == null) {
        break missingId;
      }

      // findViewById's generic result is cast implicitly on assignment. A view with this id that
      // is not a NestedScrollView therefore fails with ClassCastException here, not with the
      // missing-view message.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_goodsDesc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_openVip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_openVipDesc;
      TextView tvOpenVipDesc = rootView.findViewById(id);
      if (tvOpenVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilegeMore;
      TextView tvPrivilegeMore = rootView.findViewById(id);
      if (tvPrivilegeMore == null) {
        break missingId;
      }

      id = R.id.tv_privilegeTitle;
      TextView tvPrivilegeTitle = rootView.findViewById(id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_userBottomHint;
      TextView tvUserBottomHint = rootView.findViewById(id);
      if (tvUserBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTopHint;
      TextView tvUserTopHint = rootView.findViewById(id);
      if (tvUserTopHint == null) {
        break missingId;
      }

      id = R.id.tv_vipQaTitle;
      TextView tvVipQaTitle = rootView.findViewById(id);
      if (tvVipQaTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed. A root that is not a
      // ConstraintLayout therefore surfaces here as a ClassCastException, not as a missing-id
      // message.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, cardUser, cbAgreement,
          clBottom, clRights, binding_includeLoading, binding_includeTitle, ivLogin, ivUser,
          rvActivity, rvGoods, rvPayType, rvPrivilege, rvVipQa, scrollView, spaceBottom,
          tvAgreement, tvGoodsDesc, tvOpenVip, tvOpenVipDesc, tvPrivilegeMore, tvPrivilegeTitle,
          tvRenewal, tvUserBottomHint, tvUserName, tvUserTopHint, tvVipQaTitle, userAvatar);
    }
    // The numeric id of the failed lookup becomes its full resource name, so the message names the
    // view, for instance rv_payType, instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Ids after it in the order are never looked up, so
    // fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
