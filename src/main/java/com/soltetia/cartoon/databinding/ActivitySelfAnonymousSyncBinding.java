/*
 * Binds the activity_self_anonymous_sync layout and nests two smaller bindings inside it. bind
 * checks eight ids in order. For the two container ids, it first checks that the view exists, then
 * hands it to the matching nested binding's bind. That nested bind runs its own lookups and raises
 * its own missing-view error. The result exposes image views, text views, two RelativeLayout
 * containers and the two nested bindings. The nested bindings' roots are views inside this same
 * tree, not separate inflations.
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

public final class ActivitySelfAnonymousSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnonymousSyncTop;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Holds a nested binding, not a view. Children of the section under ll_sync_import_layout are
   * reached through it, for example llSyncImportLayout.ivAnonymousSyncInfo.
   */
  @NonNull
  public final ActivitySelfAnonymousSyncImportLayoutBinding llSyncImportLayout;

  @NonNull
  public final ActivitySelfAnonymousSyncSuccessLayoutBinding llSyncSuccessLayout;

  @NonNull
  public final RelativeLayout rlBottomRoot;

  @NonNull
  public final RelativeLayout rlTitleRoot;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvImportRegisteredAccount;

  private ActivitySelfAnonymousSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnonymousSyncTop, @NonNull ImageView ivLeft,
      @NonNull ActivitySelfAnonymousSyncImportLayoutBinding llSyncImportLayout,
      @NonNull ActivitySelfAnonymousSyncSuccessLayoutBinding llSyncSuccessLayout,
      @NonNull RelativeLayout rlBottomRoot, @NonNull RelativeLayout rlTitleRoot,
      @NonNull TextView tvComplete, @NonNull TextView tvImportRegisteredAccount) {
    this.rootView = rootView;
    this.ivAnonymousSyncTop = ivAnonymousSyncTop;
    this.ivLeft = ivLeft;
    this.llSyncImportLayout = llSyncImportLayout;
    this.llSyncSuccessLayout = llSyncSuccessLayout;
    this.rlBottomRoot = rlBottomRoot;
    this.rlTitleRoot = rlTitleRoot;
    this.tvComplete = tvComplete;
    this.tvImportRegisteredAccount = tvImportRegisteredAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfAnonymousSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_anonymous_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfAnonymousSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_anonymous_sync_top;
      ImageView ivAnonymousSyncTop = rootView.findViewById(id);
      if (ivAnonymousSyncTop == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_sync_import_layout;
      // Looked up as plain View because it only serves as the starting view for the nested
      // binding.
      View llSyncImportLayout = rootView.findViewById(id);
      if (llSyncImportLayout == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence. If its own iv_anonymous_sync_info is missing, that
      // class throws and the lookups after this one never run. It also requires this view to be a
      // LinearLayout.
      ActivitySelfAnonymousSyncImportLayoutBinding binding_llSyncImportLayout = ActivitySelfAnonymousSyncImportLayoutBinding.bind(llSyncImportLayout);

      id = R.id.ll_sync_success_layout;
      View llSyncSuccessLayout = rootView.findViewById(id);
      if (llSyncSuccessLayout == null) {
        break missingId;
      }
      // The success binding looks up no children. Apart from the null check above, only its cast
      // to LinearLayout can fail here.
      ActivitySelfAnonymousSyncSuccessLayoutBinding binding_llSyncSuccessLayout = ActivitySelfAnonymousSyncSuccessLayoutBinding.bind(llSyncSuccessLayout);

      id = R.id.rl_bottom_root;
      RelativeLayout rlBottomRoot = rootView.findViewById(id);
      if (rlBottomRoot == null) {
        break missingId;
      }

      id = R.id.rl_title_root;
      RelativeLayout rlTitleRoot = rootView.findViewById(id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_import_registered_account;
      TextView tvImportRegisteredAccount = rootView.findViewById(id);
      if (tvImportRegisteredAccount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The two nested bindings are passed in, not their root
      // views.
      return new ActivitySelfAnonymousSyncBinding((RelativeLayout) rootView, ivAnonymousSyncTop,
          ivLeft, binding_llSyncImportLayout, binding_llSyncSuccessLayout, rlBottomRoot,
          rlTitleRoot, tvComplete, tvImportRegisteredAccount);
    }
    // Only ids looked up directly in this method reach this message. Failures inside the nested
    // binds throw from those classes instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
