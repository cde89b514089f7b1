/*
 * Binds the activity_welfare_customer_service layout, which holds three parallel rows each with a
 * container, an icon, a value text and a copy text, plus a title sub-layout, a service-time text
 * and a tip text. Inflate builds the tree and passes it to bind, which checks fifteen ids in order
 * and wraps rl_title in a LayoutTitleBinding. All views are held in final fields set once by the
 * private constructor. Binding fails with a named exception on the first missing id, so callers
 * never see a partial binding.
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

/**
 * Only bind creates instances, and it does so only after all fifteen lookups succeed.
 */
public final class ActivityWelfareCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlQq;

  /**
   * Nested binding for the title sub-layout; its children are reached through this field, not
   * directly.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvCopyWeixin;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWeixin;

  private ActivityWelfareCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmail, @NonNull ImageView ivQq, @NonNull ImageView ivWeixin,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlQq,
      @NonNull LayoutTitleBinding rlTitle, @NonNull RelativeLayout rlWeixin,
      @NonNull TextView tvCopyEmail, @NonNull TextView tvCopyQq, @NonNull TextView tvCopyWeixin,
      @NonNull TextView tvEmail, @NonNull TextView tvQq, @NonNull TextView tvServiceTime,
      @NonNull TextView tvTip, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.rlEmail = rlEmail;
    this.rlQq = rlQq;
    this.rlTitle = rlTitle;
    this.rlWeixin = rlWeixin;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyQq = tvCopyQq;
    this.tvCopyWeixin = tvCopyWeixin;
    this.tvEmail = tvEmail;
    this.tvQq = tvQq;
    this.tvServiceTime = tvServiceTime;
    this.tvTip = tvTip;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params, to be attached by the caller, for
    // example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the root always reaches bind first and is added
    // below only on request. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_welfare_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareCustomerServiceBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id holding the view
    // that was missing. Because lookups stop at the first failure, a layout missing both tv_qq and
    // tv_tip reports only tv_qq, which is checked first.
    missingId: {
      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = rootView.findViewById(id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Created right after rl_title is found; if a later lookup fails, this nested binding is
      // discarded.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = rootView.findViewById(id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      TextView tvCopyEmail = rootView.findViewById(id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView tvCopyQq = rootView.findViewById(id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tv_copy_weixin;
      TextView tvCopyWeixin = rootView.findViewById(id);
      if (tvCopyWeixin == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, even
      // after every child lookup has passed.
      return new ActivityWelfareCustomerServiceBinding((RelativeLayout) rootView, ivEmail, ivQq,
          ivWeixin, rlEmail, rlQq, binding_rlTitle, rlWeixin, tvCopyEmail, tvCopyQq, tvCopyWeixin,
          tvEmail, tvQq, tvServiceTime, tvTip, tvWeixin);
    }
    // Turns the numeric id into its package:type/name resource name, so a missing tv_tip gives a
    // message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
