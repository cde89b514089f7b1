/*
 * Gives typed access to the recharge-reward dialog layout, whose root is a RelativeLayout holding
 * one required RecyclerView. Inflating and binding share one path: bind does a single lookup and
 * either returns the instance or throws.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRechargeRewardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  private ActivityRechargeRewardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlvContent) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other root type fails here with
      // ClassCastException, even though the lookup succeeded.
      return new ActivityRechargeRewardDialogBinding((RelativeLayout) rootView, rlvContent);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
