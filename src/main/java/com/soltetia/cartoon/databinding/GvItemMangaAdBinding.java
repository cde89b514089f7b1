/*
 * Binds the gv_item_manga_ad layout, whose RelativeLayout root must contain a MangaListAdView with
 * the id adview. inflate builds the tree and delegates to bind, so both routes yield the same
 * checked binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.MangaListAdView;

public final class GvItemMangaAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MangaListAdView adview;

  private GvItemMangaAdBinding(@NonNull RelativeLayout rootView, @NonNull MangaListAdView adview) {
    this.rootView = rootView;
    this.adview = adview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemMangaAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemMangaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gv_item_manga_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemMangaAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adview;
      // findViewById searches the root and its descendants; a view with this id that is not a
      // MangaListAdView fails the cast with ClassCastException instead of reaching the null check.
      MangaListAdView adview = (MangaListAdView) rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      return new GvItemMangaAdBinding((RelativeLayout) rootView, adview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
