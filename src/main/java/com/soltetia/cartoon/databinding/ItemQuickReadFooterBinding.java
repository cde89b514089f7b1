/*
 * Wraps a footer item layout with two frame containers and one text view, so callers reach each
 * child through a typed field instead of looking it up again. Inflation goes through inflate,
 * which loads the layout detached and then calls bind. bind looks up each child by id in a fixed
 * order. It either builds the instance or throws, naming the first id it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemQuickReadFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final TextView tvCollect;

  private ItemQuickReadFooterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCollect, @NonNull FrameLayout flNext, @NonNull TextView tvCollect) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.flNext = flNext;
    this.tvCollect = tvCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickReadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickReadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters resolve against it. Attaching waits for
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_read_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickReadFooterBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the constructor call and falls
    // through to the throw below.
    missingId: {
      id = R.id.fl_collect;
      FrameLayout flCollect = (FrameLayout) rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = (FrameLayout) rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other view type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ItemQuickReadFooterBinding((LinearLayout) rootView, flCollect, flNext, tvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
