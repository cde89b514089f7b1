/*
 * Gives typed access to the umcsdk_author layout, a LinearLayout holding a check box and two text
 * views. The inflate overloads inflate the resource and pass its root to bind, which looks up the
 * three children in order. It returns a binding only when all of them are present, and otherwise
 * throws an error naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox; bind casts the found view to this type, so a view with this id must be a
   * CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox umcsdkCapabilityCheckbox;

  @NonNull
  public final TextView umcsdkCapabilityText;

  @NonNull
  public final TextView umcsdkCapaidsText;

  private UmcsdkAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox umcsdkCapabilityCheckbox, @NonNull TextView umcsdkCapabilityText,
      @NonNull TextView umcsdkCapaidsText) {
    this.rootView = rootView;
    this.umcsdkCapabilityCheckbox = umcsdkCapabilityCheckbox;
    this.umcsdkCapabilityText = umcsdkCapabilityText;
    this.umcsdkCapaidsText = umcsdkCapaidsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.umcsdk_author, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkAuthorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // The check box is looked up first, so its absence is reported even if the text views are
      // missing as well.
      id = R.id.umcsdk_capability_checkbox;
      CheckBox umcsdkCapabilityCheckbox = rootView.findViewById(id);
      if (umcsdkCapabilityCheckbox == null) {
        break missingId;
      }

      id = R.id.umcsdk_capability_text;
      TextView umcsdkCapabilityText = rootView.findViewById(id);
      if (umcsdkCapabilityText == null) {
        break missingId;
      }

      id = R.id.umcsdk_capaids_text;
      TextView umcsdkCapaidsText = rootView.findViewById(id);
      if (umcsdkCapaidsText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UmcsdkAuthorBinding((LinearLayout) rootView, umcsdkCapabilityCheckbox,
          umcsdkCapabilityText, umcsdkCapaidsText);
    }
    // getResourceName turns the int held in id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
