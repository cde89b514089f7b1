/*
 * Binds view_header_classification, whose LinearLayout root must contain v_space. Either inflate
 * path ends in bind, which returns the binding or throws a NullPointerException naming v_space.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout file R.layout.view_header_classification.
 */
public final class ViewHeaderClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vSpace;

  private ViewHeaderClassificationBinding(@NonNull LinearLayout rootView, @NonNull View vSpace) {
    this.rootView = rootView;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_header_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderClassificationBinding bind(@NonNull View rootView) {
    // Set before the lookup so the message built after the block names v_space when findViewById
    // returns null.
    int id;
    missingId: {
      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // ClassCastException here if the root of the layout is not a LinearLayout; vSpace may be any
      // view type.
      return new ViewHeaderClassificationBinding((LinearLayout) rootView, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
