/*
 * Binds frg_d_grade_start_item, a LinearLayout root with five ImageViews named start0 to start4,
 * to typed fields. FrgDGradeBinding calls bind on five different subviews. Each call searches only
 * its own subtree, so the five instances never share an ImageView. bind requires all five ids and
 * a LinearLayout root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FrgDGradeStartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five views are separate fields rather than an array. Code that walks them in sequence must
   * name each field in turn.
   */
  @NonNull
  public final ImageView start0;

  @NonNull
  public final ImageView start1;

  @NonNull
  public final ImageView start2;

  @NonNull
  public final ImageView start3;

  @NonNull
  public final ImageView start4;

  private FrgDGradeStartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView start0,
      @NonNull ImageView start1, @NonNull ImageView start2, @NonNull ImageView start3,
      @NonNull ImageView start4) {
    this.rootView = rootView;
    this.start0 = start0;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDGradeStartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDGradeStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_d_grade_start_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDGradeStartItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if start0 and start1 are present but start2 is absent, id stays R.id.start2. The
    // message then names start2, and start3 and start4 are never looked up.
    missingId: {
      id = R.id.start0;
      ImageView start0 = rootView.findViewById(id);
      if (start0 == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = rootView.findViewById(id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ImageView start2 = rootView.findViewById(id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ImageView start3 = rootView.findViewById(id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.start4;
      ImageView start4 = rootView.findViewById(id);
      if (start4 == null) {
        break missingId;
      }

      // The root cast runs only after all five ImageViews have been found. A non-LinearLayout root
      // therefore raises ClassCastException, not the missing-view exception.
      return new FrgDGradeStartItemBinding((LinearLayout) rootView, start0, start1, start2, start3,
          start4);
    }
    // When FrgDGradeBinding is the caller, this exception passes through its bind unchanged and
    // names the start id, not the outer subtree's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
