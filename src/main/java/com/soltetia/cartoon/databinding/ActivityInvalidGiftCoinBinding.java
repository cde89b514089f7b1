/*
 * Binds the activity_invalid_gift_coin layout to typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the title include, the no-data
 * image and the list view, then stores them in an immutable holder. getRoot returns the
 * RelativeLayout root so it can be set as the content view or added to a container.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityInvalidGiftCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included title layout rather than a plain view, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ListView listview;

  /**
   * The constructor is private, so an instance can only come from bind, after every child has been
   * found.
   */
  private ActivityInvalidGiftCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ImageView ivNoData, @NonNull ListView listview) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivNoData = ivNoData;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_invalid_gift_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidGiftCoinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The title lookup is the only one that guards the rest through an if rather than a break.
    // When it is null, control falls past the if to the throw with id still set to ic_title.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle != null) {
        LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
        id = R.id.iv_no_data;
        ImageView ivNoData = rootView.findViewById(id);
        if (ivNoData == null) {
          break missingId;
        }

        id = R.id.listview;
        ListView listview = rootView.findViewById(id);
        if (listview == null) {
          break missingId;
        }

        // The cast requires the layout's root element to be a RelativeLayout; any other root type
        // throws a ClassCastException here.
        return new ActivityInvalidGiftCoinBinding((RelativeLayout) rootView, binding_icTitle,
            ivNoData, listview);
      }
    }
    // Turns the integer id of the first missing view into its resource name, so the message names
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
