/*
 * Binds the item_recharge_pay_channel layout: a RelativeLayout root that doubles as rlContent, an
 * ImageView and two TextViews. Both inflate overloads lead to bind. bind resolves the children by
 * ID and builds the binding through the private constructor, or throws a NullPointerException
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemRechargePayChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayChannel;

  /**
   * The same object as rootView, because bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMoreChannel;

  @NonNull
  public final TextView tvPayChannel;

  private ItemRechargePayChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayChannel, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvMoreChannel, @NonNull TextView tvPayChannel) {
    this.rootView = rootView;
    this.ivPayChannel = ivPayChannel;
    this.rlContent = rlContent;
    this.tvMoreChannel = tvMoreChannel;
    this.tvPayChannel = tvPayChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result, so bind never receives parent.
    View root = inflater.inflate(R.layout.item_recharge_pay_channel, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePayChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks each lookup for the error path. With iv_pay_channel present and tv_more_channel
      // missing, the root cast runs, then the break leaves id as R.id.tv_more_channel.
      id = R.id.iv_pay_channel;
      ImageView ivPayChannel = rootView.findViewById(id);
      if (ivPayChannel == null) {
        break missingId;
      }

      // No lookup is needed for rlContent because the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, after iv_pay_channel has been found.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_more_channel;
      TextView tvMoreChannel = rootView.findViewById(id);
      if (tvMoreChannel == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel;
      TextView tvPayChannel = rootView.findViewById(id);
      if (tvPayChannel == null) {
        break missingId;
      }

      // Reached only after all three ID lookups succeed.
      return new ItemRechargePayChannelBinding((RelativeLayout) rootView, ivPayChannel, rlContent,
          tvMoreChannel, tvPayChannel);
    }
    // Only the break path gets here, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
