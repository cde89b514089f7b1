/*
 * Binds the item_activity_head layout, whose RelativeLayout root holds a SimpleDraweeView and a
 * TextView, to typed fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first missing
 * one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemActivityHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvHead;

  /**
   * Whatever its prefix suggests, this field is a TextView, matching the type looked up in bind.
   */
  @NonNull
  public final TextView sdvHeadMore;

  private ItemActivityHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView sdvHeadMore) {
    this.rootView = rootView;
    this.sdvHead = sdvHead;
    this.sdvHeadMore = sdvHeadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies layout params. The
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.sdv_head_more;
      TextView sdvHeadMore = rootView.findViewById(id);
      if (sdvHeadMore == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a RelativeLayout throws ClassCastException
      // here even when both children exist.
      return new ItemActivityHeadBinding((RelativeLayout) rootView, sdvHead, sdvHeadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
