/*
 * Binds the welcome layout, exposing a single FrameLayout found by id under a LinearLayout root.
 * inflate builds the tree, attaches it to a parent only when asked, and hands the root to bind,
 * which throws if that frame is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. bind fails unless a FrameLayout with id alimama_layout_iv exists under
   * the root.
   */
  @NonNull
  public final FrameLayout alimamaLayoutIv;

  private LayoutWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alimamaLayoutIv) {
    this.rootView = rootView;
    this.alimamaLayoutIv = alimamaLayoutIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the result is the layout root whether or not a parent
    // is given.
    View root = inflater.inflate(R.layout.layout_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alimama_layout_iv;
      FrameLayout alimamaLayoutIv = rootView.findViewById(id);
      if (alimamaLayoutIv == null) {
        break missingId;
      }

      // Reached only when the frame was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutWelcomeBinding((LinearLayout) rootView, alimamaLayoutIv);
    }
    // With only one lookup, id here is always alimama_layout_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
