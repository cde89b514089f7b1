/*
 * Binds the views of the activity_game_packet_notes layout into one holder: a title include, two
 * more includes each wrapped in its own binding class, a bottom LinearLayout, a list and a
 * swipe-refresh container. inflate loads the layout and passes its root to bind, which looks the
 * six ids up in order. bind stops at the first id that is absent and throws a NullPointerException
 * naming it. A holder is therefore built only when every view exists, and getRoot returns the
 * layout's top RelativeLayout.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityGamePacketNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  /**
   * Nested binding for the included bar layout; views inside that include are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final LvGameItemBarBinding includeNotesBar;

  @NonNull
  public final LvGameItemBinding includeNotesGame;

  @NonNull
  public final LinearLayout llBottomItem;

  @NonNull
  public final ListView lvGamePacketNotes;

  @NonNull
  public final SwipeRefreshLayout srlGamePacketNotes;

  private ActivityGamePacketNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull LvGameItemBarBinding includeNotesBar,
      @NonNull LvGameItemBinding includeNotesGame, @NonNull LinearLayout llBottomItem,
      @NonNull ListView lvGamePacketNotes, @NonNull SwipeRefreshLayout srlGamePacketNotes) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.includeNotesBar = includeNotesBar;
    this.includeNotesGame = includeNotesGame;
    this.llBottomItem = llBottomItem;
    this.lvGamePacketNotes = lvGamePacketNotes;
    this.srlGamePacketNotes = srlGamePacketNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePacketNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePacketNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_packet_notes, parent, false);
    // Attaching happens only after inflating without attach, so the returned binding's root is the
    // inflated layout itself; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePacketNotesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      // Like ic_title, this include is found as a plain View and then wrapped by
      // LvGameItemBarBinding.bind; the next lookup does the same with LvGameItemBinding.
      id = R.id.include_notes_bar;
      View includeNotesBar = rootView.findViewById(id);
      if (includeNotesBar == null) {
        break missingId;
      }
      LvGameItemBarBinding binding_includeNotesBar = LvGameItemBarBinding.bind(includeNotesBar);

      id = R.id.include_notes_game;
      View includeNotesGame = rootView.findViewById(id);
      if (includeNotesGame == null) {
        break missingId;
      }
      LvGameItemBinding binding_includeNotesGame = LvGameItemBinding.bind(includeNotesGame);

      id = R.id.ll_bottom_item;
      LinearLayout llBottomItem = rootView.findViewById(id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.lv_game_packet_notes;
      ListView lvGamePacketNotes = rootView.findViewById(id);
      if (lvGamePacketNotes == null) {
        break missingId;
      }

      id = R.id.srl_game_packet_notes;
      SwipeRefreshLayout srlGamePacketNotes = rootView.findViewById(id);
      if (srlGamePacketNotes == null) {
        break missingId;
      }

      return new ActivityGamePacketNotesBinding((RelativeLayout) rootView, binding_icTitle,
          binding_includeNotesBar, binding_includeNotesGame, llBottomItem, lvGamePacketNotes,
          srlGamePacketNotes);
    }
    // If, for example, both ll_bottom_item and the list are absent, only ll_bottom_item is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
