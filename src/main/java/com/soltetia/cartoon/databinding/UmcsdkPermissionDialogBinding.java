/*
 * Binds the umcsdk_permission_dialog layout, whose LinearLayout root holds four required
 * TextViews: dialogTitle, dialogResult, dialogButtonOk and dialogButtonCancel. inflate creates the
 * tree and passes its root to bind. bind looks each view up by id and either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as TextView, so only the TextView API is available on it without a cast.
   */
  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView dialogResult;

  @NonNull
  public final TextView dialogTitle;

  private UmcsdkPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk,
      @NonNull TextView dialogResult, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.dialogResult = dialogResult;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's own root; adding it to parent,
    // when asked, is done separately.
    View root = inflater.inflate(R.layout.umcsdk_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in the order cancel, OK, result, title; if both dialog_button ids are missing,
    // the error names dialog_button_cancel because it is checked first.
    missingId: {
      id = R.id.dialog_button_cancel;
      TextView dialogButtonCancel = rootView.findViewById(id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      TextView dialogButtonOk = rootView.findViewById(id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_result;
      TextView dialogResult = rootView.findViewById(id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UmcsdkPermissionDialogBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonOk, dialogResult, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
