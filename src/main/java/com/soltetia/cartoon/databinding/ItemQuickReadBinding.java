/*
 * Wraps the item_quick_read layout, a LinearLayout root holding a single Fresco SimpleDraweeView.
 * The inflate overloads create the layout and hand it to bind, which finds that one child by ID.
 * bind returns the binding, or throws a NullPointerException naming sdv_content if the child is
 * not there.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemQuickReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvContent;

  private ItemQuickReadBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvContent) {
    this.rootView = rootView;
    this.sdvContent = sdvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. Adding the view happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickReadBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single exit, and a break always
    // reports sdv_content.
    missingId: {
      id = R.id.sdv_content;
      SimpleDraweeView sdvContent = rootView.findViewById(id);
      if (sdvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type. Any other root type fails
      // at this cast.
      return new ItemQuickReadBinding((LinearLayout) rootView, sdvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
