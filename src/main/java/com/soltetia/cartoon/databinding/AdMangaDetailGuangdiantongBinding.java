/*
 * Binds the ad_manga_detail_guangdiantong layout: both inflate overloads build it and pass the
 * root to bind. bind requires the container, the tag image and the close button, and throws on the
 * first one missing, so a returned instance has all three.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailGuangdiantongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the id ad_container must be on a RelativeLayout in the layout or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RecycledImageView ivAdTag;

  /**
   * Close button image, bound from id iv_close.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private AdMangaDetailGuangdiantongBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailGuangdiantongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailGuangdiantongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand below so that bind gets
    // the new root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_manga_detail_guangdiantong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailGuangdiantongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that view
    // and skips the lookups after it.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdMangaDetailGuangdiantongBinding((RelativeLayout) rootView, adContainer, ivAdTag,
          ivClose);
    }
    // id still holds the failed lookup, for example R.id.iv_close when only the close button is
    // absent, and getResourceName turns it into the full package:type/entry name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
