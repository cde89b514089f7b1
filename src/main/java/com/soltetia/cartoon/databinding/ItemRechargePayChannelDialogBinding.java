/*
 * Holds typed references to the views of the item_recharge_pay_channel_dialog layout: a
 * RelativeLayout root with one image view and two text views. Both inflate overloads end in bind.
 * bind looks each child up by id under the root and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the absent id. The rlContent field is the root
 * itself, so it and getRoot return the same view.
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

public final class ItemRechargePayChannelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayChannel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMoreChannel;

  @NonNull
  public final TextView tvPayChannel;

  private ItemRechargePayChannelDialogBinding(@NonNull RelativeLayout rootView,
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
  public static ItemRechargePayChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePayChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false in this call and is done by the addView below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_pay_channel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePayChannelDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_pay_channel;
      ImageView ivPayChannel = rootView.findViewById(id);
      if (ivPayChannel == null) {
        break missingId;
      }

      // No lookup is needed here because this cast reuses the root. If the root is not a
      // RelativeLayout, it throws ClassCastException before tv_more_channel and tv_pay_channel are
      // checked.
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

      return new ItemRechargePayChannelDialogBinding((RelativeLayout) rootView, ivPayChannel,
          rlContent, tvMoreChannel, tvPayChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
