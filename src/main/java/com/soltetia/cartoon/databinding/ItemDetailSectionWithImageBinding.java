/*
 * Wraps the item_detail_section_with_image layout, whose root is a LinearLayout. It holds
 * references to six children, including a SimpleDraweeView and a SuperTextView from outside
 * libraries. Callers either inflate the layout here or hand an existing view to bind. bind finds
 * and checks each child in a fixed order before building the instance, so a returned binding never
 * holds a null child. If a child is absent, the id lookups stop at the first gap, and the
 * exception names that view.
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

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemDetailSectionWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SuperTextView stvAdLock;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSection;

  private ItemDetailSectionWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull SimpleDraweeView sdvCover,
      @NonNull SuperTextView stvAdLock, @NonNull TextView tvDateTime, @NonNull TextView tvNew,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.sdvCover = sdvCover;
    this.stvAdLock = stvAdLock;
    this.tvDateTime = tvDateTime;
    this.tvNew = tvNew;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSectionWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root stays detached, and the XML root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSectionWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is done on the next
    // line instead, so bind still receives the layout root. With attachToParent true and a null
    // parent, addView cannot be reached safely, so callers must pair them.
    View root = inflater.inflate(R.layout.item_detail_section_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSectionWithImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // with id left at the last lookup tried.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      // Casting to a library view type means the layout must declare this id with a matching
      // class, or the lookup assignment throws ClassCastException.
      id = R.id.stv_ad_lock;
      SuperTextView stvAdLock = rootView.findViewById(id);
      if (stvAdLock == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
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

      // The root must really be a LinearLayout. Binding a view from another layout fails here,
      // even if every child id matched.
      return new ItemDetailSectionWithImageBinding((LinearLayout) rootView, ivLock, sdvCover,
          stvAdLock, tvDateTime, tvNew, tvSection);
    }
    // For example, if sdv_cover is absent after iv_lock was found, id equals R.id.sdv_cover, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
