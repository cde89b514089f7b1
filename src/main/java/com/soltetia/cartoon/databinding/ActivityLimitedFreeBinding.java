/*
 * Binds the activity_limited_free layout to typed references. inflate builds the tree and bind
 * finds the title include, the list view and the load-data include, wrapping both includes in
 * their own binding classes. The resulting holder is immutable, and getRoot hands back the
 * RelativeLayout root for the activity to display.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityLimitedFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView listview;

  /**
   * A nested binding over the ll_load_data include, so its inner views come through that binding
   * rather than through this class.
   */
  @NonNull
  public final ViewLoadDataBinding llLoadData;

  private ActivityLimitedFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView listview,
      @NonNull ViewLoadDataBinding llLoadData) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.listview = listview;
    this.llLoadData = llLoadData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitedFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_limited_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitedFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in the order ic_title, listview, ll_load_data. If the title is absent, the outer
    // if skips straight to the throw with id still ic_title.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle != null) {
        LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
        id = R.id.listview;
        ListView listview = rootView.findViewById(id);
        if (listview == null) {
          break missingId;
        }

        // When the title and list exist but this include does not, the break leaves id at
        // ll_load_data, and the error names it.
        id = R.id.ll_load_data;
        View llLoadData = rootView.findViewById(id);
        if (llLoadData == null) {
          break missingId;
        }
        // The nested bind runs only after the null check above, so it never receives a null root.
        ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

        // The cast needs the layout root to be a RelativeLayout, or a ClassCastException is
        // thrown.
        return new ActivityLimitedFreeBinding((RelativeLayout) rootView, binding_icTitle, listview,
            binding_llLoadData);
      }
    }
    // The resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
