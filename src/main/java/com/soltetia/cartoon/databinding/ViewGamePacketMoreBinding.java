/*
 * Binds view_game_packet_more, whose root is itself the rl_look_more container, to typed fields.
 * inflate hands the root to bind, which requires line_space and tv_look_more and throws naming the
 * first one not found.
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

/**
 * A view binding class for the layout file R.layout.view_game_packet_more.
 */
public final class ViewGamePacketMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineSpace;

  /**
   * Same object as the root returned by getRoot, since bind assigns the root view itself here
   * rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout rlLookMore;

  @NonNull
  public final TextView tvLookMore;

  private ViewGamePacketMoreBinding(@NonNull RelativeLayout rootView, @NonNull View lineSpace,
      @NonNull RelativeLayout rlLookMore, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.lineSpace = lineSpace;
    this.rlLookMore = rlLookMore;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePacketMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePacketMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, is returned; attaching is
    // done below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_game_packet_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePacketMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_space;
      View lineSpace = rootView.findViewById(id);
      if (lineSpace == null) {
        break missingId;
      }

      // No id lookup for this one: the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout root is another type.
      RelativeLayout rlLookMore = (RelativeLayout) rootView;

      id = R.id.tv_look_more;
      TextView tvLookMore = rootView.findViewById(id);
      if (tvLookMore == null) {
        break missingId;
      }

      return new ViewGamePacketMoreBinding((RelativeLayout) rootView, lineSpace, rlLookMore,
          tvLookMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
