/*
 * Binds the dview_section_gird_view layout, whose RelativeLayout root holds one required child
 * RelativeLayout, rl_section. inflate inflates the layout and forwards it to bind, and bind
 * returns an object only after finding that child.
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

public final class DviewSectionGirdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSection;

  private DviewSectionGirdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSection) {
    this.rootView = rootView;
    this.rlSection = rlSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionGirdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionGirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; only the addView below
    // attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dview_section_gird_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionGirdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path can name rl_section if it is absent.
      id = R.id.rl_section;
      RelativeLayout rlSection = (RelativeLayout) rootView.findViewById(id);
      if (rlSection == null) {
        break missingId;
      }

      // The root is cast as well, so it too must be a RelativeLayout or a ClassCastException
      // follows.
      return new DviewSectionGirdViewBinding((RelativeLayout) rootView, rlSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
