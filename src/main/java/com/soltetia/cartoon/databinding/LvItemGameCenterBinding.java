/*
 * Binds the five child views of R.layout.lv_item_game_center to final fields of a
 * RelativeLayout-rooted binding: one ImageView, one plain View and three TextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up each child by id and throws
 * with the missing view's resource name instead of returning a partial binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvItemGameCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final View lineAll;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvInfo;

  private LvItemGameCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull View lineAll, @NonNull TextView tvDownload, @NonNull TextView tvGameName,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.lineAll = lineAll;
    this.tvDownload = tvDownload;
    this.tvGameName = tvGameName;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToRoot is false. parent, if any, only supplies
    // LayoutParams unless attachToParent asks for the root to be added.
    View root = inflater.inflate(R.layout.lv_item_game_center, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemGameCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // On a break, control skips the return and reaches the code after the block with id naming the
    // absent view. If R.id.line_all is missing, ivGamePic is found first and the break comes on
    // the second lookup.
    missingId: {
      id = R.id.iv_game_pic;
      ImageView ivGamePic = rootView.findViewById(id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.line_all;
      View lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new LvItemGameCenterBinding((RelativeLayout) rootView, ivGamePic, lineAll, tvDownload,
          tvGameName, tvInfo);
    }
    // getResourceName gives the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
