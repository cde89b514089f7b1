/*
 * Holds the seven child views of the ad_manga_detail_view_gdt layout, including a TextView for ad
 * content, behind typed fields. Inflation always goes through bind, which searches the tree under
 * the root once per id. It aborts with a NullPointerException naming the first id it cannot find.
 * A binding, once built, has only final fields and refers to the same view objects as the live
 * layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailViewGdtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library SimpleDraweeView, unlike the ClickXYSimpleDraweeView used at the same id
   * in the view2 binding.
   */
  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final View viewSpace;

  private AdMangaDetailViewGdtBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAdHead, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull ImageView ivGdt, @NonNull RelativeLayout rlAdLayout,
      @NonNull TextView tvAdContent, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.ivGdt = ivGdt;
    this.rlAdLayout = rlAdLayout;
    this.tvAdContent = tvAdContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container; the result is not attached to anything.
   */
  @NonNull
  public static AdMangaDetailViewGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters even when attachToParent is false, and it must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static AdMangaDetailViewGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_manga_detail_view_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailViewGdtBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The order of lookups decides which id is reported when several are absent. With both
    // tv_ad_content and view_space missing, only tv_ad_content appears in the message.
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = rootView.findViewById(id);
      if (ivAdHead == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = rootView.findViewById(id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      RelativeLayout rlAdLayout = rootView.findViewById(id);
      if (rlAdLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast fail with ClassCastException.
      return new AdMangaDetailViewGdtBinding((RelativeLayout) rootView, ivAdHead, ivAdTag, ivClose,
          ivGdt, rlAdLayout, tvAdContent, viewSpace);
    }
    // Reached only via a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
