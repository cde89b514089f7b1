/*
 * Binds a small RelativeLayout pairing an image with a name label. inflate builds
 * activity_txt_search_hot_keys_layout, and bind looks up both children by id, throwing a
 * NullPointerException that names the first one that is absent.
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

public final class ActivityTxtSearchHotKeysLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHotSearch;

  @NonNull
  public final TextView tvName;

  private ActivityTxtSearchHotKeysLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHotSearch, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHotSearch = ivHotSearch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtSearchHotKeysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtSearchHotKeysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_search_hot_keys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtSearchHotKeysLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a failed check leaves the missing view's id for the message
    // below. With iv_hot_search present and tv_name absent, the message names tv_name.
    missingId: {
      id = R.id.iv_hot_search;
      ImageView ivHotSearch = rootView.findViewById(id);
      if (ivHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; any other root type throws
      // ClassCastException here.
      return new ActivityTxtSearchHotKeysLayoutBinding((RelativeLayout) rootView, ivHotSearch,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
