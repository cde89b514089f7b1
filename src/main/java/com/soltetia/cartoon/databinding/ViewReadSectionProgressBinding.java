/*
 * Gives typed access to view_read_section_progress: two side ImageViews, a SeekBar and a TextView
 * under a RelativeLayout root. Both inflate overloads pass the new root to bind, which searches
 * for the four children in a fixed order. bind returns the binding only when every one of them
 * exists.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewReadSectionProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadSectionLeft;

  @NonNull
  public final ImageView ivReadSectionRight;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvProgress;

  private ViewReadSectionProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadSectionLeft, @NonNull ImageView ivReadSectionRight,
      @NonNull SeekBar sbProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivReadSectionLeft = ivReadSectionLeft;
    this.ivReadSectionRight = ivReadSectionRight;
    this.sbProgress = sbProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadSectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadSectionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater. The parent still
    // determines the root's layout parameters, and it must be non-null when attaching.
    View root = inflater.inflate(R.layout.view_read_section_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSectionProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go left image, right image, seek bar, text. id always holds the id of the most
    // recent lookup, which is the one reported if that lookup fails.
    missingId: {
      id = R.id.iv_read_section_left;
      ImageView ivReadSectionLeft = rootView.findViewById(id);
      if (ivReadSectionLeft == null) {
        break missingId;
      }

      id = R.id.iv_read_section_right;
      ImageView ivReadSectionRight = rootView.findViewById(id);
      if (ivReadSectionRight == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a RelativeLayout.
      return new ViewReadSectionProgressBinding((RelativeLayout) rootView, ivReadSectionLeft,
          ivReadSectionRight, sbProgress, tvProgress);
    }
    // Converting the id to its resource name gives a message such as the layout's tv_progress
    // entry in place of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
