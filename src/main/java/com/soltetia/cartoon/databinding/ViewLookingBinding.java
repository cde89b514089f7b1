/*
 * Gives typed access to the two child views of the view_looking layout under a RelativeLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * ll_people_head and then tv_more by id, throws naming the first that is missing, and otherwise
 * builds the instance.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewLookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPeopleHead;

  @NonNull
  public final TextView tvMore;

  private ViewLookingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPeopleHead, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llPeopleHead = llPeopleHead;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, rather than the parent, is returned and
    // bound. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_looking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLookingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which view is reported. If both are missing, id still holds
    // ll_people_head because the block breaks before tv_more is tried.
    missingId: {
      id = R.id.ll_people_head;
      LinearLayout llPeopleHead = rootView.findViewById(id);
      if (llPeopleHead == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type throws
      // ClassCastException at this point.
      return new ViewLookingBinding((RelativeLayout) rootView, llPeopleHead, tvMore);
    }
    // Reached only through a break. The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
