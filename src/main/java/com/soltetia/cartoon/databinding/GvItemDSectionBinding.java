/*
 * Gives typed access to the gv_item_d_section layout, a RelativeLayout holding one SectionViewNew
 * under the ID sectionview. inflate builds the tree and passes it to bind, which returns the
 * binding or throws naming the ID if the view is missing.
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
import com.soltetia.cartoon.common.view.SectionViewNew;

public final class GvItemDSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SectionViewNew sectionview;

  private GvItemDSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull SectionViewNew sectionview) {
    this.rootView = rootView;
    this.sectionview = sectionview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemDSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemDSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.gv_item_d_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemDSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sectionview;
      // The same sectionview ID is read as a SectionView by the dialog-section binding, so this
      // layout must hold a SectionViewNew or the assignment throws ClassCastException.
      SectionViewNew sectionview = rootView.findViewById(id);
      if (sectionview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new GvItemDSectionBinding((RelativeLayout) rootView, sectionview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
