/*
 * Wraps the d_intro_listview_item_title layout, which has a LinearLayout root, in a holder for a
 * plain spacer View and a title TextView. Inflating or binding an existing view both end in bind,
 * which fails fast with a NullPointerException naming the first missing ID.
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

public final class DIntroListviewItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spacer is typed only as View, so a caller can change visibility or layout on it but gets
   * no widget-specific API.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTitle;

  private DIntroListviewItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View space,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DIntroListviewItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DIntroListviewItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent without attaching. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.d_intro_listview_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DIntroListviewItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The spacer is checked before the title, so when both are absent the error names R.id.space.
    missingId: {
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout, otherwise the cast throws ClassCastException.
      return new DIntroListviewItemTitleBinding((LinearLayout) rootView, space, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
