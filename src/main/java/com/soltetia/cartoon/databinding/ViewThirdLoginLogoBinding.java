/*
 * Binds view_third_login_logo, a RelativeLayout root with two ImageViews and three LinearLayouts,
 * to typed fields. Both inflate overloads end in bind, which finds the five children by ID in a
 * fixed order and throws naming the first absent one; the root is also exposed as rlOtherLogin.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewThirdLoginLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherCn;

  @NonNull
  public final LinearLayout llOtherLogo;

  @NonNull
  public final RelativeLayout rlOtherLogin;

  private ViewThirdLoginLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivPull, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llOtherCn, @NonNull LinearLayout llOtherLogo,
      @NonNull RelativeLayout rlOtherLogin) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivPull = ivPull;
    this.llOther = llOther;
    this.llOtherCn = llOtherCn;
    this.llOtherLogo = llOtherLogo;
    this.rlOtherLogin = rlOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdLoginLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThirdLoginLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment is deferred to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_third_login_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdLoginLogoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a break names the right view; e.g. iv_line and iv_pull found
    // but ll_other missing yields a message naming ll_other.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = rootView.findViewById(R.id.iv_pull);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(R.id.ll_other);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_cn;
      LinearLayout llOtherCn = rootView.findViewById(R.id.ll_other_cn);
      if (llOtherCn == null) {
        break missingId;
      }

      id = R.id.ll_other_logo;
      LinearLayout llOtherLogo = rootView.findViewById(R.id.ll_other_logo);
      if (llOtherLogo == null) {
        break missingId;
      }

      // rlOtherLogin is the root itself, so it and getRoot return one object; id is not updated,
      // and a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlOtherLogin = (RelativeLayout) rootView;

      return new ViewThirdLoginLogoBinding((RelativeLayout) rootView, ivLine, ivPull, llOther,
          llOtherCn, llOtherLogo, rlOtherLogin);
    }
    // Only reached by a break; getResourceName gives the readable name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
