/*
 * Gives typed access to the right panel of view_read_right: two buttons under a LinearLayout root.
 * The inflate overloads create the tree and delegate to bind. bind returns only when both buttons
 * are found.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewReadRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReadMode;

  @NonNull
  public final Button btnScreen;

  private ViewReadRightBinding(@NonNull LinearLayout rootView, @NonNull Button btnReadMode,
      @NonNull Button btnScreen) {
    this.rootView = rootView;
    this.btnReadMode = btnReadMode;
    this.btnScreen = btnScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadRightBinding bind(@NonNull View rootView) {
    int id;
    // btn_read_mode is checked before btn_screen, so it is the one reported when both are absent.
    missingId: {
      id = R.id.btn_read_mode;
      Button btnReadMode = rootView.findViewById(id);
      if (btnReadMode == null) {
        break missingId;
      }

      id = R.id.btn_screen;
      Button btnScreen = rootView.findViewById(id);
      if (btnScreen == null) {
        break missingId;
      }

      return new ViewReadRightBinding((LinearLayout) rootView, btnReadMode, btnScreen);
    }
    // The exception message carries the full resource name of the id left in id when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
