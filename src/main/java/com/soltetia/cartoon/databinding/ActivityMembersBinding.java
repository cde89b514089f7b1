/*
 * Gives the members screen typed access to the views in R.layout.activity_members, a
 * RelativeLayout tree with an EditText, a ListView and two included layouts. Either inflate
 * overload ends in bind. bind looks up nine children by ID in a fixed order and turns both
 * includes into nested bindings of their own. A built instance only hands out the references it
 * was given. Any missing view aborts bind with an exception naming that view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOperatorName;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ListView lvContent;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View rlLine;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  /**
   * Despite the rl prefix, this is a LayoutTitleBinding for an include, not a RelativeLayout.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvOperator;

  /**
   * Nested binding for the included error layout; its views are reached through this object.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOperatorName, @NonNull ImageView ivContent, @NonNull ImageView ivOperator,
      @NonNull ListView lvContent, @NonNull View rlLine, @NonNull RelativeLayout rlSearchLayout,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvOperator,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.etOperatorName = etOperatorName;
    this.ivContent = ivContent;
    this.ivOperator = ivOperator;
    this.lvContent = lvContent;
    this.rlLine = rlLine;
    this.rlSearchLayout = rlSearchLayout;
    this.rlTitle = rlTitle;
    this.tvOperator = tvOperator;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams. The manual addView below is what attaches the
    // root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, skipping
    // construction.
    missingId: {
      id = R.id.et_operator_name;
      EditText etOperatorName = rootView.findViewById(id);
      if (etOperatorName == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = rootView.findViewById(id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.lv_content;
      ListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.rl_line;
      View rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The include is bound right after its null check, so a missing rl_title stops bind before
      // tv_operator and view_request_error are searched.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // Both include bindings, not their raw Views, go to the constructor, in the order the fields
      // are declared.
      return new ActivityMembersBinding((RelativeLayout) rootView, etOperatorName, ivContent,
          ivOperator, lvContent, rlLine, rlSearchLayout, binding_rlTitle, tvOperator,
          binding_viewRequestError);
    }
    // Example: a layout lacking view_request_error reaches here with id set to
    // R.id.view_request_error. getResourceName turns that into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
