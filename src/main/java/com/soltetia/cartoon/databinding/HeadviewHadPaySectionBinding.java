/*
 * Binds the header for already-paid sections: a LinearLayout root with a RecycledImageView cover
 * and three TextViews. inflate hands the new tree to bind, which resolves all four children once
 * and in a fixed order. It builds the binding only when every child is present. The fields are
 * public and final, so callers read them directly for as long as this tree is in use.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class HeadviewHadPaySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecycledImageView ivCover;

  @NonNull
  public final TextView tvHadPaySection;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private HeadviewHadPaySectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecycledImageView ivCover, @NonNull TextView tvHadPaySection,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvHadPaySection = tvHadPaySection;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewHadPaySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewHadPaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is false here, so the view is added at
    // most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.headview_had_pay_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewHadPaySectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is iv_cover, tv_had_pay_section, tv_info, tv_name. For example, if tv_info and
    // tv_name are both absent, the exception names tv_info, because the block exits at the first
    // miss.
    missingId: {
      id = R.id.iv_cover;
      RecycledImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_had_pay_section;
      TextView tvHadPaySection = rootView.findViewById(id);
      if (tvHadPaySection == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown after all lookups
      // have passed.
      return new HeadviewHadPaySectionBinding((LinearLayout) rootView, ivCover, tvHadPaySection,
          tvInfo, tvName);
    }
    // The ID left in id is the one that failed; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
