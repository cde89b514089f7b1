/*
 * Binds the two views of R.layout.activity_message, a ListView and an included title, under a
 * RelativeLayout root. inflate creates the tree and always passes it to bind, which resolves both
 * children by ID and throws if either is absent.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvMessage;

  /**
   * An IncludeTitleBinding wraps this include; bind builds it from the View found at rl_title.
   */
  @NonNull
  public final IncludeTitleBinding rlTitle;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvMessage,
      @NonNull IncludeTitleBinding rlTitle) {
    this.rootView = rootView;
    this.lvMessage = lvMessage;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails. Otherwise the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_message;
      ListView lvMessage = rootView.findViewById(id);
      if (lvMessage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_rlTitle = IncludeTitleBinding.bind(rlTitle);

      // Reached only when both lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new ActivityMessageBinding((RelativeLayout) rootView, lvMessage, binding_rlTitle);
    }
    // If lv_message is absent, rl_title is never looked up and the message reports lv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
