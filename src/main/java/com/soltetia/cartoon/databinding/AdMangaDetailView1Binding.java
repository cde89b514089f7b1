/*
 * Binds the ad_manga_detail_view1 layout: both inflate overloads build it and hand the root to
 * bind. bind finds the six required children in a fixed order and throws on the first one missing,
 * so a returned instance never has a null field.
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

public final class AdMangaDetailView1Binding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  /**
   * A RelativeLayout inside the root, found by id rl_ad_layout; if that id is on another view
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * for null.
   */
  private AdMangaDetailView1Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAdHead, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlAdLayout, @NonNull TextView tvAdContent,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.rlAdLayout = rlAdLayout;
    this.tvAdContent = tvAdContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand so that bind receives the
    // new root rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_manga_detail_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // with both iv_close and view_space absent, only iv_close is reported.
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AdMangaDetailView1Binding((RelativeLayout) rootView, ivAdHead, ivAdTag, ivClose,
          rlAdLayout, tvAdContent, viewSpace);
    }
    // Reached only through a break. For example, the message ends in
    // "com.soltetia.cartoon:id/rl_ad_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
