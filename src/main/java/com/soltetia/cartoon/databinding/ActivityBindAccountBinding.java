/*
 * Binds the activity_bind_account layout's title include, a plain View and a ListView to final
 * fields. inflate builds the layout and passes its root to bind, which checks ic_title, line and
 * lv_bind_aaount in that order. When all are present it builds the instance; otherwise it stops at
 * the first absent ID and throws a NullPointerException carrying that ID's resource name.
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

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  /**
   * Typed as plain View because nothing beyond View is needed from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ListView lvBindAaount;

  private ActivityBindAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull View line, @NonNull ListView lvBindAaount) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.line = line;
    this.lvBindAaount = lvBindAaount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view for bind; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      // The title include is wrapped in its own binding before the next lookup.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_bind_aaount;
      ListView lvBindAaount = rootView.findViewById(R.id.lv_bind_aaount);
      if (lvBindAaount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of any other type throws
      // ClassCastException.
      return new ActivityBindAccountBinding((RelativeLayout) rootView, binding_icTitle, line,
          lvBindAaount);
    }
    // Converts the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
