/*
 * Binds the item_self_vip_promotion layout. inflate builds the view tree, and bind finds its image
 * view and text view by ID. The private constructor then stores them with the RelativeLayout root.
 * A missing view makes bind throw a NullPointerException naming its ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemSelfVipPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvVipPromotion;

  @NonNull
  public final TextView tvVipPromotion;

  private ItemSelfVipPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvVipPromotion, @NonNull TextView tvVipPromotion) {
    this.rootView = rootView;
    this.sdvVipPromotion = sdvVipPromotion;
    this.tvVipPromotion = tvVipPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfVipPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfVipPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_vip_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfVipPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_vip_promotion;
      SimpleDraweeView sdvVipPromotion = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvVipPromotion == null) {
        break missingId;
      }

      id = R.id.tv_vip_promotion;
      TextView tvVipPromotion = (TextView) rootView.findViewById(id);
      if (tvVipPromotion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSelfVipPromotionBinding((RelativeLayout) rootView, sdvVipPromotion,
          tvVipPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
