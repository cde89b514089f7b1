/*
 * Gives typed access to the nine views of the recharge-success dialog layout through final public
 * fields, so callers do not repeat view lookups. Both inflate overloads build the layout and pass
 * the new root to bind. bind looks up each view by id in a fixed order and creates the instance
 * through the private constructor. If any view is not found, bind stops at the first one missing
 * and throws a NullPointerException naming its id, so a returned binding never holds a null field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding always refers to the same view tree.
 */
public final class DialogRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final LinearLayout rlRecommendManga;

  @NonNull
  public final TextView tvGiftDescr;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance has first passed the lookups in bind; the arguments arrive in
   * the order bind finds them.
   */
  private DialogRechargeSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlGift,
      @NonNull LinearLayout rlRecommendManga, @NonNull TextView tvGiftDescr,
      @NonNull TextView tvGiftTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGift = llGift;
    this.llTitle = llTitle;
    this.rlGift = rlGift;
    this.rlRecommendManga = rlRecommendManga;
    this.tvGiftDescr = tvGiftDescr;
    this.tvGiftTitle = tvGiftTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given, which is the top of the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): there is no parent, so the layout root gets
    // no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than the
    // parent. When a parent is given, it still supplies the layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // Any break leaves this block with id holding the view just looked up. Reaching the return
    // means all nine lookups succeeded. If several views are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(R.id.ll_gift);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = rootView.findViewById(R.id.rl_gift);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_recommend_manga;
      LinearLayout rlRecommendManga = rootView.findViewById(R.id.rl_recommend_manga);
      if (rlRecommendManga == null) {
        break missingId;
      }

      id = R.id.tv_gift_descr;
      TextView tvGiftDescr = rootView.findViewById(R.id.tv_gift_descr);
      if (tvGiftDescr == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = rootView.findViewById(R.id.tv_gift_title);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout, for
      // example a view inflated from a different layout.
      return new DialogRechargeSuccessBinding((LinearLayout) rootView, ivClose, llGift, llTitle,
          rlGift, rlRecommendManga, tvGiftDescr, tvGiftTitle, tvSubTitle, tvTitle);
    }
    // Converts the numeric id into its full resource name, such as package:id/tv_title, so the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
