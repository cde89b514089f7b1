/*
 * Binds the h_recommend_recyclerview_item_adview layout, a LinearLayout root containing one
 * HRecommendAdView with the id adview. inflate builds the tree and passes it to bind, which checks
 * that single child and wraps it together with the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.HRecommendAdView;

public final class HRecommendRecyclerviewItemAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HRecommendAdView adview;

  private HRecommendRecyclerviewItemAdviewBinding(@NonNull LinearLayout rootView,
      @NonNull HRecommendAdView adview) {
    this.rootView = rootView;
    this.adview = adview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HRecommendRecyclerviewItemAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HRecommendRecyclerviewItemAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when attachToParent is true, the root is then added through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.h_recommend_recyclerview_item_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HRecommendRecyclerviewItemAdviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adview;
      // The adview id is also used by gv_item_manga_ad for a different view class; each binding
      // resolves it within its own root, so the two casts do not clash.
      HRecommendAdView adview = (HRecommendAdView) rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      return new HRecommendRecyclerviewItemAdviewBinding((LinearLayout) rootView, adview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
