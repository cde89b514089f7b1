/*
 * Exposes the view tree of the activity_screen_classify layout as one object: a RelativeLayout
 * root plus five typed child views. Both inflate overloads build that tree and pass it to bind.
 * bind looks up every required child by id and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * always refers to exactly the tree it was bound to.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.ScreenClassifyView;

public final class ActivityScreenClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ScreenClassifyView scvScreen;

  @NonNull
  public final TextView tvSelectScreen;

  @NonNull
  public final View vLine;

  private ActivityScreenClassifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout rlBottom, @NonNull ScreenClassifyView scvScreen,
      @NonNull TextView tvSelectScreen, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rlBottom = rlBottom;
    this.scvScreen = scvScreen;
    this.tvSelectScreen = tvSelectScreen;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. The parent then only
    // supplies layout parameters, and the returned view is the new root rather than the parent. If
    // attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_screen_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this labelled block through break, and success returns from inside it.
    // Reaching the code after the block therefore means id holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.scv_screen;
      ScreenClassifyView scvScreen = rootView.findViewById(id);
      if (scvScreen == null) {
        break missingId;
      }

      id = R.id.tv_select_screen;
      TextView tvSelectScreen = rootView.findViewById(id);
      if (tvSelectScreen == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // after all five lookups have passed.
      return new ActivityScreenClassifyBinding((RelativeLayout) rootView, btnConfirm, rlBottom,
          scvScreen, tvSelectScreen, vLine);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
