/*
 * Binds the activity_self_anonymous_sync_import_layout layout: a LinearLayout root with one
 * required ImageView. The anonymous sync screen's binding also calls bind on the section it finds
 * under ll_sync_import_layout. Standalone inflation and nested binding both end in bind, which
 * either returns the binding or throws naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivitySelfAnonymousSyncImportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnonymousSyncInfo;

  private ActivitySelfAnonymousSyncImportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnonymousSyncInfo) {
    this.rootView = rootView;
    this.ivAnonymousSyncInfo = ivAnonymousSyncInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfAnonymousSyncImportLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncImportLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the returned root is the layout's own
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_self_anonymous_sync_import_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncImportLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding iv_anonymous_sync_info, which is the only
    // id that can be reported.
    missingId: {
      id = R.id.iv_anonymous_sync_info;
      ImageView ivAnonymousSyncInfo = rootView.findViewById(id);
      if (ivAnonymousSyncInfo == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout throws ClassCastException. This includes a view passed
      // in by a containing binding.
      return new ActivitySelfAnonymousSyncImportLayoutBinding((LinearLayout) rootView,
          ivAnonymousSyncInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
