/*
 * Binds the ad_read_view3 layout, whose LinearLayout root has a single required child, an image
 * view at iv_ad_head. inflate delegates to bind, which throws a NullPointerException with that
 * id's resource name if the image is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class AdReadView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead;

  /**
   * Only bind constructs this.
   */
  private AdReadView3Binding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAdHead) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static AdReadView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_read_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView3Binding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by resource name.
    int id;
    // With one lookup, the labeled block only separates the found case from the throw below.
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = rootView.findViewById(id);
      if (ivAdHead == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element.
      return new AdReadView3Binding((LinearLayout) rootView, ivAdHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
