/*
 * Binds the dialog_patch_sign layout, whose root is a LinearLayout, to its close ImageView, a
 * RecyclerView and four TextViews. Inflation ends in bind, which runs six lookups in a fixed order
 * and aborts at the first null with a NullPointerException naming that ID. The RecyclerView comes
 * from the AndroidX recyclerview library, so the view with ID recycler_view must be that class.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogPatchSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPatchSignAmount;

  @NonNull
  public final TextView tvPatchSignCard;

  /**
   * Private, so a holder exists only after bind has found all six views non-null.
   */
  private DialogPatchSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
      @NonNull TextView tvPatchSignAmount, @NonNull TextView tvPatchSignCard) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvPatchSignAmount = tvPatchSignAmount;
    this.tvPatchSignCard = tvPatchSignCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatchSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatchSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but left detached; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_patch_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatchSignBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view; if tv_des is
    // missing, the first three views were found and the last two are never searched.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast throws ClassCastException if the view with this ID is not an AndroidX
      // RecyclerView.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_patch_sign_amount;
      TextView tvPatchSignAmount = (TextView) rootView.findViewById(id);
      if (tvPatchSignAmount == null) {
        break missingId;
      }

      id = R.id.tv_patch_sign_card;
      TextView tvPatchSignCard = (TextView) rootView.findViewById(id);
      if (tvPatchSignCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException even when every child exists.
      return new DialogPatchSignBinding((LinearLayout) rootView, ivClose, recyclerView, tvConfirm,
          tvDes, tvPatchSignAmount, tvPatchSignCard);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
