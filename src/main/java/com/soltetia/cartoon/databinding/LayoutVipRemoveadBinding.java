/*
 * Binds a layout whose root is itself the only view of interest, a TextView, so bind does no id
 * lookups and just casts the root. inflate creates it detached, attaches it to a parent if asked,
 * and then binds it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutVipRemoveadBinding implements ViewBinding {
  /**
   * rootView and tvVipRemovead are the same TextView instance.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVipRemovead;

  private LayoutVipRemoveadBinding(@NonNull TextView rootView, @NonNull TextView tvVipRemovead) {
    this.rootView = rootView;
    this.tvVipRemovead = tvVipRemovead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRemoveadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRemoveadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_removead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRemoveadBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, a null root is checked explicitly and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. No id is consulted, so the
    // root's id does not matter.
    TextView tvVipRemovead = (TextView) rootView;

    return new LayoutVipRemoveadBinding((TextView) rootView, tvVipRemovead);
  }
}
