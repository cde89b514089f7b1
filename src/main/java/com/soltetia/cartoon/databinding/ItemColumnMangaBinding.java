/*
 * Wraps the item_column_manga layout, a RelativeLayout root holding a single VerticalMangaView.
 * inflate creates the views and passes the root to bind. bind finds mangaview by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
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
import com.soltetia.cartoon.common.view.VerticalMangaView;

public final class ItemColumnMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child exposed; the root is reached through getRoot.
   */
  @NonNull
  public final VerticalMangaView mangaview;

  private ItemColumnMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalMangaView mangaview) {
    this.rootView = rootView;
    this.mangaview = mangaview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the optional addView below does it instead, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_column_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnMangaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.mangaview;
      VerticalMangaView mangaview = rootView.findViewById(id);
      if (mangaview == null) {
        break missingId;
      }

      return new ItemColumnMangaBinding((RelativeLayout) rootView, mangaview);
    }
    // id still holds R.id.mangaview here, because a failed lookup is the only way to reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
