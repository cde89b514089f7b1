/*
 * Binds the activity_game_fine layout. bind finds ic_title, lv_game_fine and srl_game_fine under
 * the given root, turns the first into a nested LayoutTitleBinding and builds the binding, while
 * inflate creates the tree first and then calls bind. Any missing id ends in a
 * NullPointerException naming it instead of a partly filled binding.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityGameFineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ListView lvGameFine;

  /**
   * The SwipeRefreshLayout is found by its own id anywhere under the root, since findViewById does
   * not require a direct child.
   */
  @NonNull
  public final SwipeRefreshLayout srlGameFine;

  private ActivityGameFineBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGameFine,
      @NonNull SwipeRefreshLayout srlGameFine) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.lvGameFine = lvGameFine;
    this.srlGameFine = srlGameFine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameFineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does. With attachToParent true, a null
    // parent throws there before bind runs.
    View root = inflater.inflate(R.layout.activity_game_fine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameFineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.lv_game_fine;
      ListView lvGameFine = rootView.findViewById(id);
      if (lvGameFine == null) {
        break missingId;
      }

      id = R.id.srl_game_fine;
      SwipeRefreshLayout srlGameFine = rootView.findViewById(id);
      if (srlGameFine == null) {
        break missingId;
      }

      return new ActivityGameFineBinding((RelativeLayout) rootView, binding_icTitle, lvGameFine,
          srlGameFine);
    }
    // Reached only when a lookup fails. For example, if only srl_game_fine is missing, id holds
    // R.id.srl_game_fine and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
