/*
 * Wraps the view tree inflated from view_game_packet_detail_head so callers reach its child views
 * through typed final fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up every required child by id and hands them all
 * to the private constructor, so a built instance has every field set. The included game item is
 * exposed as its own LvGameItemBinding rather than as a raw view. If any child is absent, bind
 * throws before any instance exists, naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout file R.layout.view_game_packet_detail_head.
 */
public final class ViewGamePacketDetailHeadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPacketDole;

  /**
   * Binding for the included game item layout, built by LvGameItemBinding.bind from the view with
   * id include_game_item; the children of that layout are reached through this object.
   */
  @NonNull
  public final LvGameItemBinding includeGameItem;

  @NonNull
  public final ImageView ivDottedLine;

  @NonNull
  public final ImageView ivDottedLine2;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ProgressBar pbGamePacks;

  @NonNull
  public final RelativeLayout rlPacketDetail;

  @NonNull
  public final TextView tvLoadDole;

  @NonNull
  public final TextView tvPacketExplain;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvPacketSurplus;

  @NonNull
  public final TextView tvPacketTime;

  @NonNull
  public final TextView tvPeopleDole;

  @NonNull
  public final TextView tvTools;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ViewGamePacketDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPacketDole, @NonNull LvGameItemBinding includeGameItem,
      @NonNull ImageView ivDottedLine, @NonNull ImageView ivDottedLine2, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull ProgressBar pbGamePacks,
      @NonNull RelativeLayout rlPacketDetail, @NonNull TextView tvLoadDole,
      @NonNull TextView tvPacketExplain, @NonNull TextView tvPacketName,
      @NonNull TextView tvPacketSurplus, @NonNull TextView tvPacketTime,
      @NonNull TextView tvPeopleDole, @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.btnPacketDole = btnPacketDole;
    this.includeGameItem = includeGameItem;
    this.ivDottedLine = ivDottedLine;
    this.ivDottedLine2 = ivDottedLine2;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.pbGamePacks = pbGamePacks;
    this.rlPacketDetail = rlPacketDetail;
    this.tvLoadDole = tvLoadDole;
    this.tvPacketExplain = tvPacketExplain;
    this.tvPacketName = tvPacketName;
    this.tvPacketSurplus = tvPacketSurplus;
    this.tvPacketTime = tvPacketTime;
    this.tvPeopleDole = tvPeopleDole;
    this.tvTools = tvTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePacketDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePacketDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_game_packet_detail_head, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly to add
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePacketDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the exception names the first missing id in this order
      // even when several are missing; for example, with the first two views present and
      // iv_dotted_line absent, id holds R.id.iv_dotted_line at the break.
      id = R.id.btn_packet_dole;
      Button btnPacketDole = rootView.findViewById(id);
      if (btnPacketDole == null) {
        break missingId;
      }

      id = R.id.include_game_item;
      View includeGameItem = rootView.findViewById(id);
      if (includeGameItem == null) {
        break missingId;
      }
      // The included view is wrapped here, before the remaining lookups; the wrapper is kept only
      // if all of them succeed.
      LvGameItemBinding binding_includeGameItem = LvGameItemBinding.bind(includeGameItem);

      id = R.id.iv_dotted_line;
      ImageView ivDottedLine = rootView.findViewById(id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.iv_dotted_line2;
      ImageView ivDottedLine2 = rootView.findViewById(id);
      if (ivDottedLine2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.pb_game_packs;
      ProgressBar pbGamePacks = rootView.findViewById(id);
      if (pbGamePacks == null) {
        break missingId;
      }

      id = R.id.rl_packet_detail;
      RelativeLayout rlPacketDetail = rootView.findViewById(id);
      if (rlPacketDetail == null) {
        break missingId;
      }

      id = R.id.tv_load_dole;
      TextView tvLoadDole = rootView.findViewById(id);
      if (tvLoadDole == null) {
        break missingId;
      }

      id = R.id.tv_packet_explain;
      TextView tvPacketExplain = rootView.findViewById(id);
      if (tvPacketExplain == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = rootView.findViewById(id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_packet_surplus;
      TextView tvPacketSurplus = rootView.findViewById(id);
      if (tvPacketSurplus == null) {
        break missingId;
      }

      id = R.id.tv_packet_time;
      TextView tvPacketTime = rootView.findViewById(id);
      if (tvPacketTime == null) {
        break missingId;
      }

      id = R.id.tv_people_dole;
      TextView tvPeopleDole = rootView.findViewById(id);
      if (tvPeopleDole == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = rootView.findViewById(id);
      if (tvTools == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast to RelativeLayout
      // here.
      return new ViewGamePacketDetailHeadBinding((RelativeLayout) rootView, btnPacketDole,
          binding_includeGameItem, ivDottedLine, ivDottedLine2, line, line2, line3, pbGamePacks,
          rlPacketDetail, tvLoadDole, tvPacketExplain, tvPacketName, tvPacketSurplus, tvPacketTime,
          tvPeopleDole, tvTools);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
