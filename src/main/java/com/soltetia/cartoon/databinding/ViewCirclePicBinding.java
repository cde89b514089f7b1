/*
 * Binds the view_circle_pic layout, whose root is itself a SimpleDraweeView, so the binding holds
 * only that root and does no child lookups. inflate creates the view and passes it to bind, which
 * rejects null and casts.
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

public final class ViewCirclePicBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ViewCirclePicBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCirclePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCirclePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching, when asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCirclePicBinding bind(@NonNull View rootView) {
    // With no findViewById calls, nothing else here would hit a null root, so the explicit check
    // makes a null input fail at once with a named message.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a SimpleDraweeView.
    return new ViewCirclePicBinding((SimpleDraweeView) rootView);
  }
}
