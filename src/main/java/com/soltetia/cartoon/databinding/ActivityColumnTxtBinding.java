/*
 * Binds the activity_column_txt layout: a ListView plus two included layouts, a title wrapped in
 * LayoutTitleBinding and a load-data section wrapped in ViewLoadDataBinding. bind resolves them in
 * the order title, list, load-data, binding each include as soon as its root is found. It
 * constructs the binding only when all three are present.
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

public final class ActivityColumnTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reached through LayoutTitleBinding's fields rather than as a bare view.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  private ActivityColumnTxtBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityColumnTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_column_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ic_title;
      // The include's root is fetched as a plain View and typed by the nested bind, so this step
      // only checks that it exists.
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      // An exception from LayoutTitleBinding.bind propagates from here, so listview and
      // ll_load_data are never checked in that case.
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

      // The cast requires a RelativeLayout root.
      return new ActivityColumnTxtBinding((RelativeLayout) rootView, binding_icTitle, listview,
          binding_llLoadData);
    }
    // For example, if only ll_load_data is absent, id holds R.id.ll_load_data here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
