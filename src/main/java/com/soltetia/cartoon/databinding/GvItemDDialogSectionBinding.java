/*
 * Gives typed access to the gv_item_d_dialog_section layout, a RelativeLayout holding one
 * SectionView under the ID sectionview. inflate builds the tree and passes it to bind, which
 * returns the binding or throws naming the missing ID.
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
import com.soltetia.cartoon.common.view.SectionView;

public final class GvItemDDialogSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SectionView sectionview;

  private GvItemDDialogSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull SectionView sectionview) {
    this.rootView = rootView;
    this.sectionview = sectionview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemDDialogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemDDialogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.gv_item_d_dialog_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemDDialogSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sectionview;
      // Another binding looks up the same sectionview ID as a SectionViewNew, so the layout must
      // hold a SectionView here or the assignment throws ClassCastException.
      SectionView sectionview = rootView.findViewById(id);
      if (sectionview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new GvItemDDialogSectionBinding((RelativeLayout) rootView, sectionview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
