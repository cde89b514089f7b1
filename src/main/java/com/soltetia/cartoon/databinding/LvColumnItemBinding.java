/*
 * Wraps R.layout.lv_column_item: a RelativeLayout root with one VerticalMangaView, id mangaview.
 * inflate builds the tree and bind confirms the child before creating the binding, which then
 * never changes.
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

public final class LvColumnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same id as in the book set row, but here inside a RelativeLayout root, so the two bindings
   * cannot share one tree.
   */
  @NonNull
  public final VerticalMangaView mangaview;

  private LvColumnItemBinding(@NonNull RelativeLayout rootView,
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
  public static LvColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. attachToParent true with a null parent makes the
    // addView call below throw.
    View root = inflater.inflate(R.layout.lv_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming mangaview if the child is absent, and ClassCastException if
   * the root is not a RelativeLayout.
   */
  @NonNull
  public static LvColumnItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mangaview;
      VerticalMangaView mangaview = rootView.findViewById(id);
      if (mangaview == null) {
        break missingId;
      }

      return new LvColumnItemBinding((RelativeLayout) rootView, mangaview);
    }
    // Only mangaview is searched, so this message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
