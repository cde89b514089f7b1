/*
 * Binds the activity_book_channel layout, which has two included layouts and a ListView, to final
 * fields. inflate builds the layout and calls bind, which looks up ic_title, listview and
 * ll_load_data in that order. Each include is wrapped in its own binding type as soon as it is
 * found. The first lookup that returns null ends the search with a NullPointerException naming
 * that ID.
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

public final class ActivityBookChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView listview;

  /**
   * Binding over the included load-data view, so its children are reached through this object.
   */
  @NonNull
  public final ViewLoadDataBinding llLoadData;

  private ActivityBookChannelBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBookChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_book_channel, parent, false);
    if (attachToParent) {
      // Dereferences parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookChannelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress for use in the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.listview;
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(R.id.ll_load_data);
      if (llLoadData == null) {
        break missingId;
      }
      // Wrapped only after its null check passes, so ViewLoadDataBinding.bind never receives null.
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      // All lookups succeeded; a root that is not a RelativeLayout makes the cast throw.
      return new ActivityBookChannelBinding((RelativeLayout) rootView, binding_icTitle, listview,
          binding_llLoadData);
    }
    // If listview were absent, id would hold R.id.listview here and its resource name would appear
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
