/*
 * Binds the activity_image_pager layout: two TextViews and a custom PipelineDrawablePager under a
 * RelativeLayout root. inflate loads the layout and passes its root to bind, which looks up
 * tv_indicator, tv_save and vp_image_pager in that order. bind returns a holder only when all
 * three are present; the first absent id ends the lookup and is named in the thrown
 * NullPointerException.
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
import com.soltetia.cartoon.common.view.PipelineDrawablePager;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final PipelineDrawablePager vpImagePager;

  private ActivityImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator, @NonNull TextView tvSave,
      @NonNull PipelineDrawablePager vpImagePager) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.tvSave = tvSave;
    this.vpImagePager = vpImagePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without a parent's
    // layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_image_pager;
      PipelineDrawablePager vpImagePager = rootView.findViewById(id);
      if (vpImagePager == null) {
        break missingId;
      }

      // This layout has no include, so every field is a view taken straight from findViewById with
      // no nested binding.
      return new ActivityImagePagerBinding((RelativeLayout) rootView, tvIndicator, tvSave,
          vpImagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
