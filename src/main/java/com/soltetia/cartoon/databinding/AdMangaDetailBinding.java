/*
 * Binds the ad_manga_detail layout: both inflate overloads build it and pass the root to bind,
 * which finds all three required children in turn and throws on the first one missing, so every
 * field of a returned instance is non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final RelativeLayout rlAdContent;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private AdMangaDetailBinding(@NonNull RelativeLayout rootView, @NonNull RecycledImageView ivAdTag,
      @NonNull RelativeLayout rlAdContent, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAdTag = ivAdTag;
    this.rlAdContent = rlAdContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand so that bind gets the
    // new root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_manga_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, each storing its id first, so a missing view leaves id set to
    // that view and skips the rest.
    missingId: {
      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = rootView.findViewById(id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdMangaDetailBinding((RelativeLayout) rootView, ivAdTag, rlAdContent, viewSpace);
    }
    // Reached only through a break, with id at the first missing view. For example, the message
    // ends in "com.soltetia.cartoon:id/rl_ad_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
