/*
 * Binds view_title_change, a LinearLayout root holding two TextViews, to typed fields; inflate
 * builds the view and bind resolves both TextViews by ID, throwing if either is absent.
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

public final class ViewTitleChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemBottom;

  @NonNull
  public final TextView tvItemTop;

  private ViewTitleChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemBottom,
      @NonNull TextView tvItemTop) {
    this.rootView = rootView;
    this.tvItemBottom = tvItemBottom;
    this.tvItemTop = tvItemTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToParent true needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.view_title_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleChangeBinding bind(@NonNull View rootView) {
    // tv_item_bottom is looked up before tv_item_top, so if both are missing the error names only
    // tv_item_bottom.
    int id;
    missingId: {
      id = R.id.tv_item_bottom;
      TextView tvItemBottom = rootView.findViewById(R.id.tv_item_bottom);
      if (tvItemBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_top;
      TextView tvItemTop = rootView.findViewById(R.id.tv_item_top);
      if (tvItemTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewTitleChangeBinding((LinearLayout) rootView, tvItemBottom, tvItemTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
