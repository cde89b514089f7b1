/*
 * Binds the view_circles_hot layout: a RelativeLayout root holding a SwipeRefreshLayout, a
 * ListView and a login-prompt RelativeLayout with an ImageView. inflate creates the tree and hands
 * its root to bind. bind looks up four ids in a fixed order and either returns a binding holding
 * all four with the root, or throws a NullPointerException naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewCirclesHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginPrompt;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final RelativeLayout rlLoginPrompt;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  private ViewCirclesHotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginPrompt, @NonNull ListView lvContent,
      @NonNull RelativeLayout rlLoginPrompt, @NonNull SwipeRefreshLayout srlContent) {
    this.rootView = rootView;
    this.ivLoginPrompt = ivLoginPrompt;
    this.lvContent = lvContent;
    this.rlLoginPrompt = rlLoginPrompt;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCirclesHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCirclesHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root; parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.view_circles_hot, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCirclesHotBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Checked first, so if every id were missing, the message would name iv_login_prompt.
      id = R.id.iv_login_prompt;
      ImageView ivLoginPrompt = rootView.findViewById(id);
      if (ivLoginPrompt == null) {
        break missingId;
      }

      id = R.id.lv_content;
      ListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.rl_login_prompt;
      RelativeLayout rlLoginPrompt = rootView.findViewById(id);
      if (rlLoginPrompt == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-id error if the layout's root is not a
      // RelativeLayout.
      return new ViewCirclesHotBinding((RelativeLayout) rootView, ivLoginPrompt, lvContent,
          rlLoginPrompt, srlContent);
    }
    // Resolves the numeric id to its full resource name for the message, so the exception reads
    // like "Missing required view with ID: " followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
