/*
 * Wraps R.layout.ll_facial_item, a LinearLayout root holding an ImageView (iv_label) and a
 * TextView (tv_label), so getRoot returns LinearLayout. inflate builds the tree and passes it to
 * bind, which looks the two children up in order and only builds the binding when both exist.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LlFacialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvLabel;

  private LlFacialItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlFacialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlFacialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached, then attached with addView only when attachToParent is true; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ll_facial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlFacialItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to the failing ID. If iv_label is present
    // but tv_label is not, id ends as R.id.tv_label.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = (ImageView) rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a RelativeLayout or other top view throws
      // ClassCastException.
      return new LlFacialItemBinding((LinearLayout) rootView, ivLabel, tvLabel);
    }
    // The exception message carries the resource name, for example Missing required view with ID:
    // <package>:id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
