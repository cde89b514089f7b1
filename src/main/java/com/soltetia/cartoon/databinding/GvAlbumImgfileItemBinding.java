/*
 * Gives typed access to the gv_album_imgfile_item layout, a RelativeLayout holding a CheckBox and
 * an ImageView. inflate builds it from its layout resource and passes it to bind, which finds both
 * children by ID in order. If either is missing, bind throws and names that ID instead of
 * returning a partial binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class GvAlbumImgfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAlbumOpt;

  @NonNull
  public final ImageView ivAlbumOpt;

  private GvAlbumImgfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAlbumOpt, @NonNull ImageView ivAlbumOpt) {
    this.rootView = rootView;
    this.cbAlbumOpt = cbAlbumOpt;
    this.ivAlbumOpt = ivAlbumOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvAlbumImgfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvAlbumImgfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment is left to the caller's
    // flag, so a null parent is fine only when that flag is false.
    View root = inflater.inflate(R.layout.gv_album_imgfile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvAlbumImgfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // cb_album_opt is checked first, so when both views are missing the message names
    // cb_album_opt.
    missingId: {
      id = R.id.cb_album_opt;
      CheckBox cbAlbumOpt = rootView.findViewById(id);
      if (cbAlbumOpt == null) {
        break missingId;
      }

      id = R.id.iv_album_opt;
      ImageView ivAlbumOpt = rootView.findViewById(id);
      if (ivAlbumOpt == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a RelativeLayout root.
      return new GvAlbumImgfileItemBinding((RelativeLayout) rootView, cbAlbumOpt, ivAlbumOpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
