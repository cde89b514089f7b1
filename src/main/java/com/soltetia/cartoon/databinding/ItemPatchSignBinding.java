/*
 * Binds the item_patch_sign layout, which holds two image views, a nested RelativeLayout and two
 * text views inside a ConstraintLayout root. The inflate overloads produce the root and pass it to
 * bind. bind resolves all five children in order and builds an immutable binding from them. Any
 * missing child stops the bind with a NullPointerException, so callers never get a binding with
 * null fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemPatchSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSigned;

  /**
   * This nested container is looked up by its own ID, separate from the root.
   */
  @NonNull
  public final RelativeLayout rlPatchSign;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSignStatus;

  private ItemPatchSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSigned, @NonNull RelativeLayout rlPatchSign, @NonNull TextView tvData,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ivSigned = ivSigned;
    this.rlPatchSign = rlPatchSign;
    this.tvData = tvData;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatchSignBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatchSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then optionally calling addView keeps inflation the same in both
    // cases. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_patch_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatchSignBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups are ordered iv_selected, iv_signed, rl_patch_sign, tv_data, tv_sign_status.
    // The first one that returns null ends the block, and its ID is the one reported.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_signed;
      ImageView ivSigned = rootView.findViewById(id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.rl_patch_sign;
      RelativeLayout rlPatchSign = rootView.findViewById(id);
      if (rlPatchSign == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails at this cast rather than in
      // the lookups above.
      return new ItemPatchSignBinding((ConstraintLayout) rootView, ivSelected, ivSigned, rlPatchSign,
          tvData, tvSignStatus);
    }
    // This converts the failing integer ID into its resource name, so the exception says which of
    // the five children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
