/*
 * Wraps the view_screen_classify_item layout's tree, exposing its LinearLayout root, a MyGridView
 * and a TextView. inflate builds the tree, adds it to the parent only when asked, and calls bind.
 * bind finds both children by ID, mgv_screen first, and throws naming the first one absent, so the
 * root is cast only once both lookups succeed.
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
import com.soltetia.cartoon.common.view.MyGridView;

public final class ViewScreenClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView mgvScreen;

  @NonNull
  public final TextView tvTheme;

  private ViewScreenClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView mgvScreen, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.mgvScreen = mgvScreen;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_screen_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenClassifyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the missing ID; success returns from inside the
    // block.
    missingId: {
      id = R.id.mgv_screen;
      MyGridView mgvScreen = rootView.findViewById(id);
      if (mgvScreen == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type throws ClassCastException only when both
      // children were found.
      return new ViewScreenClassifyItemBinding((LinearLayout) rootView, mgvScreen, tvTheme);
    }
    // For example, if tv_theme is absent, mgv_screen was already found and the message names
    // tv_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
