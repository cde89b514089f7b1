/*
 * Binds the gift row layout, a Fresco SimpleDraweeView image and a TextView, to final fields. The
 * inflate overloads create the layout and hand its root to bind. bind looks up both views by id
 * and throws a NullPointerException naming the first missing one, so a returned instance always
 * has both fields set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class DialogRechargeSuccessGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final TextView tvGiftContent;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private DialogRechargeSuccessGiftViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivGift, @NonNull TextView tvGiftContent) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftContent = tvGiftContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSuccessGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSuccessGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned and the parent only supplies
    // layout params. Attaching, which needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.dialog_recharge_success_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSuccessGiftViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // ivGift is checked before tvGiftContent, so if both are absent the error names iv_gift.
    missingId: {
      id = R.id.iv_gift;
      SimpleDraweeView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = rootView.findViewById(R.id.tv_gift_content);
      if (tvGiftContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout at its top, or this cast throws ClassCastException.
      return new DialogRechargeSuccessGiftViewBinding((LinearLayout) rootView, ivGift,
          tvGiftContent);
    }
    // The resource name of the last id attempted becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
