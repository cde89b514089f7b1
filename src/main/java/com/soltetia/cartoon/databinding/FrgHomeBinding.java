/*
 * Gives typed access to the views of the frg_home layout so callers don't have to look them up
 * again. inflate builds the tree from R.layout.frg_home and passes its root to bind, or a caller
 * can call bind directly on a tree it already has. bind looks up six child views by ID in a fixed
 * order and builds the final-field binding only if every one is found. Otherwise it throws with
 * the first ID that was missing. The root must be a RelativeLayout because bind casts it to one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.fragments.home.ExternalViewPager;

public final class FrgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPromotion;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioGroup rgNavContent;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ExternalViewPager vpContainer;

  private FrgHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivPromotion, @NonNull ImageView ivSearch,
      @NonNull RadioGroup rgNavContent, @NonNull RelativeLayout rlTitleLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull ExternalViewPager vpContainer) {
    this.rootView = rootView;
    this.ivPromotion = ivPromotion;
    this.ivSearch = ivSearch;
    this.rgNavContent = rgNavContent;
    this.rlTitleLayout = rlTitleLayout;
    this.scrollView = scrollView;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root while
    // leaving attachment to the step below, so the parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed; if iv_promotion is found but iv_search is not,
    // the message names iv_search.
    missingId: {
      id = R.id.iv_promotion;
      SimpleDraweeView ivPromotion = rootView.findViewById(id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rg_nav_content;
      RadioGroup rgNavContent = rootView.findViewById(id);
      if (rgNavContent == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ExternalViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the cast throws ClassCastException if the
      // root is some other layout type.
      return new FrgHomeBinding((RelativeLayout) rootView, ivPromotion, ivSearch, rgNavContent,
          rlTitleLayout, scrollView, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
