/*
 * Inflates or wraps the txt_dview_section layout and returns its RelativeLayout root and one
 * MyListView found by ID. bind throws, naming that ID, if the list is absent; both inflate
 * overloads end in bind.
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
import com.soltetia.cartoon.common.view.MyListView;

public final class TxtDviewSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView listview;

  private TxtDviewSectionBinding(@NonNull RelativeLayout rootView, @NonNull MyListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtDviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtDviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; addView attaches the root only when
    // requested.
    View root = inflater.inflate(R.layout.txt_dview_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtDviewSectionBinding bind(@NonNull View rootView) {
    // With a single lookup, the missing-ID path can only ever report the listview ID.
    int id;
    missingId: {
      id = R.id.listview;
      // A view with this ID that is not a MyListView throws ClassCastException rather than taking
      // the missing-ID path.
      MyListView listview = (MyListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new TxtDviewSectionBinding((RelativeLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
