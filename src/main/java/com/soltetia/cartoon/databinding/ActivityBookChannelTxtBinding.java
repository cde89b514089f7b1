/*
 * Binds the activity_book_channel_txt layout's title include, ListView and load-data include to
 * final fields. inflate builds the layout and passes its root to bind. bind looks up ic_title,
 * listview and ll_load_data in that order, wrapping each include in its own binding. It returns an
 * instance only if every lookup succeeds and otherwise throws a NullPointerException naming the
 * first ID that was not found.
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

public final class ActivityBookChannelTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding over the included title view; its children are accessed through it.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  private ActivityBookChannelTxtBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBookChannelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookChannelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_book_channel_txt, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookChannelTxtBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor and leaves id at the failed lookup.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so the title binding exists even if a later view is absent
      // and the method then throws.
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
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      // Reached once all three IDs resolve; the cast requires the root to be a RelativeLayout.
      return new ActivityBookChannelTxtBinding((RelativeLayout) rootView, binding_icTitle, listview,
          binding_llLoadData);
    }
    // The resource name of the first absent ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
