/*
 * Exposes the two child views of the ad_read_view1 layout, an image and a text view, as typed
 * fields. inflate creates the layout and delegates to bind, which throws naming the first id not
 * found instead of returning a partial binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class AdReadView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final TextView tvAdContent;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private AdReadView1Binding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivAdHead,
      @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds layout parameters from parent without attaching, then adds the root to parent only when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static AdReadView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_read_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // If iv_ad_head is absent, tv_ad_content is never searched and id stays R.id.iv_ad_head for
    // the message.
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = rootView.findViewById(id);
      if (ivAdHead == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      return new AdReadView1Binding((RelativeLayout) rootView, ivAdHead, tvAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
