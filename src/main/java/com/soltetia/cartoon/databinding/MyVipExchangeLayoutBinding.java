/*
 * Holds typed references to the four required children of the my_vip_exchange_layout view: an
 * ImageView, two plain Views with ids space and space1, and a TextView. inflate creates the view
 * tree and hands it to bind. bind looks each child up in order and either builds the binding or
 * throws, naming the first missing id.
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

public final class MyVipExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * Typed as a plain View, so any widget class carrying the space id satisfies bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space1;

  @NonNull
  public final TextView tvContent;

  private MyVipExchangeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull View space, @NonNull View space1, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.space = space;
    this.space1 = space1;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, because the addView below does the attaching. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_vip_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipExchangeLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // If iv_gift was found but space is missing, id now holds R.id.space and the exception names
      // space.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MyVipExchangeLayoutBinding((RelativeLayout) rootView, ivGift, space, space1,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
