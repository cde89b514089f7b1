/*
 * Binds the view_facial layout: a LinearLayout root with a LinearLayout and a RelativeLayout found
 * by id. Both inflate overloads end in bind, and bind builds the object only when both children
 * are present. Otherwise it throws with the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewFacialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlContent;

  private ViewFacialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLabel,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFacialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFacialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. If attachToParent is true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_facial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFacialBinding bind(@NonNull View rootView) {
    int id;
    // ll_label is searched before rl_content, and id is set before each search. If both are
    // absent, the exception names ll_label.
    missingId: {
      id = R.id.ll_label;
      LinearLayout llLabel = (LinearLayout) rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout or a child has another type.
      return new ViewFacialBinding((LinearLayout) rootView, llLabel, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
