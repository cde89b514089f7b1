/*
 * Wraps the view_topic_pic_image layout, whose root is itself a SimpleDraweeView, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewTopicPicImageBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivMangaCover;

  private ViewTopicPicImageBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivMangaCover) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicPicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicPicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_pic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicPicImageBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled "rootView" before the cast runs; a
    // root that is not a SimpleDraweeView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView view = (SimpleDraweeView) rootView;

    // getRoot and ivMangaCover return the same view object, so changes made through either one
    // affect the single image view.
    return new ViewTopicPicImageBinding((SimpleDraweeView) rootView, view);
  }
}
