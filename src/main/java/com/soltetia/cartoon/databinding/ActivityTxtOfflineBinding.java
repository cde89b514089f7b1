/*
 * Binds the activity_txt_offline layout, a RelativeLayout root with an ExpandableListView and an
 * edit bar made of a LinearLayout, a divider View and three TextViews. It also holds the included
 * title layout through a nested LayoutTitleBinding. Both inflate overloads end in bind. bind
 * resolves seven ids in order: ll_edit, lv_content, rl_title, tv_delete, tv_download, tv_select,
 * v_edit_line. It stops at the first absent one and throws with its resource name, so a returned
 * binding has every field filled.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ExpandableListView lvContent;

  /**
   * Holds the included title layout as its own binding, so the title's children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as a plain View, so any view class carrying the v_edit_line id satisfies the lookup.
   */
  @NonNull
  public final View vEditLine;

  private ActivityTxtOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEdit, @NonNull ExpandableListView lvContent,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvSelect, @NonNull View vEditLine) {
    this.rootView = rootView;
    this.llEdit = llEdit;
    this.lvContent = lvContent;
    this.rlTitle = rlTitle;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvSelect = tvSelect;
    this.vEditLine = vEditLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so the addView below is the only place it joins parent.
    View root = inflater.inflate(R.layout.activity_txt_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.lv_content;
      ExpandableListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Looked up as a plain View, since only LayoutTitleBinding.bind needs its concrete type.
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The nested binding is created before the later ids are checked, so it runs even if
      // tv_delete or a later view then turns out to be missing.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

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

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.v_edit_line;
      // The last check; reaching the constructor below means all seven lookups succeeded.
      View vEditLine = rootView.findViewById(id);
      if (vEditLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityTxtOfflineBinding((RelativeLayout) rootView, llEdit, lvContent,
          binding_rlTitle, tvDelete, tvDownload, tvSelect, vEditLine);
    }
    // id names the failing view; e.g. with ll_edit and lv_content found but rl_title absent, the
    // message ends with the rl_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
