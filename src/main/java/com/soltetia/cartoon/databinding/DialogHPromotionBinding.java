/*
 * Wraps the dialog_h_promotion layout, whose RelativeLayout root holds a close image, a Fresco
 * SimpleDraweeView for the promotion image, and confirm and not-show text views. inflate turns the
 * layout into views and passes the root to bind. bind finds each view by ID and keeps it in a
 * final field, and throws a NullPointerException naming the first ID that is missing.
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

public final class DialogHPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A Fresco SimpleDraweeView, so the image is set through Fresco's image request APIs.
   */
  @NonNull
  public final SimpleDraweeView ivPromotion;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotShow;

  private DialogHPromotionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivPromotion, @NonNull TextView tvConfirm,
      @NonNull TextView tvNotShow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPromotion = ivPromotion;
    this.tvConfirm = tvConfirm;
    this.tvNotShow = tvNotShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added by hand below only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_h_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHPromotionBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so the error message after a break names
    // the one that was missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      SimpleDraweeView ivPromotion = rootView.findViewById(id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_show;
      TextView tvNotShow = rootView.findViewById(id);
      if (tvNotShow == null) {
        break missingId;
      }

      return new DialogHPromotionBinding((RelativeLayout) rootView, ivClose, ivPromotion, tvConfirm,
          tvNotShow);
    }
    // Reached only when a lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
