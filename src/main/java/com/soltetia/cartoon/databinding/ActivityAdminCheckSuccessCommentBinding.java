/*
 * Ties the activity_admin_check_success_comment layout to typed fields: the title include as a
 * nested LayoutTitleBinding, the list, the bottom RelativeLayout and the page TextView. inflate
 * builds the views and hands them to bind, which checks each required id in turn and either builds
 * the binding or throws.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityAdminCheckSuccessCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvPage;

  private ActivityAdminCheckSuccessCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView listview,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.listview = listview;
    this.rlBottom = rlBottom;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminCheckSuccessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminCheckSuccessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand when asked, so
    // attaching requires a non-null parent; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_admin_check_success_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminCheckSuccessCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAdminCheckSuccessCommentBinding((RelativeLayout) rootView, binding_icTitle,
          listview, rlBottom, tvPage);
    }
    // getResourceName yields the full name, for example "com.soltetia.cartoon:id/tv_page". Because
    // the lookups stop at the first miss, only the earliest missing id in the order ic_title,
    // listview, rl_bottom, tv_page is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
