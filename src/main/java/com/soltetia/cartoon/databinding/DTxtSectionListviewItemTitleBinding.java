/*
 * Gives typed access to the single text view in the row layout
 * R.layout.d_txt_section_listview_item_title. The inflate overloads feed the inflated root to
 * bind. bind looks up the one required id and builds an immutable holder around the root and that
 * view.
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

public final class DTxtSectionListviewItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private DTxtSectionListviewItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DTxtSectionListviewItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DTxtSectionListviewItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and only added to parent when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.d_txt_section_listview_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DTxtSectionListviewItemTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.tv_title;
      // findViewById infers TextView from the assignment, so a view of another class under
      // tv_title fails with ClassCastException, not the null check.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root must be a RelativeLayout for this cast to succeed.
      return new DTxtSectionListviewItemTitleBinding((RelativeLayout) rootView, tvTitle);
    }
    // Only one id is checked, so when this line runs the message always names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
