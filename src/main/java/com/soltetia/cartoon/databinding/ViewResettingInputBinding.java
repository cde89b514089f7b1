/*
 * Wraps the view_resetting_input layout's tree and exposes seven required child views plus the
 * RelativeLayout root. inflate builds the tree with the optional parent supplying only layout
 * params, adds it to the parent when asked, and passes it to bind. bind finds each child by ID in
 * a fixed order and throws at the first one absent, naming that ID's resource. Unlike some sibling
 * bindings, every field here except the root comes from a lookup.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewResettingInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendChild;

  @NonNull
  public final CheckBox cbPasswordForget;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout rlCodeInput;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View viewLine;

  private ViewResettingInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendChild,
      @NonNull CheckBox cbPasswordForget, @NonNull EditText etCodeInput, @NonNull ImageView ivCode,
      @NonNull RelativeLayout rlCodeInput, @NonNull TextView tvRemind, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSendChild = btnSendChild;
    this.cbPasswordForget = cbPasswordForget;
    this.etCodeInput = etCodeInput;
    this.ivCode = ivCode;
    this.rlCodeInput = rlCodeInput;
    this.tvRemind = tvRemind;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResettingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResettingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding to parent happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_resetting_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResettingInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, so only the first absent view is ever reported even when several are
    // missing.
    missingId: {
      id = R.id.btn_send_child;
      Button btnSendChild = rootView.findViewById(id);
      if (btnSendChild == null) {
        break missingId;
      }

      id = R.id.cb_password_forget;
      CheckBox cbPasswordForget = rootView.findViewById(id);
      if (cbPasswordForget == null) {
        break missingId;
      }

      id = R.id.et_code_input;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      // rlCodeInput is looked up as a descendant, not taken from the root, so the layout must hold
      // a separate view with this ID.
      id = R.id.rl_code_input;
      RelativeLayout rlCodeInput = rootView.findViewById(id);
      if (rlCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, since only View is required.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ViewResettingInputBinding((RelativeLayout) rootView, btnSendChild,
          cbPasswordForget, etCodeInput, ivCode, rlCodeInput, tvRemind, viewLine);
    }
    // id holds the ID whose lookup failed; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
