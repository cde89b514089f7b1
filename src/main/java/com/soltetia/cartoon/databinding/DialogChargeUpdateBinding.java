/*
 * Gives typed, final access to the image view and four text views of
 * R.layout.dialog_charge_update. The inflate overloads create the tree and hand it to bind. Bind
 * fetches each child by id, casts it, and builds the binding only once all five were found; the
 * first absent view ends bind with an exception naming it. The root must be a RelativeLayout,
 * since bind casts it and getRoot returns it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogChargeUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContext1;

  @NonNull
  public final TextView tvContext2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateBtn;

  private DialogChargeUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvContext1, @NonNull TextView tvContext2, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateBtn) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvContext1 = tvContext1;
    this.tvContext2 = tvContext2;
    this.tvTitle = tvTitle;
    this.tvUpdateBtn = tvUpdateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was not found, e.g.
    // R.id.tv_title if that one is missing.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_context1;
      TextView tvContext1 = (TextView) rootView.findViewById(id);
      if (tvContext1 == null) {
        break missingId;
      }

      id = R.id.tv_context2;
      TextView tvContext2 = (TextView) rootView.findViewById(id);
      if (tvContext2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_btn;
      TextView tvUpdateBtn = (TextView) rootView.findViewById(id);
      if (tvUpdateBtn == null) {
        break missingId;
      }

      return new DialogChargeUpdateBinding((RelativeLayout) rootView, ivLogo, tvContext1,
          tvContext2, tvTitle, tvUpdateBtn);
    }
    // Converts the numeric id to its full resource name for the message; callers see a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
