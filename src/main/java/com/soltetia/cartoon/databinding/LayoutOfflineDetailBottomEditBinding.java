/*
 * Inflates or binds the layout_offline_detail_bottom_edit tree, whose LinearLayout root is exposed
 * both privately as rootView and publicly as layoutBottomEdit. inflate hands the new root to bind.
 * bind checks eight child ids in order and throws NullPointerException with the first missing id's
 * resource name, so a returned binding has every field non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutOfflineDetailBottomEditBinding implements ViewBinding {
  /**
   * Always the same object as layoutBottomEdit, because bind passes the one root to the
   * constructor twice.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a looked-up child, so it needs no id check.
   */
  @NonNull
  public final LinearLayout layoutBottomEdit;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDownloads;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFreeMemory;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvUsedMemory;

  private LayoutOfflineDetailBottomEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomEdit, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlDownloads, @NonNull RelativeLayout rlSelectAll,
      @NonNull TextView tvDelete, @NonNull TextView tvDownload, @NonNull TextView tvFreeMemory,
      @NonNull TextView tvSelectAll, @NonNull TextView tvUsedMemory) {
    this.rootView = rootView;
    this.layoutBottomEdit = layoutBottomEdit;
    this.rlDelete = rlDelete;
    this.rlDownloads = rlDownloads;
    this.rlSelectAll = rlSelectAll;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvFreeMemory = tvFreeMemory;
    this.tvSelectAll = tvSelectAll;
    this.tvUsedMemory = tvUsedMemory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineDetailBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineDetailBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not the parent; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_offline_detail_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineDetailBottomEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout layoutBottomEdit = (LinearLayout) rootView;

    // The cast of rootView above runs before any lookup, so a root that is not a LinearLayout
    // fails with ClassCastException before any id is checked.
    int id;
    // Each break leaves id naming the child that was not found, and the lookup order decides which
    // missing id is reported when several are absent.
    missingId: {
      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_downloads;
      RelativeLayout rlDownloads = rootView.findViewById(id);
      if (rlDownloads == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_free_memory;
      TextView tvFreeMemory = rootView.findViewById(id);
      if (tvFreeMemory == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_used_memory;
      TextView tvUsedMemory = rootView.findViewById(id);
      if (tvUsedMemory == null) {
        break missingId;
      }

      return new LayoutOfflineDetailBottomEditBinding((LinearLayout) rootView, layoutBottomEdit,
          rlDelete, rlDownloads, rlSelectAll, tvDelete, tvDownload, tvFreeMemory, tvSelectAll,
          tvUsedMemory);
    }
    // Converts the failing id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
