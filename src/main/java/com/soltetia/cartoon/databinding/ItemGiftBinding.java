/*
 * Binds the item_gift layout, whose root is a FrameLayout holding an ImageView, a SimpleDraweeView
 * and three TextViews. inflate builds the view tree, optionally adds it to a parent, and delegates
 * to bind. bind looks up all five children by id in a fixed order and keeps the result in final
 * fields. A child missing from the layout causes a NullPointerException that names the first
 * absent id, not a partially filled binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvContent, @NonNull TextView tvCoupon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.sdvBanner = sdvBanner;
    this.tvContent = tvContent;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. Without a parent, the root element's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root itself. This is the view bind
    // searches and casts. addView then attaches it only on request, and with a null parent that
    // request cannot succeed.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit. After a break, id names the
    // view that was not found.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.sdv_banner;
      SimpleDraweeView sdvBanner = rootView.findViewById(id);
      if (sdvBanner == null) {
        break missingId;
      }

      // For example, if iv_status and sdv_banner are found but tv_content is missing, id stays
      // R.id.tv_content, and the coupon and name lookups are skipped.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only once all five children are non-null. The root must be a FrameLayout for this
      // cast to pass.
      return new ItemGiftBinding((FrameLayout) rootView, ivStatus, sdvBanner, tvContent, tvCoupon,
          tvName);
    }
    // getResourceName gives the full package:type/entry form of the stored id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
