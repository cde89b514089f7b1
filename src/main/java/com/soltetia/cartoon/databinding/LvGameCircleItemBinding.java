/*
 * Binds the lv_game_circle_item layout: a RelativeLayout root, nine children found by ID, and
 * rlGameCircle, which is the root itself. The children include a SimpleDraweeView and a
 * BaseLabelledLayout. Both inflate overloads create the tree and pass it to bind, and bind also
 * works on a view inflated elsewhere. The lookups run in a fixed order, and the first absent ID
 * stops bind with a NullPointerException that carries that ID's resource name.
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
import com.soltetia.cartoon.common.view.BaseLabelledLayout;

public final class LvGameCircleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownMore;

  @NonNull
  public final SimpleDraweeView ivLeftHead;

  @NonNull
  public final BaseLabelledLayout layoutGameLabel;

  @NonNull
  public final LinearLayout layoutGameLl;

  @NonNull
  public final LinearLayout llGameCircle;

  /**
   * This is the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlGameCircle;

  @NonNull
  public final TextView tvCircleNum;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final View vLine;

  private LvGameCircleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownMore,
      @NonNull SimpleDraweeView ivLeftHead, @NonNull BaseLabelledLayout layoutGameLabel,
      @NonNull LinearLayout layoutGameLl, @NonNull LinearLayout llGameCircle,
      @NonNull RelativeLayout rlGameCircle, @NonNull TextView tvCircleNum,
      @NonNull TextView tvGameContent, @NonNull TextView tvGameTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDownMore = ivDownMore;
    this.ivLeftHead = ivLeftHead;
    this.layoutGameLabel = layoutGameLabel;
    this.layoutGameLl = layoutGameLl;
    this.llGameCircle = llGameCircle;
    this.rlGameCircle = rlGameCircle;
    this.tvCircleNum = tvCircleNum;
    this.tvGameContent = tvGameContent;
    this.tvGameTitle = tvGameTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvGameCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the tree is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvGameCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is deferred. A true attachToParent
    // then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.lv_game_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvGameCircleItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so leaving the block early always reports the exact view
    // that was not found.
    missingId: {
      id = R.id.iv_down_more;
      ImageView ivDownMore = rootView.findViewById(id);
      if (ivDownMore == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      SimpleDraweeView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.layout_game_label;
      // The result is assigned to BaseLabelledLayout, so a view of another type under
      // layout_game_label raises ClassCastException rather than the missing-ID exception.
      BaseLabelledLayout layoutGameLabel = rootView.findViewById(id);
      if (layoutGameLabel == null) {
        break missingId;
      }

      id = R.id.layout_game_ll;
      LinearLayout layoutGameLl = rootView.findViewById(id);
      if (layoutGameLl == null) {
        break missingId;
      }

      id = R.id.ll_game_circle;
      LinearLayout llGameCircle = rootView.findViewById(id);
      if (llGameCircle == null) {
        break missingId;
      }

      // Assigned from the root with no search, so id keeps R.id.ll_game_circle through this step.
      RelativeLayout rlGameCircle = (RelativeLayout) rootView;

      id = R.id.tv_circle_num;
      TextView tvCircleNum = rootView.findViewById(id);
      if (tvCircleNum == null) {
        break missingId;
      }

      id = R.id.tv_game_content;
      TextView tvGameContent = rootView.findViewById(id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Built only once all nine lookups succeed. The root appears both as rootView and as
      // rlGameCircle, and the cast rejects any root that is not a RelativeLayout.
      return new LvGameCircleItemBinding((RelativeLayout) rootView, ivDownMore, ivLeftHead,
          layoutGameLabel, layoutGameLl, llGameCircle, rlGameCircle, tvCircleNum, tvGameContent,
          tvGameTitle, vLine);
    }
    // id is the failed lookup's ID, resolved to its name so the message points to the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
