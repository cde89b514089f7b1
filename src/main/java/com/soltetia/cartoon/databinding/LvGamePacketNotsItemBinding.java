/*
 * Connects the lv_game_packet_nots_item layout to twelve typed view fields plus its RelativeLayout
 * root. bind looks up eleven of them by id in a fixed order and fails fast, naming the first id it
 * cannot find. rlGameCircle is not looked up; it is set to the root view itself. inflate creates
 * the tree from the layout and then delegates to bind, so both entry points yield the same kind of
 * holder.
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

public final class LvGamePacketNotsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final SimpleDraweeView ivLeftHead;

  @NonNull
  public final LinearLayout llGameCircle;

  /**
   * Always the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout rlGameCircle;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContextRight;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvGiftTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and supplies each argument only after its lookup succeeded.
   */
  private LvGamePacketNotsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dottedLine, @NonNull SimpleDraweeView ivLeftHead,
      @NonNull LinearLayout llGameCircle, @NonNull RelativeLayout rlGameCircle,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvContextRight,
      @NonNull TextView tvGameContent, @NonNull TextView tvGameTitle, @NonNull TextView tvGiftTime,
      @NonNull TextView tvName, @NonNull TextView tvRedPoint, @NonNull View vLine) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.ivLeftHead = ivLeftHead;
    this.llGameCircle = llGameCircle;
    this.rlGameCircle = rlGameCircle;
    this.rlLayout = rlLayout;
    this.tvContextRight = tvContextRight;
    this.tvGameContent = tvGameContent;
    this.tvGameTitle = tvGameTitle;
    this.tvGiftTime = tvGiftTime;
    this.tvName = tvName;
    this.tvRedPoint = tvRedPoint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvGamePacketNotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvGamePacketNotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at this call so the inflater never attaches the root; the branch
    // below does it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.lv_game_packet_nots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvGamePacketNotsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.dotted_line;
      ImageView dottedLine = rootView.findViewById(id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      SimpleDraweeView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ll_game_circle;
      LinearLayout llGameCircle = rootView.findViewById(id);
      if (llGameCircle == null) {
        break missingId;
      }

      // The root view itself is the game circle layout
      RelativeLayout rlGameCircle = (RelativeLayout) rootView;

      // Lookups resume after the root cast. If the root were not a RelativeLayout, that cast would
      // already have thrown ClassCastException before any later id was checked.
      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_context_right;
      TextView tvContextRight = rootView.findViewById(id);
      if (tvContextRight == null) {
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

      id = R.id.tv_gift_time;
      TextView tvGiftTime = rootView.findViewById(id);
      if (tvGiftTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView appears here twice: once cast as the root and once as rlGameCircle, both
      // referring to the same RelativeLayout.
      return new LvGamePacketNotsItemBinding((RelativeLayout) rootView, dottedLine, ivLeftHead,
          llGameCircle, rlGameCircle, rlLayout, tvContextRight, tvGameContent, tvGameTitle,
          tvGiftTime, tvName, tvRedPoint, vLine);
    }
    // Reached only through a break, so id holds the first missing id. For example, if tv_name is
    // absent, its resource name is reported and tv_red_point and v_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
