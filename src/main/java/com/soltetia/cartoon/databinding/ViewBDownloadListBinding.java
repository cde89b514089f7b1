/*
 * Binds the view_b_download_list layout: a RelativeLayout root with a CleanerView, a TextView and
 * an included subtree wrapped in its own ViewBookEditviewBinding. bind checks the three ids in
 * order. For view_edit it finds a plain View and passes it to ViewBookEditviewBinding.bind, so the
 * nested binding's fields are resolved inside that subtree only. Any missing view ends in a
 * NullPointerException naming the missing resource.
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

public final class ViewBDownloadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CleanerView cleanerView;

  @NonNull
  public final TextView ivNoDownload;

  /**
   * This field is a nested binding rather than a view, so callers reach the edit bar's children as
   * viewEdit.tvDelete and so on, and viewEdit.getRoot() is the view found under view_edit.
   */
  @NonNull
  public final ViewBookEditviewBinding viewEdit;

  private ViewBDownloadListBinding(@NonNull RelativeLayout rootView,
      @NonNull CleanerView cleanerView, @NonNull TextView ivNoDownload,
      @NonNull ViewBookEditviewBinding viewEdit) {
    this.rootView = rootView;
    this.cleanerView = cleanerView;
    this.ivNoDownload = ivNoDownload;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_b_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBDownloadListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cleaner_view;
      CleanerView cleanerView = rootView.findViewById(id);
      if (cleanerView == null) {
        break missingId;
      }

      id = R.id.iv_no_download;
      TextView ivNoDownload = rootView.findViewById(id);
      if (ivNoDownload == null) {
        break missingId;
      }

      id = R.id.view_edit;
      // Looked up as a plain View because the nested bind does its own cast; that cast requires
      // the view to be a LinearLayout.
      View viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }
      // If a view is missing inside the nested bind, that bind throws, naming ids such as
      // tv_delete, and the exception propagates without reaching this method's own throw below.
      ViewBookEditviewBinding binding_viewEdit = ViewBookEditviewBinding.bind(viewEdit);

      return new ViewBDownloadListBinding((RelativeLayout) rootView, cleanerView, ivNoDownload,
          binding_viewEdit);
    }
    // id here is one of cleaner_view, iv_no_download or view_edit, whichever lookup came first to
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
