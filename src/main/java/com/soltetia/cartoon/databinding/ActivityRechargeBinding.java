/*
 * Binds the recharge layout: one pass of lookups fills six typed references, and the title area is
 * kept as a nested binding rather than a raw view. Callers either inflate a fresh tree through the
 * inflate overloads or call bind on an existing one. Either way every field of the result is
 * non-null, since bind throws before constructing if any id is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoPhone;

  /**
   * Holds a nested binding built from the rl_title view, so the title's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final View viewNoPhone;

  private ActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoPhone, @NonNull LayoutTitleBinding rlTitle,
      @NonNull RecyclerView rlvContent, @NonNull TextView tvBalance, @NonNull TextView tvBindPhone,
      @NonNull View viewNoPhone) {
    this.rootView = rootView;
    this.rlNoPhone = rlNoPhone;
    this.rlTitle = rlTitle;
    this.rlvContent = rlvContent;
    this.tvBalance = tvBalance;
    this.tvBindPhone = tvBindPhone;
    this.viewNoPhone = viewNoPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root rather than the parent, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_balance is absent,
    // the first three lookups succeed and id still holds R.id.tv_balance when the break reaches
    // the throw.
    missingId: {
      id = R.id.rl_no_phone;
      RelativeLayout rlNoPhone = rootView.findViewById(id);
      if (rlNoPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View because only its presence is checked here; the view is then handed
      // whole to LayoutTitleBinding.bind.
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.view_no_phone;
      View viewNoPhone = rootView.findViewById(id);
      if (viewNoPhone == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((RelativeLayout) rootView, rlNoPhone, binding_rlTitle,
          rlvContent, tvBalance, tvBindPhone, viewNoPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
