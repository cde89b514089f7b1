/*
 * Gives typed access to the views of the update dialog layout R.layout.dialog_app_update: two
 * images, a ProgressBar, an inner RelativeLayout and four text views. Inflation goes through
 * inflate into bind. bind looks up eight required ids in declaration order and builds the holder
 * only when none is missing. The holder keeps the references and nothing else, so any show, hide
 * or progress logic lives in the callers that read these public fields.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed ProgressBar, so the layout must declare that class (or a subclass) under
   * R.id.pb_update_info.
   */
  @NonNull
  public final ProgressBar pbUpdateInfo;

  /**
   * rlUpdate is a RelativeLayout found under the root, distinct from rootView itself, which is
   * only reachable through getRoot.
   */
  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbUpdateInfo,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvContent, @NonNull TextView tvLoading,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.pbUpdateInfo = pbUpdateInfo;
    this.rlUpdate = rlUpdate;
    this.tvContent = tvContent;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form always inflates detached and then adds the root itself;
    // attachToParent true without a parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // Each lookup's inferred type is checked by a cast at the call site, so a mismatched view
      // class throws ClassCastException rather than reaching the null check.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_update_info;
      ProgressBar pbUpdateInfo = rootView.findViewById(id);
      if (pbUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }

      // id changes before every lookup; if the first four views resolve and tv_content does not,
      // the break leaves id equal to R.id.tv_content.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_update is checked last, so it is reported only when all seven earlier lookups
      // succeeded.
      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, ivBg, ivClose, pbUpdateInfo,
          rlUpdate, tvContent, tvLoading, tvTitle, tvUpdate);
    }
    // The resource name comes from the root's Resources, so the message shows the qualified name
    // of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
