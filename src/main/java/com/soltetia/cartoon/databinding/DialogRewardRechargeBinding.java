/*
 * Gives typed access to the views of the dialog_reward_recharge layout: a RelativeLayout root, one
 * LinearLayout, five TextViews and two plain View instances. inflate builds the tree without
 * having the inflater attach it, optionally adds it to the parent, and passes it to bind. bind
 * checks all eight children by ID before the private constructor stores them in final fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogRewardRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView rewardMName;

  @NonNull
  public final TextView tvMoreRecharge;

  @NonNull
  public final TextView tvPropJbCount;

  @NonNull
  public final TextView tvPropZbCount;

  @NonNull
  public final TextView tvRecharge;

  /**
   * This is typed only as View, so bind accepts any view class found under view_line; callers that
   * need a subclass must cast it themselves.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private DialogRewardRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRecharge, @NonNull TextView rewardMName,
      @NonNull TextView tvMoreRecharge, @NonNull TextView tvPropJbCount,
      @NonNull TextView tvPropZbCount, @NonNull TextView tvRecharge, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.llRecharge = llRecharge;
    this.rewardMName = rewardMName;
    this.tvMoreRecharge = tvMoreRecharge;
    this.tvPropJbCount = tvPropJbCount;
    this.tvPropZbCount = tvPropZbCount;
    this.tvRecharge = tvRecharge;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which the
    // RelativeLayout cast in bind relies on. The parent still supplies LayoutParams for the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_reward_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order from ll_recharge to view_line2. If tv_more_recharge is
   * absent, id is left as R.id.tv_more_recharge and the four later IDs are never searched.
   * Reordering these blocks changes which ID is reported when several views are missing.
   */
  @NonNull
  public static DialogRewardRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.ll_recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.reward_m_name;
      TextView rewardMName = rootView.findViewById(id);
      if (rewardMName == null) {
        break missingId;
      }

      id = R.id.tv_more_recharge;
      TextView tvMoreRecharge = rootView.findViewById(id);
      if (tvMoreRecharge == null) {
        break missingId;
      }

      id = R.id.tv_prop_jb_count;
      TextView tvPropJbCount = rootView.findViewById(id);
      if (tvPropJbCount == null) {
        break missingId;
      }

      id = R.id.tv_prop_zb_count;
      TextView tvPropZbCount = rootView.findViewById(id);
      if (tvPropZbCount == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new DialogRewardRechargeBinding((RelativeLayout) rootView, llRecharge, rewardMName,
          tvMoreRecharge, tvPropJbCount, tvPropZbCount, tvRecharge, viewLine, viewLine2);
    }
    // The stored ID is converted to its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
