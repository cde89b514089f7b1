/*
 * Wraps the view_game_packet_content layout: a RelativeLayout root with two TextViews,
 * game_packet_content_name and game_packet_content_num, which bind finds in that order. The
 * inflate overloads create the tree and pass its root to bind. bind returns a binding with both
 * fields set, or throws naming the first ID it did not find.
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

public final class ViewGamePacketContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gamePacketContentName;

  @NonNull
  public final TextView gamePacketContentNum;

  private ViewGamePacketContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gamePacketContentName, @NonNull TextView gamePacketContentNum) {
    this.rootView = rootView;
    this.gamePacketContentName = gamePacketContentName;
    this.gamePacketContentNum = gamePacketContentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePacketContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePacketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_packet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePacketContentBinding bind(@NonNull View rootView) {
    int id;
    // If the name view is found but the num view is not, the block is left with id set to
    // game_packet_content_num, and the exception names that ID.
    missingId: {
      id = R.id.game_packet_content_name;
      // Throws ClassCastException if the view under this ID is not a TextView.
      TextView gamePacketContentName = (TextView) rootView.findViewById(id);
      if (gamePacketContentName == null) {
        break missingId;
      }

      id = R.id.game_packet_content_num;
      TextView gamePacketContentNum = (TextView) rootView.findViewById(id);
      if (gamePacketContentNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewGamePacketContentBinding((RelativeLayout) rootView, gamePacketContentName,
          gamePacketContentNum);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
