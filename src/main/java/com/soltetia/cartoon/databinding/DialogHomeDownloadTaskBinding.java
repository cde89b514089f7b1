/*
 * Wraps the dialog_home_download_task layout, whose LinearLayout root is itself the download count
 * container and holds the count text. inflate builds the tree and calls bind. bind takes the root
 * as the container and finds the text by ID, or throws a NullPointerException naming that ID.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogHomeDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout llDownloadTaskCount;

  @NonNull
  public final TextView tvDownloadTaskCount;

  private DialogHomeDownloadTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownloadTaskCount, @NonNull TextView tvDownloadTaskCount) {
    this.rootView = rootView;
    this.llDownloadTaskCount = llDownloadTaskCount;
    this.tvDownloadTaskCount = tvDownloadTaskCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.dialog_home_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDownloadTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than looked up. A root that is not
      // a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llDownloadTaskCount = (LinearLayout) rootView;

      // The only lookup that can fail, so any error message names tv_download_task_count.
      id = R.id.tv_download_task_count;
      TextView tvDownloadTaskCount = rootView.findViewById(id);
      if (tvDownloadTaskCount == null) {
        break missingId;
      }

      return new DialogHomeDownloadTaskBinding((LinearLayout) rootView, llDownloadTaskCount,
          tvDownloadTaskCount);
    }
    // Only reached when the count text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
