/*
 * Holds typed references to the image and description views of the video access detail layout.
 * inflate builds the view tree, may add it to a parent, and passes the root to bind. bind resolves
 * the SimpleDraweeView and the TextView by id and only then calls the private constructor, so no
 * instance exists with a missing view. The ids match those in the book binding, so both layouts
 * expose the same pair of fields under different resources.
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

public final class LayoutVideoAccessDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivVideoAccessImage;

  @NonNull
  public final TextView tvVideoAccessDescribe;

  /**
   * Private, so construction goes only through bind, after both lookups have succeeded.
   */
  private LayoutVideoAccessDetailBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutVideoAccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAccessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. A caller passing attachToParent true with a null
    // parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_video_access_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAccessDetailBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than looked up; a root of any other type throws
      // ClassCastException.
      return new LayoutVideoAccessDetailBinding((RelativeLayout) rootView, ivVideoAccessImage,
          tvVideoAccessDescribe);
    }
    // When the image view is absent, the description lookup is skipped, so the message names only
    // iv_video_access_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
