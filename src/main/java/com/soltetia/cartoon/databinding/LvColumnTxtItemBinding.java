/*
 * Binds the lv_column_txt_item layout to typed references for its ten child views. inflate builds
 * the view tree from the layout resource, attaches it to a parent if asked, and hands the root to
 * bind. bind looks each child up by id and stores it in a final public field next to the root. A
 * binding is created only when every lookup succeeds; otherwise bind throws before any object
 * exists, so callers never get a partly filled binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class LvColumnTxtItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivRank;

  /**
   * Declared as plain View, so any widget carrying the line id satisfies the lookup; the same
   * holds for vSpace.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final View vSpace;

  private LvColumnTxtItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivRank, @NonNull View line,
      @NonNull LinearLayout llTag, @NonNull TextView tvAuthor, @NonNull TextView tvCollect,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRankNum,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.line = line;
    this.llTag = llTag;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvColumnTxtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvColumnTxtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; the addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.lv_column_txt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvColumnTxtItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so when both
      // iv_cover and tv_name are missing only iv_cover is reported.
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException
      // even after all ten children were found.
      return new LvColumnTxtItemBinding((RelativeLayout) rootView, ivCover, ivRank, line, llTag,
          tvAuthor, tvCollect, tvContent, tvName, tvRankNum, vSpace);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
