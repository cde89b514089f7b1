/*
 * Binds the activity_book_set layout's title include, load-data include and
 * GridViewWithHeaderAndFooter to final fields. inflate builds the layout and calls bind, which
 * looks up ic_title, ll_load_data and my_gridview in that order. Both includes are wrapped in
 * their binding types as soon as their null checks pass. A missing ID ends the lookups with a
 * NullPointerException naming it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

public final class ActivityBookSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IncludeTitleBinding, so the title include is bound through that class rather than
   * LayoutTitleBinding.
   */
  @NonNull
  public final IncludeTitleBinding icTitle;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  /**
   * Looked up directly with its custom view type, so no cast is written here.
   */
  @NonNull
  public final GridViewWithHeaderAndFooter myGridview;

  private ActivityBookSetBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBinding icTitle, @NonNull ViewLoadDataBinding llLoadData,
      @NonNull GridViewWithHeaderAndFooter myGridview) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llLoadData = llLoadData;
    this.myGridview = myGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root is returned; the parent, when non-null, shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_book_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view currently being checked.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      // Built from the include's root view only after the null check above passes.
      IncludeTitleBinding binding_icTitle = IncludeTitleBinding.bind(icTitle);

      id = R.id.ll_load_data;
      View llLoadData = rootView.findViewById(R.id.ll_load_data);
      if (llLoadData == null) {
        break missingId;
      }
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.my_gridview;
      GridViewWithHeaderAndFooter myGridview = rootView.findViewById(R.id.my_gridview);
      if (myGridview == null) {
        break missingId;
      }

      // All three views were found; the root must be a RelativeLayout for this cast.
      return new ActivityBookSetBinding((RelativeLayout) rootView, binding_icTitle,
          binding_llLoadData, myGridview);
    }
    // Resolves the ID left in id by the failing check into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
