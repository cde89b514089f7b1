/*
 * Holds typed references to the seventeen child views of one lv_account_area_item layout, plus its
 * RelativeLayout root, so callers reach them without searching the tree again. Both inflate
 * overloads build the hierarchy and hand the root to bind. bind resolves every id once and passes
 * the results to the private constructor. bind can also be called directly on a hierarchy inflated
 * elsewhere, and no state is shared between instances.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvAccountAreaItemBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot; its RelativeLayout type is enforced by
   * the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContextRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineAll;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final View lineSpaceTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContextRight;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContextRight;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubContent;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so every public field
   * stays non-null for the life of the instance.
   */
  private LvAccountAreaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContextRight, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull View lineAll, @NonNull View lineBottom, @NonNull View lineHalf,
      @NonNull View lineSpace, @NonNull View lineSpaceTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContextRight, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlSelf, @NonNull TextView tvContent, @NonNull TextView tvContextRight,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.btnContextRight = btnContextRight;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.lineAll = lineAll;
    this.lineBottom = lineBottom;
    this.lineHalf = lineHalf;
    this.lineSpace = lineSpace;
    this.lineSpaceTop = lineSpaceTop;
    this.llContent = llContent;
    this.llContextRight = llContextRight;
    this.rlLayout = rlLayout;
    this.rlSelf = rlSelf;
    this.tvContent = tvContent;
    this.tvContextRight = tvContextRight;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvSubContent = tvSubContent;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout members without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are generated from a container and the root
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LvAccountAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static LvAccountAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters, while attaching stays
    // false so inflate returns the new root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.lv_account_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAccountAreaItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried;
    // the return inside is reached only when all seventeen lookups succeed.
    missingId: {
      id = R.id.btn_context_right;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // Button on assignment, so a view with this id but another type fails with
      // ClassCastException instead of the missing-view message.
      Button btnContextRight = rootView.findViewById(id);
      if (btnContextRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = rootView.findViewById(id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = rootView.findViewById(id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.line_space_top;
      View lineSpaceTop = rootView.findViewById(id);
      if (lineSpaceTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_context_right;
      LinearLayout llContextRight = rootView.findViewById(id);
      if (llContextRight == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_self;
      RelativeLayout rlSelf = rootView.findViewById(id);
      if (rlSelf == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_context_right;
      TextView tvContextRight = rootView.findViewById(id);
      if (tvContextRight == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout; another root type fails here with
      // ClassCastException, and only after every child was found.
      return new LvAccountAreaItemBinding((RelativeLayout) rootView, btnContextRight, ivArrow,
          ivIcon, lineAll, lineBottom, lineHalf, lineSpace, lineSpaceTop, llContent, llContextRight,
          rlLayout, rlSelf, tvContent, tvContextRight, tvGroup, tvName, tvSubContent);
    }
    // Converts the id left by the break into its full package:type/entry name; for example, if
    // btn_context_right is found but iv_arrow is not, the message names iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
