/*
 * Gives typed, final access to the views of R.layout.dialog so callers can use them without their
 * own lookups. Both inflate overloads build the view tree and pass it to bind. Bind looks up each
 * child by id in a fixed order, casts it to its widget type, and only then calls the private
 * constructor. A view absent from the tree makes bind throw, so no half-filled binding is
 * returned. The tree's top element must be a LinearLayout, because bind casts the root to it and
 * getRoot returns it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCannel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editAccountName;

  @NonNull
  public final EditText editSmscode;

  @NonNull
  public final LinearLayout layFour;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final LinearLayout layTwo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtAccountName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCannel,
      @NonNull Button btnOk, @NonNull EditText editAccountName, @NonNull EditText editSmscode,
      @NonNull LinearLayout layFour, @NonNull LinearLayout layOne, @NonNull LinearLayout layTwo,
      @NonNull Spinner spinner, @NonNull TextView spinnerText, @NonNull TextView textView,
      @NonNull TextView txtAccountName) {
    this.rootView = rootView;
    this.btnCannel = btnCannel;
    this.btnOk = btnOk;
    this.editAccountName = editAccountName;
    this.editSmscode = editSmscode;
    this.layFour = layFour;
    this.layOne = layOne;
    this.layTwo = layTwo;
    this.spinner = spinner;
    this.spinnerText = spinnerText;
    this.textView = textView;
    this.txtAccountName = txtAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to turn them into
    // layout params; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets the parent build layout params from the
    // root's attributes, while the code below decides whether to add it. With attachToParent true
    // the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so when a lookup breaks out it still names the missing view;
    // if btn_ok is absent, id equals R.id.btn_ok at the throw.
    missingId: {
      id = R.id.btn_cannel;
      // A view found under this id but of another type makes the cast throw ClassCastException;
      // only a null result takes the missing-id path.
      Button btnCannel = (Button) rootView.findViewById(id);
      if (btnCannel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_accountName;
      EditText editAccountName = (EditText) rootView.findViewById(id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.edit_smscode;
      EditText editSmscode = (EditText) rootView.findViewById(id);
      if (editSmscode == null) {
        break missingId;
      }

      id = R.id.lay_four;
      LinearLayout layFour = (LinearLayout) rootView.findViewById(id);
      if (layFour == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout layOne = (LinearLayout) rootView.findViewById(id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.lay_two;
      LinearLayout layTwo = (LinearLayout) rootView.findViewById(id);
      if (layTwo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = (TextView) rootView.findViewById(id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_accountName;
      TextView txtAccountName = (TextView) rootView.findViewById(id);
      if (txtAccountName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new DialogBinding((LinearLayout) rootView, btnCannel, btnOk, editAccountName,
          editSmscode, layFour, layOne, layTwo, spinner, spinnerText, textView, txtAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
