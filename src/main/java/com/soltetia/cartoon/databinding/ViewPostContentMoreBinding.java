/*
 * Binds the view_post_content_more layout, whose LinearLayout root holds two TextViews. The root
 * doubles as the llCommentContent field, so bind looks up only tv_comment_content and
 * tv_comment_content_change. It throws with the first id it cannot find, and both inflate
 * overloads end in bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewPostContentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView rather than to a separate child.
   */
  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentContentChange;

  private ViewPostContentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentContent, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentContentChange) {
    this.rootView = rootView;
    this.llCommentContent = llCommentContent;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentContentChange = tvCommentContentChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostContentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_post_content_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostContentMoreBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    missingId: {
      // Assigned from the root with no lookup, before id has any value. This is allowed because no
      // break can occur until id is set for tv_comment_content.
      LinearLayout llCommentContent = (LinearLayout) rootView;

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      // Checked after tv_comment_content, so if both are missing only tv_comment_content is named.
      id = R.id.tv_comment_content_change;
      TextView tvCommentContentChange = (TextView) rootView.findViewById(id);
      if (tvCommentContentChange == null) {
        break missingId;
      }

      // rootView and llCommentContent receive the same object here.
      return new ViewPostContentMoreBinding((LinearLayout) rootView, llCommentContent,
          tvCommentContent, tvCommentContentChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
