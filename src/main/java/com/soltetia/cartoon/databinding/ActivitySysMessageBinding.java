/*
 * Holds typed references to the activity_sys_message layout: an included title, a divider view, a
 * RelativeLayout, a ListView, a SwipeRefreshLayout and a TextView under a RelativeLayout root.
 * inflate creates the view tree and passes its root to bind. bind checks the six ids in
 * declaration order and wraps ic_title in a LayoutTitleBinding. It throws a NullPointerException
 * for the first id that has no match.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivitySysMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although the id is ic_title, this include is wrapped with LayoutTitleBinding, so the included
   * view must fit that binding.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final View line;

  /**
   * Declared as a RelativeLayout, so the layout element under ll_select_all must be one, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSelectAll;

  @NonNull
  public final ListView lvSysMessage;

  @NonNull
  public final SwipeRefreshLayout srlSysMessage;

  @NonNull
  public final TextView tvSelectAll;

  private ActivitySysMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull View line,
      @NonNull RelativeLayout llSelectAll, @NonNull ListView lvSysMessage,
      @NonNull SwipeRefreshLayout srlSysMessage, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.line = line;
    this.llSelectAll = llSelectAll;
    this.lvSysMessage = lvSysMessage;
    this.srlSysMessage = srlSysMessage;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_sys_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining five ids are checked, so it runs even
      // when a later view turns out to be missing.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      RelativeLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.lv_sys_message;
      ListView lvSysMessage = rootView.findViewById(id);
      if (lvSysMessage == null) {
        break missingId;
      }

      id = R.id.srl_sys_message;
      // SwipeRefreshLayout comes from androidx, so the layout must declare that class for this
      // cast-on-assignment to succeed.
      SwipeRefreshLayout srlSysMessage = rootView.findViewById(id);
      if (srlSysMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root must be a RelativeLayout for the
      // cast.
      return new ActivitySysMessageBinding((RelativeLayout) rootView, binding_icTitle, line,
          llSelectAll, lvSysMessage, srlSysMessage, tvSelectAll);
    }
    // For example, if every view up to lv_sys_message resolves but srl_sys_message does not, the
    // message names srl_sys_message and tv_select_all is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
