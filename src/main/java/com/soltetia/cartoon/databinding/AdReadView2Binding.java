/*
 * Binds the ad_read_view2 layout, whose root is a LinearLayout and whose six required children
 * come in pairs under ids ending in 1 and 2. inflate and bind work as in the other bindings: bind
 * resolves all six ids before constructing, so every field is non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * Unlike the ad manga bindings, the root type here is LinearLayout, so getRoot and the cast in
 * bind use that type.
 */
public final class AdReadView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead1;

  @NonNull
  public final SimpleDraweeView ivAdHead2;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView tvAdContent1;

  @NonNull
  public final TextView tvAdContent2;

  /**
   * Parameters follow the alphabetical order of the ids, the same order in which bind looks them
   * up.
   */
  private AdReadView2Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAdHead1, @NonNull SimpleDraweeView ivAdHead2,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull TextView tvAdContent1, @NonNull TextView tvAdContent2) {
    this.rootView = rootView;
    this.ivAdHead1 = ivAdHead1;
    this.ivAdHead2 = ivAdHead2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvAdContent1 = tvAdContent1;
    this.tvAdContent2 = tvAdContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, so the returned root is always the
   * LinearLayout that the cast in bind requires.
   */
  @NonNull
  public static AdReadView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_read_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The paired ids are checked head1, head2, layout1, layout2, content1, content2. If only
    // layout2 were absent, three checks would pass, the fourth would break out, and the message
    // would name layout2.
    missingId: {
      id = R.id.iv_ad_head1;
      SimpleDraweeView ivAdHead1 = rootView.findViewById(id);
      if (ivAdHead1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_head2;
      SimpleDraweeView ivAdHead2 = rootView.findViewById(id);
      if (ivAdHead2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new AdReadView2Binding((LinearLayout) rootView, ivAdHead1, ivAdHead2, layout1, layout2,
          tvAdContent1, tvAdContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
