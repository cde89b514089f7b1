/*
 * Wraps an inflated ad_manga_detail_view2 layout so callers reach its six child views through
 * typed final fields. Both inflate overloads end in bind, which resolves every child before
 * constructing the object, so a binding either holds all views or is never created.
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
import com.soltetia.cartoon.common.view.ClickXYSimpleDraweeView;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickXYSimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private AdMangaDetailView2Binding(@NonNull RelativeLayout rootView,
      @NonNull ClickXYSimpleDraweeView ivAdHead, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull ImageView ivGdt, @NonNull RelativeLayout rlAdLayout,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.ivGdt = ivGdt;
    this.rlAdLayout = rlAdLayout;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached.
   */
  @NonNull
  public static AdMangaDetailView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters, and adding the root separately
   * keeps the returned view the layout's own root. A null parent with attachToParent true makes
   * addView throw.
   */
  @NonNull
  public static AdMangaDetailView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_manga_detail_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // A break skips the return with id holding the last identifier tried. For example, if iv_close
    // is the first absent view, id equals R.id.iv_close at the throw.
    missingId: {
      id = R.id.iv_ad_head;
      ClickXYSimpleDraweeView ivAdHead = rootView.findViewById(id);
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

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new AdMangaDetailView2Binding((RelativeLayout) rootView, ivAdHead, ivAdTag, ivClose,
          ivGdt, rlAdLayout, viewSpace);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
