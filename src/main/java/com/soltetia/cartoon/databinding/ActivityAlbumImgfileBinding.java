/*
 * Binds the activity_album_imgfile layout: its LinearLayout root, the title include wrapped as a
 * LayoutTitleBinding, and the lv_album ListView. bind requires both ids and throws, naming the
 * first one it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityAlbumImgfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView lvAlbum;

  private ActivityAlbumImgfileBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvAlbum) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.lvAlbum = lvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumImgfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumImgfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_album_imgfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumImgfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.lv_album;
      ListView lvAlbum = rootView.findViewById(id);
      if (lvAlbum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityAlbumImgfileBinding((LinearLayout) rootView, binding_icTitle, lvAlbum);
    }
    // When both views are missing, ic_title is the one named, for example
    // "com.soltetia.cartoon:id/ic_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
