/*
 * Wraps the item_detail_section_no_image layout in an object that holds typed references to its
 * root RelativeLayout and four child views, so callers look each view up only once. Both inflate
 * overloads end in bind. bind finds every child by id, checks that it is present, and only then
 * builds the immutable instance. A missing child stops binding with an exception that names it.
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

public final class ItemDetailSectionNoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSection;

  private ItemDetailSectionNoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdLock, @NonNull ImageView ivLock, @NonNull TextView tvNew,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.ivAdLock = ivAdLock;
    this.ivLock = ivLock;
    this.tvNew = tvNew;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSectionNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes are not turned into layout params,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSectionNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the layout's root and not
    // the parent. The parent still supplies layout params. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_detail_section_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSectionNoImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.iv_ad_lock;
      ImageView ivAdLock = rootView.findViewById(id);
      if (ivAdLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // The passed view must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemDetailSectionNoImageBinding((RelativeLayout) rootView, ivAdLock, ivLock, tvNew,
          tvSection);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_new
    // produces a message ending in id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
