/*
 * Binds the activity_album_imgopt layout to six typed fields under a RelativeLayout root: a
 * Button, a GridView, the title include as a nested LayoutTitleBinding, a RelativeLayout, a
 * HorizontalScrollView and a LinearLayout. inflate creates the view tree and passes it to bind,
 * which looks the views up in a fixed order and throws at the first id that is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityAlbumImgoptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlbumOpt;

  @NonNull
  public final GridView gvAlbumOpt;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final RelativeLayout rlAlbumOpt;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final LinearLayout selectedImageLayout;

  private ActivityAlbumImgoptBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbumOpt,
      @NonNull GridView gvAlbumOpt, @NonNull LayoutTitleBinding icTitle,
      @NonNull RelativeLayout rlAlbumOpt, @NonNull HorizontalScrollView scrollview,
      @NonNull LinearLayout selectedImageLayout) {
    this.rootView = rootView;
    this.btnAlbumOpt = btnAlbumOpt;
    this.gvAlbumOpt = gvAlbumOpt;
    this.icTitle = icTitle;
    this.rlAlbumOpt = rlAlbumOpt;
    this.scrollview = scrollview;
    this.selectedImageLayout = selectedImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumImgoptBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumImgoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; when attachToParent is true the root is added to
    // parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_album_imgopt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumImgoptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run btn_album_opt, gv_album_opt, ic_title, rl_album_opt, scrollview,
      // selected_image_layout; when several are missing, the earliest of these is the one
      // reported.
      id = R.id.btn_album_opt;
      Button btnAlbumOpt = rootView.findViewById(id);
      if (btnAlbumOpt == null) {
        break missingId;
      }

      id = R.id.gv_album_opt;
      GridView gvAlbumOpt = rootView.findViewById(id);
      if (gvAlbumOpt == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // Only the include's root is found by id here; its inner views are resolved by
      // LayoutTitleBinding.bind.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.rl_album_opt;
      RelativeLayout rlAlbumOpt = rootView.findViewById(id);
      if (rlAlbumOpt == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.selected_image_layout;
      LinearLayout selectedImageLayout = rootView.findViewById(id);
      if (selectedImageLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new ActivityAlbumImgoptBinding((RelativeLayout) rootView, btnAlbumOpt, gvAlbumOpt,
          binding_icTitle, rlAlbumOpt, scrollview, selectedImageLayout);
    }
    // The message uses the full resource name, for example "com.soltetia.cartoon:id/scrollview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
