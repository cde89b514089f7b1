/*
 * Binds the activity_home_manga_more layout to a holder exposing a title include, an ImageView, a
 * ListView and a request-error include, with each include wrapped in its own binding. inflate
 * loads the layout and hands the root to bind, which checks the four ids in a fixed order. bind
 * stops at the first missing one with a NullPointerException naming it. The holder is built only
 * once every lookup has succeeded, and getRoot returns the RelativeLayout at the top of the
 * layout.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityHomeMangaMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ListView listview;

  /**
   * Nested binding of the included error view, so its child views are reached through this field
   * rather than by searching the root again.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityHomeMangaMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ImageView ivNoData, @NonNull ListView listview,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivNoData = ivNoData;
    this.listview = listview;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMangaMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMangaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_manga_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was just attached, so lookups never search
    // the parent's other children.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMangaMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The error include is looked up last, so a layout missing both it and the list reports only
      // listview.
      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      return new ActivityHomeMangaMoreBinding((RelativeLayout) rootView, binding_icTitle, ivNoData,
          listview, binding_viewRequestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
