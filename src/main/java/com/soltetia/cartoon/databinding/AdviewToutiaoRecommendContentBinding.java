/*
 * Wraps the adview_toutiao_recommend_content layout, a RelativeLayout root with two
 * RecycledImageViews and one title text view. The inflate overloads create the tree and delegate
 * to bind, which looks up the three IDs in sequence. bind returns a binding only when all three
 * exist; otherwise it throws with the name of the first absent one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdviewToutiaoRecommendContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView appinstallImage;

  @NonNull
  public final RecycledImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private AdviewToutiaoRecommendContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView appinstallImage, @NonNull RecycledImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appinstallImage = appinstallImage;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewToutiaoRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewToutiaoRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adview_toutiao_recommend_content, parent, false);
    // Attaching after inflation adds the root at the end of parent's children; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewToutiaoRecommendContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path; the result is returned
    // from inside the block only after all three succeed.
    missingId: {
      id = R.id.appinstall_image;
      RecycledImageView appinstallImage = rootView.findViewById(id);
      if (appinstallImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RecycledImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdviewToutiaoRecommendContentBinding((RelativeLayout) rootView, appinstallImage,
          ivIcon, tvTitle);
    }
    // Only reached via break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
