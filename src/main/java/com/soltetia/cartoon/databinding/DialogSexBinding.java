/*
 * Binds the dialog_sex layout: a LinearLayout root with two ImageViews and two TextViews, all
 * required. inflate may attach the root to a parent and then calls bind, which looks up the four
 * views and builds the instance only if none is missing.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManSelect;

  @NonNull
  public final ImageView ivWomenSelect;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWomen;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManSelect,
      @NonNull ImageView ivWomenSelect, @NonNull TextView tvMan, @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.ivManSelect = ivManSelect;
    this.ivWomenSelect = ivWomenSelect;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the view passed to bind is the layout root
    // and its LinearLayout cast holds. Attachment, when requested, happens afterwards through
    // addView on a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If iv_man_select is found but iv_women_select is not, id is left at R.id.iv_women_select and
   * the exception names it without searching tv_man or tv_women.
   */
  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.iv_man_select;
      ImageView ivManSelect = rootView.findViewById(id);
      if (ivManSelect == null) {
        break missingId;
      }

      id = R.id.iv_women_select;
      ImageView ivWomenSelect = rootView.findViewById(id);
      if (ivWomenSelect == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView tvWomen = rootView.findViewById(id);
      if (tvWomen == null) {
        break missingId;
      }

      return new DialogSexBinding((LinearLayout) rootView, ivManSelect, ivWomenSelect, tvMan,
          tvWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
