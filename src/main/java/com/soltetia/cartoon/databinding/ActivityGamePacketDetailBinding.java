/*
 * Binds the views of the activity_game_packet_detail layout. inflate loads the layout, then bind
 * finds the title include, a list and a custom SlideBar by id and wraps them in one holder whose
 * root is the layout's RelativeLayout. Lookups run in a fixed order and the first one that fails
 * stops the rest, so the thrown NullPointerException names only that first missing resource.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SlideBar;

public final class ActivityGamePacketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView lvGamePacketDetail;

  @NonNull
  public final SlideBar viewSlidebar;

  private ActivityGamePacketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGamePacketDetail,
      @NonNull SlideBar viewSlidebar) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.lvGamePacketDetail = lvGamePacketDetail;
    this.viewSlidebar = viewSlidebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, giving a detached root that the
    // caller must add to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePacketDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The title is wrapped in its own binding before the remaining lookups run, so the icTitle
      // field exposes that nested binding rather than the bare include view.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.lv_game_packet_detail;
      ListView lvGamePacketDetail = rootView.findViewById(id);
      if (lvGamePacketDetail == null) {
        break missingId;
      }

      id = R.id.view_slidebar;
      SlideBar viewSlidebar = rootView.findViewById(id);
      if (viewSlidebar == null) {
        break missingId;
      }

      return new ActivityGamePacketDetailBinding((RelativeLayout) rootView, binding_icTitle,
          lvGamePacketDetail, viewSlidebar);
    }
    // Reached only by a break out of the block above. getResourceName turns the int id into its
    // package:type/name form, so a missing list yields a message ending in
    // id/lv_game_packet_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
