/*
 * Holds the views of the item_reward_prop layout, whose ConstraintLayout root contains an image
 * inside an image container plus amount and name text views. bind looks the children up by id
 * beneath the root and builds the holder only once all are present; otherwise it throws a
 * NullPointerException naming the absent id. rewardPropRl is not looked up: it is the root itself,
 * so it and getRoot refer to one view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemRewardPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ConstraintLayout rewardPropRl;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvPropAmount;

  @NonNull
  public final TextView tvPropName;

  private ItemRewardPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull ConstraintLayout rewardPropRl,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvPropAmount,
      @NonNull TextView tvPropName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rewardPropRl = rewardPropRl;
    this.rlImage = rlImage;
    this.tvPropAmount = tvPropAmount;
    this.tvPropName = tvPropName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // After this call, root is the layout's top view, not the parent, because attaching is false.
    // The addView below inserts it when requested.
    View root = inflater.inflate(R.layout.item_reward_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardPropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast runs after iv_image is found but before rl_image is searched. A root of another
      // type therefore fails here with ClassCastException, ahead of any later missing-view report.
      ConstraintLayout rewardPropRl = (ConstraintLayout) rootView;

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_prop_amount;
      TextView tvPropAmount = rootView.findViewById(id);
      if (tvPropAmount == null) {
        break missingId;
      }

      id = R.id.tv_prop_name;
      TextView tvPropName = rootView.findViewById(id);
      if (tvPropName == null) {
        break missingId;
      }

      return new ItemRewardPropBinding((ConstraintLayout) rootView, ivImage, rewardPropRl, rlImage,
          tvPropAmount, tvPropName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
