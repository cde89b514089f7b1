/*
 * Binds the reserve dialog layout to seven final fields, including two Fresco SimpleDraweeView
 * images, under a RelativeLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each view by id in a set order and returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id that returned
 * null.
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

/**
 * Immutable holder: each field is final and filled once by the private constructor, which only
 * bind calls.
 */
public final class DialogReserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdvertising;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivSignature;

  @NonNull
  public final LinearLayout llCenterLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReserveBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind has already null-checked every argument, so the NonNull annotations hold for every
   * instance.
   */
  private DialogReserveBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAdvertising, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivSignature, @NonNull LinearLayout llCenterLayout,
      @NonNull TextView tvCount, @NonNull TextView tvReserveBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdvertising = ivAdvertising;
    this.ivClose = ivClose;
    this.ivSignature = ivSignature;
    this.llCenterLayout = llCenterLayout;
    this.tvCount = tvCount;
    this.tvReserveBtn = tvReserveBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind requires. The parent, if any, still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_reserve, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // The lookup order is iv_advertising, iv_close, iv_signature, ll_center_layout, tv_count,
    // tv_reserve_btn, tv_title. For example, if iv_close is missing, the break leaves id set to
    // iv_close and nothing after it is looked up.
    missingId: {
      id = R.id.iv_advertising;
      SimpleDraweeView ivAdvertising = rootView.findViewById(R.id.iv_advertising);
      if (ivAdvertising == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      SimpleDraweeView ivSignature = rootView.findViewById(R.id.iv_signature);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = rootView.findViewById(R.id.ll_center_layout);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reserve_btn;
      TextView tvReserveBtn = rootView.findViewById(R.id.tv_reserve_btn);
      if (tvReserveBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new DialogReserveBinding((RelativeLayout) rootView, ivAdvertising, ivClose, ivSignature,
          llCenterLayout, tvCount, tvReserveBtn, tvTitle);
    }
    // Maps the failed id to its resource name, such as package:id/tv_count, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
