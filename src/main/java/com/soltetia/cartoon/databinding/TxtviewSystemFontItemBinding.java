/*
 * Gives typed access to one txtview_system_font_item view: a RelativeLayout root holding a
 * selection icon, a font name label, an inner content layout and a bottom divider view. The
 * inflate overloads build this tree from the layout resource and hand its root to bind. bind looks
 * up the four children in order and builds the binding only if all of them exist.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class TxtviewSystemFontItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFontSelect;

  @NonNull
  public final RelativeLayout rlContentRoot;

  @NonNull
  public final TextView tvFontName;

  /**
   * Typed as plain View, so any view class in the layout with this id is accepted.
   */
  @NonNull
  public final View viewBottomLine;

  private TxtviewSystemFontItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFontSelect, @NonNull RelativeLayout rlContentRoot,
      @NonNull TextView tvFontName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivFontSelect = ivFontSelect;
    this.rlContentRoot = rlContentRoot;
    this.tvFontName = tvFontName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewSystemFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewSystemFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item's root as the return value while the given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.txtview_system_font_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtviewSystemFontItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.iv_font_select;
      ImageView ivFontSelect = rootView.findViewById(id);
      if (ivFontSelect == null) {
        break missingId;
      }

      // Looked up by id like the others, so it is a separate object from rootView unless the root
      // itself carries this id.
      id = R.id.rl_content_root;
      RelativeLayout rlContentRoot = rootView.findViewById(id);
      if (rlContentRoot == null) {
        break missingId;
      }

      id = R.id.tv_font_name;
      TextView tvFontName = rootView.findViewById(id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new TxtviewSystemFontItemBinding((RelativeLayout) rootView, ivFontSelect,
          rlContentRoot, tvFontName, viewBottomLine);
    }
    // id holds whichever of the four lookups failed first. Example: if only tv_font_name is
    // absent, the two earlier lookups passed and the message names tv_font_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
