/*
 * Gives typed access to the gv_item_classity layout, a LinearLayout holding a SimpleDraweeView and
 * a TextView. inflate builds the tree and passes it to bind, which finds both children by ID. If
 * either is missing, bind throws and names it, so no partial binding is returned.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class GvItemClassityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final TextView tvTitle;

  private GvItemClassityBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivPic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemClassityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemClassityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attaching is done afterwards only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.gv_item_classity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemClassityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // iv_pic is looked up before tv_title, so if both are missing only iv_pic appears in the
    // thrown message.
    missingId: {
      id = R.id.iv_pic;
      SimpleDraweeView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings here, this one casts the root to LinearLayout,
      // and a root of any other type throws ClassCastException.
      return new GvItemClassityBinding((LinearLayout) rootView, ivPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
