/*
 * Wraps the dialog_game_code layout: inflate builds the view tree and passes its root to bind,
 * which finds the button, the edit text, the linear layout and the two text views by ID. The views
 * are kept in final fields for callers, and getRoot returns the whole tree. bind fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogGameCodeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to RelativeLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGameActivationDole;

  @NonNull
  public final EditText etGameActivationCode;

  @NonNull
  public final LinearLayout llGameActivationCode;

  @NonNull
  public final TextView tvGameActivationCode;

  @NonNull
  public final TextView tvGameActivationTime;

  private DialogGameCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGameActivationDole, @NonNull EditText etGameActivationCode,
      @NonNull LinearLayout llGameActivationCode, @NonNull TextView tvGameActivationCode,
      @NonNull TextView tvGameActivationTime) {
    this.rootView = rootView;
    this.btnGameActivationDole = btnGameActivationDole;
    this.etGameActivationCode = etGameActivationCode;
    this.llGameActivationCode = llGameActivationCode;
    this.tvGameActivationCode = tvGameActivationCode;
    this.tvGameActivationTime = tvGameActivationTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below; passing parent
    // still lets the inflater build layout params for the root. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_game_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCodeBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the missing view. For example, if
    // the button is found but et_game_activation_code is absent, the message names
    // et_game_activation_code.
    int id;
    missingId: {
      id = R.id.btn_game_activation_dole;
      Button btnGameActivationDole = rootView.findViewById(id);
      if (btnGameActivationDole == null) {
        break missingId;
      }

      id = R.id.et_game_activation_code;
      EditText etGameActivationCode = rootView.findViewById(id);
      if (etGameActivationCode == null) {
        break missingId;
      }

      id = R.id.ll_game_activation_code;
      LinearLayout llGameActivationCode = rootView.findViewById(id);
      if (llGameActivationCode == null) {
        break missingId;
      }

      id = R.id.tv_game_activation_code;
      TextView tvGameActivationCode = rootView.findViewById(id);
      if (tvGameActivationCode == null) {
        break missingId;
      }

      id = R.id.tv_game_activation_time;
      TextView tvGameActivationTime = rootView.findViewById(id);
      if (tvGameActivationTime == null) {
        break missingId;
      }

      return new DialogGameCodeBinding((RelativeLayout) rootView, btnGameActivationDole,
          etGameActivationCode, llGameActivationCode, tvGameActivationCode,
          tvGameActivationTime);
    }
    // Reached only through a break; the resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
