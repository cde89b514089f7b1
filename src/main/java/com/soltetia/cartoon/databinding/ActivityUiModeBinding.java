/*
 * Binds the UI mode settings screen layout, whose ConstraintLayout root holds an included title
 * bar, an image view, a RecyclerView, a text view and a plain background view. inflate creates the
 * tree and passes it to bind. bind resolves the five children by ID in order and wraps the
 * included title in an IncludeTitleBinding before constructing this object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityUiModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title layout, so its children are reached through this field
   * rather than through a raw View.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivFollowSystemMode;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final View viewTopBg;

  private ActivityUiModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivFollowSystemMode,
      @NonNull RecyclerView modeList, @NonNull TextView tvManual, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFollowSystemMode = ivFollowSystemMode;
    this.modeList = modeList;
    this.tvManual = tvManual;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches via addView only on request; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_ui_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the first missing view's ID in
    // place for the message below.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is bound immediately after it is found, before the remaining lookups. An
      // exception from this nested bind therefore surfaces even if later views are also missing.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_followSystemMode;
      ImageView ivFollowSystemMode = rootView.findViewById(id);
      if (ivFollowSystemMode == null) {
        break missingId;
      }

      id = R.id.modeList;
      RecyclerView modeList = rootView.findViewById(id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.view_topBg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityUiModeBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivFollowSystemMode, modeList, tvManual, viewTopBg);
    }
    // Reached only through a break. For instance, if view_topBg alone is absent, id still holds
    // R.id.view_topBg and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
