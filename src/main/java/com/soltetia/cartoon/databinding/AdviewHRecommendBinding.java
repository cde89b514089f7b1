/*
 * Wraps the adview_h_recommend layout, whose root is a RelativeLayout, and exposes its cover image
 * and two text views as final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind looks each child up by ID, and only a tree containing all three yields an instance;
 * otherwise bind throws, naming the first absent ID.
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

public final class AdviewHRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdCover;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdTitle;

  private AdviewHRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivAdCover, @NonNull TextView tvAdContent,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.ivAdCover = ivAdCover;
    this.tvAdContent = tvAdContent;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewHRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewHRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent supply layout params while
    // keeping attachment under this method's control; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.adview_h_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewHRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it can report exactly which view was absent.
    missingId: {
      id = R.id.iv_ad_cover;
      RecycledImageView ivAdCover = rootView.findViewById(id);
      if (ivAdCover == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new AdviewHRecommendBinding((RelativeLayout) rootView, ivAdCover, tvAdContent,
          tvAdTitle);
    }
    // Reaching here means a lookup returned null; the message is built from the resource name of
    // that ID rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
