/*
 * Binds the recommend-manga layout, whose LinearLayout root holds a RecyclerView and a title area
 * exposed as an IncludeTitleBinding. bind checks both ids in turn and builds the instance only
 * when both are found. Both inflate overloads pass into it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRecommendMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the view fields, this holds a nested binding created from the rl_title view during
   * bind.
   */
  @NonNull
  public final IncludeTitleBinding rlTitle;

  private ActivityRecommendMangaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBinding rlTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater generates no parent-derived layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendMangaBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is found but rl_title is not, id has already been reassigned to
    // R.id.rl_title before the break, so the message names the title view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_rlTitle = IncludeTitleBinding.bind(rlTitle);

      return new ActivityRecommendMangaBinding((LinearLayout) rootView, recyclerView,
          binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
