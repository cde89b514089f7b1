/*
 * Wraps the view_game_extend_function layout: a LinearLayout root, three LinearLayout children and
 * two plain Views, each found by ID in bind. The inflate overloads build the tree from the layout
 * and hand its root to bind. bind either returns a binding with all five fields set or throws,
 * naming the first ID it could not find.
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

public final class ViewGameExtendFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameCircles;

  @NonNull
  public final LinearLayout llQqChat;

  @NonNull
  public final LinearLayout llQvotersChat;

  /**
   * Typed as plain View, so no cast is made and any view class under v_down is accepted, and the
   * same holds for vTop.
   */
  @NonNull
  public final View vDown;

  @NonNull
  public final View vTop;

  private ViewGameExtendFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameCircles, @NonNull LinearLayout llQqChat,
      @NonNull LinearLayout llQvotersChat, @NonNull View vDown, @NonNull View vTop) {
    this.rootView = rootView;
    this.llGameCircles = llGameCircles;
    this.llQqChat = llQqChat;
    this.llQvotersChat = llQvotersChat;
    this.vDown = vDown;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameExtendFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameExtendFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_extend_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameExtendFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_game_circles, ll_qq_chat, ll_qvoters_chat, v_down, v_top. A miss breaks
    // out with id set to that ID, so if v_down and v_top are both missing, the message names
    // v_down only.
    missingId: {
      id = R.id.ll_game_circles;
      // If the view under this ID is not a LinearLayout, the cast throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout llGameCircles = (LinearLayout) rootView.findViewById(id);
      if (llGameCircles == null) {
        break missingId;
      }

      id = R.id.ll_qq_chat;
      LinearLayout llQqChat = (LinearLayout) rootView.findViewById(id);
      if (llQqChat == null) {
        break missingId;
      }

      id = R.id.ll_qvoters_chat;
      LinearLayout llQvotersChat = (LinearLayout) rootView.findViewById(id);
      if (llQvotersChat == null) {
        break missingId;
      }

      id = R.id.v_down;
      View vDown = rootView.findViewById(id);
      if (vDown == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewGameExtendFunctionBinding((LinearLayout) rootView, llGameCircles, llQqChat,
          llQvotersChat, vDown, vTop);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
