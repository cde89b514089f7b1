/*
 * Holds the three VerticalMangaView children of the h_recommend_recyclerview_item_three_mangaview
 * layout, under a LinearLayout root. inflate builds the tree and bind resolves mangaview1,
 * mangaview2 and mangaview3 in that order. bind returns the holder only when all three exist, and
 * otherwise throws naming the first id absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.VerticalMangaView;

public final class HRecommendRecyclerviewItemThreeMangaviewBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalMangaView mangaview1;

  @NonNull
  public final VerticalMangaView mangaview2;

  @NonNull
  public final VerticalMangaView mangaview3;

  private HRecommendRecyclerviewItemThreeMangaviewBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalMangaView mangaview1, @NonNull VerticalMangaView mangaview2,
      @NonNull VerticalMangaView mangaview3) {
    this.rootView = rootView;
    this.mangaview1 = mangaview1;
    this.mangaview2 = mangaview2;
    this.mangaview3 = mangaview3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemThreeMangaviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemThreeMangaviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, and only when
    // requested with a non-null parent.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_three_mangaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemThreeMangaviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break carries id as set just before it, so the exception names exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.mangaview1;
      // These ids are shared with the one- and two-view item layouts. The search is limited to
      // rootView's subtree, so each binding finds only its own children.
      VerticalMangaView mangaview1 = rootView.findViewById(id);
      if (mangaview1 == null) {
        break missingId;
      }

      id = R.id.mangaview2;
      VerticalMangaView mangaview2 = rootView.findViewById(id);
      if (mangaview2 == null) {
        break missingId;
      }

      id = R.id.mangaview3;
      VerticalMangaView mangaview3 = rootView.findViewById(id);
      if (mangaview3 == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemThreeMangaviewBinding((LinearLayout) rootView, mangaview1,
          mangaview2, mangaview3);
    }
    // Only the first missing view is reported. If mangaview2 and mangaview3 are both absent, the
    // message names mangaview2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
