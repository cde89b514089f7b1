/*
 * Wraps R.layout.lv_book_title_item: a LinearLayout root and one TextView with id
 * tv_manga_newest_time. inflate builds the tree and passes the root to bind, which confirms the
 * TextView exists before constructing the binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvBookTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMangaNewestTime;

  private LvBookTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMangaNewestTime) {
    this.rootView = rootView;
    this.tvMangaNewestTime = tvMangaNewestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. attachToParent is honoured by the addView
    // call below, which keeps the returned root equal to the inflated layout.
    View root = inflater.inflate(R.layout.lv_book_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated row too, so a reused view can be rebound without inflating again.
   */
  @NonNull
  public static LvBookTitleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before the search, so the failure path after the block can name this id.
      id = R.id.tv_manga_newest_time;
      TextView tvMangaNewestTime = rootView.findViewById(id);
      if (tvMangaNewestTime == null) {
        break missingId;
      }

      return new LvBookTitleItemBinding((LinearLayout) rootView, tvMangaNewestTime);
    }
    // Runs only after the break above. The message carries the full resource name of
    // tv_manga_newest_time, so a layout edit that drops or renames the TextView is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
