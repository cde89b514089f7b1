/*
 * Inflates the home rank title layout, or wraps an existing one, and exposes an icon image, two
 * plain views and a text view as final fields on a LinearLayout root. inflate always ends in bind,
 * which finds all four children by ID and fails with a NullPointerException naming the first
 * absent one. Only after all four are found does the private constructor store them.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ViewHomeRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivIconRank;

  @NonNull
  public final View line;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvMoreBtn;

  private ViewHomeRankTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivIconRank, @NonNull View line, @NonNull View space,
      @NonNull TextView tvMoreBtn) {
    this.rootView = rootView;
    this.ivIconRank = ivIconRank;
    this.line = line;
    this.space = space;
    this.tvMoreBtn = tvMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while attaching only once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_home_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRankTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon_rank;
      SimpleDraweeView ivIconRank = rootView.findViewById(id);
      if (ivIconRank == null) {
        break missingId;
      }

      // line and space are looked up as plain View, so any widget type under those IDs is
      // accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_more_btn;
      TextView tvMoreBtn = rootView.findViewById(id);
      if (tvMoreBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout requires rootView to be this layout's root. Any other root type
      // throws ClassCastException, even after all four lookups have succeeded.
      return new ViewHomeRankTitleBinding((LinearLayout) rootView, ivIconRank, line, space,
          tvMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
