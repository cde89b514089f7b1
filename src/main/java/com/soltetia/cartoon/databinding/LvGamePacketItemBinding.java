/*
 * Connects the lv_game_packet_item layout to its RelativeLayout root, a LinearLayout and an
 * included subtree. The included subtree is wrapped in its own LvGameMarqueeItemBinding. inflate
 * creates the tree and hands the root to bind. bind resolves the ids in a fixed order and stops at
 * the first one it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvGamePacketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LvGameMarqueeItemBinding includeGameItem;

  @NonNull
  public final LinearLayout llPacketCenter;

  /**
   * Private; only bind calls it, after both children have been found.
   */
  private LvGamePacketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LvGameMarqueeItemBinding includeGameItem,
      @NonNull LinearLayout llPacketCenter) {
    this.rootView = rootView;
    this.includeGameItem = includeGameItem;
    this.llPacketCenter = llPacketCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvGamePacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvGamePacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root matching layout params. When attachToParent
    // is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lv_game_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvGamePacketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so breaking out reports the view that was actually
    // missing.
    missingId: {
      id = R.id.include_game_item;
      View includeGameItem = rootView.findViewById(id);
      if (includeGameItem == null) {
        break missingId;
      }
      // The found view is handed to LvGameMarqueeItemBinding.bind, so callers reach its children
      // through includeGameItem rather than through a raw View. This happens before
      // ll_packet_center is looked up.
      LvGameMarqueeItemBinding binding_includeGameItem = LvGameMarqueeItemBinding.bind(includeGameItem);

      id = R.id.ll_packet_center;
      LinearLayout llPacketCenter = rootView.findViewById(id);
      if (llPacketCenter == null) {
        break missingId;
      }

      return new LvGamePacketItemBinding((RelativeLayout) rootView, binding_includeGameItem,
          llPacketCenter);
    }
    // For example, if ll_packet_center is absent, id still holds R.id.ll_packet_center here, and
    // that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
