/*
 * Wraps the detail comment layout: an included title block and a comment view. inflate builds the
 * tree and calls bind, which wraps the title block in its own binding and then finds the comment
 * view. The first id not found ends bind with an exception naming it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.MangaDetailCommentView;

public final class ActivityDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title block, built by IncludeTitleBinding.bind from the view
   * found under rl_title.
   */
  @NonNull
  public final IncludeTitleBinding rlTitle;

  @NonNull
  public final MangaDetailCommentView viewComment;

  private ActivityDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding rlTitle, @NonNull MangaDetailCommentView viewComment) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // rl_title is checked first. If it is missing, the break leaves id at R.id.rl_title, so
    // view_comment is never searched and the nested bind never runs.
    missingId: {
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs before view_comment is looked up, so the title block is wrapped even when the comment
      // view later turns out to be missing.
      IncludeTitleBinding binding_rlTitle = IncludeTitleBinding.bind(rlTitle);

      id = R.id.view_comment;
      MangaDetailCommentView viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityDetailCommentBinding((LinearLayout) rootView, binding_rlTitle,
          viewComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
