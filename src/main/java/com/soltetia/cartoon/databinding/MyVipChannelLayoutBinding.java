/*
 * Exposes the icon, selection image, inner RelativeLayout and three text views of the
 * my_vip_channel_layout layout as final fields. Both inflate overloads lead to bind, which
 * resolves the six IDs in field order. It stops at the first ID it cannot find and throws a
 * NullPointerException with that ID's resource name. The private constructor runs only after every
 * lookup succeeds, and getRoot returns the RelativeLayout the tree was bound from.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class MyVipChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Because the field is typed as the app's RecycledImageView, the view with ID icon must be that
   * class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final RecycledImageView icon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This view is found by ID like the other children, so it is whichever RelativeLayout in the
   * tree, the root included, carries rl_root. It is kept separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSubContent;

  private MyVipChannelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView icon, @NonNull ImageView ivSelect, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivSelect = ivSelect;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so root is always the new
    // view. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_vip_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipChannelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      RecycledImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      return new MyVipChannelLayoutBinding((RelativeLayout) rootView, icon, ivSelect, rlRoot,
          tvContent, tvContent1, tvSubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
