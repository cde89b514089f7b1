/*
 * Binds a home topic list entry: a RelativeLayout root holding an ImageView and a
 * SimpleDraweeView. Either inflate overload leads to bind, which resolves both children once and
 * throws, naming the first ID that is not found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class HlvHomeTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final SimpleDraweeView ivTopicPic;

  private HlvHomeTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverCorners, @NonNull SimpleDraweeView ivTopicPic) {
    this.rootView = rootView;
    this.ivCoverCorners = ivCoverCorners;
    this.ivTopicPic = ivTopicPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlvHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand overload: inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlvHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; the view is attached by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hlv_home_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlvHomeTopicItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // iv_cover_corners is checked first, so when both children are absent the exception names
    // iv_cover_corners, not iv_topic_pic.
    missingId: {
      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.iv_topic_pic;
      SimpleDraweeView ivTopicPic = rootView.findViewById(id);
      if (ivTopicPic == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new HlvHomeTopicItemBinding((RelativeLayout) rootView, ivCoverCorners, ivTopicPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
