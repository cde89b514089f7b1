/*
 * Binds the my_vip_manga_layout view, whose RelativeLayout root contains a HorizontalListView from
 * the app's common view package, two TextViews and three plain Views. inflate builds the tree and
 * calls bind. bind finds the six children in declaration order and either returns a binding with
 * every field set or throws, naming the first absent id. The binding keeps no state beyond these
 * references and the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.HorizontalListView;

public final class MyVipMangaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's HorizontalListView, so the view with id hlv_manga_arr must be that class or
   * bind fails its cast.
   */
  @NonNull
  public final HorizontalListView hlvMangaArr;

  @NonNull
  public final View line;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipMangas;

  @NonNull
  public final View whiteSpace;

  private MyVipMangaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView hlvMangaArr, @NonNull View line, @NonNull View space,
      @NonNull TextView tvTitle, @NonNull TextView tvVipMangas, @NonNull View whiteSpace) {
    this.rootView = rootView;
    this.hlvMangaArr = hlvMangaArr;
    this.line = line;
    this.space = space;
    this.tvTitle = tvTitle;
    this.tvVipMangas = tvVipMangas;
    this.whiteSpace = whiteSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipMangaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipMangaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.my_vip_manga_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipMangaLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hlv_manga_arr;
      // findViewById searches rootView and its descendants, and returns null when no view has the
      // id, which takes the break.
      HorizontalListView hlvMangaArr = rootView.findViewById(id);
      if (hlvMangaArr == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_mangas;
      TextView tvVipMangas = rootView.findViewById(id);
      if (tvVipMangas == null) {
        break missingId;
      }

      id = R.id.white_space;
      View whiteSpace = rootView.findViewById(id);
      if (whiteSpace == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MyVipMangaLayoutBinding((RelativeLayout) rootView, hlvMangaArr, line, space,
          tvTitle, tvVipMangas, whiteSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
