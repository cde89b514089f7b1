/*
 * Binds the lv_roll_txt_item layout. inflate creates it, and bind resolves tv_content as an
 * InterceptImageView and tv_content2 as an ImageView under a RelativeLayout root. Every instance
 * holds all three views as final fields, so a successful bind means none of them is null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.InterceptImageView;

public final class LvRollTxtItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptImageView tvContent;

  @NonNull
  public final ImageView tvContent2;

  private LvRollTxtItemBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptImageView tvContent, @NonNull ImageView tvContent2) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvRollTxtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRollTxtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_roll_txt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRollTxtItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Typed as InterceptImageView. If the view found under tv_content is not one, this
      // assignment throws ClassCastException.
      InterceptImageView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      ImageView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      return new LvRollTxtItemBinding((RelativeLayout) rootView, tvContent, tvContent2);
    }
    // id still holds the ID whose lookup failed. For example, if tv_content is found but
    // tv_content2 is not, id was last set at the tv_content2 step, so getResourceName gives that
    // entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
