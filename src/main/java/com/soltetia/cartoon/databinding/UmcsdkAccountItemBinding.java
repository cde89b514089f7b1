/*
 * Gives typed access to the views of the umcsdk_account_item layout: a LinearLayout root with a
 * clickable-looking RelativeLayout, two text views and an image view. The inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up the four children
 * in a fixed order and either returns a complete binding or throws for the first id it cannot
 * find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkAccountItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout must keep
   * that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout umcsdkAccountItemBtn;

  @NonNull
  public final TextView umcsdkAccountItemText;

  /**
   * Declared as ImageView, so a view with this id of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView umcsdkAccountItemWaitbar;

  @NonNull
  public final TextView umcsdkAccountMobileText;

  private UmcsdkAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout umcsdkAccountItemBtn, @NonNull TextView umcsdkAccountItemText,
      @NonNull ImageView umcsdkAccountItemWaitbar, @NonNull TextView umcsdkAccountMobileText) {
    this.rootView = rootView;
    this.umcsdkAccountItemBtn = umcsdkAccountItemBtn;
    this.umcsdkAccountItemText = umcsdkAccountItemText;
    this.umcsdkAccountItemWaitbar = umcsdkAccountItemWaitbar;
    this.umcsdkAccountMobileText = umcsdkAccountMobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root because attachToParent is false here; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.umcsdk_account_item, parent, false);
    // A null parent combined with a true attachToParent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkAccountItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id names the view that
      // was not found.
      id = R.id.umcsdk_account_item_btn;
      RelativeLayout umcsdkAccountItemBtn = rootView.findViewById(id);
      if (umcsdkAccountItemBtn == null) {
        break missingId;
      }

      id = R.id.umcsdk_account_item_text;
      TextView umcsdkAccountItemText = rootView.findViewById(id);
      if (umcsdkAccountItemText == null) {
        break missingId;
      }

      id = R.id.umcsdk_account_item_waitbar;
      ImageView umcsdkAccountItemWaitbar = rootView.findViewById(id);
      if (umcsdkAccountItemWaitbar == null) {
        break missingId;
      }

      id = R.id.umcsdk_account_mobile_text;
      TextView umcsdkAccountMobileText = rootView.findViewById(id);
      if (umcsdkAccountMobileText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which keeps the @NonNull promises on
      // the public fields.
      return new UmcsdkAccountItemBinding((LinearLayout) rootView, umcsdkAccountItemBtn,
          umcsdkAccountItemText, umcsdkAccountItemWaitbar, umcsdkAccountMobileText);
    }
    // Example: if umcsdk_account_item_waitbar is absent, id still holds its value and the
    // exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
