/*
 * Holds typed references to the views of the umcsdk_title layout: a LinearLayout root with a
 * RelativeLayout, a plain View, two TextViews and a Button. Both inflate overloads inflate the
 * layout without attaching it and then pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all five are found. If a child is missing, bind
 * throws a NullPointerException that names the first id it could not find, and the final fields
 * never change after bind returns.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout umcsdkLoginHead;

  @NonNull
  public final View umcsdkTitleLine;

  @NonNull
  public final TextView umcsdkTitleNameText;

  @NonNull
  public final Button umcsdkTitleReturnButton;

  @NonNull
  public final TextView umcsdkTitleSwitchButton;

  private UmcsdkTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout umcsdkLoginHead, @NonNull View umcsdkTitleLine,
      @NonNull TextView umcsdkTitleNameText, @NonNull Button umcsdkTitleReturnButton,
      @NonNull TextView umcsdkTitleSwitchButton) {
    this.rootView = rootView;
    this.umcsdkLoginHead = umcsdkLoginHead;
    this.umcsdkTitleLine = umcsdkTitleLine;
    this.umcsdkTitleNameText = umcsdkTitleNameText;
    this.umcsdkTitleReturnButton = umcsdkTitleReturnButton;
    this.umcsdkTitleSwitchButton = umcsdkTitleSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // LayoutParams and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still supplies the LayoutParams type; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.umcsdk_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkTitleBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed; success returns from inside, so the throw is reached only when a
    // view is missing.
    missingId: {
      id = R.id.umcsdk_login_head;
      RelativeLayout umcsdkLoginHead = rootView.findViewById(id);
      if (umcsdkLoginHead == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_line;
      View umcsdkTitleLine = rootView.findViewById(id);
      if (umcsdkTitleLine == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_name_text;
      TextView umcsdkTitleNameText = rootView.findViewById(id);
      if (umcsdkTitleNameText == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_return_button;
      Button umcsdkTitleReturnButton = rootView.findViewById(id);
      if (umcsdkTitleReturnButton == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_switch_button;
      TextView umcsdkTitleSwitchButton = rootView.findViewById(id);
      if (umcsdkTitleSwitchButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new UmcsdkTitleBinding((LinearLayout) rootView, umcsdkLoginHead, umcsdkTitleLine,
          umcsdkTitleNameText, umcsdkTitleReturnButton, umcsdkTitleSwitchButton);
    }
    // getResourceName returns the full package:type/entry name, so a missing title line yields a
    // message ending in id/umcsdk_title_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
