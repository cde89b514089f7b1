/*
 * Binds the pull-to-refresh header layout, rooted at the custom HRefreshHeaderView, to its single
 * ImageView. Both inflate overloads go through bind, so every way of creating the binding checks
 * that this image is present.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HRefreshHeaderView;

public final class HRefreshHeadviewBinding implements ViewBinding {
  @NonNull
  private final HRefreshHeaderView rootView;

  @NonNull
  public final ImageView animationIv;

  private HRefreshHeadviewBinding(@NonNull HRefreshHeaderView rootView,
      @NonNull ImageView animationIv) {
    this.rootView = rootView;
    this.animationIv = animationIv;
  }

  @Override
  @NonNull
  public HRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HRefreshHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must give the root layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRefreshHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so that pairing is not allowed.
    View root = inflater.inflate(R.layout.h_refresh_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRefreshHeadviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // With only one lookup, reaching the code after this block always means animation_iv was not
    // found.
    missingId: {
      id = R.id.animation_iv;
      ImageView animationIv = rootView.findViewById(id);
      if (animationIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not an HRefreshHeaderView.
      return new HRefreshHeadviewBinding((HRefreshHeaderView) rootView, animationIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
