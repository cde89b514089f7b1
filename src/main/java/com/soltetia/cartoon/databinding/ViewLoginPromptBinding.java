/*
 * Gives typed access to the view_login_prompt layout, whose RelativeLayout root also serves as
 * rlLoginPrompt. The inflate overloads create the tree and pass the root to bind. bind looks up
 * the single child by id and throws if it is absent; otherwise it builds the instance with the
 * root in two roles.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewLoginPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginPrompt;

  @NonNull
  public final RelativeLayout rlLoginPrompt;

  private ViewLoginPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginPrompt, @NonNull RelativeLayout rlLoginPrompt) {
    this.rootView = rootView;
    this.ivLoginPrompt = ivLoginPrompt;
    this.rlLoginPrompt = rlLoginPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root, then added to the
    // parent on request. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_login_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginPromptBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always carries the iv_login_prompt id to the throw below.
    missingId: {
      id = R.id.iv_login_prompt;
      ImageView ivLoginPrompt = rootView.findViewById(id);
      if (ivLoginPrompt == null) {
        break missingId;
      }

      // rlLoginPrompt is the root cast directly, not a searched child, so it is the same object
      // getRoot returns. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlLoginPrompt = (RelativeLayout) rootView;

      return new ViewLoginPromptBinding((RelativeLayout) rootView, ivLoginPrompt, rlLoginPrompt);
    }
    // getResourceName converts the missing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
