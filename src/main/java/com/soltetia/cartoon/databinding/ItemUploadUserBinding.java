/*
 * Inflates or wraps a RelativeLayout-rooted item holding one Fresco SimpleDraweeView and exposes
 * that image view as a final field. inflate builds the tree and passes it to bind, which fails
 * with a NullPointerException if the image view is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemUploadUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvUploadUser;

  private ItemUploadUserBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvUploadUser) {
    this.rootView = rootView;
    this.sdvUploadUser = sdvUploadUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so this call returns the item root. The parent is then
    // joined only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the block either returns the binding or falls through with id still
    // equal to R.id.sdv_upload_user, the only name this error can report.
    missingId: {
      id = R.id.sdv_upload_user;
      SimpleDraweeView sdvUploadUser = rootView.findViewById(id);
      if (sdvUploadUser == null) {
        break missingId;
      }

      return new ItemUploadUserBinding((RelativeLayout) rootView, sdvUploadUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
