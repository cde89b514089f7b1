/*
 * Binds view_title_popup, a RelativeLayout root holding a ListView, to typed fields; inflate
 * builds the view and bind resolves the ListView by ID or throws naming it.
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

public final class ViewTitlePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvPop;

  private ViewTitlePopupBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvPop) {
    this.rootView = rootView;
    this.lvPop = lvPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlePopupBinding bind(@NonNull View rootView) {
    // With one lookup, a break leaves id at R.id.lv_pop for the message.
    int id;
    missingId: {
      id = R.id.lv_pop;
      ListView lvPop = rootView.findViewById(R.id.lv_pop);
      if (lvPop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewTitlePopupBinding((RelativeLayout) rootView, lvPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
