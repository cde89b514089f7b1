/*
 * Binds the dialog_interstitial_activity layout to typed view references. Both inflate overloads
 * build the view tree and pass it to bind, which looks up the two ImageViews by ID and wraps them
 * with the RelativeLayout root in an immutable holder. A layout missing either ID therefore fails
 * at binding time rather than producing a null field.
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

import com.soltetia.cartoon.R;

public final class DialogInterstitialActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivePictures;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogInterstitialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivePictures, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActivePictures = ivActivePictures;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attaching is done
    // separately below; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_interstitial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so after a break it names the missing view; if only
    // iv_close is absent, the message ends with its name in the form package:id/iv_close.
    int id;
    missingId: {
      id = R.id.iv_active_pictures;
      ImageView ivActivePictures = (ImageView) rootView.findViewById(id);
      if (ivActivePictures == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogInterstitialActivityBinding((RelativeLayout) rootView, ivActivePictures,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
