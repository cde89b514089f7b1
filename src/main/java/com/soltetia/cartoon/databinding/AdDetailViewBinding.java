/*
 * Binds the ad_detail_view layout: both inflate overloads build it and pass the root to bind,
 * which requires all three child views and throws if any is absent, so a returned instance always
 * has non-null fields.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdDetailViewBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Fresco image view, loaded by passing it an image URI rather than a bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final TextView tvAdContent;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private AdDetailViewBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivAdHead,
      @NonNull RecycledImageView ivAdTag, @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below so that bind
    // receives the new root and not the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the first view that was not found and
    // later lookups never run.
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = rootView.findViewById(id);
      if (ivAdHead == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdDetailViewBinding((RelativeLayout) rootView, ivAdHead, ivAdTag, tvAdContent);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.soltetia.cartoon:id/iv_ad_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
