/*
 * Wraps the video access book layout: a Fresco SimpleDraweeView for the image and a TextView for
 * the description, both under a RelativeLayout root. inflate creates the tree, attaches it to the
 * parent only when asked, and delegates to bind. bind looks up each child by id and builds the
 * binding only when both exist. It uses the same two view ids as the detail binding and differs
 * only in the layout resource it inflates.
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

public final class LayoutVideoAccessBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivVideoAccessImage;

  @NonNull
  public final TextView tvVideoAccessDescribe;

  private LayoutVideoAccessBookBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivVideoAccessImage, @NonNull TextView tvVideoAccessDescribe) {
    this.rootView = rootView;
    this.ivVideoAccessImage = ivVideoAccessImage;
    this.tvVideoAccessDescribe = tvVideoAccessDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAccessBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAccessBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned root is always the inflated layout
    // and never the parent.
    View root = inflater.inflate(R.layout.layout_video_access_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAccessBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_video_access_image;
      SimpleDraweeView ivVideoAccessImage = rootView.findViewById(id);
      if (ivVideoAccessImage == null) {
        break missingId;
      }

      id = R.id.tv_video_access_describe;
      TextView tvVideoAccessDescribe = rootView.findViewById(id);
      if (tvVideoAccessDescribe == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutVideoAccessBookBinding((RelativeLayout) rootView, ivVideoAccessImage,
          tvVideoAccessDescribe);
    }
    // id still holds whichever of the two lookups failed, checked image first, so that view's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
