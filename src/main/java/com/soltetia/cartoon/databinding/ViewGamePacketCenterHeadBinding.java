/*
 * Wraps the view_game_packet_center_head layout: a RelativeLayout root, five direct child views
 * and one nested binding for an included sub-layout. bind resolves IDs in the order bar_up,
 * rl_bar_down, tv_packet_recommend, v_line1, v_line2, vp_packs. The view under bar_up goes at once
 * to LvGameItemBarBinding.bind, and only that nested binding is kept. Both inflate overloads build
 * the tree and end in bind, and any missing ID throws an exception that names it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.game.GameBannerView;

public final class ViewGamePacketCenterHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View. The view it was built from is not stored in this class.
   */
  @NonNull
  public final LvGameItemBarBinding barUp;

  @NonNull
  public final RelativeLayout rlBarDown;

  @NonNull
  public final TextView tvPacketRecommend;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final GameBannerView vpPacks;

  private ViewGamePacketCenterHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LvGameItemBarBinding barUp, @NonNull RelativeLayout rlBarDown,
      @NonNull TextView tvPacketRecommend, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull GameBannerView vpPacks) {
    this.rootView = rootView;
    this.barUp = barUp;
    this.rlBarDown = rlBarDown;
    this.tvPacketRecommend = tvPacketRecommend;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vpPacks = vpPacks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePacketCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePacketCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_packet_center_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePacketCenterHeadBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the ID just searched for. For example, if only v_line2 is absent,
    // the message names v_line2, and vp_packs is never looked up.
    missingId: {
      id = R.id.bar_up;
      View barUp = rootView.findViewById(id);
      if (barUp == null) {
        break missingId;
      }
      // The nested binding is built before any other lookup, so if this call throws, none of the
      // later IDs are searched.
      LvGameItemBarBinding binding_barUp = LvGameItemBarBinding.bind(barUp);

      id = R.id.rl_bar_down;
      // Throws ClassCastException if the view under rl_bar_down is not a RelativeLayout.
      RelativeLayout rlBarDown = (RelativeLayout) rootView.findViewById(id);
      if (rlBarDown == null) {
        break missingId;
      }

      id = R.id.tv_packet_recommend;
      TextView tvPacketRecommend = (TextView) rootView.findViewById(id);
      if (tvPacketRecommend == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vp_packs;
      // Throws ClassCastException if the view under vp_packs is not a GameBannerView.
      GameBannerView vpPacks = (GameBannerView) rootView.findViewById(id);
      if (vpPacks == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewGamePacketCenterHeadBinding((RelativeLayout) rootView, binding_barUp, rlBarDown,
          tvPacketRecommend, vLine1, vLine2, vpPacks);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
