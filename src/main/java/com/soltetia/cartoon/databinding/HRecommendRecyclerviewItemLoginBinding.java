/*
 * Holds typed references to the nine child views of the h_recommend_recyclerview_item_login
 * layout, so callers reach them without their own id lookups. Both inflate overloads end in bind.
 * bind checks each view under the RelativeLayout root and either builds the holder or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance always matches the tree it was bound to.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class HRecommendRecyclerviewItemLoginBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the given view to RelativeLayout, so a root of another type fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final RelativeLayout rlLoginLayout;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNotVipInfo;

  @NonNull
  public final TextView tvUnLoginInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HRecommendRecyclerviewItemLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadBg, @NonNull View line, @NonNull LinearLayout llMenus,
      @NonNull RelativeLayout rlLoginLayout, @NonNull SimpleDraweeView sdvHead,
      @NonNull View spaceBottom, @NonNull TextView tvLogin, @NonNull TextView tvNotVipInfo,
      @NonNull TextView tvUnLoginInfo) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.line = line;
    this.llMenus = llMenus;
    this.rlLoginLayout = rlLoginLayout;
    this.sdvHead = sdvHead;
    this.spaceBottom = spaceBottom;
    this.tvLogin = tvLogin;
    this.tvNotVipInfo = tvNotVipInfo;
    this.tvUnLoginInfo = tvUnLoginInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // forced off here and done separately below.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_head_bg;
      // findViewById searches the root and all its descendants, and returns null when the id is
      // absent from the inflated tree.
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_menus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.rl_login_layout;
      RelativeLayout rlLoginLayout = rootView.findViewById(id);
      if (rlLoginLayout == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_not_vip_info;
      TextView tvNotVipInfo = rootView.findViewById(id);
      if (tvNotVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_unLogin_info;
      TextView tvUnLoginInfo = rootView.findViewById(id);
      if (tvUnLoginInfo == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemLoginBinding((RelativeLayout) rootView, ivHeadBg, line,
          llMenus, rlLoginLayout, sdvHead, spaceBottom, tvLogin, tvNotVipInfo, tvUnLoginInfo);
    }
    // getResourceName gives the full "package:type/entry" name of the last id tried. Lookups run
    // in a fixed order, so only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
