/*
 * Wraps the gv_item_detail_labelled layout so callers get its check box, image, text and container
 * views as typed fields without looking them up again. Either inflate overload ends in bind, which
 * finds each required child by id in a fixed order and fails fast, naming the first one that is
 * absent. bind can also be called on its own for a view inflated elsewhere. The root
 * RelativeLayout is held twice, as the private root and as rlDetailLabelled.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class GvItemDetailLabelledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDetailLabelledLove;

  @NonNull
  public final ImageView ivDetailLabelled;

  @NonNull
  public final RelativeLayout rlDetailLabelled;

  @NonNull
  public final TextView tvDetailLabelled;

  private GvItemDetailLabelledBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDetailLabelledLove, @NonNull ImageView ivDetailLabelled,
      @NonNull RelativeLayout rlDetailLabelled, @NonNull TextView tvDetailLabelled) {
    this.rootView = rootView;
    this.cbDetailLabelledLove = cbDetailLabelledLove;
    this.ivDetailLabelled = ivDetailLabelled;
    this.rlDetailLabelled = rlDetailLabelled;
    this.tvDetailLabelled = tvDetailLabelled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemDetailLabelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemDetailLabelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout parameters; attaching
    // happens through the explicit addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gv_item_detail_labelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemDetailLabelledBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_detail_labelled_love;
      CheckBox cbDetailLabelledLove = (CheckBox) rootView.findViewById(id);
      if (cbDetailLabelledLove == null) {
        break missingId;
      }

      id = R.id.iv_detail_labelled;
      ImageView ivDetailLabelled = (ImageView) rootView.findViewById(id);
      if (ivDetailLabelled == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the rl_detail_labelled container, so
      // the same object fills both rlDetailLabelled and the root field; a root of any other class
      // fails this cast with ClassCastException.
      RelativeLayout rlDetailLabelled = (RelativeLayout) rootView;

      id = R.id.tv_detail_labelled;
      TextView tvDetailLabelled = (TextView) rootView.findViewById(id);
      if (tvDetailLabelled == null) {
        break missingId;
      }

      return new GvItemDetailLabelledBinding((RelativeLayout) rootView, cbDetailLabelledLove,
          ivDetailLabelled, rlDetailLabelled, tvDetailLabelled);
    }
    // id still holds the value set just before the failed lookup, so if iv_detail_labelled is
    // absent the message names that entry and not the check box checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
