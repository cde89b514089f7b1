/*
 * Wraps R.layout.lv_book_set_item, whose LinearLayout root must contain one VerticalMangaView with
 * id mangaview. inflate creates the tree and bind checks for that child before building the
 * instance.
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

public final class LvBookSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalMangaView mangaview;

  private LvBookSetItemBinding(@NonNull LinearLayout rootView, @NonNull VerticalMangaView mangaview) {
    this.rootView = rootView;
    this.mangaview = mangaview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens below, so that bind receives the
    // LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.lv_book_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the id if mangaview is absent. Throws ClassCastException if
   * the root is not a LinearLayout or the child is not a VerticalMangaView.
   */
  @NonNull
  public static LvBookSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mangaview;
      VerticalMangaView mangaview = rootView.findViewById(id);
      if (mangaview == null) {
        break missingId;
      }

      // Both references are final, so a binding stays tied to this one view tree.
      return new LvBookSetItemBinding((LinearLayout) rootView, mangaview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
