/*
 * Gives typed access to the views of the lv_txt_offline_item layout, whose root is a LinearLayout.
 * Both inflate overloads create the tree and pass it to bind. bind finds the twelve child ids in
 * order, casts each one to its field type and builds the binding. If any id is absent, it throws a
 * NullPointerException naming the first one missing.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvTxtOfflineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentSelect;

  @NonNull
  public final ImageView ivDownMore;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOfflineMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOfflineChapter;

  @NonNull
  public final TextView tvOfflineMore;

  /**
   * vGroupline, vLine and vSelect are plain View fields, so bind stores whatever views carry these
   * ids without a cast, and any View subclass in the layout is accepted.
   */
  @NonNull
  public final View vGroupline;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSelect;

  private LvTxtOfflineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icIcon,
      @NonNull ImageView ivContent, @NonNull ImageView ivContentSelect,
      @NonNull ImageView ivDownMore, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlOfflineMore, @NonNull TextView tvContent,
      @NonNull TextView tvOfflineChapter, @NonNull TextView tvOfflineMore,
      @NonNull View vGroupline, @NonNull View vLine, @NonNull View vSelect) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivContent = ivContent;
    this.ivContentSelect = ivContentSelect;
    this.ivDownMore = ivDownMore;
    this.rlContent = rlContent;
    this.rlOfflineMore = rlOfflineMore;
    this.tvContent = tvContent;
    this.tvOfflineChapter = tvOfflineChapter;
    this.tvOfflineMore = tvOfflineMore;
    this.vGroupline = vGroupline;
    this.vLine = vLine;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvTxtOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated with no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvTxtOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root, which bind expects. Attaching to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.lv_txt_offline_item, parent, false);
    // If attachToParent is true while parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvTxtOfflineItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup fails it identifies exactly the missing
    // view.
    int id;
    // A null result breaks out of this labeled block and skips the constructor. For example, if
    // iv_content is absent, id equals R.id.iv_content at the break, iv_content_select and the
    // later ids are never queried, and the exception names iv_content.
    missingId: {
      id = R.id.ic_icon;
      // Each cast throws ClassCastException if the view with that id has an incompatible type, so
      // a type mismatch fails differently from a missing id.
      ImageView icIcon = (ImageView) rootView.findViewById(id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_select;
      ImageView ivContentSelect = (ImageView) rootView.findViewById(id);
      if (ivContentSelect == null) {
        break missingId;
      }

      id = R.id.iv_down_more;
      ImageView ivDownMore = (ImageView) rootView.findViewById(id);
      if (ivDownMore == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_offline_more;
      RelativeLayout rlOfflineMore = (RelativeLayout) rootView.findViewById(id);
      if (rlOfflineMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_offline_chapter;
      TextView tvOfflineChapter = (TextView) rootView.findViewById(id);
      if (tvOfflineChapter == null) {
        break missingId;
      }

      id = R.id.tv_offline_more;
      TextView tvOfflineMore = (TextView) rootView.findViewById(id);
      if (tvOfflineMore == null) {
        break missingId;
      }

      id = R.id.v_groupline;
      View vGroupline = rootView.findViewById(id);
      if (vGroupline == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // twelve children were found.
      return new LvTxtOfflineItemBinding((LinearLayout) rootView, icIcon, ivContent,
          ivContentSelect, ivDownMore, rlContent, rlOfflineMore, tvContent, tvOfflineChapter,
          tvOfflineMore, vGroupline, vLine, vSelect);
    }
    // The numeric id is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
