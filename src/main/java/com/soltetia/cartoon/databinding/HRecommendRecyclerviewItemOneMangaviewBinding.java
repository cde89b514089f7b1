/*
 * Wraps the h_recommend_recyclerview_item_one_mangaview layout, whose LinearLayout root holds one
 * VerticalMangaView. inflate creates the tree and passes it to bind. bind finds mangaview1 and
 * casts the root, or throws a NullPointerException naming the missing id.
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

public final class HRecommendRecyclerviewItemOneMangaviewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the given view, and any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalMangaView mangaview1;

  private HRecommendRecyclerviewItemOneMangaviewBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalMangaView mangaview1) {
    this.rootView = rootView;
    this.mangaview1 = mangaview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemOneMangaviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemOneMangaviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The optional parent only shapes the layout params, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_one_mangaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemOneMangaviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mangaview1;
      // The lookup is scoped to rootView's subtree, so the same id in other item layouts does not
      // clash.
      VerticalMangaView mangaview1 = rootView.findViewById(id);
      if (mangaview1 == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemOneMangaviewBinding((LinearLayout) rootView, mangaview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
