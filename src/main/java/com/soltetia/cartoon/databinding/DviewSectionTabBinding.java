/*
 * Binds the dview_section_tab layout: its RelativeLayout root, a TextView tv_section and a plain
 * View v_new. inflate inflates the layout and hands it to bind, and bind looks up the two children
 * in that order, stopping at the first one not found. rlSectionRoot is not looked up; it is the
 * root view itself, so it and getRoot() return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DviewSectionTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSectionRoot;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final View vNew;

  private DviewSectionTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSectionRoot, @NonNull TextView tvSection, @NonNull View vNew) {
    this.rootView = rootView;
    this.rlSectionRoot = rlSectionRoot;
    this.tvSection = tvSection;
    this.vNew = vNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent is just used for layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dview_section_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than lookup, so it cannot be absent, but a root of
      // another type throws ClassCastException.
      RelativeLayout rlSectionRoot = (RelativeLayout) rootView;

      id = R.id.tv_section;
      TextView tvSection = (TextView) rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_new;
      // No cast here, so any view type with this ID is accepted.
      View vNew = rootView.findViewById(id);
      if (vNew == null) {
        break missingId;
      }

      return new DviewSectionTabBinding((RelativeLayout) rootView, rlSectionRoot, tvSection, vNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
