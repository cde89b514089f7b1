/*
 * Binds the ad_read_view6 layout, a LinearLayout root, to typed fields for two TextViews. The
 * inflate overloads inflate the layout and delegate to bind, which finds tv_ad_content1 and then
 * tv_ad_content2 and wraps the root only when both exist.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class AdReadView6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdContent1;

  @NonNull
  public final TextView tvAdContent2;

  private AdReadView6Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAdContent1,
      @NonNull TextView tvAdContent2) {
    this.rootView = rootView;
    this.tvAdContent1 = tvAdContent1;
    this.tvAdContent2 = tvAdContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdReadView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout root comes back, not the parent; a non-null parent is
    // still used for layout params and for the manual add below.
    View root = inflater.inflate(R.layout.ad_read_view6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView6Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_ad_content1;
      TextView tvAdContent1 = rootView.findViewById(id);
      if (tvAdContent1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_content2;
      TextView tvAdContent2 = rootView.findViewById(id);
      if (tvAdContent2 == null) {
        break missingId;
      }

      return new AdReadView6Binding((LinearLayout) rootView, tvAdContent1, tvAdContent2);
    }
    // Lookups run in order, so if both TextViews are absent, id still holds R.id.tv_ad_content1
    // and only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
