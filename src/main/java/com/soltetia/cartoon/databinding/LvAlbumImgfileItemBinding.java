/*
 * Keeps typed references to the photo image and the two text views of one lv_album_imgfile_item
 * layout. inflate builds the hierarchy and delegates to bind. bind finds the three views once and
 * stores them, with the RelativeLayout root, in final fields.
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

public final class LvAlbumImgfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbumPhoto;

  @NonNull
  public final TextView tvAlbumFileCount;

  @NonNull
  public final TextView tvAlbumFileName;

  private LvAlbumImgfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlbumPhoto, @NonNull TextView tvAlbumFileCount,
      @NonNull TextView tvAlbumFileName) {
    this.rootView = rootView;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.tvAlbumFileCount = tvAlbumFileCount;
    this.tvAlbumFileName = tvAlbumFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAlbumImgfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAlbumImgfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate returns the new row itself, which bind
    // needs as its root; passing parent still lets the inflater size the root for that container.
    View root = inflater.inflate(R.layout.lv_album_imgfile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAlbumImgfileItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup jumps past the return with id naming that view; if only tv_album_file_name is
    // absent, the first two lookups pass and the message names tv_album_file_name.
    missingId: {
      id = R.id.iv_album_photo;
      ImageView ivAlbumPhoto = rootView.findViewById(id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.tv_album_file_count;
      TextView tvAlbumFileCount = rootView.findViewById(id);
      if (tvAlbumFileCount == null) {
        break missingId;
      }

      id = R.id.tv_album_file_name;
      TextView tvAlbumFileName = rootView.findViewById(id);
      if (tvAlbumFileName == null) {
        break missingId;
      }

      // The cast applies to rootView, so bind accepts only a RelativeLayout root, while the
      // children keep the types found above.
      return new LvAlbumImgfileItemBinding((RelativeLayout) rootView, ivAlbumPhoto,
          tvAlbumFileCount, tvAlbumFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
