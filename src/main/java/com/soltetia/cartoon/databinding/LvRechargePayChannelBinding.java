/*
 * Binds the lv_recharge_pay_channel layout to four typed fields: a remote-image view, a selection
 * image and two texts. inflate creates the tree, attaches it only on request, and calls bind. bind
 * finds each child by id and returns the binding when all four exist. A missing child throws with
 * its resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvRechargePayChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view; lookup succeeds only if the layout declares that
   * class under iv_pay_channel.
   */
  @NonNull
  public final SimpleDraweeView ivPayChannel;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvTag;

  private LvRechargePayChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivPayChannel, @NonNull ImageView ivSelect,
      @NonNull TextView tvPayChannel, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivPayChannel = ivPayChannel;
    this.ivSelect = ivSelect;
    this.tvPayChannel = tvPayChannel;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // makes the addView below require a non-null parent.
    View root = inflater.inflate(R.layout.lv_recharge_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRechargePayChannelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break leaves id at the failed lookup, and control goes to the throw below.
    missingId: {
      id = R.id.iv_pay_channel;
      SimpleDraweeView ivPayChannel = rootView.findViewById(id);
      if (ivPayChannel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel;
      TextView tvPayChannel = rootView.findViewById(id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all four lookups succeed.
      return new LvRechargePayChannelBinding((RelativeLayout) rootView, ivPayChannel, ivSelect,
          tvPayChannel, tvTag);
    }
    // Reports the first absent child in lookup order. If iv_select is missing, iv_pay_channel has
    // already passed and the message names iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
