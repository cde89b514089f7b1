/*
 * Binds the view_pinned_list layout: a RelativeLayout root holding a CleanerView, a TextView, a
 * PinnedSectionListView and an included edit view that gets its own ViewBookEditviewBinding. bind
 * looks up the children in order and hands the edit view to the nested binding. It throws with the
 * id of the first view it cannot find.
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
import com.soltetia.cartoon.common.view.CleanerView;
import com.soltetia.cartoon.common.view.PinnedSectionListView;

public final class ViewPinnedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CleanerView cleanerView;

  @NonNull
  public final TextView ivNoHistory;

  @NonNull
  public final PinnedSectionListView lvContent;

  /**
   * A nested binding rather than a raw view: the child under view_edit is passed to
   * ViewBookEditviewBinding.bind, and any exception from that call propagates out of this bind.
   */
  @NonNull
  public final ViewBookEditviewBinding viewEdit;

  private ViewPinnedListBinding(@NonNull RelativeLayout rootView,
      @NonNull CleanerView cleanerView, @NonNull TextView ivNoHistory,
      @NonNull PinnedSectionListView lvContent, @NonNull ViewBookEditviewBinding viewEdit) {
    this.rootView = rootView;
    this.cleanerView = cleanerView;
    this.ivNoHistory = ivNoHistory;
    this.lvContent = lvContent;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinnedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.view_pinned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinnedListBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // Lookups run cleaner_view, iv_no_history, lv_content, then view_edit; a missing view ends the
    // block with id naming it.
    missingId: {
      id = R.id.cleaner_view;
      CleanerView cleanerView = (CleanerView) rootView.findViewById(id);
      if (cleanerView == null) {
        break missingId;
      }

      id = R.id.iv_no_history;
      TextView ivNoHistory = (TextView) rootView.findViewById(id);
      if (ivNoHistory == null) {
        break missingId;
      }

      id = R.id.lv_content;
      PinnedSectionListView lvContent = (PinnedSectionListView) rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.view_edit;
      // Kept as a plain View because only the nested binding needs it; the nested bind runs only
      // after this null check passes.
      View viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }
      ViewBookEditviewBinding binding_viewEdit = ViewBookEditviewBinding.bind(viewEdit);

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ViewPinnedListBinding((RelativeLayout) rootView, cleanerView, ivNoHistory,
          lvContent, binding_viewEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
