/*
 * Binds R.layout.activity_read_notes_detail, whose RelativeLayout root holds two included sections
 * exposed only as nested bindings: icTitle as a LayoutTitleBinding and llLoadData as a
 * ViewReadcodeListBinding. inflate creates the tree and delegates to bind, which finds both
 * containers by id and wraps each one.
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

public final class ActivityReadNotesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ViewReadcodeListBinding llLoadData;

  private ActivityReadNotesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ViewReadcodeListBinding llLoadData) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llLoadData = llLoadData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadNotesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadNotesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_notes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadNotesDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // ic_title is checked before ll_load_data, so when both are missing the exception names
    // ic_title. A missing section never reaches its nested bind call.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      ViewReadcodeListBinding binding_llLoadData = ViewReadcodeListBinding.bind(llLoadData);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityReadNotesDetailBinding((RelativeLayout) rootView, binding_icTitle,
          binding_llLoadData);
    }
    // id holds whichever lookup failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
