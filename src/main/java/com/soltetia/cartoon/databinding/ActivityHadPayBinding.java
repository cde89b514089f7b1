/*
 * Binds the activity_had_pay layout: a title include wrapped in LayoutTitleBinding and a custom
 * TitleViewPageView, both under a RelativeLayout root. inflate loads the layout and calls bind,
 * which resolves the two ids in order. bind returns the holder, or throws a NullPointerException
 * naming the first id it could not find.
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
import com.soltetia.cartoon.common.view.TitleViewPageView;

public final class ActivityHadPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final TitleViewPageView titleViewpagerView;

  private ActivityHadPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull TitleViewPageView titleViewpagerView) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.titleViewpagerView = titleViewpagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHadPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHadPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater without attaching; when attachToParent is true the root
    // is added afterwards, and the result is bound from the inflated root either way.
    View root = inflater.inflate(R.layout.activity_had_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHadPayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.title_viewpager_view;
      TitleViewPageView titleViewpagerView = rootView.findViewById(id);
      if (titleViewpagerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field of the new holder is null.
      return new ActivityHadPayBinding((RelativeLayout) rootView, binding_icTitle, titleViewpagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
