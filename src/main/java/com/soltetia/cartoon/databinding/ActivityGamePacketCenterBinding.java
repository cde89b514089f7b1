/*
 * Binds the views of the activity_game_packet_center layout to typed fields. inflate loads the
 * layout and hands its root to bind, which looks up a title include, a list and a swipe-refresh
 * container by id. The holder is built only once all three are found. The first missing id ends
 * the lookup and raises a NullPointerException naming that resource, so a caller gets either every
 * field filled or no object at all.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityGamePacketCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView lvGamePacketCenter;

  @NonNull
  public final SwipeRefreshLayout srlGamePacketCenter;

  private ActivityGamePacketCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGamePacketCenter,
      @NonNull SwipeRefreshLayout srlGamePacketCenter) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.lvGamePacketCenter = lvGamePacketCenter;
    this.srlGamePacketCenter = srlGamePacketCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePacketCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no params from a parent and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePacketCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches inside inflate, so the inflater returns the inflated layout
    // root rather than the parent; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_game_packet_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePacketCenterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds that
    // view's id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.lv_game_packet_center;
      ListView lvGamePacketCenter = rootView.findViewById(id);
      if (lvGamePacketCenter == null) {
        break missingId;
      }

      id = R.id.srl_game_packet_center;
      SwipeRefreshLayout srlGamePacketCenter = rootView.findViewById(id);
      if (srlGamePacketCenter == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // would throw ClassCastException here.
      return new ActivityGamePacketCenterBinding((RelativeLayout) rootView, binding_icTitle,
          lvGamePacketCenter, srlGamePacketCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
