/*
 * Binds the item_home_carouse_image layout, whose ConstraintLayout root has one ImageView child.
 * inflate builds and optionally attaches the root, then bind checks that the image view exists
 * before wrapping both views.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeCarouseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemHomeCarouseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarouseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view. With no parent, the root's layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the ConstraintLayout root. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_carouse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarouseImageBinding bind(@NonNull View rootView) {
    // A single child needs no labeled block. The id constant is reused in the error message if the
    // lookup fails.
    ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The given view must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ItemHomeCarouseImageBinding((ConstraintLayout) rootView, ivImage);
  }
}
