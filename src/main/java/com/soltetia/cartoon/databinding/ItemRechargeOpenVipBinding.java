/*
 * Binds the item_recharge_open_vip layout: a ConstraintLayout root containing a ConstraintLayout
 * clVip and two TextViews. inflate passes the new root to bind. bind looks up the three children
 * by ID in order and builds the binding, or throws a NullPointerException naming the first missing
 * ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemRechargeOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root, unlike rootView, which bind takes as given and only casts.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final TextView tvOpenVipButton;

  @NonNull
  public final TextView tvOpenVipTitle;

  private ItemRechargeOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull TextView tvOpenVipButton,
      @NonNull TextView tvOpenVipTitle) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.tvOpenVipButton = tvOpenVipButton;
    this.tvOpenVipTitle = tvOpenVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_recharge_open_vip, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path names the failed one. With cl_vip present
      // and tv_open_vip_button missing, the break leaves id as R.id.tv_open_vip_button.
      id = R.id.cl_vip;
      ConstraintLayout clVip = rootView.findViewById(id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_button;
      TextView tvOpenVipButton = rootView.findViewById(id);
      if (tvOpenVipButton == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_title;
      TextView tvOpenVipTitle = rootView.findViewById(id);
      if (tvOpenVipTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ItemRechargeOpenVipBinding((ConstraintLayout) rootView, clVip, tvOpenVipButton,
          tvOpenVipTitle);
    }
    // Converts the ID held in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
