/*
 * Binds the dialog_my_vip_gift layout: inflate builds the tree from the layout resource and bind
 * finds the close ImageView and four TextViews by ID, pairing them with the RelativeLayout root.
 * The five lookups run in declaration order and the first one returning null aborts binding with a
 * NullPointerException naming that ID.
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

public final class DialogMyVipGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearConfirm;

  /**
   * Private, so instances exist only after bind has found all five views non-null.
   */
  private DialogMyVipGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvContent, @NonNull TextView tvGiftConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvYearConfirm) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvContent = tvContent;
    this.tvGiftConfirm = tvGiftConfirm;
    this.tvTitle = tvTitle;
    this.tvYearConfirm = tvYearConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is a separate
    // step below that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_vip_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyVipGiftBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after a break names the failing view;
    // if tv_title is missing, img_close, tv_content and tv_gift_confirm were found and
    // tv_year_confirm is never searched.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_confirm;
      TextView tvGiftConfirm = (TextView) rootView.findViewById(id);
      if (tvGiftConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_confirm;
      TextView tvYearConfirm = (TextView) rootView.findViewById(id);
      if (tvYearConfirm == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the inflated or supplied
      // root is another layout type.
      return new DialogMyVipGiftBinding((RelativeLayout) rootView, imgClose, tvContent,
          tvGiftConfirm, tvTitle, tvYearConfirm);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
