/*
 * Wraps the h_recommend_recyclerview_item_two_mangaview layout: two VerticalMangaView children
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds mangaview1
 * then mangaview2 and returns the holder, or throws on the first one missing. All fields are
 * final, so a binding stays tied to the tree it was made from.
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

public final class HRecommendRecyclerviewItemTwoMangaviewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the given view. Any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalMangaView mangaview1;

  @NonNull
  public final VerticalMangaView mangaview2;

  private HRecommendRecyclerviewItemTwoMangaviewBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalMangaView mangaview1, @NonNull VerticalMangaView mangaview2) {
    this.rootView = rootView;
    this.mangaview1 = mangaview1;
    this.mangaview2 = mangaview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemTwoMangaviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemTwoMangaviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The parent only shapes layout params, and
    // addView requires it to be non-null when attaching.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_two_mangaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemTwoMangaviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw. The constructor runs only when both views were found.
    missingId: {
      id = R.id.mangaview1;
      // The search is confined to rootView's descendants, so the matching id in the one- and
      // three-view layouts does not interfere.
      VerticalMangaView mangaview1 = rootView.findViewById(id);
      if (mangaview1 == null) {
        break missingId;
      }

      id = R.id.mangaview2;
      VerticalMangaView mangaview2 = rootView.findViewById(id);
      if (mangaview2 == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemTwoMangaviewBinding((LinearLayout) rootView, mangaview1,
          mangaview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into a readable name, e.g. the mangaview2 entry when
    // only the second view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
