/*
 * Binds view_gift_layout, a RelativeLayout holding a gift image, two text views and a close image,
 * to typed fields. inflate passes the new root to bind, which requires all four children and
 * throws naming the first one not found, so an instance never has a null field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout file R.layout.view_gift_layout.
 */
public final class ViewGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final TextView tvButton;

  /**
   * Typed ImageView: the view declared at tv_close must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvContext;

  private ViewGiftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftImage,
      @NonNull TextView tvButton, @NonNull ImageView tvClose, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.tvButton = tvButton;
    this.tvClose = tvClose;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root; a non-null parent only
    // provides layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.view_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gift_image;
      ImageView ivGiftImage = rootView.findViewById(id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      return new ViewGiftLayoutBinding((RelativeLayout) rootView, ivGiftImage, tvButton, tvClose,
          tvContext);
    }
    // Reached only by a break; id then holds the failing lookup, turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
