/*
 * Binds the view_r_begin_load layout: a LinearLayout root with an ImageView and a ProgressBar
 * found by iv_begin_load and pb_begin_load. Both inflate forms build the tree and pass it to bind.
 * bind returns a binding only when both views exist and otherwise throws naming the first missing
 * id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewRBeginLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBeginLoad;

  @NonNull
  public final ProgressBar pbBeginLoad;

  private ViewRBeginLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBeginLoad,
      @NonNull ProgressBar pbBeginLoad) {
    this.rootView = rootView;
    this.ivBeginLoad = ivBeginLoad;
    this.pbBeginLoad = pbBeginLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRBeginLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRBeginLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_r_begin_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRBeginLoadBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // Checks run image first, then progress bar; id is reassigned before each check, so the break
    // reports the right one.
    missingId: {
      id = R.id.iv_begin_load;
      ImageView ivBeginLoad = (ImageView) rootView.findViewById(id);
      if (ivBeginLoad == null) {
        break missingId;
      }

      id = R.id.pb_begin_load;
      ProgressBar pbBeginLoad = (ProgressBar) rootView.findViewById(id);
      if (pbBeginLoad == null) {
        break missingId;
      }

      // The fields are fixed at construction; the cast requires a LinearLayout root.
      return new ViewRBeginLoadBinding((LinearLayout) rootView, ivBeginLoad, pbBeginLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
