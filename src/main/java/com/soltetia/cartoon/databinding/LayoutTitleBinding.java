/*
 * Binds the views of the title bar layout to typed fields, so callers can reach them without their
 * own lookups. Callers get an instance only through inflate or bind. inflate builds the view tree
 * from the layout resource, may add it to a parent, and hands the root to bind. bind resolves each
 * child by id and fails on the first one that is absent. All fields are final and set once in the
 * private constructor, so a binding always refers to one fixed view tree.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is the same object as rlTitle, because
   * bind uses the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field never depends on
   * the root's id.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found.
   */
  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull EditText edTitle,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight2, @NonNull ImageView ivTitle, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvLeft2, @NonNull TextView tvRedPoint,
      @NonNull TextView tvRight, @NonNull TextView tvRight2, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivTitle = ivTitle;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.tvLeft2 = tvLeft2;
    this.tvRedPoint = tvRedPoint;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from the parent. Attachment is done separately below, so the method returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_title;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = rootView.findViewById(id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root itself fills rlTitle. This cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_left2;
      TextView tvLeft2 = rootView.findViewById(id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right2;
      TextView tvRight2 = rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. rootView is cast again for the root
      // field.
      return new LayoutTitleBinding((RelativeLayout) rootView, edTitle, ivLeft, ivLeft2, ivRight,
          ivRight2, ivTitle, rlTitle, rlTitleGap, tvLeft2, tvRedPoint, tvRight, tvRight2, tvTitle,
          vLine);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // tv_red_point is absent, the later lookups never run and the message carries the full
    // resource name ending in id/tv_red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
