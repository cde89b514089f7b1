/*
 * Binds the vp_item_image_carousel layout: a RelativeLayout root holding a LinearLayout, two plain
 * Views and a ViewPager, each found by id. inflate creates the tree and passes the root to bind.
 * bind checks the four children in a fixed order and either returns a binding whose fields are all
 * non-null or throws, naming the first absent id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class VpItemImageCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llImageCircleDot;

  /**
   * Typed as a plain View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View viewDotOff;

  @NonNull
  public final View viewDotOn;

  @NonNull
  public final ViewPager vpImageCircle;

  private VpItemImageCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llImageCircleDot, @NonNull View viewDotOff, @NonNull View viewDotOn,
      @NonNull ViewPager vpImageCircle) {
    this.rootView = rootView;
    this.llImageCircleDot = llImageCircleDot;
    this.viewDotOff = viewDotOff;
    this.viewDotOn = viewDotOn;
    this.vpImageCircle = vpImageCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.vp_item_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    // The order only affects the message. With view_dot_on absent, id is R.id.view_dot_on at the
    // break, so that name is reported and vp_image_circle is never searched.
    missingId: {
      id = R.id.ll_image_circle_dot;
      LinearLayout llImageCircleDot = rootView.findViewById(id);
      if (llImageCircleDot == null) {
        break missingId;
      }

      id = R.id.view_dot_off;
      View viewDotOff = rootView.findViewById(id);
      if (viewDotOff == null) {
        break missingId;
      }

      id = R.id.view_dot_on;
      View viewDotOn = rootView.findViewById(id);
      if (viewDotOn == null) {
        break missingId;
      }

      id = R.id.vp_image_circle;
      ViewPager vpImageCircle = rootView.findViewById(id);
      if (vpImageCircle == null) {
        break missingId;
      }

      return new VpItemImageCarouselBinding((RelativeLayout) rootView, llImageCircleDot,
          viewDotOff, viewDotOn, vpImageCircle);
    }
    // getResourceName converts the int id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
