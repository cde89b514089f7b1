/*
 * Wraps the lv_txt_offline_item_old layout so callers reach its fourteen child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by ID and throws a NullPointerException naming the first ID it
 * cannot find; otherwise it calls the private constructor. So a binding exists only when every
 * field holds a non-null view, and getRoot returns the LinearLayout at the top of the tree.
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

public final class LvTxtOfflineItemOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentSelect;

  @NonNull
  public final ImageView ivDownMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTagSelect;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOfflineMore;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOfflineChapter;

  @NonNull
  public final TextView tvOfflineMore;

  @NonNull
  public final TextView tvTag;

  /**
   * This field is typed only as View, so any widget type with this ID is accepted, but callers
   * must cast to use subclass methods.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpace;

  /**
   * The constructor is private so that bind is the only way in, which guarantees that no field is
   * null.
   */
  private LvTxtOfflineItemOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivContentSelect, @NonNull ImageView ivDownMore, @NonNull ImageView ivTag,
      @NonNull ImageView ivTagSelect, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlOfflineMore, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvContent, @NonNull TextView tvOfflineChapter,
      @NonNull TextView tvOfflineMore, @NonNull TextView tvTag, @NonNull View vLine,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivContentSelect = ivContentSelect;
    this.ivDownMore = ivDownMore;
    this.ivTag = ivTag;
    this.ivTagSelect = ivTagSelect;
    this.rlContent = rlContent;
    this.rlOfflineMore = rlOfflineMore;
    this.rlTag = rlTag;
    this.tvContent = tvContent;
    this.tvOfflineChapter = tvOfflineChapter;
    this.tvOfflineMore = tvOfflineMore;
    this.tvTag = tvTag;
    this.vLine = vLine;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvTxtOfflineItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, so use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvTxtOfflineItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // the parent's type without adding the view. With attach set to true, inflate would return
    // parent instead, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.lv_txt_offline_item_old, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvTxtOfflineItemOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Because the checks run in field order, only the first missing ID is reported.
    missingId: {
      id = R.id.iv_content;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // ImageView, so a view with this ID of another type throws a ClassCastException rather than
      // returning null.
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_select;
      ImageView ivContentSelect = rootView.findViewById(id);
      if (ivContentSelect == null) {
        break missingId;
      }

      id = R.id.iv_down_more;
      ImageView ivDownMore = rootView.findViewById(id);
      if (ivDownMore == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_select;
      ImageView ivTagSelect = rootView.findViewById(id);
      if (ivTagSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_offline_more;
      RelativeLayout rlOfflineMore = rootView.findViewById(id);
      if (rlOfflineMore == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_offline_chapter;
      TextView tvOfflineChapter = rootView.findViewById(id);
      if (tvOfflineChapter == null) {
        break missingId;
      }

      id = R.id.tv_offline_more;
      TextView tvOfflineMore = rootView.findViewById(id);
      if (tvOfflineMore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout; any other root type throws a
      // ClassCastException here, after all the lookups have succeeded.
      return new LvTxtOfflineItemOldBinding((LinearLayout) rootView, ivContent, ivContentSelect,
          ivDownMore, ivTag, ivTagSelect, rlContent, rlOfflineMore, rlTag, tvContent,
          tvOfflineChapter, tvOfflineMore, tvTag, vLine, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
