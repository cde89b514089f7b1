/*
 * Binds the lv_pull_down_head layout, whose root is a LinearLayout, to typed fields for its search
 * areas, time text and a plain view. inflate creates the tree, optionally attaches it, and calls
 * bind. bind finds the five children by id in order, then constructs the binding. The first absent
 * child aborts binding with an exception naming it.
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

public final class LvPullDownHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchMark;

  @NonNull
  public final TextView tvPullDownTime;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vPullDown;

  private LvPullDownHeadBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchMark, @NonNull TextView tvPullDownTime,
      @NonNull TextView tvSearch, @NonNull View vPullDown) {
    this.rootView = rootView;
    this.rlSearch = rlSearch;
    this.rlSearchMark = rlSearchMark;
    this.tvPullDownTime = tvPullDownTime;
    this.tvSearch = tvSearch;
    this.vPullDown = vPullDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvPullDownHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvPullDownHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.lv_pull_down_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvPullDownHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the return, and id then names the lookup that found
    // nothing.
    missingId: {
      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_mark;
      RelativeLayout rlSearchMark = rootView.findViewById(id);
      if (rlSearchMark == null) {
        break missingId;
      }

      id = R.id.tv_pull_down_time;
      TextView tvPullDownTime = rootView.findViewById(id);
      if (tvPullDownTime == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_pull_down;
      View vPullDown = rootView.findViewById(id);
      if (vPullDown == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeeded.
      return new LvPullDownHeadBinding((LinearLayout) rootView, rlSearch, rlSearchMark,
          tvPullDownTime, tvSearch, vPullDown);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows, for
    // example, the name of v_pull_down when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
