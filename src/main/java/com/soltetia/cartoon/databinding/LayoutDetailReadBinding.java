/*
 * Binds the detail read bar: a RelativeLayout root with a LinearLayout container, a RelativeLayout
 * row and three text views. bind fetches the children by id in order and returns a binding only
 * when all are present, else throws naming the first absent id. The root is held twice, as the
 * private root and as rlCollectRoot.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LayoutDetailReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Same object as the root; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlCollectRoot;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReward;

  private LayoutDetailReadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlCollectRoot,
      @NonNull RelativeLayout rlReward, @NonNull TextView tvCollect, @NonNull TextView tvRead,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.rlCollectRoot = rlCollectRoot;
    this.rlReward = rlReward;
    this.tvCollect = tvCollect;
    this.tvRead = tvRead;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params; attachToParent true requires a non-null
   * parent for addView.
   */
  @NonNull
  public static LayoutDetailReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks decides the reported id: with ll_layout present but rl_reward and tv_read both
   * missing, the exception names rl_reward, because the first break ends the block.
   */
  @NonNull
  public static LayoutDetailReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before any later
      // lookup runs.
      RelativeLayout rlCollectRoot = (RelativeLayout) rootView;

      id = R.id.rl_reward;
      RelativeLayout rlReward = rootView.findViewById(id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new LayoutDetailReadBinding((RelativeLayout) rootView, llLayout, rlCollectRoot,
          rlReward, tvCollect, tvRead, tvReward);
    }
    // getResourceName maps the integer id to its package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
