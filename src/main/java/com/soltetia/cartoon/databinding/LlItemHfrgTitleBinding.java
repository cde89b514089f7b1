/*
 * Wraps R.layout.ll_item_hfrg_title, whose whole layout is a single RadioButton returned by
 * getRoot, with no child fields. inflate builds the button and bind only rejects null and casts
 * it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LlItemHfrgTitleBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LlItemHfrgTitleBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LlItemHfrgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlItemHfrgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView branch does, and calling it with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_item_hfrg_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlItemHfrgTitleBinding bind(@NonNull View rootView) {
    // This is the only null check on this path, throwing NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RadioButton fails this cast with ClassCastException.
    return new LlItemHfrgTitleBinding((RadioButton) rootView);
  }
}
