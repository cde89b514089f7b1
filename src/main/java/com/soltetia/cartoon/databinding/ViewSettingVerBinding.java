/*
 * Binds view_setting_ver, a RelativeLayout root holding an ImageView and a TextView, to typed
 * fields; the inflate overloads create the view and pass it to bind, which resolves both children
 * by ID and throws if either is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewSettingVerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final TextView tvVer;

  private ViewSettingVerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconLogo,
      @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.ivIconLogo = ivIconLogo;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingVerBinding bind(@NonNull View rootView) {
    // Lookups run iv_icon_logo then tv_ver; if both are missing, the break happens at the first,
    // so the error names only iv_icon_logo.
    int id;
    missingId: {
      id = R.id.iv_icon_logo;
      ImageView ivIconLogo = rootView.findViewById(R.id.iv_icon_logo);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(R.id.tv_ver);
      if (tvVer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ViewSettingVerBinding((RelativeLayout) rootView, ivIconLogo, tvVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
