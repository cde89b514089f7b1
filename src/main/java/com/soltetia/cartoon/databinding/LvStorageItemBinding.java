/*
 * Binds the lv_storage_item layout: an ImageView icon_storage, TextViews tv_folder_name and
 * tv_folder_name_tip, and plain Views v_end and v_middle, all under a RelativeLayout root. bind
 * finds them in that order and stops at the first one that is absent, so a returned instance
 * always holds all five.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvStorageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStorage;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderNameTip;

  /**
   * vEnd and vMiddle are held as plain View, so any view type under v_end or v_middle passes bind.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vMiddle;

  private LvStorageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconStorage,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderNameTip, @NonNull View vEnd,
      @NonNull View vMiddle) {
    this.rootView = rootView;
    this.iconStorage = iconStorage;
    this.tvFolderName = tvFolderName;
    this.tvFolderNameTip = tvFolderNameTip;
    this.vEnd = vEnd;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when a parent is given. addView below attaches it, but
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_storage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvStorageItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.icon_storage;
      ImageView iconStorage = rootView.findViewById(id);
      if (iconStorage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_name_tip;
      TextView tvFolderNameTip = rootView.findViewById(id);
      if (tvFolderNameTip == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = rootView.findViewById(id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = rootView.findViewById(id);
      if (vMiddle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is now cast to RelativeLayout, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new LvStorageItemBinding((RelativeLayout) rootView, iconStorage, tvFolderName,
          tvFolderNameTip, vEnd, vMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
