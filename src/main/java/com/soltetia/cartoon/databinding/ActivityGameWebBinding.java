/*
 * Binds the activity_game_web layout, whose single required child is a GameWebView, to a holder
 * rooted at a LinearLayout. inflate loads the layout and calls bind, which looks up game_web and
 * either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.GameWebView;

public final class ActivityGameWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameWebView gameWeb;

  private ActivityGameWebBinding(@NonNull LinearLayout rootView, @NonNull GameWebView gameWeb) {
    this.rootView = rootView;
    this.gameWeb = gameWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, the labeled block has a single break exit, taken when game_web is
    // absent.
    missingId: {
      id = R.id.game_web;
      GameWebView gameWeb = rootView.findViewById(id);
      if (gameWeb == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; getRoot returns that same
      // object with its static type.
      return new ActivityGameWebBinding((LinearLayout) rootView, gameWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
