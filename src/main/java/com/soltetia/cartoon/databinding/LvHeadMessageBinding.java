/*
 * Binds the lv_head_message layout: a LinearLayout root with two child views. Each child is found
 * by id and then wrapped by LvItemSelfBinding.bind. The two fields are therefore separate bindings
 * of the same type over different subtrees.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvHeadMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the subtree found under ic_at_me; that subtree's views are reached through this
   * nested object.
   */
  @NonNull
  public final LvItemSelfBinding icAtMe;

  @NonNull
  public final LvItemSelfBinding icSysMsg;

  private LvHeadMessageBinding(@NonNull LinearLayout rootView, @NonNull LvItemSelfBinding icAtMe,
      @NonNull LvItemSelfBinding icSysMsg) {
    this.rootView = rootView;
    this.icAtMe = icAtMe;
    this.icSysMsg = icSysMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_head_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeadMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The first child is found and bound before the second is looked up. Any exception from
      // LvItemSelfBinding.bind on ic_at_me therefore surfaces before ic_sys_msg is checked.
      id = R.id.ic_at_me;
      View icAtMe = rootView.findViewById(id);
      if (icAtMe == null) {
        break missingId;
      }
      LvItemSelfBinding binding_icAtMe = LvItemSelfBinding.bind(icAtMe);

      id = R.id.ic_sys_msg;
      View icSysMsg = rootView.findViewById(id);
      if (icSysMsg == null) {
        break missingId;
      }
      LvItemSelfBinding binding_icSysMsg = LvItemSelfBinding.bind(icSysMsg);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LvHeadMessageBinding((LinearLayout) rootView, binding_icAtMe, binding_icSysMsg);
    }
    // A failure inside a nested bind does not reach this line; only a missing ic_at_me or
    // ic_sys_msg does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
