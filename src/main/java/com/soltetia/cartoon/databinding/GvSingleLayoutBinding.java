/*
 * Binds the gv_single_layout layout: a LinearLayout root with a GridView, a header RelativeLayout
 * and two text views. inflate produces the root, and bind resolves the four children by id in
 * order. It returns the binding only when every child exists, and otherwise throws with the name
 * of the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class GvSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView myGridview;

  @NonNull
  public final RelativeLayout rlSectionlistHead;

  @NonNull
  public final TextView tvOrderBtn;

  @NonNull
  public final TextView tvUpdate;

  private GvSingleLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView myGridview,
      @NonNull RelativeLayout rlSectionlistHead, @NonNull TextView tvOrderBtn,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.myGridview = myGridview;
    this.rlSectionlistHead = rlSectionlistHead;
    this.tvOrderBtn = tvOrderBtn;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // adding the view, leaving attachToParent to decide that.
    View root = inflater.inflate(R.layout.gv_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvSingleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_gridview;
      // The lookups go grid, header, order button, then update text; id is overwritten before each
      // one so that, on a break, it names the lookup that just failed.
      GridView myGridview = (GridView) rootView.findViewById(id);
      if (myGridview == null) {
        break missingId;
      }

      id = R.id.rl_sectionlist_head;
      RelativeLayout rlSectionlistHead = (RelativeLayout) rootView.findViewById(id);
      if (rlSectionlistHead == null) {
        break missingId;
      }

      id = R.id.tv_order_btn;
      TextView tvOrderBtn = (TextView) rootView.findViewById(id);
      if (tvOrderBtn == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type passes all
      // child checks and then throws ClassCastException.
      return new GvSingleLayoutBinding((LinearLayout) rootView, myGridview, rlSectionlistHead,
          tvOrderBtn, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
