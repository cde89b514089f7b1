/*
 * Binds the dialog_open_vip_success layout, whose root is a LinearLayout, to nine typed view
 * fields. Both inflate overloads build the tree and pass it to bind, which runs nine findViewById
 * lookups in a fixed order and stops at the first null, throwing a NullPointerException that names
 * that ID. The holder's fields are final, so one successful bind gives callers stable references
 * to every listed view.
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

public final class DialogOpenVipSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Held as a RelativeLayout, unlike the other containers here; bind casts the rl_gift view to
   * that type.
   */
  @NonNull
  public final RelativeLayout rlGift;

  /**
   * Held as a LinearLayout, so the view carrying rl_recommend_manga must be one or the cast in
   * bind throws ClassCastException.
   */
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
   * Private, so instances come only from bind once all nine views are found non-null.
   */
  private DialogOpenVipSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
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
    return rootView;
  }

  @NonNull
  public static DialogOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipSuccessBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the view that was missing;
    // if ll_title is absent, iv_close and ll_gift were found and the six later lookups never run.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findViewById searches the root and all of its descendants, returning null when no view has
      // the ID.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = (LinearLayout) rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = (RelativeLayout) rootView.findViewById(id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_recommend_manga;
      LinearLayout rlRecommendManga = (LinearLayout) rootView.findViewById(id);
      if (rlRecommendManga == null) {
        break missingId;
      }

      id = R.id.tv_gift_descr;
      TextView tvGiftDescr = (TextView) rootView.findViewById(id);
      if (tvGiftDescr == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = (TextView) rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // after all lookups succeed.
      return new DialogOpenVipSuccessBinding((LinearLayout) rootView, ivClose, llGift, llTitle,
          rlGift, rlRecommendManga, tvGiftDescr, tvGiftTitle, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
