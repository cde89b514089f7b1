/*
 * Provides direct references to the views of R.layout.activity_modify_nickname: two EditTexts in
 * RelativeLayout rows, an ImageView, two TextViews, two plain Views and an included title. bind
 * checks all ten children in declaration order and wraps the include in a LayoutTitleBinding. Only
 * then does it call the private constructor, so a returned binding has every field set. A layout
 * missing any of these children makes bind throw a NullPointerException naming the absent ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Held as a bare View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSign;

  private ActivityModifyNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNickname, @NonNull EditText etSign, @NonNull LayoutTitleBinding icTitle,
      @NonNull ImageView ivDelete, @NonNull View line1, @NonNull View line2,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlSign, @NonNull TextView tvInfo,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSign = etSign;
    this.icTitle = icTitle;
    this.ivDelete = ivDelete;
    this.line1 = line1;
    this.line2 = line2;
    this.rlNickname = rlNickname;
    this.rlSign = rlSign;
    this.tvInfo = tvInfo;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the inflated root as the value
    // passed to bind. Had the inflater attached it, inflate would have returned parent instead.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every null check jump straight to the error path with the failing ID still in
    // id.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = rootView.findViewById(id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The View found at ic_title is converted to a LayoutTitleBinding at once; only this binding
      // is stored.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. Swapping two views of the same
      // type, such as etNickname and etSign, would still compile but would fill the wrong fields.
      return new ActivityModifyNicknameBinding((RelativeLayout) rootView, etNickname, etSign,
          binding_icTitle, ivDelete, line1, line2, rlNickname, rlSign, tvInfo, tvSign);
    }
    // Example: with et_sign missing, etNickname is found, the et_sign lookup fails, and the
    // exception names et_sign. ic_title and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
